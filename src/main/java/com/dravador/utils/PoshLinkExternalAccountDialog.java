/*
 * Shows a prompt after signup that offers to link a Facebook or Google account, choosing which one
 * from the FB_SIGNUP and GOOGLE_SIGNUP flags. Facebook linking goes through a
 * LegacySocialConnectorWrapper view model whose UI events close the dialog or report errors.
 * Google linking starts a sign-in activity, sends the returned token to PMApiV2.gpLink, and closes
 * the dialog right away or on the next onResume. Cancelling clears the stored Facebook and Google
 * info from the session.
 */
package com.dravador.utils;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.core.util.flow.FlowUtilsKt;
import com.dravador.core.viewmodel.UiEventKt;
import com.dravador.fb_tmblr_twitter.GoogleHelper;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.people.LegacySocialConnectorWrapper;
import com.dravador.ui.fragments.social.share.settings.ShareSettingsUiEvent;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.view.FragmentUtilsKt;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt;

public class PoshLinkExternalAccountDialog extends PMFragment {

    /**
     * View model that drives the Facebook connection; its events are handled in onViewCreated.
     */
    private LegacySocialConnectorWrapper facebookConnectorWrapper;
    private boolean isFbSignup = false;
    private boolean isGoogleSignup = false;
    /**
     * Request code that matches the Google sign-in result in onActivityResult.
     */
    private static final int GOOGLE_SIGN_IN = 1;
    /**
     * Set when the Google result arrives while the fragment is not visible, so onResume can
     * dismiss later.
     */
    private boolean shouldDismiss = false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state comes first so the flags survive recreation; on first creation the arguments
        // must be present.
        if (savedInstanceState != null) {
            isFbSignup = savedInstanceState.getBoolean("FB_SIGNUP", false);
            isGoogleSignup = savedInstanceState.getBoolean("GOOGLE_SIGNUP", false);
        } else {
            isFbSignup = getArguments().getBoolean("FB_SIGNUP", false);
            isGoogleSignup = getArguments().getBoolean("GOOGLE_SIGNUP", false);
        }

        // The factory also gets the fragment arguments, and ViewModelProvider returns the same
        // wrapper instance across configuration changes.
        LegacySocialConnectorWrapper.Factory factory = new LegacySocialConnectorWrapper.Factory(
                getFragmentComponent(),
                this,
                this.getArguments()
        );
        facebookConnectorWrapper = new ViewModelProvider(this, factory).get(LegacySocialConnectorWrapper.class);
    }

    /**
     * Saves the flags under the same keys that onCreate reads.
     */
    @Override
    public void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
        outstate.putBoolean("FB_SIGNUP", isFbSignup);
        outstate.putBoolean("GOOGLE_SIGNUP", isGoogleSignup);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result returns early, so the dialog stays open.
        if (data == null) {
            return;
        }
        if (requestCode == GOOGLE_SIGN_IN) {
            // Pulls the token from the sign-in result; a null bundle skips linking, but the dialog
            // still closes.
            Bundle bundle = GoogleHelper.processGoogleLogin(data);
            if (bundle != null) {
                String token = bundle.getString("TOKEN");
                PMApiV2.gpLink(token, null);
            }
            // Dismiss only when visible; otherwise dismiss later in onResume.
            if (isFragmentVisible()) {
                dismiss();
            } else {
                shouldDismiss = true;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with no parent; the fbTitle, fbDescription and gpDescription views switch on
        // the signup flag, and with neither flag set they keep their layout defaults.
        View view = inflater.inflate(R.layout.external_link_dialog, null);

        view.findViewById(R.id.cancel).setOnClickListener(clickListener);
        view.findViewById(R.id.link).setOnClickListener(clickListener);

        if (isFbSignup) {
            ((ImageView)view.findViewById(R.id.appImg)).setImageResource(com.dravador.resources.R.drawable.icon_facebook);
            view.findViewById(R.id.fbTitle).setVisibility(View.VISIBLE);
            view.findViewById(R.id.fbDescription).setVisibility(View.VISIBLE);
            view.findViewById(R.id.gpDescription).setVisibility(View.GONE);
        } else if (isGoogleSignup) {
            ((ImageView) view.findViewById(R.id.appImg)).setImageResource(com.dravador.resources.R.drawable.icon_google_colored_filled);
            view.findViewById(R.id.fbTitle).setVisibility(View.GONE);
            view.findViewById(R.id.fbDescription).setVisibility(View.GONE);
            view.findViewById(R.id.gpDescription).setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Both flows are observed with the view lifecycle owner, so collection is bound to the view
     * and not to the fragment.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FlowUtilsKt.observeOnResumeIn(
                facebookConnectorWrapper.getConnectionManagerStatus(),
                getViewLifecycleOwner()
        );
        UiEventKt.observeUiEventIn(
                FlowKt.onEach(facebookConnectorWrapper.getUiEvents(), (event, continuation) -> {
                    // A completed Facebook connection closes the dialog; errors go to the share
                    // connection error handler without a further action flag; any other event gets
                    // default handling.
                    if (event instanceof LegacySocialConnectorWrapper.LegacyFacebookConnected) {
                        dismiss();
                    } else if (event instanceof ShareSettingsUiEvent.Error) {
                        FragmentUtilsKt.handleShareConnectionErrors(this, ((ShareSettingsUiEvent.Error) event).getError(), false);
                    } else {
                        FragmentUtilsKt.handleDefaults(this, event);
                    }
                    return Unit.INSTANCE;
                }),
                getViewLifecycleOwner()
        );
    }

    @Override
    public void setupToolbar() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before dismissing so a later resume does not dismiss twice.
        if (shouldDismiss) {
            shouldDismiss = false;
            dismiss();
        }
    }

    /**
     * Handles both buttons: cancel dismisses, tracks "skip" and clears stored social info, while
     * link starts the flow for the active signup type and tracks "connect_now".
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.cancel) {
                PoshLinkExternalAccountDialog.this.dismiss();
                clickActionAnalytics("skip","link");
                // Clears the Facebook info and the Google signup's update flag whichever signup type is shown.
                PMApplicationSession.GetPMSession().clearFacebookInfo();
                PMApplicationSession.GetPMSession().setUpdateGPInfo(false);
            } else if (v.getId() == R.id.link) {
                if (isFbSignup) {
                    facebookConnectorWrapper.handleFacebookClick(null, 7);
                } else if (isGoogleSignup) {
                    // The result comes back to onActivityResult under GOOGLE_SIGN_IN.
                    Intent intent = GoogleHelper.getGoogleClient(PoshLinkExternalAccountDialog.this.getActivity(), true).getSignInIntent();
                    startActivityForResult(intent, GOOGLE_SIGN_IN);
                }
                // Tracked even when neither signup flag is set and no flow starts.
                clickActionAnalytics("connect_now","button");
            }
        }

    };

    /**
     * Any case that is not Facebook, including neither flag set, reports the Google screen name.
     */
    @Override
    public String getTrackingScreenName() {
        if (isFbSignup)
            return "fb_connect";
        return "gp_connect";
    }

    @Override
    protected String getTrackingType() {
        return "popup";
    }

    /**
     * Sends a "click" event with the type and action, plus this screen's tracking info and
     * properties.
     */
    public void clickActionAnalytics (String action,String type) {
        EventTrackingManager.getInstance().track("click", Event.getActionObject(type, action), getEventScreenInfo(),getEventScreenProperties());
    }
}
