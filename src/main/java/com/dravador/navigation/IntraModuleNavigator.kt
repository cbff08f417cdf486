/*
 * The navigator of a sub-flow: opens the sub-flow's pages in its container fragment, hands results
 * back through the result dispatcher and closes the page that sent them.
 */
package com.dravador.navigation

import androidx.fragment.app.Fragment
import com.dravador.navigation.launcher.IntraModuleLauncher
import com.dravador.navigation.navigator.Navigator
import com.dravador.navigation.pages.PageData
import com.dravador.navigation.pages.results.PageResult
import com.dravador.navigation.pages.results.handler.ResultDispatcher
import kotlinx.coroutines.flow.Flow
import java.util.UUID
import javax.inject.Inject

class IntraModuleNavigator @Inject constructor(
    private val launcher: IntraModuleLauncher,
    private val resultDispatcher: ResultDispatcher,
) : Navigator {

    override fun navigateTo(pageData: PageData) {
        launcher.launch(pageData)
    }

    override fun deliverResult(pageData: PageData, result: PageResult) {
        resultDispatcher.deliverResult(pageData, result)
        launcher.close(pageData)
    }

    override fun deliverResult(to: UUID, result: PageResult) = resultDispatcher.deliverResult(to, result)

    override fun observeResults(fragment: Fragment): Flow<PageResult> =
        resultDispatcher.observeResults(fragment.pageData().id)

    override fun observeResults(pageId: UUID): Flow<PageResult> = resultDispatcher.observeResults(pageId)
}
