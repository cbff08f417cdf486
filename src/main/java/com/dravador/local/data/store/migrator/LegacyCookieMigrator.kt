/*
 * Copies cookies from an old SharedPreferences file into LocalCookieStore as step 1 of the
 * versioning that Migrator runs under this class's key. migrate reads a comma-separated list of
 * cookie names, then looks up the hex string stored for each name. decodeCookie turns that string
 * into bytes with hexStringToByteArray and deserializes it as a SerializableCookie. Each cookie
 * that decodes is added to the store under its own domain.
 */
package com.dravador.local.data.store.migrator

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.cookies.LocalCookieStore
import com.dravador.models.cookies.PersistentCookie
import com.dravador.utils.cookiehandlers.SerializableCookie
import com.squareup.anvil.annotations.ContributesMultibinding
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import javax.inject.Inject
import timber.log.Timber

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class LegacyCookieMigrator @Inject constructor(
    migratorStore: MigratorStore,
    private val cookieStore: LocalCookieStore,
    private val application: Application
) : Migrator(migratorStore) {

    /**
     * MigratorStore entry that records how far this migrator has run; renaming it would make check
     * start again from version 0.
     */
    override val persistedVersionKey: String
        get() = "cookieMigratorVersion"

    override val currentVersion: Int
        get() = 1

    override suspend fun migrate(to: Int) {
        Timber.i("Running Migration ${javaClass.name}")
        // Only step 1 exists, so any other target version does nothing.
        if (to == 1) {
            val prefs =
                application.getSharedPreferences(
                    COOKIE_PREFS,
                    Context.MODE_PRIVATE
                )
            // With no names entry there is nothing to copy, and check still records version 1
            // afterwards.
            val cookieNames = prefs.getString(COOKIE_NAME_STORE, null)
            if (cookieNames != null) {
                // For example, "a,b" gives the names a and b, which are read as COOKIE_NAME_PREFIX
                // + "a" and COOKIE_NAME_PREFIX + "b".
                val names = TextUtils.split(cookieNames, ",")
                for (name in names.indices) {
                    val encodedCookie = prefs.getString(COOKIE_NAME_PREFIX + names[name], null)
                    if (encodedCookie != null) {
                        // A cookie that has no stored value or fails to decode is skipped, and the
                        // loop goes on to the next name.
                        val cookie = decodeCookie(encodedCookie)
                        if (cookie != null) {
                            cookieStore.add(cookie.domain, cookie)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null if reading throws IOException or ClassNotFoundException, after printing the
     * stack trace.
     */
    private fun decodeCookie(cookieString: String): PersistentCookie? {
        val bytes = hexStringToByteArray(cookieString)
        val byteArrayInputStream = ByteArrayInputStream(bytes)
        var cookie: PersistentCookie? = null
        try {
            val objectInputStream = ObjectInputStream(byteArrayInputStream)
            cookie = (objectInputStream.readObject() as SerializableCookie).cookie
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        return cookie
    }

    /**
     * Each pair of hex digits becomes one byte, high digit first: "1f" gives (1 shl 4) + 15 = 31.
     */
    private fun hexStringToByteArray(hexString: String): ByteArray {
        val len = hexString.length
        val data =
            ByteArray(len / 2)
        var i = 0
        while (i < len) {
            data[i / 2] = ((Character.digit(hexString[i], 16) shl 4)
                    + Character.digit(hexString[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }

    private companion object {
        @Deprecated("")
        const val COOKIE_PREFS = "CookiePrefsFile"
        @Deprecated("")
        const val COOKIE_NAME_STORE = "names"
        @Deprecated("")
        const val COOKIE_NAME_PREFIX = "cookie_"
    }

}
