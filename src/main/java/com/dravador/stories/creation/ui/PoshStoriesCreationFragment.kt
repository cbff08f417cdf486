/*
 * Runs the story-creation screen. On first creation it opens the capture screen, and the captured
 * media comes back through onActivityResult to the view model, whose newStoryLiveData then starts
 * the preview player on the texture view. The overlay's buttons open pickers for users, listings,
 * brands, shop listings and themes under request codes; onActivityResult sends listings and themes
 * to the view model and puts users and brands straight onto the OverlayView as entities. Posting
 * renders the overlay to a PNG, pairs it with the entities converted by toVideoOverlay, and passes
 * both to fillStoryShell. The view model's loading and result events then drive the spinner, going
 * back, or an error message, while localStoryId keys both the view model and the PNG name and
 * survives recreation through the saved state.
 */
package com.dravador.stories.creation.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dravador.app.R
import com.dravador.core.EventObserver
import com.dravador.data_model.models.MetaItem
import com.dravador.data_model.models.story.StoryContentType
import com.dravador.data_model.models.video.Overlay
import com.dravador.data_model.models.video.overlay.OverlayCenter
import com.dravador.data_model.models.video.overlay.OverlayContentType
import com.dravador.data_model.models.video.overlay.OverlaySize
import com.dravador.data_model.models.story.MediaType
import com.dravador.stories.overlay.ui.ShopListingsFragment
import com.dravador.stories.overlay.ui.TagListingsFragment
import com.dravador.stories.overlay.ui.TextEditorFragment
import com.dravador.stories.overlay.ui.ThemeSelectorDialogFragment
import com.dravador.stories.overlay.widget.OverlayView
import com.dravador.stories.overlay.widget.entity.MotionEntity
import com.dravador.stories.overlay.widget.entity.TextEntity
import com.dravador.stories.player.StoriesPlayer
import com.dravador.stories.player.StoryPlayerInput
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.PMSearchFragment
import com.dravador.ui.fragments.SelectRecentUserDialogFragment
import com.dravador.ui.fragments.camera.video.StoriesCaptureFragment
import com.dravador.utils.StringUtils
import com.dravador.utils.ViewUtils
import com.dravador.utils.view.showError
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

    class PoshStoriesCreationFragment : PMFragment(), OverlayView.OverlayCallback {

    companion object {
        /**
         * Request code for the capture screen; onActivityResult matches it both to create the
         * story and, on cancel, to leave this screen.
         */
        private const val REQUEST_FOR_STORY = 1569391428
        private const val BUNDLE_LOCAL_STORY_ID = "BUNDLE_LOCAL_STORY_ID"
        private const val TAG = "PoshStoryCreation"
    }

    /**
     * Nullable because it exists only between onViewCreated and onDestroyView; observers and
     * lifecycle callbacks check it before use.
     */
    private var player: StoriesPlayer? = null

    private lateinit var overlayView: OverlayView
    private lateinit var viewModel: PoshStoriesCreationViewModel
    /**
     * Set in onCreate before the view model is built, since the factory and the view model key
     * both need it.
     */
    private lateinit var localStoryId: String
    private val closeClickListener = View.OnClickListener {
        parentActivity.finishFragment(this)
    }
    private val addTextClickListener = View.OnClickListener {
        overlayView.addTextEntity()
    }
    private val addUserClickListener = View.OnClickListener {
        val bundle = Bundle()
        bundle.putSerializable("MODE", SelectRecentUserDialogFragment.Mode.TAG_USER_CLOSET)
        // The request code passed here is the one that onActivityResult handles as a user pick,
        // adding a user entity to the overlay.
        parentActivity.launchAsDialog(
            bundle,
            SelectRecentUserDialogFragment::class.java,
            null, this,
            184,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        )

    }
    private val addListingClickListener = View.OnClickListener {
        val bundle = Bundle()
        // Passes the current tags so the picker opens with them already marked; the picker's
        // result comes back under the listing request code.
        bundle.putStringArrayList(
            "TAGGED_LISTINGS",
            viewModel.taggedListingsLiveData.value as ArrayList<String>?
        )

        parentActivity.launchFragmentForResult(
            bundle,
            TagListingsFragment::class.java,
            this, identifier, 182,
            R.animator.slide_in_left,
            R.animator.slide_out_right,
            R.animator.slide_in_right,
            R.animator.slide_out_left
        )

    }
    private val addBrandClickListener = View.OnClickListener {
        val bundle = Bundle()
        bundle.putSerializable(
            "SEARCH_MODE",
            PMSearchFragment.MODE.BRAND_IN_LISTING_FLOW
        )
        // The result arrives as a JSON MetaItem under RETURNED_RESULTS and is decoded in
        // onActivityResult.
        parentActivity.launchFragmentForResult(
            bundle,
            PMSearchFragment::class.java,
            null,
            this,
            185
        )
    }
    private val themeClickListener = View.OnClickListener {
        addTheme()
    }
    private val shopListingsClickListener = View.OnClickListener {
        val bundle = Bundle()
        bundle.putStringArrayList(
            "TAGGED_LISTINGS",
            viewModel.taggedListingsLiveData.value as ArrayList<String>?
        )
        parentActivity.launchFragmentForResult(
            bundle,
            ShopListingsFragment::class.java,
            null,
            identifier,
            183,
            R.animator.slide_in,
            R.anim.fade_out_medium,
            R.anim.fade_in_medium,
            0
        )
    }
    // Writes the overlay as a PNG to the cache dir; a failed write leaves no file and no overlay details.
    private val postStoryClickListener = View.OnClickListener {
        // Throws if the external cache directory is unavailable, so nothing is written and
        // fillStoryShell is not called.
        val outputDirectory = requireNotNull(requireActivity().externalCacheDir?.absolutePath)
        val outputFile = File(outputDirectory, "$localStoryId.png")
        val stream = FileOutputStream(outputFile)

        try {
            val overlayBitmap = overlayView.getOverlayBitmap()
            stream.use {
                overlayBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        } catch(e: Exception) {
            stream.close()
            outputFile.delete()
        }

        // Details stay null when the write failed and the file was deleted, so fillStoryShell gets
        // null rather than a path to a missing image.
        var details : OverlayDetails ? = null
        if (outputFile.exists()) {
            details = OverlayDetails(outputFile.absolutePath, overlayView.getEntityShareInfo().mapNotNull { it.toVideoOverlay() })

        }

        viewModel.fillStoryShell(details)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null only on first creation: a new id is made and capture is launched once; after
        // recreation the saved id is reused, so no second capture screen opens and the same view
        // model is fetched.
        if(savedInstanceState == null) {
            localStoryId = UUID.randomUUID().toString()
            val activity = requireActivity() as PMActivity
            activity.launchFragmentForResult(
                null,
                StoriesCaptureFragment::class.java,
                null,
                this,
                REQUEST_FOR_STORY
            )
        } else {
            localStoryId = requireNotNull(savedInstanceState.getString(BUNDLE_LOCAL_STORY_ID))
        }

        val factory = PoshStoriesCreationViewModelFactory(requireContext(), localStoryId)
        // Keying by localStoryId returns the existing instance for this story after recreation
        // instead of building a new one.
        viewModel = ViewModelProvider(this, factory).get(localStoryId, PoshStoriesCreationViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_posh_stories_creation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        overlayView = view.findViewById(R.id.posh_story_overlay)
        // Editable mode plus this fragment as callback lets taps on text entities reach
        // onEntitySelected.
        overlayView.editable = true
        overlayView.overlayCallback = this

        overlayView.setCloseClickListener(closeClickListener)
        overlayView.setAddTextClickListener(addTextClickListener)
        overlayView.setAddUserClickListener(addUserClickListener)
        overlayView.setAddListingClickListener(addListingClickListener)
        overlayView.setAddBrandClickListener(addBrandClickListener)
        overlayView.themeClickListener = themeClickListener
        overlayView.setShopListingsClickListener(shopListingsClickListener)
        overlayView.setPostClickListener(postStoryClickListener)

        val storyView = view.findViewById<TextureView>(R.id.posh_story_creation_video)
        // Bound to the view lifecycle scope, so player work stops with the view; onDestroyView
        // also releases it.
        player = StoriesPlayer(storyView, viewLifecycleOwner.lifecycleScope)

        viewModel.newStoryLiveData.observe(viewLifecycleOwner, Observer {
            it?.apply {
                Log.d(TAG, "Story: $this")
                // The player may already be released if the story arrives after the view is gone,
                // so the update is dropped then.
                val player = player ?: return@Observer
                // Maps the captured media type to the player's content type, for example a VIDEO
                // capture plays as MP4 from a file URI.
                val type = when(this.type) {
                    MediaType.IMAGE -> StoryContentType.JPEG
                    MediaType.VIDEO -> StoryContentType.MP4
                }
                val uri = Uri.fromFile(File(this.storyFilePath)).toString()
                player.initCreationPlayer(StoryPlayerInput(type, uri))
            }
        })


        viewModel.taggedThemeLiveData.observe(viewLifecycleOwner, Observer {
            overlayView.setThemes(it)
        })

        viewModel.taggedListingsLiveData.observe(viewLifecycleOwner, Observer {
            // Only the count is shown, for example three tagged listings sets the button text from
            // 3.
            overlayView.setShopListingsButtonText(it.size)
        })

        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer {
            if(it) {
                showLoadingSpinner()
            } else {
                hideLoadingSpinner()
            }
        })

        viewModel.uiModelLiveData.observe(viewLifecycleOwner, EventObserver {
            // A successful post closes this screen through the activity's back handling; errors
            // stay on screen with the error shown.
            if(it == UiModel.Success) {
                (requireActivity() as PMActivity).onBackPressed()
            } else if(it is UiModel.Error) {
                showError(it.uiErrorData)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        player?.resume()
    }

    override fun onPause() {
        // Pausing before super keeps playback from running while the fragment is paused.
        player?.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Nulling the player after release makes later callbacks and observers skip it.
        player?.release()
        player = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the id so onCreate can rebuild the same view model and PNG name after recreation.
        outState.putString(BUNDLE_LOCAL_STORY_ID, localStoryId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only results with RESULT_OK and non-null data are handled; a cancelled capture instead
        // backs out of creation.
        if (resultCode == Activity.RESULT_OK) {
            data?.let { intent ->
                when (requestCode) {

                    REQUEST_FOR_STORY -> {
                        val storyType =
                            intent.getSerializableExtra("RETURNED_STORY_TYPE") as MediaType
                        val storyFilePath =
                            requireNotNull(intent.getStringExtra("RETURNED_STORY_FILE_PATH"))
                        // Opening the theme picker right after creating the story makes theme
                        // choice the next step.
                        viewModel.createNewStory(storyType, storyFilePath)
                        addTheme()
                    }

                    182 -> {
                        intent.extras?.let {
                            val listingId =
                                requireNotNull(it.getString("LISTING_ID"))
                            val addTag = it.getBoolean("ADD_TAG")
                            // The listing is always added or removed in the view model; a brand
                            // entity is added only when tagging and the result has a non-empty
                            // brand id.
                            viewModel.addOrRemoveListing(listingId, addTag)
                            if (addTag) {
                                val brandName = it.getString("BRAND","")
                                val brandId = it.getString("ID", "")
                                if(brandId.isNotEmpty()) {
                                    overlayView.addBrandEntity(brandId,brandName)
                                }
                            }
                        }
                    }

                    184 -> {
                        intent.extras?.let {
                            val userId = it.getString("USER_ID")
                            val name = it.getString("USER_NAME")
                            val provideCache = it.getBoolean("UPDATE_UI")
                            // Both id and name must be present, otherwise the result is ignored.
                            if(!userId.isNullOrEmpty() && !name.isNullOrEmpty()) {
                                overlayView.addUserEntity(userId, name, provideCache)
                            }
                        }
                    }

                    185 -> {
                        intent.getBundleExtra("RETURNED_RESULTS")?.let {
                            it.getString("DATA_SELECTED")?.let {
                                val selectedBrand =
                                    StringUtils.fromJson(it, MetaItem::class.java)
                                val brandName = selectedBrand.display
                                // A missing id becomes an empty string, and an empty id throws
                                // instead of adding a brand entity.
                                val brandId = selectedBrand.id ?: ""
                                if(brandId.isNullOrEmpty()) {
                                    throw Error("Brand id is null")
                                }
                                overlayView.addBrandEntity(brandId, brandName)
                            }
                        }
                    }

                    186 -> {
                        intent.getBundleExtra("RETURNED_RESULTS")
                            ?.let {
                                // The returned theme id list replaces or updates the themes in the
                                // view model, which then pushes them to the overlay through
                                // taggedThemeLiveData.
                                viewModel.addOrRemoveThemes(it.getStringArrayList("THEME_IDS"))
                            }
                    }
                }
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            when(requestCode) {
                // Leaving capture without media leaves nothing to edit, so this screen is closed
                // too.
                REQUEST_FOR_STORY ->  requireActivity().onBackPressed()
            }
        }
    }

    override fun onEntitySelected(entity: MotionEntity) {
        // Only text entities open the editor; other selected entities are ignored here.
        if(entity is TextEntity) {
            overlayView.editTextMode(entity)
            TextEditorFragment.newInstance(overlayView, overlayView.fontProvider, entity).also {
                it.show(parentActivity.pMFragmentManager, TextEditorFragment::class.java.simpleName)
            }
        }
    }

    private fun addTheme() {
        val bundle = Bundle()
        // Sends the first current theme's id so the picker can preselect it; with no theme the
        // value is null.
        bundle.putString("THEME_ID", viewModel.firstTheme()?.id)
        parentActivity.launchDialogFragmentForResult(bundle, ThemeSelectorDialogFragment::class.java, null, this, 186, R.style.dialog_slide_animation)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Hides the shared toolbar because the overlay provides its own controls.
        toolbar?.also {
            ViewUtils.gone(it)
        }
    }
}

/**
 * The story shell takes overlays in the video model; a theme has no kind there and is left out.
 */
private fun com.dravador.data_model.models.story.Overlay.toVideoOverlay(): Overlay? {
    // Matches by constant name, so a story overlay type maps only if OverlayContentType has a
    // constant with the same name; anything else returns null and mapNotNull drops it.
    val kind = OverlayContentType.entries.firstOrNull { it.name == type.name } ?: return null
    return Overlay(kind, id, OverlaySize(size.width, size.height), OverlayCenter(center.x, center.y), angle)
}
