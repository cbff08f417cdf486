/*
 * Registered deep links turn into their pages: each handler is keyed by its @Deeplink pattern, as
 * the application graph keys its handler map, the trie picks the handler of a link's path, and the
 * handler builds the page data from the captured path values and the link's query. The processor
 * takes links in the app's scheme and on the environment's web host, and refuses any other.
 */
package com.dravador.deeplink

import android.net.Uri
import com.dravador.deeplink.handlers.action.LoginHandler
import com.dravador.deeplink.handlers.page.BrandHandlerVariant2
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant1
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant5
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant6
import com.dravador.deeplink.handlers.page.ListingCommentHandlerVariant1
import com.dravador.deeplink.handlers.page.ListingDetailHandlerVariant1
import com.dravador.deeplink.handlers.page.MappPageHandler
import com.dravador.deeplink.handlers.page.ShowsHandler
import com.dravador.deeplink.result.DeeplinkAction
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.environment.EnvironmentModule
import com.dravador.navigation.pages.BrandPageData
import com.dravador.navigation.pages.Closet
import com.dravador.navigation.pages.CommentPageData
import com.dravador.navigation.pages.ListingDetails
import com.dravador.navigation.pages.MappPageData
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric is needed for android.net.Uri parsing and the Application that the environment is
 * built from.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkRoutingTest {

    /**
     * The server property is set only while the environment is built, and finally clears it even
     * if building throws. The web host used below, example.test, comes from this property.
     */
    private val environment = try {
        System.setProperty("dravador.env.server", "https://example.test")
        EnvironmentModule().environment(RuntimeEnvironment.getApplication())
    } finally {
        System.clearProperty("dravador.env.server")
    }

    /**
     * Order matters: the last test expects ShowsHandler at index 7.
     */
    private val handlers: List<DeeplinkHandler> = listOf(
        ListingDetailHandlerVariant1(),
        ListingCommentHandlerVariant1(),
        ClosetDeeplinkVariant1(),
        ClosetDeeplinkVariant5(),
        ClosetDeeplinkVariant6(),
        BrandHandlerVariant2(),
        MappPageHandler(environment),
        ShowsHandler(),
        LoginHandler(),
    )

    private val trie = DeeplinkTrie(
        handlers.associate { handler ->
            handler.javaClass.getAnnotation(Deeplink::class.java).value to Provider { handler }
        }
    )

    /**
     * A random id is passed with each link so the tests can check that it reaches the page data.
     */
    private val from = UUID.randomUUID()

    /**
     * Only the path segments go to the trie, so this helper ignores the scheme and host. It
     * returns null when no pattern matches.
     */
    private fun resolve(link: String): DeeplinkResult? {
        val uri = Uri.parse(link)
        val match = trie.find(uri.pathSegments) ?: return null
        // getDeeplinkResult suspends, so it is run blocking with the captured path values.
        return runBlocking { match.handler.get().getDeeplinkResult(uri, from, match.pathValues) }
    }

    /**
     * If the result is not page data, the cast fails and so does the test.
     */
    private fun page(link: String) = (resolve(link) as DeeplinkResult.PageData).pageData

    @Test
    fun pathLinksOpenTheirPagesWithCapturedValuesAndQuery() {
        val listing = page("https://example.test/listing/abc123?scroll_to=comments&referrer_opts=r1") as ListingDetails
        assertEquals("abc123", listing.listingId)
        assertEquals("comments", listing.scrollTo)
        assertEquals("r1", listing.referrerOpts)
        assertEquals(from, listing.from)

        // The request query is URL-decoded: %7B%22q%22%3A1%7D becomes {"q":1}.
        val brand = page("https://example.test/brands/nike?request=%7B%22q%22%3A1%7D") as BrandPageData
        assertEquals("nike", brand.brandId)
        assertEquals("{\"q\":1}", brand.requestQueryParam)
    }

    @Test
    fun literalSegmentsWinOverCapturesAndLongerPathsReachTheirOwnHandler() {
        val closet = page("https://example.test/closet/sam") as Closet
        assertEquals("sam", closet.closetId)

        // A longer closet path reaches its own handler, which takes "posts" as the tab and keeps
        // the raw query string.
        val posts = page("https://example.test/closet/sam/posts?request=x") as Closet
        assertEquals("posts", posts.deeplinkTab)
        assertEquals("request=x", posts.queryParams)

        val retail = page("https://example.test/closet/sam/posts/retail") as Closet
        assertEquals("sam", retail.closetId)
        assertEquals("retail", retail.deeplinkTab)

        // The literal "comment" segment sends this link to the comment handler rather than the
        // listing one, and the comment query becomes the prefill text.
        val comment = page("https://example.test/listing/abc/comment?comment=hi") as CommentPageData
        assertEquals("abc", comment.listingId)
        assertEquals("hi", comment.prefillText)
    }

    @Test
    fun wildcardTakesTheRestAndUnknownPathsFindNothing() {
        // The wildcard captures the remaining segments joined by "/" under "*", and the mapp page
        // gets the whole link, including its query, as its url.
        val link = "https://example.test/mapp/offers/today?x=1"
        val mapp = page(link) as MappPageData
        assertEquals(link, mapp.url)
        assertEquals("offers/today", trie.find(Uri.parse(link).pathSegments)!!.pathValues["*"])

        assertNull(resolve("https://example.test/no/such/page"))
        // "/listing" alone matches nothing because the listing pattern needs one more segment to
        // capture.
        assertNull(resolve("https://example.test/listing"))
        assertSame(handlers[7], trie.find(listOf("shows"))!!.handler.get())
    }

    @Test
    fun actionLinkCarriesItsQueryToTheAction() {
        // The destination is decoded to /closet/sam, and a password missing from the query stays
        // null.
        val result = resolve("https://example.test/action/login?destination=%2Fcloset%2Fsam&username=u") as DeeplinkResult.Action
        val login = result.action as DeeplinkAction.Login
        assertEquals("/closet/sam", login.destinationUrl)
        assertEquals("u", login.userName)
        assertNull(login.password)
    }

    @Test
    fun processorRoutesTheAppsSchemeAndWebLinksAndRefusesOthers() {
        // Unlike resolve(), the processor is given the whole URI, so it checks the scheme and host
        // before routing the path.
        val processor = DeeplinkProcessor(environment, trie)
        fun process(link: String) = runBlocking { processor.getDeeplinkResult(Uri.parse(link), from) }

        // In the app's scheme the host is the first path segment.
        val listing = (process("dravador://listing/abc") as DeeplinkResult.PageData).pageData as ListingDetails
        assertEquals("abc", listing.listingId)
        val closet = (process("https://example.test/closet/sam") as DeeplinkResult.PageData).pageData as Closet
        assertEquals("sam", closet.closetId)
        // A web page in the app's scheme opens that page of the web site.
        val mapp = (process("dravador://mapp/help/returns?x=1") as DeeplinkResult.PageData).pageData as MappPageData
        // The mapp link in the app's scheme is rebuilt on the environment's host, keeping its path
        // and query.
        assertEquals("https://example.test/mapp/help/returns?x=1", mapp.url)

        // The links are on a foreign host, on an unknown path in the app's scheme, and in another
        // scheme. Each must throw DeeplinkNotFoundException, and the AssertionError from fail() is
        // not caught, so any link that does get routed fails the test.
        for (link in listOf("https://elsewhere.test/closet/sam", "dravador://no/such/page", "mailto:a@b.test")) {
            try {
                process(link)
                fail("$link was routed")
            } catch (expected: DeeplinkProcessor.DeeplinkNotFoundException) {
            }
        }
    }
}
