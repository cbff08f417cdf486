/*
 * The onboarding step for finding people to follow (the layout before the community redesign): a
 * panel each for phone contacts, Facebook friends, Twitter friends and suggested closets. The
 * contacts, Facebook, Twitter and Done actions go through OnRampCommunityViewModel as on the
 * redesigned page; a loaded friend list shows its count and first faces on its panel and opens in
 * the user list. The suggested closets are fetched here when the page opens.
 */
package com.dravador.ui.fragments

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dravador.app.R
import com.dravador.app.databinding.FindFriendsFragmentBinding
import com.dravador.application.PMApplication
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.models.user.UserReferenceList
import com.dravador.notifications.PMNotificationManager
import com.dravador.ui.customviews.PMAvataarGlideImageView
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.onramp.community.OnRampCommunityViewModel
import com.dravador.ui.fragments.onramp.community.OnRampCommunityViewModel.OnRampCommunityUiEvents
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.utils.toOld
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Lives across view recreation: the view model is made once in onCreate, and the fetched suggested
 * closets stay in a field, so returning from a user list redraws the panels without fetching
 * again.
 */
class FindFriendsFragment : PMFragment() {

    private val binding by viewBinding(FindFriendsFragmentBinding::bind)
    private lateinit var viewModel: OnRampCommunityViewModel

    /** The suggested closets, once fetched; the panel opens them in the user list. */
    private var suggestedUsers: UserReferenceList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory is handed this fragment, and the provider is keyed to this fragment, so the
        // same view model outlives the fragment's view; it has to exist before onViewCreated wires
        // clicks and events to it.
        viewModel = ViewModelProvider(this, OnRampCommunityViewModel.OnRampCommunityViewModelFactory(this))
            .get(OnRampCommunityViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Only inflates; the binding delegate binds lazily to this root, so binding is usable from
        // onViewCreated on.
        return inflater.inflate(R.layout.find_friends_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contactsPaneTitle.setText(R.string.contacts_friends)
        binding.fbPaneTitle.setText(R.string.facebook_friends)
        binding.twPaneTitle.setText(R.string.twitter_friends)
        binding.suggestedUsersPaneTitle.setText(R.string.posh_ambassadors)

        // Each social panel only tells the view model; the outcome comes back as an event in the
        // collector below, not from the click.
        binding.contactsPanelLayout.setOnClickListener { viewModel.handleSocialsClicked() }
        binding.fbFriendsPanelLayout.setOnClickListener { viewModel.handleFacebookClicked() }
        binding.twFriendsPanelLayout.setOnClickListener { viewModel.handleTwitterClicked() }
        binding.suggestedUsersPanelLayout.setOnClickListener {
            // Before the suggested closets have loaded, a tap on their panel does nothing.
            suggestedUsers?.let { launchUserList(UserListV2Fragment.USER_LIST_MODE.SUGGESTED_USERS_MODE, it) }
        }

        // Collected through observeOnResumeIn on the view's lifecycle, and its values are not
        // handled here.
        viewModel.connectionManagerStatus.observeOnResumeIn(viewLifecycleOwner)
        // Events are collected from start to stop of the view's lifecycle, so a tap's result is
        // handled only while the page is visible.
        viewModel.uiEvents.onEach {
            when (it) {
                is OnRampCommunityUiEvents.FindFriendsContacts -> parentActivity.launchFragmentForResult(
                    bundleOf("URL" to it.url, "permission" to Manifest.permission.READ_CONTACTS),
                    MappPageFragment::class.java,
                    null,
                    this,
                    REQUEST_CODE_CONTACTS
                )
                is OnRampCommunityUiEvents.LoadFacebookFriends -> viewModel.socialList[ExternalServiceId.FACEBOOK]?.let { list ->
                    showFriends(binding.fbFriendsCountTitle, binding.fbFriendsImages, list)
                    // The panel shows the count and faces first, then the list opens at once;
                    // launchUserList drops it if the page is no longer in front.
                    launchUserList(UserListV2Fragment.USER_LIST_MODE.FB_FRIENDS_MODE, list)
                }
                is OnRampCommunityUiEvents.LoadTwitterFriends -> viewModel.socialList[ExternalServiceId.TWITTER]?.let { list ->
                    showFriends(binding.twFriendsCountTitle, binding.twFriendsImages, list)
                    launchUserList(UserListV2Fragment.USER_LIST_MODE.TWITTER_FRIENDS_MODE, list)
                }
                is OnRampCommunityUiEvents.FinishOnRamp -> {
                    // Completion is broadcast first, then the activity closes with RESULT_OK.
                    PMNotificationManager.fireNotification("com.dravador.intents.ON_RAMP_COMPLETE")
                    PMApplication.getApplicationObject(requireContext()).overrideMarket()
                    parentActivity.setResult(Activity.RESULT_OK)
                    parentActivity.finish()
                }
                is OnRampCommunityUiEvents.ShowError -> showError(it.error)
                else -> handleDefaults(it)
            }
        }.observeOnStartIn(viewLifecycleOwner)

        // Only the first view creation fetches; later ones redraw from the stored list, and a
        // failed fetch leaves it null so the next view retries.
        if (suggestedUsers == null) fetchSuggestedUsers() else showSuggestedUsers()
    }

    private fun fetchSuggestedUsers() {
        // The view's lifecycle scope cancels the fetch when the view goes, so showSuggestedUsers
        // never touches a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val userId = fragmentComponent.sessionStore.loggedInUser().id
                suggestedUsers = fragmentComponent.userRepository().getSuggestedUsers(userId, "0")
                showSuggestedUsers()
            } catch (e: Exception) {
                // Any failure, including getting the logged-in user, shows as an error and leaves
                // suggestedUsers null.
                showError(e.toDravadorException().toUiErrorData())
            }
        }
    }

    private fun showSuggestedUsers() {
        suggestedUsers?.let { showFriends(binding.suggestedUsersCountTitle, binding.suggestedUserImages, it) }
    }

    /** The panel's count and the faces of its first few people. */
    private fun showFriends(countView: PMTextView, images: LinearLayout, list: UserReferenceList) {
        // The count and the faces both come from deDupUsers, so they agree.
        val users = list.deDupUsers
        countView.text = users.size.toString()
        // Old faces are cleared first, so a redraw does not stack avatars.
        images.removeAllViews()
        val size = resources.getDimensionPixelSize(R.dimen.find_friends_avatar_size)
        // At most MAX_FACES faces: with 10 users the count reads "10" and four avatars show.
        users.take(MAX_FACES).forEach { user ->
            val avatar = PMAvataarGlideImageView(requireContext())
            avatar.contentDescription = user.displayHandle
            images.addView(avatar, LinearLayout.LayoutParams(size, size))
            // with no picture, the face is the initial of the handle
            user.pictureUrl?.let { avatar.loadImage(it) } ?: avatar.loadImageWithString(user.username.take(1).uppercase(), false)
        }
    }

    private fun launchUserList(mode: UserListV2Fragment.USER_LIST_MODE, list: UserReferenceList) {
        val parent = parentActivity
        // A list that arrives after the user left the page opens nothing.
        if (parent != null && parent.isActivityInForeground()) {
            // The mode travels by enum name, the list as the launched fragment's data after toOld.
            parent.launchFragment(bundleOf("MODE" to mode.name), UserListV2Fragment::class.java, list.toOld())
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.find_friends)
        // Done goes through the view model, which answers with FinishOnRamp.
        toolbar?.setNextActionButton(getString(R.string.done)) { viewModel.handleDoneClicked() }
    }

    override fun getTrackingScreenName(): String = "find_friends"

    private companion object {
        const val REQUEST_CODE_CONTACTS = 1652711330
        const val MAX_FACES = 4
    }
}
