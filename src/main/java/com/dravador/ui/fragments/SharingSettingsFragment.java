/*
 * Shows a settings screen listing the user's linked sharing services and a search-visibility
 * switch, and runs the link flow for each service. On first creation, or while a refresh is
 * pending, onPMResume fetches the connections from the API and stores them in the session. It then
 * redraws every row from session state; later resumes only redraw. Each row's click listener
 * either opens a settings screen for the linked network or starts that service's link flow, whose
 * callbacks redraw the row. When created with an "ext_service_id" argument, the fragment runs in
 * auto mode: on resume it starts the matching link flow once and hands the outcome back through
 * passBackResultsV2.
 */
package com.dravador.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.ExternalConnections;
import com.dravador.data_model.models.ExternalServiceInfo;
import com.dravador.fb_tmblr_twitter.ExtServiceConnectInterface;
import com.dravador.fb_tmblr_twitter.ExtServiceConnectManager;
import com.dravador.fb_tmblr_twitter.FBConnectCallback;
import com.dravador.fb_tmblr_twitter.FbHelper;
import com.dravador.fb_tmblr_twitter.GoogleHelper;
import com.dravador.fb_tmblr_twitter.TwitterTumblrHelper;
import com.dravador.http.api.PMApiError;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.PMNotificationListener;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.view.holders.PinterestDialog;
import com.dravador.ui.fragments.social.networks.pinterest.PinterestBoardSettingsFragment;
import com.dravador.utils.view_holders.TwitterTumblrInfoDialog;

/**
 * Registers in onCreate for the "EXTERNAL_LINK_STATE_CHANGED" event through the shared
 * notification manager, which is why it implements PMNotificationListener.
 */
public class SharingSettingsFragment extends PMFragment implements PMNotificationListener {

	
	/**
	 * Row containers. They stay null until updateView has run the updateDefault* lookups. Every
	 * update* method and every link callback that redraws a single row depends on that having
	 * happened first.
	 */
	private LinearLayout fbShareLayout;
	private LinearLayout pinterestShareLayout;
	private LinearLayout instagramShareLayout;
	private LinearLayout twitterShareLayout;
	private LinearLayout tumblrShareLayout;
    private LinearLayout youtubeShareLayout;

	/**
	 * One-shot trigger for auto mode. Each branch of autoLaunchServiceConnect that actually starts
	 * a link flow clears it. Without that, the onPMResume that follows the return from the
	 * external flow would launch the same flow again.
	 */
	private boolean autoLaunchServiceConnectToStart = false;
	/**
	 * Stays true for the life of this instance once an id argument was seen. Link callbacks check
	 * it to decide between handing a result back to the caller and redrawing this screen.
	 */
	private boolean isAutoLaunchServiceConnect = false;
	/**
	 * Service id taken from the arguments. autoLaunchServiceConnect handles "fb", "tw", "pn", "ig"
	 * and "yt", and the same value is echoed back in the result bundle.
	 */
	private String launchConnectServiceId ;
	/**
	 * Read once per onCreate from the global feature manager. When false, the YouTube row is
	 * hidden and gets no click listener.
	 */
	boolean isYoutubeButtonEnabled = false;

    /**
     * Bundle key under which the pending-refresh flag survives recreation.
     */
    final static private String KEY_REFRESH = "REFRESH";
    /**
     * True when the next onPMResume must fetch connections from the API instead of only redrawing
     * from the session.
     */
    boolean refresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before any state restore, so it covers both fresh and recreated
        // instances.
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.EXTERNAL_LINK_STATE_CHANGED", this);

        // Arguments are read only on a fresh start. A recreated instance with saved state never
        // enters auto mode, because the flags and service id are not saved and stay at their
        // defaults.
        if(savedInstanceState == null) {
            if (getArguments() != null) {
                launchConnectServiceId = getArguments().getString("ext_service_id", null);
                if (launchConnectServiceId != null) {
                    autoLaunchServiceConnectToStart = true;
                    isAutoLaunchServiceConnect = true;
                }
            }
            // A fresh instance always fetches connections on its first resume.
            refresh = true;
        }
        else {
            // A recreated instance fetches again only if a fetch was still pending when state was
            // saved.
            refresh = savedInstanceState.getBoolean(KEY_REFRESH);
        }
        isYoutubeButtonEnabled = FeatureManager.getGlobalFeatureManager().isYoutubeLinkEnabled();
    }


    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.sharing_settings_fragment, container, false);
	}
	
	@Override
	public void setupToolbar() {
		super.setupToolbar();
		setTitle(R.string.sharing_settings);
	}
	
	@Override
	public void onPMResume() {
		super.onPMResume();
        // The flag is cleared as soon as the request is issued, not when it answers. The response
        // callback sets it back to true if it arrives while the fragment is off screen.
        if(refresh ) {
            loadConnections();
            refresh = false;
        }
        else {
            updateView();
        }

        // This runs right after loadConnections issues its asynchronous request, so the
        // auto-launch checks read session values as they stood before that fetch completes.
        if(autoLaunchServiceConnectToStart){
			autoLaunchServiceConnect();
		}
	}

	/**
	 * Shows the loading spinner and requests the external connections. On success it saves them in
	 * the session and redraws every row. On failure it offers retry or cancel.
	 */
	private void loadConnections() {
        showLoadingSpinner();
        PMApiV2.getExternalConnections(
                response -> {
                    // A response that arrives after the fragment has left the screen is dropped
                    // whole, spinner included, and the next resume fetches again.
                    if(!isFragmentVisible()) {
                        refresh = true;
                    }
                    if(isFragmentVisible()) {
                        hideLoadingSpinner();
                        if (response.hasError() == false) {
                            // The session is updated before updateView, because every row reads
                            // its linked state from the session, not from the response.
                            PMApplicationSession.GetPMSession().updateExternalConnections((ExternalConnections) response.data);
                            updateView();
                        } else {
                            // Show error and ask again
                            showConfirmationMessage(false,
                                                    "",
                                                    getString(R.string.error_load_settings),
                                                    getString(R.string.retry),
                                                    getString(R.string.cancel),
                                                    (dialog, which) -> {
                                                        dialog.dismiss();
                                                        // Retry calls loadConnections again, so each failure
                                                        // brings the same dialog back. Cancel closes the
                                                        // whole screen. Inside the lambda, this is the
                                                        // fragment, so finishFragment receives this
                                                        // fragment.
                                                        switch (which) {
                                                            case DialogInterface.BUTTON_POSITIVE: {
                                                                loadConnections();

                                                            }
                                                                break;
                                                            case DialogInterface.BUTTON_NEGATIVE: {
                                                                getParentActivity().finishFragment(this);
                                                            }
                                                            break;
                                                        }
                                                    });
                        }

                    }

                });

    }

    /**
     * Only reached while autoLaunchServiceConnectToStart is true, and that is set only with a
     * non-null id, so the string switch never sees null. For each id, an account already present
     * in the session is reported straight back as success; otherwise the matching link flow is
     * started. An id outside the five cases does nothing.
     */
    private void autoLaunchServiceConnect(){
		switch (launchConnectServiceId){
			case "fb":{
				if(PMApplicationSession.GetPMSession().getFacebookUserId() == null){
					autoLaunchServiceConnectToStart = false;
					// Uses request code 802, so a result delivered as an activity result is
					// handled by the 802 case of onActivityResult.
					FbHelper.getInstance().link(this, 1, 7,
							802, new FBConnectCallback() {
						@Override
						public void success(int code, String msg, String token) {
							// Outcomes that arrive while the fragment is not visible are dropped,
							// and nothing is passed back for them.
							if(isVisible()) {
								returnAutoConnectResults(true);
							}
						}

						@Override
						public void error(PMApiError error) {
							if(isVisible()) {
								returnAutoConnectResults(false);
							}
						}

						@Override
						public void cancel() {
							if(isVisible()) {
								hideLoadingSpinner();
								returnAutoConnectResults(true);
							}
						}
					});
				}
				else{
					returnAutoConnectResults(true);
				}
				break;
			}
			case "tw":{
				if(PMApplicationSession.GetPMSession().getTwitterToken() == null){
					autoLaunchServiceConnectToStart = false;
					// The Twitter token was just found null, so showTwitterTumblrConnection takes
					// its connect branch, and its callbacks pass the result back in auto mode.
					showTwitterTumblrConnection(TwitterTumblrHelper.EXTERNAL_SERVICE_TYPE.TWITTER);
				}
				else{
					returnAutoConnectResults(true);
				}
				break;
			}
			case "pn":{
				if(PMApplicationSession.GetPMSession().getPinterestToken() == null){
					autoLaunchServiceConnectToStart = false;
					connectToPinterest();
				}
				else{
					returnAutoConnectResults(true);
				}
				break;
			}
			case "ig":{
				if(PMApplicationSession.GetPMSession().getInstagramUsername()==null) {
					autoLaunchServiceConnectToStart = false;
					// This progress dialog is hidden by the error and success callbacks of
					// launchInstagramOAuth.
					showProgressDialogWithMessage(getString(R.string.loading));
					launchInstagramOAuth();
				}
				else{
					returnAutoConnectResults(true);
				}
				break;
			}
            case "yt":{
                if(PMApplicationSession.GetPMSession().getYoutubeUsername()==null) {
                    autoLaunchServiceConnectToStart = false;
                    showProgressDialogWithMessage(getString(R.string.loading));
                    // The sign-in intent is started with request code 899. onActivityResult hides
                    // this progress dialog and hands the returned intent to
                    // handleGoogleSigninResult.
                    Intent googleIntent = GoogleHelper.getGoogleYoutubeClient(getActivity(), true).getSignInIntent();
                    startActivityForResult(googleIntent, 899);
                }
                else{
                    returnAutoConnectResults(true);
                }
                break;
            }
		}
	}

	/**
	 * Packs the service id and the outcome into an intent for the caller. The same result code is
	 * passed for success and failure, so the caller must read the "success" extra to tell them
	 * apart.
	 */
	private void returnAutoConnectResults(boolean connected){
		Intent returnInt = new Intent();
		Bundle results = new Bundle();
		results.putString("ext_service_id", launchConnectServiceId);
		results.putBoolean("success", connected);
		returnInt.putExtras(results);
		passBackResultsV2(-1, returnInt);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null data intent ends handling for every request code; only the Google sign-in
		// progress dialog is hidden first.
		if (data == null){
			if (requestCode == 899) {
				hideProgressDialog();
			}
			return;
		}
		// Read before the switch but used only by the 802 case; the Google sign-in case works from
		// the intent itself.
		Bundle bundle = data.getBundleExtra("RETURNED_RESULTS");
		switch (requestCode) {
            case 899:
                hideProgressDialog();
                // getSignedInAccountFromIntent returns a task that is already complete, so
                // handleGoogleSigninResult can read its result synchronously.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleGoogleSigninResult(task);
                break;
			case 802:
				// A Facebook result without the "RETURNED_RESULTS" bundle is ignored.
				if(bundle == null){
					return;
				}
				boolean hasError = bundle.getBoolean("HAS_ERROR",
						false);
				int fbPermissions = bundle.getInt("ACCESS_LEVEL", 0);
				// A result that arrives while the fragment is hidden goes down the error path. The
				// error is shown only if ERROR_JSON is present, and the row is not redrawn.
				if (hasError || isFragmentVisible() == false){
					String errorString =  bundle.getString("ERROR_JSON");
					if (errorString != null){
						PMApiError error = PMApiError.deserialize(errorString);
						FbHelper.showFBLinkError(error, this);
					}
				}
				else{
					// Only the lowest bit of ACCESS_LEVEL is tested. For example, an ACCESS_LEVEL
					// of 3 redraws the Facebook row, while 2 or the default 0 leaves it as it is.
					if((fbPermissions & 1) != 0){
						updateFBShareLayout();
					}
					// In auto mode, a result without an error is reported as success whatever the
					// ACCESS_LEVEL bits are.
					if(isAutoLaunchServiceConnect){
						returnAutoConnectResults(true);
					}
				}
				break;
		}

	}

	
	/**
	 * The updateDefault* calls must come first, because they assign the row fields that the
	 * update* calls read. Every call rebinds click listeners and re-reads the session, so this
	 * method is safe to repeat after any change to the session.
	 */
	private void updateView(){
		// Set data/layout for all views
		updateDefaultTwitterShareLayout();
		updateDefaultTumblrShareLayout();
		updateDefaultPinterestShareLayout();
		updateDefaultFBShareLayout();
		updateDefaultIGShareLayout();
        updateDefaultYoutubeShareLayout();

		// Set listeners and states based on user data.
		updateFBShareLayout();
		updateTwitterShareLayout();
		updateTumblrShareLayout();
		updatePinterestShareLayout();
		updateIGShareLayout();
        updateYoutubeShareLayout();

		// The checked state is set before the listener is attached. On the first draw this keeps
		// the stored flag from being posted back to the server. On later draws setChecked notifies
		// only when the value actually changes.
		Switch searchIndexSwitch = (Switch)getView().findViewById(R.id.indexOptionSwitch);
		
		// Search index option
		boolean searchIndexOn = PMApplicationSession.GetPMSession().getSearchVisibilityFlag();
		searchIndexSwitch.setChecked(searchIndexOn);
		searchIndexSwitch.setOnCheckedChangeListener(searchIndexListener);
	}

	/**
	 * Every row is an included layout that reuses the same child ids (app_name, app_layout,
	 * app_connect_now, app_connected and the two images). The lookups are therefore scoped to the
	 * row container, not to the whole view.
	 */
	private void updateDefaultFBShareLayout(){
		fbShareLayout = (LinearLayout) getView().findViewById(R.id.shareOptionFacebookLayout);
		PMTextView app_name = (PMTextView) fbShareLayout.findViewById(R.id.app_name);
		app_name.setText(getString(R.string.facebook));
	}
	/**
	 * Unlike the other rows, the linked test here uses TextUtils.isEmpty, so an empty Facebook
	 * user id counts as not linked. This row never shows a user name.
	 */
	private void updateFBShareLayout() {
        fbShareLayout.findViewById(R.id.app_layout).setOnClickListener(fbShareClickListener);

        if (!TextUtils.isEmpty(PMApplicationSession.GetPMSession().getFacebookUserId())) {
            fbShareLayout.findViewById(R.id.app_connect_now).setVisibility(View.GONE);
            fbShareLayout.findViewById(R.id.app_connected).setVisibility(View.VISIBLE);

            fbShareLayout.findViewById(R.id.app_img_connect_now).setVisibility(View.GONE);
            fbShareLayout.findViewById(R.id.app_img_connected).setVisibility(View.VISIBLE);
        } else {
            fbShareLayout.findViewById(R.id.app_connect_now).setVisibility(View.VISIBLE);
            fbShareLayout.findViewById(R.id.app_connected).setVisibility(View.GONE);

            fbShareLayout.findViewById(R.id.app_img_connect_now).setVisibility(View.VISIBLE);
            fbShareLayout.findViewById(R.id.app_img_connected).setVisibility(View.GONE);
        }
    }

	private void updateDefaultPinterestShareLayout(){
		pinterestShareLayout = (LinearLayout) getView().findViewById(R.id.shareOptionPinterestLayout);
		PMTextView app_name = (PMTextView) pinterestShareLayout.findViewById(R.id.app_name);
		app_name.setText(getString(R.string.pinterest));
	}
	private void updatePinterestShareLayout() {
        // The row is forced visible on every redraw. The click listener is bound after the state
        // is set, and the result is the same either way.
        pinterestShareLayout.setVisibility(View.VISIBLE);

        // When linked, the "connected" label's text is replaced by the Pinterest user name from
        // the session.
        if (PMApplicationSession.GetPMSession().getPinterestToken() != null) {
            pinterestShareLayout.findViewById(R.id.app_connect_now).setVisibility(View.GONE);
            pinterestShareLayout.findViewById(R.id.app_connected).setVisibility(View.VISIBLE);

            pinterestShareLayout.findViewById(R.id.app_img_connect_now).setVisibility(View.GONE);
            pinterestShareLayout.findViewById(R.id.app_img_connected).setVisibility(View.VISIBLE);

            ((PMTextView)pinterestShareLayout.findViewById(R.id.app_connected)).setText(
                    PMApplicationSession.GetPMSession().getPinterestUserName());
        } else {
            pinterestShareLayout.findViewById(R.id.app_connect_now).setVisibility(View.VISIBLE);
            pinterestShareLayout.findViewById(R.id.app_connected).setVisibility(View.GONE);

            pinterestShareLayout.findViewById(R.id.app_img_connect_now).setVisibility(View.VISIBLE);
            pinterestShareLayout.findViewById(R.id.app_img_connected).setVisibility(View.GONE);
        }
        pinterestShareLayout.findViewById(R.id.app_layout).setOnClickListener(pinterestShareClickListener);

    }

	/**
	 * Shows a progress dialog and starts the Pinterest link through the global connect manager.
	 * Success hides the dialog and continues in pinterestConnectFinish. An error shows an
	 * auto-hiding retry message instead of an error dialog.
	 */
	private void connectToPinterest(){
		showProgressDialogWithMessage(this.getResources().getString(R.string.loading));
		ExtServiceConnectManager.getGlobalConnectManager().pinterestLink(SharingSettingsFragment.this,
                new ExtServiceConnectInterface() {

                    @Override
                    public void success(int code, Bundle extras) {
                        hideProgressDialog();
                        pinterestConnectFinish();
                    }

                    @Override
                    public void error(PMApiError error) {
                        showAutoHideProgressDialogWithMessage(getString(R.string.retry));
                    }

                    @Override
                    public void cancel() {
                        if(isAutoLaunchServiceConnect){
                            returnAutoConnectResults(true);
                        }
                    }
                });
	}

	/**
	 * In auto mode the result is passed back and the post-connection dialog is skipped. Otherwise
	 * the dialog is shown and all rows are redrawn. Both happen only while the fragment is
	 * visible.
	 */
	private void pinterestConnectFinish(){
		final PinterestDialog dialog = new PinterestDialog();
		dialog.setCurrent_mode(PinterestDialog.PINTEREST_DIALOG_MODE.POST_CONN);
		dialog.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		if(isFragmentVisible()) {
            if(isAutoLaunchServiceConnect){
                returnAutoConnectResults(true);
            }
            else{
                dialog.show(getFragmentManager(), "pin");
                updateView();
            }
        }
		// Both session flags are set even when the fragment was not visible and no dialog
		// appeared.
		PMApplicationSession.GetPMSession().setPinterestPostDialogShown(true);
		PMApplicationSession.GetPMSession().setPinterestPreDialogShownFlag(true);
	}

	View.OnClickListener pinterestShareClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// A linked account opens the Pinterest board settings screen, not the per-network
			// settings screen the other rows use, yet it is tracked as "pn_disconnect".
			if (PMApplicationSession.GetPMSession().getPinterestToken() != null) {
				getParentActivity().launchFragment(null, PinterestBoardSettingsFragment.class, null);
                trackClicks("pn_disconnect", "button");
            } else {
				connectToPinterest();
                trackClicks("pn_connect", "button");
            }
		}
	};

	private void updateDefaultTwitterShareLayout(){
		twitterShareLayout = (LinearLayout) getView().findViewById(R.id.shareOptionTwitterLayout);
		PMTextView app_name = (PMTextView) twitterShareLayout.findViewById(R.id.app_name);
		app_name.setText(getString(R.string.twitter));
	}
	private void updateTwitterShareLayout(){
        // The listener is bound whatever the state, because showTwitterTumblrConnection decides
        // between connecting and opening settings when the row is tapped.
        twitterShareLayout.findViewById(R.id.app_layout).setOnClickListener(twShareClickListener);
        if (PMApplicationSession.GetPMSession().getTwitterToken() != null) {
            twitterShareLayout.findViewById(R.id.app_connect_now).setVisibility(View.GONE);
            twitterShareLayout.findViewById(R.id.app_connected).setVisibility(View.VISIBLE);

            twitterShareLayout.findViewById(R.id.app_img_connect_now).setVisibility(View.GONE);
            twitterShareLayout.findViewById(R.id.app_img_connected).setVisibility(View.VISIBLE);

            ((PMTextView) twitterShareLayout.findViewById(R.id.app_connected)).setText(
                    PMApplicationSession.GetPMSession().getTwitterUsername());
        } else {
            twitterShareLayout.findViewById(R.id.app_connect_now).setVisibility(View.VISIBLE);
            twitterShareLayout.findViewById(R.id.app_connected).setVisibility(View.GONE);

            twitterShareLayout.findViewById(R.id.app_img_connect_now).setVisibility(View.VISIBLE);
            twitterShareLayout.findViewById(R.id.app_img_connected).setVisibility(View.GONE);
        }
    }

	private void updateDefaultTumblrShareLayout(){
		tumblrShareLayout = (LinearLayout) getView().findViewById(R.id.shareOptionTumblrLayout);
		PMTextView app_name = (PMTextView) tumblrShareLayout.findViewById(R.id.app_name);
		app_name.setText(getString(R.string.tumblr));
	}
	private void updateTumblrShareLayout(){
        tumblrShareLayout.findViewById(R.id.app_layout).setOnClickListener(tmShareClickListener);
        if (PMApplicationSession.GetPMSession().getTumblrToken() != null) {
            tumblrShareLayout.findViewById(R.id.app_connect_now).setVisibility(View.GONE);
            tumblrShareLayout.findViewById(R.id.app_connected).setVisibility(View.VISIBLE);

            tumblrShareLayout.findViewById(R.id.app_img_connect_now).setVisibility(View.GONE);
            tumblrShareLayout.findViewById(R.id.app_img_connected).setVisibility(View.VISIBLE);

            ((PMTextView) tumblrShareLayout.findViewById(R.id.app_connected)).setText(
                    PMApplicationSession.GetPMSession().getTumblrUsername());

        } else {
            tumblrShareLayout.findViewById(R.id.app_connect_now).setVisibility(View.VISIBLE);
            tumblrShareLayout.findViewById(R.id.app_connected).setVisibility(View.GONE);

            tumblrShareLayout.findViewById(R.id.app_img_connect_now).setVisibility(View.VISIBLE);
            tumblrShareLayout.findViewById(R.id.app_img_connected).setVisibility(View.GONE);
        }

    }

	private void updateDefaultIGShareLayout(){
		instagramShareLayout = (LinearLayout) getView().findViewById(R.id.shareOptionInstagramLayout);
		PMTextView app_name = (PMTextView) instagramShareLayout.findViewById(R.id.app_name);
		app_name.setText("Instagram");
	}
	private void updateIGShareLayout(){
        instagramShareLayout.setVisibility(View.VISIBLE);
        instagramShareLayout.findViewById(R.id.app_layout).setOnClickListener(igShareClickListener);
        // The Instagram username alone decides the linked state and is shown as the connected
        // label.
        if (PMApplicationSession.GetPMSession().getInstagramUsername() != null) {
            instagramShareLayout.findViewById(R.id.app_connect_now).setVisibility(View.GONE);
            instagramShareLayout.findViewById(R.id.app_connected).setVisibility(View.VISIBLE);

            instagramShareLayout.findViewById(R.id.app_img_connect_now).setVisibility(View.GONE);
            instagramShareLayout.findViewById(R.id.app_img_connected).setVisibility(View.VISIBLE);

            ((PMTextView) instagramShareLayout.findViewById(R.id.app_connected)).setText(
                    PMApplicationSession.GetPMSession().getInstagramUsername());

        } else {
            instagramShareLayout.findViewById(R.id.app_connect_now).setVisibility(View.VISIBLE);
            instagramShareLayout.findViewById(R.id.app_connected).setVisibility(View.GONE);

            instagramShareLayout.findViewById(R.id.app_img_connect_now).setVisibility(View.VISIBLE);
            instagramShareLayout.findViewById(R.id.app_img_connected).setVisibility(View.GONE);

        }

    }

    private void updateDefaultYoutubeShareLayout(){
        youtubeShareLayout = (LinearLayout) getView().findViewById(R.id.shareOptionYoutubeLayout);
        PMTextView app_name = (PMTextView) youtubeShareLayout.findViewById(R.id.app_name);
        app_name.setText("Youtube");
    }

    private void updateYoutubeShareLayout(){
        // When the feature is off, the row is hidden and its state and listener are left as they
        // were.
        if (isYoutubeButtonEnabled) {
            youtubeShareLayout.setVisibility(View.VISIBLE);
            youtubeShareLayout.findViewById(R.id.app_layout).setOnClickListener(ytShareClickListener);
            if (PMApplicationSession.GetPMSession().getYoutubeUsername() != null) {
                youtubeShareLayout.findViewById(R.id.app_connect_now).setVisibility(View.GONE);
                youtubeShareLayout.findViewById(R.id.app_connected).setVisibility(View.VISIBLE);

                youtubeShareLayout.findViewById(R.id.app_img_connect_now).setVisibility(View.GONE);
                youtubeShareLayout.findViewById(R.id.app_img_connected).setVisibility(View.VISIBLE);

                ((PMTextView) youtubeShareLayout.findViewById(R.id.app_connected)).setText(
                        PMApplicationSession.GetPMSession().getYoutubeUsername());

            } else {
                youtubeShareLayout.findViewById(R.id.app_connect_now).setVisibility(View.VISIBLE);
                youtubeShareLayout.findViewById(R.id.app_connected).setVisibility(View.GONE);

                youtubeShareLayout.findViewById(R.id.app_img_connect_now).setVisibility(View.VISIBLE);
                youtubeShareLayout.findViewById(R.id.app_img_connected).setVisibility(View.GONE);
            }
        } else {
            youtubeShareLayout.setVisibility(View.GONE);
        }
    }

	View.OnClickListener fbShareClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The linked test matches updateFBShareLayout, so an empty user id starts a new link
			// instead of opening the Facebook settings screen.
			if (!TextUtils.isEmpty(PMApplicationSession.GetPMSession().getFacebookUserId())) {
				Bundle bundle = new Bundle();
				PMActivity parentActivity = (PMActivity) getActivity();
				bundle.putSerializable("SOCIAL_NETWORK", SocialNetworkSettingsFragment.SocialMediaNetwork.FACEBOOK);
				parentActivity.launchFragment(bundle, SocialNetworkSettingsFragment.class, null); 

                trackClicks("fb_disconnect", "button");
			} else {

				// Same request code 802 as the auto path. Here success and error are forwarded to
				// FbHelper before the row is redrawn from the session.
				FbHelper.getInstance().link(SharingSettingsFragment.this,
						1, 7,
						802, new FBConnectCallback() {
					@Override
					public void success(int code, String token, String msg) {
						FbHelper.getInstance().returnResult(code, token, msg);
                        updateFBShareLayout();
					}

					@Override
					public void error(PMApiError error) {
						FbHelper.getInstance().returnError(error);
                        updateFBShareLayout();
					}

					@Override
					public void cancel() {
						if(isVisible()) {
							hideLoadingSpinner();
						}
					}
				});

                trackClicks("fb_connect", "button");
			}

		}
	};

	View.OnClickListener igShareClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Starts the Instagram link when no username is stored; otherwise opens the Instagram
			// settings screen. Neither branch records a click event.
			if (PMApplicationSession.GetPMSession().getInstagramUsername() == null) {
				launchInstagramOAuth();
			} else {
				Bundle bundle = new Bundle();
				PMActivity parentActivity = (PMActivity) getActivity();
				bundle.putSerializable("SOCIAL_NETWORK", SocialNetworkSettingsFragment.SocialMediaNetwork.INSTAGRAM);
				parentActivity.launchFragment(bundle, SocialNetworkSettingsFragment.class, null);
			}

		}
	};

    View.OnClickListener ytShareClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Starts the same Google sign-in flow as the auto "yt" branch. Its result is handled
            // under request code 899 in onActivityResult.
            if (PMApplicationSession.GetPMSession().getYoutubeUsername() == null) {
                showProgressDialogWithMessage(getString(R.string.loading));
                Intent googleIntent = GoogleHelper.getGoogleYoutubeClient(getActivity(), true).getSignInIntent();
                startActivityForResult(googleIntent, 899);
            } else {
                Bundle bundle = new Bundle();
                PMActivity parentActivity = (PMActivity) getActivity();
                bundle.putSerializable("SOCIAL_NETWORK", SocialNetworkSettingsFragment.SocialMediaNetwork.YOUTUBE);
                parentActivity.launchFragment(bundle, SocialNetworkSettingsFragment.class, null);
            }

        }
    };

    View.OnClickListener scShareClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };
	
	View.OnClickListener twShareClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			showTwitterTumblrConnection(TwitterTumblrHelper.EXTERNAL_SERVICE_TYPE.TWITTER);
		}
	};
	
	View.OnClickListener tmShareClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			showTwitterTumblrConnection(TwitterTumblrHelper.EXTERNAL_SERVICE_TYPE.TUMBLR);
		}
	};

	/**
	 * isConnected is chosen in the branch for the service type and acted on after it. A linked
	 * account tracks a "disconnect" click and, at the end, opens the per-network settings screen.
	 * An unlinked one tracks a "connect" click and starts the link flow. For example, a Tumblr
	 * token present leads to "tm_disconnect" and a settings screen opened with TUMBLR.
	 */
	private void showTwitterTumblrConnection(final TwitterTumblrHelper.EXTERNAL_SERVICE_TYPE type){
		boolean  isConnected = false;
		if (type == TwitterTumblrHelper.EXTERNAL_SERVICE_TYPE.TUMBLR) {
			if (PMApplicationSession.GetPMSession().getTumblrToken() != null) {
				isConnected = true;
				trackClicks("tm_disconnect", "button");
			} else{
				isConnected = false;

                trackClicks("tm_connect", "button");
				showProgressDialogWithMessage(getString(R.string.loading));
				// Callbacks act only while the fragment is visible, so an outcome that arrives off
				// screen neither hides the progress dialog nor reports back in auto mode.
				ExtServiceConnectManager.getGlobalConnectManager().tumblrLink(SharingSettingsFragment.this,
                        new ExtServiceConnectInterface() {

                            @Override
                            public void error(PMApiError error) {
                                if(isFragmentVisible()) {
                                    hideProgressDialog();
                                    showError(new ActionErrorContext(error, ActionErrorContext.ActionContext.LINK_TUMBLR));

                                    // A failed Tumblr link is reported to the caller as
                                    // success=false, as in the Twitter branch below.
                                    if(isAutoLaunchServiceConnect){
                                        returnAutoConnectResults(false);
                                    }
                                }
                            }

                            @Override
                            public void success(int code, Bundle extras) {
                                if(isFragmentVisible()) {
                                    hideProgressDialog();
                                    // Only the Tumblr row is redrawn; the session is expected to
                                    // hold the new token by the time this callback runs.
                                    updateTumblrShareLayout();
                                    showShareInfoDlg(TwitterTumblrInfoDialog.DIALOG_MODE.TUMBLR);

                                    if(isAutoLaunchServiceConnect){
                                        returnAutoConnectResults(true);
                                    }
                                }
                            }

                            @Override
                            public void cancel() {
                                if(isFragmentVisible()) {
                                    hideProgressDialog();
                                    if (isAutoLaunchServiceConnect) {
                                        returnAutoConnectResults(true);
                                    }
                                }
                            }
                        });
			}
		} else if (type == TwitterTumblrHelper.EXTERNAL_SERVICE_TYPE.TWITTER) {
			if (PMApplicationSession.GetPMSession().getTwitterToken() != null) {
				isConnected = true;
                trackClicks("tw_disconnect", "button");
			} else {
				isConnected = false;

                trackClicks("tw_connect", "button");
				showProgressDialogWithMessage(getString(R.string.loading));
				// Mirrors the Tumblr flow: redraw the Twitter row and show the info dialog on
				// success, and pass back false on error in auto mode.
				ExtServiceConnectManager.getGlobalConnectManager().twitterLink(SharingSettingsFragment.this, new ExtServiceConnectInterface() {

					@Override
					public void error(PMApiError error) {
						if(isFragmentVisible()) {
							hideProgressDialog();
							showError(new ActionErrorContext(error, ActionErrorContext.ActionContext.LINK_TWITTER));

							if(isAutoLaunchServiceConnect){
								returnAutoConnectResults(false);
							}
						}
					}

					@Override
					public void success(int code, Bundle extras) {
						if(isFragmentVisible()) {
							hideProgressDialog();
							updateTwitterShareLayout();
							showShareInfoDlg(TwitterTumblrInfoDialog.DIALOG_MODE.TWITTER);
							if(isAutoLaunchServiceConnect){
								returnAutoConnectResults(true);
							}
						}
					}

					@Override
					public void cancel() {
					    if(isFragmentVisible()) {
                            hideProgressDialog();
                            if (isAutoLaunchServiceConnect) {
                                returnAutoConnectResults(true);
                            }
                        }
					}
				});
			}
		}
		
		// Reached only when the account was linked on entry, so a link flow started above never
		// also opens the settings screen.
		if (isConnected) {
			Bundle bundle = new Bundle();
			PMActivity parentActivity = (PMActivity) getActivity();
			if(type == TwitterTumblrHelper.EXTERNAL_SERVICE_TYPE.TUMBLR)
				bundle.putSerializable("SOCIAL_NETWORK", SocialNetworkSettingsFragment.SocialMediaNetwork.TUMBLR);
			else if(type == TwitterTumblrHelper.EXTERNAL_SERVICE_TYPE.TWITTER)
				bundle.putSerializable("SOCIAL_NETWORK", SocialNetworkSettingsFragment.SocialMediaNetwork.TWITTER);
				
			parentActivity.launchFragment(bundle, SocialNetworkSettingsFragment.class, null); 
		}
	}
	
	/**
	 * Does nothing unless the implicit-share dialog feature is on. Even then, the dialog is shown
	 * only while the fragment is visible, with this fragment as its target.
	 */
	private void showShareInfoDlg(TwitterTumblrInfoDialog.DIALOG_MODE mode){
		if(!FeatureManager.getGlobalFeatureManager().isAppImplicitShareDialogEnabled())
			return;
		
		final TwitterTumblrInfoDialog dialog = new TwitterTumblrInfoDialog();
		dialog.setPMTargetFragment(SharingSettingsFragment.this, 0);
		dialog.setCurrent_mode(mode);
		dialog.setClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	            // dismiss the alert dialog
	            dialog.closeDialog();
	        }
	    });
        if(isFragmentVisible()) {
            dialog.show(getFragmentManager(), "tmblr");
        }
	}
	
	CompoundButton.OnCheckedChangeListener searchIndexListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// The setting is sent before the click is tracked, and the tracked event name reflects
			// the new switch position.
			setSearchSettings(isChecked);
            if (isChecked) {
                trackClicks("search_visibility_on", "button");
            } else {
                trackClicks("search_visibility_off", "button");
            }
		}
	};
	
	/**
	 * The session flag is changed before the request is sent, so it holds the new value whatever
	 * the server answers. A progress dialog covers the call.
	 */
	private void setSearchSettings(boolean on){
	    PMApplicationSession.GetPMSession().setSearchVisibilityFlag(on);
	    showProgressDialogWithMessage(getString(R.string.updating));
	    PMApiV2.postSearchVisibilityFlag(on,
                                         response -> {
                                             // The error is shown before the progress dialog is
                                             // hidden.
                                             handleChangeSettingsResponse(response);
                                             hideProgressDialog();
                                         });
	}
	
    /**
     * Only an error response does anything: it shows a profile-update error with the user-settings
     * message.
     */
    private void handleChangeSettingsResponse(PMApiResponse<Void> response) {
        if (response.hasError() == true) {
            showError(new ActionErrorContext(
                    response.apiError, ActionErrorContext.ActionContext.UPDATE_USER_PROFILE,
                    getString(R.string.error_update_user_settings)));
        }
    }


    @Override
	public void handleNotification(Intent intent) {
		
	}

    /**
     * A failed sign-in throws ApiException, which is logged and shown as a retry message. Nothing
     * is linked, and in auto mode false is passed back.
     */
    private void handleGoogleSigninResult(Task<GoogleSignInAccount> completedTask) {

        // getResult returns the signed-in account or throws ApiException, which the catch block
        // handles.
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // The server auth code from the account is what gets sent to the link endpoint.
            String token = account.getServerAuthCode();

            PMApiV2.youtubeLink(token,
                    response -> {
                        if(response.hasError() == false){
                            ExternalServiceInfo esi = (ExternalServiceInfo) response.data;
                            if(esi != null) {
                                // The session is updated first, so updateYoutubeShareLayout reads
                                // the new username.
                                PMApplicationSession.GetPMSession().updateYoutubeData(esi);
                                if(isAutoLaunchServiceConnect){
                                    returnAutoConnectResults(true);
                                }
                                else {
                                    updateYoutubeShareLayout();
                                }
                            }
                        }
                        else {
                            showAutoHideProgressDialogWithMessage(getString(R.string.retry));
                            if(isAutoLaunchServiceConnect){
                                returnAutoConnectResults(false);
                            }
                        }
                    }
            );

        } catch (ApiException e) {
            e.printStackTrace();
            showAutoHideProgressDialogWithMessage(getString(R.string.retry));
            if(isAutoLaunchServiceConnect){
                returnAutoConnectResults(false);
            }
        }
    }


    /**
     * Starts the Instagram link through the global connect manager. Callbacks act only while the
     * fragment is visible; success either reports back in auto mode or redraws the Instagram row.
     */
    private void launchInstagramOAuth(){
        ExtServiceConnectManager.getGlobalConnectManager().instagramLink(this,
                new ExtServiceConnectInterface() {

                    @Override
                    public void error(PMApiError error) {
                        if(isVisible()) {
                            hideProgressDialog();
                            showError(new ActionErrorContext(error, ActionErrorContext.ActionContext.LINK_INSTAGRAM));
                            if(isAutoLaunchServiceConnect){
                                returnAutoConnectResults(false);
                            }
                        }
                    }

                    @Override
                    public void success(int code, Bundle extras) {
                        if(isVisible()) {
                            hideProgressDialog();
                            if (isAutoLaunchServiceConnect) {
                                returnAutoConnectResults(true);
                            } else {
                                updateIGShareLayout();
                            }
                        }
                    }

                    @Override
                    public void cancel() {
                        if(isVisible()) {
                            if (isAutoLaunchServiceConnect) {
                                returnAutoConnectResults(true);
                            }
                        }
                    }
                });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the refresh flag is saved; the auto-mode fields are left at their defaults on
        // recreation.
        outState.putBoolean(KEY_REFRESH, refresh);
    }

    /**
     * Convenience overload that records a click with no content type.
     */
    private void trackClicks(String name, String type){
        trackClicks(name, type, null);
    }

    /**
     * Sends a "click" event built from type and name, with this screen's info. A non-null content
     * type is merged into the screen properties under "content_type".
     */
    private void trackClicks(String name, String type, String contentType){
        if (contentType != null){
            EventProperties props = new EventProperties<>();
            props.put("content_type", contentType);
            EventTrackingManager.getInstance().track(
                    "click", Event.getActionObject(type, name),
                    getEventScreenInfo(), Event.merge(getEventScreenProperties(), props));
        }
        else{
            EventTrackingManager.getInstance().track(
                    "click", Event.getActionObject(type, name),
                    getEventScreenInfo(), getEventScreenProperties());
        }
    }

    @Override
    public String getTrackingScreenName() {
        // Screen name used by the event-tracking helpers that read screen info and properties.
        return "sharing_settings";
    }
}
