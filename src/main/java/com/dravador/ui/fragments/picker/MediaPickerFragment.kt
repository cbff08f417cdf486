/*
 * Shows a grid of media thumbnails whose contents, selection state and toolbar state live in
 * MediaPickerViewModel, while the fragment only renders what the view model emits and forwards
 * clicks, toolbar taps and back presses to it. onCreate must run first to build the view model and
 * adapter, which onViewCreated then wires to the recycler view and to two streams: one-shot UI
 * events and the item list. When an external gallery app is started through an event, its result
 * comes back in onActivityResult, where the picked URIs are sorted by MIME type and handed to the
 * view model. The picker closes through a pass-back event or a cancel, with RESULT_OK or
 * RESULT_CANCELED.
 */
package com.dravador.ui.fragments.picker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentMediaPickerBinding
import com.dravador.core.string.getString
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.repository.media.ImageRepository
import com.dravador.repository.media.VideoRepository
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.listener.MediaPickerClickListener
import com.dravador.utils.MediaPickerItem
import com.dravador.utils.ViewUtils
import com.dravador.utils.getDefaultLocale
import com.dravador.utils.view.getString
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

/**
 * Fragment for the media picker UI
 */
class MediaPickerFragment : PMFragment(), MediaPickerClickListener {

    /**
     * Resolved from the view inflated in onCreateView, so it can only be read once that view
     * exists.
     */
    private val binding: FragmentMediaPickerBinding by viewBinding(FragmentMediaPickerBinding::bind)

    private lateinit var viewModel: MediaPickerViewModel

    /**
     * Read once in onCreate, then passed to the adapter and used to pick three columns or a single
     * column for the folder view.
     */
    private var isNativeFolderEnabled: Boolean = false

    private lateinit var videoRepository: VideoRepository

    private lateinit var imageRepository: ImageRepository

    internal lateinit var adapter: MediaPickerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isNativeFolderEnabled = fragmentComponent.featureManager.isAppCustomPickerFolderUIEnabled
        videoRepository = fragmentComponent.videoRepository
        imageRepository = fragmentComponent.imageRepository
        val extras = requireArguments()
        // Integer division of the first value from getScreenDimension, so 1080 / 120 gives 9 and
        // any remainder is dropped.
        val thumbnailCount = ViewUtils.getScreenDimension(requireContext())[0] /
            120
        // Copies the arguments so the extra key does not change the fragment's own argument
        // Bundle.
        val args = Bundle(extras).apply { putInt("THUMBNAIL_COUNT", thumbnailCount) }
        val activity = requireActivity() as PMActivity
        // Scoped to this fragment, so the factory only runs when no instance exists yet. On
        // recreation the existing view model is returned and the new args are ignored.
        viewModel = ViewModelProvider(
            this,
            MediaPickerViewModelFactory(this, args)
        )[MediaPickerViewModel::class.java]
        adapter =
            MediaPickerAdapter(activity, null, this, isNativeFolderEnabled).apply {
                // Stable IDs must be set before the adapter is attached to a RecyclerView, which
                // is why this happens here and not in onViewCreated.
                setHasStableIds(true)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_media_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            mediaPickerRecyclerView.setup(adapter, null)

            // Collected with the view lifecycle, so events stop when the view is destroyed and are
            // not handled twice after it is recreated.
            viewModel.uiEvents.onEach { event ->
                when (event) {
                    is MediaEvents.Fetching -> showLoadingSpinner()

                    is MediaEvents.ItemChanged -> {
                        // Only the touched cell is rebound. The toolbar is refreshed because the
                        // title and Next button visibility come from view model state that a
                        // selection can change.
                        adapter.notifyItemChanged(event.position)
                        refreshToolbar()
                    }

                    is MediaEvents.LimitExceeded -> {
                        showAutoHideSuccessMessage(getString(R.string.limit_exceeded))
                    }

                    is MediaEvents.CoverShotRequired -> {
                        showAlertMessage(
                            getString(event.title),
                            getString(event.message),
                            false,
                            getString(R.string.got_it_exclamation),
                            null
                        )
                    }

                    is MediaEvents.LaunchExternalApp -> {
                        // The intent is limited to one package and wrapped in a chooser. Its
                        // result comes back to onActivityResult under event.requestCode.
                        val intent = Intent().apply {
                            setPackage(event.packageName)
                            action = event.action
                            type = event.type
                            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, event.multiSelection)
                            putExtra(Intent.EXTRA_MIME_TYPES, event.mimeTypes.toTypedArray())
                        }
                        val chooser =
                            Intent.createChooser(intent, requireActivity().getString(event.titleRes))
                        (requireActivity() as PMActivity).launchExternalApp(
                            this@MediaPickerFragment,
                            chooser,
                            event.requestCode
                        )
                    }

                    is MediaEvents.PassBackResultSuccess -> {
                        val intent = Intent()
                        // These keys match the group keys built in onActivityResult.
                        intent.putParcelableArrayListExtra("IMAGE_LIST", event.images)
                        intent.putParcelableArrayListExtra("VIDEO_LIST", event.videos)
                        passBackResultsV2(Activity.RESULT_OK, intent)
                    }

                    is MediaEvents.PassBackResultCancel -> {
                        passBackResultsV2(Activity.RESULT_CANCELED, Intent())
                    }
                }
            }.observeUiEventIn(viewLifecycleOwner)

            // Each emission replaces the layout manager as well as the data, because the list may
            // have switched between folder view and media view.
            viewModel.listOfMediaPickerItems.observe(viewLifecycleOwner) { list ->

                lifecycleScope.launchWhenResumed {
                    mediaPickerRecyclerView.apply {
                        // The folder view is a single-column list unless the native folder UI is
                        // on. The media view always uses three columns.
                        layoutManager = when (viewModel.isFolderView) {
                            true -> if (isNativeFolderEnabled) {
                                GridLayoutManager(requireContext(), 3)
                            } else {
                                GridLayoutManager(requireContext(), 1)
                            }
                            false -> GridLayoutManager(requireContext(), 3)
                        }
                        this@MediaPickerFragment.adapter.onRefresh(list as ArrayList<MediaPickerItem>)
                    }
                    refreshToolbar()
                    // Hidden only after the new list is applied, which closes the spinner opened
                    // by the Fetching event.
                    hideLoadingSpinner()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other result, including the user backing out of the external app, cancels the whole
        // picker.
        if (resultCode == Activity.RESULT_OK) {
            val clip = data?.clipData
            val selectedItem = data?.data

            // There are multiple selected items
            if (clip != null) {
                // Each URI is grouped by its lowercased resolver MIME type. A URI whose type is
                // null or in neither valid list goes under "Unknown item", and that group is never
                // read, so it is dropped.
                val groupedItems = (0 until clip.itemCount).asSequence()
                  .map { i -> clip.getItemAt(i).uri }
                  .groupBy { id ->
                        val context = requireContext()
                        when (context.contentResolver.getType(id)?.lowercase(context.getDefaultLocale())) {
                            in MediaPickerViewModel.validImageMimes -> "IMAGE_LIST"
                            in MediaPickerViewModel.validVideoMimes -> "VIDEO_LIST"
                            else -> "Unknown item"
                        }
                  }

                viewModel.returnMediaItems(groupedItems["IMAGE_LIST"], groupedItems["VIDEO_LIST"])
            } else selectedItem?.let {
                val imageList: List<Uri?>?
                val videoList: List<Uri?>?
                val context = requireContext()
                // With a single selection, only a video MIME type goes to the video list.
                // Everything else, including a null type, is passed on as an image.
                when (context.contentResolver.getType(it)?.lowercase(context.getDefaultLocale())) {
                    in MediaPickerViewModel.validVideoMimes -> {
                        imageList = null
                        videoList = listOf(it)
                    }

                    else -> {
                        imageList = listOf(it)
                        videoList = null
                    }
                }
                viewModel.returnMediaItems(imageList, videoList)
            }
        } else {
            // Set before passing back so a later back press goes straight to the default handling
            // in handleBack.
            viewModel.returnItemsFlag = true
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
        }
    }

    override fun onClick(view: View, position: Int, pickerItem: MediaPickerItem) {
        viewModel.handleMediaItemClick(position, pickerItem)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The Next button only notifies the view model. Any result then arrives as a pass-back
        // event.
        toolbar.setNextActionButton(getString(R.string.next_caps)) {
            viewModel.handleNextActionBtnClick()
        }
        refreshToolbar()
    }

    /**
     * The order matters: once results have been returned, back falls through to the default. In
     * the folder view it cancels the picker. In the media view the view model decides what
     * happens.
     */
    override fun handleBack(): Boolean {
        return when {
            viewModel.returnItemsFlag -> super.handleBack()
            viewModel.isFolderView -> {
                viewModel.returnItemsFlag = true
                passBackResultsV2(Activity.RESULT_CANCELED, Intent())
                true
            }
            else -> {
                viewModel.handleBackPressOnMediaView()
                true
            }
        }
    }

    private fun refreshToolbar() {
        setTitle(requireContext().getString(viewModel.toolbarTitle))
        toolbar.nextActionButton?.isVisible = viewModel.isActionButtonVisible
        toolbar.findViewById<View>(R.id.menuButton).apply {
            // The menu button shows only in the folder view while the Next button is hidden, so at
            // most one of the two is visible.
            isVisible = (viewModel.isFolderView && viewModel.isActionButtonVisible.not())
            // The listener is reassigned on every refresh, which replaces the previous one instead
            // of stacking.
            setOnClickListener { view ->
                NativeGalleryListPopup(this@MediaPickerFragment) {
                    // The package name of the app chosen from the popup is handed to the view
                    // model.
                    viewModel.launchSpecificApp(it.activityInfo.applicationInfo.packageName)
                }.showPopup(view)
            }
        }
    }
}
