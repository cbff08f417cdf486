/*
 * Turns a server navigation target into the app's deep link: an outside URL goes through the
 * "external" link (url and in_app), a route becomes scheme://route with the target's params as its
 * query, and a target that is itself a URL is that URL. Also converts the newer Target model to
 * the older one that the feed and screens hold.
 */
package com.dravador.utils.target

import android.net.Uri
import com.dravador.data_model.models.news.Parameters
import com.dravador.data_model.models.news.Target
import com.dravador.models.target.Target as NewTarget

object TargetUtils {

    /** The deep link of the target under the given scheme; null when it names no place to go. */
    @JvmStatic
    fun getDeepLink(target: Target, scheme: String): String? {
        val externalUrl = target.externalUrl
        if (!externalUrl.isNullOrBlank()) {
            return Uri.Builder()
                .scheme(scheme)
                .authority("external")
                .appendQueryParameter("url", externalUrl)
                .appendQueryParameter("in_app", target.openInApp.toString())
                .build()
                .toString()
        }
        val route = target.route
        if (!route.isNullOrBlank()) {
            val builder = Uri.parse("$scheme://${route.trimStart('/')}").buildUpon()
            target.params.params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
            return builder.build().toString()
        }
        return target.url?.takeIf { it.isNotBlank() }
    }

    /** The same target in the older model, nested targets included. */
    @JvmStatic
    fun toOld(target: NewTarget): Target = Target(
        route = target.route,
        isMappEnabled = target.isMappEnabled,
        data = target.data,
        params = Parameters(target.params, target.target?.let { toOld(it) }),
        url = target.url,
        externalUrl = target.externalUrl,
        openInApp = target.openInApp
    )
}
