/*
 * The buying and selling jobs, each through the app's own graph (PMApplication), its repositories
 * and Retrofit services, against the backend stand-in (stubs/server) seeded from seed.json:
 * bundles, offers made and answered, addresses, payment methods and orders.
 */
package com.dravador.payment

import android.os.Looper
import com.dravador.application.PMApplication
import com.dravador.data_model.models.inner_models.StyleThemes
import com.dravador.http.api.PMApiResponse
import com.dravador.http.api.PMApiResponseHandler
import com.dravador.http.api.v2.PMApiV2
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.models.i18n.Currency
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType
import com.dravador.network.payload.commerce.OrderWithPaymentPayload
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.PMCurrency
import com.dravador.my.orders.models.OrderRequest
import com.dravador.network.payload.commerce.PaymentMethodPayload
import com.dravador.stubs.server.StubServer
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PMApplication::class)
class CommerceJobsTest {

    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("dravador.env.server", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("dravador.env.server")
        }

        private val USD = PMCurrency("USD", "$", "US$", 100, "US Dollar")
        private val DOLLAR = Currency("USD", "$", "US$", 100, "US Dollar")

        private fun dollars(value: String) = com.dravador.models.domains.Money(BigDecimal(value), DOLLAR)
    }

    private val app: PMApplication get() = RuntimeEnvironment.getApplication() as PMApplication

    /** Signs in through the app's user repository and keeps the session, as the login screen does. */
    private fun signIn(handle: String, password: String): String {
        shadowOf(Looper.getMainLooper()).idle()
        val user = runBlocking {
            PMApplication.getUserRepository(app).loginAndGetUserInfo(handle, password, null, emptyMap(), "us", null)
        }
        app.applicationComponent.session.saveSession(user)
        return app.applicationComponent.session.requireUserId()
    }

    private val noWallets = PaymentMethodPayload(isGooglePayAvailable = false, isVenmoInstalled = false)

    private val noDiscount = SellerShippingDiscount("none", dollars("0.00"), "No discount", null, true, null)

    /** Runs a call of the legacy API facade and waits for its answer on the main looper. */
    private fun <T> answer(start: (PMApiResponseHandler<T>) -> Unit): PMApiResponse<T> {
        var result: PMApiResponse<T>? = null
        start(PMApiResponseHandler { result = it })
        val end = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return requireNotNull(result) { "no answer within 5 s" }
    }

    private fun refusedStatus(block: suspend () -> Unit): Int {
        try {
            runBlocking { block() }
        } catch (e: HttpException) {
            return e.code()
        }
        fail("the call was not refused")
        return 0
    }

    @Test
    fun bundlesOfMyPurchasesHoldTheSellersListing() {
        val buyer = signIn("ava_closet", "ava-secret")
        val feed = runBlocking { app.applicationComponent.bundleRepository.getBundlesForMyPurchases(buyer, 40, null, null) }
        assertEquals(1, feed.data.size)
    }

    @Test
    fun sellerCountersAnOfferAndTheBuyerAccepts() {
        val seller = signIn("ava_closet", "ava-secret")
        val commerce = app.applicationComponent.commerceRepository
        val active = runBlocking { commerce.getActiveSalesOffers(seller) }
        assertTrue(active.data.isNotEmpty())
        val countered = runBlocking { commerce.counterOffer(seller, "o1", Money(BigDecimal("55.00"), USD)) }
        assertEquals("seller", countered.data.interactions.last().actorType)
        val buyer = signIn("ben_threads", "ben-secret")
        val accepted = runBlocking { commerce.acceptOffer(buyer, "o1") }
        assertTrue(accepted.data.interactions.last().message, accepted.data.interactions.last().message.contains("accepted"))
        assertEquals(409, refusedStatus { commerce.acceptOffer(buyer, "o1") })
    }

    @Test
    fun aNewAddressBecomesTheDefault() {
        val user = signIn("ava_closet", "ava-secret")
        val users = app.applicationShadowComponent.userRepository()
        val before = runBlocking { users.getAddresses(user, null, null) }.data!!
        val first = before.addresses.single()
        val payload = com.dravador.models.address.AddressPayload(null, first.name, "40 Elm St", null, first.city,
            first.state, first.zip, first.phone, first.type, first.country)
        val added = runBlocking { users.postNewAddress(user, payload, "my_addresses", false, false, false) }
        val newId = added.data.toString()
        val after = runBlocking { users.getAddresses(user, null, null) }.data!!
        assertEquals(2, after.addresses.size)
        val created = after.addresses.first { it.street == "40 Elm St" }
        runBlocking { users.setDefaultAddress(user, created.id!!, true, null, null) }
        assertEquals(created.id, runBlocking { users.getAddresses(user, null, null) }.data!!.defaultShippingAddressId)
        assertTrue(newId.isNotEmpty())
    }

    @Test
    fun paymentMethodsAreListedAndDeleted() {
        val user = signIn("ava_closet", "ava-secret")
        val commerce = app.applicationShadowComponent.commerceRepositoryV2
        val methods = runBlocking { commerce.getAllPayments(user, "manage", noWallets, null, null) }
        assertEquals(1, methods.data.size)
        runBlocking { commerce.deletePayment(user, "p1") }
        assertTrue(runBlocking { commerce.getAllPayments(user, "manage", noWallets, null, null) }.data.isEmpty())
    }

    @Test
    fun salesOrdersAreListedAndMarkedShipped() {
        val seller = signIn("ava_closet", "ava-secret")
        val commerce = app.applicationComponent.commerceRepository
        val sales = runBlocking { commerce.getSaleOrders(seller, OrderRequest()) }
        val sold = sales.data.salesSummary.single()
        assertEquals("Striped linen shirt", sold.title)
        runBlocking { commerce.markOrdersShipped(seller, listOf(sold.id)) }
        val after = runBlocking { commerce.getSaleOrders(seller, OrderRequest()) }.data.salesSummary.single()
        assertTrue(after.state, after.state != sold.state)
    }

    @Test
    fun stylingRequestReachesTheSellerAndChecksItsTheme() {
        val buyer = signIn("ben_threads", "ben-secret")
        val themes = answer<StyleThemes> { PMApiV2.getDirectStyleThemes(buyer, "u3", it) }.data!!.themes
        assertEquals(listOf("work", "weekend", "party"), themes.map { it.id })
        assertFalse(themes.any { it.checked })
        val sent = answer<Void> { PMApiV2.styleMeDirect(buyer, "u3", """[{"theme_id":"weekend","comment":"Jeans"}]""", it) }
        assertFalse(sent.hasError())
        val after = answer<StyleThemes> { PMApiV2.getDirectStyleThemes(buyer, "u3", it) }.data!!.themes
        assertEquals(listOf("weekend"), after.filter { it.checked }.map { it.id })
    }

    @Test
    fun buyersOfferIsPricedWithShippingAndWaitsForAPayment() {
        val buyer = signIn("ben_threads", "ben-secret")
        val commerce = app.applicationShadowComponent.commerceRepositoryV2
        val offer = runBlocking { commerce.createOfferWithListing(buyer, "l1", "M", dollars("40.00"), noWallets) }
        assertEquals(BigDecimal("40.00"), offer.data.offerAmount.value)
        assertEquals(BigDecimal("47.45"), offer.data.total.value)
        assertEquals("Blue denim jacket", offer.data.lineItems.single().title)
        assertEquals(422, refusedStatus { commerce.createOfferWithListing(buyer, "l1", "M", dollars("45.00"), noWallets) })
    }

    @Test
    fun sellerOffersABundleToItsBuyer() {
        val seller = signIn("cora_vintage", "cora-secret")
        val commerce = app.applicationShadowComponent.commerceRepositoryV2
        assertEquals(422, refusedStatus { commerce.sellerBundleOffer("b1", dollars("52.00"), mapOf("l4" to listOf("S")), noDiscount) })
        runBlocking { commerce.sellerBundleOffer("b1", dollars("45.00"), mapOf("l4" to listOf("S")), noDiscount) }
        val buyer = signIn("ava_closet", "ava-secret")
        val offers = runBlocking { app.applicationComponent.commerceRepository.getActivePurchaseOffers(buyer) }
        assertEquals(1, offers.data.size)
        assertTrue(seller.isNotEmpty())
    }

    @Test
    fun offerToLikersReachesEveryLiker() {
        signIn("ava_closet", "ava-secret")
        runBlocking { app.applicationShadowComponent.commerceRepositoryV2.offerToLikers("l1", dollars("30.00"), noWallets, noDiscount) }
        for ((handle, password) in listOf("ben_threads" to "ben-secret", "cora_vintage" to "cora-secret")) {
            val liker = signIn(handle, password)
            val offers = runBlocking { app.applicationComponent.commerceRepository.getActivePurchaseOffers(liker) }
            assertTrue(handle, offers.data.isNotEmpty())
        }
    }

    @Test
    fun checkoutPricesTheOrderShipsToTheDefaultAddressAndTakesNoPayment() {
        val buyer = signIn("ava_closet", "ava-secret")
        val commerce = app.applicationShadowComponent.commerceRepositoryV2
        val order = runBlocking { commerce.createOrderWithListing(buyer, "l3", "L", noWallets) }
        assertEquals(BigDecimal("45.45"), order.data.total.value)
        val addresses = runBlocking { app.applicationShadowComponent.userRepository().getAddresses(buyer, null, null) }
        assertEquals(addresses.data!!.defaultShippingAddressId, order.data.shippingAddress!!.id)
        val pay = OrderWithPaymentPayload(order.data.id, ProviderType.BrainTree, MethodType.Card, "iobb",
            order.data.lineItems.map { it.inventoryUnitId!! }, "p1", null, null, null, null, null, null)
        assertEquals(402, refusedStatus { commerce.postOrder(buyer, pay) })
        assertEquals(order.data.status, runBlocking { commerce.getOrder(buyer, order.data.id, noWallets) }.data.status)
        runBlocking { commerce.releaseListingOrder(buyer, order.data.id, "l3") }
    }

    @Test
    fun netBankingListsTheBanks() {
        signIn("ava_closet", "ava-secret")
        val banks = runBlocking { app.applicationShadowComponent.commerceRepositoryV2.getBanks() }
        assertEquals(listOf("HDFC", "ICIC"), banks.filter { it.isPopular }.map { it.id })
    }
}
