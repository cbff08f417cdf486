/*
 * Shows one channel as a screen with a collapsing header, a toolbar and a pager whose tabs each
 * hold a listings feed or a people feed. onCreate restores the channel type, group, deeplink tab
 * and filter string from saved state or arguments; onResume fetches the channel through
 * PMApiV2.getChannel when none is held, or else re-applies the header and tab strip. After a
 * successful fetch, setupTabs builds one filter model per ChannelInfo, and createTabFragment later
 * hands each ChannelInfo to its child fragment through ObjectPickupDropOff. The channel field is
 * the shared state: tab count, tab fragments, titles and tracking all read it and return empty
 * results while it is null. reset clears that field and fetches again.
 */
package com.dravador.ui.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dravador.app.R;
import com.dravador.application.SessionStoreWrapper;
import com.dravador.controllers.GlobalDbController;
import com.dravador.core.viewmodel.UiEventKt;
import com.dravador.data_model.adapters.TabsPagerAdapter;
import com.dravador.utils.meta_data.Market;
import com.dravador.network.payload.search.SearchContext;
import com.dravador.data_model.models.Channel;
import com.dravador.data_model.models.ChannelInfo;
import com.dravador.data_model.models.MetaItem;
import com.dravador.data_model.models.news.Target;
import com.dravador.db.DbApi;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.search.filters.helper.MySizeHelper;
import com.dravador.trends.TrendGuidelinesFragment;
import com.dravador.ui.PMActivity;
import com.dravador.ui.behaviors.ChannelContainerOffsetChangeListener;
import com.dravador.ui.customviews.ChannelHeaderComponent;
import com.dravador.ui.customviews.SlidingTabLayout;
import com.dravador.ui.fragments.channels.ChannelContainerViewModel;
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment;
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.ObjectPickupDropOff;
import com.dravador.utils.PeopleFilterModel;
import com.dravador.utils.SearchFilterModel;
import com.dravador.utils.StringUtils;
import com.dravador.utils.target.TargetUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.view.FragmentUtilsKt;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt;

import timber.log.Timber;

public class ChannelContainerFragment extends PMTabsContainerFragment {

    /**
     * Null until a fetch succeeds or saved state restores it, and null again after reset; the
     * adapter callbacks below treat null as having no tabs.
     */
    Channel channel;
    /**
     * Read per group: getPeopleFilterModel and getSearchFilterModel use it as a category id, a
     * department or a brand value, and it is sent as the channel id in getChannelData.
     */
    String channelType;
    String channelGroup;
    ChannelContainerViewModel viewModel;

    RelativeLayout headerContainer;
    private AppBarLayout appbarLayout;
    ChannelHeaderComponent headerComponent;
    protected SlidingTabLayout tabs;
    boolean isPageChanging = false;
    /**
     * Recomputed at the end of onCreate from deeplinkTab; when true, getChannelData adds a
     * collections query for that tab handle.
     */
    boolean isDeeplink = false;
    /**
     * Passed unchanged as the search filter argument of PMApiV2.getChannel.
     */
    String filterModelString;
    String deeplinkTab;
    /**
     * Only USER_HANDLE changes anything: on brand channels it makes tabs whose tracking name ends
     * in "_cl" the defaults.
     */
    String defaultTab = POST_HANDLE;
    /**
     * Set by onFragmentInteraction and consumed on the next onPageScrolled, so the reload waits
     * until the pager reports a scroll.
     */
    boolean forceRefresh = false;
    private View alphaOverlayView;
    private ChannelContainerOffsetChangeListener containerOffsetChangeListener;
    /**
     * Read only from arguments and copied into every tab's arguments by createTabFragment; it is
     * not written to saved state.
     */
    private Boolean shouldSaveSearchOnLand;
    public static final String DEFAULT_TAB = "default_tab";

    public static final String POST_HANDLE = "post";
    public static final String USER_HANDLE = "user";

    /**
     * Attached to the toolbar only when updateActionbar finds a shareable channel. It passes the
     * channel id, display name, group and type to ShareFlowFragment under the "MODE" key.
     */
    private View.OnClickListener shareButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PMActivity pmActivity = (PMActivity) getActivity();
            // Skips the launch when the fragment is no longer attached to its activity.
            if (ChannelContainerFragment.this.isAdded()) {
                ShareFlowMode.ChannelMode mode = new ShareFlowMode.ChannelMode(channel.getId(), channel.getDisplay(), channelGroup, channelType);
                Bundle bundle = new Bundle();
                bundle.putParcelable("MODE", mode);
                pmActivity.launchFragment(bundle, ShareFlowFragment.class, null);
            }
        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {
            Timber.v("Position: %s", v);
            // Clears the flag before reset so that reset runs only once per request.
            if (forceRefresh) {
                forceRefresh = false;
                reset();
            }
        }

        @Override
        public void onPageSelected(int i) {
            // The bundle with REQUEST_CODE 116 goes to the adapter's current fragment, which is
            // fetched before currentTab is set to the new index.
            Bundle bundle = new Bundle();
            bundle.putInt("REQUEST_CODE", 116);
            PMTabItemFragment currentFragment = adapter.getCurrentFragment();
            currentTab = i;
            if (currentFragment != null) {
                currentFragment.onContainerInteraction(bundle);
            }
            // getTrackingTabName reads currentTab, so it must run after the update above. A screen
            // view is logged only when the tab's tracking name differs from the one already
            // recorded; two tabs that both map to "listings" log nothing when switching between
            // them.
            if(getTrackingTabName() != null && !getTrackingTabName().equals(getEventScreenInfo().getTabName()))
                trackScreenViewEvent();
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            if (i == ViewPager.SCROLL_STATE_IDLE) {
                isPageChanging = false;
            }
            Timber.v("Scroll Changed: %s", i);
        }
    };

    ChannelHeaderComponent.ChannelHeaderComponentListener channelHeaderComponentListener = new ChannelHeaderComponent.ChannelHeaderComponentListener() {
        @Override
        public void onFollowClicked(boolean b) {
            // Only sends the request here; the button is redrawn when the view model publishes a
            // new follow status, which onViewCreated observes.
            EventTrackingManager.getInstance().track(
                    "click", Event.getActionObject("button", "follow"), getEventScreenInfo(), getEventScreenProperties());
            viewModel.toggleFollow(channel, b);
        }

        @Override
        public void onFollowFailure(String message) {
            // The failure message is dropped when the fragment is not visible.
            if (isVisible())
                showAutoHideProgressDialogWithMessage(message);
        }

        @Override
        public void onOfficialBrandClosetClicked(Target brandTappedTarget) {
            EventTrackingManager.getInstance().track(
                    "click", Event.getActionObject("button", "promoted_user_closet"), getEventScreenInfo(), getEventScreenProperties());
            // Builds the deeplink from the tapped target and the environment's scheme; a null
            // result means nothing is launched.
            String deepLink = TargetUtils.getDeepLink(brandTappedTarget, getFragmentComponent().getEnvironment().getDeepLinkScheme());
            if (deepLink != null)
            {
                getParentActivity().launchDeeplink(deepLink, false);
            }
        }

        @Override
        public void onTrendsViewDetailsClicked() {
            EventTrackingManager.getInstance().track(
                    "click", Event.getActionObject("button", "view_details"), getEventScreenInfo(), getEventScreenProperties());
            PMActivity pmActivity = (PMActivity) getActivity();
            Bundle bundle = new Bundle();
            bundle.putString("ID", channel.getId());
            // The activity can be null when the fragment is detached; in that case the tap does
            // nothing.
            if (pmActivity != null)
                pmActivity.launchFragment(bundle, TrendGuidelinesFragment.class, null);
        }
    };

    public ChannelContainerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to this fragment through ViewModelProvider, so it is kept
        // across configuration changes and the follow state survives.
        ChannelContainerViewModel.Factory factory = new ChannelContainerViewModel.Factory(getFragmentComponent());
        viewModel = new ViewModelProvider(this, factory).get(ChannelContainerViewModel.class);

        if (savedInstanceState != null) {
            channelType = savedInstanceState.getString("CHANNEL_TYPE");
            channelGroup = savedInstanceState.getString("CHANNEL_GROUP");
            currentTab = savedInstanceState.getInt("CURRENT_TAB", 0);
            isDeeplink = savedInstanceState.getBoolean("IS_DEEPLINK", false);
            filterModelString = savedInstanceState.getString("FILTER_MODEL");
            deeplinkTab = savedInstanceState.getString("DEFAULT_TAB");
            String jsonChannel = savedInstanceState.getString("CHANNEL_INFO");
            if (jsonChannel != null) {
                Gson gson = new GsonBuilder().create();
                // Gson turns the saved string "null" back into null, so a channel that was never
                // loaded stays null here and onResume fetches it.
                channel = gson.fromJson(jsonChannel, Channel.class);
                if (channel != null) {
                    // The follow status is rebuilt from isFollowing with false as its second
                    // value, just as getChannelData does after a fetch.
                    var channelStatus = new Channel.FollowButtonStatus(channel.isFollowing(), false);
                    channel.setFollowButtonStatus(channelStatus);
                }
            }
        }
        else {
            Bundle args = getArguments();
            if (args != null) {
                // A missing channel type falls back to "wholesale". defaultTab is only read here,
                // so after a restore it keeps its POST_HANDLE initializer.
                channelType = args.getString("CHANNEL_TYPE", "wholesale");
                isDeeplink = args.getBoolean("IS_DEEPLINK", false);
                filterModelString = args.getString("FILTER_MODEL");
                deeplinkTab = args.getString("DEFAULT_TAB");
                channelGroup = args.getString("CHANNEL_GROUP");
                defaultTab = args.getString(DEFAULT_TAB, POST_HANDLE);
            }
        }
        // This flag is read from arguments on every create, with or without saved state, because
        // onSaveInstanceState does not store it.
        Bundle args = getArguments();
        if (args != null) {
            shouldSaveSearchOnLand = args.getBoolean("CHANNEL_SAVE_SEARCH", false);
        }
        // Replaces any value read above: the screen counts as a deeplink exactly when a
        // DEFAULT_TAB string is present.
        isDeeplink = deeplinkTab != null;

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("CURRENT_TAB", currentTab);
        outState.putBoolean("IS_DEEPLINK", isDeeplink);
        outState.putString("CHANNEL_TYPE", channelType);
        outState.putString("FILTER_MODEL", filterModelString);
        outState.putString("DEFAULT_TAB", deeplinkTab);
        outState.putString("CHANNEL_GROUP", channelGroup);
        Gson gson = new GsonBuilder().create();
        // Gson writes a null channel as the string "null", which onCreate handles when restoring.
        String jsonChannel = gson.toJson(channel,Channel.class);
        outState.putString("CHANNEL_INFO", jsonChannel );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.channel_fragment_container, container, false);
        // The views, header component and tab strip must exist before onViewCreated observers and
        // onResume touch them.
        setupViews(v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Updates that arrive before the header exists are ignored. Otherwise the status is stored
        // on the channel before the header redraws from it.
        viewModel.getFollowButtonStatus().observe(getViewLifecycleOwner(), followButtonStatus -> {
            if (headerComponent != null) {
                channel.setFollowButtonStatus(followButtonStatus);
                headerComponent.updateFollowButtonView(channel);
            }
        });

        // UI events from the view model are collected for the lifetime of the view and passed to
        // the shared default handler.
        UiEventKt.observeUiEventIn(FlowKt.onEach(viewModel.getUiEvents(),(event, continuation) -> {
            FragmentUtilsKt.handleDefaults(this, event);
            return Unit.INSTANCE;
        }), getViewLifecycleOwner());

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void setupToolbar() {
        // Different layout for actionbar
        super.setupToolbar(R.layout.actionbar_channel);

        // Removes the previous offset listener so that repeated toolbar setups do not stack
        // several listeners on the app bar.
        if (containerOffsetChangeListener != null) {
            appbarLayout.removeOnOffsetChangedListener(containerOffsetChangeListener);
        }

        // Uses appbarLayout and alphaOverlayView, so setupViews must have run before this method.
        containerOffsetChangeListener = new ChannelContainerOffsetChangeListener(getToolbar(), alphaOverlayView);
        appbarLayout.addOnOffsetChangedListener(containerOffsetChangeListener);

    }

    private void updateActionbar() {
        // Only shareable channels get the share button; nothing else is changed on the toolbar
        // here.
        if (channel.isShearable()) {
            Drawable shareIcon = requireContext().getDrawable(com.dravador.resources.R.drawable.icon_share);
            getToolbar().setCutomRightImageButton(shareIcon, getString(R.string.share), shareButtonListener);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the title until updateContainerViews sets the channel's own title.
        setTitle("");
        if (channel == null)
            getChannelData();
        else {
            updateContainerViews();
            updateTabsUI();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unhooks the listener added in setupToolbar so that the destroyed view's app bar no
        // longer calls it.
        appbarLayout.removeOnOffsetChangedListener(containerOffsetChangeListener);
    }

    private void setupViews(View v) {
        headerContainer = (RelativeLayout) v.findViewById(R.id.channel_header_container);
        // The header is built before any channel is known, using only the group and type;
        // updateContainerViews fills it in later.
        headerComponent = new ChannelHeaderComponent(headerContainer, channelHeaderComponentListener);
        headerComponent.setup(channelGroup, channelType);
        appbarLayout = v.findViewById(R.id.channel_appbar_layout);

        viewPager = v.findViewById(R.id.size_tabs_view_pager);
        // Horizontal swiping is turned off, so tabs change only through the tab strip or
        // setCurrentItem.
        viewPager.setHorizontalSwipeEnabled(false);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(adapter);

        tabs = v.findViewById(R.id.tabs);
        tabs.setCustomTabView(R.layout.size_tabs_title_layout, R.id.size_tab_title_text);
        tabs.setSelectedIndicatorColors(getResources().getColor(com.dravador.resources.R.color.bgColorLightBurgundy));
        tabs.setDistributeEvenly(true);
        // Binding the strip now gives it an empty pager; setupTabs binds it again once the
        // channel's tabs exist.
        tabs.setViewPager(viewPager);

        alphaOverlayView = v.findViewById(R.id.alpha_overlay);
    }

    /**
     * Gives each ChannelInfo its index and a filter and picks the tab to select. A filter handed
     * over by the previous screen is changed to match this channel and makes its tab current;
     * otherwise the last default tab wins. For example, with contents [post, user(default)] and
     * only a handed-over listing filter, post sets currentTab to 0 with foundDefaultTab false,
     * then user, being default, moves it to 1.
     */
    private void setupTabs() {
        List<ChannelInfo> channelInfos = channel.getChannelContents();
        boolean foundDefaultTab = false;
        for (int i = 0; channelInfos != null && i < channelInfos.size(); i++) {
            ChannelInfo ci = channelInfos.get(i);
            ci.tabIndex = i;
            if (ci.getHandle().equals(POST_HANDLE)) {
                // The handed-over object is fetched on every pass, so several post tabs would
                // share one filter instance.
                SearchFilterModel filter = (SearchFilterModel) getFragmentDataOfType(SearchFilterModel.class);
                if (filter == null) {
                    // no filter was handed over, build one for this channel
                    filter = getSearchFilterModel();
                } else {
                    // make the handed-over filter match this channel
                    SearchContext ctx = filter.getSearchContext();
                    ctx.setChannelGroup(channelGroup);
                    ctx.setChannelType(channelType);
                    currentTab = i;
                    foundDefaultTab = ci.isDefault();
                }
                // Every listing filter, whether handed over or newly built, gets its my-size
                // setting here.
                updateMySizeFilter(filter);
                ci.listingFilterModel = filter;

            } else {
                PeopleFilterModel peopleFilter = (PeopleFilterModel) getFragmentDataOfType(PeopleFilterModel.class);
                if (peopleFilter == null)
                    // no filter was handed over, build one for this channel
                    peopleFilter = getPeopleFilterModel();
                else {
                    // make the handed-over filter match this channel
                    SearchContext ctx = peopleFilter.getSearchContext();
                    ctx.setChannelGroup(channelGroup);
                    ctx.setChannelType(channelType);
                    currentTab = i;
                    foundDefaultTab = ci.isDefault();
                }
                // In the wholesale market the my-size filter is turned off for people tabs;
                // otherwise the filter is left as it is.
                if (Market.isWholesaleMarket(getLocalExperience()))
                    peopleFilter.enableMySizeFilter(false);
                ci.peopleFilterModel = peopleFilter;
            }

            if (ci.isDefault() && !foundDefaultTab) {
                currentTab = i;
            }
        }
        if (channel != null) {
            // Rebinds the strip so that it reads the new page titles, then tells the adapter the
            // tab count changed, then selects the chosen tab.
            tabs.setViewPager(viewPager);
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(currentTab);
        }
    }
    private void updateTabsUI() {
        // With zero or one tab the strip is hidden, since there is nothing to switch between.
        if (adapter.getCount() <= 1)
            tabs.setVisibility(View.GONE);
        else
            tabs.setVisibility(View.VISIBLE);
    }
    private void updateMySizeFilter(SearchFilterModel f) {
        // Wholesale always turns my-size off. Otherwise MySizeHelper decides from the feature
        // manager, the session's my-size flag and the stored user setting.
        if (Market.isWholesaleMarket(getLocalExperience()))
            f.enableMySizeFilter(false);
        else {
            MySizeHelper helper = new MySizeHelper(
                    getFragmentComponent().getFeatureManager(),
                    getFragmentComponent().getSession().isMySizeSet(),
                    SessionStoreWrapper.userMySizeSetting(getFragmentComponent().getSessionStore()),
                    getFragmentComponent().getSession(), null);
            f.enableMySizeFilter(helper.enableMySize(this.getLocalExperience()));

        }
    }

    @Override
    public void updateContainerViews() {
        // Does nothing of its own while the channel is null. Once it is loaded, it fills the
        // header, sets a localized title from the channel's message id and display name, and adds
        // the share button.
        super.updateContainerViews();
        if (channel != null) {
            headerComponent.update(channel);
            setTitle(FragmentUtilsKt.getLocalizedString(this, channel.getMessageId(), channel.getDisplay(), "category_display_"));
            updateActionbar();
        }
    }

    @Override
    public void onFragmentInteraction(Bundle params) {
        // Only request code 121 has an effect here: it marks a reload that runs on the next page
        // scroll.
        int code = params.getInt("REQUEST_CODE");
        if (code == 121)
            forceRefresh = true;
    }

    private void reset() {
        // The channel is cleared first so that the new adapter reports no tabs. The adapter is
        // also replaced, so old child fragments are not reused for the reloaded channel.
        channel = null;
        adapter = new TabsPagerAdapter(getChildFragmentManager(), this);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        headerComponent.setup(channelGroup, channelType);
        getChannelData();

    }

    public Channel getChannel() {
        return channel;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getChannelGroup() {
        return channelGroup;
    }

    public void setChannelType(String t) {
        channelType = t;
    }
    public void setChannelGroup(String g) {
        channelGroup = g;
    }

    private void getChannelData()
    {
        // A deeplink limits the response to one collection; for example, deeplinkTab "people"
        // gives "collections[handle=people]{content}".
        String queryString = null;
        if (isDeeplink)
            queryString = "collections[handle=" + deeplinkTab +"]{content}";

        String userChannelSearchFilter = filterModelString;
        showProgressDialogWithMessage(getString(com.raltetia.roktsdk.R.string.loading));
        String chanType = channelType;
        // Brand channels send the encoded form of channelType, while the filters and tracking keep
        // the raw value.
        if("brand".equals(channelGroup))
            chanType = StringUtils.getEncodedBrand(channelType);
        PMApiV2.getChannel(channelGroup, chanType, userChannelSearchFilter, queryString, "self", response -> {
            // Responses that arrive after the fragment is detached are ignored.
            if (isAdded()) {
                hideProgressDialog();
                if (!response.hasError()) {
                    channel = (Channel) response.data;
                    if (channelGroup.equals("brand")) {
                        // When the caller asked for the user tab, every content whose tracking
                        // name ends in "_cl" becomes a default and all others lose the flag.
                        if ((USER_HANDLE.equals(defaultTab))) {
                            channel.getChannelContents().forEach(c ->
                                    c.setDefault(c.getTrackingScreenName().endsWith("_cl")));
                        }
                        MetaItem brand = new MetaItem(channel.getId(), channel.getDisplay());
                        // Records the brand's id and display name through GlobalDbController.
                        GlobalDbController.getGlobalDbController().updateBrandId(brand);
                    }
                    Channel.FollowButtonStatus channelStatus = new Channel.FollowButtonStatus(channel.isFollowing(), false);
                    channel.setFollowButtonStatus(channelStatus);
                    // The order matters: the header needs the channel, setupTabs must fill the
                    // filters before the adapter builds tabs, the strip is shown or hidden only
                    // once the adapter count is known, and the screen view is logged once the tab
                    // names exist.
                    updateContainerViews();
                    setupTabs();
                    updateTabsUI();
                    trackScreenViewEvent();
                } else {
                    // On failure the channel stays null, so the next onResume tries to fetch it
                    // again.
                    showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.LOAD_MY_FEED, getString(R.string.result_error_message_generic)));
                }
            }
        });
    }



    @Override
    public PMTabItemFragment getTabFragment(int position) {
        if (channel != null) {
            List<ChannelInfo> channelInfos = channel.getChannelContents();
            if (channelInfos != null && position < channelInfos.size()) {
                return createTabFragment(channelInfos.get(position));
            }
        }
        return null;
    }

    @Override
    public int getTabCount() {
        if (channel != null) {
            List<ChannelInfo> channelInfos = channel.getChannelContents();
            if (channelInfos != null)
                return channelInfos.size();
        }
        return 0;
    }

    /**
     * Post handles get a listings fragment with the listing filter; every other handle gets a
     * users fragment with the people filter. The ChannelInfo itself is stored under a new random
     * UUID, and that UUID is passed as CHANNEL_CONTENT_ID so that each fragment instance picks up
     * its own entry.
     */
    private PMTabItemFragment createTabFragment(ChannelInfo ci) {
        PMTabItemFragment channelTabFragment;
        if (ci.getHandle().equals(POST_HANDLE)) {
            channelTabFragment = new ListingsChannelFragment();
            channelTabFragment.setFragmentData(ci.listingFilterModel);
        } else {
            channelTabFragment = new UsersChannelFragment();
            channelTabFragment.setFragmentData(ci.peopleFilterModel);
        }
        channelTabFragment.setScreenTrackingName(ci.getTrackingScreenName());
        Bundle args = new Bundle();
        UUID ciUUID = UUID.randomUUID();
        args.putString("CHANNEL_CONTENT_ID", ciUUID.toString());
        args.putString("CHANNEL_NAME", channel.getDisplay());
        args.putBoolean("CHANNEL_SAVE_SEARCH", shouldSaveSearchOnLand);
        ObjectPickupDropOff.dropOffDataObject(ciUUID, ci);
        channelTabFragment.setArguments(args);
        return channelTabFragment;
    }

    @Override
    public void positionTabs() {

    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (channel != null) {
            List<ChannelInfo> channelInfos = channel.getChannelContents();
            if (channelInfos != null && position < channelInfos.size()) {
                String title = channelInfos.get(position).getDisplay();
                return title;
            }
        }
        return "";
    }

    /**
     * Sets the search context to this channel, then adds group-specific fields. Category channels
     * derive the department from the category id. Size sets look up their category and then its
     * department. Brand channels need the loaded channel for its display name. The remaining
     * groups listed get only the context.
     */
    public PeopleFilterModel getPeopleFilterModel() {
        getArguments();
        PeopleFilterModel filterModel = new PeopleFilterModel();
        SearchContext sc = filterModel.getSearchContext();
        sc.setChannelType(channelType);
        sc.setChannelGroup(channelGroup);
        switch (channelGroup) {
            case "category":
                filterModel.setDepartment(DbApi.getDepartmentFromCategoryId(channelType).getId());
                filterModel.setCategory(channelType);
                break;
            case "merch_post":
                break;
            case "department":
                filterModel.setDepartment(channelType);
                break;
            case "brand":
                filterModel.setProducerBrands(new MetaItem(channelType, channel.getDisplay()));
                break;
            case "size_set":
                MetaItem mi = DbApi.getCategoryItemFromSizeSet(channelType);
                filterModel.setCategory(mi.getId());
                filterModel.setDepartment(DbApi.getDepartmentFromCategoryId(mi.getId()).getId());
                break;
            case "size_set_tag":
                break;
            case "user":
                break;
            case "college":
                break;
        }
        return filterModel;
    }

    /**
     * Every listing filter has the department, color and size facets; each group then adds brand,
     * category or feature facets. Category, department and size-set groups also preset department
     * and category values the same way as getPeopleFilterModel.
     */
    private SearchFilterModel getSearchFilterModel() {
        Bundle params = getArguments();
        SearchFilterModel filterModel = new SearchFilterModel();
        SearchContext sc = filterModel.getSearchContext();
        sc.setChannelType(channelType);
        sc.setChannelGroup(channelGroup);
        filterModel.setFacet("department");
        filterModel.setFacet("color");
        filterModel.setFacet("size");
        switch (channelGroup) {
            case "category":
                filterModel.setDepartment(DbApi.getDepartmentFromCategoryId(channelType).getId());
                filterModel.setCategory(channelType);
                filterModel.setFacet("brand");
                filterModel.setFacet("category_feature");
                break;
            case "merch_post":
                filterModel.setFacet("category_v2");
                filterModel.setFacet("category_feature");
                filterModel.setFacet("brand");
                break;
            case "department":
                filterModel.setDepartment(channelType);
                filterModel.setFacet("category_v2");
                filterModel.setFacet("category_feature");
                filterModel.setFacet("brand");
                break;
            case "brand":
                filterModel.setBrand(channel.getDisplay());
                filterModel.setFacet("category_v2");
                filterModel.setFacet("category_feature");
                // Reads the arguments without a null check; a BRAND_MODE of "JUST_IN" sorts by the
                // value "added_desc".
                if (params.getString("BRAND_MODE", "").equals("JUST_IN")) {
                    filterModel.setSortBy("added_desc");
                }
                break;
            case "size_set":
                MetaItem mi = DbApi.getCategoryItemFromSizeSet(channelType);
                filterModel.setCategory(mi.getId());
                filterModel.setDepartment(DbApi.getDepartmentFromCategoryId(mi.getId()).getId());
                filterModel.setFacet("brand");
                break;
            case "size_set_tag":
                filterModel.setFacet("brand");
                break;
            case "user":
                filterModel.setFacet("brand");
                filterModel.setFacet("category_v2");
                filterModel.setFacet("category_feature");
                break;
            case "college":
                filterModel.setFacet("brand");
                filterModel.setFacet("category_v2");
                filterModel.setFacet("category_feature");
                break;
            case "city":
                filterModel.setFacet("brand");
                filterModel.setFacet("category_v2");
                filterModel.setFacet("category_feature");
                break;
        }
        return filterModel;
    }

    @Override
    public String getTrackingScreenName() {

        // An empty or null group gives "channel", "merch_post" gives "showroom", and any other
        // group is used as it is.
        String retVal = "channel";
        if (!TextUtils.isEmpty(channelGroup)) {
            switch (channelGroup) {
                case "merch_post":
                    retVal = "showroom";
                    break;
                default:
                    retVal = channelGroup;
                    break;
            }
        }

        return retVal;
    }

    @Nullable
    @Override
    public String getTrackingTabName() {
        // Maps the current tab's tracking name: for example, "brand_ls" becomes "listings" and
        // "brand_cl" becomes "people", and other names pass through unchanged. It returns null
        // when the channel is not loaded, currentTab is out of range or the name is missing.
        if(channel != null) {
            List<ChannelInfo> channelInfos = channel.getChannelContents();
            if (channelInfos != null && currentTab < channelInfos.size()) {
                String trackingTabName = channelInfos.get(currentTab).getTrackingScreenName();
                if(trackingTabName != null) {
                    if (trackingTabName.endsWith("_ls"))
                        trackingTabName = "listings";
                    else if (trackingTabName.endsWith("_cl"))
                        trackingTabName = "people";
                    return trackingTabName;
                }
            }
        }
        return null;
    }

    @Override
    protected boolean fireOnResumeViewTracking() {
        // Before the channel loads, the resume-time screen view is skipped; getChannelData logs it
        // after a successful fetch instead.
        return channel != null;
    }

    @Override
    protected EventProperties getTrackingProperties() {
        EventProperties properties = new EventProperties();

        // The property key depends on the group, and channelType is the value. Brand channels also
        // add the loaded channel's id, and unlisted groups return empty properties.
        switch (channelGroup) {
            case "style_tag":
                properties.put("style_tag", channelType);
                break;
            case "category":
                properties.put("category_id", channelType);
                break;
            case "merch_post":
                properties.put("showroom_id", channelType);
                break;
            case "department":
                properties.put("department_id", channelType);
                break;
            case "brand":
                if(channel != null)
                {
                    properties.put("known_brand_id", channel.getId());
                }
                properties.put("brand",channelType);
                break;
            case "size_set":
            case "size_set_tag":
            case "college":
            case "user":
            case "city":
                properties.put("channel_handle", channelType);
                break;
        }

        return properties;
    }


}
