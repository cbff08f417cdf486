/*
 * Shows a scrolling list of users whose data source and tap behaviour are picked by the MODE
 * argument: likers of a listing, followers or following, shared or newly opened closets, filtered
 * people, search results, or Facebook and Twitter friends. pullParametersFromState reads the mode,
 * Id and any list handed over as fragment data. onPMResume then either renders that list or calls
 * fetchContent, which routes to the matching PMApiV2 call or social connector, and every server
 * page comes back through handleResponse into the shared userList and adapter. Scrolling to the
 * end asks for the next page using the list's next-page id, guarded by isPaginationPending. In the
 * direct share, add to bundle and add to story modes the list acts as a picker: the toolbar search
 * supplies the keyword, and a tapped user is passed back or added to a bundle instead of being
 * opened as a closet.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.core.error.UiErrorData;
import com.dravador.core.util.flow.FlowUtilsKt;
import com.dravador.core.viewmodel.UiEventKt;
import com.dravador.data_model.adapters.PMRecyclerAdapter;
import com.dravador.data_model.adapters.UserListV2Adapter;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.UserReferenceList;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.external.FBPermissionStates;
import com.dravador.fb_tmblr_twitter.FbHelper;
import com.dravador.fb_tmblr_twitter.facebook.FBFetchFriendsCallback;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.ui.PMActivity;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.CollectionSortWidget;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMGlideImageViewOnClickListener;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.SearchLaunchView;
import com.dravador.ui.fragments.people.LegacySocialConnectorWrapper;
import com.dravador.ui.fragments.social.share.settings.ShareSettingsUiEvent;
import com.dravador.ui.item_decorators.SimpleDividerItemDecoration;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.BundleActionHelper;
import com.dravador.utils.CollectionSortWidgetListener;
import com.dravador.utils.FollowFollowingHelper;
import com.dravador.utils.ImageUtils;
import com.dravador.utils.OnScrollStateListener;
import com.dravador.utils.PeopleFilterModel;
import com.dravador.utils.ViewUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.tracking.TrackingUtilsKt;
import com.dravador.utils.view.FragmentUtilsKt;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt;

/**
 * Extends PeopleFilterFragment, whose inherited filterModel and filterWidget hold the filter state
 * read by the fetchers, the titles and the tracking tags, and receives sort-widget taps through
 * CollectionSortWidgetListener.
 */
public class UserListV2Fragment extends PeopleFilterFragment implements CollectionSortWidgetListener {

    /**
     * Chooses the data source, title, toolbar, tracking names and click behaviour. The constant is
     * read from the MODE argument with valueOf, so the argument string must match a constant name
     * exactly. SUGGESTED_USERS_MODE, SECONDARY_SUGGESTED_USERS_MODE and NEWL_CLOSETS have no
     * branch in fetchContent, so they issue no request and show only a list passed in as fragment
     * data.
     */
    public enum USER_LIST_MODE {
        SUGGESTED_USERS_MODE,
        SECONDARY_SUGGESTED_USERS_MODE,
        FB_FRIENDS_MODE,
        TWITTER_FRIENDS_MODE,
        PM_FOLLOWERS_MODE,
        PM_FOLLOWING_MODE,
        CLOSETS_SHARED_FIRST,
        NEWL_CLOSETS,
        LIKES_MODE,
        PEOPLE_SEARCH_MODE,
        DIRECT_SHARE_MODE,
        FILTER_MODE,
        ADD_TO_BUNDLE_MODE,
        ADD_TO_STORY_MODE
    }

    /**
     * View model that drives the Facebook and Twitter connection flows; its UI events are observed
     * in onViewCreated, and a finished connection starts the matching friends load.
     */
    private LegacySocialConnectorWrapper legacySocialConnectorWrapper;

    private UserListV2Adapter adapter;
    private ListingSummary listingSummary;
    private PMRecyclerView userListView;
    /**
     * Loaded rows plus the next-page id. Null means nothing is loaded yet, which makes onPMResume
     * start a first-page fetch and makes the filter fetchers treat the next request as page one.
     */
    private UserReferenceList userList = null;
    /**
     * Count from the DISPLAY_COUNT argument, shown as the toolbar subtitle only on the viewer's
     * own followers or following list.
     */
    private int displayCount = 0;
    private String title = null;
    private String subTitle = null;
    private USER_LIST_MODE mode;
    /**
     * Set while a Facebook or Twitter friends load is under way and saved across state restore, so
     * onPMResume does not start a second fetch; cleared by the callbacks that finish those loads.
     */
    private boolean isFetching = false;
    /**
     * Sentinel footer row; the same instance is passed to every footer add, position lookup and
     * remove in handleResponse.
     */
    private final Object footerObject = new Object();
    /**
     * True between an end-of-scroll page request and its handleResponse, so repeated scroll-end
     * callbacks do not request the same page twice.
     */
    private boolean isPaginationPending = false;
    private ImageView backgroundImageView;
    /**
     * Header background decoded on each resume and recycled in onPause.
     */
    private Bitmap backgroundBmp = null;
    /**
     * Listing or user id from the ID argument, passed to the likers, followers, following and
     * closet endpoints, and compared with the session user to decide the subtitle.
     */
    private String Id;

    /**
     * Row tap handler. The row view carries its UserReference as its tag and its list position
     * under R.id.UNIT_POSITION. Direct share wraps USER_ID inside a RETURNED_RESULTS bundle, while
     * add to story puts USER_ID, USER_NAME and UPDATE_UI as direct extras through
     * passBackResultsV2. Add to bundle hands off to BundleActionHelper with the listing summary,
     * and every other mode opens the user's closet.
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            final UserReference userObj = (UserReference) v.getTag();
            Bundle bundle = new Bundle();
            if (mode == USER_LIST_MODE.DIRECT_SHARE_MODE) {
                bundle.putString("USER_ID", userObj.getUserId());
                Intent intent = new Intent();
                intent.putExtra("RETURNED_RESULTS", bundle);
                EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "direct_share"), getEventScreenInfo(), getEventScreenProperties());
                passBackResults(Activity.RESULT_OK, intent);
            } else if (mode == USER_LIST_MODE.ADD_TO_BUNDLE_MODE) {
                String id = userObj.getUserId();
                BundleActionHelper.addToBundle(UserListV2Fragment.this, id, listingSummary, addToBundleListener);
            } else if (mode == USER_LIST_MODE.ADD_TO_STORY_MODE) {
                bundle.putString("USER_ID", userObj.getUserId());
                bundle.putString("USER_NAME", userObj.getDisplayHandle());
                bundle.putBoolean("UPDATE_UI", false);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "people"), getEventScreenInfo(), getEventScreenProperties());
                passBackResultsV2(Activity.RESULT_OK, intent);
            } else {
                EventProperties<String, Object> additionalProperties = new EventProperties<>();
                // The position tag is unboxed through an int cast, so the row must carry it as an
                // Integer; a missing tag would throw here.
                additionalProperties.put("unit_position", (int) v.getTag(R.id.UNIT_POSITION));
                EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "username"), getEventScreenInfo(), TrackingUtilsKt.mergeWith(getEventScreenProperties(), additionalProperties));
                bundle.putString("NAME", userObj.getUserName());

                // The closet opens only while the activity is in the foreground; otherwise the tap
                // is tracked and nothing else happens.
                PMActivity activity = (PMActivity) getActivity();
                if (activity != null && activity.isActivityInForeground())
                    activity.launchFragment(bundle, ClosetContainerFragment.class, null);
            }
        }
    };


    /**
     * Avatar tap handler that only records a tracking event with the row position; it does not use
     * the destination bundle or class it receives.
     */
    public PMGlideImageViewOnClickListener imageViewOnClickListener = new PMGlideImageViewOnClickListener() {
        @Override
        public void onClick(final PMGlideImageView imgView, Bundle bundleForDestinationFragment, Class destination) {
            EventProperties<String, Object> additionalProperties = new EventProperties<>();
            additionalProperties.put("unit_position", (int) imgView.getTag(R.id.UNIT_POSITION));
            EventTrackingManager.getInstance().track("click", Event.getActionObject("image", "username"), getEventScreenInfo(), TrackingUtilsKt.mergeWith(getEventScreenProperties(), additionalProperties));
        }
    };

    /**
     * Tracking label chosen by setScreenTagBasedOnMode; it stays null in modes that method does
     * not cover.
     */
    private String screenStackTag;
    /**
     * Current people-search keyword: restored from SEARCH_TEXT, set from the search screen result,
     * and shown as the toolbar label. The picker modes request nothing while it is null.
     */
    private String searchKeyword;
    /**
     * Maps content, empty and footer rows to their layouts; built in onCreate before the adapter
     * that takes it.
     */
    private PMRecyclerAdapter.PMRecyclerAdapterHelper adapterHelper;

    /**
     * Follow toggle. The button look and the model's following flag flip at once, before the
     * network call is fired, so the row shows the new state before the server answers; the tracked
     * event names the action just taken. Only the follow call receives the tapped view.
     */
    private final View.OnClickListener followFollowingButtonListener = new View.OnClickListener() {
        public void onClick(View v) {
            Button btn = (Button) v;
            UserReference userObj = (UserReference) v.getTag();
            EventProperties<String, Object> additionalProperties = new EventProperties<>();
            additionalProperties.put("unit_position", (int) btn.getTag(R.id.UNIT_POSITION));

            if (userObj.isCallerFollowing()) {
                FollowFollowingHelper.setFollowButton(getContext(), btn);
                userObj.setCallerFollowing(false);
                FollowFollowingHelper.fireUnfollowCall(userObj.getUserId());
                EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "unfollow_user"), getEventScreenInfo(), TrackingUtilsKt.mergeWith(getEventScreenProperties(), additionalProperties));
            } else {
                FollowFollowingHelper.setFollowingButton(getContext(), btn);
                userObj.setCallerFollowing(true);
                FollowFollowingHelper.fireFollowCall(v, userObj.getUserId());
                EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "follow_user"), getEventScreenInfo(), TrackingUtilsKt.mergeWith(getEventScreenProperties(), additionalProperties));
            }
        }
    };

    /**
     * Outcome callbacks for BundleActionHelper.addToBundle in add-to-bundle mode.
     */
    private final BundleActionHelper.Listener addToBundleListener = new BundleActionHelper.Listener() {
        @Override
        public void onFailureConfirmation() {
            // Closes the picker after a failure is acknowledged, but only while the fragment is
            // visible.
            if (isFragmentVisible()) {
                getParentActivity().finishFragment(UserListV2Fragment.this);
            }
        }

        @Override
        public void success(ListingSummary listingSummary, String clickedUserId) {
            // The activity is held before this fragment finishes so the bundle page can still be
            // launched from it, for the tapped user and the listing's owner.
            PMActivity activity = getParentActivity();
            activity.finishFragment(UserListV2Fragment.this);
            BundleActionHelper.launchBundlePage(activity, clickedUserId, listingSummary.getUserId());
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every content row uses the same layout; the footer type is the loading spinner that
        // handleResponse adds while more pages remain.
        adapterHelper = new PMRecyclerAdapter.PMRecyclerAdapterHelper() {

            @Override
            public int getContentViewType(int position) {
                return R.layout.user_list_item;
            }

            @Override
            public int getEmptyViewType(int position) {
                return R.layout.user_list_empty;
            }

            @Override
            public int getHeaderViewType(int position) {
                return 0;
            }

            @Override
            public int getFooterViewType(int position) {
                return R.layout.feed_list_footer_loading;
            }
        };

        // homeDomain is inherited from the parent fragment class.
        adapter = new UserListV2Adapter(this, adapterHelper, homeDomain);

        // The factory receives the fragment arguments; a ViewModelProvider scoped to this fragment
        // returns the same wrapper instance for later lookups in this fragment.
        ViewModelProvider.Factory viewModelFactory = new LegacySocialConnectorWrapper.Factory(getFragmentComponent(), this, getArguments());
        legacySocialConnectorWrapper = new ViewModelProvider(this, viewModelFactory).get(LegacySocialConnectorWrapper.class);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.user_list_fragment_v2, container, false);

        assignTitleValue();

        return view;
    }

    /**
     * Reads saved state first, then the arguments. mode must be set before assignTitleValue,
     * setupToolbar or fetchContent run, because each switches or branches on it and a switch on a
     * null enum throws.
     */
    protected void pullParametersFromState(Bundle savedInstanceState) {
        super.pullParametersFromState(savedInstanceState);

        if (savedInstanceState != null) {
            this.searchKeyword = savedInstanceState.getString("SEARCH_TEXT", null);
            this.isFetching = savedInstanceState.getBoolean("FETCHING_STATE", false);
        }

        // valueOf throws if MODE is missing or is not an exact constant name.
        this.mode = USER_LIST_MODE.valueOf(getArguments().getString("MODE"));
        this.Id = getArguments().getString("ID");
        this.displayCount = getArguments().getInt("DISPLAY_COUNT", 0);
        // A list handed in as fragment data is shown as is; when none is given, userList stays
        // null and onPMResume fetches.
        this.userList = (UserReferenceList) getFragmentDataOfType(UserReferenceList.class);
        // Runs after mode is set because the chosen tag depends on it.
        setScreenTagBasedOnMode();

        // listingSummary is assigned only here, on first entry, and is later passed to
        // BundleActionHelper from the row tap handler.
        if (mode == USER_LIST_MODE.ADD_TO_BUNDLE_MODE || mode == USER_LIST_MODE.ADD_TO_STORY_MODE) {
            if (savedInstanceState == null) {
                // First time on this screen.
                this.listingSummary = (ListingSummary) getFragmentDataOfType(ListingSummary.class);
            } else {
                // Restored from saved state: close the screen.
                getParentActivity().finishFragment(this);
            }
        }

    }

    /**
     * Sets title and subtitle for setupToolbar. For followers and following the subtitle is
     * displayCount only on the viewer's own list: with DISPLAY_COUNT 42 and Id equal to the
     * session user id (case ignored), the subtitle becomes "42"; another user's list gets none.
     */
    private void assignTitleValue() {
        switch (mode) {
            case LIKES_MODE:
                this.title = getResources().getString(R.string.likes);
                break;
            case PM_FOLLOWERS_MODE:
                this.title = getString(R.string.followers);
                if (this.Id != null) {
                    if (this.Id.equalsIgnoreCase(PMApplicationSession.GetPMSession().getUserId())) {
                        subTitle = Integer.toString(displayCount);
                    }
                }
                break;
            case PM_FOLLOWING_MODE:
                this.title = getString(R.string.following);
                if (this.Id != null) {
                    if (this.Id.equalsIgnoreCase(PMApplicationSession.GetPMSession().getUserId())) {
                        subTitle = Integer.toString(displayCount);
                    }
                }
                break;
            case FB_FRIENDS_MODE:
                this.title = getResources().getString(R.string.facebook_friends);
                break;
            case TWITTER_FRIENDS_MODE:
                this.title = getResources().getString(R.string.twitter_contacts);
                break;
            case SUGGESTED_USERS_MODE:
            case SECONDARY_SUGGESTED_USERS_MODE:
                this.title = getResources().getString(R.string.posh_ambassadors);
                break;
            case CLOSETS_SHARED_FIRST:
                this.title = getResources().getString(R.string.shared_closets);
                break;
            case PEOPLE_SEARCH_MODE:
                this.title = getResources().getString(R.string.people);
                // Seeds the keyword from the filter model so the toolbar label shows the incoming
                // search.
                this.searchKeyword = filterModel.name;
                break;
            case FILTER_MODE:
                // With no filterModel the title stays null and setupToolbar leaves the default
                // title in place.
                if (filterModel != null) {
                    switch (filterModel.searchTriggerMode) {
                        case NONE:
                            this.title = getResources().getString(R.string.people);
                            break;

                        case CITY:
                            // When the city summary equals the "all" string it is replaced by the
                            // any-city wording, so the title reads prefix plus any city rather
                            // than prefix plus all; brands below follow the same rule.
                            String cities = getCitiesStringFromLocationList();
                            if (cities.equals(getString(R.string.all))) {
                                cities = getString(R.string.any_city);
                            }
                            this.title = getString(R.string.people_in_prefix) + cities;
                            break;

                        case BRAND:
                            String brands = getBrandStringFromModel();
                            if (brands.equals(getString(R.string.all))) {
                                brands = getString(R.string.any_brand);
                            }
                            this.title = getString(R.string.closets_with_prefix) + brands;
                            break;
                        case NEW_PEOPLE_NEWLY_JOINED:
                            this.title = getString(R.string.new_people);
                            break;
                        case NEW_PEOPLE_FRESH_CLOSETS:
                            this.title = getString(R.string.new_people);
                            break;
                    }
                }
                break;
            default:
                break;
        }

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupListView(view);
        // Collects the connection status flow, tied to the view lifecycle owner.
        FlowUtilsKt.observeOnResumeIn(legacySocialConnectorWrapper.getConnectionManagerStatus(), getViewLifecycleOwner());
        // Handles each connector UI event: a finished Facebook or Twitter connection starts the
        // matching friends load, share errors go to the share-connection error handler, and
        // anything else to the default handler. The lambda returns Unit.INSTANCE because it
        // implements a Kotlin suspend function from Java, which also receives the continuation.
        UiEventKt.observeUiEventIn(FlowKt.onEach(legacySocialConnectorWrapper.getUiEvents(),
                (uiEvent, continuation) -> {
                    if (uiEvent instanceof LegacySocialConnectorWrapper.LegacyFacebookConnected) {
                        fetchFbFriendsFromPM();
                    } else if (uiEvent instanceof LegacySocialConnectorWrapper.LegacyTwitterConnected) {
                        fetchTwitterFriends();
                    } else if (uiEvent instanceof ShareSettingsUiEvent.Error) {
                        ShareSettingsUiEvent.Error error = (ShareSettingsUiEvent.Error) uiEvent;
                        FragmentUtilsKt.handleShareConnectionErrors(this, error.getError(), false);
                    } else {
                        FragmentUtilsKt.handleDefaults(this, uiEvent);
                    }
                    return Unit.INSTANCE;
                }), getViewLifecycleOwner());
    }


    /**
     * Renders a known list or starts a first-page fetch, then loads the header background.
     */
    public void onPMResume() {
        super.onPMResume();

        if (this.userList == null) {
            // isFetching, restored from saved state, blocks a duplicate fetch while a social
            // friends load is under way.
            if (!isFetching) {
                fetchContent(null);
            }
        } else {
            // An empty list shows the empty row: social modes get the no-friends message, all
            // others the no-listings message.
            if (userList.isEmpty()) {
                adapter.setShowEmptyContent(true);
                switch (mode) {
                    case FB_FRIENDS_MODE:
                    case TWITTER_FRIENDS_MODE:
                        adapter.setEmptyData(R.string.no_friends_on_posh);
                        break;
                    default:
                        adapter.setEmptyData(R.string.no_listings);
                        break;
                }
                userListView.updateList();
            } else {
                userListView.setVisibility(View.VISIBLE);
                adapter.setShowEmptyContent(false);
                userListView.setListData(userList.getData());
                userListView.updateList();
            }
        }

        try {
            if (backgroundImageView != null) {
                // The bitmap is decoded to the display width and 120 dp tall; on a 1080-pixel-wide
                // screen at density 3 that is 1080 by 360 pixels.
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                int screenWidth = display.getWidth();
                int screenHeight = (int) ViewUtils.dipToPixels(getActivity().getApplicationContext(), 120);
                backgroundBmp = ImageUtils.loadScaledBitmapFromResource(getResources(), R.drawable.img_default_brand_header_sm, screenWidth, screenHeight, true);
                if (backgroundBmp != null)
                    backgroundImageView.setImageBitmap(backgroundBmp);
            }
        } catch (Exception ex) {
            // Failures loading the header background are ignored.
        }

    }


    /**
     * Starts a load for the current mode. A null paginationId means the first page: only then is
     * the loading dialog shown, and the response replaces the list because append is false; a
     * non-null id appends. Facebook and Twitter modes ignore paginationId and load their whole
     * friend list.
     */
    private void fetchContent(String paginationId) {
        switch (mode) {
            case LIKES_MODE:
                if (paginationId == null) {
                    showProgressDialogWithMessage(getString(R.string.loading));
                }
                PMApiV2.getLikersForListing(Id, paginationId,
                        response -> handleResponse(response, paginationId != null));
                break;
            case PM_FOLLOWERS_MODE:
                if (paginationId == null) {
                    showProgressDialogWithMessage(getString(R.string.loading));
                }
                PMApiV2.getFollowersList(Id, paginationId,
                        response -> handleResponse(response, paginationId != null));
                break;
            case PM_FOLLOWING_MODE:
                if (paginationId == null) {
                    showProgressDialogWithMessage(getString(R.string.loading));
                }
                PMApiV2.getFollowingList(Id, paginationId,
                        response -> handleResponse(response, paginationId != null));
                break;
            case FB_FRIENDS_MODE:
                showFBFriends();
                break;
            case TWITTER_FRIENDS_MODE:
                showTwitterFriends();
                break;
            case CLOSETS_SHARED_FIRST:
                if (paginationId == null) {
                    showProgressDialogWithMessage(getString(R.string.loading));
                }
                PMApiV2.getDiscoveredClosets(Id, paginationId,
                        response -> handleResponse(response, paginationId != null));
                break;
            case PEOPLE_SEARCH_MODE:
                if (paginationId == null) {
                    showProgressDialogWithMessage(getString(R.string.loading));
                }
                PMApiV2.searchUsers(filterModel.getFilterString(true), paginationId,
                        response -> handleResponse(response, paginationId != null));
                break;
            case FILTER_MODE:
                if (paginationId == null) {
                    showProgressDialogWithMessage(getString(R.string.loading));
                }
                // The filter fetchers read the next-page id from userList themselves, not from
                // paginationId, which is why sortWidgetClicked nulls userList before calling them.
                if (filterModel != null) {
                    switch (filterModel.searchTriggerMode) {
                        case NEW_PEOPLE_NEWLY_JOINED:
                            fetchNewlyJoinedClosets();
                            break;
                        case NEW_PEOPLE_FRESH_CLOSETS:
                            fetchNewlyOpenedClosets();
                            break;
                        default:
                            fetchFilteredUsers();
                            break;
                    }
                }
                break;
            case DIRECT_SHARE_MODE:
            case ADD_TO_STORY_MODE:
            case ADD_TO_BUNDLE_MODE:
                // Picker modes search only after a keyword has arrived from the search screen;
                // before that nothing is requested.
                if (searchKeyword != null) {
                    if (paginationId == null) {
                        showProgressDialogWithMessage(getString(R.string.loading));
                    }
                    PMApiV2.searchUsers(filterModel.getFilterString(true), paginationId,
                            response -> handleResponse(response, paginationId != null));
                }
                break;
        }
    }


    /**
     * Does not fetch by itself: it drops the list and the pagination id so the next onPMResume,
     * finding userList null, requests a fresh first page.
     */
    protected void makeUserSearchCall() {
        userList = null;
        filterModel.setPaginationId(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The image view is cleared before recycle so it never draws a recycled bitmap; onPMResume
        // decodes a new one.
        if (backgroundImageView != null) {
            backgroundImageView.setImageBitmap(null);
            if (backgroundBmp != null) {
                backgroundBmp.recycle();
                backgroundBmp = null;
            }
        }
    }


    @Override
    public void setupToolbar() {
        // Search-driven modes get a search launcher instead of a title. Tapping it opens
        // PMSearchFragment in people mode, prefilled with the current keyword, under request 107,
        // whose result onActivityResult handles; the label is the keyword, or a search prompt
        // while it is empty.
        if (mode == USER_LIST_MODE.PEOPLE_SEARCH_MODE ||
                mode == USER_LIST_MODE.DIRECT_SHARE_MODE ||
                mode == USER_LIST_MODE.ADD_TO_BUNDLE_MODE ||
                mode == USER_LIST_MODE.ADD_TO_STORY_MODE) {
            super.setupToolbar(R.layout.toolbar_search_widget_launcher);
            View customView = getToolbar().getCustomView();
            if (customView != null) {
                SearchLaunchView searchLaunch = customView.findViewById(R.id.search_launch_toolbar);
                searchLaunch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PMContainerActivity activity = (PMContainerActivity) getActivity();
                        Bundle params = new Bundle();
                        params.putSerializable("SEARCH_MODE", PMSearchFragment.MODE.PEOPLE_SEARCH);
                        if (!TextUtils.isEmpty(searchKeyword)) {
                            params.putSerializable("SEARCH_QUERY", searchKeyword);
                        }
                        activity.launchFragmentForResult(params, PMSearchFragment.class, null, UserListV2Fragment.this, 107);
                    }
                });
                if (TextUtils.isEmpty(searchKeyword)) {
                    searchLaunch.setLabel(getString(R.string.search_people));
                } else {
                    searchLaunch.setLabel(searchKeyword);
                }
            }
        } else {
            // Other modes show the title and subtitle chosen by assignTitleValue; a null one is
            // left unset.
            super.setupToolbar();
            if (title != null) {
                setTitle(title);
            }

            if (subTitle != null) {
                setSubTitle(subTitle);
            }
        }
    }

    @Override
    public boolean fireOnResumeViewTracking() {
        // Only people search reports a view event on resume.
        return mode == USER_LIST_MODE.PEOPLE_SEARCH_MODE;
    }

    @Override
    public String getTrackingLabel() {
        // Null in modes that setScreenTagBasedOnMode does not set.
        return screenStackTag;
    }

    @Override
    protected EventProperties<String, Object> getTrackingProperties() {
        EventProperties<String, Object> eventProperties = new EventProperties<>();
        if (mode == USER_LIST_MODE.PEOPLE_SEARCH_MODE) {
            eventProperties.put("content_type", "people");
        }
        return eventProperties;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are read back by pullParametersFromState.
        outState.putString("SEARCH_TEXT", searchKeyword);
        outState.putBoolean("FETCHING_STATE", isFetching);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the search screen (request 107) carrying a RETURNED_RESULTS
        // bundle changes the keyword. It goes to both searchKeyword and filterModel before the
        // list is reset for a new search.
        if (resultCode == Activity.RESULT_OK) {
            Bundle returnedResults = null;
            if (data != null) {
                returnedResults = data.getBundleExtra("RETURNED_RESULTS");
            }
            if (requestCode == 107 && returnedResults != null) {
                this.searchKeyword = returnedResults.getString("SEARCH_KW");
                filterModel.setSearchName(returnedResults.getString("SEARCH_KW"));
                makeUserSearchCall();
            }
        }
    }

    @Override
    public String getTrackingScreenName() {
        // Fixed screen names for picker, follow and search modes; all other modes fall back to the
        // parent's name.
        if (mode == USER_LIST_MODE.DIRECT_SHARE_MODE) {
            return "direct_share_search";
        } else if (mode == USER_LIST_MODE.ADD_TO_BUNDLE_MODE) {
            return "add_to_bundle_user_search";
        } else if (mode == USER_LIST_MODE.ADD_TO_STORY_MODE) {
            return "search_people";
        } else if (mode == USER_LIST_MODE.PM_FOLLOWING_MODE) {
            return "following";
        } else if (mode == USER_LIST_MODE.PM_FOLLOWERS_MODE) {
            return "followers";
        } else if (mode == USER_LIST_MODE.PEOPLE_SEARCH_MODE) {
            return "search_results";
        } else {
            return super.getTrackingScreenName();
        }

    }


    public RecyclerView getRecyclerView() {
        return userListView;
    }

    public RecyclerView.Adapter<?> getRecyclerViewAdapter() {
        return adapter;
    }

    private void setupListView(View view) {

        setupHeaderView(view);

        userListView = view.findViewById(R.id.userListView);
        // Scroll end requests the next page only when the current list reports a next-page id and
        // no page request is pending. The flag is set before fetchContent, so a second callback
        // during the request is ignored; handleResponse clears it.
        userListView.setup(adapter, new OnScrollStateListener() {
            @Override
            public void onScrollDown(int scrollY, int diffY) {
            }

            @Override
            public void onScrollUp(int scrollY, int diffY) {
            }

            @Override
            public void onScrollEnd() {
                String nextPageId = userList != null ? userList.getNextPageMaxValue() : null;
                if (nextPageId != null && !isPaginationPending) {
                    isPaginationPending = true;
                    fetchContent(nextPageId);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        userListView.setLayoutManager(linearLayoutManager);
        userListView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        // Default empty message; onPMResume and the friends loaders set the message again for
        // their cases.
        adapter.setEmptyData(R.string.no_friends_on_posh);
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnAvatarImageClickListener(imageViewOnClickListener);
        adapter.setOnFollowingButtonClickListener(followFollowingButtonListener);

        // Picker modes hide follow buttons on every row.
        if (mode == USER_LIST_MODE.DIRECT_SHARE_MODE || mode == USER_LIST_MODE.ADD_TO_BUNDLE_MODE || mode == USER_LIST_MODE.ADD_TO_STORY_MODE) {
            adapter.setShowFollowButton(false);
        }
    }

    /**
     * Wires the header. The sort widget has fresh closets on the left and just-joined on the
     * right, preselected from filterModel's trigger mode. The filter widget is shown only in
     * filter and people-search modes.
     */
    private void setupHeaderView(View view) {
        View headerView = view.findViewById(R.id.user_list_filterWidget);
        backgroundImageView = headerView.findViewById(R.id.bgCovershotImageView);

        filterWidget = headerView.findViewById(R.id.user_list_filter_widget);
        CollectionSortWidget sortWidget = headerView.findViewById(R.id.sortWidget);
        sortWidget.setSortSelectionListener(this);
        sortWidget.setLeftButtonText(getResources().getString(R.string.fresh_closets));
        sortWidget.setRightButtonText(getResources().getString(R.string.just_joined_closets));

        if (filterModel != null && filterModel.searchTriggerMode == PeopleFilterModel.SEARCH_TRIGGER_MODE.NEW_PEOPLE_FRESH_CLOSETS) {
            sortWidget.selectLeftButton();
        } else if (filterModel != null && filterModel.searchTriggerMode == PeopleFilterModel.SEARCH_TRIGGER_MODE.NEW_PEOPLE_NEWLY_JOINED) {
            sortWidget.selectRightButton();
        }

        if (mode == USER_LIST_MODE.FILTER_MODE) {
            headerView.findViewById(R.id.user_list_filter_widget).setVisibility(View.VISIBLE);
            initiateWidget();
            // The sort header appears only for the two new-people trigger modes, and the filter
            // widget's SORT button is hidden then.
            if (filterModel != null && (filterModel.searchTriggerMode == PeopleFilterModel.SEARCH_TRIGGER_MODE.NEW_PEOPLE_NEWLY_JOINED
                    || filterModel.searchTriggerMode == PeopleFilterModel.SEARCH_TRIGGER_MODE.NEW_PEOPLE_FRESH_CLOSETS)) {
                headerView.findViewById(R.id.user_list_header_container).setVisibility(View.VISIBLE);
                filterWidget.hideWidgetItem(PeopleFilterFragment.FILTER_BUTTON.SORT);
            }
        } else if (mode == USER_LIST_MODE.PEOPLE_SEARCH_MODE) {
            headerView.findViewById(R.id.user_list_filter_widget).setVisibility(View.VISIBLE);
            initiateWidget();
            filterWidget.hideWidgetItem(PeopleFilterFragment.FILTER_BUTTON.SORT);
        } else if (mode == USER_LIST_MODE.DIRECT_SHARE_MODE || mode == USER_LIST_MODE.ADD_TO_BUNDLE_MODE || mode == USER_LIST_MODE.ADD_TO_STORY_MODE) {
            // Picker modes hide the filter widget.
            filterWidget.setVisibility(View.GONE);
        }

    }

    /**
     * Filter mode picks a tag from filterModel's trigger mode, with a plain sp for any other
     * trigger mode; people search uses sp. Other modes, and filter mode with a null filterModel,
     * leave the tag null.
     */
    private void setScreenTagBasedOnMode() {

        if (mode == USER_LIST_MODE.FILTER_MODE) {
            if (filterModel != null) {
                switch (filterModel.searchTriggerMode) {
                    case CITY:
                        screenStackTag = "spct";
                        break;
                    case BRAND:
                        screenStackTag = "spbr";
                        break;
                    case NEW_PEOPLE_NEWLY_JOINED:
                        screenStackTag = "spnj";
                        break;
                    case NEW_PEOPLE_FRESH_CLOSETS:
                        screenStackTag = "spno";
                        break;
                    // all other modes begin with sp
                    default:
                        screenStackTag = "sp";
                        break;
                }
            }
        } else if (mode == USER_LIST_MODE.PEOPLE_SEARCH_MODE) {
            screenStackTag = "sp";
        }
    }

    @Override
    public void sortWidgetClicked(CollectionSortWidget.SortType button) {
        switch (button) {
            case Left:
                replaceTrackingLabel("spno");
                filterModel.searchTriggerMode = PeopleFilterModel.SEARCH_TRIGGER_MODE.NEW_PEOPLE_FRESH_CLOSETS;
                filterModel.clearAll();
                userList = null;
                fetchNewlyOpenedClosets();
                resetFilters();
                break;
            case Right:
                replaceTrackingLabel("spnj");
                filterModel.searchTriggerMode = PeopleFilterModel.SEARCH_TRIGGER_MODE.NEW_PEOPLE_NEWLY_JOINED;
                filterModel.clearAll();
                userList = null;
                fetchNewlyJoinedClosets();
                resetFilters();
                break;
            default:
                break;
        }
    }


    /**
     * The next-page id only decides the dialog and the append flag; the request itself carries the
     * filter string and the tracking label.
     */
    private void fetchFilteredUsers() {
        String maxid = userList != null ? userList.getNextPageMaxValue() : null;

        if (maxid == null) {
            showProgressDialogWithMessage(getString(R.string.loading));
        }

        PMApiV2.getUsersFiltered(filterModel.getFilterString(true), getTrackingLabel(), response -> handleResponse(response, maxid != null));
    }


    private void fetchNewlyJoinedClosets() {

        // filterModel.max_id is set to the next-page id, or cleared on the first page, before the
        // filter string is built, and the same id is also passed directly. A list whose next-page
        // id is "abc" sends "abc" and appends; a null list sends null and replaces.
        String maxid = userList != null ? userList.getNextPageMaxValue() : null;

        if (maxid == null) {
            showProgressDialogWithMessage(getString(R.string.loading));
            filterModel.max_id = null;
        } else {
            filterModel.max_id = maxid;
        }

        PMApiV2.getNewlyJoinedClosets(Id, filterModel.getFilterString(true), getTrackingLabel(), maxid,
                response -> handleResponse(response, maxid != null));
    }


    /**
     * Same paging rule as fetchNewlyJoinedClosets, against the newly opened closets endpoint.
     */
    private void fetchNewlyOpenedClosets() {
        String maxid = userList != null ? userList.getNextPageMaxValue() : null;
        if (maxid == null) {
            showProgressDialogWithMessage(getString(R.string.loading));
            filterModel.max_id = null;
        } else {
            filterModel.max_id = maxid;
        }

        PMApiV2.getNewlyOpenedClosets(Id, filterModel.getFilterString(true), getTrackingLabel(), maxid,
                response -> handleResponse(response, maxid != null));
    }

    /**
     * Marks a fetch in progress. With the friends permission and no list, it starts the connector
     * flow, whose connected event leads to fetchFbFriendsFromPM; with a list it renders that list.
     * Without the permission the connector is also asked to connect, and its connected event again
     * leads to fetchFbFriendsFromPM.
     */
    private void showFBFriends() {
        isFetching = true;
        FbHelper fbHelper = FbHelper.getInstance();
        if (fbHelper.isPermissionEnabled(FBPermissionStates.FRIENDS_PERMISSION)) {
            if (userList == null) {
                fetchFBFriends();
            } else {
                userListView.setVisibility(View.VISIBLE);
                adapter.setShowEmptyContent(false);
                userListView.setListData(userList.getData());
                userListView.updateList();
            }
        } else {
            legacySocialConnectorWrapper.handleFacebookClick(null, 5);
        }
    }

    /**
     * With a stored Twitter token: no list starts fetchTwitterFriends, which calls back here once
     * data arrives; an empty list shows the no-friends row; otherwise the rows are set. The list
     * view is shown and refreshed in all three cases. Without a token the loading dialog is shown
     * and the connector starts a Twitter connection, whose connected event calls
     * fetchTwitterFriends.
     */
    private void showTwitterFriends() {
        isFetching = true;
        boolean haveTwitterToken = (PMApplicationSession.GetPMSession().getTwitterToken() != null);
        if (haveTwitterToken) {
            if (userList == null) {
                fetchTwitterFriends();
            } else if (userList.isEmpty()) {
                adapter.setShowEmptyContent(true);
                adapter.setEmptyData(R.string.no_friends_on_posh);
            } else {
                adapter.setShowEmptyContent(false);
                userListView.setListData(this.userList.getData());
            }
            userListView.setVisibility(View.VISIBLE);
            userListView.updateList();
        } else {
            showProgressDialogWithMessage(getString(R.string.loading));
            legacySocialConnectorWrapper.handleTwitterClick();
        }
    }


    /**
     * Guarded by userList being null, so a call made after data has arrived does nothing.
     */
    private void fetchTwitterFriends() {
        if (userList == null) {
            showProgressDialogWithMessage(getString(R.string.loading));
            PMApiV2.getTwitterConnections(response -> {
                // Replies are dropped if the fragment is no longer added.
                if (isAdded()) {
                    hideProgressDialog();
                    if (!response.hasError()) {
                        // Duplicates are removed before showTwitterFriends runs again, which now
                        // sees a non-null list and renders it.
                        this.userList = (UserReferenceList) response.data;
                        userList.createHashAndRemoveDups();
                        showTwitterFriends();
                    } else {
                        showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.FETCH_TWITTER_PM_USERS));
                    }
                    isFetching = false;
                }
            });
        }
    }

    /**
     * Two steps: the Facebook helper fetches the friend list, then PMApiV2 matches it for the
     * session user. isFetching is cleared on either failure or reply, before the visibility check,
     * while the rows change only if the fragment is visible.
     */
    private void fetchFbFriendsFromPM() {
        showProgressDialogWithMessage(getString(R.string.loading));
        FbHelper.getInstance().getFriends(requireContext(), new FBFetchFriendsCallback() {
            @Override
            public void error(UiErrorData errorData) {
                hideProgressDialog();
                isFetching = false;
                FragmentUtilsKt.showError(UserListV2Fragment.this, errorData);
            }

            @Override
            public void success(JsonArray friendsFromFB) {
                PMApiV2.getFacebookFriendsV2(PMApplicationSession.GetPMSession().getUserId(), friendsFromFB, response -> {
                    isFetching = false;
                    if (isFragmentVisible()) {
                        hideProgressDialog();
                        if (!response.hasError()) {
                            userList = (UserReferenceList) response.data;
                            // Empty results show the no-friends row; only non-empty lists are
                            // deduplicated.
                            if (userList.isEmpty()) {
                                adapter.setShowEmptyContent(true);
                                adapter.setEmptyData(R.string.no_friends_on_posh);
                            } else {
                                userList.createHashAndRemoveDups();
                                adapter.setShowEmptyContent(false);
                                userListView.setListData(userList.getData());
                            }
                            userListView.setVisibility(View.VISIBLE);
                            userListView.updateList();
                        } else {
                            showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.FETCH_FACEBOOK_PM_USERS));
                        }
                    }
                });
            }
        });
    }


    /**
     * Starts the Facebook connector flow only while no list is loaded.
     */
    private void fetchFBFriends() {
        if (userList == null) {
            legacySocialConnectorWrapper.handleFacebookClick(null, 5);
        }
    }

    /**
     * Common reply handler for server pages; append is true for pages after the first. Replies
     * arriving after the fragment is detached are ignored.
     */
    private void handleResponse(PMApiResponse<UserReferenceList> response, boolean append) {
        if (isAdded()) {
            hideProgressDialog();
            isPaginationPending = false;
            if (!response.hasError()) {
                // The empty row is turned on so a result with no users can show the empty message.
                adapter.setShowEmptyContent(true);
                // The loading footer is removed first and re-added only if the reply carries
                // another page id, which is also stored on filterModel; the last page therefore
                // ends without a footer.
                int footerPosition = adapter.getFooterObjectPosition(footerObject);
                if (footerPosition != RecyclerView.NO_POSITION) {
                    adapter.removeFooterItem(footerObject);
                    adapter.notifyItemRemoved(footerPosition);
                }
                final String paginationId = response.data.getNextPageMaxValue();
                if (!TextUtils.isEmpty(paginationId)) {
                    adapter.addFooterItem(footerObject);
                    filterModel.setPaginationId(paginationId);
                }
                // For instance, with no headers and 20 rows loaded, a page of 20 that has a
                // further page gives start 20 and 41 items afterwards, so 21 are reported
                // inserted.
                if (append && userList != null) {
                    // start is the position of the first new row (headers plus content before this
                    // page); the range also covers the re-added footer.
                    int start = adapter.headerCount() + adapter.contentCount();
                    userList.append(response.data);
                    adapter.appendContent(response.data.getData());
                    if (isFragmentVisible()) {
                        adapter.notifyItemRangeInserted(start, adapter.getItemCount() - start);
                    }
                } else {
                    // The first page, or a page arriving when no list exists, replaces the whole
                    // list.
                    this.userList = response.data;
                    adapter.setContent(userList.getData());
                    adapter.notifyDataSetChanged();
                }
                if (!append) {
                    // A replaced list is scrolled back to the top.
                    userListView.scrollToPosition(0);
                }
            } else {
                // Errors are shown only for a first page. A failed later page is dropped, and
                // because isPaginationPending was cleared and userList still holds the same
                // next-page id, the next scroll end requests that page again.
                if (!append) {
                    showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.FETCH_USERLIST));
                }
            }
        }
    }
}
