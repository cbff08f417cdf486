/*
 * Opens a department's channel for a department/:departmentId link, with the link's request JSON
 * as the listing filter.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.DepartmentPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Anvil adds this stateless handler to the AppComponent's DeeplinkHandler multibinding for the
 * department/:departmentId pattern.
 */
@Deeplink("department/:departmentId")
@ContributesMultibinding(AppComponent::class)
class DepartmentHandler @Inject constructor(): DeeplinkHandler {

    /**
     * Returns at once without suspending. It reads one path value and one query value.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // For department/7?request=..., departmentId is the string 7 and requestJson is the
        // decoded request value, or null when absent. getValue throws if departmentId is missing.
        return DeeplinkResult.PageData(
            DepartmentPageData(
                departmentId = pathValues.getValue("departmentId"),
                requestJson = uri.getQueryParameter("request"),
                from = from,
            )
        )
    }
}
