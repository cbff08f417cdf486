/*
 * Runs the onboarding community step, where the user can find friends through phone contacts,
 * Facebook or Twitter and then finish onboarding. Clicks on the three options and on the toolbar
 * Done button are passed to OnRampCommunityViewModel. The view model answers with ui events, which
 * are collected while the view is started. Each event opens a page through the parent activity,
 * shows an error or ends the onboarding flow. onCreate must build the permission helper and the
 * view model before the view callbacks and onResume use them.
 */
package com.dravador.ui.fragments.onramp.community

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.databinding.FragmentOnrampCommunityBinding
import com.dravador.application.PMApplication
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.notifications.PMNotificationManager
import com.dravador.resources.R
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.UserListV2Fragment
import com.dravador.ui.fragments.onramp.community.OnRampCommunityViewModel.OnRampCommunityUiEvents
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.ui.listener.PMClickListener
import com.dravador.utils.toOld
import com.dravador.utils.permissions.PermissionHelper
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class OnRampCommunityFragment : PMFragment() {

    private lateinit var contactsPermissionHelper: PermissionHelper
    private val binding: FragmentOnrampCommunityBinding by viewBinding(
        FragmentOnrampCommunityBinding::bind)
    private lateinit var viewModel: OnRampCommunityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper tracks only READ_CONTACTS, and onResume asks it whether that permission is
        // granted to decide the contacts label.
        contactsPermissionHelper = PermissionHelper(this, fragmentComponent.permissionState, listOf(
            Manifest.permission.READ_CONTACTS))
        // The factory is given this fragment, and the provider keeps one view model per fragment,
        // so it survives view recreation.
        viewModel = ViewModelProvider(this, OnRampCommunityViewModel
            .OnRampCommunityViewModelFactory(this))
            .get(OnRampCommunityViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These handlers only call the view model; any navigation comes back later as an event in
        // the collector below.
        binding.onrampCommunityContacts.setOnClickListener { viewModel.handleSocialsClicked() }
        binding.onrampCommunityFacebook.setOnClickListener { viewModel.handleFacebookClicked() }
        binding.onrampCommunityTwitter.setOnClickListener { viewModel.handleTwitterClicked() }
        viewModel.connectionManagerStatus.observeOnResumeIn(viewLifecycleOwner)
        viewModel.uiEvents.onEach {
            when(it){
                is OnRampCommunityUiEvents.FindFriendsContacts -> {
                    // The page receives the URL from the event and the contacts permission name,
                    // so it can ask for contacts access itself.
                    val bundle = bundleOf(
                        "URL" to it.url,
                        "permission" to Manifest.permission.READ_CONTACTS
                    )
                    // Request code for the find-friends page result
                    parentActivity
                        .launchFragmentForResult(
                            bundle, MappPageFragment::class.java, null,
                            this, 1652711330)
                }
                is OnRampCommunityUiEvents.LoadFacebookFriends -> {
                    val parent = parentActivity
                    // The launch is skipped when there is no parent activity or it is not in the
                    // foreground, so an event that arrives late opens nothing.
                    if(parent != null && parent.isActivityInForeground()){
                        val bundle = bundleOf(
                            "MODE" to UserListV2Fragment.USER_LIST_MODE.FB_FRIENDS_MODE.name,
                            "IS_ONRAMP_REDESIGN" to true
                        )
                        // The stored Facebook connection is converted with toOld and passed along,
                        // and it is null when the map has no Facebook entry.
                        parent.launchFragment(bundle, UserListV2Fragment::class.java,
                            viewModel.socialList[ExternalServiceId.FACEBOOK]?.toOld())
                    }
                }
                is OnRampCommunityUiEvents.LoadTwitterFriends -> {
                    val bundle = bundleOf(
                        "MODE" to UserListV2Fragment.USER_LIST_MODE.TWITTER_FRIENDS_MODE.name,
                        "IS_ONRAMP_REDESIGN" to true
                    )
                    val parent = parentActivity
                    if (parent != null && parent.isActivityInForeground()) {
                        parent.launchFragment(bundle, UserListV2Fragment::class.java,
                            viewModel.socialList[ExternalServiceId.TWITTER]?.toOld())
                    }
                }
                is OnRampCommunityUiEvents.FinishOnRamp -> {
                    // Completion is broadcast and the market override is applied before the
                    // activity returns RESULT_OK and closes, so both happen while the context is
                    // still valid.
                    PMNotificationManager.fireNotification("com.dravador.intents.ON_RAMP_COMPLETE")
                    PMApplication.getApplicationObject(requireContext()).overrideMarket()
                    parentActivity.setResult(Activity.RESULT_OK)
                    parentActivity.finish()
                }
                is OnRampCommunityUiEvents.ShowError -> showError(it.error)
            }
        }.observeOnStartIn(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // A non-null entry in socialList means the service is linked, so its label changes to the
        // friends text and otherwise keeps the layout default.
        if(viewModel.socialList[ExternalServiceId.FACEBOOK] != null){
            binding.connectToFacebookText.text = context?.getString(R.string.facebook_friends)
        }
        if(viewModel.socialList[ExternalServiceId.TWITTER] != null){
            binding.connectToTwitterText.text = context?.getString(R.string.twitter_friends)
        }
        // This runs on every resume, so the contacts label updates after the user grants the
        // permission on another screen and comes back.
        if(contactsPermissionHelper.isPermissionsGranted()){
            binding.connectToContactsText.text = requireContext().getString(R.string.contacts_friends)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is only inflated here; the binding delegate binds to it lazily when
        // onViewCreated first reads it.
        return inflater.inflate(com.dravador.app.R.layout.fragment_onramp_community, container, false)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.community)
        toolbar.removeElevation()
        // The Done action is forwarded to the view model instead of being handled here, so
        // finishing follows the same event path as the other actions.
        toolbar?.setNextActionButton(context?.getString(R.string.done), object : PMClickListener(){
            override fun onPMClick(v: View) = viewModel.handleDoneClicked()
        })
    }

}
