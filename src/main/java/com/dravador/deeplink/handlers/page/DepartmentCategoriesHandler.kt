/*
 * Opens the categories of a department for a department/:departmentId/categories link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.DepartmentCategoriesPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Anvil adds this stateless handler to the AppComponent's DeeplinkHandler multibinding for the
 * department/:departmentId/categories pattern.
 */
@Deeplink("department/:departmentId/categories")
@ContributesMultibinding(AppComponent::class)
class DepartmentCategoriesHandler @Inject constructor(): DeeplinkHandler {

    /**
     * Reads only the departmentId placeholder. Any query on the link, including request, is not
     * read here, unlike in DepartmentHandler.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // For department/7/categories, departmentId is the string 7. getValue throws
        // NoSuchElementException if the key is missing.
        return DeeplinkResult.PageData(
            DepartmentCategoriesPageData(
                departmentId = pathValues.getValue("departmentId"),
                from = from,
            )
        )
    }
}
