/*
 * OkHttp interceptor that every API client shares: it names the app in the User-Agent (version,
 * device brand and model), names the visitor (X-Visitor-Id, the visitor store's id) and, while a
 * user is logged in, signs the request with the session's token as X-HTTP_AUTHORIZATION
 * "oauth <token>". A request that already carries that header (the login calls pass their own)
 * keeps it. Each request names the market being browsed (exp, the session's local market, the
 * name the web pages' cookie gives it), so that the server answers in that market.
 */
package com.dravador.http.api.v2

import com.dravador.application.AppInfo
import com.dravador.application.PMApplicationSession
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore
import okhttp3.Interceptor
import okhttp3.Response

class PMInterceptor(
    private val appInfo: AppInfo,
    private val session: PMApplicationSession,
    private val visitorFeatureStore: VisitorFeatureStore
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder()
        if (request.url.queryParameter(EXPERIENCE) == null) url.addQueryParameter(EXPERIENCE, session.localMarket)
        val builder = request.newBuilder().url(url.build())
            .header(USER_AGENT, "Dravador/${appInfo.versionName} (Android; ${appInfo.brand} ${appInfo.model})")
            .header(VISITOR_ID, visitorFeatureStore.visitorId)
        val token = if (session.isLoggedIn) session.accessToken else null
        if (request.header(AUTHORIZATION) == null && !token.isNullOrEmpty()) {
            builder.header(AUTHORIZATION, "oauth $token")
        }
        return chain.proceed(builder.build())
    }

    private companion object {
        const val USER_AGENT = "User-Agent"
        const val AUTHORIZATION = "X-HTTP_AUTHORIZATION"
        const val VISITOR_ID = "X-Visitor-Id"
        const val EXPERIENCE = "exp"
    }
}
