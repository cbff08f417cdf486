/*
 * The discovery jobs (news, categories, parties, find people, recently viewed), each through
 * the app's own screens, view models, repositories and Retrofit services (PMApplication's graph)
 * against the backend stand-in (stubs/server), signed in as a seed user.
 */
package com.dravador.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.application.PMApplication
import com.dravador.categories.CategoriesFragment
import com.dravador.categories.CategoriesViewModel
import com.dravador.data_model.adapters.DraftListingsAdapter
import com.dravador.data_model.adapters.ListingSummaryAdapter
import com.dravador.data_model.models.CategoryContainerInfo
import com.dravador.data_model.models.ListingSummary
import com.dravador.my.views.MyViewsFragment
import com.dravador.stories.consumption.ui.PoshStoriesConsumptionFragment
import com.dravador.stubs.server.StubServer
import com.dravador.ui.MainActivity
import com.dravador.ui.MainActivityStartTest
import com.dravador.ui.PMContainerActivity
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.ui.fragments.feed.FeedFragmentV2
import com.dravador.ui.fragments.findpeople.FindPeopleFragmentV2
import com.dravador.ui.fragments.findpeople.FindPeopleViewModel
import com.dravador.ui.fragments.findpeople.User
import com.dravador.ui.fragments.party.AllPartiesFragment
import com.dravador.ui.fragments.party.PartyShowroomListFragment
import com.dravador.utils.PeopleFilterModel
import kotlinx.coroutines.flow.first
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = PMApplication::class)
class DiscoverJobsTest {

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

    /** Runs posted main-thread work while waiting up to fifteen seconds for a value. */
    private fun <T> await(block: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }

    /** Opens the page in a container activity, as the app's launcher does, and returns it. */
    private inline fun <reified F : Fragment> open(arguments: Bundle?, data: Any? = null): F {
        val intent = PMContainerActivity.newIntent(app, F::class.java, arguments, data)
        val activity = Robolectric.buildActivity(PMContainerActivity::class.java, intent).setup().get()
        return await { activity.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull() }
    }

    // Job 5: a feed tile's picture opens its listing, and back shows the feed's tiles again.
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun feedTileOpensItsListingAndBackShowsTheFeedAgain() {
        val main = MainActivityStartTest.signedInMain(Intent(app, MainActivity::class.java))
        val root = main.window.decorView
        val feed = await { main.getVisibleFragment() as? FeedFragmentV2 }
        // the first tile's title, shown below its picture
        val title = await { feed.view?.findViewById<TextView>(R.id.titleView)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        feed.requireView().findViewById<View>(R.id.coverShotViewBig_v2).performClick()
        val listing = await { main.getVisibleFragment() as? ListingDetailsFragment }
        await { MainActivityStartTest.visibleTexts(listing.requireView()).takeIf { title in it } }
        main.onBackPressed()
        await { (main.getVisibleFragment() as? FeedFragmentV2)?.let { MainActivityStartTest.visibleTexts(root).takeIf { title in it } } }
    }

    // Job 66: a market picked in the feed's market menu starts the app over, and its feed holds that market's listings alone.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun pickedMarketNarrowsTheFeed() {
        val main = MainActivityStartTest.signedInMain(Intent(app, MainActivity::class.java))
        await { MainActivityStartTest.visibleTexts(main.window.decorView).takeIf { it.containsAll(listOf("Wool crew sweater", "Floral midi dress")) } }
        main.findViewById<View>(R.id.hamburger).performClick()
        // the drawer slides open frame by frame (computeScroll, which a device's drawing calls)
        val drawer = main.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawerLayout)
        MainActivityStartTest.waitFor("the market menu did not open") { drawer.computeScroll(); drawer.isDrawerOpen(android.view.Gravity.START).takeIf { it } }
        MainActivityStartTest.tapText(main.window.decorView, "Men")
        val restart = await { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
        val menMain = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        val texts = await { MainActivityStartTest.visibleTexts(menMain.window.decorView).takeIf { "Wool crew sweater" in it } }
        assertTrue(texts.toString(), "Men" in texts && "Floral midi dress" !in texts)
    }

    // Job 66: the switch link moves the user to its market: the app starts over with that market's name in the feed's market header.
    @Test
    fun switchLinkRenamesTheMarketHeader() {
        MainActivityStartTest.signedInMain(Intent(app, MainActivity::class.java))
        await { app.applicationShadowComponent.marketsStore.marketsContainer.value }
        val link = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, android.net.Uri.parse("dravador://action/switch_base_market?market=women"), app, MainActivity::class.java)).setup().get()
        val restart = await { shadowOf(link).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
        val women = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        await { women.findViewById<TextView>(R.id.hamburger_text)?.takeIf { it.isShown && it.text.toString() == "Women" } }
    }

    // Job 6: the shop tab shows the shop feed's modules, the department with most listings first.
    @Test
    fun shopTabShowsTheShopFeed() {
        signIn("ben_threads", "ben-secret")
        val page = open<ShopFragmentV2>(null)
        val feed = await { page.shopFeed }
        assertEquals(listOf("Shop Women", "Shop Men"), feed.data.map { it.header.title })
        // each slider cell shows its listing's price under its picture
        await { MainActivityStartTest.visibleTexts(page.requireView()).takeIf { "\$60" in it && "\$38" in it } }
    }

    // Job 10: a running party's page shows the listings shared to it, each with its title and price.
    @Test
    fun partyPageShowsItsListings() {
        signIn("ben_threads", "ben-secret")
        val page = open<PartyV2Fragment>(bundleOf("ID" to "e1"))
        val texts = await { MainActivityStartTest.visibleTexts(page.requireView()).takeIf { "Leather ankle boots" in it } }
        assertTrue(texts.containsAll(listOf("Blue denim jacket", "\$45", "\$60")))
    }

    // Job 10: the party header's showrooms label opens the party's showrooms; the one picked narrows the page to its listings.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun pickedShowroomShowsItsListings() {
        signIn("ben_threads", "ben-secret")
        val parties = open<AllPartiesFragment>(null)
        MainActivityStartTest.tapText(await { parties.view?.takeIf { "Denim Days Party" in MainActivityStartTest.visibleTexts(it) } }, "Denim Days Party")
        val page = await { parties.requireActivity().supportFragmentManager.fragments.firstOrNull { it is PartyV2Fragment } as? PartyV2Fragment }
        await { page.view?.let { MainActivityStartTest.visibleTexts(it) }?.takeIf { "Shop showrooms" in it && "Leather ankle boots" in it } }
        MainActivityStartTest.tapText(page.requireView(), "Shop showrooms")
        val list = await { page.requireActivity().supportFragmentManager.fragments.firstOrNull { it is PartyShowroomListFragment }?.view }
        // one back arrow: the app's tool bar's, the list's own bar stays hidden
        assertTrue(!list.findViewById<View>(R.id.pmToolBar).isShown)
        MainActivityStartTest.tapText(await { list.takeIf { "Best in Jackets showroom" in MainActivityStartTest.visibleTexts(it) } }, "Best in Jackets showroom")
        // the picked showroom's name shows at once, its listings once they have loaded
        val texts = await { page.view?.let { MainActivityStartTest.visibleTexts(it) }?.takeIf { "Best in Jackets Showroom" in it && "Leather ankle boots" !in it } }
        assertTrue(texts.toString(), "Blue denim jacket" in texts && "Leather ankle boots" !in texts)
    }

    // Job 7: the news tab shows what others did to the user's listings, latest first, each with its time; the Likes tab keeps the likes alone.
    @Test
    fun newsTabShowsLatestNews() {
        val main = MainActivityStartTest.signedInMain(Intent(app, MainActivity::class.java))
        val root = main.window.decorView
        main.findViewById<View>(R.id.newsTab).performClick()
        val texts = await { MainActivityStartTest.visibleTexts(root).takeIf { "@ben_threads liked Blue denim jacket" in it } }
        // a tab's page is a root: its tool bar has no back arrow
        assertTrue(main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.pmCommonToolbar).navigationIcon == null)
        assertEquals(texts.toString(), "@ben_threads liked Blue denim jacket", texts[texts.indexOf("@ben_threads commented on Blue denim jacket") + 2])
        assertTrue(root.findViewById<TextView>(R.id.sifu_center_text_time).let { it.isShown && it.text.isNotBlank() })
        MainActivityStartTest.tapText(root, "Likes")
        await { MainActivityStartTest.visibleTexts(root).takeIf { "@ben_threads liked Blue denim jacket" in it && "@ben_threads commented on Blue denim jacket" !in it } }
    }

    // Job 8: a category's link opens its channel, titled with the category, on its listings tab with the category's listings;
    // a department's People tab shows each seller with name, handle and Follow; Follow follows, Following unfollows;
    // a brand's header follows the brand, and its page opened again reads Following.
    // On a department, Filters -> Color -> a colour narrows the grid to the listings of that colour.
    @Test
    fun channelListsItsListings() {
        val main = MainActivityStartTest.signedInMain(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("dravador://category/shoes"), app, MainActivity::class.java))
        await { main.getVisibleFragment() as? ChannelContainerFragment }
        val texts = await { MainActivityStartTest.visibleTexts(main.window.decorView).takeIf { "Leather ankle boots" in it } }
        assertTrue(texts.toString(), "Shoes" in texts && "Listings" in texts && "Wool crew sweater" !in texts)
        val men = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, android.net.Uri.parse("dravador://department/Men"), app, MainActivity::class.java)).setup().get()
        val channel = await { (men.getVisibleFragment() as? ChannelContainerFragment)?.view }
        await { channel.findViewById<androidx.viewpager.widget.ViewPager>(R.id.size_tabs_view_pager)?.takeIf { it.adapter?.count == 2 } }.setCurrentItem(1, false)
        val people = await { MainActivityStartTest.visibleTexts(channel).takeIf { "@ben_threads" in it } }
        assertTrue(people.toString(), "Ben Okafor" in people)
        // the button shows whether ava follows ben (another test may have followed him); a tap turns it, twice turns it back
        val follows = { server.user("ava_closet")!!.getAsJsonArray("following")?.any { it.asString == "u2" } == true }
        val was = follows()
        val follow = channel.findViewById<TextView>(R.id.followFollowingButton)
        assertEquals(if (was) "Following" else "Follow", follow.text.toString())
        follow.performClick()
        await { (follows() != was).takeIf { it } }
        assertEquals(if (was) "Follow" else "Following", follow.text.toString())
        follow.performClick()
        await { (follows() == was).takeIf { it } }
        // a brand's Follow follows the brand: the server keeps it, the button and the page opened again read Following
        fun clarks(): View {
            val v = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, android.net.Uri.parse("dravador://brand/Clarks"), app, MainActivity::class.java)).setup().get().window.decorView
            await { MainActivityStartTest.visibleTexts(v).takeIf { "Clarks" in it && "Listings" in it } }
            return v
        }
        val brand = clarks()
        MainActivityStartTest.tapText(brand, "Follow")
        await { server.user("ava_closet")!!.getAsJsonArray("followed_brands")?.takeIf { it.any { b -> b.asString == "Clarks" } } }
        await { MainActivityStartTest.visibleTexts(brand).takeIf { "Following" in it } }
        assertTrue("Following" in MainActivityStartTest.visibleTexts(clarks()))
        // the bar's Filters opens the filter page; Color offers the channel's colours, and Pink leaves only the pink dress
        val women = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, android.net.Uri.parse("dravador://department/Women"), app, MainActivity::class.java)).setup().get().window.decorView
        val titles = listOf("Floral midi dress", "Leather ankle boots", "Blue denim jacket")
        await { MainActivityStartTest.visibleTexts(women).takeIf { "Leather ankle boots" in it } }
        for (tap in listOf("Filters", "Color", "Pink")) MainActivityStartTest.tapText(women, tap)
        await { MainActivityStartTest.visibleTexts(women).filter { it in titles }.takeIf { it == listOf("Floral midi dress") } }
    }

    // Job 9: on the categories page the user picks a department by its name, then a category, and
    // Done opens the category's listings.
    @Test
    fun pickedDepartmentAndCategoryOpenTheCategorysListings() {
        signIn("cora_vintage", "cora-secret")
        // the app loads the catalog as it starts (a second load here would delete it under the page); the page throws on a
        // display department the catalog does not hold yet: wait for all three departments and their categories
        val catalog = app.applicationComponent.categoriesRepository
        await { runBlocking { catalog.getDepartments().first().filterNotNull().takeIf { d -> d.size == 3 && d.all { catalog.getAllCategoriesForDepartment(it.id).isNotEmpty() } } } }
        val page = open<CategoriesFragment>(bundleOf("MODE" to CategoriesViewModel.MODE.DEPARTMENT, "RETURN_RESULT" to false), CategoryContainerInfo())
        val root = page.requireActivity().window.decorView
        MainActivityStartTest.tapText(root, "Men")
        await { MainActivityStartTest.visibleTexts(root).takeIf { "Shorts" in it } }
        MainActivityStartTest.tapText(root, "Sweaters")
        MainActivityStartTest.tapText(root, "Done")
        await { page.requireActivity().supportFragmentManager.fragments.filterIsInstance<ChannelContainerFragment>().firstOrNull() }
        val texts = await { MainActivityStartTest.visibleTexts(root).takeIf { "Wool crew sweater" in it } }
        assertTrue(texts.toString(), "Sweaters" in texts)
    }

    // Job 9: a catalog write while the categories page is open (as the app's catalog sync does) leaves each department
    // listed once.
    @Test
    fun categoriesPageListsEachDepartmentOnceAfterTheCatalogIsWritten() {
        signIn("cora_vintage", "cora-secret")
        val catalog = app.applicationComponent.categoriesRepository
        await { runBlocking { catalog.getDepartments().first().filterNotNull().takeIf { d -> d.size == 3 && d.all { catalog.getAllCategoriesForDepartment(it.id).isNotEmpty() } } } }
        val page = open<CategoriesFragment>(bundleOf("MODE" to CategoriesViewModel.MODE.DEPARTMENT, "RETURN_RESULT" to false), CategoryContainerInfo())
        val root = page.requireActivity().window.decorView
        await { MainActivityStartTest.visibleTexts(root).takeIf { "Men" in it } }
        runBlocking { catalog.updateCatalog(emptyList(), emptyList(), catalog.getAllDepartments(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList()) }
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(1, MainActivityStartTest.visibleTexts(root).count { it == "Men" })
    }

    // Job 10: once signed in the app stores the user's parties, so a party link's page is titled with the party's name.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun partyLinkPageShowsThePartysName() {
        MainActivityStartTest.signedInMain(Intent(app, MainActivity::class.java))
        await { runBlocking { app.applicationShadowComponent.partyRepository.getParty("e1") } }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, android.net.Uri.parse("dravador://party/e1"), app, MainActivity::class.java)).setup().get()
        await { main.getVisibleFragment() as? PartyV2Fragment }
        val texts = await { MainActivityStartTest.visibleTexts(main.window.decorView).takeIf { "Blue denim jacket" in it } }
        assertTrue(texts.toString(), "Denim Days Party" in texts && "Shop showrooms" in texts)
    }

    // Job 11: a seller's closet shows the ring of her unseen story, and her avatar opens the story with its tagged listing and price.
    @Test
    fun closetAvatarShowsTheOwnersStory() {
        signIn("ben_threads", "ben-secret")
        MainActivityStartTest.reportOnline(app)
        val page = open<ClosetContainerFragment>(bundleOf("USER_ID" to "ava_closet"))
        val root = page.requireActivity().window.decorView
        // the ring's placeholder shows while the closet loads; the avatar opens her story once the closet shows her
        await { root.findViewById<View>(R.id.closet_posh_stories_status)?.takeIf { it.isShown && it.width > 0 && "Ava R" in MainActivityStartTest.visibleTexts(root) } }
        root.findViewById<View>(R.id.closet_owner_avatar).performClick()
        val texts = await { MainActivityStartTest.visibleTexts(root).takeIf { "Blue denim jacket" in it } }
        // the story's controls carry their words
        assertTrue(texts.toString(), "ava_closet" in texts && "\$45" in texts && "Close" in texts && "Like" in texts)
        // More offers another's story to Report, in words; its reasons read as words, and a reason picked and confirmed reports it
        root.findViewById<View>(R.id.story_menu).performClick()
        val sheet = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "Report story" in MainActivityStartTest.visibleTexts(it.window!!.decorView) } }
        assertEquals(listOf("Report story"), MainActivityStartTest.visibleTexts(sheet.window!!.decorView))
        sheet.findViewById<View>(R.id.report_option).performClick()
        val reasons = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "Spam" in MainActivityStartTest.visibleTexts(it.window!!.decorView) } }
        assertEquals(listOf("Harassment", "Offensive", "Promoting replicas", "Spam", "Transaction off Dravador"), MainActivityStartTest.visibleTexts(reasons.window!!.decorView))
        reasons.findViewById<View>(R.id.offensive_content).performClick()
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "Report this story?" in MainActivityStartTest.visibleTexts(it.window!!.decorView) } }.findViewById<View>(android.R.id.button1).performClick()
        await { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && "Reported" in MainActivityStartTest.visibleTexts(it.window!!.decorView) } }
        // the server keeps the report under the picked reason's own key
        await { server.story("t1")!!.getAsJsonArray("reports")?.firstOrNull { it.asJsonObject["reason"].asString == "offensive_content" } }
    }

    // Job 11: the stories of an owner the server does not know show the server's error on screen.
    @Test
    fun unknownStoryOwnerShowsTheServersError() {
        signIn("ben_threads", "ben-secret")
        open<PoshStoriesConsumptionFragment>(bundleOf(PoshStoriesConsumptionFragment.ARGS_STORY_OWNER_ID to "no_such_owner"))
        await { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && "No such user." in MainActivityStartTest.visibleTexts(it.window!!.decorView) } }
    }

    // Job 10: the parties page puts the running party first, then the coming and the past ones, each under its heading.
    @Test
    fun partiesAreGroupedByWhenTheyRun() {
        signIn("ava_closet", "ava-secret")
        val page = open<AllPartiesFragment>(null)
        val texts = await { MainActivityStartTest.visibleTexts(page.requireView()).takeIf { "Vintage Finds Party" in it } }
        assertEquals(
            listOf("Party happening now", "Denim Days Party", "Party invitations", "Men's Closet Party", "Shop the parties", "Vintage Finds Party"),
            texts.filter { it.startsWith("Part") || it.startsWith("Shop") || it.endsWith(" Party") }
        )
    }

    // Job 77: a style tag's link opens its page, titled with the tag, listing the listings tagged with it.
    @Test
    fun styleTagLinkListsItsListings() {
        val main = MainActivityStartTest.signedInMain(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("dravador://style-tag/boho"), app, MainActivity::class.java))
        await { main.getVisibleFragment() as? ChannelContainerFragment }
        val texts = await { MainActivityStartTest.visibleTexts(main.window.decorView).takeIf { "Leather ankle boots" in it } }
        assertTrue(texts.toString(), "boho" in texts && "Floral midi dress" in texts && "Blue denim jacket" !in texts)
        // Follow follows the tag: the server keeps it, and the page opened again reads Following
        MainActivityStartTest.tapText(main.window.decorView, "Follow")
        await { server.user("ava_closet")!!.getAsJsonArray("followed_style_tags")?.takeIf { it.any { t -> t.asString == "boho" } } }
        val again = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, android.net.Uri.parse("dravador://style-tag/boho"), app, MainActivity::class.java)).setup().get()
        await { MainActivityStartTest.visibleTexts(again.window.decorView).takeIf { "Floral midi dress" in it && "Following" in it } }
    }

    // Job 18: find people suggests sellers to follow; one followed shows Following, and the reopened page suggests him no more.
    @Test
    fun followedUserLeavesTheSuggestions() {
        val me = signIn("ava_closet", "ava-secret")
        val page = open<FindPeopleFragmentV2>(null)
        val viewModel = ViewModelProvider(page)[FindPeopleViewModel::class.java]
        val suggested = await { viewModel.sectionList.value?.filterIsInstance<User>()?.takeIf { it.isNotEmpty() } }
        assertEquals(setOf("ben_threads", "cora_vintage", "dana_wu"), suggested.map { it.reference.username }.toSet())
        // the user taps Follow on ben's row; the button then reads Following
        fun rows(view: View): List<View> = if (view.parent is RecyclerView && view.findViewById<View>(R.id.usernameTextView) != null) listOf(view)
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rows(g.getChildAt(it)) } } ?: emptyList()
        val list = page.requireView().findViewById<RecyclerView>(R.id.findPeopleList)
        val row = await {
            // the suggestions follow the sections, further down the list
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            rows(list).firstOrNull { "@ben_threads" in MainActivityStartTest.visibleTexts(it) }
        }
        val button = row.findViewById<TextView>(R.id.followFollowingButton)
        button.performClick()
        assertEquals("Following", button.text.toString())
        val after = await {
            runBlocking { app.applicationComponent.userRepositoryV2.getSuggestedUsers(me, "0") }.deDupUsers.takeIf { it.size == 2 }
        }
        assertEquals(listOf("cora_vintage", "dana_wu"), after.map { it.username })
        // reopened, the page suggests ben no more
        val again = open<FindPeopleFragmentV2>(null)
        val againList = again.requireView().findViewById<RecyclerView>(R.id.findPeopleList)
        val shown = await {
            againList.scrollToPosition(againList.adapter!!.itemCount - 1)
            MainActivityStartTest.visibleTexts(againList).takeIf { "@cora_vintage" in it }
        }
        assertTrue(shown.toString(), "@ben_threads" !in shown)
        // the people search finds by name, each with Follow; New people lists the newest users first, ben as Following
        val search = open<UserListV2Fragment>(bundleOf("MODE" to UserListV2Fragment.USER_LIST_MODE.PEOPLE_SEARCH_MODE.name), PeopleFilterModel().apply { setSearchName("Cora") })
        val found = await { MainActivityStartTest.visibleTexts(search.requireView()).takeIf { "@cora_vintage" in it } }
        assertTrue(found.toString(), "Cora Lind" in found && "Follow" in found && "@ben_threads" !in found)
        val newPeople = PeopleFilterModel().apply { searchTriggerMode = PeopleFilterModel.SEARCH_TRIGGER_MODE.NEW_PEOPLE_FRESH_CLOSETS }
        val fresh = open<UserListV2Fragment>(bundleOf("MODE" to UserListV2Fragment.USER_LIST_MODE.FILTER_MODE.name, "ID" to me), newPeople)
        val listed = await { MainActivityStartTest.visibleTexts(fresh.requireView()).takeIf { "@ben_threads" in it } }
        assertEquals(listOf("@cora_vintage", "@ben_threads"), listed.filter { it.startsWith("@") }.take(2))
        assertTrue(listed.toString(), "Follow" in listed && "Following" in listed)
        // its filter bar's labels stand apart
        val bar = fresh.requireView().findViewById<ViewGroup>(R.id.user_list_filter_widget).getChildAt(0) as ViewGroup
        val labels = (0 until bar.childCount).map { bar.getChildAt(it) }.filter { it.isShown }.map { it.findViewById<TextView>(R.id.filter_label) }
        assertEquals(listOf("Filters", "Category", "City", "Brand", "Size"), labels.map { it.text.toString() })
        val lefts = labels.map { IntArray(2).also { at -> it.getLocationOnScreen(at) }[0] }
        assertTrue(lefts.toString(), labels.indices.drop(1).all { lefts[it] - lefts[it - 1] - labels[it - 1].width >= 8 * app.resources.displayMetrics.density })
    }

    // Job 24: the older recently-viewed screen lists the listings the user opened, the latest first.
    @Test
    fun myViewsScreenListsOpenedListingsLatestFirst() {
        val userId = signIn("ben_threads", "ben-secret")
        runBlocking {
            app.applicationComponent.listingRepository.getListingDetails("l4", null)
            app.applicationComponent.listingRepository.getListingDetails("l2", null)
        }
        val page = open<MyViewsFragment>(bundleOf(MyViewsFragment.ARGUMENT_USER_ID to userId))
        val adapter = page.requireView().findViewById<RecyclerView>(R.id.my_views_recycler).adapter as ListingSummaryAdapter
        val shown = await { adapter.content.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("l2", "l4"), shown.take(2).map { (it.rowData as ListingSummary).idAsString })
    }

    // Job 25: the moderation screen shows a reported listing of the member's queue with its
    // reason; a vote takes it out of the queue.
    @Test
    fun moderationScreenVotesOnTheQueuedListing() {
        signIn("ben_threads", "ben-secret")
        runBlocking { app.applicationComponent.listingRepository.reportListing(app.applicationComponent.session.requireUserId(), "l4", "replica") }
        val userId = signIn("ava_closet", "ava-secret")
        val page = open<ListingDetailsModerationFragment>(null)
        val title = page.headerView.findViewById<TextView>(R.id.listingTitleView)
        assertEquals("Floral midi dress", await { title.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("replica", page.requireView().findViewById<TextView>(R.id.moderation_text).text.toString())
        page.requireView().findViewById<View>(R.id.agree).performClick()
        await { runCatching { runBlocking { app.applicationComponent.listingRepository.getListingDetailsForModeration(userId) } }.exceptionOrNull() }
    }

    // Job 31: the older drafts page lists the member's unpublished listings.
    @Test
    fun draftsPageListsTheDrafts() {
        signIn("ben_threads", "ben-secret")
        val page = open<MyDraftsFragment>(null)
        val adapter = page.requireView().findViewById<RecyclerView>(R.id.draft_listings_recycler_view).adapter as DraftListingsAdapter
        val shown = await { adapter.content.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("l6"), shown.map { (it.rowData as ListingSummary).idAsString })
    }

    // A reminded party that starts within twenty minutes keeps the end timer set up for it.
    @Test
    fun soonPartyKeepsItsEndTimer() {
        shadowOf(Looper.getMainLooper()).idle()
        val start = java.time.OffsetDateTime.now().plusMinutes(10)
        val party = com.google.gson.Gson().fromJson("""{"id":"p1","start_time":"$start","duration":3600,"reminder":"local"}""", com.dravador.data_model.models.PartyEvent::class.java)
        com.dravador.controllers.PartyMifuManager().setupParties(listOf(party))
        assertTrue(com.dravador.controllers.PartyMifuManager.partyMessageHandler.hasMessages(1))
    }
}
