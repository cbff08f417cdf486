/*
 * Shows a screen where the user types an SMS code for a phone number and submits it in one of
 * three modes, read from the fragment arguments. CHANGE_REQUEST and UPDATE send the number and
 * code through static PMApiV2 calls, and their results pass through handleResponse and
 * handleError. LOGIN instead submits through PhoneVerificationFragmentUtilsKt with a request
 * token, observes a view model for the resend text, and passes an entry token back to the caller.
 * The phone number and typed code are kept in fields: onCreate fills them from the arguments,
 * saved state then overwrites them, and updateView writes them into the views on each resume.
 * Resending a code shows a progress dialog, and each completion callback hides it only while the
 * fragment is still visible.
 */
package com.dravador.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.core.error.ErrorDetails;
import com.dravador.core.error.ErrorType;
import com.dravador.core.string.FormatKt;
import com.dravador.core.string.StringResOnly;
import com.dravador.data_model.models.PMErrorType;
import com.dravador.http.api.PMApiError;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.models.domains.Domain;
import com.dravador.models.user.RequestToken;
import com.dravador.repository.v2.user.UserRepository;
import com.dravador.ui.customviews.PMEditText;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.WelrovexHelper;
import com.dravador.utils.TextClickListener;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.tracking.TrackingUtilsKt;
import com.dravador.utils.view.FragmentUtilsKt;
import com.dravador.utils.view.TextViewUtils;

import java.io.Serializable;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

/**
 * All modes share one layout; requestMode picks the title, the button label, the message text, the
 * resend path and the submit call.
 */
public class PhoneVerificationFragment extends PMFragment {

    /**
     * Only LOGIN needs extra arguments (a request token and a domain) and a view model; the other
     * two modes differ only in which PMApiV2 call submits the code.
     */
    public enum Mode { CHANGE_REQUEST, UPDATE, LOGIN }

    /**
     * Stays CHANGE_REQUEST when there are no arguments or the arguments carry no mode.
     */
    private Mode requestMode = Mode.CHANGE_REQUEST;
    /**
     * Set only in LOGIN mode; initiateOtpRequest reads its default country code and throws through
     * requireNonNull if it is null.
     */
    private Domain domain;
    /**
     * Filled from the arguments in LOGIN mode, and its inner request token string is sent with the
     * code on submit; it stays null in the other modes.
     */
    RequestToken requestToken;

    private EventTrackingManager eventTrackingManager;
    /**
     * The number being verified: it appears in the message text and goes with every resend and
     * submit, and it is saved under the key PHONE.
     */
    String newPhoneNumberTxt;
    /**
     * Last captured code. It is synced from the edit text only on save, pause and submit, not on
     * every keystroke.
     */
    String verificationCode;

    PMEditText verificationCodeEditText;
    PMTextView messageTextView;
    PMTextView resendCodeTextView;
    PMTextView changePhoneNumberTextView;
    private UserRepository userRepository;
    private WelrovexHelper welrovexHelper;
    /**
     * Created only in LOGIN mode, so each use sits behind a LOGIN check or a requireNonNull.
     */
    private PhoneVerificationViewModel viewModel;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("PHONE", newPhoneNumberTxt);
        // The view may already be destroyed when state is saved, so a null edit text keeps the
        // last captured code instead of failing.
        verificationCode = verificationCodeEditText == null
                ? verificationCode
                : verificationCodeEditText.getText().toString();
        outState.putString("CODE", verificationCode);
    }

    /**
     * Runs after the arguments are read, so saved values win; for example, a screen recreated
     * after rotation keeps the code typed before it rather than the argument value. A key missing
     * from the bundle yields null.
     */
    private void restoreState(Bundle savedInstance) {
        if (savedInstance != null) {
            newPhoneNumberTxt = savedInstance.getString("PHONE");
            verificationCode = savedInstance.getString("CODE");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            newPhoneNumberTxt = args.getString("PHONE");
            Serializable mode = args.getSerializable("PHONE_VERIFICATION_MODE");
            if (mode != null) {
                requestMode = (Mode) mode;

                // Comparing the raw Serializable with the enum constant by identity works because
                // each enum value is a single instance, even after deserialization.
                if (mode == Mode.LOGIN) {
                    // LOGIN cannot work without both values, so a missing one throws here during
                    // creation instead of later, during a resend or a submit.
                    requestToken = (RequestToken) Objects.requireNonNull(args.getParcelable("REQUEST_TOKEN"));
                    domain = (Domain) Objects.requireNonNull(args.getParcelable("domain"));
                }
            }
            else {
                requestMode = Mode.CHANGE_REQUEST;
            }
        }
        restoreState(savedInstanceState);

        userRepository = getFragmentComponent().getUserRepositoryV2();
        welrovexHelper = getFragmentComponent().getWelrovexHelper();
        if (requestMode == Mode.LOGIN) {
            // The factory is given this fragment and its arguments, and ViewModelProvider keeps
            // the resulting instance across configuration changes.
            PhoneVerificationViewModel.Factory factory = new PhoneVerificationViewModel.Factory(this, requireArguments());
            viewModel = new ViewModelProvider(this, factory).get(PhoneVerificationViewModel.class);
        }

        eventTrackingManager = getFragmentComponent().getEventTrackingManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // setupView has to run here, because onViewCreated and onResume use the view fields it
        // assigns.
        View view = inflater.inflate(R.layout.confirm_phone_fragment, container, false);
        setupView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (requestMode == Mode.LOGIN) {
            // Observing with the view lifecycle owner stops updates once this view is destroyed.
            // Two UI states are handled, a clickable resend link and a plain timer text, and any
            // other value is ignored.
            viewModel.getUiData().observe(getViewLifecycleOwner(), data -> {
                if (data instanceof PhoneVerificationViewModel.UiData.ResendMessageWithLink) {
                    StringResOnly res = ((PhoneVerificationViewModel.UiData.ResendMessageWithLink) data).getResendMessage();
                    // A click on the link logs a resend click and then requests a new code through
                    // resendCode.
                    resendCodeTextView.setTitleWithHtmlString(FormatKt.getString(requireContext(), res), (tv, url) -> {
                        eventTrackingManager.track(
                                "click",
                                Event.getActionObject("link", "resend"),
                                getEventScreenProperties()
                        );
                        resendCode();
                    });
                }
                else if (data instanceof PhoneVerificationViewModel.UiData.ResendMessageTimer) {
                    TextViewUtils.setText(resendCodeTextView,
                            ((PhoneVerificationViewModel.UiData.ResendMessageTimer) data).getResendMessage());
                }
            });
        }
        else {
            // Outside LOGIN the resend link is fixed text with no timer.
            resendCodeTextView.setTitleWithHtmlString(getString(R.string.confirm_phone_sms_not_received), (TextClickListener) (view1, s) -> resendCode());
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        if (requestMode == Mode.LOGIN) {
            setTitle(R.string.verify);
            // Both branches share clickListener; only the title and the button label change.
            getToolbar().setNextActionButton(requireContext().getString(R.string.submit), clickListener);
        } else {
            setTitle(R.string.confirm_phone_number);
            getToolbar().setNextActionButton(requireContext().getString(R.string.confirm), clickListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, and it overwrites the field with verificationCode, the value
        // last captured on save, pause or submit.
        updateView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Captures the typed code so that the next onResume writes it back instead of an older
        // value.
        if (verificationCodeEditText != null) {
            verificationCode = verificationCodeEditText.getText().toString();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the captcha screen
        if (requestCode == 165) {
            // requireNonNull throws if the screen returned no Intent. A result of -1
            // (Activity.RESULT_OK) with a results bundle starts a new code request that carries
            // the captcha token; any other result is ignored.
            Bundle args = Objects.requireNonNull(data).getBundleExtra("RETURNED_RESULTS");
            if (resultCode == -1 && args != null) {
                String responseToken = Objects.requireNonNull(args.getString("CAPTCHA_RESPONSE_STRING"));
                // initiateOtpRequest needs domain and viewModel, which exist only in LOGIN mode.
                initiateOtpRequest(responseToken);
            }
        }
    }

    private void setupView(View view) {
        // Looks up the four views used by the later methods; each lookup assumes the id exists in
        // the inflated layout.
        messageTextView = view.findViewById(com.facebook.R.id.message);
        messageTextView.setContentDescription("textVerificationMessage");
        verificationCodeEditText = view.findViewById(R.id.verification_code);
        verificationCodeEditText.setContentDescription("textSMSCode");
        resendCodeTextView = view.findViewById(R.id.resend_code_txt);
        resendCodeTextView.setContentDescription("buttonResendCode");
        changePhoneNumberTextView = view.findViewById(R.id.change_it_txt);
    }

    private void updateView() {
        // While the fragment is not visible nothing is updated, and the next resume tries again.
        if (!isFragmentVisible()) return;

        if (requestMode == Mode.LOGIN) {
            messageTextView.setText(getString(
                    R.string.login_otp_text,
                    newPhoneNumberTxt
            ));
        }
        else {
            messageTextView.setText(getString(
                    R.string.confirm_phone_text,
                    newPhoneNumberTxt
            ));
        }

        verificationCodeEditText.setText(verificationCode);
        verificationCodeEditText.requestFocus();
        // The posted task runs after the current layout pass, moves the cursor after the last
        // character and opens the keyboard. It checks visibility again because the fragment may
        // leave the screen before the task runs.
        verificationCodeEditText.post(new Runnable() {
            @Override
            public void run() {
                if (!isFragmentVisible()) return;

                verificationCodeEditText.setSelection(verificationCodeEditText.getText().length());
                showKeyboard(verificationCodeEditText);
            }
        });
        changePhoneNumberTextView.setTitleWithHtmlString(getString(R.string.confirm_phone_change_phone), new TextClickListener() {
            @Override
            public void onClick(View view, String url) {
                // The change link only navigates back through the parent activity.
                getParentActivity().onBackPressed();
            }
        });
    }

    private void resendCode() {
        // A completion callback hides this dialog, and only if the fragment is still visible at
        // that point.
        showProgressDialogWithMessage(getString(R.string.resending_code));

        if (requestMode == Mode.LOGIN) {
            // LOGIN resends through the OTP request with no captcha token; a captcha result
            // arriving in onActivityResult repeats the call with a token.
            initiateOtpRequest(null);
        }
        else {
            // The other modes ask for a code for the session user id and the new number, and
            // errors go to handleError, which can offer another resend.
            PMApiV2.requestPhoneVerificationCode(PMApplicationSession.GetPMSession().getUserId(), newPhoneNumberTxt, response -> {
                if (isFragmentVisible()) {
                    hideProgressDialog();
                    if (response.hasError()) {
                        handleError(response.apiError);
                    } else {
                        showAutoHideSuccessMessage(getString(R.string.new_code_sent));
                    }
                }
            });
        }
    }

    /**
     * The captcha token may be null. On success the view model gets the new token before any UI
     * work, so it is updated even when the fragment is no longer visible.
     */
    private void initiateOtpRequest(String captchaResponse) {
        PhoneVerificationFragmentUtilsKt.initiateOtpRequest(
                this,
                userRepository,
                newPhoneNumberTxt,
                Objects.requireNonNull(domain).getDefaultCountryCode(),
                welrovexHelper.getDeviceFingerprint(),
                captchaResponse,
        token -> {
            Objects.requireNonNull(viewModel).codeResent(token);

            if (isFragmentVisible()) {
                hideProgressDialog();
                showAutoHideSuccessMessage(getString(R.string.new_code_sent));
            }

            return Unit.INSTANCE;
        }, e -> {
            if (isFragmentVisible()) {
                hideProgressDialog();
                ErrorDetails details = e.getErrorData().getDravadorException().getExceptionDetails();
                // A rate limit shows an alert with the server's user message, whose callback
                // closes this fragment, and logs a resend_error view; every other error goes to
                // handleDefaults.
                if (details.getErrorType() == ErrorType.RATE_LIMIT_EXCEEDED) {
                    showAlertMessage(
                            null,
                            details.getErrorBody().getUserMessage(),
                            false,
                            dialog -> getParentActivity().finishFragment(PhoneVerificationFragment.this)
                    );

                    eventTrackingManager.track(
                            "view",
                            Event.getScreenObject("alert", "resend_error", null),
                            getEventScreenProperties()
                    );
                }
                else {
                    FragmentUtilsKt.handleDefaults(this, e);
                }
            }

            return Unit.INSTANCE;
        });
    }

    @NonNull
    @Override
    protected EventProperties<String, Object> getTrackingProperties() {
        // LOGIN screens are tagged with flow_type auth, and the other modes keep the inherited
        // properties.
        if (requestMode == Mode.LOGIN) {
            return TrackingUtilsKt.eventPropertiesOf(new Pair<>("flow_type", "auth"));
        } else {
            return super.getTrackingProperties();
        }
    }

    private void handleError(PMApiError error) {
        // Expired and used codes offer a resend, an invalid number offers going back to change it,
        // and an invalid code offers clearing the field to try again; in each dialog the negative
        // button only dismisses. Any other error type becomes an alert through goToAccountInfo.
        if (error.pmErrorType == PMErrorType.EXPIRED_PHONE_VERIFICATION_CODE ||
                error.pmErrorType == PMErrorType.USED_PHONE_VERIFICATION_CODE)    {
            showConfirmationMessage("", error.getUserMessage(), getString(R.string.resend_code), getString(R.string.close), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which){
                        case DialogInterface.BUTTON_POSITIVE:
                            dialog.dismiss();
                            resendCode();
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                    }
                }
            });
        }else if(error.pmErrorType == PMErrorType.INVALID_PHONE_NUMBER){
            showConfirmationMessage("", error.getUserMessage(), getString(R.string.change_number), getString(R.string.close), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which){
                        case DialogInterface.BUTTON_POSITIVE:
                            dialog.dismiss();
                            getParentActivity().onBackPressed();
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                    }
                }
            });
        } else if (error.pmErrorType == PMErrorType.INVALID_PHONE_VERIFICATION_CODE) {
            showConfirmationMessage("", error.getUserMessage(), getString(R.string.retry), getString(R.string.close), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which){
                        case DialogInterface.BUTTON_POSITIVE:
                            dialog.dismiss();
                            // Only the field is cleared; verificationCode keeps the old code until
                            // the next pause, save or submit.
                            verificationCodeEditText.setText("");
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                    }
                }
            });
        } else {
            goToAccountInfo(error);
        }
    }

    /**
     * Shared completion for the CHANGE_REQUEST and UPDATE calls. When the fragment is no longer
     * visible, nothing runs, including hiding the dialog.
     */
    private void handleResponse(PMApiResponse<Void> response) {
        if (isFragmentVisible()) {
            hideProgressDialog();
            if (!response.hasError()) {
                goToAccountInfo(null);
            } else {
                handleError(response.apiError);
            }
        }
    }

    /**
     * Passes back result -1 with an empty Intent in both branches. With an error, an alert is
     * shown first and passBackResults runs when it is dismissed; without one, passBackResultsV2
     * runs at once.
     */
    private void goToAccountInfo(PMApiError error) {
        if (error != null) {
            showAlertMessage(new ActionErrorContext(error, ActionErrorContext.ActionContext.UPDATE_USER_PROFILE, PMApplication.getContext().getString(R.string.error_update_profile)), (DialogInterface.OnDismissListener) dialog -> passBackResults(-1, new Intent()));
        }
        else {
            passBackResultsV2(-1, new Intent());
        }
    }

    /**
     * Reads the code from the edit text at click time, so the value submitted is the one on
     * screen, then branches on requestMode. CHANGE_REQUEST and UPDATE call PMApiV2 with the user
     * id, the number and the code, while LOGIN submits the code together with the request token.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses the shared EventTrackingManager instance instead of the injected field, and
            // also passes the screen info.
            EventTrackingManager.getInstance().track(
                    "click",
                    Event.getActionObject("button", "submit_phone_confirm"),
                    getEventScreenInfo(),
                    getEventScreenProperties()
            );
            // Read in every mode, though only the PMApiV2 branches use it.
            String me_closet_id = PMApplicationSession.GetPMSession().getUserId();
            verificationCode = verificationCodeEditText.getText().toString();
            if (requestMode == Mode.CHANGE_REQUEST) {
                showProgressDialogWithMessage(getString(R.string.updating));
                PMApiV2.phoneNumberChangeRequest(me_closet_id, newPhoneNumberTxt, verificationCode, response -> handleResponse(response));
            }
            else if (requestMode == Mode.LOGIN) {
                showProgressDialogWithMessage(getString(R.string.loading));
                PhoneVerificationFragmentUtilsKt.submitOtp(
                        PhoneVerificationFragment.this,
                        userRepository,
                        requestToken.getData().getRequestToken(),
                        verificationCode,
                        (token) -> {
                            // The entry token is passed back with -1 even when the fragment is no
                            // longer visible; only hiding the dialog depends on visibility.
                            if (isFragmentVisible()) hideProgressDialog();
                            passBackResultsV2(
                                    -1,
                                    new Intent().putExtra("ENTRY_TOKEN", token.getData())
                            );

                            return Unit.INSTANCE;

                        },
                        (err) -> {
                            if (isFragmentVisible()) {
                                hideProgressDialog();
                                ErrorDetails details = err.getErrorData().getDravadorException().getExceptionDetails();
                                if (details.getErrorType() == ErrorType.RATE_LIMIT_EXCEEDED) {
                                    showAlertMessage(
                                            null,
                                            details.getErrorBody().getUserMessage(),
                                            false,
                                            dialog -> getParentActivity().finishFragment(PhoneVerificationFragment.this)
                                    );
                                } else {
                                    FragmentUtilsKt.handleDefaults(PhoneVerificationFragment.this, err);
                                }

                                // Unlike the resend error path, this logs the otp_verify_error
                                // view for every error, whether or not it is a rate limit.
                                eventTrackingManager.track(
                                        "view",
                                        Event.getScreenObject("alert", "otp_verify_error", null),
                                        getEventScreenProperties()
                                );
                            }

                            return Unit.INSTANCE;
                        }
                );
            }
            else {
                showProgressDialogWithMessage(getString(R.string.updating));
                PMApiV2.updatePhoneNumber(me_closet_id, newPhoneNumberTxt, verificationCode, response -> handleResponse(response));
            }
        }
    };

    @Override
    public TAB_BAR_VISIBILITY getTabBarVisibilityMode() {
        // The tab bar is hidden on this screen in every mode.
        return TAB_BAR_VISIBILITY.HIDE;
    }

    @NonNull
    @Override
    public String getTrackingScreenName() {
        // The screen name is the same in all three modes; LOGIN is told apart by the flow_type
        // property.
        return "confirm_phone";
    }
}
