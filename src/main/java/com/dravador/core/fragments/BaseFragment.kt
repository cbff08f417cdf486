/*
 * Base of the page fragments that the navigator opens (see navigation/). A page is built by the
 * activity graph with its dependency holder and bar colours, and opened with its page data
 * (type P) in its arguments under PageData.PAGE_DATA_KEY. It inflates its layout, draws its own
 * tool bar (the activity's shared one is hidden while its view lives), makes its view models with
 * the graph's factory (they read the page data from their SavedStateHandle), applies its bar
 * colours and sends its screen's view event each time it resumes. A page opened as a dialog
 * (PageProperties.dialog) is shown as one, any other fills its container.
 */
package com.dravador.core.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.dravador.models.tracking.EventActionType
import com.dravador.navigation.navigator.Navigator
import com.dravador.navigation.pages.PageData
import com.dravador.tracking.ScreenTrackingDataProvider
import com.dravador.tracking.model.TrackingInput

abstract class BaseFragment<P : PageData>(
    private val baseDependencyHolder: BaseDependencyHolder,
    private val barColorHolder: BarColorHolder,
    @LayoutRes layoutRes: Int,
) : DialogFragment(layoutRes) {

    protected val navigator: Navigator
        get() = baseDependencyHolder.navigator

    /** The page data this page was opened with. */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    protected val pageData: P by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(requireArguments().getParcelable<PageData>(PageData.PAGE_DATA_KEY)) {
            "${javaClass.name} was not opened with page data"
        } as P
    }

    /** Where the screen's tracking data comes from; null for a page that sends no view event. */
    abstract fun trackingDataProvider(): ScreenTrackingDataProvider?

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = baseDependencyHolder.viewModelFactoryProducer.create(this, arguments)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!showsDialog) {
            baseDependencyHolder.legacyToolbarHandler.hideLegacyToolbar()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!showsDialog) {
            barColorHolder.statusBarColorHandler.setStatusBarColor()
            barColorHolder.navBarColorHandler.setNavBarColor()
        }
        trackScreenView()
    }

    override fun onDestroyView() {
        // The next page's view is made before this one's goes: while another such page is drawn, the bar stays hidden.
        // A page inside another such page (a sub flow's pages) leaves the bar to the page around it.
        val another = parentFragmentManager.fragments.any { it !== this && it is BaseFragment<*> && !it.showsDialog && it.view != null }
        if (!showsDialog && !another && parentFragment !is BaseFragment<*>) {
            baseDependencyHolder.legacyToolbarHandler.showLegacyToolbar()
        }
        super.onDestroyView()
    }

    private fun trackScreenView() {
        val data = trackingDataProvider()?.getScreenTrackingData() ?: return
        baseDependencyHolder.tracker.track(
            TrackingInput.Event(
                at = System.currentTimeMillis() / 1000.0,
                action = EventActionType.View.value,
                directObject = data.screen,
                properties = data.properties.ifEmpty { null },
            )
        )
    }
}
