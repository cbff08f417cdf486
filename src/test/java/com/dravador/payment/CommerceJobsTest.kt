/*
 * The buying and selling jobs, each through the app's own graph (PMApplication), its repositories
 * and Retrofit services, against the backend stand-in (stubs/server) seeded from seed.json:
 * bundles, offers made and answered, addresses, payment methods and orders.
 */
package com.dravador.payment

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.design.view.text.edit.FormEditText
import com.dravador.my.payment.MyPaymentMethodsAdapter
import com.dravador.my.payment.MyPaymentMethodsFragment
import com.dravador.my.payment.MyPaymentUiModel
import com.dravador.payment.v2.ui.card.CardFormFragment
import com.dravador.payment.v2.ui.delete.PaymentDeleteFragment
import org.robolectric.shadows.ShadowDialog
import androidx.lifecycle.SavedStateHandle
import com.dravador.address.AddressFlowType
import com.dravador.address.form.AddressFormFragment
import com.dravador.address.form.AddressFormFragmentMode
import com.dravador.address.form.AddressFormUiEvent
import com.dravador.address.form.AddressFormViewModel
import com.dravador.address.select.SelectAddressFragment
import com.dravador.application.PMApplication
import com.dravador.models.i18n.getCountry
import com.dravador.utils.tracking.TrackingData
import com.dravador.payment.v2.CommerceActivity
import com.dravador.payment.v2.CommerceMode
import com.dravador.payment.v2.CommerceResultContract
import com.dravador.payment.v2.ExtraTrackingProperties
import com.dravador.payment.v2.PurchaseInput
import com.dravador.payment.v2.PurchaseState
import com.dravador.payment.v2.method.SelectedVenmo
import com.dravador.payment.v2.ui.checkout.CheckoutInput
import com.dravador.payment.v2.ui.checkout.CheckoutState
import com.dravador.payment.v2.ui.checkout.CheckoutStateData
import com.dravador.payment.v2.ui.checkout.CheckoutViewModel
import com.dravador.core.ErrorModel
import com.dravador.models.checkout.OrderFlowType
import com.dravador.models.network.error.ErrorType
import com.dravador.models.payment.method.Status
import com.dravador.ui.fragments.base.DialogInteractionType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.dravador.models.checkout.Order
import org.robolectric.Robolectric
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withTimeout
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.models.i18n.Currency
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType
import com.dravador.network.error.NetworkException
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
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.my.address.MyAddressFragment
import com.dravador.offer.buyer.MakeOfferBuyerFragment
import com.dravador.offer.seller.MakeOfferSellerFragment
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountFragment
import com.dravador.ui.MainActivity
import com.dravador.state.StatesPickerFragment
import com.dravador.ui.MainActivityStartTest
import com.dravador.ui.MainActivityStartTest.Companion.signedInMain
import com.dravador.ui.MainActivityStartTest.Companion.visibleTexts
import com.dravador.ui.MainActivityStartTest.Companion.waitFor

/**
 * Every test runs inside PMApplication under Robolectric, so repositories, session and screens
 * come from the app's own graph; one StubServer in the companion serves all tests of the class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PMApplication::class)
class CommerceJobsTest {

    companion object {
        /**
         * Started once before the first test and stopped after the last, so data that one test
         * changes on the server stays changed for the tests that follow.
         */
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the system pick a free port; baseUrl then carries the port that was
            // chosen.
            server = StubServer.start(0)
            // Set before the first test creates its application; system properties are shared by
            // the whole JVM.
            System.setProperty("dravador.env.server", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Cleared so that the URL of the stopped server does not reach later test classes in
            // the same JVM.
            System.clearProperty("dravador.env.server")
        }

        private val USD = PMCurrency("USD", "$", "US$", 100, "US Dollar")
        private val DOLLAR = Currency("USD", "$", "US$", 100, "US Dollar")

        /**
         * BigDecimal built from a string keeps its scale, so dollars("40.00") has two decimal
         * places.
         */
        private fun dollars(value: String) = com.dravador.models.domains.Money(BigDecimal(value), DOLLAR)
    }

    /**
     * Read again on each use, since Robolectric gives each test its own application.
     */
    private val app: PMApplication get() = RuntimeEnvironment.getApplication() as PMApplication

    /** Signs in through the app's user repository and keeps the session, as the login screen does. */
    private fun signIn(handle: String, password: String): String {
        // Runs the main-thread work queued by the app's start before the login call.
        shadowOf(Looper.getMainLooper()).idle()
        val user = runBlocking {
            // Logs in through the user repository with handle and password; the remaining
            // arguments are empty, null or "us".
            PMApplication.getUserRepository(app).loginAndGetUserInfo(handle, password, null, emptyMap(), "us", null)
        }
        // Keeps the returned user in the session, as the login screen does after a login.
        app.applicationComponent.session.saveSession(user)
        // The connectivity callbacks are told of a network only after the session has been saved.
        reportOnline()
        // Polls until the session reports the new user's id, and fails after five seconds.
        awaitMain { app.applicationComponent.session.userId == user.user.id }
        // The user id that the repository calls in the tests take as their first argument.
        return app.applicationComponent.session.requireUserId()
    }

    /** The system tells the app's connectivity callbacks of a validated internet network, as a device does once online. */
    private fun reportOnline() {
        // Idles first, so that callbacks the app registers while starting are in the list called
        // below.
        shadowOf(Looper.getMainLooper()).idle()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Capabilities with Wi-Fi transport, INTERNET and VALIDATED, the set a device reports once
        // a network has proved its internet access.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Uses the active network when the shadow has one, otherwise a new shadow Network with id
        // 1.
        val network = connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)
        // Calls each callback registered so far directly; a callback registered later is not told.
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    }

    /**
     * Payload with both wallet flags false, passed to each commerce call below that takes one.
     */
    private val noWallets = PaymentMethodPayload(isGooglePayAvailable = false, isVenmoInstalled = false)

    /**
     * A shipping discount of zero dollars, for calls that require one.
     */
    private val noDiscount = SellerShippingDiscount("none", dollars("0.00"), "No discount", null, true, null)

    /**
     * Runs the suspend call and returns the HTTP status it was refused with, from Retrofit's
     * HttpException or from the app's NetworkException.
     */
    private fun refusedStatus(block: suspend () -> Unit): Int {
        try {
            runBlocking { block() }
        } catch (e: HttpException) {
            return e.code()
        } catch (e: NetworkException) {
            return e.httpCode
        }
        // Reached only when the call succeeded; fail throws, and the return below exists only
        // because Kotlin treats fail as returning Unit.
        fail("the call was not refused")
        return 0
    }

    // Job 45: My bundles lists ava's bundle by its seller, its listing and its total.
    @Test
    fun myBundlesRowShowsTheSellerTheListingAndThePrice() {
        // Connectivity is reported through the shared helper before any activity starts.
        MainActivityStartTest.reportOnline(app)
        // Starts MainActivity, signed in, on the bundles deep link.
        val main = signedInMain(link("dravador://bundles"))
        // waitFor repeats its block until the block gives a non-null value, and returns that
        // value.
        val page = waitFor("the link opened no bundles") { main.getVisibleFragment() as? com.dravador.bundles.PoshBundleContainerFragment }
        // The header must name the seller and hold the listing title and price joined by a middle
        // dot; takeIf keeps polling until the text matches.
        val row = waitFor("My bundles shows no row") { page.requireView().findViewById<TextView>(R.id.headerTitleView)?.takeIf { "cora_vintage" in it.text && "Floral midi dress · \$52.00" in it.text } }
        (row.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java).single() }.onClick(row)
        // generateSequence takes started activities one by one until the shadow returns null, and
        // keeps the first VIEW intent, the link fired by the row's clickable span.
        val opened = waitFor("the row's link opened nothing") { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
        // The link is opened in a new MainActivity, as the system would route it.
        val bundle = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
        // The fragment's view may still be null while it is created, hence the safe calls.
        waitFor("the row opened no bundle") { (bundle.getVisibleFragment() as? com.dravador.ui.fragments.PoshBundleFragment)?.view?.let { visibleTexts(it) }?.takeIf { "Floral midi dress" in it } }
        // Its filter: the sheet checks All; Empty bundles leaves out her bundle, whose dress is still for sale
        MainActivityStartTest.tapText(page.requireView(), "All")
        // The latest dialog is taken as the sheet once it lists the Empty bundles option.
        val sheet = waitFor("the filter opened no sheet") { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { "Empty bundles" in visibleTexts(it) } }
        // The check mark must be shown and laid out with a width, so it is visible next to the
        // current filter.
        assertTrue(sheet.findViewById<View>(R.id.checkMarkImage).let { it.isShown && it.width > 0 })
        MainActivityStartTest.tapText(sheet, "Empty bundles")
        // The empty filter must show its empty message and no row that mentions the dress.
        waitFor("Empty bundles still lists her bundle") { visibleTexts(page.requireView()).takeIf { "You have no empty bundles." in it && it.none { t -> "Floral midi dress" in t } } }
        // The page of an empty bundle (her current one with dana, nothing in it) shows no wordless button; Shop now has its word
        val empty = Robolectric.buildActivity(MainActivity::class.java, link("dravador://bundles/buyers/u1/sellers/u4")).setup().get()
        val emptyPage = waitFor("the empty bundle shows no empty state") { (empty.getVisibleFragment() as? com.dravador.ui.fragments.PoshBundleFragment)?.view?.takeIf { "Your bundle is empty." in visibleTexts(it) } }
        // The empty state's action button has no word on this page and must stay hidden.
        assertFalse("a wordless button shows on the empty bundle", emptyPage.findViewById<View>(R.id.posh_bundle_empty_action_button).isShown)
        val rows = emptyPage.findViewById<RecyclerView>(R.id.poshbox_recyclerview)
        // Scrolls to the last row on every poll, since Shop now is at the end of the list and may
        // be off screen.
        waitFor("the empty bundle offers no Shop now") { rows.scrollToPosition(rows.adapter!!.itemCount - 1); visibleTexts(emptyPage).takeIf { "Shop now" in it } }
    }

    @Test
    fun aNewAddressBecomesTheDefault() {
        // Returns the signed-in user's id, which every repository call below takes.
        val user = signIn("ava_closet", "ava-secret")
        val users = app.applicationShadowComponent.userRepository()
        // data!! fails the test when the repository returned no address list.
        val before = runBlocking { users.getAddresses(user, null, null) }.data!!
        val first = before.addresses.first()
        // The new address reuses the first saved address's fields except the street, so it can be
        // found by its street afterwards.
        val payload = com.dravador.models.address.AddressPayload(null, first.name, "40 Elm St", null, first.city,
            first.state, first.zip, first.phone, first.type, first.country)
        // Adds the address with "my_addresses" as the string argument and all three flags false.
        val added = runBlocking { users.postNewAddress(user, payload, "my_addresses", false, false, false) }
        // The response data as a string, kept to check at the end that the add returned something.
        val newId = added.data.toString()
        val after = runBlocking { users.getAddresses(user, null, null) }.data!!
        // Exactly one more address than before.
        assertEquals(before.addresses.size + 1, after.addresses.size)
        val created = after.addresses.first { it.street == "40 Elm St" }
        // Makes the new address the default, by the id read back from the list.
        runBlocking { users.setDefaultAddress(user, created.id!!, true, null, null) }
        // Read again, the list's default shipping id is the new address.
        assertEquals(created.id, runBlocking { users.getAddresses(user, null, null) }.data!!.defaultShippingAddressId)
        assertTrue(newId.isNotEmpty())
    }

    // Job 46: the buyer's bundle menu (the tool bar's More) asks the seller for styling; the request page lists the seller's themes, and a
    // theme picked with a comment is sent.
    @Test
    fun bundleMenuOpensTheStylingRequestWithTheSellersThemes() {
        MainActivityStartTest.reportOnline(app)
        val main = signedInMain(link("dravador://bundles/b1"))
        val page = waitFor("the link opened no bundle page") { main.getVisibleFragment() as? com.dravador.ui.fragments.PoshBundleFragment }
        waitFor("the bundle shows no listing") { visibleTexts(page.requireView()).takeIf { "Floral midi dress" in it } }
        // More sits in the activity's tool bar, so it is searched from the window's decor view,
        // not from the fragment's view.
        waitFor("the bundle's tool bar shows no More") { shownText(main.window.decorView, "More") }.performClick()
        // The menu is a PopupWindow, found through the shadow application rather than as a dialog.
        val popup = waitFor("the menu did not open") { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing } }
        // The menu item's text carries the seller's handle.
        MainActivityStartTest.tapText(popup.contentView, "Ask cora_vintage for styling")
        val request = waitFor("the menu opened no styling request") { main.getVisibleFragment() as? com.dravador.ui.fragments.StyleRequestFragment }
        // The themes load from the server; one known theme showing means the list arrived.
        waitFor("the request shows no themes") { visibleTexts(request.requireView()).takeIf { "Work wear" in it } }
        MainActivityStartTest.tapText(request.requireView(), "Work wear")
        val comment = waitFor("the theme opened no comment page") { main.getVisibleFragment() as? com.dravador.ui.fragments.StyleRequestCommentFragment }
        // The comment field is a custom clearable view; its inner text view takes the comment.
        comment.requireView().findViewById<com.dravador.ui.customviews.PMEditTextClearCustom>(R.id.style_request_comment_edit).getCustomClearView().setText("Jeans to match")
        // shownText compares text exactly, so the tool bar's label is matched in capitals.
        waitFor("the tool bar shows no Request") { shownText(main.window.decorView, "REQUEST") }.performClick()
        // The confirmation is a dialog, whose texts are read from its window.
        waitFor("no message told of the request sent") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "Style request sent" in visibleTexts(it.window!!.decorView) }
        }
        // Once the request is sent, the visible fragment is the bundle page again.
        waitFor("the sent request did not close back to the bundle") { main.getVisibleFragment() as? com.dravador.ui.fragments.PoshBundleFragment }
    }

    // A removal from the bundle where no bundle id is known (a page's long-press made without one) sends nothing, and the
    // spinner it shows goes away again.
    @Test
    fun removingFromABundleWithNoBundleIdLeavesNoSpinner() {
        MainActivityStartTest.reportOnline(app)
        val main = signedInMain(link("dravador://bundles/b1"))
        val page = waitFor("the link opened no bundle page") { main.getVisibleFragment() as? com.dravador.ui.fragments.PoshBundleFragment }
        waitFor("the bundle shows no listing") { visibleTexts(page.requireView()).takeIf { "Floral midi dress" in it } }
        // Gson builds a listing summary with only its id, seller and in-bundle flag.
        val dress = com.google.gson.Gson().fromJson("""{"id": "l4", "creator_id": "u3", "in_bundle": true}""", com.dravador.data_model.models.ListingSummary::class.java)
        // The bundle id argument is null, the case this test covers.
        com.dravador.utils.BundleActionHelper.removeItemFromBox(page, "u1", "u3", null, dress, null)
        // Idling runs what the call posted to the main thread, including the hiding of its
        // spinner.
        shadowOf(Looper.getMainLooper()).idle()
        // The latest dialog is the spinner the call showed; it must be dismissed by now.
        assertFalse("the spinner still shows", ShadowDialog.getLatestDialog().isShowing)
    }

    // An add of a one-size listing to a bundle whose container holds no bundle id sends nothing, and the spinner it
    // shows goes away again.
    @Test
    fun addingToABundleWithNoBundleIdLeavesNoSpinner() {
        MainActivityStartTest.reportOnline(app)
        val main = signedInMain(link("dravador://bundles/b1"))
        val page = waitFor("the link opened no bundle page") { main.getVisibleFragment() as? com.dravador.ui.fragments.PoshBundleFragment }
        waitFor("the bundle shows no listing") { visibleTexts(page.requireView()).takeIf { "Floral midi dress" in it } }
        // An available listing with a single size quantity, built by Gson.
        val skirt = com.google.gson.Gson().fromJson("""{"id": "l5", "creator_id": "u3", "inventory": {"status": "available", "size_quantities": [{"size_obj": {"id": "M"}}]}}""", com.dravador.data_model.models.ListingSummary::class.java)
        // The container's data object is empty, so it carries no bundle id.
        com.dravador.utils.PoshbundleActionsHelper(page, null).addListingToBox(com.google.gson.Gson().fromJson("""{"data": {}}""", com.dravador.data_model.models.PoshBundleDataContainer::class.java), skirt)
        shadowOf(Looper.getMainLooper()).idle()
        // As with the removal, the spinner must be dismissed once the main looper has run.
        assertFalse("the spinner still shows", ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun buyersOfferIsPricedWithShippingAndWaitsForAPayment() {
        val buyer = signIn("ben_threads", "ben-secret")
        val commerce = app.applicationShadowComponent.commerceRepositoryV2
        // An offer of $40 on listing l1 in size M.
        val offer = runBlocking { commerce.createOfferWithListing(buyer, "l1", "M", dollars("40.00"), noWallets) }
        assertEquals(BigDecimal("40.00"), offer.data.offerAmount.value)
        // The total is 47.45 − 40.00 = 7.45 above the offer; BigDecimal equality also compares
        // scale, so the value must come with two decimal places.
        assertEquals(BigDecimal("47.45"), offer.data.total.value)
        assertEquals("Blue denim jacket", offer.data.title)
        // A following $45 offer by the same buyer on the same listing and size is refused with
        // HTTP 422.
        assertEquals(422, refusedStatus { commerce.createOfferWithListing(buyer, "l1", "M", dollars("45.00"), noWallets) })
    }

    // Job 48: the seller opens her buyer's bundle in the dressing room, offers $45 without picking a shipping
    // discount (the one the picker shows as chosen goes), and is told the offer was sent.
    @Test
    fun sellerOffersABundleFromTheDressingRoom() {
        MainActivityStartTest.reportOnline(app)
        // Opened with no one signed in, so MainActivity first starts the sign-in screen for a
        // result.
        val main = Robolectric.buildActivity(MainActivity::class.java, link("dravador://closet/u3/dressing_room/u1")).setup().get()
        // The pending for-result intent is the sign-in screen's.
        val signIn = waitFor("MainActivity opened nothing") { shadowOf(main).nextStartedActivityForResult?.intent }
        // The helper completes sign-in in that screen with the seller's email and returns its
        // container activity.
        val container = MainActivityStartTest.signIn(signIn, "cora@example.com", "cora-secret")
        // Feeding the result back lets MainActivity go on to the dressing-room link.
        shadowOf(main).receiveResult(signIn, shadowOf(container).resultCode, shadowOf(container).resultIntent)
        val room = waitFor("the link opened no bundle") { main.getVisibleFragment() as? com.dravador.ui.fragments.PoshBundleFragment }
        waitFor("the dressing room shows no listing") { room.view?.let { visibleTexts(it) }?.takeIf { "Floral midi dress" in it } }
        // Offer is searched within the bundle page's own view.
        waitFor("the dressing room shows no Offer") { room.view?.let { shownText(it, "Offer") } }.performClick()
        val form = waitFor("Offer opened no offer form") { main.getVisibleFragment() as? MakeOfferSellerFragment }
        form.requireView().findViewById<EditText>(R.id.offer_amount_edit_text).setText("45")
        // $36 is 80% of the $45 typed; the prompt to pick a shipping discount shows that none has
        // been picked.
        waitFor("the form shows no earnings or discounts for \$45") {
            visibleTexts(form.requireView()).takeIf { "Net earnings if accepted \$36" in it && "Pick the shipping discount buyers get." in it }
        }
        // Submit sits in the tool bar, so it is searched from the decor view.
        waitFor("the tool bar shows no Submit") { shownText(main.window.decorView, "Submit") }.performClick()
        waitFor("no dialog told of the offer sent") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "Your offer has been sent" in visibleTexts(it.window!!.decorView) }
        }
    }

    /**
     * An explicit component together with the VIEW action and the URI, so the deep link goes to
     * MainActivity directly.
     */
    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri), app, MainActivity::class.java)

    /** The shown view under root whose text is text (a button or a label), or null. */
    private fun shownText(root: View, text: String): View? = when {
        // A view that is not shown is skipped with all its children, since isShown also checks the
        // view's ancestors.
        !root.isShown -> null
        // Exact, case-sensitive match on the view's current text.
        root is TextView && root.text?.toString() == text -> root
        // Searches depth first, children in index order; the first match wins.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), text) }
        else -> null
    }

    // Jobs 39/40: the offer-to-likers link shows the listing, for the offer typed the seller's net earnings, its calculator
    // (the page keeps its Submit under it), and
    // the shipping discount picked there (Discounted shipping) lowers them.
    @Test
    fun offerToLikersPageShowsTheListingAndTheEarningsOfTheOffer() {
        MainActivityStartTest.reportOnline(app)
        // A first MainActivity with no link, signed in, to bring the app up.
        signedInMain(Intent(app, MainActivity::class.java))
        // the app's start lets the state sync fetch the feature settings the page and its calculator read
        com.dravador.notifications.PMNotificationManager.fireNotification("com.dravador.intents.APP_STARTED")
        // Returns once the feature manager holds the offers-to-likers options, since waitFor waits
        // for a non-null value.
        waitFor("the start fetched no feature settings") { app.applicationComponent.featureManager.offersToLikersOptions }
        // A second MainActivity opens the offer-to-likers link of listing l1.
        val main = Robolectric.buildActivity(MainActivity::class.java, link("dravador://listing/l1/offer_to_likers")).setup().get()
        val page = waitFor("the link opened no seller offer page") { main.getVisibleFragment() as? MakeOfferSellerFragment }
        waitFor("the page shows no listing") { visibleTexts(page.requireView()).takeIf { "Blue denim jacket" in it } }
        page.requireView().findViewById<EditText>(R.id.offer_amount_edit_text).setText("30")
        // $24 is 80% of the $30 typed.
        waitFor("the page shows no earnings for $30") { visibleTexts(page.requireView()).takeIf { "Net earnings if accepted \$24" in it } }
        MainActivityStartTest.tapText(page.requireView(), "Calculate offer")
        // onBackPressed on the calculator dialog closes it.
        waitFor("the calculator shows no discounts") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "10% Off" in visibleTexts(it.window!!.decorView) } }.onBackPressed()
        // A width above zero shows that Submit is laid out after the calculator closed, not merely
        // present.
        waitFor("the page lost its Submit under the calculator") { shownText(main.window.decorView, "Submit")?.takeIf { it.width > 0 } }
        // The field opens its picker on focus; making it focusable in touch mode lets requestFocus
        // take effect.
        page.requireView().findViewById<View>(R.id.shipping_discount_edit_text).apply { isFocusableInTouchMode = true; requestFocus() }
        val picker = waitFor("the discount field opened no picker") { main.getVisibleFragment() as? ShippingDiscountFragment }
        MainActivityStartTest.tapText(picker.requireView(), "Discounted shipping")
        // Apply confirms the picked discount and returns to the offer page.
        waitFor("the picker shows no Apply") { shownText(main.window.decorView, "Apply") }.performClick()
        // With the discount the earnings fall by $3, from $24 to $21.
        waitFor("the page shows no earnings with the discount") {
            (main.getVisibleFragment() as? MakeOfferSellerFragment)?.view?.let { visibleTexts(it) }?.takeIf { "Discounted shipping" in it && "Net earnings if accepted \$21" in it }
        }
    }

    // Job 40: the seller edits her boots and picks Discounted shipping (her earnings drop from \$48.00 to \$45.01),
    // then lists them; the listing page, told of the edit, opens the editor again with the discount kept.
    @Test
    fun listingKeepsTheShippingDiscountPickedInTheEditor() {
        MainActivityStartTest.reportOnline(app)
        // Opens listing l2's page through its link.
        val main = signedInMain(link("dravador://listing/l2"))
        val listing = waitFor("the link opened no listing") { main.getVisibleFragment() as? ListingDetailsFragment }
        // Clicks Edit, takes the intent that was started and builds the container activity it
        // names; called twice.
        fun openEditor(): Pair<Intent, com.dravador.ui.PMContainerActivity> {
            waitFor("the listing page shows no Edit") { listing.view?.let { shownText(main.window.decorView, "Edit") } }.performClick()
            // The editor runs in its own activity, started by MainActivity.
            val started = waitFor("Edit opened nothing") { shadowOf(main).nextStartedActivity }
            return started to Robolectric.buildActivity(com.dravador.ui.PMContainerActivity::class.java, started).setup().get()
        }
        val (started, editor) = openEditor()
        // The field may stay hidden until the editor has loaded, so takeIf waits for it to show.
        waitFor("the editor shows no shipping discount") { editor.findViewById<View>(R.id.shipping_discount_edit_text)?.takeIf { it.isShown } }
            .apply { isFocusableInTouchMode = true; requestFocus() }
        val picker = waitFor("the discount field opened no picker") { editor.getVisibleFragment() as? ShippingDiscountFragment }
        MainActivityStartTest.tapText(picker.requireView(), "Discounted shipping")
        waitFor("the picker shows no Apply") { shownText(editor.window.decorView, "Apply") }.performClick()
        // The lower earnings, $45.01, are $2.99 below the $48.00 shown without the discount.
        waitFor("the editor shows no lower earnings") { visibleTexts(editor.window.decorView).takeIf { "Discounted shipping" in it && "\$45.01" in it } }
        // NEXT in capitals, as shownText matches exactly.
        waitFor("the editor shows no Next") { shownText(editor.window.decorView, "NEXT") }.performClick()
        waitFor("the share page shows no List") { shownText(editor.window.decorView, "List") }.performClick()
        // isFinishing becomes null while false, since waitFor waits for a non-null value.
        waitFor("List did not close the editor") { editor.isFinishing.takeIf { it } }
        // Hands the editor's result back to MainActivity, as the system does when an activity
        // started by it finishes.
        shadowOf(main).receiveResult(started, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        // Thirty rounds of 100 ms move both the looper clock and real time on, about three
        // seconds, for work that is posted with a delay or runs on other threads.
        repeat(30) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(100) } // the listing page takes the edit's notice
        // Opens the editor a second time from the same listing page.
        val again = openEditor().second
        // The reopened editor still shows the discount and the lowered earnings.
        waitFor("the editor shows no discount kept") { visibleTexts(again.window.decorView).takeIf { "Discounted shipping" in it && "\$45.01" in it } }
    }

    // Job 43: My shoppers' rows say what they count; from My shoppers the seller bundles ben's and cora's likes, sends a 10% offer through the
    // offer pages (started for a result, as the app starts them) with cora unticked on the review, and the shoppers page tells of ben's offer sent.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun myShoppersSendsABundleOfferAndShowsItSent() {
        MainActivityStartTest.reportOnline(app)
        val main = signedInMain(link("dravador://shoppers"))
        // View all opens the full shoppers list.
        MainActivityStartTest.tapText(main.window.decorView, "View all")
        waitFor("the list shows no ben") { visibleTexts(main.window.decorView).takeIf { "Ben Okafor" in it } }
        waitFor("ben's row does not say what it counts") {
            // indexOfSubList needs the six texts one after another, in this order, among the
            // visible texts, and gives -1 otherwise.
            visibleTexts(main.window.decorView).takeIf { java.util.Collections.indexOfSubList(it, listOf("Comments", "1", "Bundle", "0", "Likes", "1")) >= 0 }
        }
        // Walks up from the name's view through its parents to the first one holding a selection
        // check box container and clicks that container; firstNotNullOf fails when no parent holds
        // one.
        fun tick(page: View, name: String) = generateSequence(waitFor("no $name") { shownText(page, name) }) { it.parent as? View }
            .firstNotNullOf { it.findViewById<View>(R.id.selection_checkbox_container) }.performClick()
        // Ticks both shoppers.
        listOf("Ben Okafor", "Cora Lind").forEach { tick(main.window.decorView, it) }
        // A width above zero shows that the title was laid out.
        waitFor("the tool bar does not say who is selected") { shownText(main.window.decorView, "2 shoppers selected")?.takeIf { it.width > 0 } }
        MainActivityStartTest.tapText(main.window.decorView, "Actions")
        // Each action is tapped in the popup that shows it; the second popup is awaited only after
        // the first action is tapped.
        listOf("Add likes to bundle", "Send offer to bundle").forEach { MainActivityStartTest.tapText(popup(it), it) }
        // The offer pages are started for a result.
        val started = waitFor("Send offer to bundle opened nothing") { shadowOf(main).nextStartedActivityForResult?.intent }
        // setCallingActivity lets the offer activity see MainActivity as its caller, as an
        // activity started for a result does.
        val offer = Robolectric.buildActivity(com.dravador.ui.PMContainerActivity::class.java, started)
            .apply { shadowOf(get()).setCallingActivity(main.componentName) }.setup().get()
        // Picks the 10% discount, then goes on to the review.
        listOf("10% off", "Next").forEach { MainActivityStartTest.tapText(offer.window.decorView, it) }
        tick(offer.window.decorView, "@cora_vintage") // cora unticked on the review: only ben's offer is sent
        // After unticking one shopper the count falls from two to one.
        waitFor("the review does not count ben alone") { shownText(offer.window.decorView, "1 shopper selected") }
        MainActivityStartTest.tapText(offer.window.decorView, "Send bundle offer")
        // Sending closes the offer activity.
        waitFor("Send bundle offer did not close the offer pages") { offer.isFinishing.takeIf { it } }
        // The result goes back to MainActivity, which then shows the done sheet.
        shadowOf(main).receiveResult(started, shadowOf(offer).resultCode, shadowOf(offer).resultIntent)
        // The done sheet hides its bar as its code asks: no arrow closes it, its buttons are the way out.
        assertFalse("the done sheet shows its bar", popup("Offer sent to 1 bundle").findViewById<View>(R.id.pmToolBar).isShown)
    }

    // Job 43: a bundle offer to a shopper with no items bundled (cora has no bundle with ava) reviews to a page that says
    // so, and its Back to my shoppers closes the offer pages, back to the list.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun myShoppersOfferWithNoBundledItemsSaysSoAndGoesBack() {
        MainActivityStartTest.reportOnline(app)
        val main = signedInMain(link("dravador://shoppers"))
        MainActivityStartTest.tapText(main.window.decorView, "View all")
        val cora = waitFor("the list shows no cora") { shownText(main.window.decorView, "Cora Lind") }
        // Ticks the one shopper, found the same way as tick does above.
        generateSequence(cora) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.selection_checkbox_container) }.performClick()
        MainActivityStartTest.tapText(main.window.decorView, "Actions")
        // popup waits for the dialog that shows the item before tapping it.
        MainActivityStartTest.tapText(popup("Send offer to bundle"), "Send offer to bundle")
        val started = waitFor("Send offer to bundle opened nothing") { shadowOf(main).nextStartedActivityForResult?.intent }
        val offer = Robolectric.buildActivity(com.dravador.ui.PMContainerActivity::class.java, started)
            .apply { shadowOf(get()).setCallingActivity(main.componentName) }.setup().get()
        // Picks 15% off, then goes on to the review.
        listOf("15% off", "Next").forEach { MainActivityStartTest.tapText(offer.window.decorView, it) }
        // With nothing bundled, the review shows its empty message.
        waitFor("the empty review says nothing") { visibleTexts(offer.window.decorView).takeIf { "No shoppers available" in it } }
        MainActivityStartTest.tapText(offer.window.decorView, "Back to my shoppers")
        waitFor("Back to my shoppers did not close the offer pages") { offer.isFinishing.takeIf { it } }
        shadowOf(main).receiveResult(started, shadowOf(offer).resultCode, shadowOf(offer).resultIntent)
        // Back on the list, the shopper's row and the Actions button show again.
        waitFor("the list is not back") { visibleTexts(main.window.decorView).takeIf { "Cora Lind" in it && "Actions" in it } }
    }

    /** The showing dialog (a sheet or popup) that shows text. */
    private fun popup(text: String): View = waitFor("no popup shows \"$text\"") {
        // Polls for the most recent dialog that is showing and whose window contains text, and
        // returns that window's decor view.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.takeIf { text in visibleTexts(it) }
    }

    // Job 47: the listing page's Offer opens the buyer's offer form, which answers an offer under the minimum with the minimum.
    @Test
    fun buyersOfferUnderTheMinimumShowsTheMinimum() {
        MainActivityStartTest.reportOnline(app)
        // Opens listing l3's page through its link.
        val main = signedInMain(link("dravador://listing/l3"))
        val listing = waitFor("the link opened no listing") { main.getVisibleFragment() as? ListingDetailsFragment }
        waitFor("the listing page shows no Offer") { listing.view?.let { shownText(it, "Offer") } }.performClick()
        val form = waitFor("Offer opened no offer form") { main.getVisibleFragment() as? MakeOfferBuyerFragment }
        waitFor("the form shows no listing") { visibleTexts(form.requireView()).takeIf { "Wool crew sweater" in it } }
        // $5 is typed into the custom amount field.
        form.requireView().findViewById<EditText>(R.id.custom_offer_amount_edit_text).setText("5")
        waitFor("the tool bar shows no Next") { shownText(main.window.decorView, "Next") }.performClick()
        // The first showing dialog after Next is taken as the answer to the low offer.
        val dialog = waitFor("no dialog answered the low offer") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Only the start of the sentence is checked, so any minimum amount passes.
        assertTrue(visibleTexts(dialog.window!!.decorView).any { it.startsWith("The lowest offer you can make is \$") })
    }

    // Job 47: "." alone in the offer field is no amount: Next answers with the invalid-price alert, and the form stays.
    @Test
    fun buyersOfferOfADotAloneShowsTheInvalidPriceAlert() {
        MainActivityStartTest.reportOnline(app)
        val main = signedInMain(link("dravador://listing/l3"))
        val listing = waitFor("the link opened no listing") { main.getVisibleFragment() as? ListingDetailsFragment }
        waitFor("the listing page shows no Offer") { listing.view?.let { shownText(it, "Offer") } }.performClick()
        val form = waitFor("Offer opened no offer form") { main.getVisibleFragment() as? MakeOfferBuyerFragment }
        // A dot alone parses to no amount.
        form.requireView().findViewById<EditText>(R.id.custom_offer_amount_edit_text).setText(".")
        waitFor("the tool bar shows no Next") { shownText(main.window.decorView, "Next") }.performClick()
        waitFor("no dialog answered the dot") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "Invalid offer price" in visibleTexts(it.window!!.decorView) } }
    }

    // Job 52: My addresses (the settings row's page) shows the default address; Change, Add address: the form
    // keeps its state pick, refuses the address without a name, and Done saves it once named; the list then shows it,
    // with no phone line (none was typed).
    @Test
    fun myAddressesShowsTheDefaultAddressAndAddsOne() {
        MainActivityStartTest.reportOnline(app)
        val main = signedInMain(Intent(app, MainActivity::class.java))
        // My addresses is launched as a fragment inside MainActivity.
        main.launchFragment(Bundle(), MyAddressFragment::class.java, null)
        val page = waitFor("My addresses did not open") { main.getVisibleFragment() as? MyAddressFragment }
        // The default address's city, state and zip line.
        waitFor("My addresses shows no address") { visibleTexts(page.requireView()).takeIf { "Springfield, IL, 62701" in it } }
        waitFor("My addresses shows no Change") { shownText(page.requireView(), "Change") }.performClick()
        val list = waitFor("Change opened no address list") { main.getVisibleFragment() as? SelectAddressFragment }
        MainActivityStartTest.tapText(list.requireView(), "Add address")
        val form = waitFor("Add address opened no form") { main.getVisibleFragment() as? AddressFormFragment }
        // Street, city and zip are typed, and the name is left empty.
        mapOf(R.id.street_edit_text to "5 Congress Ave", R.id.city_edit_text to "Austin",
            R.id.zip_edit_text to "73301").forEach { (id, text) -> form.requireView().findViewById<EditText>(id).setText(text) }
        // Focusing the state field opens the state picker.
        form.requireView().findViewById<View>(R.id.state_edit_text).apply { isFocusableInTouchMode = true; requestFocus() }
        val picker = waitFor("the state field opened no picker") { main.getVisibleFragment() as? StatesPickerFragment }
        // Picker rows read as code, dash and name.
        MainActivityStartTest.tapText(picker.requireView(), "TX - Texas")
        // The form is looked up again after the pick and must show the state by its name.
        val again = waitFor("the form does not show the state picked") { (main.getVisibleFragment() as? AddressFormFragment)?.takeIf { f -> f.view?.let { shownText(it, "Texas") } != null } }
        waitFor("the tool bar shows no Done") { shownText(main.window.decorView, "Done") }.performClick()
        // Done with no name answers with a dialog.
        val refused = waitFor("Done took a nameless address") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "Please enter your name" in visibleTexts(it.window!!.decorView) } }
        // OK closes the dialog.
        MainActivityStartTest.tapText(refused.window!!.decorView, "OK")
        // The name is typed into the form found after the picker.
        again.requireView().findViewById<EditText>(R.id.full_name_edit_text).setText("Ava Reyes")
        // The second Done saves, and the app returns to My addresses.
        shownText(main.window.decorView, "Done")!!.performClick()
        val back = waitFor("Done did not save the address") { main.getVisibleFragment() as? MyAddressFragment }
        waitFor("My addresses shows no Change") { back.view?.let { shownText(it, "Change") } }.performClick()
        // The list must show the new street line and its city, state and zip line.
        val rows = waitFor("the address list does not show the new address") {
            main.getVisibleFragment()?.view?.let { visibleTexts(it) }?.takeIf { "5 Congress Ave" in it && "Austin, TX, 73301" in it }
        }
        // No line may read just "+1", a country code with no number after it.
        assertFalse("a phone line without a phone: $rows", rows.any { it.trim() == "+1" })
    }

    // Job 52: the address match page names the found address by its own name, the one that is saved when it is picked.
    @Test
    fun addressMatchNamesTheFoundAddressByItsOwnName() {
        // No connectivity is reported here; the page is given its result directly.
        val main = signedInMain(Intent(app, MainActivity::class.java))
        // The US country, with its states, from the i18n store.
        val us = app.applicationShadowComponent.i18nStore.i18n.getCountry("us")
        // The entered address is in lower case; the found copy differs only in the capitalised
        // name and street.
        val entered = com.dravador.models.address.CheckerAddress(null, "ava reyes", "5 congress ave", null, "Austin",
            us.states.first { it.code == "TX" }, "73301", null, null, us)
        val found = entered.copy(name = "Ava Reyes", street = "5 Congress Ave")
        // A partial match carries both addresses.
        val results = com.dravador.models.address.AddressCheckerResults(entered, found,
            com.dravador.models.address.AddressCheckerResultStatus.PARTIAL_MATCH_FOUND)
        // The results are passed as a Parcelable argument under ADDRESS_CHECKER_RESULT.
        main.launchFragment(Bundle().apply { putParcelable("ADDRESS_CHECKER_RESULT", results) },
            com.dravador.address.confirm.ConfirmAddressFragment::class.java, null)
        val name = waitFor("the match page shows no found address") {
            // Waits for the found address's name to be shown and non-empty.
            main.findViewById<TextView?>(R.id.found_address_name)?.takeIf { it.isShown }?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        // The found address's own name, capitalised, not the entered lower-case one.
        assertEquals("Ava Reyes", name)
    }

    // Jobs 45/47: a bundle's link shows its listing row (title, price), the item count in words and its total;
    // the bar's Offer opens the offer form for the bundle.
    @Test
    fun bundlePageShowsItsListingRows() {
        MainActivityStartTest.reportOnline(app)
        val main = signedInMain(link("dravador://bundles/b1"))
        val page = waitFor("the link opened no bundle page") { main.getVisibleFragment() as? com.dravador.ui.fragments.PoshBundleFragment }
        val texts = waitFor("the bundle shows no listing row") { visibleTexts(page.requireView()).takeIf { "Floral midi dress" in it } }
        // $52 as the row's price, the count in words, $52.00 as the total, and Buy now must all
        // show.
        assertTrue(texts.toString(), "\$52" in texts && "1 item" in texts && "\$52.00" in texts && "Buy now" in texts)
        waitFor("the bundle shows no Offer") { shownText(page.requireView(), "Offer") }.performClick()
        val form = waitFor("Offer opened no offer form") { main.getVisibleFragment() as? MakeOfferBuyerFragment }
        // The offer form names the bundle with its item count.
        waitFor("the form shows no bundle") { visibleTexts(form.requireView()).takeIf { "Floral midi dress (1 item)" in it } }
    }

    // Job 49: My offers (sales) lists ben's offer by its listing's title, price and the amount offered; tapping the row
    // opens the offer (its link, which the system hands to the activity that takes it) with the seller's answers.
    @Test
    fun myOffersRowsShowTheListingAndTheOffer() {
        MainActivityStartTest.reportOnline(app)
        // The sales offers feed of user u1, opened through its link.
        val main = signedInMain(link("dravador://users/u1/offers/sales/feed"))
        val page = waitFor("the link opened no offers page") { main.getVisibleFragment() as? com.dravador.ui.fragments.offers.MyOffersFragment }
        val texts = waitFor("the offers list shows no row") { visibleTexts(page.requireView()).takeIf { "Leather ankle boots" in it } }
        // The listing's $60.00 price and the $50.00 offered.
        assertTrue(texts.toString(), "\$60.00" in texts && "Offer \$50.00" in texts)
        MainActivityStartTest.tapText(page.requireView(), "Leather ankle boots")
        // Tapping the row starts an activity with a link.
        val opened = waitFor("the row opened nothing") { shadowOf(main).nextStartedActivity }
        // The package manager resolves which activity takes the intent, as the system does.
        val target = app.packageManager.resolveActivity(opened, 0)!!.activityInfo
        // The resolved class is built with the intent and must be a MainActivity.
        val offer = Robolectric.buildActivity(Class.forName(target.name).asSubclass(android.app.Activity::class.java), opened).setup().get() as MainActivity
        val details = waitFor("the row opened no offer") { offer.getVisibleFragment() as? com.dravador.ui.fragments.offers.details.OfferDetailsFragment }
        // The offer page shows what the buyer offered and the seller's Accept and Counter answers.
        waitFor("the offer shows no answers") { visibleTexts(details.requireView()).takeIf { "buyer offered \$50.00" in it && "Accept" in it && "Counter" in it } }
    }

    @Test
    fun offerToLikersReachesEveryLiker() {
        val seller = signIn("ava_closet", "ava-secret")
        // Counts the seller's active sales offers first.
        val before = runBlocking { app.applicationComponent.commerceRepository.getActiveSalesOffers(seller) }.data.size
        // A $30 offer to the likers of l1, with the zero-dollar discount.
        runBlocking { app.applicationShadowComponent.commerceRepositoryV2.offerToLikers("l1", dollars("30.00"), noWallets, noDiscount) }
        val after = runBlocking { app.applicationComponent.commerceRepository.getActiveSalesOffers(seller) }.data.size
        // Two more active offers than before: one for each of the listing's two likers.
        assertEquals("one offer to each of the two likers", before + 2, after)
    }

    @Test
    fun checkoutPricesTheOrderShipsToTheDefaultAddressAndTakesNoPayment() {
        val buyer = signIn("ava_closet", "ava-secret")
        val commerce = app.applicationShadowComponent.commerceRepositoryV2
        // Creates an order for listing l3 in size L.
        val order = runBlocking { commerce.createOrderWithListing(buyer, "l3", "L", noWallets) }
        // The order's total is $45.45.
        assertEquals(BigDecimal("45.45"), order.data.total.value)
        val addresses = runBlocking { app.applicationShadowComponent.userRepository().getAddresses(buyer, null, null) }
        // The order ships to the user's default shipping address.
        assertEquals(addresses.data!!.defaultShippingAddressId, order.data.shippingAddress!!.id)
        // Pays by card through BrainTree for the order's inventory units, with payment info p1;
        // the last six fields are null.
        val pay = OrderWithPaymentPayload(order.data.id, ProviderType.BrainTree, MethodType.Card, "iobb",
            order.data.lineItems.map { it.inventoryUnitId!! }, "p1", null, null, null, null, null, null)
        // The server refuses the payment with HTTP 402.
        assertEquals(402, refusedStatus { commerce.postOrder(buyer, pay) })
        // After the refusal, the order's status is unchanged.
        assertEquals(order.data.status, runBlocking { commerce.getOrder(buyer, order.data.id, noWallets) }.data.status)
        // Releases the listing that the order holds.
        runBlocking { commerce.releaseListingOrder(buyer, order.data.id, "l3") }
    }

    @Test
    fun netBankingListsTheBanks() {
        signIn("ava_closet", "ava-secret")
        val banks = runBlocking { app.applicationShadowComponent.commerceRepositoryV2.getBanks() }
        // Only the popular banks, in the order the server lists them.
        assertEquals(listOf("HDFC", "ICIC"), banks.filter { it.isPopular }.map { it.id })
    }

    @Test
    fun addressFormRefusesAWrongZipAndPostsNothing() {
        val user = signIn("ava_closet", "ava-secret")
        val graph = app.applicationShadowComponent
        val us = graph.i18nStore.i18n.getCountry("us")
        val before = runBlocking { graph.userRepository().getAddresses(user, null, null) }.data!!.addresses.size
        // The view model is built by hand with the app's i18n store, environment, session and
        // repository, in add mode for the address book.
        val form = AddressFormViewModel(us, graph.i18nStore, graph.environment, SavedStateHandle(),
            AddressFormFragmentMode.AddNewAddress(AddressFlowType.AddressBookShipping, us, null, null),
            app.applicationComponent.session, app.applicationComponent.userRepositoryV2)
        // with applies each setter to the form's UI data.
        with(form.getFormUiData()) {
            setFullName("Ava Stone")
            setPhoneNumber("2125550100")
            setStreet("9 Bank St")
            setCity("New York")
            // state is a property assigned directly; the other fields have setters.
            state = us.states.first { it.code == "NY" }
            // Four digits, one short of a five-digit US zip.
            setZip("1001")
        }
        // Idles so work posted by the setters runs before the click.
        shadowOf(Looper.getMainLooper()).idle()
        // Next checks the form.
        form.onNextActionButtonClicked()
        // Takes the first four UI events and fails if they do not arrive within five seconds.
        val events = runBlocking { withTimeout(5000) { form.uiEvents.take(4).toList() } }
        // The second event is the form error alert.
        assertTrue(events[1] is AddressFormUiEvent.FormErrorAlert)
        // A tracking event records a view of the error with error_key "zip".
        assertTrue(events.filterIsInstance<TrackingData>().any { it.action == "view" && it.properties!!["error_key"] == "zip" })
        // The address count is unchanged, so nothing was posted.
        assertEquals(before, runBlocking { graph.userRepository().getAddresses(user, null, null) }.data!!.addresses.size)
        // A five-digit zip clears the zip error once the main looper has run.
        form.getFormUiData().setZip("10001")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, form.getFormUiData().error?.zip)
    }

    // Job 50: a listing's Buy now shows ava the order summary (the default address, her saved card, the stand-in's prices);
    // Submit order pays with the card (Braintree's device data, then the stand-in, which takes no payment) and is refused.
    @Test
    fun buyNowShowsTheOrderSummaryAndThePaymentStepEndsUnpaid() {
        MainActivityStartTest.reportOnline(app)
        // Opens listing l3's page through its link.
        val main = signedInMain(link("dravador://listing/l3"))
        val listing = waitFor("the link opened no listing") { main.getVisibleFragment() as? ListingDetailsFragment }
        // job 45: the buyer's page offers Add to bundle in words (its row scrolled to, then back)
        val rows = listing.requireView().findViewById<RecyclerView>(R.id.listing_details_list_view)
        // Finds the adapter position whose view type is the Add to bundle row's layout, scrolls
        // there and looks for its text; null until that row is laid out.
        waitFor("the listing page offers no Add to bundle") { (0 until (rows.adapter?.itemCount ?: 0)).firstOrNull { rows.adapter!!.getItemViewType(it) == R.layout.listing_details_add_to_bundle_button }?.let { rows.scrollToPosition(it); shownText(rows, app.getString(R.string.add_to_bundle)) } }
        // Scrolls back to the top so Buy now is on screen.
        rows.scrollToPosition(0)
        val activity = buyNow(main, listing)
        // The summary is the last fragment of the commerce activity, once it shows the $45.45
        // total.
        val summary = waitFor("Buy now opened no order summary") { activity.supportFragmentManager.fragments.lastOrNull()?.view?.let { visibleTexts(it) }?.takeIf { "\$45.45" in it } }
        // $38.00 plus $7.45 make the $45.45 total; one line starts with the default address's
        // street and one ends with the card's last four digits.
        assertTrue(summary.toString(), summary.containsAll(listOf("\$38.00", "\$7.45")) && summary.any { it.startsWith("12 Market St") } && summary.any { it.endsWith("4242") })
        waitFor("the summary shows no Submit order") { shownText(activity.window.decorView, "Submit order") }.performClick()
        // The refusal shows the app's checkout error string in a dialog.
        val refused = waitFor("the refused payment shows no message") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && app.getString(R.string.error_checkout_order) in visibleTexts(it.window!!.decorView) } }
        // OK leaves the refusal, and the order can be submitted again (refused again)
        refused.window!!.decorView.findViewById<View>(android.R.id.button1).performClick()
        // Waits until the dialog has closed.
        waitFor("OK left the refusal up") { refused.takeIf { !it.isShowing } }
        // Submit order is still on screen, so the same order can be sent again.
        shownText(activity.window.decorView, "Submit order")!!.performClick()
        waitFor("a second Submit order shows no message") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && app.getString(R.string.error_checkout_order) in visibleTexts(it.window!!.decorView) } }
        // The commerce activity stays open after both refusals.
        assertFalse(activity.isFinishing)
    }

    /** The listing page's Buy now and the commerce flow it starts. */
    private fun buyNow(main: MainActivity, listing: ListingDetailsFragment): CommerceActivity {
        // Buy now is searched within the listing page's own view.
        waitFor("the listing page shows no Buy now") { listing.view?.let { shownText(it, "Buy now") } }.performClick()
        // The commerce flow is a separate activity started by MainActivity.
        val started = waitFor("Buy now started no commerce flow") { shadowOf(main).nextStartedActivity }
        // Builds that activity with the started intent and runs it through setup.
        return Robolectric.buildActivity(CommerceActivity::class.java, started).setup().get()
    }

    // Jobs 50/51: dana (a saved PayPal account, no card) goes from the order summary to the payment step; a bank payment
    // goes to the Razorpay stand-in, which never pays, and the step says so.
    @Test
    fun buyerWithoutACardPaysAtTheRazorpayStepAndItEndsUnpaid() {
        MainActivityStartTest.reportOnline(app)
        // Registers a package with the system WebView's name with the shadow package manager.
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.google.android.webview" })
        // Signs in a buyer who has a saved PayPal account and no card.
        val main = signedInMain(link("dravador://listing/l3"), "dana@example.com", "dana-secret")
        val activity = buyNow(main, waitFor("the link opened no listing") { main.getVisibleFragment() as? ListingDetailsFragment })
        // The current page is the last fragment of the commerce activity.
        fun page() = activity.supportFragmentManager.fragments.lastOrNull()?.view
        val summary = waitFor("Buy now opened no order summary") { page()?.let { visibleTexts(it) }?.takeIf { "\$45.45" in it } }
        // The summary shows this buyer's default address.
        assertTrue(summary.toString(), summary.any { it.startsWith("8 Pine Rd") })
        // This buyer's summary offers Continue to payment, which leads to the payment step.
        waitFor("the summary shows no Continue to payment") { shownText(activity.window.decorView, "Continue to payment") }.performClick()
        // The payment step shows the total on its Pay button.
        waitFor("no payment step") { page()?.let { shownText(it, "Pay \$45.45") } }
        (waitFor("the payment step lists no bank") { page()?.let { shownText(it, "HDFC Bank") } }.parent as View).performClick()
        // Pays with the bank that was picked.
        shownText(page()!!, "Pay \$45.45")!!.performClick()
        // The step shows the failed-payment text, and the activity stays open.
        waitFor("the payment step shows no failed payment") { page()?.let { shownText(it, app.getString(R.string.payment_error_refund)) } }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun checkoutStatesAskForWhatIsMissingAndRetryOnlyServerFaults() {
        val buyer = signIn("ava_closet", "ava-secret")
        val commerce = app.applicationShadowComponent.commerceRepositoryV2
        // Creates an order only to get its container for building states, then releases the
        // listing.
        val container = runBlocking { commerce.createOrderWithListing(buyer, "l3", "L", noWallets) }
        runBlocking { commerce.releaseListingOrder(buyer, container.data.id, "l3") }
        val address = container.data.shippingAddress!!
        // A selected Venmo method, active, with a vault token.
        val venmo = SelectedVenmo(MethodType.Venmo, ProviderType.BrainTree, Status.Active, "vault-token", null, "p1")
        // Ready with no address and no payment method.
        val noAddress = CheckoutState.Ready(container, null, null, false, false)
        // The + operator applies an input to a state and gives the next state.
        val missing = noAddress + CheckoutInput.UserInput.SubmitClick
        // Submitting with nothing selected gives InsufficientData.
        assertTrue(missing is CheckoutState.InsufficientData)
        // Confirming that dialog goes back to an equal Ready state.
        assertEquals(noAddress, missing + CheckoutInput.UserInput.DialogClick(DialogInteractionType.Positive))
        // The same order, marked as a version-1 checkout flow.
        val v1 = container.copy(presentation = container.presentation.copy(flowType = OrderFlowType.CHECKOUT_V1))
        // With an address and a method, Submit in that flow first retrieves device data.
        assertTrue(CheckoutState.Ready(v1, address, venmo, false, false) + CheckoutInput.UserInput.SubmitClick is CheckoutState.RetrieveDeviceData)
        // Submitting to the server with a retry count of 0.
        val sending = CheckoutState.SubmittingToServer(container, address, venmo, false, "device", 0)
        val fault = CheckoutInput.SystemInput.SubmitFailed(ErrorModel.Fallback(ErrorType.AffirmAuthorization, null))
        // A fault while submitting raises the retry count from 0 to 1 and submits again.
        assertEquals(1, ((sending + fault) as CheckoutState.Submit).retryCount)
        // At a retry count of 2, the same fault ends in SubmitFailed.
        assertTrue(sending.copy(retryCount = 2) + fault is CheckoutState.SubmitFailed)
        // A connection error fails at once, without a retry.
        assertTrue(sending + CheckoutInput.SystemInput.SubmitFailed(ErrorModel.Dialog.ConnectionError) is CheckoutState.SubmitFailed)
        // ContinueShopping leaves Ready as the very same instance (===), not a copy.
        assertTrue(noAddress + CheckoutInput.UserInput.ContinueShopping === noAddress)
    }

    @Test
    fun addingACardFromMyPaymentsRefusesAnExpiredCardThenSavesAndListsIt() {
        val user = signIn("ava_closet", "ava-secret")
        val commerce = app.applicationShadowComponent.commerceRepositoryV2
        // Counts the saved payment methods again on each call.
        val saved = { runBlocking { commerce.getAllPayments(user, "manage", noWallets, null, null) }.data.size }
        val before = saved()
        val mode = CommerceMode.ManageMyPayments("us")
        // CommerceActivity in the manage-payments mode for US, opened with the intent the result
        // contract builds.
        val activity = Robolectric.buildActivity(CommerceActivity::class.java, CommerceResultContract().createIntent(app, mode)).setup().get()
        // The first fragment of the given type in the activity, or null.
        fun <T> page(type: Class<T>) = activity.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()
        awaitMain { page(MyPaymentMethodsFragment::class.java)?.view != null }
        val rows = page(MyPaymentMethodsFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.my_payment_methods)
        val adapter = rows.adapter as MyPaymentMethodsAdapter
        // Waits until the adapter's list holds an Add row.
        awaitMain { adapter.currentList.any { it is MyPaymentUiModel.Add } }
        // Position of the Add row whose summary is for cards.
        val addCard = adapter.currentList.indexOfFirst { it is MyPaymentUiModel.Add && it.summary.methodType == MethodType.Card }
        rows.scrollToPosition(addCard)
        // The view holder exists only once the row has been laid out.
        awaitMain { rows.findViewHolderForAdapterPosition(addCard) != null }
        rows.findViewHolderForAdapterPosition(addCard)!!.itemView.performClick()
        awaitMain { page(CardFormFragment::class.java)?.view != null }
        val form = page(CardFormFragment::class.java)!!
        // Expiration "0120" is a month that has already passed.
        mapOf(R.id.name to "Ava Closet", R.id.number to "4111 1111 1111 1111", R.id.expiration to "0120", R.id.cvv to "123")
            .forEach { (id, text) -> form.requireView().findViewById<FormEditText>(id).requireEditText().setText(text) }
        // Idles so the typed values reach the form.
        shadowOf(Looper.getMainLooper()).idle()
        form.toolbar.nextActionButton.performClick()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        // The dialog's message holds the invalid expiration date string.
        assertTrue(message, message.contains(app.getString(R.string.invalid_expiration_date)))
        // Nothing was saved.
        assertEquals(before, saved())
        // a valid date and the billing address (its state from the picker): the Braintree stand-in makes the card a nonce,
        // and My payments lists the card saved with it
        ShadowDialog.getLatestDialog().dismiss()
        // A future expiration date together with the billing address fields.
        mapOf(R.id.expiration to "1230", R.id.full_name to "Ava Closet", R.id.street to "12 Market St", R.id.city to "Albany", R.id.zip to "12207")
            .forEach { (id, text) -> form.requireView().findViewById<FormEditText>(id).requireEditText().setText(text) }
        // Focusing the state field opens the state picker.
        form.requireView().findViewById<android.view.View>(R.id.state_edit_text).apply { isFocusableInTouchMode = true; requestFocus() }
        awaitMain { page(StatesPickerFragment::class.java)?.view != null }
        MainActivityStartTest.tapText(page(StatesPickerFragment::class.java)!!.requireView(), "CA - California")
        // Waits until the form shows the picked state's name.
        awaitMain { form.view?.let { visibleTexts(it) }.orEmpty().contains("California") }
        form.toolbar.nextActionButton.performClick()
        // The new card shows as a row ending in its last four digits, 1111.
        waitFor("My payments lists no new card") { page(MyPaymentMethodsFragment::class.java)?.view?.let { visibleTexts(it) }?.takeIf { t -> t.any { it.endsWith("1111") } } }
    }

    @Test
    fun aPayPalIsDeletedFromMyPaymentsThroughTheDeleteScreen() {
        val user = signIn("ava_closet", "ava-secret")
        val commerce = app.applicationShadowComponent.commerceRepositoryV2
        // saved by the v2 forms' call: the method and provider go out under their wire names ("pp", "bt")
        runBlocking { commerce.savePayment(user, ProviderType.BrainTree, MethodType.PayPal, "pp-nonce", null, "", null, null, null, null, null) }
        val saved = { runBlocking { commerce.getAllPayments(user, "manage", noWallets, null, null) }.data }
        // single fails unless exactly one saved method is a PayPal.
        val paypal = saved().single { it.methodType == MethodType.PayPal }
        val activity = Robolectric.buildActivity(CommerceActivity::class.java, CommerceResultContract().createIntent(app, CommerceMode.ManageMyPayments("us"))).setup().get()
        fun <T> page(type: Class<T>) = activity.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()
        awaitMain { page(MyPaymentMethodsFragment::class.java)?.view != null }
        val rows = page(MyPaymentMethodsFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.my_payment_methods)
        val adapter = rows.adapter as MyPaymentMethodsAdapter
        // Waits for the PayPal's row, matched by an equal payment method.
        awaitMain { adapter.currentList.any { it is MyPaymentUiModel.Info && it.paymentMethod == paypal } }
        val row = adapter.currentList.indexOfFirst { it is MyPaymentUiModel.Info && it.paymentMethod == paypal }
        rows.scrollToPosition(row)
        awaitMain { rows.findViewHolderForAdapterPosition(row) != null }
        val item = rows.findViewHolderForAdapterPosition(row)!!.itemView
        // The row's details text, kept to check afterwards that it is gone.
        val shown = item.findViewById<TextView>(R.id.details).text.toString()
        // The row's edit control opens the delete screen.
        item.findViewById<android.view.View>(R.id.edit).performClick()
        awaitMain { page(PaymentDeleteFragment::class.java)?.view != null }
        // Delete asks for confirmation in a dialog.
        page(PaymentDeleteFragment::class.java)!!.requireView().findViewById<android.view.View>(R.id.delete).performClick()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // My payments, back in front, still lists the card and no longer the PayPal
        awaitMain { page(PaymentDeleteFragment::class.java) == null && page(MyPaymentMethodsFragment::class.java)?.view?.let { visibleTexts(it) }.orEmpty().let { t -> t.any { it.endsWith("4242") } && shown !in t } }
    }

    // Job 47: the buyer's offer on her bundle (the bundle page's Offer, an amount, Next) opens the offer's checkout,
    // priced by the stand-in from the amount typed.
    @Test
    fun bundleOfferShowsTheOfferPriceAtCheckout() {
        MainActivityStartTest.reportOnline(app)
        val main = signedInMain(link("dravador://bundles/b1"))
        val page = waitFor("the link opened no bundle page") { main.getVisibleFragment() as? com.dravador.ui.fragments.PoshBundleFragment }
        waitFor("the bundle shows no listing") { page.view?.let { visibleTexts(it) }?.takeIf { "Floral midi dress" in it } }
        waitFor("the bundle shows no Offer") { shownText(page.requireView(), "Offer") }.performClick()
        val form = waitFor("Offer opened no offer form") { main.getVisibleFragment() as? MakeOfferBuyerFragment }
        // A $45 offer on the bundle.
        form.requireView().findViewById<EditText>(R.id.custom_offer_amount_edit_text).setText("45")
        waitFor("the tool bar shows no Next") { shownText(main.window.decorView, "Next") }.performClick()
        // Next starts the commerce activity for the offer.
        val started = waitFor("Next started no checkout") { shadowOf(main).nextStartedActivity }
        val activity = Robolectric.buildActivity(CommerceActivity::class.java, started).setup().get()
        val texts = waitFor("the checkout shows no offer price") {
            activity.supportFragmentManager.fragments.lastOrNull()?.view?.let { visibleTexts(it) }?.takeIf { "Offer price" in it }
        }
        // The offer price $45.00 and the total $52.45, which is 45.00 + 7.45.
        assertTrue(texts.toString(), texts.containsAll(listOf("Floral midi dress", "\$45.00", "\$52.45")))
    }

    // Job 49: the seller counters ben's $50 offer from its page: the counter form shows the net earnings of the amount
    // typed, and Submit brings back the offer page with the counter in its history.
    @Test
    fun sellerCountersBensOfferOnTheOfferPage() {
        MainActivityStartTest.reportOnline(app)
        // Opens offer o1 through its link.
        val main = signedInMain(link("dravador://offers/o1"))
        val offer = waitFor("the link opened no offer") { main.getVisibleFragment() as? com.dravador.ui.fragments.offers.details.OfferDetailsFragment }
        MainActivityStartTest.tapText(offer.requireView(), "Counter")
        val form = waitFor("Counter opened no form") { main.getVisibleFragment() as? com.dravador.ui.fragments.offers.counter.CounterOfferFragment }
        // The amount field is a floating-label custom view; its editText takes 56.
        form.requireView().findViewById<com.dravador.ui.customviews.PMEditTextFloatingLabel>(R.id.offer_amount).editText.setText("56")
        // $44.80 is 80% of the $56 typed.
        waitFor("the form shows no earnings of \$56") { visibleTexts(form.requireView()).takeIf { "\$44.80" in it } }
        waitFor("the tool bar shows no Submit") { shownText(main.window.decorView, "Submit") }.performClick()
        // The offer page that comes back lists the counter in its history.
        waitFor("the offer page shows no counter") {
            (main.getVisibleFragment() as? com.dravador.ui.fragments.offers.details.OfferDetailsFragment)?.view?.let { visibleTexts(it) }
                ?.takeIf { "seller countered \$56.00" in it }
        }
    }

    // Job 54: My sales lists ava's sold order; Actions, Mark sold orders as shipped, a tap on the row's check box, Done:
    // the page says so and the order's row then reads shipped; Filters, Order status, Delivered, Apply leaves it out.
    @Test
    fun mySalesMarksAnOrderShipped() {
        MainActivityStartTest.reportOnline(app)
        val main = signedInMain(link("dravador://my-sales"))
        val page = waitFor("the link opened no sales") { main.getVisibleFragment() as? com.dravador.my.orders.sales.MySalesFragment }
        // The sold order shows by its title and its status.
        waitFor("My sales shows no sold order") { visibleTexts(page.requireView()).takeIf { "Striped linen shirt" in it && "sold" in it } }
        MainActivityStartTest.tapText(page.requireView(), "Actions")
        // Actions opens a sheet; its Mark sold orders as shipped item puts the rows into selection
        // mode.
        MainActivityStartTest.tapText(waitFor("no actions sheet") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView, "Mark sold orders as shipped")
        val box = waitFor("the order shows no check box") { page.requireView().findViewById<View>(R.id.checkbox)?.takeIf { it.isShown } }
        // Sends a down and then an up touch at the check box's centre through its parent, both at
        // time 0, so the parent's touch handling receives the tap.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            (box.parent as View).dispatchTouchEvent(MotionEvent.obtain(0, 0, it, box.left + box.width / 2f, box.top + box.height / 2f, 0))
        }
        // The select-all box becomes checked once the only order is selected.
        waitFor("the tap did not select the order") { page.requireView().findViewById<android.widget.CheckBox>(R.id.select_all_checkbox).takeIf { it.isChecked } }
        // Done is the tool bar's next button.
        waitFor("the tool bar shows no Done") { main.findViewById<View>(R.id.nextButton)?.takeIf { it.isShown } }.performClick()
        // The message is the orders-marked-shipped string.
        val done = waitFor("no message after Done") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && visibleTexts(it.window!!.decorView).contains(app.getString(R.string.orders_marked_shipped)) } }
        MainActivityStartTest.tapText(done.window!!.decorView, "OK")
        waitFor("the order does not read shipped") { visibleTexts(page.requireView()).takeIf { "shipped" in it } }
        MainActivityStartTest.tapText(page.requireView(), "Filters")
        fun filters() = (main.getVisibleFragment() as? com.dravador.my.orders.filters.OrderFiltersFragment)?.view
        // The filters page lists each filter followed by its current value All, in this order.
        waitFor("Filters does not read its filters") { filters()?.let { visibleTexts(it) }?.takeIf { java.util.Collections.indexOfSubList(it, listOf("Order status", "All", "Sold date", "All")) >= 0 } }
        MainActivityStartTest.tapText(filters()!!, "Order status")
        // Picks Delivered in the order status picker.
        MainActivityStartTest.tapText(waitFor("Order status opened no picker") { (main.getVisibleFragment() as? com.dravador.my.orders.filters.orderstatus.OrderStatusFragment)?.view }, "Delivered")
        waitFor("the filter does not read Delivered") { filters()?.let { shownText(it, "Delivered") } }
        // APPLY in capitals.
        MainActivityStartTest.tapText(main.window.decorView, "APPLY")
        // With Delivered applied, the shipped order is gone and the no-sales text shows.
        waitFor("the Delivered filter still lists the shipped order") { visibleTexts(page.requireView()).takeIf { "Striped linen shirt" !in it && app.getString(R.string.orders_no_sales) in it } }
    }

    // An order with no shipping address ends its checkout with the loader hidden and an error shown.
    @Test
    fun checkoutOfAnOrderWithoutAShippingAddressReportsAnError() {
        // An empty PMOrder has no shipping address; the provider is "bt" and the user u1.
        val model = com.dravador.ui.fragments.SecureCheckoutViewModel(
            com.dravador.data_model.models.PMOrder(), "bt", null, "u1", app.applicationComponent.welrovexHelper,
            PMApplication.getUserRepository(app), app.applicationComponent.listingNotificationManager,
        )
        model.submitOrder()
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the first three UI events, failing if they do not arrive within two seconds.
        val events = runBlocking { withTimeout(2000) { model.uiEvents.take(3).toList() } }
        // The second event hides the loader.
        assertEquals(com.dravador.core.viewmodel.UiEvent.Loading(false), events[1])
        // The third event is the error.
        assertTrue(events[2] is com.dravador.core.viewmodel.UiEvent.Error)
    }

    /** A listing's offers in two pages of one offer each, the second after "p2"; with [failing] its summary is refused. */
    private fun listingOffers(failing: Boolean): com.dravador.ui.fragments.offers.ListingActiveOffersViewModel {
        val gson = com.google.gson.Gson()
        fun page(json: String) = gson.fromJson(json, com.dravador.ui.fragments.offers.models.ListingOfferDetailsWrapper::class.java)
        // Every call goes to the app's listing repository except the two overridden below.
        val repository = object : com.dravador.repository.listing.ListingRepository by app.applicationComponent.listingRepository {
            // With failing, the summary throws an IOException; otherwise it returns an empty
            // summary.
            override suspend fun getListingSummary(listingId: String, summarize: Boolean) =
                if (failing) throw java.io.IOException("network lost")
                else gson.fromJson("{\"data\":{}}", com.dravador.ui.fragments.offers.models.ListingOfferSummaryWrapper::class.java)
            // A null maxId gives page one, offer o1 with next id p2; any other maxId gives page
            // two, offer o2 with no next id.
            override suspend fun getActiveOffersForListing(listingId: String, maxId: String?) =
                if (maxId == null) page("{\"data\":[{\"id\":\"o1\"}],\"meta\":{\"next_max_id\":\"p2\"}}")
                else page("{\"data\":[{\"id\":\"o2\"}],\"meta\":{}}")
        }
        // Dispatchers.Unconfined runs the view model's coroutines on the calling thread until
        // their first suspension.
        return com.dravador.ui.fragments.offers.ListingActiveOffersViewModel("l1", repository, kotlinx.coroutines.Dispatchers.Unconfined)
    }

    // Scrolling for more offers after the listing's offers failed to load asks for nothing and does not crash.
    @Test
    fun moreOffersAfterAFailedLoadAreNotAskedFor() {
        val model = listingOffers(failing = true)
        shadowOf(Looper.getMainLooper()).idle()
        // The failing summary leaves the live data in Error.
        val failed = model.listingActiveOfferLiveData.value
        assertTrue(failed is com.dravador.ui.fragments.offers.ListingActiveOffersUIModel.Error)
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        val crashes = mutableListOf<Throwable>()
        // Collects any exception that reaches this thread uncaught instead of letting it end the
        // run; the old handler is restored in finally.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // Asks for the page after p2.
            model.loadMoreActiveOffers("p2")
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        // No exception reached the thread uncaught.
        assertEquals(emptyList<Throwable>(), crashes)
        // The live data still holds the same Error value, so nothing new was loaded.
        assertEquals(failed, model.listingActiveOfferLiveData.value)
    }

    // The next page of a listing's offers comes as a new list; the first page's state keeps its one offer.
    @Test
    fun nextPageOfOffersLeavesTheShownPageAsItWas() {
        val model = listingOffers(failing = false)
        shadowOf(Looper.getMainLooper()).idle()
        // The first page arrives as FreshData with o1.
        val first = model.listingActiveOfferLiveData.value as com.dravador.ui.fragments.offers.ListingActiveOffersUIModel.FreshData
        model.loadMoreActiveOffers("p2")
        shadowOf(Looper.getMainLooper()).idle()
        // The next page arrives as PaginatedData with both offers, in order.
        val next = model.listingActiveOfferLiveData.value as com.dravador.ui.fragments.offers.ListingActiveOffersUIModel.PaginatedData
        assertEquals(listOf("o1", "o2"), next.data.activeOffers.map { it.offerId })
        // The first value's list still holds only o1, so the next page was built as a new list
        // rather than added to the old one.
        assertEquals(listOf("o1"), first.data.activeOffers.map { it.offerId })
    }

    private fun awaitMain(done: () -> Boolean) {
        // The limit is five seconds from now.
        val end = System.currentTimeMillis() + 5000
        // Idles the main looper and sleeps 20 ms between checks, so that both posted main-thread
        // work and other threads get time to move on.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checks once more after the loop, so a condition met on the last round still passes.
        assertTrue("not reached within 5 s", done())
    }
}
