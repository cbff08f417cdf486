/*
 * Sends a page's result to the page that opened it (the page data's from id) through the
 * application-wide PageResultDispatcher, where it waits until that page observes its results.
 */
package com.dravador.navigation.pages.results.handler

import com.dravador.navigation.pages.PageData
import com.dravador.navigation.pages.results.PageResult
import kotlinx.coroutines.flow.Flow
import java.util.UUID
import javax.inject.Inject

class ResultDispatcherImpl @Inject constructor(
    private val pageResultDispatcher: PageResultDispatcher,
) : ResultDispatcher {

    override fun deliverResult(pageData: PageData, result: PageResult) {
        pageResultDispatcher.dispatch(pageData.from, result)
    }

    override fun deliverResult(to: UUID, result: PageResult) = pageResultDispatcher.dispatch(to, result)

    override fun observeResults(pageId: UUID): Flow<PageResult> = pageResultDispatcher.results(pageId)
}
