/*
 * Moves between pages. navigateTo opens a page; deliverResult hands a page's result to the page
 * that opened it and closes the page; observeResults gives a page's fragment the results sent to
 * it, each once, in the order they were delivered.
 */
package com.dravador.navigation.navigator

import androidx.fragment.app.Fragment
import com.dravador.navigation.pages.PageData
import com.dravador.navigation.pages.results.PageResult
import kotlinx.coroutines.flow.Flow
import java.util.UUID

interface Navigator {

    fun navigateTo(pageData: PageData)

    fun deliverResult(pageData: PageData, result: PageResult)

    /** A legacy screen's result, to the page with the given id that opened it. */
    fun deliverResult(to: UUID, result: PageResult)

    /** Results addressed to the page whose data fragment was opened with. */
    fun observeResults(fragment: Fragment): Flow<PageResult>

    /** Results addressed to the page or legacy screen with the given id. */
    fun observeResults(pageId: UUID): Flow<PageResult>
}
