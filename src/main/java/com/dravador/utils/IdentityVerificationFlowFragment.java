/*
 * Runs an identity-verification screen that walks the user through capturing a driver's license
 * (front, then back) or a passport, adds a selfie when verificationType is "biometric", submits
 * the captures and shows the outcome. The single field flow decides what setup renders, what the
 * action button does, the toolbar title and icon, and the tracking screen name, and setup is
 * re-run every time flow changes. Capture activities report through onActivityResult, which only
 * stores resultData or sets verifySelfie; onResume then either advances flow through
 * handleNewState or calls verifyIdentity. verifyIdentity sends the stored bytes through PMApiV2,
 * and identityResponseHandle moves flow to COMPLETED or IN_PROGRESS or hands off to
 * RedemptionProgressFragment.
 */
package com.dravador.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlazo.facialcapture.workflow.FacialCaptureWorkflowActivity;
import com.lanlazo.facialcapture.workflow.api.FacialCaptureResult;
import com.lanlazo.misnap.misnapworkflow_UX2.MiSnapWorkflowActivity_UX2;
import com.dravador.data_model.models.AppIdentityVerificationCaptureType;
import com.dravador.data_model.models.IdentityVerificationResponse;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.resources.R;
import com.dravador.ui.PMActivity;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMAutoScaleImageView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.MappPageFragment;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.tracking.TrackingUtilsKt;
import com.dravador.utils.verification.identity.IdentityVerificationUtils;
import com.dravador.verification.identity.RedemptionProgressFragment;

import java.util.Objects;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One fragment instance serves every step; it never replaces itself between capture steps, it only
 * changes flow and rebuilds the same view with setup.
 */
public class IdentityVerificationFlowFragment extends PMFragment {

    public enum ID_VERIFICATION_STATE {
        START, SUBMITTED, VERIFIED
    }

    /**
     * The first four values are capture steps, with the path DRIVERS_LICENSE_FRONT then
     * DRIVERS_LICENSE_BACK, or PASSPORT, followed by SELFIE only for biometric verification; the
     * remaining values are result screens reached from the server response, the error dialog or
     * the arguments.
     */
    public enum FLOW {
        PASSPORT, DRIVERS_LICENSE_FRONT, DRIVERS_LICENSE_BACK, SELFIE, IN_PROGRESS, ERROR, REJECTED, ID_SUBMITTED, COMPLETED
    }

    /**
     * These two strings are the only docType values verifyIdentity sends, chosen from
     * startingFlowType; any other starting step sends an empty docType.
     */
    private static final String ID_PASSPORT = "passport";
    private static final String ID_DRIVERS_LICENSE = "drivers_license";
    /**
     * Set after a successful facial capture in onActivityResult and consumed once in onResume,
     * where it is cleared before verifyIdentity runs so the submission is not repeated on a later
     * resume.
     */
    private boolean verifySelfie = false;

    /**
     * The current step, and the one value every UI and tracking method switches on; change it only
     * together with a call to setup(getView()) so the screen matches.
     */
    FLOW flow;

    /**
     * Read from the arguments with a default of true; it only matters on COMPLETED when flowType
     * is neither "redemption" nor "ext_kyc", where it hides or shows the continue-shopping button.
     */
    boolean showContinueShopping;

    /**
     * "biometric" adds the SELFIE step and selects the biometric API calls; any other value,
     * including the default "basic", goes straight from document capture to submission.
     */
    private String verificationType;

    /**
     * The front image is set for the DL front or passport capture; the back of a license arrives
     * either as backImageData (image capture) or as the pdf417Data string (barcode scan), and
     * verifyIdentity chooses the API call by which of them is present.
     */
    byte[] frontImageData;
    byte[] backImageData;
    String pdf417Data;
    private byte[] selfieImageData;
    /**
     * Caller-supplied context such as "credit_card_fraud" (the default), "redemption", "ext_kyc"
     * or the two multi-factor values; it selects texts, button actions, toolbar titles and whether
     * results carry triggerIdvCallback.
     */
    String flowType;
    /**
     * Empty until handleNewState sees a still or video capture and sets "manual" or "automatic"; a
     * PDF417 result leaves it unchanged, so the last image capture decides what is sent.
     */
    String capture_mode;

    /**
     * The flow the fragment was created with; it picks docType, where the error dialog's retry
     * goes back to, and which capture step SELFIE returns to on back.
     */
    private FLOW startingFlowType;
    /**
     * Holds a successful capture-activity result from onActivityResult until onResume processes
     * it; the action button clears it so a stale result cannot be replayed.
     */
    Intent resultData;

    /**
     * Shared screen details for the agreement popup, used for its view event and for both button
     * clicks so they report the same screen.
     */
    private Event.EventDetails popupScreenEvent = Event.getScreenObject("popup", "user_agreement");

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // State saved by onSaveInstanceState takes priority over the arguments, so a recreated
        // fragment resumes at the step and with the captures it had; keys absent from the bundle
        // restore as null.
        if (savedInstance != null) {
            flow = (FLOW) savedInstance.getSerializable("IDENTITY_VERIFICATION_FLOW");
            frontImageData = savedInstance.getByteArray("IDENTITY_VERIFICATION_FRONT_IMAGE_DATA");
            backImageData = savedInstance.getByteArray("IDENTITY_VERIFICATION_BACK_IMAGE_DATA");
            selfieImageData = savedInstance.getByteArray("IDENTITY_VERIFICATION_SELFIE_IMAGE_DATA");
            pdf417Data = savedInstance.getString("IDENTITY_VERIFICATION_PDF417_DATA");
        } else {
            flow = (FLOW) getArguments().getSerializable("IDENTITY_VERIFICATION_FLOW");
        }
        // Read from the arguments, so on restoration it keeps the step the flow started at.
        startingFlowType = (FLOW) getArguments().getSerializable("IDENTITY_VERIFICATION_FLOW");
        // The remaining settings are read from the arguments on every creation and are not saved,
        // so they keep their argument values across recreation.
        showContinueShopping = getArguments().getBoolean("SHOW_CONTINUE_SHOPPING", true);
        flowType = getArguments().getString("flow_type", "credit_card_fraud");
        verificationType = getArguments().getString("verification_type", "basic");
        // capture_mode is not saved in the bundle, so after recreation it starts empty again until
        // the next image capture.
        capture_mode = "";
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The flow key matches the one read in onCreate; each array or string is written only when
        // set, so an unset capture stays null after restoration.
        bundle.putSerializable("IDENTITY_VERIFICATION_FLOW", flow);
        if (frontImageData != null) {
            bundle.putByteArray("IDENTITY_VERIFICATION_FRONT_IMAGE_DATA", frontImageData);
        }
        if (backImageData != null) {
            bundle.putByteArray("IDENTITY_VERIFICATION_BACK_IMAGE_DATA", backImageData);
        }
        if (selfieImageData != null) {
            bundle.putByteArray("IDENTITY_VERIFICATION_SELFIE_IMAGE_DATA", selfieImageData);
        }
        if (pdf417Data != null) {
            bundle.putString("IDENTITY_VERIFICATION_PDF417_DATA", pdf417Data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated without a parent and immediately filled by setup for the current
        // flow.
        View v = inflater.inflate(com.dravador.app.R.layout.identity_verification_flow, null);
        setup(v);
        return v;
    }

    private void setup(View view) {
        // verifyIdentity hides the view while the request runs, so every rebuild makes it visible
        // again first.
        view.setVisibility(View.VISIBLE);
        PMAutoScaleImageView imgView = view.findViewById(com.dravador.app.R.id.flowImg);
        PMTextView textView = view.findViewById(com.dravador.app.R.id.introText);
        PMButton actionBtn = view.findViewById(com.dravador.app.R.id.actionBtn);
        PMTextView privacyLink = view.findViewById(com.dravador.app.R.id.privacyText);
        // Links in the privacy text are relative paths that handleLinkClick joins to the web base
        // URL and opens in a page fragment.
        privacyLink.setTitleWithHtmlString(getString(R.string.scan_privacy), (view1, url) -> handleLinkClick(url));
        String intro1;
        String intro2;
        String intro3;
        String intro4;
        String intro5;
        String intro6;
        SpannableString span2;
        SpannableString span3;
        SpannableString span4;
        SpannableString span5;
        SpannableString span6;
        // For the capture steps the intro is built from string resources: one heading line gets a
        // bold StyleSpan and the following lines get BulletSpan with a gap of 20; TextUtils.concat
        // joins them with no separators and keeps the spans. On the license back and selfie
        // screens the first line is left plain and the bold heading is the second.
        switch (flow) {
            case DRIVERS_LICENSE_FRONT:
                imgView.setImageResource(R.drawable.idverification_dl_front);
                intro1 = getString(R.string.scan_dl_intro_line_1);
                intro2 = getString(R.string.scan_dl_intro_line_2);
                intro3 = getString(R.string.scan_dl_intro_line_3);
                intro4 = getString(R.string.scan_dl_intro_line_4);
                span2 = new SpannableString(intro1);
                span2.setSpan(new StyleSpan(Typeface.BOLD), 0, intro1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span3 = new SpannableString(intro2);
                span3.setSpan(new BulletSpan(20), 0, intro2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span4 = new SpannableString(intro3);
                span4.setSpan(new BulletSpan(20), 0, intro3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span5 = new SpannableString(intro4);
                span5.setSpan(new BulletSpan(20), 0, intro4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(TextUtils.concat(span2, span3, span4, span5));
                actionBtn.setVisibility(View.VISIBLE);
                actionBtn.setText(R.string.scan_front_of_dl);
                privacyLink.setVisibility(View.VISIBLE);
                break;
            // The back-of-license screen hides the privacy link, unlike the front, passport and
            // selfie screens.
            case DRIVERS_LICENSE_BACK:
                imgView.setImageResource(R.drawable.idverification_dl_back);
                intro1 = getString(R.string.scan_dl_back_intro_line_1);
                intro2 = getString(R.string.scan_dl_back_intro_line_2);
                intro3 = getString(R.string.scan_dl_back_intro_line_3);
                intro4 = getString(R.string.scan_dl_back_intro_line_4);
                intro5 = getString(R.string.scan_dl_back_intro_line_5);
                span2 = new SpannableString(intro2);
                span2.setSpan(new StyleSpan(Typeface.BOLD), 0, intro2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span3 = new SpannableString(intro3);
                span3.setSpan(new BulletSpan(20), 0, intro3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span4 = new SpannableString(intro4);
                span4.setSpan(new BulletSpan(20), 0, intro4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span5 = new SpannableString(intro5);
                span5.setSpan(new BulletSpan(20), 0, intro5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(TextUtils.concat(intro1, span2, span3, span4, span5));
                actionBtn.setText(R.string.scan_back_of_dl);
                actionBtn.setVisibility(View.VISIBLE);
                privacyLink.setVisibility(View.GONE);
                break;
            case PASSPORT:
                imgView.setImageResource(R.drawable.idverification_passport);
                intro1 = getString(R.string.scan_passport_intro_line_1);
                intro2 = getString(R.string.scan_passport_intro_line_2);
                intro3 = getString(R.string.scan_passport_intro_line_3);
                intro4 = getString(R.string.scan_passport_intro_line_4);
                span2 = new SpannableString(intro1);
                span2.setSpan(new StyleSpan(Typeface.BOLD), 0, intro1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span3 = new SpannableString(intro2);
                span3.setSpan(new BulletSpan(20), 0, intro2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span4 = new SpannableString(intro3);
                span4.setSpan(new BulletSpan(20), 0, intro3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span5 = new SpannableString(intro4);
                span5.setSpan(new BulletSpan(20), 0, intro4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(TextUtils.concat(span2, span3, span4, span5));
                actionBtn.setVisibility(View.VISIBLE);
                actionBtn.setText(R.string.scan_your_passport);
                privacyLink.setVisibility(View.VISIBLE);
                break;
            case SELFIE:
                imgView.setImageResource(R.drawable.idverification_selfie);
                intro1 = getString(R.string.selfie_intro_line_1);
                intro2 = getString(R.string.selfie_intro_line_2);
                intro3 = getString(R.string.selfie_intro_line_3);
                intro4 = getString(R.string.selfie_intro_line_4);
                intro5 = getString(R.string.selfie_intro_line_5);
                intro6 = getString(R.string.selfie_intro_line_6);
                span2 = new SpannableString(intro2);
                span2.setSpan(new StyleSpan(Typeface.BOLD), 0, intro2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span3 = new SpannableString(intro3);
                span3.setSpan(new BulletSpan(20), 0, intro3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span4 = new SpannableString(intro4);
                span4.setSpan(new BulletSpan(20), 0, intro4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span5 = new SpannableString(intro5);
                span5.setSpan(new BulletSpan(20), 0, intro5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span6 = new SpannableString(intro6);
                span6.setSpan(new BulletSpan(20), 0, intro6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(TextUtils.concat(intro1, span2, span3, span4, span5, span6));
                actionBtn.setVisibility(View.VISIBLE);
                actionBtn.setText(R.string.open_front_camera);
                privacyLink.setVisibility(View.VISIBLE);
                break;
            // On IN_PROGRESS the continue button is shown only for the two multi-factor flow
            // types; for all other flow types the user leaves through the toolbar close or back.
            case IN_PROGRESS:
                imgView.setImageResource(R.drawable.idverification_progress);
                if (flowType.equalsIgnoreCase("multi_factor_authentication")) {
                    textView.setText(R.string.verification_in_progress_intro_mfa);
                    actionBtn.setText(R.string.continue_text);
                    actionBtn.setVisibility(View.VISIBLE);
                } else if (flowType.equalsIgnoreCase("multi_factor_authentication_phone_number")) {
                    textView.setText(R.string.verification_in_progress_intro_mfa_phone);
                    actionBtn.setText(R.string.continue_text);
                    actionBtn.setVisibility(View.VISIBLE);
                } else {
                    textView.setText(R.string.verification_in_progress_intro_ccf);
                    actionBtn.setVisibility(View.GONE);
                }
                privacyLink.setVisibility(View.GONE);
                break;
            // The COMPLETED button label follows flowType, and the click handler below uses the
            // same three-way split to pick the result it returns.
            case COMPLETED:
                privacyLink.setVisibility(View.GONE);
                imgView.setImageResource(R.drawable.idverification_success);
                textView.setText(R.string.message_identity_success);
                if ("redemption".equalsIgnoreCase(flowType)) {
                    actionBtn.setVisibility(View.VISIBLE);
                    actionBtn.setText(R.string.go_to_my_balance);
                } else if ("ext_kyc".equalsIgnoreCase(flowType)) {
                    actionBtn.setVisibility(View.VISIBLE);
                    actionBtn.setText(R.string.go_to_order_details);
                } else {
                    if (showContinueShopping) {
                        actionBtn.setVisibility(View.VISIBLE);
                    } else {
                        actionBtn.setVisibility(View.GONE);
                    }
                    actionBtn.setText(R.string.continue_shopping);
                }
                break;
            case ERROR:
                privacyLink.setVisibility(View.GONE);
                imgView.setImageResource(R.drawable.idverification_intro);
                textView.setText(R.string.message_identity_error);
                actionBtn.setVisibility(View.VISIBLE);
                actionBtn.setText(R.string.retry_verification);
                break;
            // The rejected text is set as HTML so its links also go through handleLinkClick; no
            // action button is offered, so leaving happens through close or back.
            case REJECTED:
                privacyLink.setVisibility(View.GONE);
                imgView.setImageResource(R.drawable.idverification_intro);
                actionBtn.setVisibility(View.GONE);
                textView.setTitleWithHtmlString(getString(R.string.message_identity_rejected), (view1, url) -> handleLinkClick(url));
                break;
            case ID_SUBMITTED:
                privacyLink.setVisibility(View.GONE);
                imgView.setImageResource(R.drawable.idverification_submitted);
                textView.setText(R.string.message_identity_id_submitted);
                actionBtn.setVisibility(View.VISIBLE);
                actionBtn.setText(R.string.go_to_my_balance);
                break;
        }

        // A new listener replaces the old one on every setup call and reads flow when clicked, so
        // it always acts on the step currently shown.
        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    resultData = null;
                    String action = "scan";
                    String screen = null;
                    // SELFIE only opens the agreement dialog; screen stays null, so no capture
                    // screen view is tracked here and the face-capture view is tracked when the
                    // workflow starts.
                    if (flow == FLOW.SELFIE) {
                        showFacialVerificationAgreementDialog();
                    } else if (flow == FLOW.COMPLETED) {
                        // For "redemption" and "ext_kyc" the OK result carries
                        // triggerIdvCallback=true; any other flow type returns an empty OK intent.
                        if ("redemption".equalsIgnoreCase(flowType)) {
                            Intent data = new Intent();
                            data.putExtra("triggerIdvCallback", true);
                            passBackResultsV2(Activity.RESULT_OK, data);
                            action = "my_balance";
                        } else if ("ext_kyc".equalsIgnoreCase(flowType)) {
                            Intent data = new Intent();
                            data.putExtra("triggerIdvCallback", true);
                            passBackResultsV2(Activity.RESULT_OK, data);
                            action = "go_to_order_details";
                        } else {
                            passBackResultsV2(Activity.RESULT_OK, new Intent());
                            action = "continue_shopping";
                        }
                    } else if (flow == FLOW.ID_SUBMITTED) {
                        Intent data = new Intent();
                        data.putExtra("triggerIdvCallback", true);
                        passBackResultsV2(Activity.RESULT_OK, data);
                        action = "my_balance";
                    } else if (flow == FLOW.IN_PROGRESS) {
                        passBackResultsV2(Activity.RESULT_OK, new Intent());
                        action = "continue";
                    } else if (flow == FLOW.ERROR) {
                        PMContainerActivity activity = (PMContainerActivity) getActivity();
                        if (activity != null) {
                            activity.startActivity(activity.getIntent().addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            activity.finish();
                        }
                        action = "retry";
                    } else {
                        // The only steps left here are DRIVERS_LICENSE_FRONT, DRIVERS_LICENSE_BACK
                        // and PASSPORT, since REJECTED hides its button; each builds capture job
                        // settings for the document type and launches the capture activity.
                        JSONObject jj = new JSONObject();
                        if (flow == FLOW.DRIVERS_LICENSE_FRONT) {
                            jj.put("MiSnapDocumentType", "DRIVER_LICENSE");
                            screen = "driver_license_front_capture";
                        } else if (flow == FLOW.DRIVERS_LICENSE_BACK) {
                            // The back of a license is captured either as an ID-card image or as a
                            // PDF417 barcode, depending on the feature configuration.
                            jj.put("MiSnapDocumentType", getDLBackDocumentType());
                            screen = "driver_license_back_capture";
                        } else {
                            jj.put("MiSnapDocumentType", "PASSPORT");
                            jj.put("MiSnapViewfinderMinHorizontalFill", 560);
                            screen = "passport_capture";
                        }
                        sendIntentToMiSnap(jj.toString());
                    }
                    // The click is tracked after the action is started; a JSONException from
                    // building the settings skips both tracking calls.
                    eventTrackingManager.track("click", Event.getActionObject("button", action), getEventScreenInfo(), getEventScreenProperties());
                    if (null != screen) {
                        eventTrackingManager.track("view", Event.getScreenObject("screen", screen), getEventScreenProperties());
                    }
                } catch (JSONException e) {
                }
            }
        });

        updateToolbarUI();
    }

    /**
     * The given url is appended to the environment's web base URL and opened in MappPageFragment
     * through the hosting PMActivity.
     */
    private void handleLinkClick(String url) {
        Bundle b = new Bundle();
        b.putString("URL", getFragmentComponent().getEnvironment().getBaseUrls().getWeb() + url);

        ((PMActivity) getContext()).launchFragment(b, MappPageFragment.class, null);
    }

    /**
     * Returns "ID_CARD_BACK" only when the feature configuration exists and maps the current flow
     * to IMAGE; with no configuration or any other capture type the back is scanned as "PDF417".
     * It reads flow, so it must be called while flow is DRIVERS_LICENSE_BACK.
     */
    private String getDLBackDocumentType() {
        AppIdentityVerificationCaptureType appIdentityVerificationCaptureType = getFragmentComponent().getFeatureManager().getAppIdentityVerificationCaptureType();
        if (appIdentityVerificationCaptureType != null && appIdentityVerificationCaptureType.getCaptureModeType(flow) == AppIdentityVerificationCaptureType.CaptureType.IMAGE) {
            return "ID_CARD_BACK";
        }

        return "PDF417";
    }

    private AppIdentityVerificationCaptureType.CaptureType getDLBackCaptureType() {
        AppIdentityVerificationCaptureType appIdentityVerificationCaptureType = getFragmentComponent().getFeatureManager().getAppIdentityVerificationCaptureType();
        if (appIdentityVerificationCaptureType != null) {
            return appIdentityVerificationCaptureType.getCaptureModeType(flow);
        }

        return AppIdentityVerificationCaptureType.CaptureType.BARCODE;
    }

    /**
     * The job settings JSON is passed as an extra, and request code 3 is what onActivityResult
     * uses to recognise the returned document capture.
     */
    private void sendIntentToMiSnap(String json) {

        Intent miSnapIntent = new Intent(getContext(), MiSnapWorkflowActivity_UX2.class);
        miSnapIntent.putExtra("misnap.lanlazo.com.JobSettings", json);
        startActivityForResult(miSnapIntent, 3);
    }

    /**
     * The dialog cannot be cancelled by tapping outside or pressing back, so the user must choose;
     * agreeing starts the facial capture, cancelling leaves the screen on SELFIE.
     */
    private void showFacialVerificationAgreementDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                2131951941);
        builder.setTitle(R.string.face_capture_user_agreement);
        builder.setMessage(R.string.face_capture_user_agreement_message);

        builder.setPositiveButton(R.string.face_capture_i_agree, (dialog, param) -> {

            dialog.dismiss();
            eventTrackingManager.track("click", Event.getActionObject("button", "agree"), popupScreenEvent, getEventScreenProperties());
            startFacialCaptureWorkflow();
        });

        builder.setNegativeButton(R.string.face_capture_cancel, (dialog, param) -> {

            dialog.dismiss();
            eventTrackingManager.track("click", Event.getActionObject("button", "cancel"), popupScreenEvent, getEventScreenProperties());
        });

        builder.setCancelable(false);
        builder.create().show();
        // The popup view is tracked after the dialog is shown, using the shared popupScreenEvent.
        eventTrackingManager.track("view", popupScreenEvent, getEventScreenInfo(), getEventScreenProperties());
    }

    /**
     * Launches facial capture with request code 247, which onActivityResult matches; if a settings
     * put throws, the trace is printed and the workflow still starts with whatever settings were
     * added.
     */
    private void startFacialCaptureWorkflow() {

        JSONObject facialJobSettings = new JSONObject();

        try {
            eventTrackingManager.track("view", Event.getScreenObject("screen", "face_capture"), getEventScreenProperties());
            facialJobSettings.put("MiSnapAllowScreenshots", 1);
            facialJobSettings.put("FacialCaptureWorkflowShowTutorialScreen", false);
        } catch ( JSONException jsonException ) {
            jsonException.printStackTrace();
        }

        Intent intent = new Intent(getContext(), FacialCaptureWorkflowActivity.class);
        intent.putExtra("misnap.lanlazo.com.JobSettings", facialJobSettings.toString());
        startActivityForResult(intent, 247);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        updateToolbarUI();
    }

    /**
     * Returns early when there is no toolbar yet; setupToolbar calls it again later. Capture steps
     * get a back button and result screens get a close button that ends the flow.
     */
    private void updateToolbarUI() {
        if (getToolbar() == null) {
            return;
        }
        if (flow == FLOW.IN_PROGRESS) {
            // Only "credit_card_fraud" gets the in-progress title here; every other flow type
            // shows the pending title.
            if (flowType.equalsIgnoreCase("credit_card_fraud")) {
                getToolbar().setTitle(getString(R.string.verification_in_progress));
            } else {
                getToolbar().setTitle(getString(R.string.pending_verification));
            }
            setToolbarClose();
        } else if (flow == FLOW.COMPLETED) {
            getToolbar().setTitle(getString(R.string.verification_complete));
            setToolbarClose();
        } else if (flow == FLOW.DRIVERS_LICENSE_FRONT || flow == FLOW.DRIVERS_LICENSE_BACK) {
            getToolbar().setTitle(getString(R.string.drivers_license));
            setToolbarBack();
        } else if (flow == FLOW.PASSPORT) {
            getToolbar().setTitle(getString(R.string.passport));
            setToolbarBack();
        } else if (flow == FLOW.SELFIE) {
            getToolbar().setTitle(getString(R.string.photo_verification));
            setToolbarBack();
        } else if (flow == FLOW.ERROR || flow == FLOW.REJECTED) {
            getToolbar().setTitle(getString(R.string.verification_error));
            setToolbarClose();
        } else if (flow == FLOW.ID_SUBMITTED) {
            getToolbar().setTitle(getString(R.string.verification_id_submitted));
            setToolbarClose();
        }
    }

    /**
     * The close button always finishes with RESULT_CANCELED; for "ext_kyc" on COMPLETED, ERROR or
     * REJECTED it adds triggerIdvCallback, the same rule handleBack applies.
     */
    private void setToolbarClose() {
        getToolbar().showLeftButton();
        getToolbar().setCloseIcon();
        getToolbar().setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                if (flowType.equalsIgnoreCase("ext_kyc") && (flow == FLOW.COMPLETED || flow == FLOW.ERROR || flow == FLOW.REJECTED)) {
                    result.putExtra("triggerIdvCallback", true);
                }
                passBackResultsV2(Activity.RESULT_CANCELED, result);
                eventTrackingManager.track("click", Event.getActionObject("button", "close"), getEventScreenInfo(), getEventScreenProperties());
            }
        });
    }

    /**
     * The back button reuses the base class's backButtonClickListener for the current step.
     */
    private void setToolbarBack() {
        getToolbar().showLeftButton();
        getToolbar().setBackIcon();
        getToolbar().setLeftButtonOnClickListener(backButtonClickListener);
    }

    /**
     * Every FLOW value maps to a name, so the empty string is returned only when flow is null; the
     * name changes with flow, so tracking calls made after a flow change report the new step.
     */
    @Override
    public String getTrackingScreenName() {
        if (flow == FLOW.DRIVERS_LICENSE_FRONT) {
            return "driver_license_front_info";
        } else if (flow == FLOW.DRIVERS_LICENSE_BACK) {
            return "driver_license_back_info";
        } else if (flow == FLOW.PASSPORT) {
            return "passport_info";
        } else if (flow == FLOW.SELFIE) {
            return "face_capture_info";
        } else if (flow == FLOW.IN_PROGRESS) {
            return "id_verification_in_progress";
        } else if (flow == FLOW.ERROR) {
            return "id_verification_error";
        } else if (flow == FLOW.REJECTED) {
            return "id_verification_rejected";
        } else if (flow == FLOW.ID_SUBMITTED) {
            return "id_verification_submitted";
        } else if (flow == FLOW.COMPLETED) {
            return "id_verification_completed";
        }
        return "";
    }

    @Override
    protected EventProperties<String, Object> getTrackingProperties() {
        return TrackingUtilsKt.eventPropertiesOf(
                new Pair<>("flow_type", IdentityVerificationUtils.flowTypeToAnalyticsFlowType(flowType))
        );
    }

    /**
     * Only successful results with data are kept; cancelled or failed captures leave everything
     * unchanged, so the screen stays on the same step. Processing waits for onResume so the view
     * is active when setup runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && (resultCode == Activity.RESULT_OK) && data != null) {
            resultData = data;
        } else if (247 == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                Parcelable result = bundle.getParcelable("FACIAL_CAPTURE_RESULT");
                // The facial-capture result is read as a Success and its image becomes
                // selfieImageData; verifySelfie makes onResume submit everything.
                FacialCaptureResult.Success captureSuccess = (FacialCaptureResult.Success) result;
                selfieImageData = captureSuccess.getImage();
                verifySelfie = true;
            }
        }
    }

    /**
     * Responses that arrive while the fragment is not visible are ignored entirely.
     */
    private PMApiResponseHandler<IdentityVerificationResponse> identityResponseHandle = new PMApiResponseHandler<IdentityVerificationResponse>() {
        @Override
        public void handleResponse(PMApiResponse<IdentityVerificationResponse> response) {
            if (isFragmentVisible()) {
                hideLoadingSpinner();
                if (!response.hasError()) {
                    // Biometric verification always hands off to the redemption progress screen on
                    // success, whatever state the server reports.
                    if (verificationType.equals("biometric")) {
                        // Hand off to the redemption progress screen
                        Bundle b = new Bundle();
                        b.putString("flow_type", flowType);
                        b.putString("verification_type", verificationType);
                        getParentActivity().launchFragment(b, RedemptionProgressFragment.class, null);
                    } else {
                        // Non-biometric: a completed state shows COMPLETED; in-progress or
                        // MFA-ID-submitted shows IN_PROGRESS, except that "ext_kyc" hands off to
                        // the redemption progress screen.
                        if (response.data.isStateCompleted()) {
                            flow = FLOW.COMPLETED;
                            setup(getView());
                        } else if (response.data.isStateInProgress() || response.data.isStateMFAIdSubmitted()) {
                            if (flowType.equalsIgnoreCase("ext_kyc")) {
                                Bundle b = new Bundle();
                                b.putString("flow_type", flowType);
                                b.putString("verification_type", verificationType);
                                getParentActivity().launchFragment(b, RedemptionProgressFragment.class, null);
                            } else {
                                flow = FLOW.IN_PROGRESS;
                                setup(getView());
                            }
                        } else {
                            flow = "rejected".equals(response.data.getStateString()) ? FLOW.REJECTED : FLOW.ERROR;
                            setup(getView());
                        }
                    }
                } else {
                    // On an API error the dialog either finishes with RESULT_CANCELED (dismiss) or
                    // rebuilds at startingFlowType (retry); captured data is kept and replaced by
                    // the next captures.
                    showConfirmationMessage("", getString(R.string.error_identity_verification), getString(R.string.retry), getString(R.string.dismiss),
                            (dialogInterface, param) -> {
                                getParentActivity();
                                dialogInterface.dismiss();
                                if (param == DialogInterface.BUTTON_NEGATIVE) {
                                    passBackResultsV2(Activity.RESULT_CANCELED, new Intent());
                                } else if (param == DialogInterface.BUTTON_POSITIVE) {
                                    flow = startingFlowType;
                                    setup(getView());
                                }
                            });
                }
            }
        }
    };

    /**
     * The toolbar title is set first because the view is hidden while the request runs; unlike
     * updateToolbarUI, "redemption" also gets the in-progress title here.
     */
    private void verifyIdentity() {
        if (flowType.equalsIgnoreCase("credit_card_fraud") || flowType.equalsIgnoreCase("redemption")) {
            getToolbar().setTitle(getString(R.string.verification_in_progress));
        } else {
            getToolbar().setTitle(getString(R.string.pending_verification));
        }
        getView().setVisibility(View.INVISIBLE);
        showLoadingSpinner();
        // docType comes from startingFlowType, not flow, because by now flow is
        // DRIVERS_LICENSE_BACK, PASSPORT or SELFIE. Example: a license flow started at
        // DRIVERS_LICENSE_FRONT sends "drivers_license" even when submitted from SELFIE.
        String docType = "";
        if (FLOW.DRIVERS_LICENSE_FRONT == startingFlowType) {
            docType = ID_DRIVERS_LICENSE;
        } else if (FLOW.PASSPORT == startingFlowType) {
            docType = ID_PASSPORT;
        }
        if ("biometric".equalsIgnoreCase(verificationType)) {
            // Biometric submission needs a selfie; requireNonNull throws if there is none.
            Objects.requireNonNull(selfieImageData);
            // The image-type call is used only when both front and back images exist, i.e. the
            // back was captured as an image. Otherwise the front is sent with pdf417Data: a
            // barcode-scanned license sends its barcode string, and a passport sends a null
            // pdf417Data because it has no back.
            if (frontImageData != null && backImageData != null) {
                PMApiV2.verifyIdentityBiometricForImageType(
                        docType, frontImageData, backImageData, selfieImageData,
                        capture_mode, flowType, identityResponseHandle);
            } else {
                PMApiV2.verifyIdentityBiometric(
                        docType, frontImageData, pdf417Data, selfieImageData,
                        capture_mode, flowType, identityResponseHandle);
            }
        } else {
            if (frontImageData != null && backImageData != null) {
                PMApiV2.verifyIdentityForImageType(
                        docType, frontImageData, backImageData,
                        capture_mode, flowType, identityResponseHandle);
            } else {
                PMApiV2.verifyIdentity(
                        docType, frontImageData, pdf417Data,
                        capture_mode, flowType, identityResponseHandle);
            }
        }
    }


    /**
     * Back on a capture step is tracked as a back click before it is handled.
     */
    @Override
    public boolean handleBack() {
        if (flow == FLOW.DRIVERS_LICENSE_FRONT || flow == FLOW.DRIVERS_LICENSE_BACK
                || flow == FLOW.PASSPORT || flow == FLOW.SELFIE) {
            eventTrackingManager.track("click", Event.getActionObject("button", "back"), getEventScreenInfo(), getEventScreenProperties());
        }

        // Result screens end the flow with RESULT_CANCELED, adding triggerIdvCallback for
        // "ext_kyc" on COMPLETED, ERROR or REJECTED, the same as the toolbar close.
        if (flow == FLOW.COMPLETED || flow == FLOW.IN_PROGRESS
                || flow == FLOW.ERROR || flow == FLOW.REJECTED
                || flow == FLOW.ID_SUBMITTED) {
            Intent data = new Intent();
            if (flowType.equalsIgnoreCase("ext_kyc") && (flow == FLOW.COMPLETED || flow == FLOW.ERROR || flow == FLOW.REJECTED)) {
                data.putExtra("triggerIdvCallback", true);
            }
            passBackResultsV2(Activity.RESULT_CANCELED, data);
            return true;
        } else if (flow == FLOW.DRIVERS_LICENSE_BACK) {
            flow = FLOW.DRIVERS_LICENSE_FRONT;
            frontImageData = null;
            setup(getView());
            return true;
        } else if (FLOW.SELFIE == flow && FLOW.DRIVERS_LICENSE_FRONT == startingFlowType) {
            flow = FLOW.DRIVERS_LICENSE_BACK;
            backImageData = null;
            pdf417Data = null;
            setup(getView());
            return true;
        } else if (FLOW.SELFIE == flow && FLOW.PASSPORT == startingFlowType) {
            flow = FLOW.PASSPORT;
            frontImageData = null;
            setup(getView());
            return true;
        }
        // Returning false on DRIVERS_LICENSE_FRONT and PASSPORT leaves back handling to the host.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending capture result is processed before the selfie flag is checked, and each is
        // cleared before use so a later resume does not reprocess it.
        if (resultData != null) {
            handleNewState(resultData);
            resultData = null;
        } else if (verifySelfie) {
            verifySelfie = false;
            verifyIdentity();
        }
        // The screen view is tracked after any result handling has changed flow, so it reports the
        // step now shown.
        trackScreenViewEvent();
    }

    /**
     * Stores the capture by result code: still or video captures set capture_mode and save the
     * picture as the back image on DRIVERS_LICENSE_BACK and as the front image otherwise, and a
     * barcode scan saves the PDF417 string. It then advances: front goes to back, and back or
     * passport goes to SELFIE for biometric or straight to verifyIdentity.
     */
    private void handleNewState(Intent data) {
        if (data != null) {
            Bundle extras = data.getExtras();
            String resultCode = extras.getString("com.lanlazo.misnap.ResultCode");
            switch (resultCode) {
                case "SuccessStillCamera":
                    capture_mode = "manual";
                    if (flow == FLOW.DRIVERS_LICENSE_BACK) {
                        backImageData = data.getByteArrayExtra("com.lanlazo.misnap.PICTURE");
                    } else {
                        frontImageData = data.getByteArrayExtra("com.lanlazo.misnap.PICTURE");
                    }
                    break;
                case "SuccessVideo":
                    capture_mode = "automatic";
                    if (flow == FLOW.DRIVERS_LICENSE_BACK) {
                        backImageData = data.getByteArrayExtra("com.lanlazo.misnap.PICTURE");
                    } else {
                        frontImageData = data.getByteArrayExtra("com.lanlazo.misnap.PICTURE");
                    }
                    break;
                case "SuccessPDF417":
                    pdf417Data = extras.getString("com.lanlazo.misnap.PDF417");
                    break;
                default:
                    break;
            }
            if (flow == FLOW.DRIVERS_LICENSE_FRONT) {
                flow = FLOW.DRIVERS_LICENSE_BACK;
                setup(getView());
            } else if (flow == FLOW.DRIVERS_LICENSE_BACK || flow == FLOW.PASSPORT) {
                if(verificationType.equals("biometric")) {
                    flow = FLOW.SELFIE;
                    setup(getView());
                } else {
                    verifyIdentity();
                }
            }
        }
    }

    /**
     * Built on each call so screen_type and name follow the current flow.
     */
    @Override
    public Event.EventDetails getEventScreenInfo() {
        Event.EventDetails ed = new Event.EventDetails();
        ed.put("screen_type", getTrackingType());
        ed.put("name", getTrackingScreenName());
        return ed;
    }

    /**
     * Returns false; onResume tracks the screen view itself, after any pending capture result has
     * moved flow.
     */
    @Override
    protected boolean fireOnResumeViewTracking() {
        return false;
    }
}
