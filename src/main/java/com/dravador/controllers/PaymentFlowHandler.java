/*
 * A fragment with no UI (onCreateView returns null) that keeps the checkout's payment state and
 * runs the Braintree flows that add, update, delete and select payment methods. getPaymentData
 * loads the saved methods and the supported list from the server, then fetchClientToken gets a
 * Braintree client token and setBraintree builds the BraintreeFragment with brainTreeListener
 * attached. Each add or update call first records currentPaymentFlow and any billing address, then
 * starts tokenization; the listener routes the returned nonce by that flow to a helper that
 * collects device data and posts it to the server. A successful save fires a PMNotificationManager
 * notification and passes the new method to onPaymentMethodSelected. The order, selection,
 * supported list, client token and current flow are saved in onSaveInstanceState and restored in
 * onCreate; the Braintree-backed calls do nothing until setBraintree has produced a fragment.
 */
package com.dravador.controllers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.Card;
import com.braintreepayments.api.DataCollector;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.Venmo;
import com.braintreepayments.api.exceptions.BraintreeError;
import com.braintreepayments.api.exceptions.BraintreeException;
import com.braintreepayments.api.exceptions.ErrorWithResponse;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.data_model.models.NativePaymentMethods;
import com.dravador.data_model.models.PMErrorType;
import com.dravador.data_model.models.PMOffer;
import com.dravador.data_model.models.PMOrder;
import com.dravador.data_model.models.PaymentListingsMeta;
import com.dravador.data_model.models.PaymentMethod;
import com.dravador.data_model.models.PaymentMethodContainer;
import com.dravador.data_model.models.PaymentMethodMeta;
import com.dravador.data_model.models.PaymentMethodsContainer;
import com.dravador.data_model.models.PaymentProvider;
import com.dravador.data_model.models.PaymentProvidersListContainer;
import com.dravador.data_model.models.inner_models.Address;
import com.dravador.http.api.PMApiError;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMAuth;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.payment.management.BrainTreeHelper;
import com.dravador.ui.PMActivity;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.fragments.CreditCardInfoFragment;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.PaymentManagementFragment;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.BraintreeUtilsKt;
import com.dravador.utils.GooglePayHelper;
import com.dravador.utils.WelrovexHelper;
import com.dravador.utils.StringUtils;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

/**
 * Shared controller that other fragments call into; it holds state across screens of the payment
 * flow rather than drawing anything itself.
 */
public class PaymentFlowHandler extends PMController
{

    // UI and Data Model
    private Address shippingAddress;
    /**
     * Set by saveNewCreditCard and updateCreditCard because the Braintree success callback carries
     * no address; read when the nonce arrives and cleared by resetData.
     */
    private Address billingAddress;
    /**
     * The method whose payment info id receives the new card nonce in updateCCNonce; set only by
     * updateCreditCard.
     */
    private PaymentMethod tobeUpdatedPaymentMethod;
    /**
     * Current checkout choice; it is serialized to JSON on save, passed to the selection screen,
     * and cleared when it is deleted or clearCheckoutData runs.
     */
    private PaymentMethod selectedPaymentMethod;
    /**
     * Becomes true whenever a method is selected or a save succeeds; becomes false when the
     * selected method is deleted or clearCheckoutData runs.
     */
    private boolean isPaymentAvailableForCheckout;

    /**
     * selectPayments sets SELECT_PAYMENTS; updatePaymentInfoOnServer checks it to decide whether
     * an updated card also becomes the selection.
     */
    enum Mode
    {
        MANAGE_PAYMENTS, SELECT_PAYMENTS, NONE
    }

    /**
     * Names the Braintree request awaiting a result, so the shared listener knows which server
     * call a nonce or error belongs to.
     */
    public enum CURRENT_PAYMENT_IN_PROGRESS
    {
        NONE,
        PAYPAL_ADD,
        VENMO_ADD,
        CREDITCARD_ADD,
        CREDITCARD_UPDATE,
        ANDROID_PAY_MASKED_WALLET,
    }

    /**
     * Starts at NONE, and only selectPayments changes it.
     */
    private Mode mode = Mode.NONE;
    /**
     * Set just before each tokenize or authorize call and put back to NONE by resetData after the
     * listener handles a result.
     */
    private CURRENT_PAYMENT_IN_PROGRESS currentPaymentFlow = CURRENT_PAYMENT_IN_PROGRESS.NONE;
    /**
     * Null until setBraintree succeeds; every add, update and device-data call checks it and
     * silently does nothing while it is null.
     */
    private BraintreeFragment mBraintreeFragment;
    /**
     * Taken from the hosting activity's component in onCreate; its device fingerprint is sent as
     * the "iobb" parameter with every save and update.
     */
    private WelrovexHelper welrovexHelper;
    /**
     * Created anew by each initiateGooglePay call and set to null when a non-Google Pay method is
     * selected; it is not part of the saved instance state.
     */
    private GooglePayHelper googlePayHelper;

    // Model
    private   String flowType = "manage_payments";
    /**
     * Sent as "object_type" together with flowEntityId only when both are non-null, so
     * manage-payments requests carry neither.
     */
    private String flowEntityType = null;
    private String flowEntityId = null;
    /**
     * Supported method metadata; getProvidersFor dereferences it without a null check, so it must
     * be loaded before fetchClientToken runs.
     */
    private ArrayList<PaymentMethodMeta> supportedPaymentMethodsArray;
    /**
     * Cached after the first fetch; a non-empty value makes fetchClientToken skip the network
     * call.
     */
    private String client_token;
    private PMOrder order;
    /**
     * Raised by paymentErred and lowered only when a new method is selected through
     * setSelectedPaymentMethod.
     */
    private boolean paymentHasError = false;

    /**
     * Bundle keys pairing onSaveInstanceState with onCreate; renaming one breaks restoration of
     * that field.
     */
    private static final String IS_PAYMENT_AVAILABLE = "IS_PAYMENT_AVAILABLE";
    private static final String SUPPORTEDPAYMENT_METHODS = "SUPPORTEDPAYMENT_METHODS";
    private static final String SELECTED_PAYMENTS ="SELECTED_PAYMENTS";
    private static final String CURRENT_PAYMENT_FLOW ="CURRENT_PAYMENT_FLOW";
    private static final String CLIENT_TOKEN = "CLIENT_TOKEN";
    private static final String ORDER = "ORDER";


    /**
     * Public and mutable; callers may use it as the tag for this fragment.
     */
    public static String TAG = "PAYMENT_FLOW_CONTROLLER";

    public PaymentFlowHandler() { }

    /**
     * Returning null makes this a headless fragment that only holds state and callbacks.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    /**
     * Restores the saved state and rebuilds the BraintreeFragment from the restored client token,
     * so a recreated flow can still receive nonces.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(savedInstanceState!=null)
        {
            // Objects were stored as JSON strings, so they are parsed back into new instances
            // rather than shared with any earlier objects.
            order = StringUtils.fromJson(savedInstanceState.getString(ORDER),PMOrder.class);
            isPaymentAvailableForCheckout = savedInstanceState.getBoolean(IS_PAYMENT_AVAILABLE);
            // An anonymous TypeToken subclass keeps the generic ArrayList element type that Java
            // erasure would otherwise lose during parsing.
            TypeToken<ArrayList<PaymentMethodMeta>> paymentsListType = new TypeToken<ArrayList<PaymentMethodMeta>>(){};
            supportedPaymentMethodsArray = StringUtils.fromJson(savedInstanceState.getString(SUPPORTEDPAYMENT_METHODS),paymentsListType);
            selectedPaymentMethod = StringUtils.fromJson(savedInstanceState.getString(SELECTED_PAYMENTS),PaymentMethod.class);
            client_token = savedInstanceState.getString(CLIENT_TOKEN);
            // The enum was stored with putSerializable, so the cast matches what
            // onSaveInstanceState wrote.
            currentPaymentFlow = (CURRENT_PAYMENT_IN_PROGRESS) savedInstanceState.getSerializable(CURRENT_PAYMENT_FLOW);
            // setBraintree needs the activity, which is attached by onCreate; on a fresh start the
            // fragment is instead built later by fetchClientToken.
            setBraintree();
        }
        // Runs on every create, restored or not; the cast assumes the host is a PMActivity and
        // throws ClassCastException otherwise.
        welrovexHelper = ((PMActivity)getActivity()).getActivityComponent().getWelrovexHelper();

    }

    /**
     * Saves each model object as JSON and the flow enum as a Serializable so onCreate can rebuild
     * them after process or configuration recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString(ORDER,StringUtils.toJson(order));
        outState.putBoolean(IS_PAYMENT_AVAILABLE,isPaymentAvailableForCheckout);
        // Same generic type as in onCreate, so the list round-trips with PaymentMethodMeta
        // elements.
        Type paymentLisType = new TypeToken<ArrayList<PaymentMethodMeta>>(){}.getType();
        outState.putString(SUPPORTEDPAYMENT_METHODS, StringUtils.toJson(supportedPaymentMethodsArray,paymentLisType));
        outState.putString(SELECTED_PAYMENTS,StringUtils.toJson(selectedPaymentMethod));
        outState.putString(CLIENT_TOKEN,client_token);
        outState.putSerializable(CURRENT_PAYMENT_FLOW,currentPaymentFlow);
    }

    /**
     * Opens the payment list in selection mode, handing it the current selection and billing
     * address as JSON; mode stays SELECT_PAYMENTS afterward so a later card update also selects
     * the card.
     */
    public void selectPayments(Address billingAddress, boolean isAddressSameDomain)
    {
        mode = Mode.SELECT_PAYMENTS;
        // Throws ClassCastException if the host activity is not a PMContainerActivity.
        PMContainerActivity activity = PMContainerActivity.class.cast(requireActivity());
        Bundle data = new Bundle();
        data.putSerializable("PAYMENT_MANAGE_MODE", PaymentManagementFragment.MODE.SELECTION);
        data.putString("SELECTED_PAYMENT_METHOD", StringUtils.toJson(selectedPaymentMethod));
        data.putString("BILLING_ADDRESS", StringUtils.toJson(billingAddress));
        data.putBoolean("IS_SAME_DOMAIN", isAddressSameDomain);
        activity.launchFragment(data, PaymentManagementFragment.class, null );
    }

    /**
     * Primes the handler for one checkout: the first listed payment method becomes the selection
     * and marks payment available. For example, an order that is a PMOffer sets flowType to
     * "offer_checkout", and any other order sets "order_checkout".
     */
    public void fillHandlerWithCheckoutData(String orderId, String entityType, PMOrder order, PaymentListingsMeta listings)
    {
        flowEntityId = orderId;
        flowEntityType = entityType;
        // With a null or empty list the previous selection is kept as it was.
        if (listings.payment_methods != null && !listings.payment_methods.isEmpty()) {
            setSelectedPaymentMethod(listings.payment_methods.get(0));
        }
        this.order = order;
        if (order instanceof PMOffer) {
            flowType = "offer_checkout";
        } else {
            flowType = "order_checkout";
        }
        supportedPaymentMethodsArray = listings.supported_payment_methods;
        // Drops any Google Pay nonce from an earlier checkout so it cannot be applied to this
        // order.
        if (googlePayHelper!=null){
            googlePayHelper.resetGooglePayNonce();
        }
    }

    /**
     * Loads all payment methods for the current flowType and entity, stores the supported list,
     * starts the client token fetch, then hands the container to the listener.
     */
    public void getPaymentData(PMFragment fragment, GetPaymentMethodsListener listener)
    {
        String nativePaymentMethods = NativePaymentMethods.getNativePaymentMethodsJson();
        fragment.showProgressDialogWithMessage(fragment.getString(R.string.loading));
        PMApiV2.getAllPaymentMethods(flowType, nativePaymentMethods, flowEntityId, flowEntityType, response -> {
            // When the fragment is no longer visible the response is dropped entirely, including
            // hiding the dialog and calling the listener.
            if (fragment.isFragmentVisible()) {
                fragment.hideProgressDialog();
                if (!response.hasError()) {
                    // Stored before fetchClientToken because getProvidersFor reads this list and
                    // throws if it is null.
                    supportedPaymentMethodsArray = ((PaymentMethodsContainer) response.data).meta.supported_payment_methods;
                    PMContainerActivity activity = PMContainerActivity.class.cast(fragment.getParentActivity());
                    // The token fetch is asynchronous, so listener.success below usually runs
                    // before the token and BraintreeFragment exist.
                    fetchClientToken(fragment, "com.dravador.intents.PAYMENT_CLIENT_TOKEN_FETCH_COMPLETE_II", activity);
                    listener.success((PaymentMethodsContainer) response.data);
                }
                else
                {
                    // On error the listener is not called and no token fetch starts.
                    fragment.showError(new ActionErrorContext(response.apiError, null));
                }
            }

        });
    }

    public PaymentMethod getSelectedPaymentMethod()
    {
        return selectedPaymentMethod;
    }

    /**
     * The callback runs only when the BraintreeFragment exists and is added; otherwise it is never
     * called, so the save or update waiting on it does not happen.
     */
    public void collectDeviceData(@NonNull DataCollectorInterface dataCollectorInterface) {
        if (mBraintreeFragment != null && mBraintreeFragment.isAdded())
            DataCollector.collectDeviceData(mBraintreeFragment, dataCollectorInterface::onData);
    }

    public boolean isPaymentAvailableForCheckout() {
        return isPaymentAvailableForCheckout;
    }

    /**
     * Marks payment available and clears the error flag along with setting the choice; a null
     * argument throws NullPointerException.
     */
    public void setSelectedPaymentMethod(@NonNull PaymentMethod selectedPaymentMethod)
    {
        this.isPaymentAvailableForCheckout = true;
        paymentHasError = false;
        this.selectedPaymentMethod = Objects.requireNonNull(selectedPaymentMethod);
    }
    /**
     * Remains set until the next setSelectedPaymentMethod call.
     */
    public void paymentErred()
    {
        paymentHasError = true;
    }
    /**
     * Reports the flag set by paymentErred.
     */
    public boolean paymentHasError()
    {
        return paymentHasError;
    }

    //GooglePay Related
    public void initiateGooglePay(PMFragment fragment,String intentReceiving, final boolean isForFail ){
        // The currency comes from the order's origin domain; with no order there is no currency
        // and Google Pay is not started.
        String currencyCode = null;
        if(order!=null){
            currencyCode = order.getOriginDomain().getCurrencyCode();
        }
        // Both the BraintreeFragment and a currency are needed; when either is missing nothing
        // happens and no helper is created.
        if(mBraintreeFragment!=null && currencyCode!=null){
            // A new helper replaces any earlier one, discarding its nonce and fetch-attempt state.
            googlePayHelper = new GooglePayHelper(fragment,client_token,this,mBraintreeFragment,currencyCode);
            googlePayHelper.getGooglePayNonce(intentReceiving,isForFail);
        }
    }
    //Google Pay Editing
    public void editGooglePay(PMFragment fragment,String intentReceiving)
    {
        //If the intent to edit has been received while the user has selected google pay
        if(selectedPaymentMethod!=null &&
                selectedPaymentMethod.isGooglePayment()){
            //Make the request to get a new nonce.
            initiateGooglePay(fragment,intentReceiving,false);
        }
    }

    //GooglePay Related
    public boolean isGooglePayNonceAvailable(){
        // With no helper, as after restore or after a non-Google Pay selection, no nonce is
        // reported.
        if (googlePayHelper != null)
            return googlePayHelper.isGooglePayNonceAvailable();
        return false;
    }
    //GooglePay Related
    public boolean hasGooglePayNonceFetchBeenAttempted(){
        // Likewise false when no helper exists, so callers cannot tell a missing helper from an
        // attempt that never started.
        if (googlePayHelper != null)
            return googlePayHelper.hasGooglePayNonceFetchBeenAttempted();
        return false;
    }

    //Google Pay Editing
    public void resetGooglePayNonce(){
        //If the user has selected google pay
        if(selectedPaymentMethod!=null &&
           selectedPaymentMethod.isGooglePayment()){
            //reset the payment method so that it needs to be added again.
            selectedPaymentMethod = selectedPaymentMethod.resetPaymentMeta();
            // googlePayHelper is not saved, so after restoration it can be null while the
            // selection is still Google Pay.
            if (googlePayHelper != null)
                googlePayHelper.resetGooglePayNonce();

        }
    }

    /**
     * Opens the card entry screen for a new card. For example, a null billing address gives
     * CREATE_CC, and a non-null one gives CREATE_CC_WITH_SHIPPING_ADDRESS and also serializes that
     * address for the screen.
     */
    public void addNewCreditCard(Address billingAddress, boolean isAddressSameDomain)
    {
        Bundle data = new Bundle();
        if(billingAddress == null)
        {
            data.putSerializable("MODE", CreditCardInfoFragment.MODE.CREATE_CC);
        }
        else
        {
            data.putSerializable("MODE", CreditCardInfoFragment.MODE.CREATE_CC_WITH_SHIPPING_ADDRESS);
        }
        data.putBoolean("SHOW_DELETE", false);
        data.putBoolean("IS_SAME_DOMAIN", isAddressSameDomain);
        data.putString("BILLING_ADDRESS", StringUtils.toJson(billingAddress));
        PMContainerActivity activity = PMContainerActivity.class.cast(requireActivity());
        // Uses the delayed launch variant, unlike selectPayments and editCreditCard.
        activity.launchFragmentDelayed(data, CreditCardInfoFragment.class, null);
    }

    /**
     * Opens the edit screen with a mode picked from the method's code: "pp" EDIT_PAYPAL, "cc"
     * EDIT_CC, "gp" EDIT_GOOGLEPAY, "vm" EDIT_VENMO. Any other code puts no MODE in the bundle,
     * and a null code throws NullPointerException.
     */
    public void editCreditCard(PaymentMethod method, boolean showDelete)
    {
        Bundle data = new Bundle();
        switch(Objects.requireNonNull(method.getPaymentMethod()))
        {
            case "pp":
                data.putSerializable("MODE", CreditCardInfoFragment.MODE.EDIT_PAYPAL);
                break;
            case "cc":
                data.putSerializable("MODE", CreditCardInfoFragment.MODE.EDIT_CC);
                break;
            case "gp":
                data.putSerializable("MODE", CreditCardInfoFragment.MODE.EDIT_GOOGLEPAY);
                break;
            case "vm":
                data.putSerializable("MODE", CreditCardInfoFragment.MODE.EDIT_VENMO);
                break;
        }
        data.putBoolean("SHOW_DELETE", showDelete);
        PMContainerActivity activity = PMContainerActivity.class.cast(requireActivity());
        // The method itself is handed to the launched fragment alongside the bundle.
        activity.launchFragment(data, CreditCardInfoFragment.class, method);
    }

    /**
     * Starts card tokenization; the nonce comes back through brainTreeListener, which uses
     * CREDITCARD_ADD to route it to addCCNonce.
     */
    public void saveNewCreditCard(PMFragment fragment, CardBuilder cardBuilder, Address billingAddress)
    {
        if(mBraintreeFragment!=null){
            // Must be set before tokenize so the listener knows which server call the nonce
            // belongs to.
            currentPaymentFlow = CURRENT_PAYMENT_IN_PROGRESS.CREDITCARD_ADD;

            fragment.showProgressDialogWithMessage(fragment.getString(R.string.adding_new_credit_card));
            // Kept for addCCNonce because the Braintree callback does not carry the address.
            this.billingAddress = billingAddress;
            Card.tokenize(mBraintreeFragment, cardBuilder);
        }
    }

    /**
     * Tokenizes the edited card; the listener routes the nonce by CREDITCARD_UPDATE to
     * updateCCNonce, which reads the method and address saved here.
     */
    public void updateCreditCard(PMFragment fragment, PaymentMethod method, CardBuilder builder, Address billingAddress)
    {
        if(mBraintreeFragment!=null){
            currentPaymentFlow = CURRENT_PAYMENT_IN_PROGRESS.CREDITCARD_UPDATE;

            tobeUpdatedPaymentMethod = method;
            this.billingAddress = billingAddress;
            fragment.showProgressDialogWithMessage(fragment.getString(R.string.updating_credit_card));
            Card.tokenize(mBraintreeFragment, builder);
        }
    }

    /**
     * Posts a new nonce with device data, fingerprint and optional billing address, then on
     * success fires a notification keyed by type and makes the saved method the selection.
     */
    private void savePaymentInfoOnServer(@NonNull final PMFragment fragment, String nonceString, @NonNull String deviceData, @NonNull final String type, @NonNull String provider, Address billingAddress, Address shippingAddr)
    {
        Map<String, String> params = new HashMap<>();
        params.put("payment_response_data", nonceString);
        params.put("payment_method",type);
        params.put("payment_provider",provider);
        // The billing address is optional here; Venmo saves pass null, and PayPal passes null when
        // the nonce had none.
        if(billingAddress != null)
        {
            params.put("billing_address", billingAddress.getJsonString());
        }
        params.put("payment_device_data", deviceData);
        params.put("iobb", welrovexHelper.getDeviceFingerprint());
        // Entity parameters go only as a pair, so a checkout without both ids saves the method in
        // manage-payments context.
        if (flowEntityType != null && flowEntityId != null) {
            params.put("object_type", flowEntityType);
            params.put("object_id", flowEntityId);
        }

        PMApiV2.addPaymentToServer(params, new PMAuth<PaymentMethodContainer>(fragment)
        {
            @Override
            public void handlePMAuthResponse(PMApiResponse<PaymentMethodContainer> response)
            {
                // If this handler was detached meanwhile, the response is ignored and the progress
                // dialog is left as it is.
                if(PaymentFlowHandler.this.isAdded()){
                    fragment.hideProgressDialog();
                    if(!response.hasError())
                    {
                        isPaymentAvailableForCheckout = true;
                        Bundle data = new Bundle();
                        data.putString("PAYMENT_METHOD", StringUtils.toJson(response.data));
                        String shippingAddressString = null;
                        // A shipping address is attached only when present and holding data, as
                        // PayPal returns when shippingAddressRequired was set.
                        if(shippingAddr!=null && shippingAddr.isDataAvailable()){
                            shippingAddressString = StringUtils.toJson(shippingAddr);
                            data.putString("SHIPPING_ADDRESS",shippingAddressString);
                        }


                        // Card and Venmo saves also push the shipping address to the local copy;
                        // Google Pay and PayPal saves only fire their own completion intent.
                        switch(type)
                        {
                            case "gp":
                                PMNotificationManager.fireNotification("com.dravador.intents.ANDROID_PAYMENT_ADDED", data);
                                break;
                            case "pp":
                                PMNotificationManager.fireNotification("com.dravador.intents.PAYPAL_PAYMENT_ADDED", data);
                                break;
                            case "cc":
                                updateAddressLocally(shippingAddressString);
                                PMNotificationManager.fireNotification("com.dravador.intents.CREDIT_CARD_SAVE_COMPLETE", data);
                                break;
                            case "vm":
                                updateAddressLocally(shippingAddressString);
                                PMNotificationManager.fireNotification("com.dravador.intents.VENMO_PAYMENT_ADDED", data);
                                break;

                        }
                        // Every successful save goes through onPaymentMethodSelected, subject to
                        // its Google Pay rule.
                        onPaymentMethodSelected(response.data.data);
                    }
                    else
                    {
                        // The failure notification is fired before the error is shown, with no
                        // payload.
                        PMNotificationManager.fireNotification("com.dravador.intents.PAYMENT_SAVE_FAILURE", null);
                        fragment.showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.ADD_PAYMENT, ActionErrorContext.Severity.HIGH));
                    }
                }
            }

            @Override
            public void handlePMAuthInitiated() { }
        });

    }

    /**
     * Pushes a shipping address to listeners only when one was serialized; a null or empty string
     * fires nothing.
     */
    private void updateAddressLocally(String shippingAddressString){
        if(!TextUtils.isEmpty(shippingAddressString)) {
            Bundle data = new Bundle();
            data.putString("SHIPPING_ADDRESS",shippingAddressString);
            PMNotificationManager.fireNotification("com.dravador.intents.UPDATE_SHIPPING_ADDRESS_LOCALLY",data);
        }

    }

    /**
     * Replaces the nonce on an existing card entry; method and provider are fixed to "cc" and
     * "bt", and billingAddress must be non-null because getJsonString is called on it directly.
     */
    private void updatePaymentInfoOnServer(@NonNull final PMFragment fragment, String nonceString, @NonNull String deviceData, Address billingAddress, String payment_info_id)
    {
        Map<String, String> params = new HashMap<>();
        params.put("payment_response_data", nonceString);
        params.put("payment_method", "cc");
        params.put("payment_provider", "bt");
        params.put("billing_address", billingAddress.getJsonString());
        params.put("payment_device_data", deviceData);
        if (flowEntityType != null && flowEntityId != null) {
            params.put("object_type", flowEntityType);
            params.put("object_id", flowEntityId);
        }
        params.put("iobb", welrovexHelper.getDeviceFingerprint());

        PMApiV2.updatePaymentToServer(params, payment_info_id, new PMAuth<PaymentMethodContainer>(fragment)
        {
            @Override
            public void handlePMAuthResponse(PMApiResponse<PaymentMethodContainer> response)
            {
                if(PaymentFlowHandler.this.isAdded()){
                    fragment.hideProgressDialog();
                    if(!response.hasError())
                    {
                        PMNotificationManager.fireNotification("com.dravador.intents.CREDIT_CARD_UPDATE_COMPLETE", null);
                        // Outside selection mode the updated card is saved but the current
                        // selection is left unchanged.
                        if(mode == Mode.SELECT_PAYMENTS)
                        {
                            onPaymentMethodSelected(response.data.data);
                        }
                    }
                    else
                    {
                        // The message is picked by getErrorResource from the current flow value at
                        // response time.
                        String errorMessage = getErrorResource(currentPaymentFlow);
                        fragment.showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.UPDATE_PAYMENT,  null, ActionErrorContext.Severity.HIGH, errorMessage, errorMessage));
                    }
                }

            }

            @Override
            public void handlePMAuthInitiated() { }
        });
    }

    /**
     * A null payment info id throws before any request. When the deleted method equals the
     * selection, the selection and availability flag are cleared once the server confirms.
     */
    public void deleteCard(PMFragment fragment, PaymentMethod method)
    {
        // Delete reuses the card update completion intent below, so listeners refresh the same way
        // for both.
        fragment.showProgressDialogWithMessage(fragment.getString(R.string.deleting));
        PMApiV2.deletePaymentOnServer(Objects.requireNonNull(method.getPaymentInfoId()), response -> {
            if(isAdded())
            {
                fragment.hideProgressDialog();
                if (!response.hasError())
                {
                    PMNotificationManager.fireNotification("com.dravador.intents.CREDIT_CARD_UPDATE_COMPLETE", null);
                    if(method.equals(selectedPaymentMethod))
                    {
                        isPaymentAvailableForCheckout = false;
                        selectedPaymentMethod = null;
                    }
                } else
                {
                    fragment.showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.DELETE_PAYMENT, ActionErrorContext.Severity.HIGH));
                }
            }
        });
    }

    /**
     * Starts a PayPal billing agreement; when isAddressRequired is true PayPal is asked for a
     * shipping address, which addPaypalNonce later converts and saves.
     */
    public void addNewPaypalAccount(PMFragment fragment,  boolean isAddressRequired)
    {
        if(mBraintreeFragment!=null){
            currentPaymentFlow = CURRENT_PAYMENT_IN_PROGRESS.PAYPAL_ADD;
            fragment.showProgressDialogWithMessage(fragment.getString(R.string.adding_paypal));
            PayPalRequest request= new PayPalRequest();
            request.shippingAddressRequired(isAddressRequired);
            PayPal.requestBillingAgreement(mBraintreeFragment, request);
        }
    }

    /**
     * Starts Venmo account authorization; the nonce is routed by VENMO_ADD to addVenmoNonce.
     */
    public void addNewVenmoAccount(PMFragment fragment)
    {
        if(mBraintreeFragment!=null){
            currentPaymentFlow = CURRENT_PAYMENT_IN_PROGRESS.VENMO_ADD;
            fragment.showProgressDialogWithMessage(fragment.getString(R.string.adding_venmo));
            Venmo.authorizeAccount(mBraintreeFragment);
        }
    }

    /**
     * Returns the first matching method's provider list serialized as JSON, or an empty string
     * when no supported method matches. It throws if the supported list has not been loaded.
     */
    private String getProvidersFor(String method)
    {

        String providersList = "";
        for(PaymentMethodMeta meta : Objects.requireNonNull(supportedPaymentMethodsArray))
        {
            if(meta.payment_method.equals(method))
            {
                Gson gson = new GsonBuilder().create();
                // Serialized through the raw ArrayList type, so the elements are written as
                // whatever Gson finds at runtime.
                providersList = gson.toJson(meta.payment_providers, ArrayList.class);
                break;
            }
        }
        return providersList;
    }

    /**
     * Returns the client token of the first provider whose code matches, or null when none does;
     * fetchClientToken then stores that null.
     */
    private String getTokenFor(String provider, PaymentProvidersListContainer listContainer)
    {
        for(PaymentProvider item : listContainer.data)
        {
            if(item.payment_provider.equals(provider))
            {
                return item.provider_data.client_token;
            }
        }
        return null;
    }


    /**
     * A Google Pay selection changes nothing when the current selection is already Google Pay;
     * only the notification fires. Any other method always replaces the selection. It also
     * drops googlePayHelper, so isGooglePayNonceAvailable then returns false.
     */
    public void onPaymentMethodSelected(PaymentMethod selectedMethod){
        // A Google Pay selection only replaces the current selection when that one
        // is something other than Google Pay; otherwise just set the selection.
        if(selectedMethod.isGooglePayment()){
            //if it was previously nothing or something other than google pay
            if(selectedPaymentMethod==null ||
                    !selectedPaymentMethod.isGooglePayment()) {
                // Replacing the selection also marks payment available and clears the error flag.
                setSelectedPaymentMethod(selectedMethod);
                // The old helper's nonce no longer belongs to the selection, so the helper is
                // dropped.
                googlePayHelper = null;
            }
        } else {
            setSelectedPaymentMethod(selectedMethod);
            googlePayHelper = null;
        }
        // Fires on every call, including a Google Pay selection that changed nothing.
        PMNotificationManager.fireNotification("com.dravador.intents.PAYMENT_OPTION_SELECTED",null);
    }

    /**
     * Shows and returns the most specific message available, looking at most two levels deep. For
     * example, a field error with a nested error shows the nested message; with no field errors
     * the exception's own message is used.
     */
    private String showBraintreeErrorMessage(PMFragment fragment, ErrorWithResponse response)
    {
        String errorMessage;
        if(response.getFieldErrors().size()>0)
        {
            BraintreeError error2 = response.getFieldErrors().get(0);
            if(error2.getFieldErrors().size()>0)
            {
                BraintreeError error3 = error2.getFieldErrors().get(0);
                errorMessage = error3.getMessage();
                fragment.showAlertMessage("", error3.getMessage());
            }
            else
            {
                errorMessage = error2.getMessage();
                fragment.showAlertMessage("", error2.getMessage());
            }
        }
        else
        {
            errorMessage = response.getMessage();
            fragment.showAlertMessage("",response.getMessage());
        }
        return errorMessage;
    }

    /**
     * Ensures a client token and BraintreeFragment exist, then fires intentReceiving so the caller
     * can continue. A cached token skips the request but still rebuilds the BraintreeFragment.
     */
    public void fetchClientToken(PMFragment fragment, String intentReceiving, PMContainerActivity activity)
    {
        if(client_token==null || client_token.isEmpty()){
            Map<String,String> params = new HashMap<>();
            // Only the providers listed for "cc" are requested.
            params.put("payment_providers", getProvidersFor("cc"));
            // The dialog is only shown if the passed fragment is still added; the callback below
            // may hide it on a different fragment.
            if(fragment !=null && fragment.isAdded()){
                fragment.showProgressDialogWithMessage(fragment.getString(R.string.loading));
            }
            PMApiV2.getPaymentTokenFromServer(params, response -> {
                // Checks whichever fragment is on screen when the response arrives, since the
                // caller may have navigated away.
                PMFragment visibleFragment = activity.getVisibleFragment();
                // A response arriving while the activity is in the background is dropped, so the
                // token stays empty and the next call fetches again.
                if(visibleFragment!=null && visibleFragment.isAdded() && activity.isActivityInForeground()) {
                    visibleFragment.hideProgressDialog();
                    if (!response.hasError()) {
                        // A null result, when no "bt" provider is listed, still goes to
                        // setBraintree and still fires the notification.
                        client_token = getTokenFor("bt", (PaymentProvidersListContainer) response.data);
                        setBraintree();
                        PMNotificationManager.fireNotification(intentReceiving);
                    }
                }
            });
        } else {
            // Rebuilds the BraintreeFragment on each call, replacing the listeners' target.
            setBraintree();
            PMNotificationManager.fireNotification(intentReceiving);
        }
    }

    /**
     * Returns the order's net balance, or null when no checkout order is held.
     */
    public BigDecimal getPromotionalAmount()
    {
        if(order != null)
        {
            return order.getNetBalanceAmount().getValue();
        }
        else
        {
            return null;
        }
    }

    /**
     * Lets collectDeviceData callers receive the device data string as a single-method callback.
     */
    public interface DataCollectorInterface {
        void onData(String deviceData);
    }

    /**
     * Creates a BraintreeFragment for the current client token and registers brainTreeListener on
     * it. If creation throws, the error is only printed and mBraintreeFragment keeps its previous
     * value, which may be null.
     */
    private void setBraintree(){
        try {
            mBraintreeFragment = BraintreeFragment.newInstance((AppCompatActivity) requireActivity(), client_token);
            // Listeners are wired through the application's BrainTreeHelper, which forwards
            // results to brainTreeListener.
            PMApplication.getApplicationObject( getContext()).getApplicationComponent().getBrainTreeHelper().setListeners(mBraintreeFragment,brainTreeListener);
        } catch (InvalidArgumentException ex1) {
            ex1.printStackTrace();
        }

    }
    //Create a Braintree listener.
    BrainTreeHelper.BrainTreeListener brainTreeListener =  new BrainTreeHelper.BrainTreeListener() {
        // Routes a nonce to the save or update that started it, then resets the per-request state
        // whatever happened.
        @Override
        public void onSuccess(PaymentMethodNonce paymentMethodNonce) {
            // Uses the fragment visible now, not the one that started the request, for the dialogs
            // and server call.
            PMFragment fragment = PMContainerActivity.class.cast(requireActivity()).getVisibleFragment();
            if(fragment!=null && fragment.isAdded()){
                switch (currentPaymentFlow){
                    case PAYPAL_ADD:
                        addPaypalNonce(fragment,paymentMethodNonce);
                        break;
                    case CREDITCARD_ADD:
                        addCCNonce(fragment,paymentMethodNonce);
                        break;
                    case CREDITCARD_UPDATE:
                        updateCCNonce(fragment,paymentMethodNonce);
                        break;
                    case VENMO_ADD:
                        addVenmoNonce(fragment,paymentMethodNonce);
                        break;
                    // NONE and ANDROID_PAY_MASKED_WALLET are not dispatched, so such a nonce is
                    // dropped.
                    case NONE:
                    case ANDROID_PAY_MASKED_WALLET:
                    default:
                        //Doesn't expect success in these cases.
                }
            }
            // Runs even when no fragment is visible, so in that case the nonce is discarded and
            // the flow must be started again.
            resetData();
        }

        @Override
        public void onCancel(int requestCode) {
            // A cancel only hides the dialog and resets state; no error is shown.
            PMFragment fragment = PMContainerActivity.class.cast(requireActivity()).getVisibleFragment();
            if(fragment!=null && fragment.isAdded()){
                fragment.hideProgressDialog();
            }
            resetData();
        }

        // Hides the dialog, shows a Braintree-specific or generic error, and logs the message; the
        // state is reset only when a fragment is visible.
        @Override
        public void onFailure(Exception exception) {
            String errorMessage = null;
            PMFragment fragment = PMContainerActivity.class.cast(requireActivity()).getVisibleFragment();
            if(exception!=null){
                // The raw message is kept so it can still be logged when no fragment is visible to
                // show it.
                errorMessage = exception.getMessage();
            }
            if(fragment!=null && fragment.isAdded()){
                fragment.hideProgressDialog();
                if (exception instanceof ErrorWithResponse) {
                    // Field-level messages take the place of the raw exception text for logging.
                    errorMessage = showBraintreeErrorMessage(fragment,(ErrorWithResponse) exception);
                }
                // A Braintree exception shows a generic Braintree alert; any other exception is
                // wrapped as an unknown-type API error with a flow-specific message.
                if(exception instanceof BraintreeException){
                    fragment.showAlertMessage("",getString(R.string.brainTree_error));
                } else {
                    PMApiError error = new PMApiError(null,exception,0, PMErrorType.UNKNOWN_ERROR);
                    String errorMessageResource = getErrorResource(currentPaymentFlow);
                    fragment.showError(new ActionErrorContext(error,ActionErrorContext.ActionContext.UPDATE_PAYMENT,null, ActionErrorContext.Severity.HIGH, errorMessageResource, errorMessageResource));
                }
                // With no visible fragment currentPaymentFlow and the addresses stay set until the
                // next result arrives.
                resetData();
            }
            // Logged whether or not a fragment could show it.
            if(errorMessage!=null) {
                Timber.log(101, errorMessage);
            }
        }};

    /**
     * Maps a flow to its user-facing error text; NONE and ANDROID_PAY_MASKED_WALLET get the
     * generic add-payment message.
     */
    private String getErrorResource(CURRENT_PAYMENT_IN_PROGRESS currentPaymentFlow) {
        switch (currentPaymentFlow){
            case PAYPAL_ADD:
                return getString(R.string.add_paypal_error);
            case CREDITCARD_ADD:
                return getString(R.string.credit_card_add_error);
            case CREDITCARD_UPDATE:
                return getString(R.string.credit_card_update_error);
            case VENMO_ADD:
                return getString(R.string.add_venmo_error);
            default:
                return getString(R.string.add_payment_error);
        }
    }

    /**
     * Sends the card nonce for the method stored by updateCreditCard; throws if billingAddress is
     * null when the callback runs.
     */
    private void updateCCNonce(PMFragment fragment, PaymentMethodNonce paymentMethodNonce) {
        collectDeviceData(deviceData -> {
            String nonceString = paymentMethodNonce.getNonce();
            Address billingAddress1 = Objects.requireNonNull(billingAddress);
            updatePaymentInfoOnServer(fragment, nonceString, deviceData, (Address) billingAddress1,
                    tobeUpdatedPaymentMethod.getPaymentInfoId());
        });
    }

    /**
     * Saves a new card under "cc" with provider "bt", using the billing address kept by
     * saveNewCreditCard.
     */
    private void addCCNonce(PMFragment fragment, PaymentMethodNonce paymentMethodNonce) {
        collectDeviceData(deviceData -> {
            String nonceString = paymentMethodNonce.getNonce();
            savePaymentInfoOnServer(fragment, nonceString, deviceData, "cc",
                    "bt", billingAddress, shippingAddress);
        });
    }

    /**
     * The nonce is cast to PayPalAccountNonce, so this must only run for the PAYPAL_ADD flow.
     */
    private void addPaypalNonce(PMFragment fragment, PaymentMethodNonce paymentMethodNonce) {
        fragment.showProgressDialogWithMessage(fragment.getString(R.string.adding_paypal));
        collectDeviceData(deviceData -> {
            PayPalAccountNonce nonce = (PayPalAccountNonce) paymentMethodNonce;
            Address billingAddress1 = null;
            // Addresses are converted only when PayPal returned them; empty ones stay null so the
            // save omits the billing address and skips the shipping address.
            if(!nonce.getBillingAddress().isEmpty())
            {
                billingAddress1 = BraintreeUtilsKt.toAddress(nonce.getBillingAddress(), paymentMethodNonce);
            }
            Address shippingAddress1 = null;
            if(!nonce.getShippingAddress().isEmpty())
            {
                shippingAddress1 = BraintreeUtilsKt.toAddress(nonce.getShippingAddress(), paymentMethodNonce);
            }


            String nonceString = paymentMethodNonce.getNonce();
            savePaymentInfoOnServer(fragment, nonceString, deviceData, "pp",
                    "bt", billingAddress1, shippingAddress1);
        });
    }

    /**
     * Venmo saves carry no addresses, so no billing address is sent and no shipping notification
     * follows.
     */
    private void addVenmoNonce(PMFragment fragment, PaymentMethodNonce paymentMethodNonce) {
        fragment.showProgressDialogWithMessage(fragment.getString(R.string.adding_venmo));
        collectDeviceData(deviceData -> {
            String nonceString = paymentMethodNonce.getNonce();
            savePaymentInfoOnServer(fragment, nonceString, deviceData, "vm",
                    "bt", null, null);
        });
    }

    /**
     * Exposes the pending flow so screens can tell which Braintree request is still awaiting a
     * result.
     */
    public CURRENT_PAYMENT_IN_PROGRESS currentPaymentInProgress(){
        return currentPaymentFlow;
    }

    /**
     * Clears only per-request state; the selection, order and client token are kept.
     */
    private void resetData(){
        currentPaymentFlow = CURRENT_PAYMENT_IN_PROGRESS.NONE;
        shippingAddress = null;
        billingAddress = null;
        tobeUpdatedPaymentMethod = null;
    }

    /**
     * Forgets the checkout context; client_token, mode, flowType, paymentHasError and
     * googlePayHelper are left as they are.
     */
    public void clearCheckoutData(){
        order=null;
        shippingAddress= null;
        billingAddress = null;
        flowEntityType = null;
        selectedPaymentMethod = null;
        supportedPaymentMethodsArray = null;
        isPaymentAvailableForCheckout = false;
        flowEntityId = null;
    }

    /**
     * Copies the address into the order's billing address, creating an empty one first if needed;
     * without an order nothing happens.
     */
    public void setBillingAddressInOrder(Address address){
        if(order!=null){
            if(order.billing_address ==null) {
                order.billing_address = new Address();
            }
            order.billing_address.copy(address);
        }
    }

    /**
     * Exact code match against the supported list; false when the list is not loaded.
     */
    public boolean isPaymentSupported(String payment_method) {
        if (supportedPaymentMethodsArray == null)
            return false;
        for (PaymentMethodMeta meta : supportedPaymentMethodsArray) {
            if (meta.payment_method.equals(payment_method))
                return true;
        }
        return false;
    }

    /**
     * Returns the first supported entry with the exact code, or null when there is none or the
     * list is not loaded.
     */
    public PaymentMethodMeta getSupportedPaymentMethodOfType(String payment_method) {
        if (supportedPaymentMethodsArray == null)
            return null;
        for (PaymentMethodMeta meta : supportedPaymentMethodsArray) {
            if (meta.payment_method.equals(payment_method))
                return meta;
        }
        return null;
    }
}
