/*
 * Routes page results: a result delivered by a page goes to the page it came from.
 */
package com.dravador.navigation.pages.results.handler

import com.dravador.navigation.pages.PageData
import com.dravador.navigation.pages.results.PageResult
import kotlinx.coroutines.flow.Flow
import java.util.UUID

interface ResultDispatcher {
    fun deliverResult(pageData: PageData, result: PageResult)

    fun deliverResult(to: UUID, result: PageResult)

    fun observeResults(pageId: UUID): Flow<PageResult>
}
