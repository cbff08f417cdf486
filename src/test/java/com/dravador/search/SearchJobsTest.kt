/*
 * The search jobs (query entry, results and filters, saved searches, brands), each
 * through the app's own screens, view models, repositories and Retrofit services (PMApplication's
 * graph) against the backend stand-in (stubs/server), signed in as a seed user.
 */
package com.dravador.search

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.dravador.repository.recentbrands.RecentBrandsRepositoryImpl
import android.os.Bundle
import android.os.Looper
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.PMApplication
import com.dravador.models.payload.facets.FacetPayload
import com.dravador.models.payload.search.FiltersPayload
import com.dravador.models.payload.search.SearchPayload
import com.dravador.models.payload.search.SizeFilterPayload
import com.dravador.presearch.LaunchMode
import com.dravador.search.filters.helper.FilterConverter
import com.dravador.search.filters.helper.FilterDataModel.FilterItem
import com.dravador.search.image.ImageSearchResultsFragment
import com.dravador.search.image.ImageSearchViewModel
import com.dravador.search.image.WaitingForImageUri
import com.dravador.presearch.recent.PreSearchFragment
import com.dravador.presearch.recent.PreSearchViewModel
import com.dravador.search.results.model.SearchListingSummaryUiModel
import com.dravador.search.results.ui.SearchResultsFragment
import com.dravador.search.results.ui.SearchResultsViewModel
import com.dravador.stubs.server.StubServer
import com.dravador.ui.MainActivity
import com.dravador.ui.MainActivityStartTest
import com.dravador.ui.PMContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(application = PMApplication::class)
class SearchJobsTest {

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

    private val app: PMApplication get() = PMApplication.getApplicationObject()

    /** Signs in as a seed user through the app's user repository and keeps the session, as the login screen does. */
    private fun signIn(handle: String, password: String): String {
        shadowOf(Looper.getMainLooper()).idle()
        val user = runBlocking { app.applicationComponent.userRepository.loginAndGetUserInfo(handle, password, null, emptyMap(), "US", null) }
        app.applicationComponent.session.saveSession(user)
        // the stored session reaches its readers asynchronously
        return await { app.applicationComponent.session.userId }
    }

    /** Runs posted main-thread work while waiting up to five seconds for a value. */
    private fun <T> await(block: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }

    /** Opens the page in a container activity, as the app's launcher does, and returns it. */
    private inline fun <reified F : Fragment> open(arguments: Bundle?): F {
        val intent = PMContainerActivity.newIntent(app, F::class.java, arguments, null)
        val activity = Robolectric.buildActivity(PMContainerActivity::class.java, intent).setup().get()
        return await { activity.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull() }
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
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    }

    /** The texts a user sees: shown, of some size and not clipped away. */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown || view.width == 0 || view.height == 0 || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun filters(department: List<String>? = null) = FiltersPayload(
        department = department, priceAmountRangePayload = null, shippingDiscountType = null,
        inventoryStatus = null, sizePayload = SizeFilterPayload(null, null)
    )

    // Job 13: typing in the pre-search page brings the server's suggestions, brands first, on screen.
    @Test
    fun typingShowsServerSuggestions() {
        signIn("ava_closet", "ava-secret")
        val mode = com.dravador.presearch.SearchLaunchMode(null, null, LaunchMode.LISTING, showPreSearch = true, showSavedSearch = true)
        val page = open<PreSearchFragment>(bundleOf("SEARCH_MODE" to mode))
        val viewModel = ViewModelProvider(page)[PreSearchViewModel::class.java]
        // the user types once the default page has loaded, so its late reply can't replace the suggestions
        await {
            (viewModel.uiData.value as? PreSearchViewModel.PreSearchUiState.Data)?.items
                ?.filterIsInstance<PreSearchViewModel.PreSearchData.CategoryItem>()?.firstOrNull()
        }
        viewModel.createDataBasedOnQuery("le")
        val terms = await {
            (viewModel.uiData.value as? PreSearchViewModel.PreSearchUiState.Data)?.items
                ?.filterIsInstance<PreSearchViewModel.PreSearchData.ServerQueryTerm>()?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Levi's" to true, "Leather ankle boots" to false), terms.map { it.searchTerm.text to it.searchTerm.isBrand })
        val shown = await { shownTexts(page.requireView()).takeIf { "Levi's" in it } }
        assertTrue(shown.toString(), "Leather ankle boots" in shown)
    }

    // Job 14: the results page runs the search it is opened with, filters included, and shows its results.
    @Test
    fun resultsPageShowsTheFilteredSearch() {
        signIn("ben_threads", "ben-secret")
        val payload = SearchPayload(filters(department = listOf("Women")), "vintage", null, "added_desc")
        val mode = com.dravador.search.results.model.SearchLaunchMode(
            payload, FacetPayload(listOf("brand"), payload.filtersPayload, payload.query, null), src = "search_bar"
        )
        val page = open<SearchResultsFragment>(bundleOf(SearchResultsFragment.SEARCH_MODE to mode))
        val viewModel = ViewModelProvider(page)[SearchResultsViewModel::class.java]
        val listings = await {
            (viewModel.uiData.value as? SearchResultsViewModel.SearchResultsUiData.Data)?.summary
                ?.filterIsInstance<SearchListingSummaryUiModel>()?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("l4"), listings.map { it.listingId })
        // The page shows the search's tool bar and each result's title and price.
        val texts = await { shownTexts(page.requireActivity().window.decorView).takeIf { "Floral midi dress" in it } }
        assertTrue(texts.toString(), "vintage" in texts && texts.any { it.startsWith("$52") })
    }

    // Job 14: a search link opens the results page on screen, with the listings its query finds.
    @Test
    fun searchLinkShowsItsResults() {
        val link = Uri.parse("dravador://search?request=" + Uri.encode("{\"query\":\"boots\"}"))
        val main = MainActivityStartTest.signedInMain(Intent(Intent.ACTION_VIEW, link, app, MainActivity::class.java))
        await { main.getVisibleFragment() as? SearchResultsFragment }
        val texts = await { shownTexts(main.window.decorView).takeIf { "Leather ankle boots" in it } }
        assertTrue(texts.toString(), "boots" in texts && "\$60" in texts)
    }

    // Jobs 6 and 13: the shop tab's search bar takes a word, and the results page shows the listings it finds.
    @Test
    fun shopTabSearchShowsResults() {
        val main = MainActivityStartTest.signedInMain(Intent(app, MainActivity::class.java))
        MainActivityStartTest.reportOnline(app)
        main.findViewById<View>(com.dravador.app.R.id.shopTab).performClick()
        await { main.findViewById<View>(com.dravador.app.R.id.search_launch_toolbar)?.takeIf { it.isShown } }.performClick()
        val edit = await { main.findViewById<com.dravador.ui.customviews.PMSearchWidgetV2>(com.dravador.app.R.id.searchWidget)?.takeIf { it.isShown } }.editText
        edit.setText("boots")
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        val texts = await { (main.getVisibleFragment() as? SearchResultsFragment)?.let { shownTexts(main.window.decorView) }?.takeIf { "Leather ankle boots" in it } }
        assertTrue(texts.toString(), "\$60" in texts)
    }

    // Job 14: on the results page the user picks the brand she follows under the Brand chip's My brands, a brand on the all-filters page (Filters), sees it checked by name when the picker opens again and lifts it with All brands, then a category, then a size in the size filter: its chip names the size, and only listings of that size show. Color, Availability and Shipping open their pickers there too; All items adds the sold listings; the Price page takes the lowest price, then the highest.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun sizePickedInTheFilterBarNarrowsTheResults() {
        val link = Uri.parse("dravador://search?request=" + Uri.encode("{\"query\":\"women\"}"))
        // dana follows Levi's on its page first
        val brandPage = MainActivityStartTest.signedInMain(Intent(Intent.ACTION_VIEW, Uri.parse("dravador://brand/Levi's"), app, MainActivity::class.java), "dana@example.com", "dana-secret")
        // Follow acts once the brand is loaded: its listings show
        await { shownTexts(brandPage.window.decorView).takeIf { "Blue denim jacket" in it } }
        MainActivityStartTest.tapText(brandPage.window.decorView, "Follow")
        await { shownTexts(brandPage.window.decorView).takeIf { "Following" in it } }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link, app, MainActivity::class.java)).setup().get()
        val root = main.window.decorView
        await { shownTexts(root).takeIf { "Leather ankle boots" in it } }
        // the Brand chip's My brands shows her followed brand; a tap on it leaves only that brand's listings
        listOf("Brand", "My brands").forEach { MainActivityStartTest.tapText(root, it) }
        await { main.findViewById<View>(com.dravador.app.R.id.suggestedBrandLogo1)?.takeIf { it.isShown && it.width > 0 } }.performClick()
        // the chip names the brand before the grid has its results: wait for both
        val mine = await { (main.getVisibleFragment() as? SearchResultsFragment)?.let { shownTexts(root) }?.takeIf { "Filter: Levi's" in it && "Floral midi dress" !in it && "Blue denim jacket" in it } }
        assertTrue(mine.toString(), "Blue denim jacket" in mine && "Floral midi dress" !in mine && "Leather ankle boots" !in mine)
        listOf("Brand", "All brands").forEach { MainActivityStartTest.tapText(root, it) }
        await { (main.getVisibleFragment() as? SearchResultsFragment)?.let { shownTexts(root) }?.takeIf { "Floral midi dress" in it && "Filter: Levi's" !in it } }
        MainActivityStartTest.tapText(root, "Filters")
        val all = await { (main.getVisibleFragment() as? com.dravador.search.filters.ui.vertical.MasterFiltersFragment)?.let { shownTexts(root) }?.takeIf { "Type" in it } }
        assertTrue(all.toString(), listOf("Sort by", "Category", "Brand", "Size", "Color", "Price", "Condition").all { it in all })
        // Availability names each choice once; Color opens the colour picker, and a colour picked there narrows the results
        MainActivityStartTest.tapText(root, "Availability")
        val availability = await { shownTexts(root).takeIf { "Sold" in it } }
        assertTrue(availability.toString(), "Available dropping soon" in availability && availability.count { it == "Dropping soon" } == 1)
        // All items lists the sold tote beside the available dress
        val choices = main.findViewById<android.widget.ListView>(com.dravador.app.R.id.itemListView)
        choices.performItemClick(choices.getChildAt(0), 0, 0)
        await { (main.getVisibleFragment() as? SearchResultsFragment)?.let { shownTexts(root) }?.takeIf { "Canvas tote bag" in it && "Floral midi dress" in it } }
        MainActivityStartTest.tapText(root, "Filters")
        await { main.getVisibleFragment() as? com.dravador.search.filters.ui.vertical.MasterFiltersFragment }
        MainActivityStartTest.tapText(root, "Color")
        // the picker's first row reads "All colors" and, with no colour picked yet, carries the check; each colour row shows its swatch
        val rows = await { main.findViewById<androidx.recyclerview.widget.RecyclerView>(com.dravador.app.R.id.colorPickerRecyclerView)?.takeIf { "All colors" in shownTexts(it) } }
        val check = rows.getChildAt(0).findViewById<View>(com.dravador.app.R.id.selectedCheckMark)
        val swatch = rows.getChildAt(1).findViewById<View>(com.dravador.app.R.id.colorImage)
        assertTrue("check ${check.width}, swatch ${swatch.width}x${swatch.height}", check.isShown && check.width > 0 && swatch.width > 0 && swatch.height > 0)
        MainActivityStartTest.tapText(root, "Pink")
        await { (main.getVisibleFragment() as? SearchResultsFragment)?.let { shownTexts(root) }?.takeIf { "Floral midi dress" in it && "Leather ankle boots" !in it } }
        MainActivityStartTest.tapText(root, "Filters")
        await { main.getVisibleFragment() as? com.dravador.search.filters.ui.vertical.MasterFiltersFragment }
        // a brand picked there goes back to the results at once
        listOf("Brand", "Laura Ashley").forEach { MainActivityStartTest.tapText(root, it) }
        val branded = await { (main.getVisibleFragment() as? SearchResultsFragment)?.let { shownTexts(root) }?.takeIf { "Filter: Laura Ashley" in it && "Leather ankle boots" !in it && "Floral midi dress" in it } }
        assertTrue(branded.toString(), "Floral midi dress" in branded && "Leather ankle boots" !in branded)
        // opened again, the Brand picker reads "All brands" first and the picked row shows its name with its check at the end; All brands lifts the pick
        MainActivityStartTest.tapText(root, "Filters")
        await { main.getVisibleFragment() as? com.dravador.search.filters.ui.vertical.MasterFiltersFragment }
        MainActivityStartTest.tapText(root, "Brand")
        val brands = await { main.findViewById<androidx.recyclerview.widget.RecyclerView>(com.dravador.app.R.id.brand_suggestions_list)?.takeIf { "Laura Ashley" in shownTexts(it) } }
        val picked = (0 until brands.childCount).map { brands.getChildAt(it) }.first { "Laura Ashley" in shownTexts(it) }
        val tick = picked.findViewById<View>(com.dravador.app.R.id.checkMarkImage)
        assertTrue("${shownTexts(brands)}, check at ${tick.left} of ${picked.width}", shownTexts(brands).first() == "All brands" && tick.isShown && tick.left > picked.width / 2)
        MainActivityStartTest.tapText(root, "All brands")
        await { (main.getVisibleFragment() as? SearchResultsFragment)?.let { shownTexts(root) }?.takeIf { "Floral midi dress" in it && "Filter: Laura Ashley" !in it } }
        listOf("Category", "Women", "Dresses", "Done").forEach { MainActivityStartTest.tapText(root, it) }
        await { (main.getVisibleFragment() as? SearchResultsFragment)?.let { shownTexts(root) }?.takeIf { "Women / Dresses" in it } }
        val chips = main.findViewById<androidx.recyclerview.widget.RecyclerView>(com.dravador.app.R.id.filterList)
        chips.scrollToPosition(chips.adapter!!.itemCount - 1)
        listOf("Size", "S", "Done").forEach { MainActivityStartTest.tapText(root, it) }
        val texts = await { (main.getVisibleFragment() as? SearchResultsFragment)?.let { shownTexts(root) }?.takeIf { "Filter: S" in it && it.filter { t -> t.startsWith("Size: ") } == listOf("Size: S") } }
        assertEquals(texts.toString(), listOf("Size: S"), texts.filter { it.startsWith("Size: ") })
        // Shipping lists its choices; free shipping, which no listing here offers, leaves none
        MainActivityStartTest.tapText(root, "Filters")
        await { main.getVisibleFragment() as? com.dravador.search.filters.ui.vertical.MasterFiltersFragment }
        MainActivityStartTest.tapText(root, "Shipping")
        val shipping = await { shownTexts(root).takeIf { "Free shipping option" in it } }
        assertTrue(shipping.toString(), "All shipping options" in shipping && "Discounted shipping option" in shipping)
        MainActivityStartTest.tapText(root, "Free shipping option")
        await { (main.getVisibleFragment() as? SearchResultsFragment)?.let { shownTexts(root) }?.takeIf { "No listings" in it && "Floral midi dress" !in it } }
        // the Price page's custom row takes the lowest price first, then the highest
        MainActivityStartTest.tapText(root, "Filters")
        await { main.getVisibleFragment() as? com.dravador.search.filters.ui.vertical.MasterFiltersFragment }
        MainActivityStartTest.tapText(root, "Price")
        val min = MainActivityStartTest.waitFor("the Price page shows no custom row") { main.findViewById<com.dravador.ui.customviews.PMEditTextClear>(com.dravador.app.R.id.min_price_edt)?.takeIf { it.isShown } }
        val max = main.findViewById<com.dravador.ui.customviews.PMEditTextClear>(com.dravador.app.R.id.max_price_edt)
        assertTrue("${min.hint} at ${min.left}, ${max.hint} at ${max.left}", "${min.hint}" == "Min" && "${max.hint}" == "Max" && min.left < max.left)
    }

    // Job 15: the results page's bookmark saves the search, the saved searches page lists it, and a tap on it shows its results.
    @Test
    fun bookmarkedSearchIsListedAmongSavedSearches() {
        val link = Uri.parse("dravador://search?request=" + Uri.encode("{\"query\":\"denim\",\"filters\":{\"inventory_status\":[\"available\"]}}"))
        val main = MainActivityStartTest.signedInMain(Intent(Intent.ACTION_VIEW, link, app, MainActivity::class.java))
        await { main.getVisibleFragment() as? SearchResultsFragment }
        val bookmark = await { main.findViewById<View>(com.dravador.app.R.id.bookmark_icon)?.takeIf { it.isShown && it.width > 0 } }
        bookmark.performClick()
        await { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.takeIf { it == "Search saved" } }
        val saved = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("dravador://saved_searches"), app, MainActivity::class.java)).setup().get()
        await { saved.getVisibleFragment() as? com.dravador.presearch.explicit.ExplicitSavedSearchFragment }
        val texts = await { shownTexts(saved.window.decorView).takeIf { "denim" in it } }
        // its filters under it: the market and the availability; its delete control says so
        assertTrue(texts.toString(), "My saved searches" in texts && "All / Available" in texts && "Delete" in texts)
        // a tap on it shows its results
        MainActivityStartTest.tapText(saved.window.decorView, "denim")
        val results = await { (saved.getVisibleFragment() as? SearchResultsFragment)?.let { shownTexts(saved.window.decorView) }?.takeIf { "Blue denim jacket" in it } }
        assertTrue(results.toString(), "denim" in results)
    }

    // Job 16: a picked photo is uploaded and the listings of its colour come back.
    @Test
    fun pickedPhotoFindsListingsOfItsColour() {
        signIn("ben_threads", "ben-secret")
        // a blue photo, which the app reads through the content resolver
        val blue = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 8) for (y in 0 until 8) blue.setRGB(x, y, 0x2050d0)
        val bytes = ByteArrayOutputStream().also { ImageIO.write(blue, "png", it) }.toByteArray()
        val photo = Uri.parse("content://media/external/images/media/1")
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(bytes) }
        val page = open<ImageSearchResultsFragment>(null)
        val viewModel = ViewModelProvider(page)[ImageSearchViewModel::class.java]
        // the page opens the camera first; the photo comes back as the capture page's result (request 401)
        await { viewModel.state.value.takeIf { it == WaitingForImageUri } }
        reportOnline()
        @Suppress("DEPRECATION")
        page.onActivityResult(401, android.app.Activity.RESULT_OK, Intent().putParcelableArrayListExtra("RESULT", arrayListOf(photo)))
        val shown = await { viewModel.uiModel.value.takeIf { it.summaries.isNotEmpty() || it.error != null } }
        assertEquals(shown.toString(), listOf("l1"), shown.summaries.filterIsInstance<SearchListingSummaryUiModel>().map { it.listingId })
        val texts = await { shownTexts(page.requireView()).takeIf { "Blue denim jacket" in it } }
        assertTrue(texts.toString(), "All sizes" in texts && "Back" in texts)
        // the page's own bar is its only one: the app's bar stays hidden above it
        assertTrue(!page.requireActivity().findViewById<View>(com.dravador.app.R.id.pmCommonToolbar).isShown)
        // the size filter page hands back My size; ben has saved no size, so no listing is left on screen
        page.requireView().findViewById<View>(com.dravador.app.R.id.size_filter).performClick()
        await { viewModel.state.value as? com.dravador.search.image.WaitingForFilterResult }
        await { page.parentFragmentManager.fragments.filterIsInstance<com.dravador.search.image.size.ImageSizeFilterFragment>().firstOrNull() }
        page.parentFragmentManager.popBackStackImmediate()
        @Suppress("DEPRECATION")
        page.onActivityResult(402, android.app.Activity.RESULT_OK, Intent().putExtra("RESULT", com.dravador.search.image.size.SizeFilterResult(false, false)))
        assertTrue(await { page.view?.let { shownTexts(it) }?.takeIf { "No listings found" in it } }.contains("My size"))
        // the word Back in the page's own bar closes the page, back to where the search started
        ArrayList<View>().also { page.requireView().findViewsWithText(it, "Back", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        assertTrue(await { page.requireActivity().isFinishing.takeIf { it } })
    }

    // Job 17: on the brands link's page the user taps Follow on a popular brand; its row then reads Following, and the my_brands page lists it under Recent; a search that matches no brand says so.
    @Test
    fun followedBrandIsAmongTheUsersBrands() {
        // The repository is one per process, built on the first database; each test's application has its own.
        RecentBrandsRepositoryImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val main = MainActivityStartTest.signedInMain(Intent(Intent.ACTION_VIEW, Uri.parse("dravador://brands"), app, MainActivity::class.java))
        val root = main.window.decorView
        await { shownTexts(root).takeIf { "Popular brands" in it && "Laura Ashley" in it } }
        MainActivityStartTest.tapText(root, "Follow")
        val texts = await { shownTexts(root).takeIf { "Following" in it } }
        assertEquals(texts.toString(), "Following", texts[texts.indexOf("Laura Ashley") + 1])
        // a search that matches no brand says so
        fun field(v: View): TextView? = if (v.isShown && v.id == com.dravador.app.R.id.searchTextView) v as TextView else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
        field(root)!!.text = "zzqbrand"
        await { shownTexts(root).takeIf { "Brand not found" in it } }
        val mine = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("dravador://my_brands"), app, MainActivity::class.java)).setup().get()
        val shown = await { shownTexts(mine.window.decorView).takeIf { "Recent" in it } }
        assertEquals(shown.toString(), "Laura Ashley", shown[shown.indexOf("Recent") + 1])
    }

    // The rules that turn a search's filters into the filter bar's items (FiltersViewModel,
    // saved searches), on filters written here: fixed order, the first brand only, the listing type
    // from the conditions, availability from the inventory statuses, and no category or size that
    // the catalog does not know.
    @Test
    fun filtersBecomeFilterItemsByTheirRules() {
        val converter = FilterConverter(app.applicationComponent.categoriesRepository, app)
        fun items(
            condition: List<String>? = null, inventoryStatus: List<String>? = null, brand: List<String>? = null,
            department: List<String>? = null, sizes: List<String>? = null, shipping: List<String>? = null
        ) = runBlocking {
            converter.convertPayloadToDataModel(
                FiltersPayload(brand, null, listOf("nowhere"), null, condition, department, null, shipping, inventoryStatus, SizeFilterPayload(sizes, "true"), "price_asc"),
                "us", "all"
            )
        }.filterItems.map {
            when (it) {
                is FilterItem.Domain -> "domain ${it.id}"
                is FilterItem.Market -> "market ${it.id}"
                is FilterItem.SortBy -> "sort ${it.displayName}"
                is FilterItem.Brand -> "brand ${it.display}"
                is FilterItem.Size -> "size ${it.mySizeEnabled} ${it.sizes}"
                is FilterItem.Shipping -> "shipping ${it.shippingDiscount}"
                is FilterItem.Condition -> "condition ${it.id}"
                is FilterItem.Type -> "type ${it.id}"
                is FilterItem.Availability -> "availability ${it.id}"
                else -> it.toString()
            }
        }
        assertEquals(
            listOf("domain us", "market all", "sort price_asc", "brand Levi's", "size true null", "shipping free", "condition nwt", "type none", "availability available_coming_soon"),
            items(listOf("nwt"), listOf("available", "coming_soon"), listOf("Levi's", "Gap"), shipping = listOf("free"))
        )
        assertEquals(listOf("condition ret", "type ret", "availability sold_out"), items(listOf("ret"), listOf("sold_out", "available")).drop(4))
        assertEquals(listOf("type resale", "availability all_items"), items(listOf("nwt", "ret"), listOf("unknown")).drop(4))
        assertEquals(listOf("domain us", "market all", "sort price_asc", "size true []"), items(department = listOf("nowhere"), sizes = listOf("no-size")))
    }

    // A chosen category goes back into the search as the category, beside an empty subcategory.
    @Test
    fun aChosenCategoryStaysTheCategory() {
        val converter = FilterConverter(app.applicationComponent.categoriesRepository, app)
        // the catalog reaches the local store after the start
        val model = await {
            runBlocking {
                converter.convertPayloadToDataModel(
                    FiltersPayload(null, null, listOf("men_shirts"), null, null, listOf("01008c10d97b4e1245005764"), null, null, null, SizeFilterPayload(null, "false"), "price_asc"),
                    "us", "all"
                )
            }.takeIf { model -> model.filterItems.any { it is FilterItem.CategoryFilter } }
        }
        val chosen = model.filterItems.filterIsInstance<FilterItem.CategoryFilter>().single().category!!
        val payload = converter.convertDataModelPayload(model)
        assertEquals(listOf(chosen.display), payload.category)
        assertEquals(null, payload.subCategory)
    }
}
