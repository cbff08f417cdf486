/*
 * Shows a list of style themes for a buyer to choose from, fetched for one buyer and seller pair,
 * and passes the chosen theme on to a comment screen. onCreate reads the campaign, seller, buyer
 * and seller name from saved state or arguments, then builds the adapter and the header text.
 * onCreateView puts that header into the recycler view. onResume fetches the themes the first time
 * and afterwards rebinds the cached list. Tapping a theme launches StyleRequestCommentFragment for
 * a result, and when any result comes back this fragment finishes as well.
 */
package com.dravador.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravador.data_model.adapters.PMRecyclerAdapter;
import com.dravador.data_model.adapters.StyleThemeAdapter;
import com.dravador.data_model.models.inner_models.StyleThemes;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.resources.R;
import com.dravador.ui.PMActivity;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

public class StyleRequestFragment extends PMFragment {
    /** What a style request asks the seller for; the bundle screens open a general one. */
    public enum StyleRequestType { GENERAL }

    PMRecyclerView styleThemeRecyclerView;
    StyleThemeAdapter styleThemeAdapter;
    String campaignId;
    String sellerId;
    String buyerId;
    String sellerName;
    StyleThemes styleThemes;
    /**
     * Replaced in onCreate by the formatted header from getHeaderMessage; setupView adds it as the
     * list's header item each time the view is built.
     */
    String headerObj = new String();


    /**
     * Does nothing while the fragment is not visible. On error, the error's action backs out of
     * the screen. A non-empty list is cached in styleThemes so later resumes skip the network. A
     * null response or zero themes shows a self-hiding message and then backs out, but only if the
     * fragment is still visible.
     */
    private PMApiResponseHandler<StyleThemes> styleThemesPMApiResponseHandler = response -> {
        if (isFragmentVisible()) {
            hideLoadingSpinner();
            if (response.hasError()) {
                showError(new ActionErrorContext(response.apiError, null, null, ActionErrorContext.Severity.LOW, null, getString(R.string.error_loading_stylist_themes)), () -> {
                    PMContainerActivity parentActivity = (PMContainerActivity) getActivity();
                    parentActivity.onBackPressed();
                });
            } else {
                if (response.data != null && response.data.getThemes().size() > 0) {
                    styleThemes = response.data;
                    updateView();
                } else {
                    showAutoHideProgressDialogWithMessage(getString(R.string.no_themes_found), () -> {
                        if(isFragmentVisible()) {
                            PMContainerActivity parentActivity = (PMContainerActivity) getActivity();
                            parentActivity.onBackPressed();
                        }
                    });
                }
            }
        }
    };


    /**
     * Layout resource ids double as view types: header positions use the theme header layout and
     * content rows use the theme row layout, while footer and empty types return 0.
     */
    private PMRecyclerAdapter.PMRecyclerAdapterHelper styleThemeAdapterHelper = new PMRecyclerAdapter.PMRecyclerAdapterHelper() {
        @Override
        public int getHeaderViewType(int headerPosition) {
            return com.dravador.app.R.layout.style_request_theme_header;
        }

        @Override
        public int getContentViewType(int contentPosition) {
            return com.dravador.app.R.layout.style_request_theme;
        }

        @Override
        public int getFooterViewType(int footerPosition) {
            return 0;
        }

        @Override
        public int getEmptyViewType(int position) {
            return 0;
        }
    };
    private View.OnClickListener themeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row's position and theme object are read back from view tags, so the adapter
            // must set both tags on each clickable row or the casts fail.
            int itemPos = (int) v.getTag(R.id.ITEM_POSITION);
            StyleThemes.Theme currentTheme = (StyleThemes.Theme) v.getTag(R.id.STYLIST_THEME_OBJECT);
            showProgressDialogWithMessage(getString(R.string.submitting));
            Bundle d = new Bundle();
            d.putString("BUYER_ID", buyerId);
            d.putString("SELLER_ID", sellerId);
            d.putString("SELLER_USER_NAME", sellerName);
            d.putString("THEME_ID", currentTheme.id);
            d.putString("THEME_NAME", currentTheme.display_name);
            PMActivity parentActivity = getParentActivity();
            // Headers are cleared before the comment screen is launched; setupView adds the header
            // again when the view is rebuilt.
            styleThemeAdapter.clearHeaders();
            // Request code 154 is the value onActivityResult checks to finish this screen once the
            // comment screen returns.
            parentActivity.launchFragmentForResult(d, StyleRequestCommentFragment.class, null, StyleRequestFragment.this, 154);
            EventProperties props = new EventProperties();
            // The tracked click carries the row position and theme id, merged over the screen's
            // own event properties.
            props.put("unit_position", itemPos);
            props.put("content", currentTheme.id);
            EventTrackingManager.getInstance().track("click",
                    Event.getActionObject("button", "select_style_request_theme"),
                    getEventScreenInfo(),
                    Event.merge(getEventScreenProperties(), props));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over the arguments. Any key that was not saved reads back as
        // null.
        if (savedInstanceState != null) {
            campaignId = savedInstanceState.getString("CAMPAIGN_ID", null);
            sellerId = savedInstanceState.getString("SELLER_ID", null);
            buyerId = savedInstanceState.getString("BUYER_ID", null);
            sellerName = savedInstanceState.getString("SELLER_USER_NAME", null);
        } else {
            campaignId = getArguments().getString("CAMPAIGN_ID", null);
            sellerId = getArguments().getString("SELLER_ID", null);
            buyerId = getArguments().getString("BUYER_ID", null);
            sellerName = getArguments().getString("SELLER_USER_NAME", null);
        }
        styleThemeAdapter = new StyleThemeAdapter(getContext(), styleThemeAdapterHelper, themeClickListener);
        // Has to run after sellerName is assigned, because the header text is formatted with it.
        headerObj = getHeaderMessage();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!TextUtils.isEmpty(campaignId))
            outState.putString("CAMPAIGN_ID", campaignId);
        // Seller and buyer ids are saved as a pair and skipped if either is empty, so after a
        // restore both can come back null.
        if (!TextUtils.isEmpty(sellerId) && !TextUtils.isEmpty(buyerId)) {
            outState.putString("SELLER_ID", sellerId);
            outState.putString("BUYER_ID", buyerId);
        }
        if (!TextUtils.isEmpty(sellerName))
            outState.putString("SELLER_USER_NAME", sellerName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(com.dravador.app.R.layout.style_request_fragment, container, false);
        setupView(root);
        return root;
    }

    @Override
    public void onPMResume() {
        super.onPMResume();
    }

    @Override
    public TAB_BAR_VISIBILITY getTabBarVisibilityMode() {
        return TAB_BAR_VISIBILITY.HIDE;
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        this.setTitle(R.string.style_me);
        setupActionBarNextActionButton();
    }

    private void setupActionBarNextActionButton() {
        Button nextActionButton = this.getToolbar().getNextActionButton();
        // Without a toolbar next-action button, the screen gets no close button.
        if (nextActionButton == null) {
            return;
        }
        nextActionButton.setVisibility(View.VISIBLE);
        // Upper-cased with the default locale.
        nextActionButton.setText(getString(com.dravador.feature.two.R.string.close).toUpperCase());
        nextActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTrackingManager.getInstance().track("click",
                        Event.getActionObject("button", "cancel"),
                        getEventScreenInfo(),
                        getEventScreenProperties());
                close();
            }
        });
    }

    private void setupView(View root) {
        styleThemeRecyclerView = root.findViewById(com.dravador.app.R.id.style_theme_recyclerview);
        styleThemeRecyclerView.setup(styleThemeAdapter, null);
        // Clearing first keeps a rebuilt view, for example after returning from the back stack,
        // from showing the header twice.
        styleThemeAdapter.clearHeaders();
        styleThemeAdapter.addHeaderItem(headerObj);
    }

    private void close() {
        PMActivity parent = getParentActivity();
        parent.finishFragment(this);
    }


    /**
     * The first resume calls the API. Later resumes reuse the themes the response handler cached,
     * so coming back to this screen only rebinds the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (styleThemes == null)
            getStyleThemes();
        else
            updateView();
    }

    private void getStyleThemes() {
        showLoadingSpinner();
        PMApiV2.getDirectStyleThemes(buyerId, sellerId, styleThemesPMApiResponseHandler);
    }

    private void updateView() {
        // A new vertical layout manager is attached on every rebind before the cached themes are
        // set and the list is refreshed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        styleThemeRecyclerView.setLayoutManager(linearLayoutManager);
        styleThemeRecyclerView.setListData(styleThemes.getThemes());
        styleThemeRecyclerView.updateList();
    }

    public String getHeaderMessage() {
        // Puts sellerName into the localized title, so it depends on sellerName having already
        // been read in onCreate.
        return String.format(getResources().getString(R.string.direct_style_request_title), sellerName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the comment screen closes this screen as well
        if(requestCode == 154){
            // The result code and data are not examined, so any return from the comment screen,
            // including a cancelled one, closes this fragment.
            PMActivity parent = getParentActivity();
            parent.finishFragment(this);
        }
    }

    @Override
    public String getTrackingScreenName() {
        return "make_style_request";
    }
}
