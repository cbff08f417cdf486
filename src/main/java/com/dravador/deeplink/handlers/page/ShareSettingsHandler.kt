/*
 * Opens the sharing settings for a share_settings link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.ShareSettingsPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * The pattern has no placeholders, so pathValues carries nothing this handler needs; Anvil
 * registers it into the AppComponent DeeplinkHandler set.
 */
@Deeplink("share_settings")
@ContributesMultibinding(AppComponent::class)
class ShareSettingsHandler @Inject constructor(): DeeplinkHandler {

    /**
     * Returns the same page for every matching link and reads neither uri nor pathValues; only
     * from differs between results.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        return DeeplinkResult.PageData(
            ShareSettingsPageData(from = from)
        )
    }
}
