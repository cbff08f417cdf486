/*
 * The activity's navigator: opens pages through the activity's launcher, hands results back
 * through the result dispatcher and closes the page that sent them. A fragment's results are
 * those addressed to the page data it was opened with (its PAGE_DATA_KEY argument).
 */
package com.dravador.navigation

import androidx.fragment.app.Fragment
import com.dravador.navigation.launcher.Launcher
import com.dravador.navigation.navigator.Navigator
import com.dravador.navigation.pages.PageData
import com.dravador.navigation.pages.results.PageResult
import com.dravador.navigation.pages.results.handler.ResultDispatcher
import kotlinx.coroutines.flow.Flow
import java.util.UUID
import javax.inject.Inject

class InterModuleNavigator @Inject constructor(
    private val launcher: Launcher,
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

/** The page data a page's fragment was opened with. */
internal fun Fragment.pageData(): PageData =
    @Suppress("DEPRECATION")
    requireNotNull(requireArguments().getParcelable<PageData>(PageData.PAGE_DATA_KEY)) {
        "${javaClass.name} was not opened with page data"
    }
