/*
 * Shows the interactions feed in a list and offers a toolbar launcher for people search. The feed
 * loads on resume when it has not been fetched yet or when bUpdateOnShow has been set by a
 * liked-listing or brand-follow notification registered in onCreate. A search result comes back
 * through onActivityResult under request code 107 and opens the user list filtered by the returned
 * keyword.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.dravador.app.R;
import com.dravador.data_model.adapters.HetroFeedListAdapter;
import com.dravador.data_model.models.Feed;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.PMActivity;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMListView;
import com.dravador.ui.customviews.SearchLaunchView;
import com.dravador.utils.PeopleFilterModel;

public class MyInteractionsFragment extends PMFragment{

    Feed interactionsFeed;
    PMListView interactionsFeedList;
    HetroFeedListAdapter adapter;
    SearchLaunchView searchButton;
    String searchKeyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is built in onCreate, before any view exists, so setupView can bind the list
        // to it.
        adapter = new HetroFeedListAdapter(getActivity(), this, null,
                Adapter.NO_SELECTION, R.layout.shop_feed_item_shell,homeDomain );

        // These registrations are what feed handleNotification, which marks the feed for reload.
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.LISTING_LIKED", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.BRAND_FOLLOW_STATUS_CHANGED", this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume while bUpdateOnShow is true, and on first show while the feed is
        // null.
        if (interactionsFeed == null || bUpdateOnShow) {
            getInteractionsFeed();
        }
    }

    @Override
    public void setupToolbar()
    {
        // Only the visible fragment installs its search toolbar.
        if (!getUserVisibleHint()) {
            return;
        }
        super.setupToolbar(R.layout.toolbar_search_widget_launcher);
        setupSearchLauncher(getToolbar().getCustomView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.my_interactions_fragment, container, false);
        setupView(v);
        return v;
    }

    private void setupView(View v) {
        interactionsFeedList = (PMListView) v.findViewById(R.id.shop_feed);
        interactionsFeedList.setup(adapter, null, null, null);
        interactionsFeedList.setVisibility(View.VISIBLE);
    }

    @Override
    protected BaseAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void updateView() {
    }

    @Override
    protected ListView getListView() {
        return this.interactionsFeedList;
    }

    private void setupSearchLauncher(View customView) {
        // Without a custom toolbar view there is no launcher to wire up.
        if (customView == null) {
            return;
        }
        searchButton = (SearchLaunchView) customView.findViewById(R.id.search_launch_toolbar);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle data = new Bundle();
                // A non-empty searchKeyword is passed along as the initial query.
                if (searchKeyword != null && !searchKeyword.isEmpty()) {
                    data.putString("SEARCH_QUERY", searchKeyword);
                }
                // Request code 107 is the one onActivityResult checks before launching the user
                // list.
                data.putSerializable("SEARCH_MODE", PMSearchFragment.MODE.PEOPLE_SEARCH);
                ((PMContainerActivity) MyInteractionsFragment.this.getActivity()).launchFragmentForResult(data, PMSearchFragment.class, null, MyInteractionsFragment.this, 107);
            }
        });
        searchButton.setLabel(getString(R.string.search_people));
    }


    private void getInteractionsFeed() {
        showProgressDialogWithMessage(getString(R.string.loading));
        PMApiV2.getInteractionsFeed( new PMApiResponseHandler<Feed>() {
            @Override
            public void handleResponse(PMApiResponse<Feed> response) {
                // A response that arrives after detach is ignored entirely, including hiding the
                // progress dialog.
                if (isAdded()) {
                    hideProgressDialog();
                    if (response.hasError() == false) {
                        interactionsFeed = (Feed) response.data;
                        // Duplicates are removed before the feed is bound, so repeated entries are
                        // not shown twice.
                        interactionsFeed.createHashAndRemoveDups();
                        interactionsFeedList.setListData(interactionsFeed);

                        interactionsFeedList.updateList();
                        // Scrolls back to the top after each refresh.
                        interactionsFeedList.setSelection(0);
                    } else {
                        showAutoHideProgressDialogWithMessage(getString(R.string.error_default_message));
                    }
                }
            }
        });
    }

    @Override
    protected String getTrackingLabel() {
        return "p_fd";
    }

    @Override
    public String getTrackingScreenName() {
        return "people_feed";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle b = data.getBundleExtra("RETURNED_RESULTS");
        // Results with any other code, or without RESULT_OK, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 107) {
            launchUsers(b);
        }
    }

    private void launchUsers(Bundle b) {
        // The SEARCH_KW value becomes the name filter for the people search.
        String searchpk = b.getString("SEARCH_KW");
        PeopleFilterModel filterModel = new PeopleFilterModel();
        filterModel.setSearchName(searchpk);
        PMActivity activity = (PMActivity) getActivity();
        // The user list is launched only while the activity is in the foreground; otherwise the
        // result is dropped.
        if (activity != null && activity.isActivityInForeground()) {
            Bundle data = new Bundle();
            data.putString("MODE", UserListV2Fragment.USER_LIST_MODE.PEOPLE_SEARCH_MODE.name());
            activity.launchFragmentDelayed(data, UserListV2Fragment.class, filterModel);
        }
    }

    @Override
    public void handleNotification(Intent intent) {
        super.handleNotification(intent);
        // Both events only mark the feed as stale; the reload happens on the next onResume.
        if (intent.getAction().equals("com.dravador.intents.LISTING_LIKED")) {
            bUpdateOnShow = true;
        }  else if (intent.getAction().equals("com.dravador.intents.BRAND_FOLLOW_STATUS_CHANGED")) {
           bUpdateOnShow = true;
        }
    }
}
