/*
 * Keeps cookies in an in-memory map keyed by each cookie's unique name and mirrors every entry
 * into SharedPreferences as a Base64 string of the parcel-marshalled cookie. At construction it
 * reads back every stored entry, keeps the unexpired ones in memory and deletes the rest from
 * storage, so later reads never touch disk. Every public method is synchronized on the instance,
 * so map and preference changes happen together under one lock.
 */
package com.dravador.local.data.store.cookies

import android.content.SharedPreferences
import android.os.Build
import android.os.Parcel
import android.util.Base64
import androidx.core.content.edit
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.models.OpenForTest
import com.dravador.models.cookies.PersistentCookie
import com.dravador.models.cookies.hasExpired
import com.dravador.models.cookies.uniqueName
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Named

@SingleIn(AppComponent::class)
@OpenForTest
@ContributesBinding(AppComponent::class)
class LocalCookieStoreImpl @Inject constructor(
    @Named("cookies") private val preferences: SharedPreferences
) : LocalCookieStore {

  /**
   * Storing the cookies in-memory. Cookies are persisted to disk via a sharedPreference.
   */
  private val cachedCookies = mutableMapOf<String, PersistentCookie>()

  /**
   * Runs before any method can be called, so the cache is complete before first use. All deletions
   * share one editor and are applied once at the end.
   */
  init {
    val allPreferences = preferences.all
    preferences.edit().run {
      allPreferences.forEach { (name, encoded) ->
        val cookie: PersistentCookie? =
            (encoded as? String)?.let { base64Cookie ->
              runCatching {
              val bytes = Base64.decode(base64Cookie, Base64.DEFAULT)
              val parcel = Parcel.obtain()
              try {
                parcel.unmarshall(bytes, 0, bytes.size)
                // unmarshall leaves the read position at the end of the data, so it must be reset
                // before reading the cookie back.
                parcel.setDataPosition(0)
                requireNotNull(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                      parcel.readParcelable(PersistentCookie::class.java.classLoader,
                          PersistentCookie::class.java)
                    } else {
                      parcel.readParcelable<PersistentCookie>(PersistentCookie::class.java.classLoader)
                    }
                )
              } finally {
                // The parcel is recycled in finally, so it is returned even when decoding throws.
                parcel.recycle()
              }
              }.getOrNull()
            }
        // save non-expired cookies to memory, discard others
        if (cookie != null && !cookie.hasExpired()) {
          cachedCookies[name] = cookie
        } else {
          // This is the editor's remove, reached through run on the editor, not this class's
          // remove. It drops non-string values and expired cookies from storage.
          remove(name)
        }
      }
      apply()
    }
  }

  @Synchronized
  override fun add(domain: String?, cookie: PersistentCookie) {
    // The domain must match, because get(domain) later finds cookies by their own domain field.
    require(domain == cookie.domain) {
      "Expected domain: $domain is not same as cookie domain: ${cookie.domain}"
    }
    // Adding a cookie with an existing unique name overwrites both the cached and the stored
    // entry.
    val uniqueName = cookie.uniqueName()
    cachedCookies[uniqueName] = cookie
    preferences.edit {
      val base64Cookie = Parcel.obtain().let { parcel ->
        try {
          parcel.writeParcelable(cookie, 1)
          parcel.marshall()
        } finally {
          parcel.recycle()
        }
      }.let {
        // Stored as a Base64 string because preferences hold strings. The init block decodes it
        // with the same DEFAULT flag.
        Base64.encodeToString(it, Base64.DEFAULT)
      }
      putString(uniqueName, base64Cookie)
    }
  }

  /**
   * Reads only the cache. Expiry is checked only in the init block, so a cookie that expires later
   * is still returned.
   */
  @Synchronized
  override fun get(domain: String): List<PersistentCookie> = cachedCookies.values.filter { value ->
    value.domain == domain
  }

  @Synchronized
  override fun getCookies(): List<PersistentCookie> = cachedCookies.values.toList()

  /**
   * Keeps the first cookie seen for each domain and then maps it to its domain, giving one entry
   * per domain.
   */
  @Synchronized
  override fun getDomains(): List<String> = cachedCookies.values.distinctBy { value ->
    value.domain
  }.mapNotNull { value ->
    value.domain
  }

  @Synchronized
  override fun remove(domain: String, cookie: PersistentCookie): Boolean {
    require(domain == cookie.domain) {
      "Expected domain: $domain is not same as cookie domain: ${cookie.domain}"
    }
    val uniqueName = cookie.uniqueName()
    // Removes the entry only if it maps to an equal cookie and returns false otherwise. The stored
    // entry under that name is deleted only when the cached one was removed.
    val cachedSuccess = cachedCookies.remove(uniqueName, cookie)
    if (cachedSuccess) {
      preferences.edit {
        remove(uniqueName)
      }
    }
    return cachedSuccess
  }

  @Synchronized
  override fun removeAll(): Boolean {
    preferences.edit {
      clear()
    }
    cachedCookies.clear()
    // Always reports success; the preference clear is queued through edit and not checked.
    return true
  }
}
