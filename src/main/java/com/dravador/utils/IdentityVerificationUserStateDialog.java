/*
 * Fragment that shows where identity verification stands, either not yet started or submitted, and
 * returns a result to its target fragment. onCreate reads the state and the flow type from the
 * arguments, which must be present. The flow type defaults to credit_card_fraud. Verify opens the
 * intro fragment in a new activity from the target fragment's activity, passes the flow type
 * along, then returns RESULT_OK. OK and cancel return RESULT_CANCELED.
 */
package com.dravador.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dravador.app.R;
import com.dravador.ui.PMActivity;
import com.dravador.ui.fragments.PMFragment;

public class IdentityVerificationUserStateDialog extends PMFragment {
    private IdentityVerificationFlowFragment.ID_VERIFICATION_STATE state;
    private String identityVerificationFlowType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state  = (IdentityVerificationFlowFragment.ID_VERIFICATION_STATE) getArguments().getSerializable("IDENTITY_VERIFICATION_STATE");
        identityVerificationFlowType = getArguments().getString("flow_type", "credit_card_fraud");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.identity_verification_state_dialog, null);
        setup(v);
        return v;
    }

    /**
     * Overridden with an empty body, so this fragment sets up no toolbar of its own.
     */
    @Override
    public void setupToolbar() {

    }

    private void setup(View v) {
        v.findViewById(R.id.ok).setOnClickListener(dismissListener);
        v.findViewById(R.id.cancel).setOnClickListener(dismissListener);
        v.findViewById(R.id.verify).setOnClickListener(verifyButton -> {
            // Needs a target fragment; the launch goes through that fragment's parent activity.
            PMActivity targetFragmentActivity = getPMTargetFragment().getParentActivity();
            Bundle b = new Bundle();
            b.putString("flow_type", identityVerificationFlowType);
            targetFragmentActivity.launchFragmentInNewActivity(b, IdentityVerificationIntroFragment.class, null);
            // The result is returned after the launch request, with an empty intent.
            passBackResultsV2(Activity.RESULT_OK, new Intent());
        });

        // Any other state, including null, leaves both sections as the layout defines them.
        if(state == IdentityVerificationFlowFragment.ID_VERIFICATION_STATE.START) {
            v.findViewById(com.facebook.R.id.start).setVisibility(View.VISIBLE);
            v.findViewById(R.id.in_progress).setVisibility(View.GONE);
        } else if(state == IdentityVerificationFlowFragment.ID_VERIFICATION_STATE.SUBMITTED) {
            v.findViewById(com.facebook.R.id.start).setVisibility(View.GONE);
            v.findViewById(R.id.in_progress).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by the OK and cancel buttons.
     */
    View.OnClickListener dismissListener = v -> passBackResultsV2(Activity.RESULT_CANCELED, new Intent());
}
