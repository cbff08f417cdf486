/*
 * Keeps the results sent to each page until that page reads them.
 */
package com.dravador.navigation.pages.results.handler

import com.dravador.navigation.pages.results.PageResult
import kotlinx.coroutines.flow.Flow
import java.util.UUID

interface PageResultDispatcher {
    fun dispatch(to: UUID, result: PageResult)

    fun results(of: UUID): Flow<PageResult>
}
