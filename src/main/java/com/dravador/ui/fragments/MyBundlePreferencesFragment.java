/*
 * Shows a switch that turns the bundle feature on or off for the current user, along with a
 * message that matches its state. On resume it fetches the buyer tools from the server when
 * nothing is cached or bUpdateOnShow is set; otherwise it redraws from the cached container. A
 * switch click sends the opt-out choice to the server, logs a click event, and on success updates
 * the cached container. updateView always sets the switch and message from the container, so the
 * screen follows server state rather than the last tap.
 */
package com.dravador.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.BuyerToolsContainer;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;

public class MyBundlePreferencesFragment extends PMFragment {

    PMTextView socialBundleOptoutText;
    PMTextView bundleFeatureMessage;
    Switch socialBundleFeatureEnableButton;
    BuyerToolsContainer buyerToolsContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View layoutView = inflater.inflate(R.layout.my_bundle_preferences_fragment, container, false);
        setupView(layoutView);

        return layoutView;
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        setTitle(R.string.bundle_preferences);
    }

    @Override
    public void onPMResume() {
        super.onPMResume();
        // A change that succeeded while the screen was hidden leaves bUpdateOnShow set, which
        // forces a fresh fetch here.
        if (buyerToolsContainer == null || bUpdateOnShow) {
            getBuyerToolsData();
        }else {
            updateView();
        }
    }

    public void setupView(View v){

        socialBundleOptoutText = (PMTextView) v.findViewById(R.id.social_bundle_toggle_text);
        bundleFeatureMessage = (PMTextView) v.findViewById(R.id.bundle_feature_message);
        socialBundleFeatureEnableButton = (Switch)v.findViewById(R.id.social_bundle_toggle_button);
        socialBundleFeatureEnableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch has already flipped when the click arrives, so unchecked means opt
                // out; turning it off gives optOut true and the action "bundle_preferences_off".
                boolean optOut = !socialBundleFeatureEnableButton.isChecked();
                MyBundlePreferencesFragment.this.setOptOut(optOut);
                String action = (optOut) ? "bundle_preferences_off" : "bundle_preferences_on";
                EventTrackingManager.getInstance().track("click",Event.getActionObject("button", action), getEventScreenInfo(), getEventScreenProperties());
            }
        });
    }

    public void updateView(){
        // Until the first fetch succeeds there is no data, so the views keep their layout
        // defaults.
        if (buyerToolsContainer == null) {
            return;
        }
        // The switch is set from the model, not left as tapped, so a failed opt-out request flips
        // it back when updateView runs on error.
        socialBundleFeatureEnableButton.setChecked(buyerToolsContainer.isBundleFeatureEnabled());

        if(buyerToolsContainer.isBundleFeatureEnabled()) {
            bundleFeatureMessage.setText(R.string.bundle_features_on_message);
        } else {
            bundleFeatureMessage.setText(R.string.bundle_features_off_message);
        }
    }

    private void getBuyerToolsData() {
        showProgressDialogWithMessage(getString(R.string.loading));

        PMApiV2.getBuyerTools(PMApplicationSession.GetPMSession().getUserId(), new PMApiResponseHandler<BuyerToolsContainer>() {
            @Override
            public void handleResponse(PMApiResponse<BuyerToolsContainer> response) {
                if(!response.hasError()) {
                    // Stored even when the fragment is not visible, so the next resume can redraw
                    // from it without fetching again.
                    buyerToolsContainer = response.data ;
                    if(isFragmentVisible()) {
                        hideProgressDialog();
                        updateView();
                    }
                } else {
                    if(isFragmentVisible()){
                        hideProgressDialog();;
                        showError(new ActionErrorContext(response.apiError, null));
                    }
                }
            }
        });
    }

    private void setOptOut(final boolean optOutFlag) {
        showProgressDialogWithMessage(getString(R.string.loading));

        PMApiV2.setBuyerToolOptOut(PMApplicationSession.GetPMSession().getUserId(), optOutFlag, new PMApiResponseHandler<Void>() {
            @Override
            public void handleResponse(PMApiResponse<Void> response) {
                if(!response.hasError()) {
                    // Set before the visibility check and cleared only once the view has been
                    // refreshed, so a hidden fragment reloads on its next resume.
                    bUpdateOnShow = true;
                    if (buyerToolsContainer != null) {
                        // The feature is enabled exactly when the user did not opt out.
                        buyerToolsContainer.setIsBundleFeatureEnabled(!optOutFlag);
                    }
                    if(isFragmentVisible()) {
                        hideProgressDialog();
                        updateView();
                        bUpdateOnShow = false;
                    }
                } else {

                    if(isFragmentVisible()){
                        // Redraws from the unchanged model, which undoes the user's toggle before
                        // the error is shown.
                        updateView();
                        hideProgressDialog();
                        showError(new ActionErrorContext(response.apiError, null));
                    }
                }

            }
        });

    }

    @Override
    public String getTrackingScreenName() {
        // Screen name reported for this fragment.
        return "bundle_preferences";
    }
}
