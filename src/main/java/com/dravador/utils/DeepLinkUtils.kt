/*
 * The older deep-link helpers that screens and the navigator still call: the listing and people
 * searches carried as JSON in a link (parsed, completed from the catalog and the user's my-size
 * setting), the deep links the app was opened with (sent along at sign-up and login), what a link
 * opens (a web page, an outside app, or this app's own deep-link entry), and the test login link
 * of non-production builds.
 */
package com.dravador.utils

import android.net.Uri
import com.dravador.application.PMApplication
import com.dravador.application.PMApplicationSession
import com.dravador.application.userMySizeSetting
import com.dravador.db.DbApi
import com.dravador.search.filters.helper.MySizeHelper
import com.google.gson.Gson
import com.google.gson.JsonParseException
import timber.log.Timber
import java.net.URLDecoder

object DeepLinkUtils {

    /** The kinds of page a deep link (or a page's shared entity) points at. */
    enum class DEEPLINK_DESTINATION {
        SHOW
    }

    private const val CATEGORY_SEARCH_TRIGGER = "ct"
    private const val EXTERNAL_AUTHORITY = "external"

    private val gson = Gson()

    /**
     * The listing search that a link carries as JSON; urlEncoded says the JSON came URL-encoded
     * (a query parameter) and is decoded first. Null when it is no search JSON.
     */
    @JvmStatic
    fun handleSearchJSON(json: String?, urlEncoded: Boolean): SearchFilterModel? =
        fromJson(json, urlEncoded, SearchFilterModel::class.java)

    /** The people search that a link carries as URL-encoded JSON; null when it is none. */
    @JvmStatic
    fun handlePeopleSearchJSON(json: String?): PeopleFilterModel? =
        fromJson(json, true, PeopleFilterModel::class.java)

    private fun <T> fromJson(json: String?, urlEncoded: Boolean, type: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return try {
            val text = if (urlEncoded) URLDecoder.decode(json, "UTF-8") else json
            gson.fromJson(text, type)
        } catch (e: JsonParseException) {
            Timber.w(e, "Deep link search JSON is not a ${type.simpleName}")
            null
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "Deep link search JSON is not URL-encoded")
            null
        }
    }

    /**
     * Completes a search that a link gives only in part: a category without its department gets
     * the department the catalog files it under. Returns the same model (null stays null).
     */
    @JvmStatic
    fun fixInfoInModel(model: SearchFilterModel?): SearchFilterModel? {
        if (model == null) return null
        val category = model.category
        if (model.department == null && category != null) {
            DbApi.getDepartmentFromCategoryId(category)?.let { model.setDepartment(it.id) }
        }
        return model
    }

    /** Searches the category (and the department the catalog files it under) as a category search. */
    @JvmStatic
    fun setCategoryDepartmentAndTrigger(categoryId: String?, model: SearchFilterModel) {
        if (categoryId == null) return
        model.setCategory(categoryId)
        DbApi.getDepartmentFromCategoryId(categoryId)?.let { model.setDepartment(it.id) }
        model.setSearchTrigger(CATEGORY_SEARCH_TRIGGER)
    }

    /** Turns the my-size filter on or off as the user's my-size setting says for the market browsed now. */
    @JvmStatic
    fun setSizeFromSession(model: SearchFilterModel) {
        val app = PMApplication.getApplicationObject()
        val session = PMApplicationSession.GetPMSession()
        val component = app.applicationShadowComponent
        val helper = MySizeHelper(
            component.featureManager,
            session.isMySizeSet,
            component.sessionStore.userMySizeSetting(),
            session
        )
        model.enableMySizeFilter(helper.enableMySize(session.localMarket))
    }

    /**
     * The deep links the app was opened with and still holds (Branch, AppsFlyer, a plain link, a
     * link waiting for login), by source, as sign-up and login send them; empty when there are none.
     */
    @JvmStatic
    fun getDeepLinkHash(): HashMap<String, Any> {
        val hash = HashMap<String, Any>()
        val manager = DeferredDeepLinkManager.INSTANCE
        listOfNotNull(manager.deeplinkInfo, manager.deferredLoginDeepLink)
            .filter { it.isValid }
            .forEach { info ->
                val source = (info.dlType ?: DeferredDeepLinkManager.DEEP_LINK_TYPE.ORGANIC).name.lowercase()
                val value: Any? = info.hash ?: info.deepLink
                if (value != null) hash[source] = value
            }
        return hash
    }

    private fun appScheme(): String =
        PMApplication.getApplicationObject().applicationShadowComponent.environment.deepLinkScheme

    /** A link this app can open: its own deep-link scheme, or a web address. */
    @JvmStatic
    fun isValidDeepLink(uri: Uri?): Boolean {
        val scheme = uri?.scheme ?: return false
        return scheme.equals(appScheme(), ignoreCase = true) ||
            ((scheme.equals("http", true) || scheme.equals("https", true)) && !uri.host.isNullOrEmpty())
    }

    /**
     * The link as a Uri: a link given as a JSON string is unquoted first, and a bare route
     * ("listing/123") gets the scheme. Null for no link.
     */
    @JvmStatic
    fun parse(deepLink: String?, scheme: String, gson: Gson): Uri? {
        var link = deepLink?.trim()
        if (link.isNullOrEmpty()) return null
        if (link.startsWith("\"")) {
            link = try {
                gson.fromJson(link, String::class.java)
            } catch (e: JsonParseException) {
                link.trim('"')
            } ?: return null
        }
        if (!link.contains("://")) link = "$scheme://${link.trimStart('/')}"
        return Uri.parse(link)
    }

    /**
     * What the link opens: an outside link (this app's "external" link, or a web address) in the
     * in-app browser or the app that takes it; one of this app's pages through the app's own
     * deep-link entry when viaDeepLinkEntry is set. Null when it can't be opened from here.
     */
    @JvmStatic
    fun getDeepLinkLaunchInfo(uri: Uri?, viaDeepLinkEntry: Boolean): DeepLinkLaunchInfo? {
        if (uri == null || !isValidDeepLink(uri)) return null
        val info = DeepLinkLaunchInfo()
        val scheme = uri.scheme.orEmpty()
        if (scheme.equals(appScheme(), ignoreCase = true)) {
            if (uri.host == EXTERNAL_AUTHORITY) {
                val url = uri.getQueryParameter("url") ?: return null
                info.url = url
                info.destination_url = url
                info.mode = if (uri.getQueryParameter("in_app").toBoolean()) {
                    DeepLinkLaunchInfo.LaunchMode.AS_CHROME_CUSTOM_TAB
                } else {
                    DeepLinkLaunchInfo.LaunchMode.AS_EXTERNAL_APP
                }
                return info
            }
            if (!viaDeepLinkEntry) return null
            info.url = uri.toString()
            info.mode = DeepLinkLaunchInfo.LaunchMode.AS_EXTERNAL_APP
            return info
        }
        info.url = uri.toString()
        info.destination_url = uri.toString()
        info.mode = DeepLinkLaunchInfo.LaunchMode.AS_CHROME_CUSTOM_TAB
        return info
    }

    /** The test login link of non-production builds: signs in with these credentials and keeps the session. */
    @JvmStatic
    suspend fun doLogin(userName: String, password: String) {
        val app = PMApplication.getApplicationObject()
        val user = PMApplication.getUserRepository(app).loginAndGetUserInfo(
            userName, password, null, getDeepLinkHash(), null, null
        )
        PMApplicationSession.GetPMSession().saveSession(user)
    }
}
