/*
 * Shows the find-people screen: a vertical list of sections from FindPeopleViewModel, and a
 * toolbar search launcher. Clicks on list rows and on the toolbar go to the view model rather than
 * opening screens directly. The view model answers with ui events, which onViewCreated collects
 * and turns into fragment launches with argument bundles, error displays or tracking calls.
 * Screens opened for a result report back through onActivityResult, which passes successful search
 * and college results to the view model. The view model and adapter are created in onCreate, so
 * both outlive any single view.
 */
package com.dravador.ui.fragments.findpeople

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.dravador.app.R
import com.dravador.app.databinding.FindPeopleFragmentRefactorBinding
import com.dravador.application.PMApplicationSession
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.models.user.UserReferenceList
import com.dravador.search.filters.ui.brand.BrandSearchContainerFragment
import com.dravador.search.filters.ui.brand.BrandSearchFilterLaunchMode
import com.dravador.search.filters.ui.brand.BrandSearchMode
import com.dravador.search.filters.ui.brand.TransitionMode
import com.dravador.ui.customviews.SearchLaunchView
import com.dravador.ui.fragments.ChannelContainerFragment
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.MyCollegeFragment
import com.dravador.ui.fragments.MyLocationFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.PMSearchFragment
import com.dravador.ui.fragments.UserListV2Fragment
import com.dravador.ui.fragments.closet.ClosetContainerFragmentV2
import com.dravador.ui.fragments.college.CollegeSearchFragment
import com.dravador.ui.fragments.findpeople.FindPeopleUiEvents.*
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.ui.fragments.social.share.settings.ShareSettingsUiEvent
import com.dravador.utils.FeatureManager
import com.dravador.utils.PeopleFilterModel
import com.dravador.utils.toOld
import com.dravador.utils.event_tracking.track
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.handleShareConnectionErrors
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding

import kotlinx.coroutines.flow.onEach

class FindPeopleFragmentV2 : PMFragment(){
    companion object {
        /**
         * onActivityResult switches on these codes, so they must stay distinct from each other and
         * from any other code that reaches this fragment; only the search and college codes are
         * matched there.
         */
        private const val REQUEST_CODE_SEARCH = 107
        private const val REQUEST_CODE_BRAND_LAUNCH = 105
        private const val REQUEST_CODE_COLLEGE = 124
    }

    /**
     * Binds to the view that onCreateView inflates instead of inflating its own layout, so it can
     * only be used once that view exists, from onViewCreated onward.
     */
    private val binding : FindPeopleFragmentRefactorBinding by viewBinding(FindPeopleFragmentRefactorBinding::bind)

    /**
     * These three are assigned in onCreate; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter : FindPeopleAdapter
    private lateinit var featureManager: FeatureManager
    private lateinit var viewModel: FindPeopleViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider scoped to this fragment returns the same instance across configuration
        // changes, so the factory only builds a new view model the first time.
        val factory = FindPeopleViewModelFactory(fragmentComponent)
        viewModel = ViewModelProvider(this, factory).get(FindPeopleViewModel::class.java)
        // A row click becomes a view model call instead of navigation, so the closet screen is
        // opened only in the OnUserInListClicked branch below.
        adapter = FindPeopleAdapter { event -> viewModel.onUserInListClicked(event) }
        featureManager = fragmentComponent.featureManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.find_people_fragment_refactor,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Vertical and not reversed, so sections appear top to bottom in the order the view model
        // submits them.
        binding.findPeopleList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.findPeopleList.adapter = adapter

        viewModel.connectionManagerStatus.observeOnResumeIn(viewLifecycleOwner)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so the
        // adapter is never fed while no list exists.
        viewModel.sectionList.observe(viewLifecycleOwner){
            adapter.submitList(it)
        }

        // Every branch below builds a bundle with string keys, such as MODE or CHANNEL_GROUP, that
        // the launched screen reads; renaming a key on one side only breaks that screen's setup.
        viewModel.uiEvents.onEach { event ->
            when(event) {
                is LaunchSearch -> {
                    val bundle = bundleOf(
                        "SEARCH_MODE" to PMSearchFragment.MODE.PEOPLE_SEARCH
                    )
                    // Passing this fragment and REQUEST_CODE_SEARCH sends the chosen keyword back
                    // through onActivityResult, which hands it to the view model.
                    parentActivity.launchFragmentForResult(bundle, PMSearchFragment::class.java,null,this,REQUEST_CODE_SEARCH)
                }
                is HandleSearchResponse -> {
                    // Each step is null-safe, so a missing intent or missing extras leaves
                    // searchName null rather than throwing; the user list still opens in people
                    // search mode.
                    val result = event.result
                    val returnResults = result?.getBundleExtra("RETURNED_RESULTS")
                    val model = PeopleFilterModel()
                    model.setSearchName(returnResults?.getString("SEARCH_KW"))
                    // The foreground check keeps a navigation from starting while the activity is
                    // not in the foreground.
                    if(parentActivity != null  && parentActivity.isActivityInForeground() )
                    {
                        val bundle = bundleOf(
                            "MODE" to UserListV2Fragment.USER_LIST_MODE.PEOPLE_SEARCH_MODE.name
                        )
                        parentActivity.launchFragmentDelayed(bundle, UserListV2Fragment::class.java, model)
                    }
                }
                is OnUserInListClicked -> {
                    val bundle = bundleOf(
                        "NAME" to event.username,
                    )
                    // The closet screen class depends on the flag: with isClosetRedesignEnabled
                    // true the user opens in ClosetContainerFragmentV2, otherwise in
                    // ClosetContainerFragment, each getting the username under NAME.
                    parentActivity.launchFragment(
                        bundle,
                        if(featureManager.isClosetRedesignEnabled) ClosetContainerFragmentV2::class.java else ClosetContainerFragment::class.java,null
                    )
                }
                is FindFriendsContacts -> {
                    // The contacts page gets both its URL and the READ_CONTACTS permission name in
                    // one bundle.
                    val bundlePermission = bundleOf(
                        "URL" to event.mapPageURL,
                        "permission" to Manifest.permission.READ_CONTACTS,
                    )
                    parentActivity.launchFragment(bundlePermission,MappPageFragment::class.java,null)
                }
                is LoadFacebookFriends -> {
                    if(parentActivity != null  && parentActivity.isActivityInForeground())
                    {
                        val bundle = bundleOf(
                                "MODE" to UserListV2Fragment.USER_LIST_MODE.FB_FRIENDS_MODE.name,
                                )
                        // The as? cast turns a missing entry or an entry of another type into
                        // null, so the friends list opens with no preloaded data instead of
                        // failing.
                        parentActivity.launchFragment(bundle, UserListV2Fragment::class.java,(viewModel.socialList[ExternalServiceId.FACEBOOK] as? UserReferenceList)?.toOld())
                    }
                }
                is LoadTwitterFriends -> {
                    val bundle = bundleOf(
                            "MODE" to UserListV2Fragment.USER_LIST_MODE.TWITTER_FRIENDS_MODE.name
                    )
                    if(parentActivity != null  && parentActivity.isActivityInForeground())
                    {
                        parentActivity.launchFragment(bundle,UserListV2Fragment::class.java,(viewModel.socialList[ExternalServiceId.TWITTER] as? UserReferenceList)?.toOld())
                    }
                }
                is FindNewPeople -> {
                    // ID carries the signed-in user's id from the current session, next to the
                    // filter model from the event.
                    val bundle = bundleOf(
                        "MODE" to UserListV2Fragment.USER_LIST_MODE.FILTER_MODE.name,
                        "ID" to PMApplicationSession.GetPMSession().userId,
                    )
                    if(parentActivity != null  && parentActivity.isActivityInForeground()) {
                        parentActivity.launchFragment(bundle,UserListV2Fragment::class.java,event.model)
                    }
                }
                is FindPeopleInMyCity -> {
                    // CHANNEL_GROUP fixes the channel kind as city, and CHANNEL_TYPE carries that
                    // city's location id from the event model.
                    val bundle = bundleOf(
                        "MODE" to UserListV2Fragment.USER_LIST_MODE.FILTER_MODE.name,
                        "CHANNEL_GROUP" to "city",
                        "CHANNEL_TYPE" to event.model.locationId,
                    )
                    parentActivity.launchFragment(bundle,ChannelContainerFragment::class.java,event.model)
                }
                is LaunchSetLocation -> {
                    // The location screen gets this fragment as its data along with the forward
                    // transition mode and the channel class name.
                    val bundle = bundleOf("TRANSITION_MODE" to MyLocationFragment.TransitionMode.UPDATE_AND_FORWARD,"CLASS_NAME" to ChannelContainerFragment::class.java)
                    parentActivity.launchFragment(bundle,MyLocationFragment::class.java,this)
                }
                is FindPeopleInMyCollege -> {
                    // This mirrors the city branch with the college group and college id, but
                    // launches through the delayed variant.
                    val bundle = bundleOf(
                        "MODE" to UserListV2Fragment.USER_LIST_MODE.FILTER_MODE.name,
                        "CHANNEL_GROUP" to "college",
                        "CHANNEL_TYPE" to event.model.collegeId,
                    )
                    parentActivity.launchFragmentDelayed(bundle,ChannelContainerFragment::class.java,event.model)
                }
                is LaunchSetCollege -> {
                    // Either college screen is opened with REQUEST_CODE_COLLEGE, so
                    // onActivityResult handles a result from both in the same way.
                    if(featureManager.isMyCollegeV2Enabled){
                        val bundle = bundleOf(
                            "MODE" to CollegeSearchFragment.Mode.UpdateAndBackward
                        )
                        parentActivity.launchFragmentDelayedForResult(bundle,CollegeSearchFragment::class.java,null,this,
                            REQUEST_CODE_COLLEGE)
                    }else{
                        val bundle = bundleOf(
                            "TRANSITION_MODE" to MyCollegeFragment.TransitionMode.UPDATE_AND_BACKWARD,
                            "CLASS_NAME" to ChannelContainerFragment::class.java,
                            "SHOW_GRAD_YEAR" to false
                        )
                        parentActivity.launchFragmentDelayedForResult(bundle,MyCollegeFragment::class.java,null,this,
                            REQUEST_CODE_COLLEGE)
                    }
                }
                is FindMyBrands -> {
                    // The brand picker runs in people-filter mode, with a transition mode that
                    // forwards to a user list.
                    val bundle = bundleOf(
                        "MODE" to BrandSearchFilterLaunchMode(
                            mode = BrandSearchMode.PEOPLE_FILTERS,
                            transitionMode = TransitionMode.FORWARD_USER_LIST,
                        )
                    )
                    parentActivity.launchFragmentForResult(bundle, BrandSearchContainerFragment::class.java, null, this, REQUEST_CODE_BRAND_LAUNCH)
                }
                is ShowError-> showError(event.error)
                is ShareSettingsUiEvent.Error -> {
                    handleShareConnectionErrors(event.error, false)
                }
                is Track -> eventTrackingManager.track(event.data,eventScreenInfo,eventScreenProperties)
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    /**
     * The search widget layout replaces the default toolbar, and a tap on it goes through the view
     * model rather than opening search here.
     */
    override fun setupToolbar() {
        super.setupToolbar(R.layout.toolbar_search_widget_launcher)
        toolbar.customView!!.findViewById<SearchLaunchView>(R.id.search_launch_toolbar).apply {
            setOnClickListener { viewModel.openSearchLauncher() }
            setLabel(getString(com.dravador.resources.R.string.find_people))
        }
    }

    /**
     * Results with any code other than RESULT_OK are ignored. For the college code the intent is
     * not passed on, because handleFindPeopleInMyCollege takes no arguments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                REQUEST_CODE_SEARCH -> viewModel.handleSearchSuccess(data)
                REQUEST_CODE_COLLEGE -> viewModel.handleFindPeopleInMyCollege()
            }
        }
    }
}
