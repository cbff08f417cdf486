/*
 * Drawer fragment that lists the enabled markets, marks the user's current market, and on a tap
 * fires a CHANGE_EXPERIENCE notification carrying the market id and closes the drawer. On view
 * creation it uses the market list if one is already available, otherwise shows a loading state
 * and refreshes it, switching to an error layout with a retry button on failure. While resumed it
 * listens for DRAWER_OPEN, and both resuming and each drawer opening re-read the markets and local
 * market into the adapter. Clicks and drawer openings go to event tracking.
 */
package com.dravador.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.adapters.PMRecyclerAdapter;
import com.dravador.notifications.PMNotificationListener;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.utils.PMTypeFace;
import com.dravador.utils.cache.MarketListCacheHelper;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.meta_data.Market;
import com.dravador.utils.view_holders.PMRecyclerViewHolder;

import java.util.List;

public class MarketDrawer extends PMFragment implements PMNotificationListener {


    MarketListAdapter adapter ;
    /**
     * Id of the user's local market, compared against each row's market id to pick the highlighted
     * row; re-read by update.
     */
    String userMarket;
    PMRecyclerView marketList;
    View loading;
    View errorLayout;
    PMButton tryAgain;

    List<Market> markets;
    View cancel;
    boolean marketChanged = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fragmentType = PMFragment.FRAGMENT_TYPE.DRAWER;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.market_drawer, container, false);
        setupView(v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so DRAWER_OPEN is handled only while the
        // fragment is resumed.
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.DRAWER_OPEN", this);
        update();
    }


    @Override
    public void onPause() {
        super.onPause();
        PMNotificationManager.getNotificationManager().unregisterAllEvents(this);
    }

    protected void setupView(View v) {

        loading = v.findViewById(R.id.progress_layout);
        errorLayout = v.findViewById(R.id.error_layout);
        tryAgain = (PMButton)v.findViewById(R.id.try_again);

        cancel = v.findViewById(R.id.cancel_button);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDrawer();
                trackClick("close");
            }
        });

        marketList = (PMRecyclerView)v.findViewById(R.id.marketList);
        LinearLayoutManager lm = new LinearLayoutManager(getParentActivity());
        marketList.setLayoutManager(lm);
        adapter = new MarketListAdapter(getContext(),
                new PMRecyclerAdapter.PMRecyclerAdapterHelper() {

                    @Override
                    public int getContentViewType(int index) {
                        // Every content row uses the market_item layout, which onCreateViewHolder
                        // uses both as the layout to inflate and as the key for
                        // MarketListViewHolder.
                        return R.layout.market_item;
                    }

                    @Override
                    public int getHeaderViewType(int index) {
                        return 0;
                    }

                    @Override
                    public int getFooterViewType(int index) {
                        return 0;
                    }

                    @Override
                    public int getEmptyViewType(int index) {
                        return 0;
                    }
                });

        marketList.setup(adapter, null);


        userMarket = PMApplicationSession.GetPMSession().getLocalMarket();
        markets = Market.getEnabledMarkets();
        // A null list means none is available yet. When one is, only visibilities change here; the
        // rows are filled by update from onResume, which runs after the view is created.
        if(markets != null) {
            loading.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            marketList.setVisibility(View.VISIBLE);
        }
        else {
            // The list stays hidden while loading, so the update from onResume does nothing until
            // success calls it.
            loadMarkets();
        }

        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMarkets();
            }
        });
    }

    /**
     * Shows only the loading view; exactly one of loading, error and list is visible after each
     * branch here and in the callbacks.
     */
    private void loadMarkets() {
        loading.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        marketList.setVisibility(View.GONE);
        MarketListCacheHelper.refreshMarketList(new MarketListCacheHelper.MarketLoaderListener() {
            @Override
            public void success() {
                // Views are touched only while the fragment's view exists. A result arriving after
                // it is destroyed leaves the loading state as it was.
                if(MarketDrawer.this.getView() != null) {
                    loading.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    marketList.setVisibility(View.VISIBLE);
                    // Must follow making the list visible, since update does nothing while the
                    // list is hidden.
                    update();
                }
            }

            @Override
            public void failed() {
                if(MarketDrawer.this.getView() != null) {
                    loading.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    marketList.setVisibility(View.GONE);
                }
            }
        });
    }

    class MarketListViewHolder extends PMRecyclerViewHolder {

        View maketLayout;
        PMGlideImageView marketIcon;
        TextView maketTitle;
        ImageView marketCheck;

        public MarketListViewHolder(View v) {
            super(v);

            maketLayout = v.findViewById(R.id.marketLayout);
            marketIcon = (PMGlideImageView) v.findViewById(R.id.marketIcon);
            maketTitle = (TextView)v.findViewById(R.id.marketTitle);
            marketCheck = (ImageView) v.findViewById(R.id.marketCheck);



        }

        public void update(Object item, int position) {

            Market m = (Market)item;

            maketLayout.setVisibility(View.VISIBLE);

            maketTitle.setText(m.getDisplayName());
            // TextUtils.isEmpty covers both null and empty, so a market without an icon URL falls
            // back to its icon id.
            if(TextUtils.isEmpty(m.getIconUrl())) {
                marketIcon.loadImage(m.getIconId());
            }
            else {
                marketIcon.loadImage(m.getIconUrl());
            }
            // Both branches set colour, typeface and check visibility because holders are
            // recycled; without the else a reused row would keep the highlight of a previous
            // market. userMarket must be non-null here.
            if(userMarket.equals(m.getId())) {
                maketTitle.setTypeface(PMTypeFace.SANS_SERIF_MEDIUM);
                maketTitle.setTextColor(getResources().getColor(R.color.textColorLightBurgundy));
                marketCheck.setVisibility(View.VISIBLE);
            }
            else {
                maketTitle.setTextColor(getResources().getColor(R.color.textColorBlack));
                maketTitle.setTypeface(Typeface.DEFAULT);
                marketCheck.setVisibility(View.INVISIBLE);
            }

            // The tag carries the Market so the one shared clickListener can tell which row was
            // tapped.
            maketLayout.setTag(m);
            maketLayout.setOnClickListener(clickListener);

        }

    }

    class MarketListAdapter extends  PMRecyclerAdapter<PMRecyclerViewHolder> {

        public MarketListAdapter(Context context, PMRecyclerAdapterHelper helper) {
            super(context, helper);
        }

        @Override
        public PMRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // viewType is a layout resource id, as returned by getContentViewType.
            View v = inflater.inflate(viewType, parent, false);
            PMRecyclerViewHolder vh = null;

            // Any other view type leaves the holder null.
            if(viewType == R.layout.market_item) {
                vh = new MarketListViewHolder(v);
            }

            return vh;
        }

        @Override
        public void onBindViewHolder(PMRecyclerViewHolder holder, int position) {
            Object item = getItem(position);
            holder.update(item, position);
        }


    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the Market stored on the row by MarketListViewHolder.update.
            final Market m = (Market) v.getTag();
            trackClick("market_"+m.getId());
            handleNewMarketClicked(m.getId());
        }
    };

    private void handleNewMarketClicked(String id) {
        notifyMarketChanged(id);
        closeDrawer();
    }

    /**
     * Listeners for CHANGE_EXPERIENCE receive the market id under the MARKET key.
     */
    protected void notifyMarketChanged(String id) {
        Bundle b = new Bundle();
        b.putString("MARKET", id);
        PMNotificationManager.fireNotification("com.dravador.intents.CHANGE_EXPERIENCE", b);
    }

    private void closeDrawer() {
        // Null when the fragment is not attached; the cast requires the parent to be a
        // PMContainerActivity.
        PMContainerActivity aa = (PMContainerActivity)getParentActivity();
        if(aa != null) {
            aa.closeDrawer();
        }
    }

    protected void update() {
        // Does nothing while loading or error views are shown, or before setupView created the
        // adapter. userMarket is re-read before notifyDataSetChanged so rebound rows highlight the
        // current market.
        if(marketList.getVisibility() == View.VISIBLE && adapter != null) {
            markets = Market.getEnabledMarkets();
            adapter.setContent(markets);
            userMarket = PMApplicationSession.GetPMSession().getLocalMarket();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public PMFragment.TAB_BAR_VISIBILITY getTabBarVisibilityMode() {
        return PMFragment.TAB_BAR_VISIBILITY.HIDE;
    }


    @Override
    protected boolean fireOnResumeViewTracking() {
        // Returning false stops resume from logging a screen view; handleNotification logs one on
        // each drawer opening instead.
        return false;
    }

    @Override
    public String getTrackingScreenName() {
        return "market_list";
    }

    @Override
    protected String getTrackingType() {
        return "drawer";
    }

    @Override
    public void handleNotification(Intent intent) {
        if (intent.getAction().equals("com.dravador.intents.DRAWER_OPEN")) {
            update();
            // Each drawer opening counts as one screen view for tracking.
            trackScreenViewEvent();
        }
    }

    public static String getDrawerFragmentId() {
        String MARKET_DRAWER_FRAGMENT_ID = "EXP_DRAWER";
        return MARKET_DRAWER_FRAGMENT_ID;
    }

    private void trackClick(String element) {
        // Element is close for the cancel button or market_ followed by the market id, e.g.
        // market_us for a market with id us.
        EventTrackingManager.getInstance().track("click", Event.getActionObject("button", element), getEventScreenInfo(),getEventScreenProperties());
    }
}
