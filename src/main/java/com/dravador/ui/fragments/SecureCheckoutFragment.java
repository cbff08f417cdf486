/*
 * Runs a checkout screen that shows the order's shipping address, the selected payment method and
 * a submit button, and picks one of two layouts from isCheckoutV2. onCreate gets a
 * CheckoutFlowHandler and a PaymentFlowHandler controller owned by the parent activity, then
 * builds the view models. The handler comes from fragment data on first creation, or from JSON
 * saved by onSaveInstanceState after recreation. Notifications, activity results, address posts
 * and payment selection change state held by the two handlers and then call updateView to redraw
 * from it. Child screens are started with request codes that onActivityResult maps back to handler
 * calls, and the flow ends through flowHandler.done.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.controllers.PaymentFlowHandler;
import com.dravador.core.EventObserver;
import com.dravador.core.viewmodel.UiEvent;
import com.dravador.core.viewmodel.UiEventKt;
import com.dravador.data_model.models.PMErrorType;
import com.dravador.data_model.models.PMOrder;
import com.dravador.data_model.models.PaymentMeta;
import com.dravador.data_model.models.PaymentMethod;
import com.dravador.data_model.models.PaymentMethodMeta;
import com.dravador.data_model.models.inner_models.Address;
import com.dravador.font.Fonts;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMAuth;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.local.data.store.i18n.I18nStore;
import com.dravador.models.i18n.Country;
import com.dravador.models.i18n.I18nKt;
import com.dravador.models.payment.OrderCheckoutFlowType;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.payment.success.PaymentSuccessFragment;
import com.dravador.ui.AffirmProviderViewModel;
import com.dravador.ui.AffirmResult;
import com.dravador.ui.customviews.ImageAndTextView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.utils.AffirmUtils;
import com.dravador.utils.CheckoutFlowHandler;
import com.dravador.utils.CreditCardUtils;
import com.dravador.utils.GooglePayHelper;
import com.dravador.utils.PaymentMethodMetaUtilsKt;
import com.dravador.utils.PhoneNumberUtilsKt;
import com.dravador.utils.StringUtils;
import com.dravador.utils.ViewUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.view.FragmentUtilsKt;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowKt;

import timber.log.Timber;

/**
 * Registers itself with PMNotificationManager for several checkout actions in onCreate and drops
 * all of them in onDestroy, so handleNotification can be called between those two points.
 */
public class SecureCheckoutFragment extends PMFragment {

    /**
     * Shown by updatePaymentDetails only while paymentFlowHandler reports a payment error,
     * together with a red border and a disabled submit button.
     */
    private PMTextView paymentErrorMessage;
    /**
     * Tapping it selects the "af" supported method on paymentFlowHandler and redraws, so the "af"
     * branch of updatePaymentDetails runs next.
     */
    private PMTextView switchToAffirm;
    private PMTextView affirmPromotionButton;
    /**
     * Visible only when paymentFlowHandler supports "af"; updateAffirmLayout sets its state on
     * every payment-details redraw.
     */
    private View affirmSelectionContainer;
    private PMTextView affirmOnSelectedMessage;
    /**
     * Shown in the no-payment layout when "af" is supported; its tag under R.id.DATA holds that
     * method's meta, and a tap starts request 183.
     */
    private View affirmNewPaymentContainer;
    private ImageAndTextView newAffirmPayment;

    /**
     * Taken from the application component in onCreate; updateView reads it to set the submit
     * button typeface, so it must be set before any redraw.
     */
    protected Fonts fonts;

    LinearLayout detailsContainer;
    LinearLayout pricingContainer;
    RelativeLayout paymentInfoContainer;
    LinearLayout shippingInfoContainer;
    PMButton submitOrderButton;
    LinearLayout paymentMethodsLayout;
    LinearLayout paypalLayout;
    LinearLayout creditCardLayout;
    LinearLayout googlePayLayout;
    LinearLayout firstTimeInfoLayout;
    LinearLayout bottomBarLayout;
    LinearLayout lineItemsLayout;
    LinearLayout venmoPayLayout;
    ImageView paymentImage;
    PMTextView paymentInfoLabel;
    /**
     * Copied from flowHandler in onCreate; chooses the toolbar title, which containers are
     * visible, and the layout branch of updateView.
     */
    protected Boolean isCheckoutV2 = false;
    AffirmProviderViewModel affirmProviderViewModel;
    protected SecureCheckoutViewModel secureCheckoutViewModel;

    private I18nStore i18nStore;

    /**
     * Holds the order, listings meta and flow type that every redraw reads; its JSON form is what
     * survives recreation.
     */
    protected CheckoutFlowHandler flowHandler;
    /**
     * Looked up on the parent activity by PaymentFlowHandler.TAG, so the selected payment method,
     * error flag and nonce state live in that controller rather than in this fragment.
     */
    PaymentFlowHandler paymentFlowHandler;

    PMTextView offerWarningTextView;

    View parentLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done before any view exists because updateView needs it for the submit button typeface.
        fonts = PMApplication.getApplicationObject(requireContext()).getApplicationComponent().getFonts();
        // Each action registered here reaches handleNotification; these calls must match the
        // branches there to have any effect.
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.PAYPAL_PAYMENT_ADDED", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.ANDROID_PAYMENT_ADDED", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.VENMO_PAYMENT_ADDED", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.RESET_CHECKOUT_DATA_ON_PAYMENTS", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.PAYMENT_CLIENT_TOKEN_FETCH_COMPLETE_I", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.SHIPPING_ADDRESS_UPDATED", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.UPDATING_SHIPPING_ADDRESS", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.GOOGLE_PAY_FETCH_COMPLETE", this);
        i18nStore = getFragmentComponent().getI18nStore();
        // A null bundle means first creation, so the handler comes from fragment data; otherwise
        // it is rebuilt from JSON.
        if (savedInstanceState == null) {
            flowHandler = (CheckoutFlowHandler) getFragmentDataOfType(CheckoutFlowHandler.class);

            // Reuses the activity's existing controller when present and launches one under the
            // same tag only if none exists, so screens in that activity share one instance.
            paymentFlowHandler = (PaymentFlowHandler) getParentActivity().getController(PaymentFlowHandler.TAG, PaymentFlowHandler.class);

            if (paymentFlowHandler == null) {
                paymentFlowHandler = (PaymentFlowHandler) getParentActivity().launchController(PaymentFlowHandler.class, PaymentFlowHandler.TAG);
            }
            isCheckoutV2 = flowHandler.isCheckoutV2();
            // In the older layout, paymentFlowHandler is loaded with the order id, entity type,
            // order and listings meta, which its later availability and selection checks read.
            if (!isCheckoutV2) {
                paymentFlowHandler.fillHandlerWithCheckoutData(flowHandler.getDravadorOrder().getOrderId(),
                        flowHandler.getFlowEntityType(),
                        flowHandler.getDravadorOrder(), flowHandler.getListingsMeta());
            }
        } else {
            // Reads the key written in onSaveInstanceState; an empty or absent value leaves
            // flowHandler unset, and it is dereferenced on the next line.
            String saved = savedInstanceState.getString("FLOW_HANDLER_OBJECT");
            if (!TextUtils.isEmpty(saved)) {
                flowHandler = (CheckoutFlowHandler) StringUtils.getObject(saved);
            }
            isCheckoutV2 = flowHandler.isCheckoutV2();
            // On recreation the controller is only looked up, not launched, and not refilled with
            // checkout data.
            paymentFlowHandler = (PaymentFlowHandler) getParentActivity().getController(PaymentFlowHandler.TAG, PaymentFlowHandler.class);
        }
        // Scoped to the parent activity, so Affirm results that the activity posts to this model
        // reach the observer registered in onViewCreated.
        affirmProviderViewModel = new ViewModelProvider(getParentActivity()).get(AffirmProviderViewModel.class);
        // The factory receives the component, the order, "rp" and the flow action; the resulting
        // model is scoped to this fragment, not the activity.
        SecureCheckoutViewModel.Factory factory = new SecureCheckoutViewModel.Factory(
                getFragmentComponent(),
                flowHandler.getDravadorOrder(),
                "rp",
                flowHandler.getAction()
        );
        secureCheckoutViewModel = new ViewModelProvider(this, factory).get(SecureCheckoutViewModel.class);

        // Paired with unregisterEvents in onDestroy so the handler listens only for this
        // fragment's lifetime.
        flowHandler.registerEvents();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound in setupView before onViewCreated, so every field used there and in
        // updateView is set by then.
        View view = inflater.inflate(R.layout.secure_checkout_fragment, container, false);
        setupView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each AffirmResult subtype goes to its own handler; the lambda returns Unit because the
        // observer takes a Kotlin function, and any other subtype is ignored.
        affirmProviderViewModel.getAffirmResultsLiveData().observe(getViewLifecycleOwner(), new EventObserver<>(affirmResult -> {
            if (affirmResult instanceof AffirmResult.AffirmCheckoutError) {
                onAffirmCheckoutError(((AffirmResult.AffirmCheckoutError) affirmResult).getMessage());
            } else if (affirmResult instanceof AffirmResult.AffirmCheckoutCancelled) {
                onAffirmCheckoutCancelled();
            } else if (affirmResult instanceof AffirmResult.AffirmCheckoutSuccess) {
                onAffirmCheckoutSuccess(((AffirmResult.AffirmCheckoutSuccess) affirmResult).getToken());
            }
            return Unit.INSTANCE;
        }));
        // UI events are collected with the view lifecycle owner, so collection stops with the
        // view; navigation starts PaymentSuccessFragment with request 222, which onActivityResult
        // turns into flowHandler.done.
        UiEventKt.observeUiEventIn(FlowKt.onEach(secureCheckoutViewModel.getUiEvents(), ((Function2<UiEvent, Continuation<? super Unit>, Object>) (uiEvent, continuation) -> {
            if (uiEvent instanceof SecureCheckoutViewModel.NavigateToSuccessScreenUiEvent) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", ((SecureCheckoutViewModel.NavigateToSuccessScreenUiEvent) uiEvent).getOrderId());
                getParentActivity().launchFragmentForResult(bundle, PaymentSuccessFragment.class, null, this, 222);
            } else {
                // Every event other than navigation to the success screen goes to the shared
                // default handling.
                FragmentUtilsKt.handleDefaults(this, uiEvent);
            }
            return Unit.INSTANCE;
        })), getViewLifecycleOwner());

        // The V2 layout hides the payment card and its label, because updateView's V2 branch never
        // fills them.
        if (isCheckoutV2) {
            paymentInfoContainer.setVisibility(View.GONE);
            paymentInfoLabel.setVisibility(View.GONE);
        } else {
            paymentInfoContainer.setVisibility(View.VISIBLE);
            paymentInfoLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True only when the order has a non-null shipping address whose isDataAvailable holds;
     * callers pass its negation to initiateGooglePay.
     */
    public boolean isAddressAvailable() {
        Address address = flowHandler.getDravadorOrder().shipping_address;
        return address != null && address.isDataAvailable();
    }

    @Override
    public void onPMResume() {
        super.onPMResume();
        // Runs on every resume so the flow handler calls back into the current instance, including
        // after recreation.
        flowHandler.setCallingFragment(this);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every registration made in onCreate, so broadcasts stop reaching a destroyed
        // fragment.
        PMNotificationManager.getNotificationManager().unregisterAllEvents(this);
        flowHandler.unregisterEvents();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        if(isCheckoutV2){
            setTitle(R.string.order_summary);
        } else {
            setTitle(R.string.secure_checkout);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written alongside the handler JSON as a plain marker in the bundle.
        outState.putString("savedInstance", "true");

        if (flowHandler != null) {
            // Stored only when non-empty; onCreate reads the same FLOW_HANDLER_OBJECT key to
            // rebuild flowHandler.
            String json = flowHandler.getJSONString();
            if (!TextUtils.isEmpty(json)) {
                outState.putString("FLOW_HANDLER_OBJECT", json);
            }
        }
    }

    public void checkForGooglePay() {
        // The && order matters: the selected method is read only after availability is confirmed.
        boolean googlePayAvailiable = paymentFlowHandler.isPaymentAvailableForCheckout() && paymentFlowHandler.getSelectedPaymentMethod().isGooglePayment();
        // Starts the Google Pay fetch at most once per attempt flag; the result comes back as the
        // GOOGLE_PAY_FETCH_COMPLETE broadcast handled in handleNotification.
        if (googlePayAvailiable && !paymentFlowHandler.hasGooglePayNonceFetchBeenAttempted()) {
            paymentFlowHandler.initiateGooglePay(this, "com.dravador.intents.GOOGLE_PAY_FETCH_COMPLETE", !isAddressAvailable());
        }
    }

    /**
     * Binds views and wires the add-method click handlers; these listeners are set once, while
     * updatePaymentDetails re-sets others on each redraw.
     */
    protected void setupView(View view) {
        parentLayout = view.findViewById(R.id.checkout_fragment_parent_layout);
        paymentMethodsLayout = (LinearLayout) view.findViewById(R.id.payment_methods_layout);
        detailsContainer = (LinearLayout) view.findViewById(R.id.payment_details_container);
        pricingContainer = (LinearLayout) view.findViewById(R.id.payment_pricing_container);
        paymentInfoContainer = (RelativeLayout) view.findViewById(R.id.payment_info_container);
        shippingInfoContainer = (LinearLayout) view.findViewById(R.id.shipping_info_container);
        firstTimeInfoLayout = (LinearLayout) view.findViewById(R.id.first_time_info_layout);
        paymentImage = (ImageView) view.findViewById(R.id.payment_image);
        paymentInfoLabel = (PMTextView) view.findViewById(R.id.payment_info_label);
        paypalLayout = (LinearLayout) view.findViewById(R.id.paypal_layout);
        googlePayLayout = (LinearLayout) view.findViewById(R.id.google_pay_layout);
        venmoPayLayout = (LinearLayout) view.findViewById(R.id.venmo_pay_layout);
        creditCardLayout = (LinearLayout) view.findViewById(R.id.credit_card_layout);
        lineItemsLayout = (LinearLayout) view.findViewById(R.id.line_items_layout);
        submitOrderButton = (PMButton) view.findViewById(R.id.submitOrderButton);
        bottomBarLayout = (LinearLayout) view.findViewById(R.id.bottomBarLayout);
        affirmPromotionButton = (PMTextView) view.findViewById(R.id.promo);
        switchToAffirm = view.findViewById(R.id.switch_to_affirm_text);
        affirmSelectionContainer = view.findViewById(R.id.affirm_selection_container);
        affirmOnSelectedMessage = view.findViewById(R.id.affirm_on_selected_message);
        paymentErrorMessage = view.findViewById(R.id.payment_error_message);
        affirmNewPaymentContainer = view.findViewById(R.id.affirm_new_payment_container);
        newAffirmPayment = view.findViewById(R.id.new_affirm_payment);

        // Request 183 comes back to onActivityResult, which selects the "af" method when the
        // listing supports it.
        affirmNewPaymentContainer.setOnClickListener((event) -> {
            flowHandler.addNewShippingAddress(this, 183);
        });

        creditCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTrackingManager.getInstance().track("click",
                        Event.getActionObject("button", "add_credit_card"),
                        getEventScreenInfo(), getEventScreenProperties());
                // Request 106 comes back to onActivityResult, which adds a credit card using the
                // order's shipping address.
                flowHandler.addNewShippingAddress(SecureCheckoutFragment.this, 106);
            }
        });

        googlePayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTrackingManager.getInstance().track("click",
                        Event.getActionObject("button", "add_android_pay"),
                        getEventScreenInfo(), getEventScreenProperties());
                // The third argument is true when the order has no usable shipping address.
                paymentFlowHandler.initiateGooglePay(SecureCheckoutFragment.this, "com.dravador.intents.GOOGLE_PAY_FETCH_COMPLETE",
                        !isAddressAvailable());
            }
        });

        venmoPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTrackingManager.getInstance().track("click",
                        Event.getActionObject("button", "add_venmo"),
                        getEventScreenInfo(), getEventScreenProperties());
                paymentFlowHandler.addNewVenmoAccount(SecureCheckoutFragment.this);
            }
        });

        paypalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PMOrder order = flowHandler.getDravadorOrder();
                Address shippingAddress = order.getShippingAddress();
                EventTrackingManager.getInstance().track("click",
                        Event.getActionObject("button", "add_paypal"),
                        getEventScreenInfo(), getEventScreenProperties());
                // The flag passed is true exactly when there is no usable address, the same test
                // as isAddressAvailable.
                if (shippingAddress != null && shippingAddress.isDataAvailable()) {
                    paymentFlowHandler.addNewPaypalAccount(SecureCheckoutFragment.this, false);
                } else {
                    paymentFlowHandler.addNewPaypalAccount(SecureCheckoutFragment.this, true);
                }

            }
        });
        offerWarningTextView = (PMTextView) view.findViewById(R.id.offer_warning_textview);
    }

    /**
     * Main redraw entry, called after most state changes. It edits the existing layout params in
     * place; the casts require the button's parent to be a LinearLayout and the bottom bar's
     * parent a FrameLayout.
     */
    protected void updateView() {
        Context context = requireContext();
        LinearLayout.LayoutParams submitButtonParams = (LinearLayout.LayoutParams) submitOrderButton.getLayoutParams();
        FrameLayout.LayoutParams bottomLayoutParams = (FrameLayout.LayoutParams) bottomBarLayout.getLayoutParams();

        // V2 hides the payment-method list and turns the bar into a wrap-content area with a
        // full-width button and 20dp bottom margin.
        if (isCheckoutV2) {
            paymentMethodsLayout.setVisibility(View.GONE);

            bottomLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            bottomBarLayout.setVisibility(View.VISIBLE);
            bottomBarLayout.setBackground(null);

            submitButtonParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            submitButtonParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            submitButtonParams.bottomMargin = (int) ViewUtils.dipToPixels(context, 20f);

            int padding = (int) ViewUtils.dipToPixels(context, 12f);
            submitOrderButton.setPadding(padding, padding, padding, padding);

            // Only the skip-payment flow submits from here; other V2 flows use the button to
            // continue to payment.
            if (flowHandler.getCheckoutFlowType() == OrderCheckoutFlowType.SHIPPING_SUMMARY_SKIP_PAYMENT) {
                submitOrderButton.setText(R.string.submit_order);
            } else {
                submitOrderButton.setText(R.string.continue_to_payment);
            }
            submitOrderButton.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_btn_curved_blue_filled));
            submitOrderButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            submitOrderButton.setTypeface(fonts.getQuasimoda().getSemiBold());

            Address shippingAddress = flowHandler.getDravadorOrder().getShippingAddress();

            // The V2 branch requires an address: without one it throws IllegalStateException
            // instead of showing a placeholder.
            if (shippingAddress != null && shippingAddress.isDataAvailable()) {
                updateAddress(shippingAddress);
            } else {
                throw (new IllegalStateException("This page should have address in Shipping_Order_Payment flow"));
            }

        } else {
            // The older layout uses a fixed 56dp bar with its own background and a wrap-width
            // button, then fills the payment and address rows.
            bottomLayoutParams.height = (int) ViewUtils.dipToPixels(context, 56f);
            bottomBarLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_bottombar));

            submitButtonParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            submitButtonParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            submitButtonParams.bottomMargin = 0;

            int padding = (int) ViewUtils.dipToPixels(context, 25f);
            submitOrderButton.setPadding(padding, 0, padding, 0);
            submitOrderButton.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_checkout_button));
            submitOrderButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            submitOrderButton.setTypeface(fonts.getQuasimoda().getRegular());
            updatePaymentDetails();
        }
    }

    /**
     * Draws one of two states. If paymentFlowHandler has a usable payment it shows the selected
     * method, address and submit bar; otherwise it lists an add option for each method the listing
     * supports.
     */
    private void updatePaymentDetails() {
        boolean isPaymentSupported = paymentFlowHandler.isPaymentAvailableForCheckout();
        if (isPaymentSupported) {
            detailsContainer.setVisibility(View.VISIBLE);
            paymentMethodsLayout.setVisibility(View.GONE);
            bottomBarLayout.setVisibility(View.VISIBLE);
            submitOrderButton.setText(R.string.submit_order);

            PaymentMethod paymentMethod = paymentFlowHandler.getSelectedPaymentMethod();
            PaymentMeta paymentMeta = paymentMethod.getPaymentMeta();
            PMTextView label = (PMTextView) paymentInfoContainer.findViewById(R.id.payment_label);
            PMTextView emailLabel = (PMTextView) paymentInfoContainer.findViewById(R.id.payment_email);
            // A code with no matching case leaves the label, email and image as they were from the
            // last redraw.
            switch (paymentMethod.getPaymentMethod()) {
                case "pp":
                    label.setText(getString(R.string.paypal));
                    emailLabel.setText(paymentMeta.getPayerEmail());
                    paymentImage.setImageResource(R.drawable.icon_payment_paypal);
                    // False shows the promotion text and the switch link; only the "af" case
                    // passes true.
                    updateAffirmLayout(false);
                    break;

                case "cc":
                    emailLabel.setVisibility(View.GONE);
                    // A card with no meta is logged as PaymentException and marked erred; since
                    // the error check below runs in the same pass, the screen shows the error
                    // state at once.
                    if (paymentMeta != null) {
                        label.setText(getString(R.string.four_dots) + " " + paymentMeta.getLast4());
                        String cardType = paymentMeta.getCcType();
                        paymentImage.setImageDrawable(CreditCardUtils.getImageDrawableForCardType(requireContext(), cardType));
                        updateAffirmLayout(false);
                    } else {
                        String message = String.format("PaymentMeta info is missing for the order :%s", getPurchaseId());
                        Timber.e(new PaymentException(message));
                        paymentFlowHandler.paymentErred();
                    }
                    break;

                case "gp":
                    // With meta and a card type, the label reads type, " ending in ", the
                    // four_dots string and last4; for type "X" and last4 "1234" that is "X ending
                    // in " + four_dots + " 1234".
                    if (paymentMethod.getPaymentMeta() != null && paymentMethod.getPaymentMeta().getCcType() != null) {
                        label.setText(paymentFlowHandler.getSelectedPaymentMethod().getPaymentMeta().getCcType() + " ending in " +
                                getString(R.string.four_dots) + " " + paymentMeta.getLast4());
                        if (!TextUtils.isEmpty(paymentMeta.getPayerEmail())) {
                            emailLabel.setVisibility(View.VISIBLE);
                            emailLabel.setText(paymentMeta.getPayerEmail());
                        } else {
                            emailLabel.setVisibility(View.GONE);
                        }
                        paymentImage.setImageResource(R.drawable.google_pay);
                    } else {
                        label.setText(getString(R.string.google_pay));
                        emailLabel.setVisibility(View.GONE);
                        paymentImage.setImageResource(R.drawable.google_pay);
                    }
                    updateAffirmLayout(false);

                    break;

                case "vm":
                    label.setText(getString(R.string.venmo));
                    emailLabel.setText(paymentMeta.getVenmoUsername());
                    paymentImage.setImageResource(R.drawable.icon_payment_venmo);
                    updateAffirmLayout(false);
                    break;

                case "af":
                    // The "af" case also changes the submit text; the error branch below sets
                    // submit_order back if the payment has an error.
                    label.setText(getString(R.string.affirm_monthly_payments));
                    emailLabel.setVisibility(View.GONE);
                    paymentImage.setImageResource(R.drawable.icon_payment_affirm);
                    updateAffirmLayout(true);
                    submitOrderButton.setText(R.string.complete_with_affirm);
                    break;

            }
            // Re-set on each redraw, replacing the previous listener; it opens payment selection
            // using the order's shipping address.
            paymentInfoContainer.findViewById(R.id.change_button).setOnClickListener((view) -> {
                EventTrackingManager.getInstance().track("click",
                        Event.getActionObject("button", "change_payment"),
                        getEventScreenInfo(), getEventScreenProperties());
                launchSelectPaymentsFlow();
            });

            // Selects the "af" supported method converted to a PaymentMethod, then redraws so the
            // "af" case renders and the submit text changes.
            switchToAffirm.setOnClickListener((view) -> {
                EventProperties properties = new EventProperties();
                properties.put("listing_id", flowHandler.getListingDetails() != null ? flowHandler.getListingDetails().getIdAsString() : null);
                EventTrackingManager.getInstance().track("click",
                        Event.getActionObject("button", "switch_to_affirm"),
                        getEventScreenInfo(), Event.merge(getEventScreenProperties(), properties));
                PaymentMethod affirmPaymentMethod = PaymentMethodMetaUtilsKt.toPaymentMethod(
                        paymentFlowHandler.getSupportedPaymentMethodOfType("af"));
                paymentFlowHandler.onPaymentMethodSelected(affirmPaymentMethod);
                updateView();
            });

            // Without a usable address the row becomes a tappable placeholder; updateAddress later
            // clears this container listener.
            Address shippingAddress = flowHandler.getDravadorOrder().getShippingAddress();
            if (shippingAddress != null && shippingAddress.isDataAvailable()) {
                updateAddress(shippingAddress);
            } else {
                PMTextView addressName = (PMTextView) shippingInfoContainer.findViewById(R.id.address_name);
                addressName.setText(getString(R.string.add_a_shipping_address));
                shippingInfoContainer.findViewById(R.id.address_firstline).setVisibility(View.GONE);
                shippingInfoContainer.findViewById(R.id.address_secondline).setVisibility(View.GONE);
                shippingInfoContainer.findViewById(R.id.address_change_button).setVisibility(View.GONE);
                shippingInfoContainer.findViewById(R.id.country).setVisibility(View.GONE);
                shippingInfoContainer.findViewById(R.id.phone_number).setVisibility(View.GONE);
                addressName.setGravity(Gravity.CENTER_VERTICAL);
                shippingInfoContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request 107 returns an ADDRESS_ID that onActivityResult passes to
                        // setShippingAddressChanged.
                        flowHandler.selectShippingAddress(SecureCheckoutFragment.this, 107);
                    }
                });

                // Keeps the normal border on the placeholder; only an address that fails isValid
                // gets the red border.
                updateShippingContainerLayout(true);
            }

            // Runs after the method switch, so the error state overrides what the switch set:
            // label becomes choose_payment, the image hides, the Affirm message hides and submit
            // is disabled.
            if (!paymentFlowHandler.paymentHasError()) {
                paymentErrorMessage.setVisibility(View.GONE);
                // The top padding is read before setBackgroundResource, which can replace padding
                // with the drawable's, and is then reapplied on all four sides.
                int padding = (int) paymentInfoContainer.getPaddingTop();
                paymentInfoContainer.setBackgroundResource(R.drawable.bg_table_row_single);
                paymentInfoContainer.setPadding(padding, padding, padding, padding);
                paymentInfoLabel.setTextColor(getResources().getColor(R.color.textColorLightGray));
                paymentImage.setVisibility(View.VISIBLE);
                submitOrderButton.setEnabled(true);
            } else {
                submitOrderButton.setText(R.string.submit_order);
                paymentErrorMessage.setVisibility(View.VISIBLE);
                paymentInfoContainer.setBackgroundResource(R.drawable.bg_white_red_border);
                paymentInfoLabel.setTextColor(getResources().getColor(R.color.textColorRed));
                paymentImage.setVisibility(View.GONE);
                label.setText(R.string.choose_payment);
                affirmOnSelectedMessage.setVisibility(View.GONE);
                submitOrderButton.setEnabled(false);
            }

        } else {
            // With no usable payment, the details and submit bar are hidden and add-method options
            // are shown instead.
            detailsContainer.setVisibility(View.GONE);
            paymentMethodsLayout.setVisibility(View.VISIBLE);
            bottomBarLayout.setVisibility(View.GONE);

            // Only options for codes the listing supports are made visible here; others keep their
            // layout visibility, and "gp" also requires GooglePayHelper.isGooglePayEnabled.
            for (PaymentMethodMeta paymentMethodMeta : flowHandler.getListingsMeta().supported_payment_methods) {
                switch (paymentMethodMeta.payment_method) {
                    case "cc":
                        creditCardLayout.setVisibility(View.VISIBLE);
                        break;

                    case "pp":
                        paypalLayout.setVisibility(View.VISIBLE);
                        break;

                    case "gp":
                        if (GooglePayHelper.isGooglePayEnabled()) {
                            googlePayLayout.setVisibility(View.VISIBLE);
                        }
                        break;

                    case "vm":
                        venmoPayLayout.setVisibility(View.VISIBLE);
                        break;
                    case "af":
                        affirmNewPaymentContainer.setTag(R.id.DATA, paymentMethodMeta);
                        // The promotion is priced on the order's net balance; the same amount is
                        // passed to the learn-more screen.
                        BigDecimal amount = flowHandler.getDravadorOrder().getNetBalanceAmount().getValue();
                        AffirmUtils.fetchPromotionForCart(amount, requireContext(), (text) -> {
                            // The callback may arrive after the fragment stops being visible, so
                            // the text and icon are set only when it still is.
                            if (isFragmentVisible()) {
                                newAffirmPayment.setText(text, 2);
                                AffirmUtils.setAffirmInfoIcon(requireContext(), newAffirmPayment.getTextView(), () -> {
                                    AffirmUtils.launchCartLearMore(amount, requireActivity());
                                    return Unit.INSTANCE;

                                });
                            }
                            return Unit.INSTANCE;
                        }, getString(R.string.affirm_prefix));
                        affirmNewPaymentContainer.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * Used in log text; a null order gives the fixed "orderIdMissing" so formatting never fails on
     * it.
     */
    protected String getPurchaseId() {
        PMOrder order = flowHandler.getDravadorOrder();
        return order != null ? order.getOrderId() : "orderIdMissing";
    }

    /**
     * Fills every address line, shows the change or edit button and marks the border by isValid;
     * it also removes the placeholder tap listener.
     */
    private void updateAddress(Address address) {
        shippingInfoContainer.setOnClickListener(null);
        PMTextView addressName = (PMTextView) shippingInfoContainer.findViewById(R.id.address_name);
        addressName.setText(address.getName());
        addressName.setVisibility(View.VISIBLE);
        PMTextView street = (PMTextView) shippingInfoContainer.findViewById(R.id.address_firstline);
        // A null street becomes empty; a non-empty street2 is appended after a comma, so street "
        // A " and street2 "B" give "A, B", and with no street2 just "A".
        String streetText = address.getStreet() != null ? address.getStreet().trim() : "";
        streetText = !TextUtils.isEmpty(address.getStreet2()) ? streetText + ", " + address.getStreet2().trim() : streetText;
        street.setText(streetText);
        street.setVisibility(View.VISIBLE);
        PMTextView cityStateZip = (PMTextView) shippingInfoContainer.findViewById(R.id.address_secondline);
        String city = address.getCity();
        String state = address.getState();
        String zip = address.getZip();
        // State is inserted only when non-null: city "C", state null, zip "Z" gives "C, Z"; with
        // state "S" it gives "C, S, Z".
        String cityZip = city + ", ";
        cityZip = state != null ? cityZip + state + ", " : cityZip;
        cityZip = cityZip + zip;
        cityStateZip.setText(cityZip);
        cityStateZip.setVisibility(View.VISIBLE);
        PMTextView country = (PMTextView) shippingInfoContainer.findViewById(R.id.country);
        // The country looked up from the i18n store gives the display name and is passed to the
        // phone formatter.
        Country countryInfo = I18nKt.getCountry(i18nStore.getI18n(), address.getCountry());
        country.setText(countryInfo.getDisplayName());
        country.setVisibility(View.VISIBLE);
        PMTextView phone = (PMTextView) shippingInfoContainer.findViewById(R.id.phone_number);
        String phoneNumber = address.getPhone();
        // An empty phone hides the line instead of showing a blank row.
        if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber)) {
            phone.setText(PhoneNumberUtilsKt.formatPhoneNumber(phoneNumber, countryInfo));
            phone.setVisibility(View.VISIBLE);
        } else {
            phone.setVisibility(View.GONE);
        }
        PMButton changeButton = (PMButton) shippingInfoContainer.findViewById(R.id.address_change_button);
        changeButton.setVisibility(View.VISIBLE);
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Address shippingAddress = flowHandler.getDravadorOrder().getShippingAddress();
                // an existing but invalid address needs to be edited
                if (shippingAddress != null && shippingAddress.isDataAvailable() && !shippingAddress.isValid()) {
                    flowHandler.addNewShippingAddressForOtherPayments(SecureCheckoutFragment.this);
                    EventTrackingManager.getInstance().track("click",
                            Event.getActionObject("button", "edit_shipping_address"),
                            getEventScreenInfo(), getEventScreenProperties());
                } else {
                    flowHandler.selectShippingAddress(SecureCheckoutFragment.this, 107);
                    EventTrackingManager.getInstance().track("click",
                            Event.getActionObject("button", "change_shipping_address"),
                            getEventScreenInfo(), getEventScreenProperties());
                }
            }
        });

        // A valid address keeps the normal border and a change label; an invalid one gets the red
        // border and an edit label, matching the click branch above.
        if (address.isValid()) {
            updateShippingContainerLayout(true);
            PMButton button = (PMButton) shippingInfoContainer.findViewById(R.id.address_change_button);
            button.setText(R.string.change);
        } else {
            updateShippingContainerLayout(false);
            PMButton button = (PMButton) shippingInfoContainer.findViewById(R.id.address_change_button);
            button.setText(R.string.edit);
        }
    }

    /**
     * Switches the address box between the normal and red-bordered backgrounds; padding is saved
     * and reapplied only in the valid case.
     */
    private void updateShippingContainerLayout(boolean valid) {
        View addressContainer = shippingInfoContainer.findViewById(R.id.shipping_address_layout);
        if (valid) {
            int padding = addressContainer.getPaddingTop();
            addressContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_table_row_single));
            addressContainer.setPadding(padding, padding, padding, padding);
        } else {
            addressContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_white_red_border));
        }
    }

    private void updateAffirmLayout(boolean isPaymentMethod) {
        // The whole Affirm area is hidden unless paymentFlowHandler supports "af".
        if (paymentFlowHandler.isPaymentSupported("af")) {
            affirmSelectionContainer.setVisibility(View.VISIBLE);
            if (isPaymentMethod) {
                affirmOnSelectedMessage.setVisibility(View.VISIBLE);
                affirmPromotionButton.setVisibility(View.GONE);
                switchToAffirm.setVisibility(View.GONE);
            } else {
                BigDecimal amount = flowHandler.getDravadorOrder().getNetBalanceAmount().getValue();
                // The promotion text is fetched asynchronously and applied only if the fragment is
                // still visible; the switch link is shown right away.
                AffirmUtils.fetchPromotionForPayments(amount, requireContext(), (text) -> {
                    if (isFragmentVisible()) {
                        affirmPromotionButton.setText(text);
                        AffirmUtils.setAffirmInfoIcon(requireContext(), affirmPromotionButton, () -> {
                            AffirmUtils.launchCartLearMore(amount, requireActivity());
                            return Unit.INSTANCE;
                        });
                    }
                    return Unit.INSTANCE;
                }, true);

                affirmPromotionButton.setVisibility(View.VISIBLE);
                switchToAffirm.setVisibility(View.VISIBLE);
                affirmOnSelectedMessage.setVisibility(View.GONE);
            }

        } else {
            affirmSelectionContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean handleBack() {
        // The first back press ends the flow with result 0 and consumes the event; once the
        // handler is done, false lets default back handling run.
        if (!flowHandler.isDone()) {
            flowHandler.done(0, this);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is dropped, so a cancelled child screen changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 106:
                PMOrder order = flowHandler.getDravadorOrder();
                Address shippingAddress = order.getShippingAddress();
                // Shared funds are allowed only when homeDomain is non-null and equals the order's
                // origin domain; a null homeDomain gives false.
                boolean allowSharedFunds = homeDomain != null && homeDomain.equals(order.getOriginDomain());
                paymentFlowHandler.addNewCreditCard(shippingAddress, allowSharedFunds);
                break;

            case 220:
                // Requests 220 and 222 both end the flow, passing the child screen's extras on as
                // the result.
                flowHandler.done(data.getExtras(), Activity.RESULT_OK, this);
                break;
            case 107:
                // The selected address id goes to flowHandler, which is told the shipping address
                // changed.
                String id = data.getExtras().getString("ADDRESS_ID");
                updateShippingAddress(id);
                break;

            case 183:
                PaymentMethodMeta paymentMethodMeta = paymentFlowHandler.getSupportedPaymentMethodOfType("af");
                // The "af" method is selected only if the listing supports it; otherwise nothing
                // changes.
                if (paymentMethodMeta != null) {
                    paymentFlowHandler.setSelectedPaymentMethod(PaymentMethodMetaUtilsKt.toPaymentMethod(paymentMethodMeta));
                }
                break;

            case 222:
                flowHandler.done(data.getExtras(), Activity.RESULT_OK, this);
                break;
        }
    }

    private void updateShippingAddress(String id) {
        flowHandler.setShippingAddressChanged(this, id);
    }

    /**
     * Maps three method codes to tracking labels and returns the empty string for every other
     * code.
     */
    protected String getLabelforMethod(String method) {
        if (method.equals("pp")) {
            return "paypal";
        } else if (method.equals("cc")) {
            return "credit_card";
        } else if (method.equals("gp")) {
            return "android_pay";
        } else {
            return "";
        }
    }

    @Override
    public void handleNotification(Intent intent) {
        super.handleNotification(intent);
        String action = intent.getAction();
        // These results may carry a SHIPPING_ADDRESS JSON; one with data is posted to the server,
        // and with none the handler is asked to collect an address if the order lacks one.
        if (action.equals("com.dravador.intents.PAYPAL_PAYMENT_ADDED") ||
                action.equals("com.dravador.intents.GOOGLE_PAY_FETCH_COMPLETE")) {

            // Skipped entirely when the fragment is not attached, since it reads views and
            // requires a context.
            if (isAdded()) {
                Bundle bundle = intent.getBundleExtra("RESULT");
                if (bundle != null) {
                    String json = bundle.getString("SHIPPING_ADDRESS", null);
                    if (json != null) {
                        Address address = StringUtils.fromJson(json, Address.class);
                        if (address.isDataAvailable()) {
                            addNewShippingAddress(address);
                        }
                    } else {
                        if (flowHandler.getDravadorOrder().shipping_address == null ||
                                !flowHandler.getDravadorOrder().shipping_address.isDataAvailable()) {
                            flowHandler.addNewShippingAddressForOtherPayments(SecureCheckoutFragment.this);
                        }
                    }
                }
                // Redraws even when no bundle came with the intent, so the new payment state shows
                // at once.
                updateView();
            }

        } else if (action.equals("com.dravador.intents.RESET_GOOGLE_PAY_WALLET")) {
            // The nonce is reset whether or not the fragment is attached; only the redraw needs it
            // attached.
            paymentFlowHandler.resetGooglePayNonce();
            if (isAdded()) {
                updateView();
            }
        } else if (action.equals("com.dravador.intents.RESET_CHECKOUT_DATA_ON_PAYMENTS")) {
            // Clears the nonce and all checkout data before redrawing, so updatePaymentDetails
            // falls back to the add-method list if no payment remains available.
            paymentFlowHandler.resetGooglePayNonce();
            paymentFlowHandler.clearCheckoutData();
            if (isAdded()) {
                updateView();
            }
        } else if (action.equals("com.dravador.intents.SHIPPING_ADDRESS_UPDATED")) {
            if (isAdded()) {
                // Refills the payment controller with the updated order before redrawing, then
                // hides the dialog shown for UPDATING_SHIPPING_ADDRESS.
                paymentFlowHandler.fillHandlerWithCheckoutData(flowHandler.getDravadorOrder().getOrderId(),
                        flowHandler.getFlowEntityType(),
                        flowHandler.getDravadorOrder(), flowHandler.getListingsMeta());
                hideProgressDialog();
                updateView();
            }
        } else if (action.equals("com.dravador.intents.UPDATING_SHIPPING_ADDRESS")) {
            if (isAdded()) {
                showProgressDialogWithMessage(getString(R.string.loading));
            }
        }
    }

    /**
     * Posts the address for server-side validation. On success the returned data.id is handed to
     * flowHandler; on failure the order's address is changed and the screen redrawn.
     */
    private void addNewShippingAddress(final Address address) {
        // Both a loading spinner and a progress dialog are shown; the success path hides only the
        // spinner, and hideProgressDialog runs in the SHIPPING_ADDRESS_UPDATED branch.
        showLoadingSpinner();
        if (address != null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("address", address.getJsonString());
            params.put("validation_required", "true");
            showProgressDialogWithMessage(getString(R.string.loading));
            PMApiV2.postNewAddress(params, new PMAuth<HashMap>(this) {
                @Override
                public void handlePMAuthResponse(PMApiResponse<HashMap> apiResponse) {
                    // The response is applied only while the fragment is visible; otherwise it is
                    // ignored.
                    if (isFragmentVisible()) {
                        hideLoadingSpinner();
                        if (!apiResponse.hasError()) {
                            Map dataMap = (Map) apiResponse.data.get("data");
                            String id = dataMap.get("id").toString();
                            updateShippingAddress(id);
                        } else {
                            hideProgressDialog();
                            // An address error keeps the address on the order so updateAddress
                            // shows it with the red border and edit button; any other error clears
                            // it so the placeholder is shown.
                            if (apiResponse.apiError.pmErrorType == PMErrorType.ORDER_ADDRESS_ERROR) {
                                flowHandler.getDravadorOrder().shipping_address = address;
                                updateView();
                            } else {
                                flowHandler.getDravadorOrder().shipping_address = null;
                                updateView();
                            }
                        }
                    }
                }

                @Override
                public void handlePMAuthInitiated() {
                }
            });
        }
    }

    @Override
    public TAB_BAR_VISIBILITY getTabBarVisibilityMode() {
        // The tab bar stays hidden for the whole checkout screen.
        return TAB_BAR_VISIBILITY.HIDE;
    }

    public void onAffirmCheckoutError(String message) {
        // Error and cancel both mark the payment erred and redraw, so updatePaymentDetails shows
        // the error state and disables submit.
        paymentFlowHandler.paymentErred();
        updateView();
    }

    public void onAffirmCheckoutCancelled() {
        paymentFlowHandler.paymentErred();
        updateView();
    }

    public void onAffirmCheckoutSuccess(String token) {
        // Device data is collected asynchronously; only then is the token attached to the selected
        // method and the order sent with that data.
        paymentFlowHandler.collectDeviceData(deviceData -> {
            PaymentMethod method = paymentFlowHandler.getSelectedPaymentMethod().updateToken(token);
            flowHandler.fireOrderToServer(this, method, deviceData);
        });
    }

    private void launchSelectPaymentsFlow() {
        // Same shared-funds rule as request 106: true only when homeDomain matches the order's
        // origin domain.
        boolean allowSharedFunds = homeDomain != null && homeDomain.equals(flowHandler.getDravadorOrder().getOriginDomain());
        paymentFlowHandler.selectPayments(flowHandler.getDravadorOrder().shipping_address, allowSharedFunds);
    }

    @Override
    public String getTrackingScreenName() {
        // Fixed screen name used by tracking for this screen.
        return "checkout_info_v2_screen";
    }

    // Logged when the selected payment method has no payment meta
    class PaymentException extends Exception {
        public PaymentException(String message) {
            super(message);
        }
    }
}
