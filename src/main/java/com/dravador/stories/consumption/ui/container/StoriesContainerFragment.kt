/*
 * Hosts a vertical ViewPager2 of story pages, opened either on one story by id or on a list of
 * story owners starting at a chosen user. onCreate picks the mode from the arguments, restoring
 * the viewed owner after recreation, and hands it to the container view model. onViewCreated links
 * the pager and that view model both ways: swipes report the new index, and the view model's
 * scroll events move the pager. Events from the shared view model ask to move between owners or to
 * close. Closing goes through back handling, where handleBack sends the fully seen owners back
 * once.
 */
package com.dravador.stories.consumption.ui.container

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.dravador.app.R
import com.dravador.core.EventObserver
import com.dravador.models.story.feed.StoryOwnerInfo
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.fragments.PMFragment

class StoriesContainerFragment : PMFragment() {

    companion object {
        const val ARGS_LIST_OF_USER_INFO = "ARGS_LIST_OF_USER_INFO"
        const val ARGS_VIEW_USER_ID = "ARGS_VIEW_USER_ID"
        const val ARGS_PASS_RESULT_BACK = "ARGS_PASS_RESULT_BACK"
        const val ARGS_STORY_ID = "ARGS_STORY_ID"
        const val RESULT_SEEN_STORY_OWNERS = "RESULT_SEEN_STORY_OWNERS"
        /**
         * Key for the viewed owner's user id, so that after recreation the same owner reopens
         * rather than the one first requested.
         */
        private const val SAVE_STATE_VIEWING_USER = "SAVE_STATE_VIEWING_USER"
    }

    private lateinit var viewModel: StoriesContainerViewModel
    private lateinit var sharedViewModel: StoriesSharedViewModel
    /**
     * Becomes true once the seen-owners result has been sent, or is true from the start when no
     * result was asked for, so handleBack sends at most once.
     */
    private var resultPassed = false
    /**
     * Stays empty in single-story mode, for which onSaveInstanceState saves nothing.
     */
    private var storyOwnerInformation: List<StoryOwnerInfo> = emptyList()
    private lateinit var storiesViewPager: ViewPager2
    private lateinit var storiesContainerMode: StoriesContainerMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
        val arguments = requireArguments()
        // Inverted flag: when ARGS_PASS_RESULT_BACK is false or absent (getBoolean defaults to
        // false), resultPassed starts true and handleBack never builds a result.
        resultPassed = !arguments.getBoolean(ARGS_PASS_RESULT_BACK)
        val storyId = arguments.getString(ARGS_STORY_ID)
        // A story id takes precedence. The owner list and user id are read only when it is absent,
        // and requireNotNull then throws if either is missing.
        this.storiesContainerMode = if (storyId != null) {
            StoriesContainerMode.StoryContainerMode(storyId)
        } else {
            storyOwnerInformation = requireNotNull(
                arguments.getParcelableArrayList<StoryOwnerInfo>(ARGS_LIST_OF_USER_INFO)
            )
            // On first creation the start owner comes from the arguments; after recreation the
            // saved owner replaces it.
            val initialViewUserId = if (savedInstanceState == null) {
                val storyOwnerId = requireNotNull(arguments.getString(ARGS_VIEW_USER_ID))
                storyOwnerId
            } else {
                requireNotNull(savedInstanceState.getString(SAVE_STATE_VIEWING_USER))
            }
            StoriesContainerMode.UserContainerMode(storyOwnerInformation = storyOwnerInformation, initialViewUserId = initialViewUserId)
        }
        // The provider calls the factory only when no view model exists yet, so after a
        // configuration change the mode built here is not passed in again.
        viewModel = ViewModelProvider(
            this,
            StoriesContainerViewModelFactory(storiesContainerMode),
        ).get(StoriesContainerViewModel::class.java)

        // Uses the default provider scoped to this fragment.
        sharedViewModel = ViewModelProvider(this).get(StoriesSharedViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_stories_container, container, false)
    }

    override fun getTabBarVisibilityMode(): TAB_BAR_VISIBILITY {
        return TAB_BAR_VISIBILITY.HIDE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideActionBar(true)

        /**
         * Hide the status bars.
         */
        val window = requireActivity().window
        // Set here and cleared in onDestroyView; the two must stay paired or fullscreen would
        // outlast this screen.
        window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        storiesViewPager = view.findViewById(R.id.story_container_view_pager)
        // Keeps one neighbouring owner page alive on each side.
        storiesViewPager.offscreenPageLimit = 1
        storiesViewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        // Unregistered in onDestroyView so the callback never outlives the view.
        storiesViewPager.registerOnPageChangeCallback(pageChangeCallback)
        storiesViewPager.setCurrentItem(viewModel.getCurrentUserIndex(), false)
        storiesViewPager.adapter = StoriesStateAdapter(this, this.storiesContainerMode)

        // Scroll requests from the view model move the pager, and the page change that follows
        // comes back through pageChangeCallback into updateCurrentIndex.
        viewModel.userLocationLiveData.observe(viewLifecycleOwner, EventObserver<ScrollData> { (index, smoothScroll) ->
            storiesViewPager.setCurrentItem(index, smoothScroll)
        })

        viewModel.closeStoriesLiveData.observe(viewLifecycleOwner, EventObserver { closeStories() })

        // Requests from the child pages go to the container view model; any other Move value is
        // ignored here.
        sharedViewModel.moveLiveData.observe(viewLifecycleOwner, EventObserver<Move> { move: Move ->
            when (move) {
                Move.NEXT_OWNER -> viewModel.moveNextOwner()
                Move.PREVIOUS_OWNER -> viewModel.movePreviousOwner()
                else -> Unit
            }
        })

        sharedViewModel.closeStoriesLiveData.observe(viewLifecycleOwner, EventObserver { closeStories() })
    }

    override fun fireOnResumeViewTracking(): Boolean {
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Story mode restores no owner, so nothing is saved for it.
        if (storiesContainerMode is StoriesContainerMode.StoryContainerMode) return
        // Uses the owner at the current index first. If the list is empty, it falls back to the
        // launch argument and throws if that is missing too.
        val viewingUser = storyOwnerInformation.getOrNull(viewModel.getCurrentUserIndex())?.userId
            ?: requireArguments().getString(ARGS_VIEW_USER_ID)
            ?: throw IllegalArgumentException("String for \"$ARGS_VIEW_USER_ID\" not found.")
        outState.putString(SAVE_STATE_VIEWING_USER, viewingUser)
    }

    override fun onDestroyView() {
        hideActionBar(false)
        /**
         * Unhide the status bars.
         */
        val window = requireActivity().window
        window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        storiesViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    private fun closeStories() {
        // Closing goes through the activity's back press rather than ending the screen directly.
        val activity = requireActivity() as PMContainerActivity
        activity.onBackPressed()
    }

    override fun handleBack(): Boolean {
        if (!resultPassed) {
            resultPassed = true
            // Takes a snapshot of the shared set in an ArrayList so that it can travel as an
            // Intent extra.
            val seenStoryOwners = ArrayList(sharedViewModel.fullySeenStoryOwners)
            val resultData = Intent().apply {
                putExtra(RESULT_SEEN_STORY_OWNERS, seenStoryOwners)
            }
            passBackResultsV2(Activity.RESULT_OK, resultData)
            // Returns true only on the first call that sends the result; later calls find
            // resultPassed set and return false.
            return true
        }

        return false
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Keeps the view model's index in step with swipes; onSaveInstanceState reads that index.
        override fun onPageSelected(position: Int) {
            viewModel.updateCurrentIndex(position)
        }
    }
}
