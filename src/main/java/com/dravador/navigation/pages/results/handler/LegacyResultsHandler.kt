/*
 * Hands page results to the activity's legacy screens. A PMFragment that opens a page names itself
 * (its identifier) as the page's from; the page's result then reaches the fragment's
 * onActivityResult under the result's request code, with the result in the RETURN_RESULT extra
 * (RESULT_CANCELED for a Cancel, RESULT_OK otherwise). Results wait while the screen's view is
 * not started and arrive once it is.
 */
package com.dravador.navigation.pages.results.handler

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.di.scope.ActivityComponent
import com.dravador.di.scope.SingleIn
import com.dravador.navigation.ContainerProvider
import com.dravador.navigation.navigator.Navigator
import com.dravador.navigation.pages.results.Cancel
import com.dravador.navigation.pages.results.PageResult
import com.dravador.ui.fragments.PMFragment
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

@SingleIn(ActivityComponent::class)
class LegacyResultsHandler @Inject constructor(
    private val containerProvider: ContainerProvider,
    private val navigator: Navigator,
) {
    private val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            if (f is PMFragment) {
                deliverTo(f)
            }
        }
    }

    /**
     * Starts handing results to every legacy screen of the container, its child screens included;
     * the container calls it once, when it is created.
     */
    fun register() {
        containerProvider.pMFragmentManager.registerFragmentLifecycleCallbacks(callbacks, true)
    }

    private fun deliverTo(fragment: PMFragment) {
        navigator.observeResults(fragment.identifier)
            .onEach { result ->
                val resultCode = if (result is Cancel) Activity.RESULT_CANCELED else Activity.RESULT_OK
                @Suppress("DEPRECATION")
                fragment.onActivityResult(
                    result.requestCode,
                    resultCode,
                    Intent().putExtra(PageResult.RETURN_RESULT, result)
                )
            }
            .observeOnStartIn(fragment.viewLifecycleOwner)
    }
}
