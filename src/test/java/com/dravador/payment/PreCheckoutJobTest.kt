/*
 * The pre-checkout job on a stand-in of its own: the buyer's offer stays open on the listing, which
 * changes the listing page's Offer into View offer for every later buyer (CommerceJobsTest's offers).
 */
package com.dravador.payment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dravador.app.R
import com.dravador.application.PMApplication
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.offer.buyer.MakeOfferBuyerFragment
import com.dravador.payment.v2.CommerceActivity
import com.dravador.payment.v2.ui.card.CardFormFragment
import com.dravador.payment.v2.ui.checkout.address.CheckoutAddressFragment
import com.dravador.payment.v2.ui.checkout.fullscreen.FullScreenCheckoutFragment
import com.dravador.payment.v2.ui.checkout.pre.PreCheckoutFragment
import com.dravador.state.StatesPickerFragment
import com.dravador.stubs.server.StubServer
import com.dravador.ui.MainActivity
import com.dravador.ui.MainActivityStartTest
import com.dravador.ui.MainActivityStartTest.Companion.visibleTexts
import com.dravador.ui.MainActivityStartTest.Companion.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
@Config(application = PMApplication::class)
class PreCheckoutJobTest {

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

    private val app: PMApplication get() = RuntimeEnvironment.getApplication() as PMApplication

    /** The shown view under root whose text is text (a button or a label), or null. */
    private fun shownText(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text?.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), text) }
        else -> null
    }

    /** The user signs in from the listing's link (then signedIn runs), offers amount on it, and the offer's commerce flow starts. */
    private fun offer(email: String, password: String, listingId: String, amount: String, signedIn: () -> Unit = {}): CommerceActivity {
        MainActivityStartTest.reportOnline(app)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("dravador://listing/$listingId"), app, MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val signIn = waitFor("MainActivity opened nothing") { shadowOf(main).nextStartedActivityForResult?.intent }
        val container = MainActivityStartTest.signIn(signIn, email, password)
        shadowOf(main).receiveResult(signIn, shadowOf(container).resultCode, shadowOf(container).resultIntent)
        signedIn()
        waitFor("the link opened no listing") { main.getVisibleFragment() as? ListingDetailsFragment }
        // the page shown once signed in (it may be made again) offers Offer
        waitFor("the listing page shows no Offer") { (main.getVisibleFragment() as? ListingDetailsFragment)?.view?.let { shownText(it, "Offer") } }.performClick()
        val offer = waitFor("Offer opened no offer form") { main.getVisibleFragment() as? MakeOfferBuyerFragment }
        offer.requireView().findViewById<EditText>(R.id.custom_offer_amount_edit_text).setText(amount)
        waitFor("the tool bar shows no Next") { shownText(main.window.decorView, "Next") }.performClick()
        val started = waitFor("the offer started no commerce flow") { shadowOf(main).nextStartedActivity }
        return Robolectric.buildActivity(CommerceActivity::class.java, started).setup().get()
    }

    /** Fills the shipping address form under root (all but the fields left out), Texas picked from the state picker. */
    private fun fillAddress(activity: CommerceActivity, root: View, vararg leftOut: Int) {
        mapOf(R.id.full_name_edit_text to "Cora Lane", R.id.street_edit_text to "5 Congress Ave", R.id.city_edit_text to "Austin",
            R.id.zip_edit_text to "73301", R.id.phone_number_edit_text to "5125550100")
            .filterKeys { it !in leftOut }.forEach { (id, text) -> root.findViewById<EditText>(id).setText(text) }
        val page = activity.getVisibleFragment()
        root.findViewById<View>(R.id.state_edit_text).apply { isFocusableInTouchMode = true; requestFocus() }
        val picker = waitFor("the state field opened no picker") { activity.getVisibleFragment() as? StatesPickerFragment }
        MainActivityStartTest.tapText(picker.requireView(), "TX - Texas")
        waitFor("the form does not show the state picked") { activity.getVisibleFragment()?.takeIf { it === page }?.view?.let { shownText(it, "Texas") } }
    }

    // Jobs 47/50: cora (no saved payment method, no address) offers on a listing: the pre-checkout page takes the shipping
    // address; Continue to payment checks and posts it to the offer, then the card form opens. The card added there
    // (Braintree's stand-in) leaves the offer in the flow it opened in: the summary has no payment row and continues to the
    // payment step, which lists the card added and Razorpay's methods; the card paid with its CVV goes to the Razorpay
    // stand-in, which never pays.
    @Test
    fun aBuyerWithoutAPaymentMethodGivesTheAddressOnPreCheckoutThenTheCard() {
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.google.android.webview" })
        val activity = offer("cora@example.com", "cora-secret", "l3", "30")
        val form = waitFor("the offer opened no pre-checkout") { (activity.getVisibleFragment() as? PreCheckoutFragment)?.view }
        assertTrue(visibleTexts(form).containsAll(listOf("Shipping address", "United States", "Continue to payment")))
        fillAddress(activity, form)
        shownText(activity.window.decorView, "Continue to payment")!!.performClick()
        waitFor("the address posted opened no card form") { (activity.getVisibleFragment() as? CardFormFragment)?.view?.let { shownText(it, "Billing address same as shipping") } }
        assertTrue(shownText(activity.window.decorView, "Add credit card") != null)
        val card = (activity.getVisibleFragment() as CardFormFragment).requireView()
        mapOf(R.id.name_edit_text to "Cora Lane", R.id.number_edit_text to "4111 1111 1111 1111", R.id.expiration_edit_text to "1230", R.id.cvv_edit_text to "123")
            .forEach { (id, text) -> card.findViewById<EditText>(id).setText(text) }
        shownText(activity.window.decorView, "Done")!!.performClick()
        val summary = waitFor("the card added opened no checkout summary") { (activity.getVisibleFragment() as? FullScreenCheckoutFragment)?.view?.takeIf { shownText(it, "\$37.45") != null } }
        assertTrue(visibleTexts(summary).toString(), visibleTexts(summary).let { "5 Congress Ave" in it && "Payment" !in it })
        shownText(summary, "Continue to payment")!!.performClick()
        fun page() = activity.supportFragmentManager.fragments.lastOrNull()?.view
        waitFor("no payment step") { page()?.let { shownText(it, "Pay \$37.45") } }
        waitFor("the payment step lists no bank") { page()?.let { shownText(it, "HDFC Bank") } }
        (waitFor("the payment step lists no card added") { page()?.let { shownText(it, "•••• 1111") } }.parent as View).performClick()
        waitFor("the card picked asks no CVV") { page()?.let { shownText(it, "•••• 1111") }?.let { (it.parent as View).findViewById<EditText>(R.id.cvv) }?.takeIf { it.isShown } }.setText("123")
        shownText(page()!!, "Pay \$37.45")!!.performClick()
        waitFor("the payment step shows no failed payment") { page()?.let { shownText(it, app.getString(R.string.payment_error_refund)) } }
    }

    // Jobs 47/50: dana (a saved PayPal account) has no address left on the server: her offer opens the checkout address page;
    // Done with the street left empty names the missing field; the complete address is posted to the offer, whose summary shows it.
    @Test
    fun aBuyerWithAPaymentMethodAndNoAddressGivesItOnTheCheckoutAddressPage() {
        val activity = offer("dana@example.com", "dana-secret", "l4", "40") {
            runBlocking { app.applicationComponent.userRepositoryV2.deleteAddress("u4", "a2") }
        }
        val form = waitFor("the offer opened no checkout address page") { (activity.getVisibleFragment() as? CheckoutAddressFragment)?.view }
        assertTrue(visibleTexts(form).containsAll(listOf("United States")))
        fillAddress(activity, form, R.id.street_edit_text)
        shownText(activity.window.decorView, "Done")!!.performClick()
        val alert = waitFor("an empty street was taken") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.takeIf { shownText(it, "Please enter your address line 1") != null } }
        shownText(alert, "OK")!!.performClick()
        waitFor("OK leaves the alert up") { ShadowDialog.getLatestDialog().takeIf { !it.isShowing } }
        form.findViewById<EditText>(R.id.street_edit_text).setText("5 Congress Ave")
        shownText(activity.window.decorView, "Done")!!.performClick()
        val summary = waitFor("the address posted opened no checkout summary") { (activity.getVisibleFragment() as? FullScreenCheckoutFragment)?.view?.let { shownText(it, "5 Congress Ave") } }
        assertTrue(visibleTexts(summary.rootView).containsAll(listOf("Austin, TX, 73301", "$40.00", "Continue to payment")))
    }
}
