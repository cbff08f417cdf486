/*
 * The search jobs (query entry, results and filters, saved searches, brands), each
 * through the app's own screens, view models, repositories and Retrofit services (PMApplication's
 * graph) against the backend stand-in (stubs/server), signed in as a seed user.
 */
package com.dravador.search

import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.PMApplication
import com.dravador.db.AllBrandsModel
import com.dravador.http.api.PMApiResponse
import com.dravador.http.api.v2.PMApiV2
import com.dravador.models.payload.facets.FacetPayload
import com.dravador.models.payload.search.FiltersPayload
import com.dravador.models.payload.search.SearchPayload
import com.dravador.models.payload.search.SizeFilterPayload
import com.dravador.presearch.LaunchMode
import com.dravador.presearch.recent.PreSearchFragment
import com.dravador.presearch.recent.PreSearchViewModel
import com.dravador.search.results.model.SearchListingSummaryUiModel
import com.dravador.search.results.ui.SearchResultsFragment
import com.dravador.search.results.ui.SearchResultsViewModel
import com.dravador.stubs.server.StubServer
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

    private fun filters(department: List<String>? = null) = FiltersPayload(
        department = department, priceAmountRangePayload = null, shippingDiscountType = null,
        inventoryStatus = null, sizePayload = SizeFilterPayload(null, null)
    )

    // Job 13: typing in the pre-search page brings the server's suggestions, brands first.
    @Test
    fun typingShowsServerSuggestions() {
        signIn("ava_closet", "ava-secret")
        val mode = com.dravador.presearch.SearchLaunchMode(null, null, LaunchMode.LISTING, showPreSearch = true, showSavedSearch = true)
        val page = open<PreSearchFragment>(bundleOf("SEARCH_MODE" to mode))
        val viewModel = ViewModelProvider(page)[PreSearchViewModel::class.java]
        viewModel.createDataBasedOnQuery("le")
        val terms = await {
            (viewModel.uiData.value as? PreSearchViewModel.PreSearchUiState.Data)?.items
                ?.filterIsInstance<PreSearchViewModel.PreSearchData.ServerQueryTerm>()?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Levi's" to true, "Leather ankle boots" to false), terms.map { it.searchTerm.text to it.searchTerm.isBrand })
    }

    // Job 14: the results page runs the search it is opened with, filters included.
    @Test
    fun resultsPageShowsTheFilteredSearch() {
        signIn("ben_threads", "ben-secret")
        val payload = SearchPayload(filters(department = listOf("Women")), "vintage", null, "added_desc")
        val mode = com.dravador.search.results.model.SearchLaunchMode(
            payload, FacetPayload(listOf("brand"), payload.filtersPayload, payload.query, null), src = null
        )
        val page = open<SearchResultsFragment>(bundleOf(SearchResultsFragment.SEARCH_MODE to mode))
        val viewModel = ViewModelProvider(page)[SearchResultsViewModel::class.java]
        val listings = await {
            (viewModel.uiData.value as? SearchResultsViewModel.SearchResultsUiData.Data)?.summary
                ?.filterIsInstance<SearchListingSummaryUiModel>()?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("l4"), listings.map { it.listingId })
    }

    // Job 15: a saved search is listed with what is new since, and can be deleted.
    @Test
    fun savedSearchIsListedThenDeleted() {
        val userId = signIn("ava_closet", "ava-secret")
        val searches = app.applicationShadowComponent.searchRepository
        runBlocking { searches.saveExplicitSearch(userId, SearchPayload(filters(listOf("Men")), "sweater", null, null)) }
        val saved = runBlocking { searches.getExplicitSearches(userId) }.data!!
        assertEquals(listOf("sweater"), saved.map { it.searchPayload.query })
        assertEquals(listOf("Men"), saved.single().searchPayload.filtersPayload.department)
        runBlocking { searches.deleteExplicitSearch(userId, saved.single().hashId) }
        assertTrue(runBlocking { searches.getExplicitSearches(userId) }.data!!.isEmpty())
    }

    // Job 17: the popular brands of a department, and a followed brand in the user's brands.
    @Test
    fun followedBrandIsAmongTheUsersBrands() {
        signIn("ben_threads", "ben-secret")
        val popular = runBlocking { app.applicationShadowComponent.listingRepositoryV2.getPopularBrands("Men") }
        assertEquals(listOf("J.Crew"), popular.data.map { it.canonicalName })
        var followed: PMApiResponse<Void>? = null
        PMApiV2.followBrand("J.Crew") { followed = it }
        assertTrue(!await { followed }.hasError())
        var brands: PMApiResponse<AllBrandsModel>? = null
        PMApiV2.getAllFollowingBrands(null) { brands = it }
        assertEquals(listOf("J.Crew"), await { brands }.data.data.map { it.canonical_name })
    }
}
