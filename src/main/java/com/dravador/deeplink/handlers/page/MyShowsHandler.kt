/*
 * Picks the show page for a my_shows deeplink from the signed-in user's tags, read once from the
 * session store, and yields no navigation when there is no user.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.navigation.pages.AllShowsPageData
import com.dravador.navigation.pages.MyShowsPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.firstOrNull
import java.util.UUID
import javax.inject.Inject

@Deeplink("my_shows")
@ContributesMultibinding(AppComponent::class)
class MyShowsHandler @Inject constructor(
    private val sessionStore: SessionStore
): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {

        // Unlike the handlers that call sessionInfo.first(), this one reads
        // userSessionInfo with firstOrNull. A flow that completes without emitting, or emits
        // null first, therefore ends in NoOp rather than an exception.
        return sessionStore.userSessionInfo
            .firstOrNull()?.let { userSessionInfo ->

                val userTags = userSessionInfo.tags

                // Hosts and users eligible to host see their own shows, everyone else sees all shows
                DeeplinkResult.PageData(
                    if(userTags.isShowHost || userTags.isShowHostEligible){
                        // Either flag alone is enough; for example isShowHost false with
                        // isShowHostEligible true still opens MyShowsPageData.
                        MyShowsPageData(from)
                    }else{
                        AllShowsPageData(from)
                    }
                )
            } ?: DeeplinkResult.NoOp

    }
}
