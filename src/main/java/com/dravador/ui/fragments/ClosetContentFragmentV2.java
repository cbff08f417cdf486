/*
 * Shows one tab of a user's closet as a two-column grid of listing summaries, loaded from the
 * closet API either unfiltered or through the shared search filter model, depending on the tab
 * mode and the selected filters. onCreate reads mode, user and domain from the arguments, prepares
 * the filter model and registers for listing notifications, while setupView wires the recycler,
 * the empty view and the app-bar offset listener. getData fetches only when nothing is cached or
 * bUpdateOnShow is set, and handleResponse either replaces the list or appends a page, rebuilding
 * the experience footer each time. Scroll callbacks drive pagination and publish promo banner
 * visibility through a state flow that is forwarded to the parent tabs container. Domain and
 * market changes reset the search model, then refetch at once on the active tab or defer until the
 * tab is shown.
 */
package com.dravador.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.core.util.flow.FlowUtilsKt;
import com.dravador.data_model.adapters.ListingSummaryAdapter;
import com.dravador.data_model.adapters.PMRecyclerAdapter;
import com.dravador.utils.meta_data.Market;
import com.dravador.data_model.models.ListingDetails;
import com.dravador.data_model.models.ListingDetailsPresentation;
import com.dravador.data_model.models.ListingSummaryCollection;
import com.dravador.data_model.models.SelectedFilterEnum;
import com.dravador.data_model.models.inner_models.Comment;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.ListingNotificationHandler;
import com.dravador.notifications.ListingNotificationManager;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.presearch.PreSearchContainerFragment;
import com.dravador.presearch.PreSearchMode;
import com.dravador.presearch.SearchLaunchMode;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.behaviors.ContentOffsetChangeListener;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.OnScrollStateListener;
import com.dravador.utils.SearchFilterModel;
import com.dravador.utils.cache.DomainListCacheHelper;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Registers as a listing notification handler so that listing edits or deletions made elsewhere
 * either patch the grid in place or mark it stale for the next getData.
 */
public class ClosetContentFragmentV2 extends PMTabFilterableFragment_V2 implements ListingNotificationHandler {
    /**
     * Built in onCreate through the overridable createAdapter, then detached from the list in
     * onStop and reattached in onStart.
     */
    protected ListingSummaryAdapter adapter;
    /**
     * Read from the arguments and defaulted to ALL when absent. It picks the filter setup,
     * tracking vector, master filter mode and empty-state text.
     */
    ClosetContentFragmentV2.MODE currentMode;
    protected String userID;
    /**
     * Maps adapter positions to layout resource ids, which double as view types; headers and the
     * empty view both report 0.
     */
    protected PMRecyclerAdapter.PMRecyclerAdapterHelper adapterHelper = new PMRecyclerAdapter.PMRecyclerAdapterHelper() {
        @Override
        public int getHeaderViewType(int headerPosition) {
            return 0;
        }

        @Override
        public int getFooterViewType(int footerPosition) {
            return R.layout.footer_with_experience_button_and_loader;
        }

        @Override
        public int getContentViewType(int contentPosition) {
            // Checked on every call, so the feature flag decides the cell layout for each bind
            // rather than once per adapter.
            if (featureManager.isUpdatedGridListingEnabled()) {
                return R.layout.listing_summary_item_v2;
            } else {
                return R.layout.listing_summary_item;
            }
        }

        @Override
        public int getEmptyViewType(int position) {
            return 0;
        }
    };
    protected View emptyContentView;
    /**
     * Null means nothing is loaded. getData then fetches, pagination refuses to append, and
     * updateMarketExperience resets it to force a reload.
     */
    protected ListingSummaryCollection listingSummaryCollectionData;
    private String firstName;
    private PMRecyclerView listView;
    private int tabIndex;
    private PMTabsContainerFragment containerFragment;
    private GridLayoutManager mLayoutmanager;
    private Date visitedTime;
    private PMApplicationSession session;

    /**
     * Layout manager state captured in onStop and applied again in onStart; it is also written to
     * the saved instance state.
     */
    private Parcelable bundleItemsState;
    private String displayName;

    /**
     * True routes every page request to the filtered closet endpoint. setupModel and both
     * filterContent overloads set it.
     */
    private boolean bUseFilter = false;
    private boolean addToBundleLaunch = false;
    /**
     * Defaults to an empty string when the argument is missing. It is passed to setFooterData and
     * compared with the session's local viewing domain in canShowExperienceButton.
     */
    private String closetDomainId;
    private DomainListCacheHelper domainListCacheHelper;

    /**
     * Keeps the current domain and switches only the market taken from the clicked view's tag,
     * then tracks the click.
     */
    private final View.OnClickListener marketChangeListener = view -> {
        final String marketId = (String) view.getTag(com.dravador.resources.R.id.change_market_experience);
        final String domainId = userExperienceHandler.getDomainId();
        userExperienceHandler.update(domainId, marketId);
        EventTrackingManager.getInstance().track(
                "click",
                Event.getActionObject("button", "see_all_listings"),
                getEventScreenInfo(),
                getEventScreenProperties());
    };

    /**
     * Both domain and market come from the clicked view's tags. "us" and "ca" get their own
     * tracking labels, and any other domain is tracked with the us label.
     */
    private final View.OnClickListener domainChangeListener = view -> {
        final String domainId = (String) view.getTag(com.dravador.resources.R.id.change_domain_experience);
        final String marketId = (String) view.getTag(com.dravador.resources.R.id.change_market_experience);
        userExperienceHandler.update(domainId, marketId);
        String domainActionLabel;
        switch (domainId) {
            case "us":
                domainActionLabel = "switch_to_domain_us";
                break;
            case "ca":
                domainActionLabel = "switch_to_domain_ca";
                break;
            default:
                domainActionLabel = "switch_to_domain_us";
                break;
        }
        EventTrackingManager.getInstance().track(
                "click",
                Event.getActionObject("button", domainActionLabel),
                getEventScreenInfo(),
                getEventScreenProperties());
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The adapter is created before the arguments are read, so visited time and the
        // add-to-bundle flag are pushed into it only after both the arguments and the saved state
        // have been applied.
        super.onCreate(savedInstanceState);
        domainListCacheHelper = getFragmentComponent().getDomainListCacheHelper();
        session = PMApplicationSession.GetPMSession();
        adapter = this.createAdapter()
        ;
        // The old closet's PMTabsContainerFragment, or null under the redesigned closet
        // (ClosetContainerFragmentV2, whose pager resumes only the page on show).
        containerFragment = getContainerFragment();
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentMode = (ClosetContentFragmentV2.MODE) bundle.getSerializable("MODE");
            userID = bundle.getString("USER_ID");
            firstName = bundle.getString("USER_NAME");
            tabIndex = bundle.getInt("TAB_INDEX");
            visitedTime = (Date) bundle.getSerializable("VISITED_TIME");
            displayName = bundle.getString("DISPLAY_NAME");
            addToBundleLaunch = bundle.getBoolean("ADD_TO_BUNDLE_LAUNCH", false);
            closetDomainId = bundle.getString("DOMAIN_ID", "");
        }
        // Saved state overrides the visited time and display name taken from the arguments, so a
        // recreated fragment keeps the values it had.
        if (savedInstanceState != null) {
            visitedTime = (Date) savedInstanceState.getSerializable("VISITED_TIME");
            displayName = savedInstanceState.getString("DISPLAY_NAME");
        }
        adapter.setVisitedTime(visitedTime);
        adapter.setAddToBundleLaunch(addToBundleLaunch);
        // Must come before setFooterData, getVectorTrackingParam and setupModel, which all switch
        // on the mode; a switch on a null enum throws NullPointerException.
        if (currentMode == null) {
            currentMode = ClosetContentFragmentV2.MODE.ALL;
        }
        setFooterData(closetDomainId);
        replaceTrackingLabel(getVectorTrackingParam());
        setupModel();
        // Paired with the unregister call in onDestroy, so notifications arrive for the whole
        // fragment lifetime, not only while the view exists.
        ListingNotificationManager.getListingNotificationManager().registerListingMessageHandler(this);

        adapter.setExperienceFooterText(displayName);
    }

    /**
     * Resets the search manager before following the same reload path as a plain market change.
     */
    @Override
    protected void onViewingDomainChange(String domainId, String marketId) {
        searchManager.resetOnViewingDomainChanged();
        updateMarketExperience(marketId);
    }

    /**
     * Overridable so subclasses can supply a different adapter; the helper, home domain and
     * viewing domain are passed in here.
     */
    protected ListingSummaryAdapter createAdapter() {
        return new ListingSummaryAdapter(this, adapterHelper, homeDomain, getViewingDomain());
    }

    @Override
    protected void onMarketChanged(String marketId) {
        updateMarketExperience(marketId);
    }

    /**
     * Resets the model for the new market, drops cached facets, rebuilds the view and clears the
     * data so getData refetches. Only the container's active tab fetches now; other tabs set
     * bUpdateOnShow and load when next shown.
     */
    private void updateMarketExperience(String marketId) {
        searchManager.getSearchModel().resetSearchModelsBasedOnMarket(marketId, null);
        saveFacetLists(null);
        setupView(getView());
        listingSummaryCollectionData = null;
        if (isActiveTab()) {
            getData();
        } else {
            bUpdateOnShow = true;
        }
    }

    /**
     * Guards onScrollEnd so only one page request is in flight; it is cleared once a response
     * arrives.
     */
    boolean isPaginationPending = false;

    @Override
    public boolean isWholesaleUser() {
        // Without a container the user is treated as not wholesale.
        if (containerFragment != null) {
            return containerFragment.isWholesaleUser();
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View v = layoutInflater.inflate(getContentLayout(), viewGroup, false);
        setupView(v);
        return v;
    }

    /**
     * The global closet search flag selects the layout, so every layout given here must provide
     * the ids that setupView looks up.
     */
    protected int getContentLayout() {
        return FeatureManager.getGlobalFeatureManager().isClosetSearchEnabled() ? R.layout.closet_item_fragmentv3 : R.layout.closet_item_fragmentv2;
    }

    /**
     * Starts at null so nothing reaches the container until the first scroll callback; being a
     * StateFlow, repeating the same visibility does not emit again.
     */
    private MutableStateFlow<Integer> promoVisibility = StateFlowKt.MutableStateFlow(null);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tied to the view lifecycle owner, so the collection follows the view, not the fragment.
        // Each non-null visibility goes to the container under request code 266.
        FlowUtilsKt.observeOnStartIn(
                FlowKt.onEach(promoVisibility, (visibility, continuation) -> {
                    if (visibility != null && containerFragment != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("REQUEST_CODE", 266);
                        bundle.putInt("PROMO_VISIBILITY", visibility);
                        containerFragment.onFragmentInteraction(bundle);
                    }
                    return Unit.INSTANCE;
                }),
                getViewLifecycleOwner()
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the tab the container currently shows loads; getData itself skips the network when
        // data is cached and not stale.
        if (isActiveTab()) {
            getData();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("RECYCLER_VIEW_STATE", bundleItemsState);
        bundle.putString("DISPLAY_NAME", displayName);
        bundle.putSerializable("VISITED_TIME", visitedTime);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restores scroll position before the adapter is attached again, because onStop detached
        // it.
        if (bundleItemsState != null) {
            listView.getLayoutManager().onRestoreInstanceState(bundleItemsState);
        }
        listView.setAdapter(adapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Captures the position before detaching the adapter, which would otherwise reset it.
        bundleItemsState = listView.getLayoutManager().onSaveInstanceState();
        listView.setAdapter(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PMNotificationManager.getNotificationManager().unregisterAllEvents(this);
        ListingNotificationManager.getListingNotificationManager().unregisterListingMessageHandler(this);
    }

    private AppBarLayout appBarLayout;
    private ContentOffsetChangeListener offsetChangeListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener created by the most recent setupView.
        if (appBarLayout != null)
            appBarLayout.removeOnOffsetChangedListener(offsetChangeListener);
    }

    /**
     * Can run again after onCreateView through updateMarketExperience. Each run looks up the list
     * and empty view, refreshes the empty text and grid setup, and hooks the app bar found in the
     * container's view, which must already exist.
     */
    @Override
    protected void setupView(View v) {
        super.setupView(v);
        listView = (PMRecyclerView) v.findViewById(R.id.closet_list_view);

        emptyContentView = v.findViewById(R.id.closet_no_listings);
        setEmptyContent(emptyContentView);

        setupAdapter();
        if (appBarLayout != null)
            appBarLayout.removeOnOffsetChangedListener(offsetChangeListener);
        appBarLayout = getParentFragment().getView().findViewById(R.id.closet_appbar_layout);
        offsetChangeListener = new ContentOffsetChangeListener(filterWidget);
        if (appBarLayout != null)
            appBarLayout.addOnOffsetChangedListener(offsetChangeListener);
        // Runs on every setupView call, so the experience container always carries this
        // accessibility description after a rebuild.
        widgetViewHolder.experienceContainer.setContentDescription("Local Market");

    }

    protected void setupAdapter() {
        // Two spans per row; spanSizeLookup widens headers and the trailing footer row to the full
        // width.
        mLayoutmanager = new GridLayoutManager(getContext(), 2);
        mLayoutmanager.setSpanSizeLookup(spanSizeLookup);
        listView.setLayoutManager(mLayoutmanager);
        setupListView();
        adapter.setMarketChangeListener(marketChangeListener);
        adapter.setDomainChangeListener(domainChangeListener);
    }

    /**
     * Scroll callbacks feed two things: promo banner visibility and pagination.
     */
    protected void setupListView() {
        listView.setup(adapter, new OnScrollStateListener() {
            @Override
            public void onScrollUp(int changeInTranslationY, int dummyChange) {
                // A negative translation while scrolling up hides the promo banner.
                if (changeInTranslationY < 0) {
                    handlePromoBannerState(View.INVISIBLE);
                }
            }

            @Override
            public void onScrollDown(int changeInTranslationY, int dummyChange) {
                // The banner returns only when scrolling down brings the translation exactly back
                // to 0.
                if (changeInTranslationY == 0) {
                    handlePromoBannerState(View.VISIBLE);
                }
            }

            @Override
            public void onScrollEnd() {
                // Asks for another page only when none is pending, a first page exists and the
                // server reported a next-page value; a null value means the last page was reached.
                if (!isPaginationPending && listingSummaryCollectionData != null && listingSummaryCollectionData.getNextPageMaxValue() != null) {
                    isPaginationPending = true;
                    if (bUseFilter) getFilteredClosetData(true);
                    else getClosetData(true);
                }
            }
        });
    }

    private void handlePromoBannerState(int visibility) {
        promoVisibility.setValue(visibility);
    }

    /**
     * Pushes the full data set. Whether the no-listings view shows is decided by the footer state
     * model, not by checking the list size here.
     */
    private void updateView() {
        listView.setListData(listingSummaryCollectionData.getData());
        listView.updateList();
        // If this is an empty list, we need to show the special no listings view
        if (experienceFooterStateModel.isEmptyViewEnabled()) {
            emptyContentView.setVisibility(View.VISIBLE);
        } else {
            emptyContentView.setVisibility(View.GONE);
        }


    }

    private void updateListView(int startIndex, int num) {
        // Skips invalid ranges, so an appended page with zero listings notifies nothing.
        if (startIndex >= 0 && num >= 1) {
            listView.setListData(listingSummaryCollectionData.getData());
            adapter.notifyItemRangeInserted(startIndex, num);
        }
    }

    @Override
    protected void setMasterFilterMode() {
        // Maps this tab's mode one-to-one onto the base class filter mode.
        super.setMasterFilterMode();
        switch (currentMode) {
            case ALL:
                filterMode = PMTabFilterableFragment_V2.MODE.REGULAR_MODE;
                break;

            case BOUTIQUE:
                filterMode = PMTabFilterableFragment_V2.MODE.BOUTIQUE;
                break;

            case WHOLESALE:
                filterMode = PMTabFilterableFragment_V2.MODE.WHOLESALE;
                break;

            case CLOSET:
                filterMode = PMTabFilterableFragment_V2.MODE.CLOSET;
                break;

        }
    }

    /**
     * Called from onCreate and again after filterContent resets the model. It reapplies the mode's
     * condition, the creator id for this closet and the facets to request.
     */
    private void setupModel() {
        SearchFilterModel model = getFilterManager().getSearchModel();
        switch (currentMode) {
            case ALL:
                // For ALL, a missing sort is not counted as a real filter: the count holds one
                // for it once anything is set. One selected filter with no sort gives a count of 1
                // and uses the filtered endpoint; nothing selected stays unfiltered.
                int count = getFilterManager().getSearchModel().getSelectedFiltersCount();
                if ((model.getSortBy() == null)) count--;
                if (count > 0) bUseFilter = true;
                else bUseFilter = false;

                break;
            case BOUTIQUE:
                bUseFilter = true;
                model.setCondition("ret");
                break;
            case WHOLESALE:
                bUseFilter = true;
                model.setCondition("wlsl");
                break;
            case CLOSET:
                bUseFilter = true;
                // CLOSET mode sets three conditions, including a null entry, and always uses the
                // filtered endpoint.
                model.setConditions(Arrays.asList("not_nwt", "nwt", null));
                break;
        }
        model.getPrimaryFilters().addCreatorId(userID);
        getFilterManager().setFacet("brand");
        getFilterManager().setFacet("category_v2");
        getFilterManager().setFacet("category_feature");
        getFilterManager().setFacet("size");
        getFilterManager().setFacet("color");
        getFilterManager().setFacet("department");
    }

    private void getData() {
        // The stale flag is cleared before the request, so a change arriving during the request
        // marks the tab stale again.
        if (listingSummaryCollectionData == null || bUpdateOnShow) {
            bUpdateOnShow = false;
            // A pending keyword first runs filterContent, which recomputes bUseFilter before the
            // endpoint is chosen below.
            if (!TextUtils.isEmpty((searchKeyword))) {
                filterContent(SelectedFilterEnum.QUERY);
            }
            if (!bUseFilter) getClosetData(false);
            else getFilteredClosetData(false);
        }
        // Shows cached data at once; when a refetch was started, the old list stays until
        // handleResponse replaces it.
        if (listingSummaryCollectionData != null) {
            updateView();
        }
    }

    protected void getClosetData(final boolean paginate) {
        // Only a first-page load shows the blocking progress dialog; pagination loads quietly.
        if (!paginate) showProgressDialogWithMessage(getString(com.raltetia.roktsdk.R.string.loading));
        String pageId = null;
        String vectorParam = getVectorTrackingParam();
        if (paginate && listingSummaryCollectionData != null) {
            pageId = listingSummaryCollectionData.getNextPageMaxValue();
        }
        PMApiV2.getUserCloset(userID, pageId, vectorParam, (response) -> {
            isPaginationPending = false;
            // The response is dropped if the fragment was detached while the request ran.
            if (isAdded())
                handleResponse(response, paginate);
        });
    }

    private void getFilteredClosetData(final boolean paginate) {
        if (!paginate)
            showProgressDialogWithMessage(getString(com.raltetia.roktsdk.R.string.loading));

        final SearchFilterModel model = getFilterManager().getSearchModel();
        String pageId = null;
        String vectorParam = getVectorTrackingParam();
        if (paginate && listingSummaryCollectionData != null) {
            pageId = listingSummaryCollectionData.getNextPageMaxValue();
            // The page id is written into the model before building the request string, so the
            // query carries it as well as the explicit argument.
            model.setNextPageId(pageId);
        }
        String params = getFilterManager().getSearchRequestString(true);
        PMApiV2.getUserClosetFiltered(userID, pageId, params, vectorParam, (response) -> {
            isPaginationPending = false;
            if (isAdded()) {
                handleResponse(response, paginate);
            }
        });
    }

    /**
     * Doesn't fetch by itself: it marks the tab stale and clears the visited time so the next
     * getData reloads. With no filters left, the model is reset and setupModel restores the mode's
     * base filters.
     */
    @Override
    protected void filterContent(List<String> facets) {
        int count = getFilterManager().getSearchModel().getSelectedFiltersCount();
        bUpdateOnShow = true;
        adapter.setVisitedTime(null);
        if (count > 0) bUseFilter = true;
        else {
            bUseFilter = false;
            getFilterManager().resetSearchModel();
            setupModel();
        }
    }

    @Override
    protected void filterContent(SelectedFilterEnum filterTypeReset) {
        // Same flow as the list overload, but first calls the base filterContent.
        super.filterContent();
        int count = getFilterManager().getSearchModel().getSelectedFiltersCount();
        bUpdateOnShow = true;
        adapter.setVisitedTime(null);
        if (count > 0) bUseFilter = true;
        else {
            bUseFilter = false;
            getFilterManager().resetSearchModel();
            setupModel();
        }
    }

    @Override
    public void onContainerInteraction(Bundle bundle) {
        super.onContainerInteraction(bundle);
        // Request code 116 from the container triggers a reload, and only while this fragment is
        // resumed.
        if (bundle.getInt("REQUEST_CODE") == 116) {
            if (isResumed()) getData();
        }
    }

    @Override
    protected boolean canShowExperienceButton() {
        // Shows the button when the closet's domain differs from the local viewing domain, for
        // example closet "ca" viewed from "us"; otherwise the base class decides.
        return !Objects.equals(session.getLocalViewingDomain(), closetDomainId) ||
                super.canShowExperienceButton();
    }

    protected void handleResponse(PMApiResponse<ListingSummaryCollection> response, boolean paginate) {
        if (isAdded()) {
            hideProgressDialog();
            if (!response.hasError()) {
                // The footer is removed first and added again only if the updated state allows it,
                // so it stays the last row and never appears twice.
                this.adapter.removeFooterItemAndNotify(experienceFooterStateModel);
                updateFooterModelState(response.data, paginate);
                if (experienceFooterStateModel.isFooterShowable())
                    this.adapter.addFooterItemAndNotify(experienceFooterStateModel);
                else this.adapter.removeFooterItemAndNotify(experienceFooterStateModel);

                // A first page replaces the list, drops duplicate listings and later scrolls to
                // the top.
                if (!paginate) {
                    listingSummaryCollectionData = response.data;
                    listingSummaryCollectionData.createHashAndRemoveDups();
                    updateView();
                } else {
                    // A page that arrives after the data was cleared is discarded.
                    if (listingSummaryCollectionData != null) {
                        // Computed before appending, so the new listings are inserted right after
                        // the existing content.
                        final int startIndex = adapter.headerCount() + adapter.contentCount();
                        final int changes = response.data.getData().size();
                        listingSummaryCollectionData.append(response.data);
                        updateListView(startIndex, changes);
                    }
                }
                isPaginationPending = false;
                if (!paginate) listView.scrollToPosition(0);

            } else {
                // Only first-page failures show an error; a failed page load stays silent.
                if (!paginate) {
                    ActionErrorContext errCtx = new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.LOAD_CLOSET,
                            PMApplication.getContext().getString(com.dravador.resources.R.string.error_load_profile));
                    showError(errCtx);
                }
            }
        }
    }


    @Override
    protected void fetchFacets(final PMTabFilterableFragment_V2.FILTER_WIDGET_TRIGGER trigger) {
        super.fetchFacets(trigger);
        // Count is set to "0" before building the request string so the call returns facets, not
        // listings.
        showProgressDialogWithMessage(getString(com.raltetia.roktsdk.R.string.loading));
        String qStr;
        getFilterManager().getSearchModel().setCount("0");
        qStr = getFilterManager().getSearchRequestString(false);
        PMApiV2.getUserClosetFacets(userID, qStr, (response) -> {
            hideProgressDialog();
            // The count is cleared before the isAdded check, so the shared model is restored even
            // if the fragment detached.
            getFilterManager().getSearchModel().clearCount();
            if (isAdded()) {
                if (!response.hasError()) {
                    saveFacetLists(response.data.getFacets());
                    launchFilter(trigger);
                } else {
                    ActionErrorContext errCtx = new ActionErrorContext(response.apiError, null);
                    showError(errCtx);
                }
            }
        });
    }

    @Override
    protected void launchKeywordSearch() {
        EventTrackingManager.getInstance().track(
                "click",
                Event.getActionObject("button", "search_bar"),
                getEventScreenInfo(),
                getEventScreenProperties());
        // Sets the shared closetIgnoreBrand flag before launching search.
        closetIgnoreBrand = true;
        final Bundle args = new Bundle();
        // A market with exactly one department passes it as the active department; otherwise none
        // is preset.
        final List<String> allDepartments = Market.getDepartmentsForMarket(getLocalExperience());
        final String activeDepartment = (allDepartments.size() == 1) ? allDepartments.get(0) : null;
        final SearchLaunchMode launchMode = SearchLaunchMode.Companion.createClosetMode(searchKeyword, activeDepartment);
        args.putParcelable("PRE_SEARCH_MODE", new PreSearchMode(launchMode, false));
        ((PMContainerActivity) getActivity()).launchFragmentForResult(args,
                PreSearchContainerFragment.class,
                null,
                this,
                107);
    }


    //ListingNotificationHandler
    @Override
    public void newListingCreated() {
    }

    @Override
    public void updateListing(ListingDetails listing, ListingDetailsPresentation presentation) {
        // Only listings owned by the session user are handled. A listing found in the loaded data
        // is updated in place; otherwise the tab is marked stale.
        if (listing.getUserId().equals(PMApplicationSession.GetPMSession().getUserId())) {
            if (listingSummaryCollectionData != null && adapter != null) {
                int position = listingSummaryCollectionData.updateListing(listing);
                if (position != -1)
                    adapter.notifyItemChanged(position);
                else
                    bUpdateOnShow = true;
            } else bUpdateOnShow = true;
        }
    }

    @Override
    public void likeListing(String listingId, String ownerID, boolean liked) {
    }

    @Override
    public void addCommentToListing(String listingId, Comment comment) {
    }

    /**
     * Headers and the row right after the content, which is the footer or empty view, take both
     * spans. With no headers and 10 listings, position 10 spans 2 and positions 0 to 9 span 1.
     */
    GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            int appendEmptyViewPos = adapter.headerCount() + adapter.contentCount();
            if (position < adapter.headerCount() || appendEmptyViewPos == position)
                return 2;
            else
                return 1;
        }
    };

    @Override
    protected void launchClearSearch() {
        super.launchClearSearch();
        // After clearing, the first page always comes from the filtered endpoint, whatever
        // bUseFilter holds.
        getFilteredClosetData(false);
    }

    @Override
    public void deleteListing(String lId) {
        // Marks the tab stale only when the deleted listing is actually shown here.
        if (listingSummaryCollectionData != null) {
            if (listingSummaryCollectionData.hasListing(lId)) {
                bUpdateOnShow = true;
            }
        }
    }

    public void setUpdateOnShow(Boolean bFlag) {
        // Ignored before the first load, since getData fetches anyway while the data is null.
        if (listingSummaryCollectionData != null)
            bUpdateOnShow = bFlag;
    }

    private String getVectorTrackingParam() {
        String vectorParam = null;
        // Boutique and wholesale share one tracking vector value.
        switch (currentMode) {
            case ALL:
                vectorParam = "cl_all";
                break;
            case BOUTIQUE:
                vectorParam = "cl_bq_ws";
                break;
            case WHOLESALE:
                vectorParam = "cl_bq_ws";
                break;
            case CLOSET:
                vectorParam = "cl_cl";
                break;
        }
        return vectorParam;
    }

    protected void setEmptyContent(View view) {
        // Runs only once a home domain is known. The text depends on the mode and on whether the
        // closet belongs to the session user, with other users' first names formatted in.
        if (this.homeDomain != null) {
            PMTextView noListingsText = (PMTextView) view.findViewById(R.id.no_listings_text);
            String noListingsTextString = "";
            switch (currentMode) {
                case ALL:
                    if (isCurrentUser())
                        noListingsTextString = getString(com.dravador.resources.R.string.listings_get_started);
                    else
                        noListingsTextString = String.format(getString(com.dravador.resources.R.string.listings_get_started_other_user), firstName);

                    break;
                case BOUTIQUE:
                    PMTextView b = (PMTextView) view.findViewById(R.id.closetButton);
                    if (isCurrentUser()) {
                        noListingsTextString = getString(com.dravador.resources.R.string.boutiques_get_started);
                        b.setVisibility(View.GONE);
                    } else {
                        noListingsTextString = String.format(getString(com.dravador.resources.R.string.boutiques_get_started_other_user), firstName);
                        b.setVisibility(View.VISIBLE);
                        b.setText(String.format(getString(com.dravador.resources.R.string.shop_users_closet_format), firstName));
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("REQUEST_CODE", 157);
                                bundle.putInt("TAB_INDEX", 1);

                                if (containerFragment != null)
                                    containerFragment.onFragmentInteraction(bundle);
                            }
                        });
                    }
                    break;
                case WHOLESALE:
                    noListingsTextString = getString(com.dravador.resources.R.string.wholesale_get_started);
                    break;
                case CLOSET:
                    if (isCurrentUser())
                        noListingsTextString = getString(com.dravador.resources.R.string.closet_get_started);
                    else
                        noListingsTextString = String.format(getString(com.dravador.resources.R.string.closet_get_started_other_user), firstName);
                    break;
            }

            noListingsText.setText(noListingsTextString);
        }
    }


    /**
     * The old container names its active tab; the redesigned closet's pager resumes only the page
     * on show, so there a resumed page is the active one.
     */
    private boolean isActiveTab() {
        return containerFragment != null ? tabIndex == containerFragment.getCurrentActiveTabIndex() : isResumed();
    }

    private boolean isCurrentUser() {
        // Requires a non-null userID from the arguments, or this throws.
        return userID.equals(PMApplicationSession.GetPMSession().getUserId());
    }

    @Override
    public boolean fireOnResumeViewTracking() {
        return false;
    }

    @Override
    public Event.EventDetails getEventScreenInfo() {
        // Screen info, properties and screen name all come from the container, so every tab
        // reports under the container's screen.
        return ((PMFragment) getParentFragment()).getEventScreenInfo();
    }

    @Override
    public EventProperties getEventScreenProperties() {
        return ((PMFragment) getParentFragment()).getEventScreenProperties();
    }

    @Override
    public String getTrackingScreenName() {
        return ((PMFragment) getParentFragment()).getTrackingScreenName();
    }

    @Override
    public String getTrackingLabel() {
        return "cl";
    }

    /**
     * Tab modes; each maps to a filter mode, a tracking vector and empty-state text.
     */
    public enum MODE {
        ALL,
        CLOSET,
        BOUTIQUE,
        WHOLESALE
    }
}
