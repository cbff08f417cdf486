/*
 * The listing jobs (quick actions, likes, comments, recently viewed, moderation, create, drafts,
 * price help) and the seller's pages (closet, share to followers, shipping discounts,
 * closet insights, shoppers, milestones, my size, closet QR code) run through the app's own graph (PMApplication's
 * components, view models, repositories and Retrofit services) against the backend stand-in
 * (stubs/server), signed in as a seed user.
 */
package com.dravador.listing

import org.robolectric.shadows.ShadowDialog
import android.widget.EditText
import com.dravador.comment.CommentFragment
import com.dravador.listing.editor.v2.ui.ListingEditorFragment
import com.dravador.ui.MainActivity
import com.dravador.ui.MainActivityStartTest.Companion.tapText
import com.dravador.ui.MainActivityStartTest.Companion.waitFor
import com.dravador.ui.fragments.feed.FeedFragmentV2
import com.dravador.utils.ListingLongPressActionPopupHelper
import android.net.Uri
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.dravador.listing.editor.video.models.ListingVideoServerStatus
import java.time.Duration
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import android.widget.ListView
import android.content.Intent
import com.dravador.my.qrcode.MyQrCodeFragment
import com.dravador.notifications.PMNotificationManager
import com.dravador.my.qrcode.QrCodeAnalyzer
import com.dravador.my.qrcode.QrCodeScannerFragment
import java.net.URL
import javax.imageio.ImageIO
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravador.application.PMApplicationSession
import com.dravador.db.DbApi
import com.dravador.ui.fragments.MySizeContainerFragment
import com.dravador.ui.fragments.MySizeItemFragment
import com.dravador.ui.fragments.MySizePickerFragment
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.dravador.ui.fragments.profile.edit.EditProfileFormFragment
import com.dravador.ui.fragments.sellsimilar.SellSimilarConfirmationViewModel
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.dravador.ui.PMContainerActivity
import androidx.lifecycle.SavedStateHandle
import com.dravador.application.PMApplication
import com.dravador.application.di.FragmentComponent
import com.dravador.application.di.FragmentComponentImpl
import com.dravador.application.di.FragmentModule
import com.dravador.comment.CommentMode
import com.dravador.comment.CommentUiModel
import com.dravador.comment.CommentViewModel
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.listing.details.ListingDetailViewModelFactory
import com.dravador.listing.details.ListingDetailUiModel
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.size.chart.SizeChartFragment
import com.dravador.size.chart.SizeChartViewModel
import com.dravador.size.chart.model.ChartViewDataModel
import com.dravador.listing.details.ListingDetailsViewModel
import com.dravador.listing.details.ListingInteraction
import com.dravador.listing.editor.v2.ui.usecase.discount.ShippingDiscountStates
import com.dravador.listing.editor.v2.ui.usecase.discount.ShippingDiscountUseCase
import com.dravador.models.listing.Id
import com.dravador.ui.fragments.bulkactions.PostBulkActionInfo
import com.dravador.ui.fragments.bulkactions.ShareToFollowersDataSource
import com.dravador.ui.fragments.closetmetrics.BrandXAxisRenderer
import com.dravador.ui.fragments.closetmetrics.PMPieChart
import com.dravador.ui.fragments.closetmetrics.datasources.InventoryStatsDataSource
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.roundToInt
import com.dravador.ui.fragments.closetmetrics.models.InventoryStatsWrapper
import com.dravador.core.string.StringOnly
import kotlinx.coroutines.flow.flowOf
import com.dravador.listing.summary.datasource.MyDraftsListingSummaryDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withTimeoutOrNull
import com.dravador.listing.editor.v2.action.handlers.CreateVideoHandler
import com.dravador.listing.editor.v2.models.Action
import com.dravador.listing.editor.v2.models.ListingEditorState
import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.listing.editor.v2.ui.ListingEditorUiEvent
import com.dravador.listing.editor.v2.ui.form.ListingFormModel
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.listing.editor.v2.ui.usecase.ActionEventMapper
import com.dravador.models.domains.Money
import com.dravador.models.domains.getDomain
import com.dravador.models.i18n.Currency
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.catalog.Catalog
import com.dravador.models.listing.catalog.Category
import com.dravador.models.listing.catalog.Department
import com.dravador.models.payload.search.FiltersPayload
import com.dravador.models.payload.search.SearchPayload
import com.dravador.models.payload.search.SizeFilterPayload
import com.dravador.stubs.server.StubServer
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.getTrackingCountryCode
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import jp.co.cyberagent.android.gpuimage.GPUImageView
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = PMApplication::class)
class ListingJobsTest {

    private val app: PMApplication get() = PMApplication.getApplicationObject()

    /** Signs in as a seed user through the app's user repository and keeps the session, as the login screen does. */
    private fun signIn(handle: String, password: String): String {
        val user = runBlocking { app.applicationComponent.userRepository.loginAndGetUserInfo(handle, password, null, emptyMap(), app.getTrackingCountryCode(), null) }
        app.applicationComponent.session.saveSession(user)
        // the stored session reaches its readers asynchronously (until then they see the previous user)
        return await { app.applicationComponent.session.userId?.takeIf { it == user.user.id } }
    }

    /** Runs posted main-thread work while waiting up to fifteen seconds for a value. */
    private fun <T> await(block: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }

    /** The dependencies a screen of a PMActivity gets (the fragment component of PMFragment). */
    private fun fragmentComponent(): FragmentComponent {
        val activity = Robolectric.buildActivity(PMActivity::class.java).create().get()
        return FragmentComponentImpl(FragmentModule(PMFragment(), activity.activityComponent), activity.activityComponent)
    }

    private fun detailsViewModel(component: FragmentComponent, mode: ListingDetailsFragment.ListingMode): ListingDetailsViewModel {
        val session = component.session
        return ListingDetailViewModelFactory(component, mode, component.domainListCacheHelper.getOrDefaultDomain(session.homeDomain), session.localMarket)
            .create(ListingDetailsViewModel::class.java)
    }

    /** The next event of type T that a view model offers, running its main-thread work meanwhile. */
    private inline fun <reified T : UiEvent> BaseViewModel.awaitEvent(): T = await {
        runBlocking { withTimeoutOrNull(50) { uiEvents.first { it is T } } } as T?
    }

    private fun search(query: String) = runBlocking {
        val filters = FiltersPayload(priceAmountRangePayload = null, shippingDiscountType = null, inventoryStatus = null, sizePayload = SizeFilterPayload(null, null))
        app.applicationComponent.searchRepository.getSearchResults(
            summarize = true, searchString = SearchPayload(filters, query, null, null),
            searchTrigger = "srch", keywordSource = null, nextPageValue = null, saveSearch = false
        )
    }

    // Job 19: the listing screen, opened on another seller's listing, shows it with the buy and
    // offer buttons, its brand (Laura Ashley) beside its size, and the seller's section with the
    // seller's handle and listings count; the listing's one photo (the stand-in's seed picture for
    // l4, solid F48FB1) is drawn once.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h1400dp")
    fun listingScreenShowsTheListing() {
        signIn("ava_closet", "ava-secret")
        reportOnline()
        val (activity, viewModel) = openListing("l4")
        val data = await { viewModel.listingDetailsUiData.value }
        assertTrue(data.bottomBar.showBuyNow && data.bottomBar.showMakeOffer)
        val texts = await { shownTexts(activity.window.decorView).takeIf { t -> t.any { "Floral midi dress" in it } && "Buy now" in t && "@cora_vintage" in t } }
        val screen = activity.window.decorView
        fun photoRows() = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
            .let { drawn -> (0 until drawn.height).count { y -> drawn.getPixel(drawn.width / 2, y) == 0xFFF48FB1.toInt() } }
        await { photoRows().takeIf { it > 0 } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // one square photo the page's width, not a second one below it
        assertTrue("photo rows: ${photoRows()}", photoRows() in 1..screen.width)
        assertTrue(texts.toString(), texts.any { it.startsWith("$") } && "Laura Ashley" in texts && "About the seller" in texts && "Listings" in texts)
    }

    /** The texts on screen under the view: shown, of some size and not clipped away. */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown || view.width == 0 || view.height == 0 || !view.getGlobalVisibleRect(android.graphics.Rect()) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the listing screen in a container activity, as the app's launcher does. */
    private fun openListing(id: String): Pair<PMContainerActivity, ListingDetailsViewModel> {
        val intent = PMContainerActivity.newIntent(app, ListingDetailsFragment::class.java, bundleOf("ID" to id), null)
        val activity = Robolectric.buildActivity(PMContainerActivity::class.java, intent).setup().get()
        val page = await { activity.supportFragmentManager.fragments.filterIsInstance<ListingDetailsFragment>().firstOrNull() }
        return activity to ViewModelProvider(page)[ListingDetailsViewModel::class.java]
    }

    // Job 23: once the catalog is stored, the listing screen of a dress offers its size chart,
    // which opens on the chart the catalog gives the listing's category.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun sizeChartOfTheCategoryOpensFromListingScreen() {
        signIn("ava_closet", "ava-secret")
        storeCatalog()
        val (activity, _) = openListing("l4")
        // the user taps the link of the listing's "Size chart" row
        val link = await { findShownText(activity.window.decorView, "Size chart") as TextView? }
        (link.text as android.text.Spanned).getSpans(0, link.text.length, android.text.style.ClickableSpan::class.java).single().onClick(link)
        val chart = await { activity.supportFragmentManager.fragments.filterIsInstance<SizeChartFragment>().firstOrNull() }
        val rows = await { ViewModelProvider(chart)[SizeChartViewModel::class.java].sizeChartData.value }
        assertEquals(listOf("US", "Bust", "Waist", "Hips"), (rows[1] as ChartViewDataModel.RowData).data)
        assertEquals(7, rows.size)
        // the chart's rows show on screen, each size beside its measures
        val size = (rows[2] as ChartViewDataModel.RowData).data[0]
        await { shownTexts(activity.window.decorView).takeIf { t -> "Bust" in t && size in t } }
    }

    // Job 25: on another seller's listing, the tool bar's menu offers to report it; the report
    // sheet lists the reasons, and the reason picked is sent: the page says Reported.
    @Test
    fun listingMenuOffersReportWithItsReasons() {
        signIn("ben_threads", "ben-secret")
        val (activity, viewModel) = openListing("l4")
        await { viewModel.listingDetailsUiData.value }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ListingDetailsFragment>().first()
        tapText(page.toolbar!!.customView!!, "More")
        val popup = await { ListingDetailsFragment::class.java.getDeclaredField("popupWindow").apply { isAccessible = true }.get(page) as android.widget.PopupWindow? }
        val report = popup.contentView.findViewById<TextView>(com.dravador.app.R.id.reportListingButton)
        await { shownTexts(popup.contentView).takeIf { "Report listing" in it } }
        report.performClick()
        val sheet = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        await { shownTexts(sheet.window!!.decorView).takeIf { "Replica" in it } }
        sheet.findViewById<View>(com.dravador.app.R.id.designerReplicaButton).performClick()
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::shownTexts)?.takeIf { "Reported" in it } }
    }

    /** Stores the stand-in's catalog in the app's catalog tables, as a newer catalog in the user's state summary does. */
    private fun storeCatalog() {
        app.applicationComponent.catalogUpdater.resetAndUpdateDb()
        await { runBlocking { app.applicationComponent.categoriesRepository.getAllCategoriesCount() }.takeIf { it > 0 } }
    }

    // Jobs 26 and 27: a new listing from the Sell tab. No camera here: the capture page's gallery gives the photo, cropped
    // (Next) and kept as it is (NEXT). On the form, Category (Men, Shirts, Done), Size (M), Quantity (One) and the
    // condition (NWT, then Not new with tags) show what was picked; with a title, a description and prices, NEXT and
    // List publish it, and the seller's closet shows it; its page names its category (one of the seed's catalog that
    // no stored listing has), not the category's id.
    @Test
    @Config(qualifiers = "w411dp-h1400dp", shadows = [BlankGlCapture::class], instrumentedPackages = ["jp.co.cyberagent.android.gpuimage"])
    fun newListingFromTheSellTabShowsInTheCloset() {
        val main = com.dravador.ui.MainActivityStartTest.signedInMain(Intent(app, MainActivity::class.java))
        reportOnline()
        // a phone reports OpenGL ES 2.0, which the photo editor's view needs
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java)).setDeviceConfigurationInfo(android.content.pm.ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES)
        main.findViewById<View>(com.dravador.app.R.id.sellTab).performClick()
        val started = await { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == PMContainerActivity::class.java.name } }
        val editor = Robolectric.buildActivity(PMContainerActivity::class.java, started).setup().get()
        val screen = editor.window.decorView
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(android.R.id.button1).performClick()
        editor.findViewById<View>(com.dravador.app.R.id.gallery).performClick()
        val picker = await { shadowOf(editor).nextStartedActivityForResult }.intent
        val photo = File(app.cacheDir, "dress.jpg").apply { outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2E6DB0.toInt()) }.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        shadowOf(editor).receiveResult(picker, android.app.Activity.RESULT_OK, Intent().setData(androidx.core.content.FileProvider.getUriForFile(app, "com.dravador.app.fileprovider", photo)))
        await { shownTexts(screen).takeIf { "Crop photo" in it } }
        tapText(screen, "Next")
        await { shownTexts(screen).takeIf { "Original" in it } }
        tapText(screen, "NEXT")
        await { shownTexts(screen).takeIf { "Cover shot" in it } }
        editor.findViewById<EditText>(com.dravador.app.R.id.title_edit_text).setText("Linen overshirt")
        editor.findViewById<View>(com.dravador.app.R.id.description_body).performClick()
        await { editor.findViewById<EditText>(com.dravador.app.R.id.description_editor) }.setText("Midi length, tie waist")
        tapText(screen, "Done")
        // a tap on a field that takes no typing focuses it, which opens its picker
        await { editor.findViewById<View>(com.dravador.app.R.id.catalog_edit_text) }.requestFocus()
        listOf("Men", "Shirts", "Done").forEach { tapText(screen, it) }
        await { editor.findViewById<View>(com.dravador.app.R.id.size_edit_text) }.requestFocus()
        tapItem(await { editor.findViewById<ListView>(com.dravador.app.R.id.sizes_list_view)?.takeIf { "M" in shownTexts(it) } }, "M")
        await { editor.findViewById<View>(com.dravador.app.R.id.quantity_edit_text) }.requestFocus()
        tapItem(await { editor.findViewById<ListView>(com.dravador.app.R.id.itemListView)?.takeIf { "One" in shownTexts(it) } }, "One")
        // Condition: NWT, then Not new with tags; the form's "New with tags?" reads each pick
        for ((row, answer) in listOf("NWT" to "Yes", "Not new with tags" to "No")) {
            await { editor.findViewById<View>(com.dravador.app.R.id.condition_edit_text) }.requestFocus()
            tapText(screen, row)
            await { shownTexts(screen).takeIf { "Men / Shirts" in it && answer in it } }
        }
        await { editor.findViewById<EditText>(com.dravador.app.R.id.original_price_edit_text) }.setText("120")
        editor.findViewById<EditText>(com.dravador.app.R.id.listing_price_edit_text).setText("48")
        await { shownTexts(screen).takeIf { listOf("Men / Shirts", "M", "One", "$38.40").all { t -> t in it } } }
        listOf("NEXT", "List").forEach { tapText(screen, it) }
        await { editor.isFinishing.takeIf { it } }
        val closet = Robolectric.buildActivity(MainActivity::class.java, link("dravador://closet/ava_closet")).setup().get()
        await { shownTexts(closet.window.decorView).takeIf { "Linen overshirt" in it && "Size: M" in it } }
        // its picture opens its page
        (findShownText(closet.window.decorView, "Linen overshirt")!!.parent.parent as View).findViewById<View>(com.dravador.app.R.id.covershotView).performClick()
        await { shownTexts(closet.window.decorView).takeIf { "Shirts" in it && "men_shirts" !in it } }
    }

    /** Taps the row of the list that shows the text, as a tap on a list's row does. */
    private fun tapItem(list: ListView, text: String) {
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { text in shownTexts(it) }
        list.performItemClick(row, list.getPositionForView(row), 0)
    }

    /** No GL here: the photo editor's capture gives its frame at once, blank (for the Original filter the app keeps the cropped photo). */
    @Implements(GPUImageView::class)
    class BlankGlCapture : org.robolectric.shadows.ShadowViewGroup() {
        @Implementation
        fun capture(): Bitmap = Bitmap.createBitmap(maxOf(1, realView.width), maxOf(1, realView.height), Bitmap.Config.ARGB_8888)
    }

    /**
     * Gives this test's application a WorkManager of its own that runs work at once (the
     * process-wide one would outlive the application it was made for).
     */
    private fun useWorkManager() {
        // WorkManager runs work only in the app's default process
        ShadowApplication.setProcessName(app.packageName)
        val configuration = Configuration.Builder().setExecutor { it.run() }.setDefaultProcessName(app.packageName)
            .setWorkerFactory(app.applicationComponent.customWorkerFactory).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
    }

    // Job 33: "list similar" on another seller's listing copies it into a new draft of the user's,
    // which the editor opens.
    @Test
    fun sellSimilarCopiesTheListingIntoADraft() {
        val userId = signIn("ava_closet", "ava-secret")
        val viewModel = SellSimilarConfirmationViewModel(app.applicationComponent.listingRepositoryV2, userId, "l4")
        viewModel.onListNowClicked()
        val launch = viewModel.awaitEvent<SellSimilarConfirmationViewModel.SellSimilarConfirmationEvent.LaunchListingEditor>()
        val draft = (launch.mode as ListingEditor.Mode.Skeleton.ListSimilar).listing
        assertEquals("Floral midi dress", draft.title)
        val drafts = runBlocking { MyDraftsListingSummaryDataSource(app.applicationComponent.userRepository, true).loadInitial(null, true) }
        assertTrue(drafts.data.any { it.idAsString == draft.id })
    }

    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri), app, MainActivity::class.java)

    /** Ava, online, opens the relist link of her sold linen shirt; the editor it starts, once its form shows the copy. */
    private fun openRelistEditor(): PMContainerActivity {
        signIn("ava_closet", "ava-secret")
        reportOnline()
        val main = Robolectric.buildActivity(MainActivity::class.java, link("dravador://action/relist?id=l7")).setup().get()
        val started = await { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == PMContainerActivity::class.java.name } }
        val editor = Robolectric.buildActivity(PMContainerActivity::class.java, started).setup().get()
        await { shownTexts(editor.window.decorView).takeIf { "Women / Tops" in it } }
        return editor
    }

    // Job 33: the relist link of a sold listing opens the editor on its copy, with its title,
    // category, size and prices on the form.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun relistLinkOpensTheEditorOnTheCopy() {
        val editor = openRelistEditor()
        val texts = await { shownTexts(editor.window.decorView).takeIf { "Women / Tops" in it } }
        assertTrue(texts.toString(), listOf("Striped linen shirt", "S", "60", "25").all { it in texts })
    }

    // Job 77: on the editor of a relisted copy, Style tags opens its page, where "bo" typed in the
    // field suggests boho; the tapped suggestion and Done show it on the form's Style tags field.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun styleTagPickedFromSuggestionsShowsOnTheForm() {
        val editor = openRelistEditor()
        val screen = editor.window.decorView
        editor.findViewById<View>(com.dravador.app.R.id.style_tags_edit_text).requestFocus()
        await { editor.findViewById<EditText>(com.dravador.app.R.id.tag_create)?.takeIf { it.isShown } }.setText("bo")
        tapText(screen, "boho")
        tapText(screen, "Done")
        await { shownTexts(screen).takeIf { t -> "Women / Tops" in t && t.any { "boho" in it } } }
    }

    // Job 76: on the editor of a relisted copy, price help opens the suggested-price page, whose
    // info link opens the help dialog with its title, explanation and button.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun suggestedPricePageOpensItsInfoDialog() {
        val editor = openRelistEditor()
        // The form scrolls to the price help, as a user does on a short screen.
        await { editor.findViewById<View>(com.dravador.app.R.id.price_suggester)?.also { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) }?.takeIf { "Price help" in shownTexts(it) } }.performClick()
        await { editor.findViewById<View>(com.dravador.app.R.id.similar_sold_listing_info)?.takeIf { it.isShown } }.performClick()
        val texts = await { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::shownTexts)?.takeIf { "Suggested price" in it } }
        assertTrue(texts.toString(), texts.any { it.startsWith("The suggested price comes from similar items") } && "Got it!" in texts)
    }

    // Job 26: a listing retitled on the editor's form and listed from its share page (List) is
    // published: the editor closes and the seller's closet shows it with its title and price.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun listedListingShowsInTheSellersCloset() {
        val editor = openRelistEditor()
        editor.findViewById<EditText>(com.dravador.app.R.id.title_edit_text).setText("Relisted linen shirt")
        (editor.getVisibleFragment() as PMFragment).toolbar!!.nextActionButton.performClick()
        val list = await { findShownText(editor.window.decorView, "List") }
        generateSequence(list) { it.parent as? View }.first { it.isClickable }.performClick()
        await { editor.isFinishing.takeIf { it } }
        val closet = Robolectric.buildActivity(MainActivity::class.java, link("dravador://closet/ava_closet")).setup().get()
        val texts = await { shownTexts(closet.window.decorView).takeIf { "Relisted linen shirt" in it } }
        // Her own closet's header offers Edit profile, not Follow.
        assertTrue(texts.toString(), "$25" in texts && "Edit profile" in texts && "Follow" !in texts)
    }

    private fun findShownText(view: View, text: String): View? = when {
        !view.isShown || view.width == 0 -> null
        view is TextView -> view.takeIf { it.text?.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findShownText(view.getChildAt(it), text) }
        else -> null
    }

    // Job 22: Post with no text shows that a comment is needed; Post on the comment page of a link
    // then sends the comment and closes the page, back to the feed below it, with the typed text
    // gone from the screen.
    @Test
    fun postedCommentClosesTheCommentPage() {
        signIn("cora_vintage", "cora-secret")
        val main = Robolectric.buildActivity(MainActivity::class.java, link("dravador://listing/l3/comment")).setup().get()
        val page = await { main.getVisibleFragment() as? CommentFragment }
        page.toolbar!!.nextActionButton.performClick()
        await { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::shownTexts)?.takeIf { "Add the comment you want to post" in it } }
        page.requireView().findViewById<EditText>(com.dravador.app.R.id.comment_text).setText("Is it itchy?")
        page.toolbar!!.nextActionButton.performClick()
        await { main.getVisibleFragment() as? FeedFragmentV2 }
        val texts = await { shownTexts(main.window.decorView).takeIf { "Feed" in it } }
        assertFalse(texts.toString(), "Is it itchy?" in texts)
    }

    // Job 35: the story typed on the edit-profile form and saved with Update is shown on the form
    // when it is opened again.
    @Test
    fun editProfileSavesTheStory() {
        signIn("cora_vintage", "cora-secret")
        reportOnline()
        fun openForm(): Pair<PMContainerActivity, EditProfileFormFragment> {
            val intent = PMContainerActivity.newIntent(app, EditProfileFormFragment::class.java, null, null)
            val activity = Robolectric.buildActivity(PMContainerActivity::class.java, intent).setup().get()
            return activity to await { activity.supportFragmentManager.fragments.filterIsInstance<EditProfileFormFragment>().firstOrNull()?.takeIf { it.view != null } }
        }
        val (form, page) = openForm()
        await { shownTexts(form.window.decorView).takeIf { "Cora" in it } }
        form.findViewById<EditText>(com.dravador.app.R.id.my_story_description_edit_text).setText("Vintage finds, shipped fast")
        page.toolbar!!.nextActionButton.performClick()
        await { form.isFinishing.takeIf { it } }
        val (again, _) = openForm()
        await { shownTexts(again.window.decorView).takeIf { "Vintage finds, shipped fast" in it } }
    }

    /** The system tells the app's connectivity callbacks of a validated internet network, as a device does once online. */
    private fun reportOnline() {
        shadowOf(Looper.getMainLooper()).idle()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val network = connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    }

    // Job 20: a long press on a feed tile opens its quick-actions sheet; Like there likes the
    // listing, and its tile on the feed then shows it liked.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun likeFromTheLongPressSheetShowsOnTheFeedTile() {
        signIn("ava_closet", "ava-secret")
        reportOnline()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the sweater's unit is the feed's second: header, image (row 4) and footer
        val feed = await { main.findViewById<androidx.recyclerview.widget.RecyclerView>(com.dravador.app.R.id.recyclerFeed)?.takeIf { "Wool crew sweater" in shownTexts(it) } }
        feed.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(com.dravador.app.R.id.coverShotViewBig_v2).performLongClick()
        val sheet = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "Like" in shownTexts(it.window!!.decorView) } }
        sheet.findViewById<View>(com.dravador.app.R.id.likeSection).performClick()
        // the sweater's footer row (5), scrolled onto the screen, shows it liked
        feed.scrollToPosition(5)
        await { feed.findViewHolderForAdapterPosition(5)?.itemView?.let(::shownTexts)?.takeIf { "Liked" in it } }
    }

    // Job 20: a long press on a listing opens its quick-actions sheet, which shows the listing's
    // title and its like, bundle and share actions.
    @Test
    fun longPressSheetShowsTheListingsActions() {
        signIn("ava_closet", "ava-secret")
        val (activity, _) = openListing("l4")
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ListingDetailsFragment>().first()
        val listing = runBlocking { app.applicationComponent.listingRepository.getListingDetails("l4", null) }.data
        ListingLongPressActionPopupHelper(page, listing).launchListingPopup()
        val sheet = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val texts = await { shownTexts(sheet.window!!.decorView).takeIf { t -> t.any { "Floral midi dress" in it } } }
        assertTrue(texts.toString(), "Share" in texts && texts.any { it == "Like" || it == "Unlike" })
    }

    // Job 21: a liked listing is shown on the user's likes page, with its title, price and
    // seller, and the tile's actions each with its word, not a bare square.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun likedListingIsOnMyLikes() {
        signIn("ava_closet", "ava-secret")
        runBlocking { app.applicationComponent.listingRepository.like("l4") }
        val intent = PMContainerActivity.newIntent(app, com.dravador.my.likes.MyLikesFragment::class.java, null, null)
        val page = Robolectric.buildActivity(PMContainerActivity::class.java, intent).setup().get()
        val texts = await { shownTexts(page.window.decorView).takeIf { "Floral midi dress" in it } }
        assertTrue(texts.toString(), listOf("\$52", "by cora_vintage", "Like", "Share", "Bundle").all { it in texts })
    }

    // Job 19: a like that the server refuses (the listing was deleted while its page stayed open)
    // leaves the page up, and the listing shows unliked again.
    @Test
    fun refusedLikeIsUndoneOnTheListingScreen() {
        signIn("ava_closet", "ava-secret")
        val listingId = publishListing("Silk dot scarf")
        signIn("ben_threads", "ben-secret")
        val (activity, viewModel) = openListing(listingId)
        val listing = await { viewModel.listingDetailsUiData.value?.containerData?.data }
        signIn("ava_closet", "ava-secret")
        runBlocking { app.applicationComponent.listingRepository.deleteListing(listingId) }
        signIn("ben_threads", "ben-secret")
        val likeStates = mutableListOf<Boolean>()
        viewModel.listingDetailsUiActions.observeForever { if (it.peekContent() is ListingDetailUiModel.UpdateLikeState) likeStates += listing.listingLikeStatus }
        viewModel.handleListingInteraction(ListingInteraction.LikeListing(listing, "listing"))
        assertEquals(listOf(true, false), await { likeStates.takeIf { it.lastOrNull() == false } })
        assertFalse(activity.isFinishing)
    }

    // Job 22: a comment posted from the comment screen shows on the listing. On another user's
    // comment (Ava's on her jacket), Report with a reason says it was reported, and Reply opens
    // the comment page addressed to its author.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun commentPostedFromCommentScreenShowsOnListing() {
        val userId = signIn("cora_vintage", "cora-secret")
        val viewModel = CommentViewModel(app.applicationComponent.userRepository, userId, CommentMode.ListingCommentMode("l3"), Dispatchers.IO)
        viewModel.postComment("Does it run large?")
        val posted = await { viewModel.commentUiLiveData.value as? CommentUiModel.ListingCommentUiModel }
        assertEquals("Does it run large?", posted.comment.comment)
        val (listing, _) = openListing("l3")
        await { shownTexts(listing.window.decorView).takeIf { t -> t.any { "Does it run large?" in it } } }
        val (activity, _) = openListing("l1")
        val avasComment = await { findShownText(activity.window.decorView, "ava_closet Yes, it fits a regular M.") }.parent as ViewGroup
        // Her comment's Report control carries its word.
        assertTrue(shownTexts(avasComment).toString(), "Report" in shownTexts(avasComment))
        avasComment.findViewById<View>(com.dravador.app.R.id.comment_report).performClick()
        val sheet = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "Spam" in shownTexts(it.window!!.decorView) } }
        (findShownText(sheet.window!!.decorView, "Spam")!!.parent as View).performClick()
        await { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::shownTexts)?.takeIf { "Reported" in it } }
        findShownText(avasComment, "Reply")!!.performClick()
        await { shownTexts(activity.window.decorView).takeIf { "@ava_closet" in it.map(String::trim) } }
    }

    // Job 24: the listings the user opened are shown on their recent views, the latest first.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun openedListingIsFirstInRecentlyViewed() {
        val userId = signIn("ben_threads", "ben-secret")
        openListing("l4")
        openListing("l2")
        val intent = PMContainerActivity.newIntent(app, com.dravador.my.recent.MyRecentViewsFragment::class.java, bundleOf("ARGUMENT_USER_ID" to userId), null)
        val page = Robolectric.buildActivity(PMContainerActivity::class.java, intent).setup().get()
        val texts = await { shownTexts(page.window.decorView).takeIf { "Floral midi dress" in it && "Leather ankle boots" in it } }
        assertTrue(texts.toString(), texts.indexOf("Leather ankle boots") < texts.indexOf("Floral midi dress"))
    }

    // Job 25: a listing Ben reported comes up on Ava's moderation screen (developer tests, Listing
    // moderation) with its reason and the vote buttons; her Agree is thanked.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun reportedListingIsModeratedFromListingScreen() {
        signIn("ben_threads", "ben-secret")
        runBlocking { app.applicationComponent.listingRepository.reportListing(app.applicationComponent.session.requireUserId(), "l4", "replica") }
        signIn("ava_closet", "ava-secret")
        reportOnline()
        val tools = Robolectric.buildActivity(PMContainerActivity::class.java, PMContainerActivity.newIntent(app,
            com.dravador.ui.fragments.developer.tests.DeveloperTestsFragment::class.java, null, null)).setup().get()
        tapText(tools.window.decorView, "Listing moderation")
        val page = Robolectric.buildActivity(PMContainerActivity::class.java, await { shadowOf(tools).nextStartedActivity }).setup().get()
        val texts = await { shownTexts(page.window.decorView).takeIf { "Floral midi dress" in it && "replica" in it } }
        assertTrue(texts.toString(), listOf("Agree", "Disagree", "Not sure").all { it in texts })
        tapText(page.window.decorView, "Agree")
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::shownTexts)?.takeIf { "Thank you, Ava!" in it } }
    }

    // Job 31: back on the editor of a relisted copy opens the save-draft sheet; its Save draft keeps the
    // retitled and repriced copy, says "Draft saved" and closes the editor, and My drafts shows the draft
    // with its title and price; tapped, it resumes in the editor with the price typed.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun draftIsListedOnMyDrafts() {
        val editor = openRelistEditor()
        editor.findViewById<EditText>(com.dravador.app.R.id.title_edit_text).setText("Striped linen shirt, size S")
        editor.findViewById<EditText>(com.dravador.app.R.id.listing_price_edit_text).setText("33")
        editor.onBackPressed()
        tapText(await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView, "Save draft")
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::shownTexts)?.takeIf { it.any { t -> "Draft saved" in t } } }
        // the message hides by itself, then the editor closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        await { editor.isFinishing.takeIf { it } }
        val intent = PMContainerActivity.newIntent(app, com.dravador.ui.fragments.mydrafts.MyDraftsFragment::class.java,
            bundleOf("MODE" to com.dravador.ui.fragments.mydrafts.MyDraftsFragment.MyDraftsFlowType.FORWARD), null)
        val page = Robolectric.buildActivity(PMContainerActivity::class.java, intent).setup().get()
        val texts = await { shownTexts(page.window.decorView).takeIf { "Striped linen shirt, size S" in it } }
        assertTrue(texts.toString(), "\$33" in texts)
        // tapping its picture resumes it in the editor, with the price typed
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(com.dravador.app.R.id.my_drafts_list)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Striped linen shirt, size S" in shownTexts(it) }
            .findViewById<View>(com.dravador.app.R.id.covershotView).performClick()
        val started = await { shadowOf(page).nextStartedActivity?.takeIf { it.component?.className == PMContainerActivity::class.java.name } }
        val resumed = Robolectric.buildActivity(PMContainerActivity::class.java, started).setup().get()
        val form = await { shownTexts(resumed.window.decorView).takeIf { "Striped linen shirt, size S" in it } }
        assertTrue(form.toString(), "33" in form)
    }

    // Job 32: the editor's price help, scrolled to on the form, shows the price range of the listings
    // of its category (the linen shirt's Tops: the shirt's own $25).
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun priceHelpShowsTheRangeOfTheCategory() {
        val editor = openRelistEditor()
        // the form scrolls down to the price help, below the first screen
        val texts = await { editor.findViewById<View>(com.dravador.app.R.id.price_suggester).also { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) }.let(::shownTexts).takeIf { "Price help" in it } }
        assertTrue(texts.toString(), "\$25 - \$25" in texts)
    }

    // Job 34: another member's closet, opened from its link, shows that seller's listing, not their
    // draft, under a Follow button, and the bar shows the seller's handle. Blocked from its More, the
    // closet opened again offers Unblock user.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun otherUsersClosetShowsTheirListings() {
        signIn("ava_closet", "ava-secret")
        reportOnline()
        val closet = Robolectric.buildActivity(MainActivity::class.java, link("dravador://closet/ben_threads")).setup().get()
        val texts = await { shownTexts(closet.window.decorView).takeIf { "Wool crew sweater" in it } }
        assertTrue(texts.toString(), "\$38" in texts && "Follow" in texts && "Running shorts" !in texts && "@ben_threads" in texts)
        // She follows him; his closet opened again still reads Following, over his 1 Follower.
        findShownText(closet.window.decorView, "Follow")!!.performClick()
        await { shownTexts(closet.findViewById(com.dravador.app.R.id.followFollowingButton)).takeIf { it == listOf("Following") } }
        val again = Robolectric.buildActivity(MainActivity::class.java, link("dravador://closet/ben_threads")).setup().get()
        val reopened = await { shownTexts(again.window.decorView).takeIf { "Wool crew sweater" in it } }
        assertEquals(listOf("Following"), shownTexts(again.findViewById(com.dravador.app.R.id.followFollowingButton)))
        assertTrue(reopened.toString(), "Follower" in reopened)
        // More -> the choice -> OK on the question; the page's message box then says what was done
        fun more(page: MainActivity, choice: String, done: String) {
            page.findViewById<View>(com.dravador.app.R.id.menuButton).performClick()
            val menu = await { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing } }
            val item = findShownText(menu.contentView, choice)
            assertNotNull(shownTexts(menu.contentView).toString(), item)
            item!!.performClick()
            tapText(await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView, "OK")
            await { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && done in shownTexts(it.window!!.decorView) } }
        }
        more(again, "Block user", "User blocked")
        val blocked = Robolectric.buildActivity(MainActivity::class.java, link("dravador://closet/ben_threads")).setup().get()
        await { shownTexts(blocked.window.decorView).takeIf { "Wool crew sweater" in it } }
        more(blocked, "Unblock user", "User unblocked")
    }

    // Job 34: a closet link with the handle of nobody tells the user so (the server's not-found message).
    @Test
    fun closetOfNobodySaysTheUserIsNotFound() {
        signIn("ava_closet", "ava-secret")
        reportOnline()
        Robolectric.buildActivity(MainActivity::class.java, link("dravador://closet/nobody_here")).setup()
        await { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && "No such user." in shownTexts(it.window!!.decorView) } }
    }

    // Job 38: "share to followers" from the seller tools shares each listing of the closet, and
    // the closet stats (the stats widget's figures) count the shares.
    @Test
    fun shareToFollowersSharesEachListing() {
        val userId = signIn("cora_vintage", "cora-secret")
        val source = ShareToFollowersDataSource(app.applicationComponent.userRepository, userId)
        runBlocking { source.postBulkAction(PostBulkActionInfo.PostToFollowersInfo("l4")) }
        runBlocking { source.postBulkAction(PostBulkActionInfo.PostToFollowersInfo("l3")) }
        val stats = runBlocking { app.applicationComponent.userRepositoryV2.getClosetStats(userId) }
        assertEquals(2, stats.shares)
        assertEquals(1, stats.rollingSelfShares)
        assertEquals(1, stats.newClosetsShared)
    }

    // Job 38: the share-to-followers link opens the bulk share page on the seller's closet: it offers his sweater for
    // sale, not his draft (the running shorts); it shares the one picked and says so.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun shareToFollowersPageSharesThePickedListings() {
        signIn("ben_threads", "ben-secret")
        reportOnline()
        // the app's start lets the state sync fetch the feature settings the page reads
        PMNotificationManager.fireNotification("com.dravador.intents.APP_STARTED")
        await { app.applicationComponent.featureManager.offersToLikersOptions }
        val page = Robolectric.buildActivity(MainActivity::class.java, link("dravador://share-to-followers")).setup().get()
        val list = await { page.findViewById<androidx.recyclerview.widget.RecyclerView>(com.dravador.app.R.id.listing_summary_list)?.takeIf { l -> (0 until l.childCount).any { "Wool crew sweater" in shownTexts(l.getChildAt(it)) } } }
        val texts = shownTexts(page.window.decorView)
        assertFalse(texts.toString(), "Running shorts" in texts)
        val sweater = (0 until list.childCount).map { list.getChildAt(it) }.first { "Wool crew sweater" in shownTexts(it) }
        sweater.findViewById<View>(com.dravador.app.R.id.bulk_action_processing_overlay).performClick()
        await { shownTexts(page.window.decorView).takeIf { "1 listing selected" in it } }
        page.findViewById<View>(com.dravador.app.R.id.action_button).performClick()
        val done = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { shownTexts(it.window!!.decorView) }?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("1 listing shared to your followers"), done)
    }

    // Job 40: the editor's shipping discount row asks for the discounts the listing's price allows.
    @Test
    fun shippingDiscountsFollowTheListingPrice() {
        val userId = signIn("ava_closet", "ava-secret")
        val usd = Currency("USD", "$", "US$", 100, "US Dollar")
        val useCase = ShippingDiscountUseCase(
            MutableStateFlow(Money(BigDecimal("30.00"), usd)), MutableStateFlow(Id("l1")),
            app.applicationComponent.userRepositoryV2, userId, true
        )
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val state = useCase(flowOf(Unit), scope)
        scope.launch { state.collect { } }
        val success = await { state.value as? ShippingDiscountStates.Success }
        scope.cancel()
        assertEquals(mapOf("none" to true, "discounted" to true, "free" to false), success.discounts.data.associate { it.id to it.enabled })
    }

    // Job 41: closet insights count the seller's listings for sale and their value.
    @Test
    fun closetInsightsCountListingsForSale() {
        val userId = signIn("ben_threads", "ben-secret")
        val component = app.applicationComponent
        val source = InventoryStatsDataSource(component.userRepositoryV2, component.domainStore.domains.getDomain(component.session.homeDomain), "$")
        runBlocking { source.loadData(userId) }
        val stats = source.data.value as InventoryStatsWrapper.SummaryStats
        assertEquals(StringOnly("1"), stats.totalListingsCount)
    }

    // Job 41: the brands axis of closet insights is sized in the axis's own label font.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun closetInsightsBrandAxisIsSizedInItsLabelFont() {
        val axis = XAxis().apply {
            textSize = 24f
            valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?) = "Brand"
            }
        }
        BrandXAxisRenderer(ViewPortHandler(), axis, Transformer(ViewPortHandler())).computeAxis(0f, 5f)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = axis.textSize }
        assertEquals(paint.measureText("Brand").roundToInt(), axis.mLabelWidth)
    }

    // Job 41: an animated closet insights pie draws its slices at the animation's phase.
    @Test
    fun closetInsightsPieDrawsAtItsAnimationPhase() {
        val chart = PMPieChart(app)
        chart.data = PieData(PieDataSet(listOf(PieEntry(1f), PieEntry(3f)), ""))
        chart.animator.animateY(1000)
        var slices = 0
        chart.renderer.drawData(object : Canvas() {
            override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
                slices++
            }
        })
        assertEquals(0, slices)
    }

    // Job 43: the seller's My shoppers dashboard counts her shoppers (ben and cora liked her jacket), and
    // its View all opens the list of both; a shopper ticked there, "Deselect all" unticks her.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun myShoppersDashboardCountsTheShoppersAndListsThem() {
        signIn("ava_closet", "ava-secret")
        reportOnline()
        val main = Robolectric.buildActivity(MainActivity::class.java, link("dravador://shoppers")).setup().get()
        val texts = await { shownTexts(main.window.decorView).takeIf { t -> t.any { it.endsWith(" shoppers have engaged") } } }
        assertTrue(texts.toString(), "2 shoppers have liked items" in texts)
        tapText(main.window.decorView, "View all")
        await { shownTexts(main.window.decorView).takeIf { "Ben Okafor" in it && "Cora Lind" in it } }
        main.findViewById<View>(com.dravador.app.R.id.selection_checkbox_container).performClick()
        await { shownTexts(main.window.decorView).takeIf { "1 shopper selected" in it } }
        tapText(main.window.decorView, "Deselect all")
        await { shownTexts(main.window.decorView).takeIf { "1 shopper selected" !in it && "Deselect all" !in it } }
        // The list's rows are rebound after a diff off the main thread, so the box is awaited too.
        await { main.findViewById<android.widget.CheckBox>(com.dravador.app.R.id.selection_checkbox).takeIf { !it.isChecked } }
    }

    // Job 43: on the seller's shopper list, Filters with Past buyers ticked and Apply leave only
    // the shopper who bought from the seller.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun shopperListFilteredToPastBuyersShowsOnlyTheBuyer() {
        signIn("ava_closet", "ava-secret")
        val page = Robolectric.buildActivity(PMContainerActivity::class.java, PMContainerActivity.newIntent(app,
            com.dravador.ui.fragments.myshoppers.MyShoppersFragment::class.java, null, null)).setup().get()
        await { shownTexts(page.window.decorView).takeIf { "Ben Okafor" in it && "Cora Lind" in it } }
        com.dravador.ui.MainActivityStartTest.tapText(page.window.decorView, "Filters")
        val sheet = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        sheet.findViewById<View>(com.dravador.app.R.id.past_buyers_check_box).performClick()
        com.dravador.ui.MainActivityStartTest.tapText(sheet, "Apply")
        val shown = await { shownTexts(page.window.decorView).takeIf { "Ben Okafor" !in it && "Cora Lind" in it } }
        assertTrue(shown.toString(), "@cora_vintage" in shown)
    }

    // Job 44: the milestone link shows a seller who has listed how many listings she has, with Share.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun milestoneCountsTheSellersListings() {
        signIn("cora_vintage", "cora-secret")
        reportOnline()
        val main = Robolectric.buildActivity(MainActivity::class.java, link("dravador://milestone/listings")).setup().get()
        val texts = await { shownTexts(main.window.decorView).takeIf { "You have listed 2 items!" in it } }
        assertTrue(texts.toString(), "Congrats!" in texts && "Share" in texts)
    }

    /** Fills the editor's form (a photo, title, catalog, prices, then what [more] adds) and runs its create-and-publish actions; the new listing's id. */
    private fun publishListing(title: String, more: (ListingFormModel) -> Unit = {}): String {
        val activity = Robolectric.buildActivity(PMActivity::class.java).create().get()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val manager = FragmentModule(PMFragment(), activity.activityComponent).listingEditorManagerFactory.create(scope)
        val form = ListingFormModel(SavedStateHandle(), null)
        val mapper = ActionEventMapper(app.applicationComponent.listingNotificationManager, app.applicationComponent.session, form, Uri.parse("http://127.0.0.1/validate"))
        mapper.init(manager.eventChannel, ListingEditor.Mode.New, scope)
        var completed: ListingEditorUiEvent.CompleteFlow? = null
        scope.launch { completed = mapper.uiEvents.first { it is ListingEditorUiEvent.CompleteFlow } as ListingEditorUiEvent.CompleteFlow }

        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16, 74, 70, 73, 70)) }
        val image = MediaState.Image.Local(Uri.fromFile(photo), Uri.fromFile(photo), Uri.fromFile(photo))
        val usd = Currency("USD", "$", "US$", 100, "US Dollar")
        form.setImages(listOf(image))
        form.setTitle(title)
        form.setDescription("Hand rolled edges")
        form.setBrand(ListingBrand("b1", "Hermes"))
        form.setCatalog(Catalog(Department("women", "Women"), Category("accessories", "Accessories"), null))
        form.setListingPrice(Money(BigDecimal("120.00"), usd))
        form.setOriginalPrice(Money(BigDecimal("300.00"), usd))
        more(form)

        manager.perform(Action.ListingIdAction())
        manager.perform(Action.UploadImage(image))
        manager.perform(Action.TransientAction.CreateListing(emptyList(), emptyList(), form, fromDraft = false, isListingCertified = false))
        val listingId = await { completed }.id.id
        scope.cancel()
        return listingId
    }

    // Job 26: the listing editor's action pipeline creates, fills and publishes a
    // listing, which then turns up in a keyword search.
    @Test
    fun createdListingIsFoundInSearch() {
        signIn("ava_closet", "ava-secret")
        val listingId = publishListing("Silk paisley scarf")
        val results = search("paisley scarf")
        assertEquals(listOf(listingId), results.data.map { it.id })
        assertTrue(results.data.single().title == "Silk paisley scarf")
    }

    // Job 30: a video added in the editor is uploaded by the background work once the listing is
    // created, and the listing then carries it, submitted (and so ready: the stand-in has no transcoder).
    @Test
    fun listingVideoIsUploadedAndSubmitted() {
        signIn("ava_closet", "ava-secret")
        reportOnline()
        useWorkManager()
        val clip = File.createTempFile("clip", ".mp4").apply { writeBytes(byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)) }
        val listingId = publishListing("Silk twill scarf") {
            it.setVideos(listOf(MediaState.Video.Local(Uri.fromFile(clip), Duration.ofSeconds(12), Uri.fromFile(clip))))
        }
        val video = await {
            runBlocking { app.applicationComponent.listingRepository.getListingDetails(listingId, null) }.data.videos
                ?.singleOrNull()?.takeIf { it.status == ListingVideoServerStatus.READY }
        }
        assertNotNull(video.media)
    }

    // When creating the second of a listing's two videos fails (the network drops) and the
    // step is retried, the first video is not created on the listing again.
    @Test
    fun retriedVideoStepCreatesEachVideoOnce() {
        signIn("ava_closet", "ava-secret")
        useWorkManager()
        val real = app.applicationShadowComponent.listingRepositoryV2
        var calls = 0
        val dropsSecond = object : com.dravador.repository.v2.listing.ListingRepository by real {
            override suspend fun createNewVideo(listingId: String) =
                if (++calls == 2) throw IOException("network lost") else real.createNewVideo(listingId)
        }
        val handler = CreateVideoHandler(dropsSecond, app.applicationComponent.listingRepository, WorkManager.getInstance(app))
        val clip = Uri.fromFile(File.createTempFile("clip", ".mp4").apply { writeBytes(byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)) })
        val form = ListingFormModel(SavedStateHandle(), null)
        form.setVideos(List(2) { MediaState.Video.Local(clip, Duration.ofSeconds(it + 5L), clip) })
        val action = Action.TransientAction.CreateVideo(form)
        val state = ListingEditorState.ImagesUploaded(Id("l2"), emptyList())
        fun videos() = runBlocking { app.applicationComponent.listingRepository.getListingDetails("l2", null) }.data.videos.orEmpty().size
        val before = videos()
        assertTrue(runCatching { runBlocking { handler.handle(action, state) } }.exceptionOrNull() is IOException)
        runBlocking { handler.handle(action, state) }
        assertEquals(before + 2, videos())
    }

    /** Opens My size in a container activity and waits for its first department's tab with its rows. */
    private fun openMySize(): Pair<PMContainerActivity, MySizeItemFragment> {
        val intent = PMContainerActivity.newIntent(app, MySizeContainerFragment::class.java, null, null)
        val activity = Robolectric.buildActivity(PMContainerActivity::class.java, intent).setup().get()
        val tab = await {
            activity.supportFragmentManager.fragments.filterIsInstance<MySizeContainerFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<MySizeItemFragment>()?.firstOrNull { it.view != null }
        }
        return activity to tab
    }

    // Job 36: a size picked for a category on My size is saved to the user's sizes, and My size
    // opened again shows it.
    @Test
    fun mySizePickedIsSavedAndShownAgain() {
        signIn("ava_closet", "ava-secret")
        // the start stores the catalog and resolves the my-size categories from it
        await { DbApi.getCategoriesFor(DbApi.WOMEN_DEPARTMENT_ID).takeIf { it.isNotEmpty() } }
        val (activity, tab) = openMySize()
        tab.requireView().findViewWithTag<View>(DbApi.DRESSES_ID).performClick()
        val picker = await { activity.supportFragmentManager.fragments.filterIsInstance<MySizePickerFragment>().firstOrNull { it.view != null } }
        val grid = picker.requireView().findViewById<ViewGroup>(com.dravador.app.R.id.gridContainer)
        val chips = (0 until grid.childCount).flatMap { row -> (grid.getChildAt(row).findViewById<ViewGroup>(com.dravador.app.R.id.sizes_grid_container)).let { g -> (0 until g.childCount).map { g.getChildAt(it) as TextView } } }
        chips.first { it.text == "M" }.performClick()
        picker.toolbar!!.nextActionButton.performClick()
        await { PMApplicationSession.GetPMSession().getSizesForCategory(DbApi.DRESSES_ID).takeIf { it == listOf("M") } }
        val (_, reopened) = openMySize()
        val details = reopened.requireView().findViewWithTag<View>(DbApi.DRESSES_ID).findViewById<TextView>(com.dravador.app.R.id.mySizeDetailsTextView)
        await { details.text.toString().takeIf { it.contains("M") } }
    }

    // Job 36: the Kids tab of My size is titled and, once tapped, lists the kids' categories of
    // the catalog to pick sizes for.
    @Test
    fun mySizeKidsTabListsTheKidsCategories() {
        signIn("cora_vintage", "cora-secret")
        await { DbApi.getCategoriesFor(DbApi.KIDS_DEPARTMENT_ID).takeIf { it.isNotEmpty() } }
        val (activity, _) = openMySize()
        val screen = activity.window.decorView
        findShownText(screen, "Kids")!!.let { if (it.isClickable) it else it.parent as View }.performClick()
        // the pager slides to the tab as frames are drawn
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        val texts = await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            screen.draw(frame)
            shownTexts(screen).takeIf { "Shirts & Tops" in it && "Dresses" !in it }
        }
        assertTrue(texts.toString(), "Bottoms" in texts && "Shoes" in texts)
    }

    /** The tool bars shown under the view. */
    private fun shownBars(view: View): Int = when {
        !view.isShown || view.width == 0 || view.height == 0 -> 0
        view is androidx.appcompat.widget.Toolbar -> 1
        view is ViewGroup -> (0 until view.childCount).sumOf { shownBars(view.getChildAt(it)) }
        else -> 0
    }

    // Job 37: the closet QR code page shows the user's code under one tool bar and shares its picture;
    // the scanner reads that picture back into the closet's link and opens the closet (its name, its listings) in its place.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun closetQrCodeScannedOpensTheCloset() {
        signIn("cora_vintage", "cora-secret")
        reportOnline()
        // the app's start (MainActivity) lets the state sync run, which fetches the newer feature settings
        PMNotificationManager.fireNotification("com.dravador.intents.APP_STARTED")
        await { app.applicationComponent.featureManager.qrCodeHostnameAllowList().takeIf { it.hasHostNames() } }
        val intent = PMContainerActivity.newIntent(app, MyQrCodeFragment::class.java, null, null)
        val activity = Robolectric.buildActivity(PMContainerActivity::class.java, intent).setup().get()
        val page = await { activity.supportFragmentManager.fragments.filterIsInstance<MyQrCodeFragment>().firstOrNull { it.view != null } }
        assertEquals(1, shownBars(activity.window.decorView))
        val share = page.toolbar!!.customView!!.findViewById<View>(com.dravador.app.R.id.share_button)
        val chooser = await { share.performClick(); shadowOf(activity).nextStartedActivity }
        val pictureUrl = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        page.requireView().findViewById<View>(com.dravador.app.R.id.qr_scanner).performClick()
        val scanner = await { activity.supportFragmentManager.fragments.filterIsInstance<QrCodeScannerFragment>().firstOrNull { it.view != null } }
        // no camera here: the frame is the shared picture's brightness
        val picture = ImageIO.read(URL(pictureUrl))
        val frame = ByteArray(picture.width * picture.height) { (picture.getRGB(it % picture.width, it / picture.width) and 0xff).toByte() }
        scanner.onCodeScanned(QrCodeAnalyzer {}.decode(frame, picture.width, picture.width, picture.height)!!)
        await { shownTexts(activity.window.decorView).takeIf { "Cora L" in it && "Floral midi dress" in it } }
    }

    // Job 38: the closet's seller tools, Edit listing price, Drop by 10% for the Blue denim jacket
    // ($45): the closet, back in front, shows it at $40.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun priceDropFromSellerToolsShowsOnTheCloset() {
        signIn("ava_closet", "ava-secret")
        reportOnline()
        val closet = Robolectric.buildActivity(MainActivity::class.java, link("dravador://closet/ava_closet")).setup()
        val main = closet.get()
        waitFor("the closet shows no listing") { shownTexts(main.window.decorView).takeIf { "Striped linen shirt" in it } }
        main.findViewById<View>(com.dravador.app.R.id.seller_tools_menu).performClick()
        tapText(waitFor("no seller tools") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }, "Edit listing price")
        val started = waitFor("Edit listing price opened nothing") { shadowOf(main).nextStartedActivityForResult }
        closet.pause().stop()
        val edit = Robolectric.buildActivity(PMContainerActivity::class.java, started.intent).setup().get()
        shadowOf(edit).setCallingActivity(main.componentName)
        tapText(edit.window.decorView, "10%")
        tapText(edit.window.decorView, "Next")
        // the page lists her listings for sale (the sold shirt is not among them)
        val list = waitFor("Next opened no listings to pick") { edit.findViewById<androidx.recyclerview.widget.RecyclerView>(com.dravador.app.R.id.listing_summary_list)?.takeIf { l -> (0 until l.childCount).any { "Blue denim jacket" in shownTexts(l.getChildAt(it)) } } }
        val jacket = (0 until list.childCount).map { list.getChildAt(it) }.first { "Blue denim jacket" in shownTexts(it) }
        jacket.findViewById<View>(com.dravador.app.R.id.bulk_action_processing_overlay).performClick()
        edit.findViewById<View>(com.dravador.app.R.id.action_button).performClick()
        waitFor("no confirmation") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }.findViewById<View>(android.R.id.button1).performClick()
        waitFor("the price page stays open") { edit.isFinishing.takeIf { it } }
        shadowOf(main).receiveResult(started.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        closet.restart().resume().postResume()
        // the jacket's tile, the closet's last, shows its title on screen; its price row is the tile's
        val price = waitFor("the closet shows no new price") {
            generateSequence(findShownText(main.window.decorView, "Blue denim jacket")) { it.parent as? View }
                .firstNotNullOfOrNull { it.findViewById<TextView>(com.dravador.app.R.id.priceView) }?.text?.toString()?.takeIf { it != "$45" }
        }
        assertEquals("$40", price)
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
