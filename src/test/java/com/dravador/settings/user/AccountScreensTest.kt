/*
 * The account screens, each opened the way the app opens a page (in PMContainerActivity) over
 * PMApplication's graph and the backend stand-in, signed in as a seed user where the job needs
 * one: the settings hub, account info, do-not-sell, identity verification (whose capture stand-in
 * captures nothing), the domain picker, the upgrade prompt and the style
 * tags picker; a phone number verified by the code the server texts; a new user's on-ramp (sizes,
 * brands, friends); a web page and the native action sheet its command asks for; and a page's
 * info dialog, the shared dialog shell; the message editor that a share to a linked Twitter account opens.
 */
package com.dravador.settings.user

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.PMApplication
import com.dravador.application.PMApplicationSession
import com.dravador.info.InfoDialog
import com.dravador.info.InfoMode
import com.dravador.models.signup.UserSignupInfo
import com.dravador.listing.editor.tags.style.StyleTagsFragment
import com.dravador.optout.DoNotSellSettingsFragment
import com.dravador.phone.verify.VerifyPhoneFragment
import com.dravador.phone.update.UpdatePhoneFragment
import com.dravador.phone.update.UpdatePhoneMode
import com.dravador.stubs.server.StubServer
import com.dravador.ui.MainActivity
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.fragments.AccountInfoFragment
import com.dravador.ui.fragments.DomainPickerFragment
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.social.share.settings.ShareSettingFragment
import com.dravador.ui.fragments.signup.GenderFilter
import com.dravador.ui.fragments.SizeSelectionFormFragment
import com.dravador.ui.fragments.SizeTabsContainerFragment
import com.dravador.ui.customviews.PMEditTextClear
import com.dravador.ui.fragments.upgrade.UpgradeAppFragment
import com.dravador.ui.fragments.webcommandactionsheet.WebCommandActionSheetFragment
import com.dravador.ui.fragments.webcommandactionsheet.WebCommandActionSheetViewModel
import com.dravador.utils.IdentityVerificationFlowFragment
import com.dravador.utils.IdentityVerificationIntroFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.chip.Chip
import com.lanlazo.misnap.misnapworkflow_UX2.MiSnapWorkflowActivity_UX2
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = PMApplication::class)
class AccountScreensTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("dravador.env.server", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("dravador.env.server")
            server.stop()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as PMApplication

    /** Signs in as a seed user (Ava unless told) through the app's user repository and keeps the session. */
    private fun signIn(email: String = "ava@example.com", password: String = "ava-secret") {
        val user = runBlocking {
            app.applicationShadowComponent.userRepository
                .loginAndGetUserInfo(email, password, null, emptyMap(), "US", null)
        }
        PMApplicationSession.GetPMSession().saveSession(user)
    }

    /** Gives the app a validated network (the v2 user service's calls check for one first). */
    private fun reportOnline() {
        shadowOf(Looper.getMainLooper()).idle()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val network = connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    }

    private fun open(page: Class<*>, arguments: Bundle? = null): PMContainerActivity =
        Robolectric.buildActivity(PMContainerActivity::class.java, PMContainerActivity.newIntent(app, page, arguments, null))
            .setup().get()

    /**
     * Runs posted and delayed work until probe gives a value (network calls run on other threads),
     * at most 5 s.
     */
    private fun <T : Any> waitFor(what: String, state: () -> Any? = { null }, probe: () -> T?): T {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            probe()?.let { return it }
            Thread.sleep(100)
        }
        fail("Timed out waiting for $what" + (state()?.let { " ($it)" } ?: ""))
        throw AssertionError()
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The activity's window and the windows of the dialogs it shows. */
    private fun windows(activity: PMContainerActivity): List<View> =
        listOf(activity.window.decorView) + activity.supportFragmentManager.fragments
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    private fun shown(activity: PMContainerActivity, text: String): TextView? =
        windows(activity).flatMap(::views).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /** Taps the row that shows the text: the view itself or the nearest clickable view around it. */
    private fun tap(activity: PMContainerActivity, text: String) {
        var view: View = waitFor("\"$text\"") { shown(activity, text) }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun settingsHubOpensTheScreenOfARow() {
        signIn()
        val activity = open(UserSettingsFragment::class.java)
        // Outside release environments the hub's first row opens the developer tools.
        tap(activity, app.getString(com.dravador.resources.R.string.developer_tests))
        waitFor("the developer tools' buttons") { shown(activity, "Test feed") }
    }

    // Job 63: Cora (whom no other test here signs in) changes her email; account info shows it, reopened too.
    @Test
    fun accountInfoSavesANewEmailAndShowsItReopened() {
        signIn("cora@example.com", "cora-secret")
        reportOnline()
        val activity = open(AccountInfoFragment::class.java)
        // Each field says what it holds, the phone too while it is empty.
        waitFor("the phone's label") { shown(activity, app.getString(com.dravador.app.R.string.phone_number)) }
        tap(activity, "cora@example.com")
        waitFor("the new email's field") { views(activity.window.decorView).firstOrNull { it.isShown && it.id == com.dravador.app.R.id.myNewEmail } as? PMEditTextClear }
            .setText("cora.v.shop@mailbox.test")
        tap(activity, app.getString(com.dravador.resources.R.string.confirm))
        waitFor("the saved email") { shown(activity, "cora.v.shop@mailbox.test") }
        val reopened = open(AccountInfoFragment::class.java)
        waitFor("the saved email, reopened") { shown(reopened, "cora.v.shop@mailbox.test") }
    }

    @Test
    fun phoneNumberChangesWithTheCodeTheServerTexted() {
        signIn()
        reportOnline()
        // The edit-phone screen as the account screen opens it: the user types a new number and
        // taps Next; the server texts a code to it and the code screen opens on it.
        val activity = open(UpdatePhoneFragment::class.java, bundleOf("MODE" to UpdatePhoneMode.Edit("+12015550100")))
        waitFor("the new number's field") { activity.findViewById<EditText>(com.dravador.app.R.id.edit_phone_edit_text)?.takeIf { it.isShown } }
            .setText("2015550123")
        tap(activity, app.getString(com.dravador.resources.R.string.next_caps))
        val verify = waitFor("the code screen") { activity.getVisibleFragment() as? VerifyPhoneFragment }
        // It says where the code went: the number typed.
        val sentTo = app.getString(com.dravador.resources.R.string.please_enter_the_code_sent_to_phone)
        waitFor("the code screen names no number") {
            windows(activity).flatMap(::views).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.startsWith(sentTo) && it.text.filter(Char::isDigit).endsWith("2015550123") }
        }
        waitFor("the code field carries no label") {
            activity.findViewById<EditText>(com.dravador.app.R.id.verification_code_edit_text)?.takeIf { it.isShown && it.hint?.toString() == "Verification code" }
        }
        // A wrong code is refused with the server's word.
        activity.findViewById<EditText>(com.dravador.app.R.id.verification_code_edit_text).apply { setText("000000") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor("the wrong code's message") {
            (listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView) + windows(activity)).flatMap(::views)
                .filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == "That code is not right." }
        }
        // The user lets the app read the text the server sent (the SMS user consent's answer).
        val sms = waitFor("the code's text message") { server.lastSms("+12015550123") }
        verify.onActivityResult(248, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms))
        // Account info shows the new number.
        val info = open(AccountInfoFragment::class.java)
        waitFor("the account's new phone number") { shown(info, "+12015550123") }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun newUserRunsTheOnRampFromSizesThroughBrandsToFriends() {
        reportOnline()
        val user = runBlocking {
            app.applicationShadowComponent.userRepository.createNewUser(
                mapOf("home_domain" to "us"),
                UserSignupInfo("nia_new", "Nia", "Lane", "nia@example.com", "female", null, null, "us", null, "nia-secret", null, null, null, null, null),
                null, null, null,
            )
        }
        PMApplicationSession.GetPMSession().saveSession(user)
        waitFor("the new user's session") { PMApplicationSession.GetPMSession().userId?.takeIf { it != "u1" } }
        // The on-ramp that sign-up opens: sizes and zip, then suggested brands, then friends.
        val activity = open(SizeSelectionFormFragment::class.java, bundleOf("GENDER" to GenderFilter.FEMALE))
        waitFor("the zip field") { views(activity.window.decorView).firstOrNull { it.id == com.dravador.app.R.id.myZip } as? PMEditTextClear }.setText("94107")
        var field: View = waitFor("the dress size field") { views(activity.window.decorView).firstOrNull { it.isShown && it is TextView && it.hint?.toString() == "Dress size" } }
        while (!field.isClickable) field = field.parent as View
        field.performClick()
        // The size picker lists the sizes; the user picks L, which the field then shows.
        val picker = { activity.supportFragmentManager.fragments.filterIsInstance<SizeTabsContainerFragment>().firstOrNull()?.view }
        val row = waitFor("the size picker") { picker()?.let(::views)?.firstOrNull { it is TextView && it.text.toString() == "L" } }
        var item: View = row
        while (item.parent !is AdapterView<*>) item = item.parent as View
        (item.parent as AdapterView<*>).let { it.performItemClick(item, it.getPositionForView(item), 0) }
        waitFor("the picked size is not shown") { shown(activity, "L") }
        tap(activity, "NEXT")
        // Each suggested brand shows as its logo, named for the user; a tap follows it.
        var logo: View = waitFor("the suggested brands") { views(activity.window.decorView).firstOrNull { it.isShown && it.contentDescription == "Laura Ashley" } }
        while (!logo.isClickable) logo = logo.parent as View
        logo.performClick()
        waitFor("the brand followed") { server.user("nia_new").getAsJsonArray("followed_brands")?.takeIf { it.size() == 1 } }
        tap(activity, "Next")
        waitFor("the friends panels") { shown(activity, "Ambassadors") }
        tap(activity, "Done")
        waitFor("the on-ramp to end") { activity.isFinishing.takeIf { it } }
        val stored = server.user("nia_new")
        assertEquals("L", stored.getAsJsonObject("profile_v2").get("dress_size").asString)
        assertEquals("94107", stored.getAsJsonObject("profile_v2").get("zip").asString)
        assertEquals("Laura Ashley", stored.getAsJsonArray("followed_brands").single().asString)
    }

    @Test
    fun doNotSellSwitchStoresTheOptOut() {
        signIn()
        val session = PMApplicationSession.GetPMSession()
        assertEquals(false, session.userDoNotSellFlag)
        val activity = open(DoNotSellSettingsFragment::class.java)
        val switch = views(activity.window.decorView).filterIsInstance<CompoundButton>().single()
        // The switch says what it does (the page's title says it too).
        assertTrue(switch.isShown)
        assertEquals(app.getString(com.dravador.resources.R.string.do_not_sell_my_info), switch.text.toString())
        switch.performClick()
        waitFor("the opt-out to be stored", { "switch on: ${switch.isChecked}, shown: " + windows(activity).flatMap(::views).filterIsInstance<TextView>().filter { it.isShown }.map { it.text } }) {
            session.userDoNotSellFlag.takeIf { it }
        }
        val reopened = open(DoNotSellSettingsFragment::class.java)
        waitFor("the switch on, reopened") { views(reopened.window.decorView).filterIsInstance<CompoundButton>().singleOrNull()?.takeIf { it.isShown && it.isChecked } }
    }

    @Test
    fun identityVerificationStaysOnItsStepWhenTheCaptureStandInCapturesNothing() {
        // The intro offers the two documents by name; the user picks the passport.
        val activity = open(IdentityVerificationIntroFragment::class.java)
        tap(activity, app.getString(com.dravador.resources.R.string.passport))
        waitFor("the passport step") { activity.getVisibleFragment() as? IdentityVerificationFlowFragment }
        val scan = app.getString(com.dravador.resources.R.string.scan_your_passport)
        tap(activity, scan)
        val capture = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MiSnapWorkflowActivity_UX2::class.java.name, capture.component!!.className)
        assertEquals("PASSPORT", JSONObject(capture.getStringExtra("misnap.lanlazo.com.JobSettings")!!).getString("MiSnapDocumentType"))

        val standIn = shadowOf(Robolectric.buildActivity(MiSnapWorkflowActivity_UX2::class.java, capture).create().get())
        assertEquals(Activity.RESULT_CANCELED, standIn.resultCode)
        shadowOf(activity).receiveResult(capture, standIn.resultCode, standIn.resultIntent)
        waitFor("the passport step") { shown(activity, scan) }
    }

    @Test
    fun domainPickerListsTheDomainsAndClosesOnAPick() {
        val activity = open(DomainPickerFragment::class.java, bundleOf(DomainPickerFragment.ARGUMENT_SELECTED_DOMAIN_CODE to "ca"))
        waitFor("Canada") { shown(activity, "Canada") }
        tap(activity, "United States")
        waitFor("the picker to close") {
            true.takeIf { activity.isFinishing || activity.supportFragmentManager.fragments.none { it is DomainPickerFragment } }
        }
    }

    @Test
    fun upgradePromptSendsTheUserToTheStore() {
        val activity = open(UpgradeAppFragment::class.java, bundleOf("MODE" to UpgradeAppFragment.Mode.POSH_SHOWS))
        val message = app.getString(com.dravador.resources.R.string.update_required_posh_shows)
        waitFor("the upgrade message") { shown(activity, message) }
        val button = views(activity.window.decorView).first { it.id == com.dravador.app.R.id.update_app_update_button }
        button.performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!, store.dataString!!.contains(app.packageName))
    }

    @Test
    fun styleTagsSuggestTheServersTagsAndAddThePickedOne() {
        val activity = open(StyleTagsFragment::class.java)
        waitFor("the top tags") { shown(activity, "preppy") }
        val field = views(activity.window.decorView).first { it.id == com.dravador.app.R.id.tag_create } as EditText
        field.setText("street")
        tap(activity, "streetwear")
        waitFor("the picked tag's chip") { views(activity.window.decorView).filterIsInstance<Chip>().singleOrNull { it.text == "streetwear" } }
        assertEquals("", field.text.toString())
    }

    @Test
    fun infoDialogShowsOverThePageAndClosesOnDone() {
        val activity = open(UpgradeAppFragment::class.java, Bundle())
        val dialog = activity.launchAsDialog(bundleOf("MODE" to InfoMode.ITEM_SKU), InfoDialog::class.java, null, null, 0)!!
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.showsDialog && dialog.dialog!!.isShowing)
        val title = dialog.requireView().findViewById<TextView>(com.dravador.app.R.id.title)
        assertTrue(title.isShown)
        assertEquals(app.getString(com.dravador.resources.R.string.item_sku), title.text.toString())
        dialog.requireView().findViewById<View>(com.dravador.app.R.id.done).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is InfoDialog })
    }

    @Test
    fun webPageCommandShowsTheActionSheetAndGetsThePickBack() {
        val url = app.applicationShadowComponent.environment.baseUrls.web + "/mapp/faqs"
        val activity = open(MappPageFragment::class.java, bundleOf(MappPageFragment.KEY_URL to url))
        val web = views(activity.window.decorView).filterIsInstance<WebView>().single()
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        // The page posts its command through the bridge, as its script does.
        val bridge = shadowOf(web).getJavascriptInterface(MappPageFragment.BRIDGE_NAME)
        val sheet = JSONObject().put("title", "Order").put(
            "sections", org.json.JSONArray().put(JSONObject().put("rows", org.json.JSONArray()
                .put(JSONObject().put("title", "Report"))
                .put(JSONObject().put("title", "Share"))))
        )
        val command = JSONObject().put("name", "showActionSheet").put(
            "parameters", JSONObject().put("action_sheet_json", sheet.toString()).put("callbackMethod", "onPick")
        )
        bridge.javaClass.getMethod("postCommand", String::class.java).apply { isAccessible = true }.invoke(bridge, command.toString())
        val actionSheet = waitFor("the action sheet") {
            activity.supportFragmentManager.fragments.filterIsInstance<WebCommandActionSheetFragment>().firstOrNull { it.view != null }
        }
        // The second row of the sheet's only section is picked.
        ViewModelProvider(actionSheet)[WebCommandActionSheetViewModel::class.java].itemClicked(2)
        waitFor("the page's callback") { shadowOf(web).lastEvaluatedJavascript?.takeIf { it == "onPick(0,1)" } }
    }

    // Job 76: the sharing settings load the linked Twitter account; a listing shared to Twitter opens the message
    // editor on the server's message, and Done shares the edited one.
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen, where the share page's list reaches Twitter
    fun twitterShareOpensTheMessageEditorAndSharesTheEditedMessage() {
        signIn()
        val me = PMApplicationSession.GetPMSession().userId
        runBlocking { app.applicationShadowComponent.externalRepositoryV2.twitterLink(me, "token", "secret", "tw", "tw-ava") }
        val settings = open(ShareSettingFragment::class.java)
        waitFor("the linked account") { shown(settings, "ava_closet") }
        // The listing's share link, as the listing page's share button opens it.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("dravador://listing/l4/share"), app, MainActivity::class.java)).setup().get()
        fun shownText(text: String) = views(main.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
        var twitter: View = waitFor("the share page's Twitter") { shownText("Twitter") }
        while (!twitter.isClickable) twitter = twitter.parent as View
        twitter.performClick()
        val field = waitFor("the message editor") {
            views(main.window.decorView).filterIsInstance<EditText>().firstOrNull { it.isShown && it.text.startsWith("Check out Floral midi dress on Dravador") }
        }
        field.setText("Loving this dress for spring")
        waitFor("the editor's Done") { shownText("Done") }.performClick()
        waitFor("the shared message") {
            server.user("ava_closet")!!.getAsJsonArray("external_shares")?.lastOrNull()?.asJsonObject
                ?.takeIf { it.get("message").asString == "Loving this dress for spring" && it.get("target").asString == "l4" }
        }
    }
}
