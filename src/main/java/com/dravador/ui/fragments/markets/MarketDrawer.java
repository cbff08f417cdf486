/*
 * Runs a side drawer where the user picks a market, opens a group of markets, or switches the
 * viewing domain. The drawer has three stacked panels: the main market list, a grid sub menu for
 * one group, and a domain list. animateToState slides them in and out, and records the visible
 * panel in currentState, which the tracking methods also read. MarketDrawerViewModel states switch
 * between the loading, error and list views, and each Data state calls update() to rebuild the
 * main list from cached markets. Market, group and domain clicks go to the user experience
 * handler, and the shared experience LiveData observer closes the drawer, broadcasts domain or
 * market changes and calls update() again. onCreate must run before setupView, because the view
 * models and marketV3List it sets are read there.
 */
package com.dravador.ui.fragments.markets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.application.di.FragmentComponent;
import com.dravador.core.error.DravadorException;
import com.dravador.data_model.adapters.DomainListAdapter;
import com.dravador.data_model.adapters.PMRecyclerAdapter;
import com.dravador.data.meta.ExperiencePresentationGroup;
import com.dravador.data.meta.ExperiencePresentationGroupKt;
import com.dravador.utils.meta_data.Market;
import com.dravador.data_model.models.Domain;
import com.dravador.http.resource.Resource;
import com.dravador.http.resource.ResourceObserver;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.item_decorators.SimpleDividerItemDecoration;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.domain.DomainSwitcherViewModel;
import com.dravador.ui.fragments.domain.DomainSwitcherViewModelFactory;
import com.dravador.ui.fragments.markets.handlers.SimpleUserExperienceHandler;
import com.dravador.ui.fragments.markets.handlers.UserExperienceHandler;
import com.dravador.utils.AnimationUtilsKt;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.WholesaleIneligibleDialog;
import com.dravador.utils.cache.DomainListCacheHelper;
import com.dravador.utils.cache.MarketListCacheHelper;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class MarketDrawer extends PMFragment {

    /**
     * Session read for its local viewing domain, both when the view is created and when a group is
     * opened.
     */
    private PMApplicationSession session;
    View container;
    View mainMenuView;
    View loading;
    View errorLayout;
    PMButton tryAgain;
    View cancel;
    PMRecyclerView marketList;
    MarketListAdapter marketListAdapter;
    ExperienceGroupListAdapter adapter;
    View subMenuView;
    PMRecyclerView marketListSub;
    View loadingSub;
    View errorLayoutSub;
    PMButton tryAgainSub;
    View back;
    PMTextView title;
    View domainView;
    private DomainListAdapter domainListAdapter;
    private DomainListCacheHelper domainListCacheHelper;
    private PMRecyclerView domainList;
    private ImageView domainSwitcherCancel;
    private PMGlideImageView domainFlag;
    private PMTextView domainBackupText;

    List<Market> markets;
    /**
     * Ordered market ids, taken from the feature manager on first creation and from saved state
     * after that; update() walks this list, so it sets both which markets the main list can show
     * and their order.
     */
    ArrayList<String> marketV3List;

    /**
     * Which panel is showing; set to MAIN in onCreate and changed only by animateToState. The
     * tracking methods read it to name the screen.
     */
    private ViewState currentState;
    private DomainSwitcherViewModel domainSwitcherViewModel;

    // Showing subgroup Data
    List<Market> subMarkets;
    /**
     * Set together with subMarkets in handleGroupClicked just before showSubMenu, so it is
     * non-null whenever currentState is SUB_MENU and the title or tracking name reads it.
     */
    ExperiencePresentationGroup subGroup;

    private MarketDrawerViewModel viewModel;
    private FeatureManager featureManager = FeatureManager.getGlobalFeatureManager();

    /**
     * The clicked view's tag must hold a Market, or the cast fails. The click is tracked as
     * "market_" plus the id, so id "abc" gives "market_abc", before the market switch is tried.
     */
    private View.OnClickListener marketClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Market market = (Market) view.getTag();
            trackClick("market_" + market.getId());
            handleNewMarketClicked(market.getId());
        }
    };

    /**
     * Group rows carry an ExperiencePresentationGroup tag; the click is tracked as a list_item
     * action named "market_list_" plus the group's tracking id, then the sub menu for that group
     * opens.
     */
    private View.OnClickListener groupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ExperiencePresentationGroup group =
                    (ExperiencePresentationGroup) view.getTag();
            String actionName = "market_list_" + ExperiencePresentationGroupKt.getTrackingId(group);
            EventTrackingManager.getInstance().track(
                    "click",
                    Event.getActionObject("list_item", actionName),
                    getEventScreenInfo(),
                    getEventScreenProperties()
            );
            handleGroupClicked(group);
        }
    };

    /**
     * Listener added to the activity in setupView and removed in onDestroyView.
     */
    private DrawerLayout.SimpleDrawerListener simpleDrawerListener = new DrawerLayout.SimpleDrawerListener() {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            super.onDrawerSlide(drawerView, slideOffset);
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            // Closing the drawer while the main list is visible slides any open sub menu or domain
            // panel back to MAIN, so the next open starts on the market list.
            if (marketList.getVisibility() == View.VISIBLE && adapter != null) {
                animateToState(ViewState.MAIN);
                adapter.notifyDataSetChanged();
            }
            super.onDrawerClosed(drawerView);
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            // Screen views are sent when the drawer opens, because fireOnResumeViewTracking turns
            // off the usual on-resume event.
            trackScreenViewEvent();
            super.onDrawerOpened(drawerView);
        }
    };

    /**
     * The flag or its fallback text opens the domain panel; tracking runs after the state change
     * so the event is named "domain_list".
     */
    private View.OnClickListener domainFlagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            trackClick("domain_selector");
            animateToState(ViewState.DOMAIN);
            trackScreenViewEvent();
        }
    };

    /**
     * Handles a tap on a domain row at adapter position index. Only that row is refreshed right
     * away. Picking the domain already being viewed just returns to the main panel, and any other
     * domain goes through handleNewDomain. It returns Unit.INSTANCE because this is a Kotlin
     * function type called from Java.
     */
    private Function2<Domain, Integer, Unit> onDomainClickListener =
            new Function2<Domain, Integer, Unit>() {
                @Override
                public Unit invoke(Domain domain, Integer index) {
                    String domainName = domain.getName();
                    domainListAdapter.setCurrentDomain(domainName);
                    domainListAdapter.notifyItemChanged(index);
                    trackClick("domain_" + domainName);
                    if (domainName.equals(domainSwitcherViewModel.getViewingDomain().getValue())) {
                        animateToState(ViewState.MAIN);
                    } else {
                        handleNewDomain(domainName);
                    }
                    return Unit.INSTANCE;
                }
            };

    /**
     * View types for the domain list: the single header item added in setupView uses the title
     * layout and every content row uses domain_item. Footers and empty views return 0.
     */
    private PMRecyclerAdapter.PMRecyclerAdapterHelper adapterHelper =
            new PMRecyclerAdapter.PMRecyclerAdapterHelper() {
                @Override
                public int getHeaderViewType(int i) {
                    return R.layout.domain_item_title_layout;
                }

                @Override
                public int getFooterViewType(int i) {
                    return 0;
                }

                @Override
                public int getContentViewType(int i) {
                    return R.layout.domain_item;
                }

                @Override
                public int getEmptyViewType(int i) {
                    return 0;
                }
            };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the saved list is used, so the market order stays as it was when the
        // fragment was first created.
        if (savedInstanceState == null) {
            marketV3List = featureManager.getAppMarketsV3Markets();
        } else {
            marketV3List = savedInstanceState.getStringArrayList("MARKET_V3_LIST");
        }
        session = PMApplicationSession.GetPMSession();
        fragmentType = FRAGMENT_TYPE.DRAWER;
        domainListCacheHelper = getFragmentComponent().getDomainListCacheHelper();
        // Both view models are scoped to this fragment, so their LiveData and state last across
        // configuration changes.
        domainSwitcherViewModel = new ViewModelProvider(
                this,
                new DomainSwitcherViewModelFactory(getFragmentComponent())).get(DomainSwitcherViewModel.class);
        currentState = ViewState.MAIN;
        MarketDrawerViewModel.Factory f = new MarketDrawerViewModel.Factory(getFragmentComponent());
        viewModel = new ViewModelProvider(this, f).get(MarketDrawerViewModel.class);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the list under the same key onCreate restores it from.
        outState.putStringArrayList("MARKET_V3_LIST", marketV3List);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_market_drawer, container, false);
        setupView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Seeds the domain switcher with the session's domain before the observers below are
        // added, so the current domain is highlighted from the start.
        domainSwitcherViewModel.setViewingDomain(session.getLocalViewingDomain());

        // Reacts to experience changes. Each non-null value closes the drawer, then branches on
        // whether the domain, the market, or neither differs from the current experience.
        sharedUserExperienceViewModel.getExperienceLiveData().observe(getViewLifecycleOwner(), experienceData -> {
            if (experienceData != null) {
                closeDrawer();
                String domainId = experienceData.getDomainId();
                String marketId = experienceData.getMarketId();
                // The cached Market is used directly below, so marketId must be in the market
                // cache.
                Market market = MarketListCacheHelper.getMarket(marketId);

                // A domain change goes ahead only when the market is authorized and supports the
                // new domain. The handler and switcher then move to the new domain, a
                // CHANGE_VIEWING_DOMAIN notification carries the domain and market ids, and the
                // list is rebuilt.
                if (experienceData.isDomainDifferent()) {
                    if (market.isMarketAuthorized() && market.isASupportedDomain(domainId)) {
                        userExperienceHandler.update(domainId, marketId);
                        domainSwitcherViewModel.setViewingDomain(domainId);

                        Bundle data = new Bundle();
                        data.putString("VIEWING_DOMAIN", domainId);
                        data.putString("MARKET", marketId);
                        PMNotificationManager.fireNotification("com.dravador.intents.CHANGE_VIEWING_DOMAIN", data);
                        update();
                    } else {
                        // An unauthorized wholesale market opens the ineligibility dialog and any
                        // other unauthorized market shows a message. An authorized market that the
                        // new domain does not support asks for confirmation first, and on accept
                        // switches domain with the market set to "all".
                        if (!market.isMarketAuthorized()) {
                            if (market.isWholesaleMarket()) {
                                getParentActivity().launchAsDialog(new Bundle(), WholesaleIneligibleDialog.class,
                                        null, this, 0);
                            } else {
                                showAutoHideSuccessMessage(getString(com.dravador.resources.R.string.error_market_not_accessible));
                            }
                        } else {
                            showAlertMessage("", getString(com.dravador.resources.R.string.market_switch_alert_message), false, (di) -> {
                                domainSwitcherViewModel.setViewingDomain(domainId);
                                userExperienceHandler.update(domainId, "all");
                                update();
                            });
                        }
                    }
                } else if (experienceData.isMarketDifferent()) {
                    if (market.isMarketAuthorized()) {
                        userExperienceHandler.update(domainId, marketId);
                        Bundle data = new Bundle();
                        data.putString("MARKET", marketId);
                        data.putString("DEEPLNK_URL", sharedUserExperienceViewModel.getDeepLink());
                        PMNotificationManager.fireNotification("com.dravador.intents.CHANGE_EXPERIENCE", data);
                        update();
                    } else if (market.isWholesaleMarket()) {
                        getParentActivity().launchAsDialog(new Bundle(), WholesaleIneligibleDialog.class,
                                null, this, 0);
                    } else {
                        showAutoHideSuccessMessage(getString(com.dravador.resources.R.string.error_market_not_accessible));
                    }
                }
                // When nothing differs, the handler is still updated and the list rebuilt, so it
                // matches the latest experience data.
                if(!experienceData.isDomainDifferent() && !experienceData.isMarketDifferent()) {
                    userExperienceHandler.update(domainId, marketId);
                    update();
                }
            }
        });

        // Observe the domain list
        domainSwitcherViewModel.getDomainsList().observe(getViewLifecycleOwner(), new ResourceObserver<List<Domain>>() {
            @Override
            public void onChanged(Resource<? extends List<Domain>> resource) {
                // Java cannot inherit a Kotlin interface's default method body, so this calls it
                // explicitly through DefaultImpls.
                ResourceObserver.DefaultImpls.<List<Domain>>onChanged(this, resource);
            }

            @Override
            public void onSuccess(List<Domain> domains) {
                // A successful load replaces all domain rows; onError and onLoad leave the list as
                // it was.
                domainListAdapter.setContent(domains);
                domainListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(DravadorException error, List<Domain> domains) {
            }

            @Override
            public void onLoad(List<Domain> domains) {
            }
        });

        // Every change to the viewing domain moves the highlight in the domain list, whether it
        // comes from a click, update() or the experience observer.
        domainSwitcherViewModel.getViewingDomain().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                domainListAdapter.setCurrentDomain(s);
                domainListAdapter.notifyDataSetChanged();
            }
        });

        // Maps each view model state to one of the three main-panel views; only Data also rebuilds
        // the list, because the cached markets are ready then.
        viewModel.getMarketDrawerLiveData().observe(getViewLifecycleOwner(), state -> {
            if (state instanceof MarketDrawerState.Loading) {
                showMarketLoadingView();
            } else if (state instanceof MarketDrawerState.ShowRetry) {
                showNoMarketView();
            } else if (state instanceof MarketDrawerState.Data) {
                showMarketView();
                update();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Removes the listener added in setupView, so the activity's drawer stops calling into
        // views that are gone.
        super.onDestroyView();
        ((PMContainerActivity) requireActivity()).removeDrawerListener(simpleDrawerListener);
    }

    /**
     * Builds a new grid adapter from subMarkets each time it is called, so subMarkets and subGroup
     * must already be set. It then slides the sub menu in and sends its screen view.
     */
    protected void showSubMenu() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackClick("back");
                animateToState(ViewState.MAIN);
            }
        });

        // Four columns, so for example nine markets lay out as rows of 4, 4 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        marketListAdapter = new MarketListAdapter(getContext(), new PMRecyclerAdapter.PMRecyclerAdapterHelper() {
            @Override
            public int getHeaderViewType(int i) {
                return 0;
            }

            @Override
            public int getFooterViewType(int i) {
                return 0;
            }

            @Override
            public int getContentViewType(int i) {
                return R.layout.experience_market_item;
            }

            @Override
            public int getEmptyViewType(int i) {
                return 0;
            }
        });
        marketListSub.setup(marketListAdapter, null);
        marketListSub.setLayoutManager(layoutManager);
        marketListAdapter.setContent(subMarkets);
        marketListAdapter.setClickListener(marketClickListener);
        // Passes the user's current market id to the adapter, so the grid can tell that market
        // apart.
        marketListAdapter.setUserMarket(userExperienceHandler.getMarketId());
        marketListAdapter.notifyDataSetChanged();
        title.setText(subGroup.getDisplayName());
        animateToState(ViewState.SUB_MENU);
        trackScreenViewEvent();
    }

    // Region Animating States
    private void animateToState(ViewState state) {
        // MAIN has no panel to slide out because the main menu stays underneath the other two.
        View fromView = null;

        switch (currentState) {
            case SUB_MENU:
                fromView = subMenuView;
                break;
            case DOMAIN:
                fromView = domainView;
                break;
        }

        // Slide distance is the container width, so the container must already be laid out; before
        // layout the width is 0.
        switch (state) {
            case SUB_MENU:
                // Animating sub menu view
                AnimationUtilsKt.slideInHorizontal(subMenuView, container.getWidth());
                break;
            case DOMAIN:
                // Animating domain view
                AnimationUtilsKt.slideInHorizontal(domainView, container.getWidth());
                break;
            case MAIN:
                // Only a move to MAIN slides the old panel out. Going from SUB_MENU straight to
                // DOMAIN slides the domain panel over the sub menu and leaves the sub menu in
                // place underneath.
                if (fromView != null) {
                    AnimationUtilsKt.slideOutHorizontal(fromView, container.getWidth());
                }
                break;
        }

        // Updated last, so the from-panel above is read from the old state.
        currentState = state;
    }

    /**
     * Called from onCreateView. It binds every view, wires the close and retry buttons and builds
     * both adapters, and it reads userExperienceHandler, which must be ready by then. It also adds
     * the drawer listener.
     */
    protected void setupView(View view) {
        container = view.findViewById(R.id.market_drawer_container);
        mainMenuView = view.findViewById(R.id.market_drawer_main_view);
        loading = view.findViewById(R.id.loading_market_list);
        errorLayout = view.findViewById(R.id.error_layout);
        tryAgain = (PMButton) view.findViewById(R.id.try_again);
        cancel = view.findViewById(com.facebook.R.id.cancel_button);
        marketList = (PMRecyclerView) view.findViewById(R.id.marketList);

        subMenuView = view.findViewById(R.id.market_drawer_sub_view);
        marketListSub = (PMRecyclerView) view.findViewById(R.id.market_list_sub);
        loadingSub = view.findViewById(R.id.loading_sub);
        errorLayoutSub = view.findViewById(R.id.error_layout_sub);
        tryAgainSub = (PMButton) view.findViewById(R.id.try_again_sub);
        back = view.findViewById(R.id.back_button_sub);
        title = (PMTextView) view.findViewById(R.id.sub_menu_header_title);

        domainView = view.findViewById(R.id.domain_switcher_container);
        domainList = (PMRecyclerView) view.findViewById(R.id.domain_list);
        domainSwitcherCancel = (ImageView) view.findViewById(R.id.domain_switcher_cancel_button);
        domainFlag = (PMGlideImageView) view.findViewById(R.id.exp_drawer_domain_flag_icon);
        domainBackupText = (PMTextView) view.findViewById(R.id.exp_drawer_domain_backup_view);
        domainList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Draws dividers between domain rows.
        domainList.addItemDecoration(new SimpleDividerItemDecoration(requireContext()));
        domainSwitcherCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateToState(ViewState.MAIN);
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDrawer();
                trackClick("close");
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        marketList.setLayoutManager(layoutManager);
        // Main list adapter; every content row uses the section layout, and it gets both market
        // and group click listeners.
        adapter = new ExperienceGroupListAdapter(requireContext(), new PMRecyclerAdapter.PMRecyclerAdapterHelper() {
            @Override
            public int getHeaderViewType(int i) {
                return 0;
            }

            @Override
            public int getFooterViewType(int i) {
                return 0;
            }

            @Override
            public int getContentViewType(int i) {
                return R.layout.experience_market_section;
            }

            @Override
            public int getEmptyViewType(int i) {
                return 0;
            }
        });
        marketList.setup(adapter, null);
        adapter.setMarketClickListener(marketClickListener);
        adapter.setGroupClickListener(groupClickListener);
        adapter.setUserMarket(userExperienceHandler.getMarketId());

        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry only asks the view model to refresh; the result comes back through the
                // drawer LiveData observer.
                viewModel.refresh();
            }
        });
        ((PMContainerActivity) requireActivity()).addDrawerListener(simpleDrawerListener);
        domainListAdapter = new DomainListAdapter(requireContext(),
                getFragmentComponent().getFonts(), adapterHelper, onDomainClickListener);

        // One placeholder header item gives the title row that adapterHelper's header type draws.
        domainListAdapter.addHeaderItem(new Object());
        domainList.setAdapter(domainListAdapter);
    }

    /**
     * Each of these three helpers leaves exactly one of loading, error and list visible.
     */
    private void showNoMarketView() {
        loading.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        marketList.setVisibility(View.GONE);
    }

    private void showMarketView() {
        loading.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        marketList.setVisibility(View.VISIBLE);
    }

    private void showMarketLoadingView() {
        loading.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        marketList.setVisibility(View.GONE);
    }

    private void closeDrawer() {
        // getParentActivity may return null once the fragment is detached, in which case closing
        // is skipped.
        PMContainerActivity containerActivity = (PMContainerActivity) getParentActivity();
        if (containerActivity != null) {
            containerActivity.closeDrawer();
        }
    }

    /**
     * Rebuilds the main list. It does nothing until both the adapter and experience data exist,
     * and it throws if the handler's domain is not in the domain cache. Markets are kept in
     * marketV3List order when the domain enables them: ids [a, b, c] with a and c enabled give [a,
     * c].
     */
    protected void update() {
        markets = MarketListCacheHelper.getMarkets();

        ExperienceData expData = sharedUserExperienceViewModel.getExperienceLiveData().getValue();
        if (adapter != null && expData != null) {
            Domain currentDomain = domainListCacheHelper.getDomain(userExperienceHandler.getDomainId());
            adapter.setCurrentDomain(Objects.requireNonNull(currentDomain));
            HashMap<String, Market> enabledMarkets = Market.getEnabledMarketsMap(currentDomain);
            List<Market> tempList = new ArrayList<>();

            for (String marketId : marketV3List) {
                Market market = enabledMarkets.get(marketId);
                if (market != null) {
                    tempList.add(market);
                }

            }
            adapter.setContent(tempList);
            adapter.setUserMarket(userExperienceHandler.getMarketId());
            adapter.notifyDataSetChanged();

            // Shows the domain's flag when it has an image URL, and otherwise shows the domain id
            // in capitals. Id "xy" gives text "XY" and the description "Country Switcher XY".
            String flagUrl = domainListCacheHelper.getImgUrlForDomain(userExperienceHandler.getDomainId());
            if (!TextUtils.isEmpty(flagUrl)) {
                domainFlag.setVisibility(View.VISIBLE);
                domainBackupText.setVisibility(View.GONE);
                domainFlag.loadImage(flagUrl);
                domainFlag.setOnClickListener(domainFlagClickListener);
            } else {
                domainFlag.setVisibility(View.GONE);
                domainBackupText.setVisibility(View.VISIBLE);
                domainBackupText.setText(userExperienceHandler.getDomainId().toUpperCase());
                domainBackupText.setOnClickListener(domainFlagClickListener);
            }
            domainFlag.setContentDescription(String.format("Country Switcher %s", userExperienceHandler.getDomainId().toUpperCase()));

            // Keeps the domain switcher in line with the handler's domain after every rebuild.
            domainSwitcherViewModel.setViewingDomain(userExperienceHandler.getDomainId());
        }
    }

    /* Tracking */
    @Override
    public void trackScreenViewEvent() {
        // The sub menu and domain panels send their own view event, merging the screen properties
        // with the tracking properties. MAIN uses the base fragment's event.
        switch (currentState) {
            case SUB_MENU:
            case DOMAIN: {
                EventProperties<String, Object> screenProps = getEventScreenProperties();
                EventTrackingManager.getInstance().track(
                        "view",
                        Event.getScreenObject(getTrackingType(), getTrackingScreenName(), getTrackingTabName()),
                        (Event.EventDetails) null,
                        (Map) Event.merge(screenProps, getTrackingProperties())
                );
                break;
            }
            case MAIN:
                super.trackScreenViewEvent();
                break;
        }
    }

    @Override
    public Event.EventDetails getEventScreenInfo() {
        // Screen info sent with click events, built from the same type, name and tab used for
        // views, so clicks carry the name of the panel that is showing.
        Event.EventDetails deets = new Event.EventDetails();

        deets.put("screen_type", getTrackingType());
        deets.put("name", getTrackingScreenName());
        deets.put("tab", getTrackingTabName());

        return deets;
    }

    @Override
    protected String getTrackingType() {
        return "drawer";
    }

    @Nullable
    @Override
    public String getTrackingScreenName() {
        String name = null;

        switch (currentState) {
            case MAIN:
                name = "market_list";
                break;
            case SUB_MENU:
                // The sub menu name follows the open group, built the same way as that group's
                // click action name.
                name = "market_list_" + ExperiencePresentationGroupKt.getTrackingId(subGroup);
                break;
            case DOMAIN:
                name = "domain_list";
                break;
        }

        return name;
    }

    /**
     * Sends a button click with the given label and the current screen info.
     */
    private void trackClick(String label) {
        EventTrackingManager.getInstance().track(
                "click",
                Event.getActionObject("button", label),
                getEventScreenInfo(),
                getEventScreenProperties()
        );
    }

    @Override
    protected boolean fireOnResumeViewTracking() {
        // Turns off the on-resume view event; the drawer listener and panel changes send view
        // events instead.
        return false;
    }

    /* End Tracking */

    /* Experience Handler for the subview */
    @Override
    protected UserExperienceHandler getUserExperienceHandler(SharedUserExperienceViewModel viewModel) {
        // Builds the drawer's handler from the fragment component's domain cache, locale provider
        // and session, plus the shared experience view model.
        FragmentComponent component = getFragmentComponent();
        return new SimpleUserExperienceHandler(component.getDomainListCacheHelper(),
                component.getLocaleProvider(),
                component.getSession(),
                viewModel);
    }
    /* End Experience Handler */

    /* Experience Handling */

    private void handleNewMarketClicked(final String newMarketId) {
        // An authorized market updates the handler and keeps the current domain. An unauthorized
        // one shows the wholesale dialog or the not-accessible message, and only in that case
        // closes the drawer here.
        String domainId = userExperienceHandler.getDomainId();
        Market newMarket = MarketListCacheHelper.getMarket(newMarketId);
        if (newMarket.isMarketAuthorized()) {
            userExperienceHandler.update(domainId, newMarketId);
        } else {
            if (newMarket.isWholesaleMarket()) {
                getParentActivity().launchAsDialog(new Bundle(), WholesaleIneligibleDialog.class,
                        null, this, 0);
            } else {
                showAutoHideSuccessMessage(getString(com.dravador.resources.R.string.error_market_not_accessible));
            }

            closeDrawer();
        }
    }

    /**
     * Uses the session's local viewing domain to pick the group's markets; if that domain is not
     * cached, the click does nothing.
     */
    private void handleGroupClicked(ExperiencePresentationGroup group) {
        Domain currentDomain = domainListCacheHelper.getDomain(session.getLocalViewingDomain());
        if (currentDomain != null) {
            subMarkets = MarketListCacheHelper.getMarketsInListFromAll(
                    group.getContent().getMarketIds(), currentDomain);
            subGroup = group;
            showSubMenu();
        }
    }
    /* End Experience Handling */

    @Override
    public TAB_BAR_VISIBILITY getTabBarVisibilityMode() {
        return TAB_BAR_VISIBILITY.HIDE;
    }

    public void setViewNameForAnalytics() {

    }

    public static String getDrawerFragmentId() {
        return "EXP_DRAWER";
    }

    /**
     * Tries to switch to a new domain and keep the user's market. The checks and outcomes match
     * the domain branch of the experience observer, but nothing is broadcast and the list is not
     * rebuilt here.
     */
    private void handleNewDomain(String newDomainId) {
        String userMarketId = userExperienceHandler.getMarketId();
        Market marketInfo = MarketListCacheHelper.getMarket(userMarketId);
        if (marketInfo.isMarketAuthorized() && marketInfo.isASupportedDomain(newDomainId)) {
            domainSwitcherViewModel.setViewingDomain(newDomainId);
            userExperienceHandler.update(newDomainId, userMarketId);
        } else {
            if (!marketInfo.isMarketAuthorized()) {
                if (marketInfo.isWholesaleMarket()) {
                    getParentActivity().launchAsDialog(new Bundle(), WholesaleIneligibleDialog.class,
                            null, this, 0);
                } else {
                    showAutoHideSuccessMessage(getString(com.dravador.resources.R.string.error_market_not_accessible));
                }
            } else {
                showAlertMessage("", getString(com.dravador.resources.R.string.market_switch_alert_message), false, (di) -> {
                    domainSwitcherViewModel.setViewingDomain(newDomainId);
                    userExperienceHandler.update(newDomainId, "all");
                });
            }

        }
    }

    /**
     * Panels the drawer can show; the value picks both the slide animation and the tracking screen
     * name.
     */
    private enum ViewState {
        MAIN,
        SUB_MENU,
        DOMAIN
    }
}
