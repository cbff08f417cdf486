/*
 * Lists the user's saved payment methods and offers rows to add a card, PayPal or Venmo, or to
 * pick Affirm, in one of two modes. In MANAGE mode tapping a saved method opens its editor, while
 * in SELECTION mode the tap reports the choice to the shared PaymentFlowHandler. onCreate finds or
 * launches that controller, reads the mode and the preselected method from arguments (saved state
 * overrides them) and subscribes to notification actions. onResume fetches payment data unless a
 * payment is in progress, and the fetch callback rebuilds the adapter and then shows or hides add
 * rows from the server's supported-method list. Notifications trigger a refetch or close the
 * screen.
 */
package com.dravador.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dravador.app.R;
import com.dravador.controllers.GetPaymentMethodsListener;
import com.dravador.controllers.PMController;
import com.dravador.controllers.PaymentFlowHandler;
import com.dravador.data_model.adapters.PaymentMethodsAdapter;
import com.dravador.data_model.models.PaymentMethod;
import com.dravador.data_model.models.PaymentMethodMeta;
import com.dravador.data_model.models.PaymentMethodsContainer;
import com.dravador.data_model.models.inner_models.Address;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.ImageAndTextView;
import com.dravador.utils.AffirmUtils;
import com.dravador.utils.PaymentMethodMetaUtilsKt;
import com.dravador.utils.StringUtils;
import com.dravador.utils.ViewUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.math.BigDecimal;
import java.util.Objects;

import kotlin.Unit;

public class PaymentManagementFragment extends PMFragment{

    /**
     * Chosen through the "PAYMENT_MANAGE_MODE" argument; it drives the toolbar title, tap
     * behaviour, the adapter's selection mode and which notifications are subscribed.
     */
    public enum MODE{
        MANAGE, SELECTION
    }

    /**
     * Stays MANAGE when there are no arguments or the argument holds no mode.
     */
    MODE currentMode = MODE.MANAGE;
    PaymentFlowHandler controller;
    PaymentMethodsAdapter adapter;
    /**
     * Handed to the adapter as the highlighted entry, and stored as JSON in onSaveInstanceState so
     * it survives recreation.
     */
    PaymentMethod selectedPaymentMethod;
    private ImageAndTextView addCreditCardLayout;
    private ImageAndTextView addPaypalLayout;
    private ImageAndTextView addVenmoCardLayout;
    private ImageAndTextView selectAffirm;
    private View affirmContainer;
    ListView  cardsListView;
    /**
     * Latest payload from getPaymentData; it stays null until the first successful fetch, and
     * PAYMENT_SAVE_FAILURE handling checks for that null.
     */
    PaymentMethodsContainer paymentMethodsContainer;
    /**
     * Parsed from the "BILLING_ADDRESS" argument only in SELECTION mode and forwarded when adding
     * a card; in MANAGE mode it stays null and isSameDomain stays false.
     */
    private Address shippingAddress;
    private boolean isSameDomain;

    /**
     * Rows must carry their PaymentMethod as the view tag; views without one are ignored. In
     * MANAGE mode Google Pay rows do nothing on tap, and card edits always pass true for the
     * default flag.
     */
    private AdapterView.OnItemClickListener cardListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            PaymentMethod pm = (PaymentMethod) v.getTag();
            if(pm != null) {
                if (currentMode == MODE.MANAGE) {
                    if (!pm.isGooglePayment()) {
                        controller.editCreditCard(pm, true);
                    }
                } else if (currentMode == MODE.SELECTION) {
                    controller.onPaymentMethodSelected(pm);
                }
            }
        }
    };

    /**
     * setAsDefault is true only in MANAGE mode, so editing from SELECTION mode passes false.
     * Google Pay uses a separate edit flow whose completion comes back as
     * EDIT_GOOGLE_PAY_OPTIONS_COMPLETE in handleNotification.
     */
    private View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PaymentMethod pmmeta = (PaymentMethod)v.getTag();
            boolean setAsDefault = (currentMode == MODE.MANAGE);
            if(!pmmeta.isGooglePayment()) {
                controller.editCreditCard(pmmeta, setAsDefault);
            }else{
                controller.editGooglePay(PaymentManagementFragment.this,
                        "com.dravador.intents.EDIT_GOOGLE_PAY_OPTIONS_COMPLETE");
            }
            getLabelforMethod((String)pmmeta.getPaymentMethod());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // Reuses the controller already registered on the parent activity under its tag, so this
        // screen shares flow state with others; a new one is launched only when none exists.
        PMController c = getParentActivity().getController(PaymentFlowHandler.TAG, PaymentFlowHandler.class);
        if (c != null) {
            controller = (PaymentFlowHandler) c;
        } else {
            controller = (PaymentFlowHandler) getParentActivity().launchController(PaymentFlowHandler.class, PaymentFlowHandler.TAG);
        }

        if(b!=null){
            MODE mode =  (MODE)getArguments().getSerializable("PAYMENT_MANAGE_MODE");
            currentMode = (mode == null) ? currentMode : mode;
            String payment_json = getArguments().getString("SELECTED_PAYMENT_METHOD");
            selectedPaymentMethod = StringUtils.fromJson(payment_json, PaymentMethod.class);
        }
        // PAYMENT_OPTION_SELECTED is subscribed only here, so only selection screens close
        // themselves after a choice is made.
        if(currentMode == MODE.SELECTION){
            String address = getArguments().getString("BILLING_ADDRESS");
            shippingAddress = StringUtils.fromJson(address, Address.class);
            isSameDomain = getArguments().getBoolean("IS_SAME_DOMAIN", false);
            PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.PAYMENT_OPTION_SELECTED", this);
        }
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.PAYPAL_PAYMENT_ADDED", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.VENMO_PAYMENT_ADDED", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.PAYMENT_SAVE_FAILURE", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.EDIT_GOOGLE_PAY_OPTIONS_COMPLETE",this);
        // Applied after the arguments, so on recreation the saved mode and method replace the
        // argument values.
        if(savedInstanceState != null){
            currentMode = (MODE)savedInstanceState.getSerializable("MODE");
            String selectedPaymentMethodJson = savedInstanceState.getString("SELECTED_PAYMENT_METHOD");
            selectedPaymentMethod = StringUtils.fromJson(selectedPaymentMethodJson, PaymentMethod.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.payment_managment_fragment, container, false);
        setupView(v);
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        // Keys match those read back in onCreate: the mode as a serialized enum, the method as
        // JSON.
        outState.putSerializable("MODE", currentMode);
        outState.putString("SELECTED_PAYMENT_METHOD", StringUtils.toJson(selectedPaymentMethod));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setupToolbar(){
        super.setupToolbar();
        // Title follows the mode resolved in onCreate: "my payments" for MANAGE, "select payment"
        // otherwise.
        if(currentMode == MODE.MANAGE){
            setTitle(R.string.my_payments);
        }else{
            setTitle(R.string.select_payment);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        handleHudForActivity();
    }

    /**
     * While the controller reports a payment in progress the list is not refreshed; otherwise
     * every resume, such as returning from an add flow, reloads it.
     */
    private void handleHudForActivity() {
        if(controller.currentPaymentInProgress() == PaymentFlowHandler.CURRENT_PAYMENT_IN_PROGRESS.NONE){
            getAllPaymentMethods();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every subscription made in onCreate in one call.
        PMNotificationManager.getNotificationManager().unregisterAllEvents(this);
    }


    public void setupView(View v){
        cardsListView = (ListView)v.findViewById(R.id.cards_container);
        // The Affirm row lives in this footer, so it scrolls below the saved methods instead of
        // sitting in the main layout.
        View footerView = View.inflate(getActivity(), R.layout.payment_methods_footer_layout, null);
        cardsListView.addFooterView(footerView);
        cardsListView.setOnItemClickListener(cardListener);
        addCreditCardLayout = (ImageAndTextView) v.findViewById(R.id.add_credit_card_layout);
        addVenmoCardLayout = (ImageAndTextView) v.findViewById(R.id.add_venmo_layout);
        addPaypalLayout = (ImageAndTextView) v.findViewById(R.id.add_paypal_layout);
        selectAffirm = (ImageAndTextView) footerView.findViewById(R.id.select_affirm_payment);
        affirmContainer = v.findViewById(R.id.affirm_payment_container);

        addCreditCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTrackingManager.getInstance().track("click",
                        Event.getActionObject("button", "add_credit_card"),getEventScreenInfo(),getEventScreenProperties());

                controller.addNewCreditCard(shippingAddress, isSameDomain);
            }
        });

        addPaypalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTrackingManager.getInstance().track("click",
                        Event.getActionObject("button", "add_paypal"),getEventScreenInfo(),getEventScreenProperties());
                getLabelforMethod("pp");
                controller.addNewPaypalAccount(PaymentManagementFragment.this, false);
            }
        });

        addVenmoCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTrackingManager.getInstance().track("click",
                        Event.getActionObject("button", "add_venmo"),getEventScreenInfo(),getEventScreenProperties());
                getLabelforMethod("vm");
                controller.addNewVenmoAccount(PaymentManagementFragment.this);
            }
        });

        // Affirm is selected directly rather than added: the meta stored under R.id.DATA by
        // updateSupportedPayments is converted to a PaymentMethod and passed to the controller.
        // That tag is set at the moment the container becomes visible, once promotion text has
        // loaded.
        affirmContainer.setOnClickListener(clickedView -> {
            EventTrackingManager.getInstance().track("click",
                    Event.getActionObject("button", "add_affirm"), getEventScreenInfo(),getEventScreenProperties());
            PaymentMethodMeta paymentMeta = (PaymentMethodMeta) affirmContainer.getTag(R.id.DATA);
            controller.onPaymentMethodSelected(PaymentMethodMetaUtilsKt.toPaymentMethod(paymentMeta));
        });
    }

    /**
     * Fetches only while visible. The callback checks isAdded again because the response can
     * arrive after the fragment is detached, and each success replaces the adapter outright.
     */
    public void getAllPaymentMethods(){
        if(isFragmentVisible()) {
            controller.getPaymentData(this, new GetPaymentMethodsListener() {
                @Override
                public void success(PaymentMethodsContainer data) {
                    if (PaymentManagementFragment.this.isAdded() && data != null) {
                        adapter = new PaymentMethodsAdapter(getContext(), R.layout.payment_method_item, data);
                        adapter.setCurrentSelected(selectedPaymentMethod);
                        adapter.setSelectionMode(currentMode == MODE.SELECTION);
                        adapter.setEditClickListener(editClickListener);
                        cardsListView.setAdapter(adapter);
                        // Stored before updateSupportedPayments, which reads both its meta and its
                        // data lists.
                        paymentMethodsContainer = data;
                        updateSupportedPayments();
                    }
                }
            });
        }
    }

    /**
     * Walks the server's supported methods; unknown codes are ignored, and codes absent from the
     * list leave their rows as they were. Example: supported ["cc","vm"] with a saved "vm" shows
     * the card row, hides Venmo and gives the card row the top background.
     */
    private void updateSupportedPayments() {
        for(PaymentMethodMeta meta: paymentMethodsContainer.meta.supported_payment_methods){

            switch (meta.payment_method){
                case "af": {
                    // Affirm is offered only when the controller yields a promotional amount; with
                    // a null total no promotion request is made and the container keeps its
                    // current visibility.
                    BigDecimal total = null;
                    if (this.controller != null) {
                        total = this.controller.getPromotionalAmount();
                    }

                    if (total != null) {
                        // Effectively final copy so the nested learn-more lambda can capture the
                        // total.
                        BigDecimal finalTotal = total;
                        AffirmUtils.fetchPromotionForCart(total, requireContext(), (promotionText) -> {
                            // The promotion arrives asynchronously, so visibility is checked again
                            // before touching views.
                            if (isFragmentVisible()) {
                                this.affirmContainer.setVisibility(View.VISIBLE);
                                this.affirmContainer.setTag(R.id.DATA, meta);
                                selectAffirm.setText(promotionText, 2);
                                AffirmUtils.setAffirmInfoIcon(requireContext(), selectAffirm.getTextView(), () -> {
                                    AffirmUtils.launchPaymentsLearMore(finalTotal, requireActivity());
                                    return Unit.INSTANCE;
                                });
                            }
                            return Unit.INSTANCE;
                        }, getString(R.string.affirm_prefix));
                    }
                    break;
                }
                case "cc": {
                    addCreditCardLayout.setVisibility(View.VISIBLE);
                    break;
                }
                case "pp": {
                    // PayPal and Venmo are treated as single accounts: the add row hides once a
                    // saved method carries the same code.
                    if(!paymentMethodInDataArray("pp")) {
                        addPaypalLayout.setVisibility(View.VISIBLE);
                    }else{
                        addPaypalLayout.setVisibility(View.GONE);
                    }

                    break;
                }
                case "vm": {
                    if(!paymentMethodInDataArray("vm")) {
                        addVenmoCardLayout.setVisibility(View.VISIBLE);
                        // The card row's background follows the Venmo row: the middle-row shape
                        // when the Venmo row is shown, the top-row shape when it is hidden.
                        ViewUtils.setBackgroundDrawable(addCreditCardLayout,R.drawable.bg_table_row_middle);
                    }else{
                        addVenmoCardLayout.setVisibility(View.GONE);
                        ViewUtils.setBackgroundDrawable(addCreditCardLayout,R.drawable.bg_table_row_top);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Linear scan over the saved methods; Objects.equals keeps a null method code from throwing.
     * Returns true if any entry matches.
     */
    private boolean paymentMethodInDataArray(String paymentOption){
        boolean ret = false;
        for(PaymentMethod pm : paymentMethodsContainer.data){
            if(Objects.equals(pm.getPaymentMethod(), paymentOption)) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Maps short method codes to tracking labels, for example "gp" to "android_pay"; unknown or
     * null codes give an empty string.
     */
    private String getLabelforMethod(String method){
        String label = "";
        if("pp".equals(method)){
            label = "paypal";
        }else if("cc".equals(method)){
            label = "credit_card";
        }else if("gp".equals(method)){
            label = "android_pay";
        }else if("vm".equals(method)){
            label = "venmo_pay";
        }
        return label;
    }

    @Override
    public void handleNotification(Intent intent) {
        super.handleNotification(intent);
        String action =  intent.getAction();
        // Received only in SELECTION mode, where a completed choice closes this screen through a
        // back press.
        if (action.equals("com.dravador.intents.PAYMENT_OPTION_SELECTED")) {
            getActivity().onBackPressed();
        }else if(action.equals("com.dravador.intents.PAYPAL_PAYMENT_ADDED")){
            getAllPaymentMethods();
        }else if(action.equals("com.dravador.intents.VENMO_PAYMENT_ADDED")){
            getAllPaymentMethods();
        }else if(action.equals("com.dravador.intents.EDIT_GOOGLE_PAY_OPTIONS_COMPLETE")) {
            // The back press is skipped once the activity has saved its state, since popping
            // fragments after onSaveInstanceState can throw IllegalStateException.
            if(currentMode == MODE.SELECTION && !((PMContainerActivity)getActivity()).has_onSaveInstanceState_beenCalled())
            getActivity().onBackPressed();
        }else if(action.equals("com.dravador.intents.PAYMENT_SAVE_FAILURE")){
            // After a failed save the list is refetched only when no data has loaded yet; existing
            // data is left in place.
            if (paymentMethodsContainer == null){
                getAllPaymentMethods();
            }
        }
    }

    @Override
    public String getTrackingScreenName(){
        // The same screen name is reported in both modes.
        return "select_payment";
    }
}
