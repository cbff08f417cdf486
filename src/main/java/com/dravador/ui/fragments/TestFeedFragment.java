/*
 * Shows a scrollable feed inside a fragment. It fetches JSON pages through
 * PMApiV2.getFakeHetroFeed, parses them with a Gson FeedDeserializer into a Feed held in feedData,
 * and hands that Feed to PMFeedUnitAdapter. A full load replaces the feed, scrolls to the top and
 * stores the raw JSON in a cache. Reaching the scroll end appends the next page, using the current
 * feed's getNextPageMaxValue as the cursor. On resume, a feed already in memory or in the cache is
 * shown again, with a bubble offering a reload when the cache is older than 300 seconds. Login,
 * logout and update events, along with listing changes, reset, reload or redraw the list.
 */
package com.dravador.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.adapters.PMFeedUnitAdapter;
import com.dravador.data_model.models.Feed;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.ListingDetails;
import com.dravador.data_model.models.ListingDetailsPresentation;
import com.dravador.data_model.models.inner_models.Comment;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.ListingNotificationHandler;
import com.dravador.notifications.ListingNotificationManager;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.notifications.SynchronousBroadcastListener;
import com.dravador.notifications.SynchronousBroadcastManager;
import com.dravador.triggers.PMTriggerManager;
import com.dravador.triggers.RateAppTrigger;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMFeedRecyclerView;
import com.dravador.ui.fragments.findpeople.FindPeopleFragmentV2;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.DateUtils;
import com.dravador.utils.OnScrollStateListener;
import com.dravador.utils.PMLoveDialog;
import com.dravador.utils.cache.CacheHelper;
import com.dravador.utils.cache.TestFeedCacheHelper;
import com.dravador.utils.deserializers.FeedDeserializer;

import java.util.Date;

public class TestFeedFragment extends PMFragment implements ListingNotificationHandler, SynchronousBroadcastListener {

    /**
     * The feed currently shown. It is null before the first load and after logout, and paging
     * appends each new page into it.
     */
    Feed feedData;
    PMFeedUnitAdapter recyclerAdapter;
    PMFeedRecyclerView feedRecyclerView;
    /**
     * Counts paging requests since the last full load; a full load resets it to zero.
     */
    int pagesScrolled = 0;
    PMButton newItemsBubble;
    /**
     * Holds the raw JSON of the last full load only, because appended pages are never saved.
     */
    CacheHelper cacheHelper = TestFeedCacheHelper.GetTestFeedCacheHelper();
    /**
     * Read from the arguments in onCreate; when true, setupFeedList can rebuild the feed from the
     * cache without a network request.
     */
    boolean isFragmentBeingResurrected = false;
    boolean isFragmentBeingPoppedOfStack = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments() is used without a null check below, so this fragment must be created with
        // an arguments Bundle.
        super.onCreate(savedInstanceState);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.LOGIN_COMPLETE", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.LOGOUT_COMPLETE", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.UPDATE_FEED", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.APP_UPGRADED", this);
        ListingNotificationManager.getListingNotificationManager().registerListingMessageHandler(this);
        isFragmentBeingResurrected = getArguments().getBoolean("RESURRECTION",false);
        isFragmentBeingPoppedOfStack = getArguments().getBoolean("FRAGMENT_BEING_POPPED_OFF_STACK",false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.feed_fragment, container, false);
        feedRecyclerView = v.findViewById(R.id.recyclerFeed);
        LinearLayoutManager ll = new LinearLayoutManager(getParentActivity());
        feedRecyclerView.setLayoutManager(ll);
        recyclerAdapter = new PMFeedUnitAdapter(this, homeDomain);
        // Only the scroll end matters here: it requests the next page, while up and down scrolling
        // do nothing.
        feedRecyclerView.setup(recyclerAdapter, new OnScrollStateListener() {
                                    @Override
                                    public void onScrollEnd() {
                                        getFeed(true);
                                    }

                                    @Override
                                    public void onScrollUp(int translationY, int movingFor) {
                                    }

                                    @Override
                                    public void onScrollDown(int translationY, int movingFor) {
                                    }

                                });
        newItemsBubble = v.findViewById(R.id.feedNewItemsBubble);
        // Tapping the bubble hides it and reloads the feed from the first page.
        newItemsBubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newItemsBubble.setVisibility(View.GONE);
                getFeed(false);
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPMResume() {
        super.onPMResume();
        // Registered again on every resume, before the visibility check, so it happens even when
        // the fragment is hidden.
        SynchronousBroadcastManager.getSyncronousBroadcastManager().registerSynchronousBroadcastListener("com.dravador.intents.LOGOUT_COMPLETE", this);
        if (getUserVisibleHint()) {
            // Must run before setupFeedList, which may clear bUpdateOnShow; the rate-app trigger
            // is only counted while that flag is still set.
            checkForTrigger();
            setupFeedList();
        }
    }

    @Override
    public void handleSynchronousBroadcastMsg(String intent, Object data) {
        intent.equals("com.dravador.intents.LOGOUT_COMPLETE");
    }

    @Override
    public void setupToolbar(){
        super.setupToolbar();
        getToolbar().showLogoAsTitle();
    }
    private void checkForTrigger() {
        // The view count only goes up on resumes that follow a deferred reload, so the trigger
        // does not fire on every resume.
        if(bUpdateOnShow){
            RateAppTrigger appTrigger = PMTriggerManager.getGlobalTriggerManager().getRateAppTrigger();
            if (appTrigger != null && appTrigger.isValid()) {
                appTrigger.incrementViewCount();
                if (appTrigger.shouldFireTrigger()) {
                    executeAppRateFlow(appTrigger);
                }
            }
        }
    }

    private void executeAppRateFlow(RateAppTrigger trigger) {
        PMLoveDialog dialog = new PMLoveDialog();
        dialog.init(trigger, this);
        dialog.show(getFragmentManager(), "pmLoveDlg");
    }

    private void showFindPeopleFragment(){
        ((PMActivity) getActivity()).launchFragment(null, FindPeopleFragmentV2.class, null);
    }

    /**
     * Worked example: a cache saved 200 seconds ago lies inside the 300-second window and shows no
     * bubble, while one saved 400 seconds ago is stale and shows the bubble. When logged out,
     * nothing is requested at all.
     */
    private void setupFeedList() {
        boolean isCacheStale = false;
        String bubbleMessage = null;
        // Staleness is judged from the cache timestamp even when the feed is re-added from memory.
        if (cacheHelper.isCacheAvailable()) {
            Date lastCachedDate = cacheHelper.getLastCachedDate();
            bubbleMessage = getString(R.string.new_feed_item);
            boolean stale = !DateUtils.isDateWithinPastWindow(lastCachedDate, 300, DateUtils.TIME_UNIT.SECONDS);
            if (stale) {
                isCacheStale = true;
            }
        }

        boolean needsFeedRequest = true;
        // feedData lives on the fragment, so it survives view recreation and is re-added to the
        // new adapter.
        if (feedData != null) {
            recyclerAdapter.addFeeds(feedData);
            needsFeedRequest = false;
        } else if (isFragmentBeingResurrected && cacheHelper.isCacheAvailable()) {
            // Restore the feed from the cache
            Feed cachedFeed = generateModel(cacheHelper.getCache());
            feedData = cachedFeed;
            recyclerAdapter.addFeeds(cachedFeed);
            needsFeedRequest = false;
        }
        if (PMApplicationSession.GetPMSession().isLoggedIn()) {
            // With a feed already shown, only hint at newer items when the cache is stale; otherwise load the feed
            if (!needsFeedRequest && !bUpdateOnShow) {
                if (isCacheStale) {
                    if (bubbleMessage != null) {
                        newItemsBubble.setText(bubbleMessage);
                    }
                    newItemsBubble.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_uparrow_white_small, 0, 0, 0);
                    newItemsBubble.setVisibility(View.VISIBLE);
                }
            } else {
                // Cleared here so that a deferred reload set by a login or new listing runs only
                // once.
                bUpdateOnShow = false;
                newItemsBubble.setVisibility(View.GONE);
                showProgressDialogWithMessage(getResources().getString(R.string.loading));
                getFeed(false);
            }
        }
    }

    /**
     * With paging false, it loads the first page using a null cursor. With paging true, it does
     * nothing when no feed exists or the feed has no next cursor, which marks the end of the feed.
     */
    private void getFeed(boolean paging) {
        if (!paging) {
            if (pagesScrolled > 0) {
                pagesScrolled = 0;
            }
            showProgressDialogWithMessage(getResources().getString(R.string.loading));
            PMApiV2.getFakeHetroFeed(null, response -> {
                // The response may arrive after the fragment is detached; isAdded drops it then,
                // so no views or resources are touched.
                if (isAdded()) {
                    handleResponse(response, false);
                }
            });
        } else if (feedData != null && feedData.getNextPageMaxValue() != null) {
            // Counted when the request is sent, whether or not it succeeds.
            pagesScrolled++;
            PMApiV2.getFakeHetroFeed(feedData.getNextPageMaxValue(), response -> {
                if (isAdded()) {
                    handleResponse(response, true);
                }
            });
        }
    }

    private void handleResponse(PMApiResponse<String> response, boolean appending){
        // Runs on success and on error alike, so a failed request never leaves the loading dialog
        // up.
        hideProgressDialog();
        if (!response.hasError()) {
            Feed model = generateModel(response.data);
            if (!appending) {
                feedData = model;
                // Only full loads go through createHashAndRemoveDups; appended pages go in exactly
                // as parsed.
                feedData.createHashAndRemoveDups();
                recyclerAdapter.addFeeds(feedData);
                feedRecyclerView.scrollToPosition(0);
                // The raw string is cached rather than the model, and generateModel parses it
                // again on resurrection.
                cacheHelper.save(response.data);
            } else {
                feedData.append(model);
                recyclerAdapter.appendFeeds(model);
            }
        } else {
            // Errors are shown only for full loads; a failed page request leaves the current list
            // as it is.
            if (!appending)
                showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.LOAD_MY_FEED, PMApplication.getContext().getString(R.string.error_load_my_feed)));
        }
    }

    /**
     * Builds a new Gson on each call with FeedDeserializer for FeedItem, so network and cached
     * JSON parse the same way.
     */
    private Feed generateModel(String responseString) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Feed.class, new FeedDeserializer<FeedItem>(FeedItem.class))
                .create();
        return gson.fromJson(responseString, Feed.class);
    }

    @Override
    public void handleNotification(Intent value) {
        // Clearing both the field and the cache stops a later setupFeedList from re-adding the old
        // feed or restoring it from the cache.
        if (value.getAction().equals("com.dravador.intents.LOGOUT_COMPLETE")) {
            feedData = null;
            cacheHelper.clearCache();
        }
        if (value.getAction().equals("com.dravador.intents.LOGIN_COMPLETE") && PMApplicationSession.GetPMSession().isLoggedIn()) {
            // A hidden fragment delays the reload by setting bUpdateOnShow, which the next visible
            // onPMResume acts on.
            if(getUserVisibleHint()) {
                showProgressDialogWithMessage(getResources().getString(R.string.loading));
                getFeed(false);
            } else {
                bUpdateOnShow = true;
            }
        }
        if (value.getAction().equals("com.dravador.intents.UPDATE_FEED") && PMApplicationSession.GetPMSession().isLoggedIn()) {
            // Reloads at once without checking visibility or showing the loading dialog first; the
            // dialog appears inside getFeed.
            getFeed(false);
        }
    }

    @Override
    public void updateListing(ListingDetails listing, ListingDetailsPresentation presentation) {
        // Each listing callback ignores its arguments and only asks the adapter to redraw, and
        // only once a feed is loaded.
        if (feedData != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addCommentToListing(String listingId, Comment comment) {
        if (feedData != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void likeListing(String listingId, String ownerID, boolean likeStatus) {
        if (feedData != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteListing(String listingId) {
        if (feedData != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void newListingCreated() {
        // Nothing loads here; the next visible resume reloads the feed because this flag is set.
        bUpdateOnShow = true;
    }

    @Override
    public String getTrackingLabel(){ return "fd2"; }

    @Override
    public String getTrackingScreenName(){ return "feed"; }
}
