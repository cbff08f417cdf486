/*
 * Shows an intro screen for identity verification whose text depends on a flow type read from the
 * fragment arguments, with "credit_card_fraud" as the default. onCreate sets flowType before
 * onCreateView builds the view, and setup reads it to choose the text. The driver's license and
 * passport buttons share one listener, which opens IdentityVerificationFlowFragment with the
 * chosen document flow and passes the same flow type on. In the toolbar, the next button becomes a
 * close button that backs out of the screen.
 */
package com.dravador.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.ui.fragments.PMFragment;

public class IdentityVerificationIntroFragment extends PMFragment {

    /**
     * Holds the flow type, which is passed on unchanged to the next fragment. Only
     * "multi_factor_authentication" (in any case) changes what this screen shows.
     */
    String flowType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if(arguments != null) {
            // The default also applies when the arguments lack the key.
            this.flowType = arguments.getString("flow_type", "credit_card_fraud");
        } else {
            this.flowType = "credit_card_fraud";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.identity_verification_intro, null);
        setup(view);

        return view;
    }

    private void setup(View view) {
        TextView text = view.findViewById(R.id.id_verification_into_text);

        // Any other value, including the default, gets the card-fraud text.
        if("multi_factor_authentication".equalsIgnoreCase(flowType)) {
            text.setText(getResources().getString(R.string.verify_identity_intro_mfa));
        } else {
            text.setText(getResources().getString(R.string.verify_identity_intro_ccf));
        }

        // One listener serves both buttons and tells them apart by view id.
        view.findViewById(R.id.dlButton).setOnClickListener(nextListener);
        view.findViewById(R.id.passButton).setOnClickListener(nextListener);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        getToolbar().setTitle(getString(R.string.verify_identity));

        Button nextBtn = getToolbar().getNextActionButton();
        // Without a next button, the title is still set but the left button stays visible.
        if (nextBtn == null) {
            return;
        }

        nextBtn.setVisibility(View.VISIBLE);
        nextBtn.setText(getString(R.string.close).toUpperCase());
        nextBtn.setOnClickListener(dismissListener);
        getToolbar().hideLeftButton();
    }

    public void setViewNameForAnalytics() {}

    @Override
    public String getTrackingScreenName() {
        return "identity_verification_intro";
    }

    View.OnClickListener nextListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();

            // Only these two buttons get this listener, so one of the branches always runs.
            if (view.getId() == R.id.dlButton) {
                bundle.putSerializable("IDENTITY_VERIFICATION_FLOW", IdentityVerificationFlowFragment.FLOW.DRIVERS_LICENSE_FRONT);
            } else if (view.getId() == R.id.passButton) {
                bundle.putSerializable("IDENTITY_VERIFICATION_FLOW", IdentityVerificationFlowFragment.FLOW.PASSPORT);
            }

            bundle.putString("flow_type", flowType);
            getParentActivity().launchFragment(bundle, IdentityVerificationFlowFragment.class, null);
        }
    };

    View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Closing goes through the activity's back handling.
            getParentActivity().onBackPressed();
        }
    };
}
