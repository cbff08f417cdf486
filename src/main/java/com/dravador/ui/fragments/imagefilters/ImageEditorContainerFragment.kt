/*
 * Hosts a two-page image editor, with a filter page and an adjustment page in a ViewPager2 linked
 * to tabs, above a GPU image preview. onCreate reads the launch arguments and seeds an
 * ImageEditorSharedViewModel scoped to this fragment; the adapter and tab titles then read their
 * initial values from that view model. Events from the view model drive the preview: loading the
 * bitmap, applying filter groups, showing errors and returning the result. Next captures the
 * filtered preview and hands it to saveImage; the later ReturnResult event sends the choices back
 * with RESULT_OK, while the first back press sends RESULT_CANCELED.
 */
package com.dravador.ui.fragments.imagefilters

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import com.dravador.ui.customviews.PMToolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravador.app.R
import com.dravador.app.databinding.FragmentImageEditorContainerBinding
import com.dravador.bar.nav.DarkNavBarColorHandler
import com.dravador.bar.nav.NavBarColorHandler
import com.dravador.bar.status.DarkStatusBarColorHandler
import com.dravador.bar.status.StatusBarColorHandler
import com.dravador.core.string.getString
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.font.Fonts
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.getDefaultLocale
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding

import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class ImageEditorContainerFragment : PMFragment() {

    private val binding by viewBinding(bindingFactory = FragmentImageEditorContainerBinding::bind)

    /**
     * Assigned in onCreate from fragmentComponent, before any view exists, so the tab listeners
     * and the mediator can use it.
     */
    private lateinit var fonts: Fonts

    private lateinit var sharedViewModel: ImageEditorSharedViewModel

    /**
     * Marks the selected tab with a semi-bold title and sets the others back to regular, by
     * finding the title view inside each tab's custom layout.
     */
    private val onTabSelectedListener = object: TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {

            val tabTitle = tab?.customView?.findViewById<PMTextView>(R.id.tab_title_text)
            tabTitle?.typeface = fonts.quasimoda.semiBold
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

            val tabTitle = tab?.customView?.findViewById<PMTextView>(R.id.tab_title_text)
            tabTitle?.typeface = fonts.quasimoda.regular
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Saving the page index in the view model lets onViewCreated restore the same page when the
     * view is recreated.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            sharedViewModel.currentTabIndex = position
        }
    }

    /**
     * Set once a result has gone back, either by cancel or by returnResult, so a later back press
     * falls through to the default handling instead of sending a second result.
     */
    private var resultBeingPassed = false

    /**
     * A null current filter type throws IllegalStateException here. Adjustments are joined as
     * lowercase type name, "=", value, so a type named X with value 3 becomes "x=3", and two
     * adjustments are joined with a comma.
     */
    private val nextOnClickListener = View.OnClickListener {
        val currentFilterType = sharedViewModel.currentFilterType
        val filterType = checkNotNull(currentFilterType.value) {
            "Value in LiveData ($currentFilterType) is null"
        }
        val filterName = filterType.filterName

        val adjustments = sharedViewModel.currentAdjustments.joinToString(",") {
            "${it.adjustType.name.lowercase(requireContext().getDefaultLocale())}=${it.value}"
        }

        trackClick("next",
            eventPropertiesOf(
                "content" to getString(filterName),
                "contents" to adjustments
            )
        )

        // capture can throw InterruptedException; that failure is logged and saveImage receives
        // null instead of the click being aborted.
        val bitmap = try {
            binding.gpuImageView.capture()
        } catch (e: InterruptedException) {
            Timber.e(e, "Filtered image capture FAILED.")
            null
        }
        sharedViewModel.saveImage(bitmap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing URI or filter type throws IllegalArgumentException, while missing adjustments
        // become an empty list, which matches returnResult leaving that key out when there are
        // none.
        val args = requireArguments()

        // API 33 and later use the typed getter; older versions use the deprecated untyped one.
        val initFileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("ORIGINAL_CROPPED_URI", Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable("ORIGINAL_CROPPED_URI")
        } ?: throw IllegalArgumentException("Parcelable for \"ORIGINAL_CROPPED_URI\" not found.")

        val initFilterType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("FILTER_TYPE", ImageFilterType::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable("FILTER_TYPE") as ImageFilterType?
        } ?: throw IllegalArgumentException("Serializable for \"FILTER_TYPE\" not found.")

        val initAdjustments = args.getParcelableArrayList<Adjustment>("ADJUSTMENTS") ?: arrayListOf()

        // ViewModelProvider keyed to this fragment reuses the existing instance across
        // configuration changes, so the factory and its init values only apply when the view model
        // is first created.
        fonts = fragmentComponent.fonts

        // Initialize the shared view model
        sharedViewModel = ViewModelProvider(
            this,
            ImageEditorSharedViewModelFactory(
                fileUri = initFileUri,
                filterType = initFilterType,
                adjustments = initAdjustments,
            )
        )[ImageEditorSharedViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_image_editor_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init view pager
        binding.imageEditorViewPager.apply {
            // Swiping is disabled, so pages change only through tab selection.
            isUserInputEnabled = false

            // The adapter takes its values from the view model rather than from the arguments, so
            // every page starts from the same initial state.
            adapter = ImageEditorContainerAdapter(
                this@ImageEditorContainerFragment,
                initFileUri = sharedViewModel.initFileUri,
                initFilterType = sharedViewModel.initFilterType,
                initAdjustments = sharedViewModel.initAdjustments
            )
            registerOnPageChangeCallback(pageChangeCallback)
            // The false argument jumps without animation, restoring the page saved by
            // pageChangeCallback.
            setCurrentItem(sharedViewModel.currentTabIndex, false)
        }

        // init tab layout
        binding.tabs.addOnTabSelectedListener(onTabSelectedListener)
        // Only tabs after the first get a regular typeface here, and the first keeps the layout's
        // own font; later selection changes go through onTabSelectedListener.
        TabLayoutMediator(binding.tabs, binding.imageEditorViewPager) { tab, position ->
            tab.setCustomView(R.layout.tabs_title_with_indicator_layout_dark)
            val tabTitle = tab.customView?.findViewById<PMTextView>(R.id.tab_title_text)

            val title = sharedViewModel.getTabTitle(position)
            if (position != 0) tabTitle?.typeface = fonts.quasimoda.regular
            tabTitle?.text = getString(requireContext(), title)
        }.attach()

        // Collected with viewLifecycleOwner, so events are handled only while the view exists.
        // ImageInfo loads the file as a bitmap into the preview, and UpdateImage swaps its filter
        // group.
        sharedViewModel.uiEvents.onEach { event ->
            when (event) {
                is ImageEditorSharedViewModel.ImageEvent.ImageInfo ->
                    Glide.with(binding.gpuImageView)
                    .asBitmap()
                    .load(event.file)
                    .into(BitmapTarget(this, binding.gpuImageView))

                is ImageEditorSharedViewModel.ImageEvent.Error ->
                    showError(event.uiErrorData)

                is ImageEditorSharedViewModel.ImageEvent.UpdateImage ->
                    binding.gpuImageView.setFilter(event.gpuImageFilterGroup)

                is ImageEditorSharedViewModel.ImageEvent.ReturnResult ->
                    returnResult(event)

                else -> { /* no-op */ }
            }
        }.observeUiEventIn(viewLifecycleOwner)

        // The first tab's dot shows for any value other than ORIGINAL, including null.
        sharedViewModel.currentFilterType.observe(viewLifecycleOwner) {
            val firstTab = binding.tabs.getTabAt(0)
            val dotIndicator = firstTab?.customView?.findViewById<ImageView>(R.id.dot_indicator)
            if (it == ImageFilterType.ORIGINAL) {
                dotIndicator?.visibility = View.INVISIBLE
            } else {
                dotIndicator?.visibility = View.VISIBLE
            }
        }

        // Visibility is decided from currentAdjustments rather than the emitted value; an empty
        // list hides the second tab's dot.
        sharedViewModel.adjustments.observe(viewLifecycleOwner) {
            val secondTab = binding.tabs.getTabAt(1)
            val dotIndicator = secondTab?.customView?.findViewById<ImageView>(R.id.dot_indicator)
            if (sharedViewModel.currentAdjustments.isEmpty()) {
                dotIndicator?.visibility = View.INVISIBLE
            } else {
                dotIndicator?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Dark status and navigation bars match the dark toolbar set in setupToolbar.
     */
    override fun getStatusBarColorHandler(activity: FragmentActivity): StatusBarColorHandler {
        return DarkStatusBarColorHandler(activity)
    }

    override fun getBottomNavBarColorHandler(activity: FragmentActivity): NavBarColorHandler {
        return DarkNavBarColorHandler(activity)
    }

    /** The page's own tool bar (its layout's); its filter and adjust tabs hide the activity's. */
    override fun getToolbar(): PMToolbar = view?.findViewById(com.dravador.app.R.id.pmToolBar) ?: super.getToolbar()

    /**
     * Sets up a dark toolbar whose Next action runs nextOnClickListener, with a white back arrow.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(com.dravador.resources.R.string.edit)

        val toolbar = toolbar
        toolbar.makeDark()
        toolbar.setNextActionButton(
            getString(com.dravador.resources.R.string.next_caps),
            nextOnClickListener
        )
        toolbar.addBackArrow(ContextCompat.getColor(requireContext(), com.dravador.resources.R.color.borderColorWhite))
    }

    /**
     * The first back press tracks the click, sends RESULT_CANCELED with an empty Intent and
     * consumes the event; once a result has been passed, the superclass handles back.
     */
    override fun handleBack(): Boolean {
        return if (!resultBeingPassed) {
            trackClick("back", eventPropertiesOf())
            resultBeingPassed = true
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            true
        } else {
            super.handleBack()
        }
    }

    /**
     * Merges the caller's properties into the screen's tracking properties and logs a "click"
     * event on a button named by name.
     */
    private fun trackClick(
        name: String,
        properties: EventProperties<String, Any>,
    ) {
        EventTrackingManager.getInstance().track(
            "click",
            Event.getActionObject("button", name),
            eventScreenInfo,
            eventScreenProperties.mergeWith(properties)
        )
    }

    private fun returnResult(event: ImageEditorSharedViewModel.ImageEvent.ReturnResult) {
        val bundle = Bundle().apply {
            // The adjustments key is left out when the list is empty; a receiver reading it as
            // onCreate does gets an empty list back.
            if (event.adjustments.isNotEmpty()) {
                putParcelableArrayList("ADJUSTMENTS", ArrayList(event.adjustments))
            }
            putSerializable("FILTER_TYPE", event.filterType)
            putParcelable("ORIGINAL_CROPPED_URI", event.originalCroppedUri)
            putParcelable("FILTERED_URI", event.filteredUri)
        }

        val data = Intent().apply { putExtras(bundle) }
        // The flag is set before passing the result, so a back press that follows does not send a
        // cancel over it.
        resultBeingPassed = true
        passBackResultsV2(Activity.RESULT_OK, data)
    }

    override fun getTrackingScreenName(): String = SCREEN_NAME

    /**
     * Always two pages: position 0 is the filter page and any other position is the adjust page.
     */
    class ImageEditorContainerAdapter(
        fragment: ImageEditorContainerFragment,
        private val initFileUri: Uri,
        private val initFilterType: ImageFilterType,
        private val initAdjustments: List<Adjustment>,
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment {
            // Both pages receive the same initial URI, filter type and adjustments under the keys
            // that onCreate reads.
            val bundle = bundleOf(
                "ORIGINAL_CROPPED_URI" to initFileUri,
                "FILTER_TYPE" to initFilterType
            ).apply { putParcelableArrayList("ADJUSTMENTS", ArrayList(initAdjustments)) }

            return if (position == 0) {
                ImageFilterFragment().apply { arguments = bundle }
            } else {
                ImageAdjustFragment().apply { arguments = bundle }
            }
        }
    }

    companion object {
        /**
         * Returned by getTrackingScreenName to name this screen for tracking.
         */
        private const val SCREEN_NAME = "photo_filters"
    }
}
