/*
 * The app's cookie jar (JavaNetCookieJar over a CookieManager over OkHttpCookieStore, as
 * NetworkModule builds it) sends back the cookies a host set, only to that host, and forgets the
 * ones the server deletes or that have expired.
 */
package com.dravador.network.cookies

import android.content.Context
import android.util.Base64
import com.dravador.local.data.store.cookies.LocalCookieStore
import com.dravador.local.data.store.cookies.LocalCookieStoreImpl
import com.dravador.models.cookies.PersistentCookie
import com.dravador.models.cookies.uniqueName
import java.net.CookieManager
import java.net.CookiePolicy
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.JavaNetCookieJar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Runs under Robolectric so the SharedPreferences test has a real application context; the other
 * two tests need only the JDK cookie classes and OkHttp.
 */
@RunWith(RobolectricTestRunner::class)
class OkHttpCookieStoreTest {

    /** Keeps cookies by their key, as the app's SharedPreferences store does. */
    private class MemoryCookieStore : LocalCookieStore {
        /**
         * Insertion-ordered map from a cookie's uniqueName to the cookie, so a second add under
         * the same name replaces the first one instead of adding a copy.
         */
        val cookies = linkedMapOf<String, PersistentCookie>()
        override fun add(domain: String?, cookie: PersistentCookie) { cookies[cookie.uniqueName()] = cookie }
        /**
         * Compares the stored domain exactly, so a cookie whose domain is null is never returned
         * here.
         */
        override fun get(domain: String) = cookies.values.filter { it.domain == domain }
        override fun getCookies() = cookies.values.toList()
        override fun getDomains() = cookies.values.mapNotNull { it.domain }.distinct()
        /**
         * The two-argument remove deletes only while the key still maps to an equal cookie, so
         * removing an outdated copy leaves a newer cookie with that name in place.
         */
        override fun remove(domain: String, cookie: PersistentCookie) = cookies.remove(cookie.uniqueName(), cookie)
        /**
         * isNotEmpty is evaluated before clear runs, so the result says whether anything was
         * removed: true for a filled store, false for an empty one.
         */
        override fun removeAll() = cookies.isNotEmpty().also { cookies.clear() }
    }

    private val local = MemoryCookieStore()
    /**
     * ACCEPT_ORIGINAL_SERVER rejects cookies whose domain does not match the host that set them;
     * JavaNetCookieJar lets OkHttp use the CookieManager.
     */
    private val jar = JavaNetCookieJar(CookieManager(OkHttpCookieStore(local), CookiePolicy.ACCEPT_ORIGINAL_SERVER))
    private val api = "http://127.0.0.1:8080/api/users/u1".toHttpUrl()

    /**
     * Every header is parsed against the same api URL; requireNotNull makes a header that OkHttp
     * cannot parse fail the test instead of being dropped without notice.
     */
    private fun set(vararg headers: String) =
        jar.saveFromResponse(api, headers.map { requireNotNull(Cookie.parse(api, it)) })

    @Test
    fun aSessionCookieGoesBackToItsHostOnlyAndSurvivesInTheLocalStore() {
        set("_session=abc; Path=/", "lang=en; Path=/api")
        // The lang cookie's Path=/api still matches /api/posts, so both cookies are sent.
        val sent = jar.loadForRequest("http://127.0.0.1:8080/api/posts".toHttpUrl()).associate { it.name to it.value }
        assertEquals(mapOf("_session" to "abc", "lang" to "en"), sent)
        assertTrue(jar.loadForRequest("http://10.0.2.2:8080/api/posts".toHttpUrl()).isEmpty())
        assertEquals(setOf("_session", "lang"), local.cookies.values.map { it.name }.toSet())
        // A new jar over the same local store (the next app start) still sends them.
        val next = JavaNetCookieJar(CookieManager(OkHttpCookieStore(local), CookiePolicy.ACCEPT_ORIGINAL_SERVER))
        // The new CookieManager starts empty, so both cookies can reach it only through the shared
        // local store.
        assertEquals(2, next.loadForRequest(api).size)
    }

    @Test
    fun aCookieTheServerDeletesOrThatExpiredIsNotSentAndIsDropped() {
        set("_session=abc; Path=/", "promo=1; Path=/")
        set("_session=; Path=/; Max-Age=0")
        // Max-Age=0 on _session deletes it, which leaves promo as the only cookie sent.
        assertEquals(listOf("promo"), jar.loadForRequest(api).map { it.name })
        // A creation time of zero with a 60-second lifetime makes the one remaining cookie long
        // expired.
        val stale = local.cookies.values.single().copy(whenCreated = 0L, maxAge = 60L)
        local.cookies.clear()
        local.add(stale.domain!!, stale)
        // Loading must skip the expired cookie and also delete it from the local store, as the
        // next assertion checks.
        assertTrue(jar.loadForRequest(api).isEmpty())
        assertTrue(local.cookies.isEmpty())
    }

    @Test
    fun aSavedEntryThatNoLongerReadsAsACookieIsDroppedWhenTheStoreOpens() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("local_cookie_preferences", Context.MODE_PRIVATE)
        // commit writes synchronously, so the entry exists before the store is opened below; its
        // value is one the store cannot read back as a cookie.
        prefs.edit().putString("_session", Base64.encodeToString(byteArrayOf(0, 0, 0, 0), Base64.DEFAULT)).commit()
        // Opening the store over that entry must list no cookies, and the unreadable key must be
        // gone from the preferences afterwards.
        assertTrue(LocalCookieStoreImpl(prefs).getCookies().isEmpty())
        assertFalse(prefs.contains("_session"))
    }
}
