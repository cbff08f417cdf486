/*
 * The rules the listing editor and the seller's offers rest on, through the app's own view models
 * built by their factories from the graph (PMApplication), with the feature settings (listing
 * prices and fees, offer limits, offers to likers) the backend stand-in (stubs/server) sends.
 */
package com.dravador.listing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.application.PMApplication
import com.dravador.core.string.Strings
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.getString
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.listing.editor.v2.ui.Launch
import com.dravador.listing.editor.video.models.ListingVideoServerStatus
import com.dravador.listing.editor.video.models.toNew
import com.dravador.listing.editor.video.models.toOld
import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.listing.editor.v2.ui.ListingEditorViewModel
import com.dravador.listing.editor.v2.ui.ListingEditorViewModelFactory
import com.dravador.listing.editor.v2.ui.form.InventoryFormModel
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.listing.editor.v2.ui.usecase.inventory.InventoryUseCase
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.models.domains.Money
import com.dravador.models.domains.getDomain
import com.dravador.models.i18n.Currency
import com.dravador.models.listing.catalog.Catalog
import com.dravador.models.listing.catalog.Category
import com.dravador.models.listing.catalog.Department
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.models.listing.size.SizeItem
import com.dravador.models.listing.size.SizeQuantity
import com.dravador.notifications.PMNotificationManager
import com.dravador.offer.buyer.BuyerOfferMode
import com.dravador.offer.buyer.BuyerOfferUiEvent
import com.dravador.offer.buyer.MakeOfferBuyerViewModel
import com.dravador.offer.seller.MakeOfferSellerViewModel
import com.dravador.offer.seller.MakeOfferState
import com.dravador.offer.seller.MakeOfferValidationError
import com.dravador.offer.seller.OfferSellerStateModel
import com.dravador.offer.seller.SellerOfferInput.UserInput
import com.dravador.offer.seller.SellerOfferMode
import com.dravador.stubs.server.StubServer
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.DialogInteractionType
import com.dravador.utils.getTrackingCountryCode
import java.math.BigDecimal
import java.time.ZonedDateTime
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PMApplication::class)
class ListingRulesTest {

    private val app: PMApplication get() = PMApplication.getApplicationObject()
    private val usd = Currency("USD", "$", "US$", 100, "US Dollar")

    private fun dollars(value: String) = Money(BigDecimal(value), usd)

    /** Runs posted main-thread work while waiting up to five seconds for a value. */
    private fun <T> await(block: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }

    /** Signs in as the seller, and lets the app's start fetch the user's feature settings. */
    @Before
    fun signInWithFeatureSettings() {
        val user = runBlocking { app.applicationComponent.userRepository.loginAndGetUserInfo("ava_closet", "ava-secret", null, emptyMap(), app.getTrackingCountryCode(), null) }
        app.applicationComponent.session.saveSession(user)
        await { app.applicationComponent.session.userId?.takeIf { it == user.user.id } }
        PMNotificationManager.fireNotification("com.dravador.intents.APP_STARTED")
        await { app.applicationComponent.featureManager.offersToLikersOptions }
    }

    /** A page of a PMActivity opened with [args] (as PMContainerActivity hands them in), added to it. */
    private fun page(args: Bundle): PMFragment {
        val intent = Intent(app, PMActivity::class.java).putExtra("FRAGMENT_DATA", args)
        val activity = Robolectric.buildActivity(PMActivity::class.java, intent).create().get()
        return PMFragment().also {
            it.arguments = args
            activity.supportFragmentManager.beginTransaction().add(it, null).commitNow()
        }
    }

    /** The next event of the view model that [match] takes, running main-thread work meanwhile. */
    private fun BaseViewModel.awaitEvent(match: (UiEvent) -> Boolean): UiEvent =
        await { runBlocking { withTimeoutOrNull(50) { uiEvents.first(match) } } }

    /** Enters [amount] and submits, as the seller's offer screen does; the refusal, its dialog then closed. */
    private fun MakeOfferSellerViewModel.submit(amount: String?): MakeOfferValidationError {
        userInput(UserInput.OfferAmountChange(amount))
        userInput(UserInput.SubmitOffer)
        val data = { state.value as? OfferSellerStateModel.Data }
        val refusal = await { (data()?.makeOfferState as? MakeOfferState.ValidationError)?.error }
        // OK until the refusal is gone: a click first clears a failed discount load (amounts typed fast cancel it)
        await { data()?.takeIf { it.makeOfferState == null } ?: null.also { userInput(UserInput.OnDialogClick(DialogInteractionType.Positive)) } }
        return refusal
    }

    // A seller's offer on a $50 listing is refused when empty or zero, above $49, under
    // 30% of the price (the seed's minimum offer, above its $5 minimum selling price), without a
    // shipping discount, above the 10% off likers must get, or when the discount eats the earnings;
    // a buyer's offer on it is held to the same $15 to $49.
    @Test
    fun sellerAndBuyerOfferLimits() {
        val domain = app.applicationShadowComponent.domainStore.domains.getDomain("us")
        fun offer(discount: SellerShippingDiscount?): MakeOfferSellerViewModel {
            val mode = SellerOfferMode.WithInfo.Listing("l1", dollars("50"), "", "Blue denim jacket", domain, null, discount)
            val page = page(bundleOf("MODE" to mode))
            return ViewModelProvider(page, MakeOfferSellerViewModel.Factory(page))[MakeOfferSellerViewModel::class.java]
        }
        val plain = offer(null)
        assertEquals(MakeOfferValidationError.InvalidOfferPrice, plain.submit(null))
        assertEquals(MakeOfferValidationError.OfferPriceAtMost(dollars("49")), plain.submit("50"))
        assertEquals(MakeOfferValidationError.OfferPriceAtLeast(dollars("15")), plain.submit("10"))
        assertEquals(MakeOfferValidationError.RequireShipping, plain.submit("40"))
        val shipped = offer(SellerShippingDiscount("d12", dollars("12"), "$12 off shipping", null, true, null))
        assertEquals(MakeOfferValidationError.InvalidOfferPrice, shipped.submit("0"))
        assertEquals(MakeOfferValidationError.OfferPriceAtLeastPercent(10), shipped.submit("46"))
        // $15 less its 20% fee ($3) and the $12 discount leaves nothing
        assertEquals(MakeOfferValidationError.NetEarningsIsNegative("$"), shipped.submit("15"))

        val page = page(bundleOf("MODE" to BuyerOfferMode.Listing("l1", "u1", "u3", dollars("50"), domain, "", "Blue denim jacket", false, SizeItem("M", "M", "M", null, "M", "M"))))
        val buyer = ViewModelProvider(page, MakeOfferBuyerViewModel.Factory(page))[MakeOfferBuyerViewModel::class.java]
        fun bid(amount: String?): String {
            buyer.onCustomOfferTextChange(amount)
            buyer.onSubmitClick()
            val answer = buyer.awaitEvent { it is BuyerOfferUiEvent.AlertDialog || it is BuyerOfferUiEvent.Offer }
            return (answer as? BuyerOfferUiEvent.AlertDialog)?.let { app.getString(it.message) } ?: "offered"
        }
        assertEquals(app.getString(R.string.invalid_offer_price), bid(null))
        assertEquals(app.getString(R.string.max_offer_message, "$49"), bid("50"))
        assertEquals(app.getString(R.string.min_offer_message, "$15"), bid("10"))
        assertEquals("offered", bid("20"))
    }

    // The listing editor's next step lists every missing field, then refuses a price under
    // the $3 minimum listing price or over the domain's maximum, a drop time already past, and an
    // available listing under the $5 minimum selling price; a complete form goes on to sharing.
    @Test
    fun listingEditorRefusesIncompleteOrMispricedListings() {
        val page = page(bundleOf(ListingEditor.KEY_MODE to ListingEditor.Mode.New))
        val activity = page.requireActivity()
        val editor = ViewModelProvider(activity, ListingEditorViewModelFactory(activity, page))[ListingEditorViewModel::class.java]
        fun next(): UiEvent {
            editor.onNextClick()
            return editor.awaitEvent { it is Launch.Dialog.AlertDialog || it is Launch.Dialog.InvalidSellingPrice || it is Launch.Screen.Share }
        }
        fun refusals() = ((next() as Launch.Dialog.AlertDialog).message as Strings).values.map { app.getString(it) }

        val missing = listOf(R.string.listing_no_photo_error, R.string.listing_no_title_error, R.string.listing_no_description_error,
            R.string.listing_no_category_error, R.string.listing_no_size_error, R.string.listing_no_original_price_error, R.string.listing_no_price_error)
        assertEquals(missing.map { app.getString(StringResOnly(it)) }, refusals())

        val photo = Uri.parse("file:///photo.jpg")
        editor.setImages(listOf(MediaState.Image.Local(photo, photo, photo)))
        editor.setTitle("Silk scarf")
        editor.setDescription("Hand rolled edges")
        editor.setCatalog(Catalog(Department("women", "Women"), Category("accessories", "Accessories"), null))
        editor.onSizeResult(listOf(SizeQuantity(1, 0, 0, null, listOf("standard"), null, SizeItem("OS", "OS", "OS", null, "OS", "OS"))))
        editor.onOriginalPriceChange("50")
        editor.onListingPriceChange("2")
        assertEquals(listOf(app.getString(R.string.listing_invalid_listing_price, "$3.00")), refusals())
        editor.onListingPriceChange("2000000")
        assertEquals(listOf(app.getString(R.string.invalid_price)), refusals())
        editor.onListingPriceChange("20")
        editor.setInventoryStatus(InventoryStatus.DROPPING_SOON, ZonedDateTime.now().minusHours(1))
        assertEquals(listOf(app.getString(R.string.listing_invalid_availability)), refusals())
        editor.setInventoryStatus(InventoryStatus.AVAILABLE, null)
        editor.onListingPriceChange("4")
        val underSelling = next() as Launch.Dialog.InvalidSellingPrice
        assertEquals(app.getString(R.string.listing_invalid_selling_price, "$5.00"), app.getString(underSelling.message))
        editor.onListingPriceChange("20")
        assertEquals(Launch.Screen.Share(ListingEditor.Mode.New), next())
    }

    // Confirming the clear-sizes dialog (a two-unit multi-item listing made single item)
    // applies the single-item inventory without sizes, instead of raising the dialog again.
    @Test
    fun confirmedClearSizesMakesTheListingSingleItem() = runBlocking {
        val size = SizeQuantity(2, 0, 0, null, listOf("standard"), null, SizeItem("M", "M", "M", null, "M", "M"))
        val inventory = MutableStateFlow(InventoryFormModel(isMultiItem = true, sizeQuantities = listOf(size)))
        val dialogs = mutableListOf<Launch.Dialog.InventoryClearSizes>()
        val shared = InventoryUseCase(inventory, SavedStateHandle())(this) { dialogs += it }
        suspend fun set(value: InventoryFormModel) { inventory.value = value; repeat(5) { yield() } }
        launch { shared.collect() }
        repeat(5) { yield() }
        set(inventory.value.copy(isMultiItem = false))
        set(dialogs.single().updatedInventory)
        assertEquals(listOf(InventoryFormModel(isMultiItem = false)), shared.replayCache)
        assertEquals(1, dialogs.size)
        coroutineContext.cancelChildren()
    }

    @Test
    fun anUnknownVideoStatusStaysUnknownBothWays() {
        assertEquals(ListingVideoServerStatus.UNKNOWN, ListingVideoServerStatus.UNKNOWN.toNew().toOld())
    }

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
    }
}
