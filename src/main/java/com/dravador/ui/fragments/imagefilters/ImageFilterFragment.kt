/*
 * Shows a horizontal strip of filter previews inside the image editor page and passes the user's
 * choice on to the rest of the editor. onCreate reads the cropped image URI, the current filter
 * and the adjustment list from the arguments, and fails at once if any is missing. It then builds
 * a shared view model scoped to the parent fragment and a local view model that supplies the
 * filter options. A click scrolls to the item, sends a tracking event and hands the position to
 * the local model. That model's Filter events are then forwarded to the shared model.
 */
package com.dravador.ui.fragments.imagefilters

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toFile
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.FragmentImageFiltersBinding
import com.dravador.core.util.BottomNavBarColorHandler
import com.dravador.core.util.DarkBottomNavBarColorHandler
import com.dravador.core.util.DarkStatusBarColorHandler
import com.dravador.core.util.StatusBarColorHandler
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.customviews.CenterLayoutManager
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class ImageFilterFragment : PMFragment() {
    private val binding by viewBinding(FragmentImageFiltersBinding::bind)

    private lateinit var sharedViewModel: ImageEditorSharedViewModel

    private lateinit var viewModel: ImageFiltersViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity's bar goes; the editor page around this tab has its own (with Next).
        parentActivity?.hideLegacyToolbar()
        // As with a DialogFragment, this makes the fragment render inline inside its container
        // rather than as a separate dialog window.
        showsDialog = false

        val args = requireArguments()

        val originalUri = args.getParcelable<Uri>("ORIGINAL_CROPPED_URI")
            ?: throw IllegalArgumentException("Parcelable for \"ORIGINAL_CROPPED_URI\" not found.")

        // A stored value that is not an ImageFilterType fails here with a ClassCastException
        // rather than the IllegalArgumentException.
        val selectedFilter = (args.getSerializable("FILTER_TYPE")
            ?: throw IllegalArgumentException("Serializable for \"FILTER_TYPE\" not found.")) as ImageFilterType

        val adjustments = args.getParcelableArrayList<Adjustment>("ADJUSTMENTS")
            ?: throw IllegalArgumentException("ParcelableArrayList for \"ADJUSTMENTS\" not found.")

        // Scoped to the parent, so sibling tabs get the same instance; the factory arguments only
        // apply when that instance is first created.
        sharedViewModel = ViewModelProvider(requireParentFragment(), ImageEditorSharedViewModelFactory(originalUri, selectedFilter, adjustments))
            .get(ImageEditorSharedViewModel::class.java)

        // Uri.toFile accepts only file-scheme URIs and throws for any other scheme.
        viewModel = ViewModelProvider(this, ImageFiltersViewModelFactory(originalUri.toFile(), selectedFilter))
            .get(ImageFiltersViewModel::class.java)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_image_filters, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageFilterAdapter = ImageFilterAdapter(::handleOnFilterClicked)
        binding.filtersRecyclerView.apply {
            layoutManager = CenterLayoutManager(requireContext()).apply { orientation = RecyclerView.HORIZONTAL }
            adapter = imageFilterAdapter
        }

        // Each emission replaces the whole adapter list, which is how selection changes reach the
        // previews.
        viewModel.filterOptions.observe(viewLifecycleOwner) {
            imageFilterAdapter.submitList(it)
        }

        // The selection decided by the local model is pushed into the shared model so the rest of
        // the editor page uses it.
        viewModel.uiEvents.onEach {
            when (it) {
                is ImageFiltersViewModel.FilterEvent.Filter -> {
                    sharedViewModel.setSelectedFilter(it.imageFilterType)
                }
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun getStatusBarColorHandler(activity: Activity): StatusBarColorHandler {
        return DarkStatusBarColorHandler(activity)
    }

    override fun getBottomNavBarColorHandler(activity: Activity): BottomNavBarColorHandler {
        return DarkBottomNavBarColorHandler(activity)
    }

    /**
     * The screen view is reported as a click on the filter button. Screen info is taken from the
     * parent, which must be a PMFragment or the cast throws.
     */
    override fun trackScreenViewEvent() {
        EventTrackingManager.getInstance().track(
            "click",
            Event.getActionObject("button", "filter"),
            (parentFragment as PMFragment).eventScreenInfo,
            eventScreenProperties
        )
    }

    /**
     * Position is an index into the current filterOptions list, which the adapter was built from.
     */
    private fun handleOnFilterClicked(position: Int) {
        binding.filtersRecyclerView.smoothScrollToPosition(position)

        val filterOptions = viewModel.filterOptions
        // Fails if a click arrives before any options were delivered; an out-of-range position
        // fails on the next line.
        val options = filterOptions.value ?: throw IllegalStateException("Value in LiveData ($filterOptions) is null")
        val imageFilterType = options[position].type

        // The tracked content is the filter's display name in the current locale, not the enum
        // name.
        val event = eventPropertiesOf("content" to getString(imageFilterType.filterName))

        EventTrackingManager.getInstance().track(
            "click",
            Event.getActionObject("button", "photo_filter"),
            (parentFragment as PMFragment).eventScreenInfo,
            eventScreenProperties.mergeWith(event)
        )

        // The local model updates the selection and emits the Filter event handled in
        // onViewCreated.
        viewModel.handleOnFilterClicked(position)
    }
}
