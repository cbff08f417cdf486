/*
 * Runs a Google Pay checkout through Braintree and hands the resulting nonce to the payment flow.
 * getGooglePayNonce puts a one-shot listener on a new Braintree fragment through the app's
 * Braintree helper and starts the payment request. On success, cancel or failure, the listener
 * puts the earlier listener back. On success, savePaymentInfo turns the returned addresses into
 * app addresses, builds a PaymentMethod, may select it on the handler, and fires a notification
 * named by the caller. Apart from this, static state records whether the device can pay:
 * isGooglePayInstalled asks the Wallet API, and isGooglePayEnabled reads the stored answer.
 */
package com.dravador.utils;

import android.os.Bundle;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.GooglePayment;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.models.GooglePaymentCardNonce;
import com.braintreepayments.api.models.GooglePaymentRequest;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.braintreepayments.api.models.PostalAddress;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.ShippingAddressRequirements;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.dravador.application.PMApplication;
import com.dravador.controllers.PaymentFlowHandler;
import com.dravador.data_model.models.PaymentMeta;
import com.dravador.data_model.models.PaymentMethod;
import com.dravador.data_model.models.inner_models.Address;
import com.dravador.environment.Production;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.payment.management.BrainTreeHelper;
import com.dravador.ui.PMActivity;
import com.dravador.ui.fragments.PMFragment;

public class GooglePayHelper {
    /**
     * Gives context, parent activity, visibility and progress dialog; getGooglePayNonce and
     * updateBraintreeListeners use it without a null check, unlike the listener callbacks.
     */
    PMFragment callingFragment;
    String clientToken;
    private final String currencyCode;
    PaymentFlowHandler handler;
    /**
     * True only after savePaymentInfo ran for the latest fetch; cleared by resetGooglePayNonce.
     */
    boolean bIsGooglePayNonceAvailable = false;
    /**
     * Means requestPayment returned without throwing, not that a nonce arrived.
     */
    boolean bIsGooglePayNonceFetchAttempted = false;
    BraintreeFragment mBrainTreeFragment;
    Address pm_shippingAddress;
    Address pm_billingAddress;
    /**
     * Static and replaced on every isGooglePayInstalled call.
     */
    static PaymentsClient googleApiClient;
    /**
     * Shared by all instances; false until an isReadyToPay task completes with a result.
     */
    private static boolean isGooglePayEnabled = false;

    public GooglePayHelper(PMFragment fragmentRef, String clientToken, PaymentFlowHandler handler, BraintreeFragment mainFragment, String currencyCode) {
        this.callingFragment = fragmentRef;
        this.clientToken = clientToken;
        this.handler = handler;
        this.mBrainTreeFragment = mainFragment;
        this.currencyCode = currencyCode;
    }

    public void getGooglePayNonce(final String completionIntent, boolean isShippingAddressRequired){
        try {
            // Clears both flags first, so an earlier nonce is not reported for this fetch, and an
            // exception below leaves both false.
            this.resetGooglePayNonce();
            final BraintreeFragment braintreeFragment = BraintreeFragment.newInstance(this.callingFragment.getParentActivity(), this.clientToken);
            // Captures the listener in place now, so each callback below can restore it once this
            // flow ends.
            final BrainTreeHelper.BrainTreeListener originalListener = PMApplication.getApplicationObject(this.callingFragment.getContext()).getApplicationComponent().getBrainTreeHelper().getListener();
            final BrainTreeHelper.BrainTreeListener googlePayListener =  new BrainTreeHelper.BrainTreeListener(){
                @Override
                public void onSuccess(PaymentMethodNonce paymentMethodNonce) {
                    // Records the nonce before the original listener is put back.
                    savePaymentInfo(completionIntent, paymentMethodNonce);
                    updateBraintreeListeners(braintreeFragment, originalListener);
                }
                @Override
                public void onCancel(int requestCode) {
                    if (callingFragment != null) callingFragment.hideProgressDialog();
                    updateBraintreeListeners(braintreeFragment, originalListener);
                }

                @Override
                public void onFailure(Exception error) {
                    if (callingFragment != null) callingFragment.hideProgressDialog();
                    updateBraintreeListeners(braintreeFragment, originalListener);
                }

            };

            // Installs the temporary listener; like the restores, it is skipped when the fragment
            // is not visible.
            this.updateBraintreeListeners(braintreeFragment,googlePayListener);
            ShippingAddressRequirements shippingAddressRequirements = ShippingAddressRequirements.newBuilder()
                    .build();
            // The total is sent as not currently known in the given currency; billing address is
            // always requested, shipping only when asked.
            GooglePayment.requestPayment(braintreeFragment, new GooglePaymentRequest()
                    .transactionInfo(TransactionInfo.newBuilder()
                            .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_NOT_CURRENTLY_KNOWN)
                            .setCurrencyCode(currencyCode)
                            .build())
                    .shippingAddressRequired(isShippingAddressRequired)
                    .shippingAddressRequirements(shippingAddressRequirements)
                    .billingAddressRequired(true));

            // Reached only if no InvalidArgumentException was thrown above.
            bIsGooglePayNonceFetchAttempted = true;
        }
        catch (InvalidArgumentException e){
            e.printStackTrace();
        }
    }

    private void updateBraintreeListeners(BraintreeFragment passedBraintree, BrainTreeHelper.BrainTreeListener listener){
        // When the fragment is hidden, nothing is swapped, so whichever listener is set stays set.
        if (this.callingFragment.isFragmentVisible()){
            PMApplication.getApplicationObject(this.callingFragment.getContext()).getApplicationComponent().getBrainTreeHelper().setListeners(passedBraintree, listener);
        }
    }

    /**
     * intent is the notification name fired at the end; data flows from the nonce into the handler
     * and the notification bundle.
     */
    private void savePaymentInfo(String intent, PaymentMethodNonce paymentMethodNonce){
        Bundle notifcationdata = new Bundle();
        PostalAddress pm_sameAddr1 = null;
        PostalAddress pm_sameAddr2 = null;
        PaymentMeta meta = null;
        // Only card and PayPal nonces carry addresses; any other nonce type leaves both addresses
        // null.
        if (paymentMethodNonce instanceof GooglePaymentCardNonce) {
            GooglePaymentCardNonce googlePaymentCardNonce = (GooglePaymentCardNonce) paymentMethodNonce;
            pm_sameAddr1 = googlePaymentCardNonce.getShippingAddress();
            pm_sameAddr2 = googlePaymentCardNonce.getBillingAddress();
        }
        else if (paymentMethodNonce instanceof PayPalAccountNonce){
            PayPalAccountNonce ppa = (PayPalAccountNonce) paymentMethodNonce;
            pm_sameAddr1 = ppa.getShippingAddress();
            pm_sameAddr2 = ppa.getBillingAddress();
        }

        // An address is converted only when it has a recipient name; billing goes to the order on
        // the handler.
        if (pm_sameAddr2 != null && pm_sameAddr2.getRecipientName() != null) {
            pm_billingAddress = BraintreeUtilsKt.toAddress(pm_sameAddr2, paymentMethodNonce);
            handler.setBillingAddressInOrder(pm_billingAddress);
        }

        // Shipping goes only into the bundle, as JSON under "SHIPPING_ADDRESS".
        if (pm_sameAddr1 != null && pm_sameAddr1.getRecipientName() != null) {
            pm_shippingAddress = BraintreeUtilsKt.toAddress(pm_sameAddr1, paymentMethodNonce);
            notifcationdata.putString("SHIPPING_ADDRESS", StringUtils.toJson(pm_shippingAddress) );
        }

        // Card type, last four and email are kept only for card nonces; a PayPal nonce leaves meta
        // null.
        if (paymentMethodNonce instanceof GooglePaymentCardNonce) {
            GooglePaymentCardNonce googlePaymentCardNonce = (GooglePaymentCardNonce) paymentMethodNonce;
            meta = new PaymentMeta(null, googlePaymentCardNonce.getCardType(), null,
                    null, googlePaymentCardNonce.getLastFour(), googlePaymentCardNonce.getEmail(), null);
        }

        // Wraps the nonce string with fixed literals and an empty Address.
        PaymentMethod paymentMethod = new PaymentMethod(paymentMethodNonce.getNonce(), null, "bt", null, "gp", new Address(), meta);
        PaymentMethod selectedPaymentMethod = handler.getSelectedPaymentMethod();
        // Replaces the selection only if none exists or the current one is a Google payment with a
        // non-null payment method; for example, a selected non-Google card stays selected.
        if (selectedPaymentMethod == null || (selectedPaymentMethod.getPaymentMethod()!= null && selectedPaymentMethod.isGooglePayment())){
            handler.setSelectedPaymentMethod(paymentMethod);
        }
        // Set whether or not the new method was selected above.
        bIsGooglePayNonceAvailable = true;

        // Fired even with no shipping address, in which case the bundle is empty.
        PMNotificationManager.fireNotification(intent, notifcationdata);
    }

    public static void isGooglePayInstalled(PMActivity activity){
        // A Production environment maps to the production wallet; any other environment uses the
        // test wallet.
        int walletEnvironment = activity.getActivityComponent().getEnvironment() instanceof Production ? WalletConstants.ENVIRONMENT_PRODUCTION : WalletConstants.ENVIRONMENT_TEST;
       googleApiClient = Wallet.getPaymentsClient(activity,new Wallet.WalletOptions.Builder().setEnvironment(walletEnvironment).build());
        IsReadyToPayRequest request =
                IsReadyToPayRequest.newBuilder()
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                        .addAllowedCardNetwork(WalletConstants.CARD_NETWORK_VISA)
                        .addAllowedCardNetwork(WalletConstants.CARD_NETWORK_AMEX)
                        .addAllowedCardNetwork(WalletConstants.CARD_NETWORK_DISCOVER)
                        .addAllowedCardNetwork(WalletConstants.CARD_NETWORK_JCB)
                        .addAllowedCardNetwork(WalletConstants.CARD_NETWORK_MASTERCARD)
                        .build();
// The call to isReadyToPay is asynchronous and returns a Task. We need to provide an
// OnCompleteListener to be triggered when the result of the call is known.
        Task<Boolean> task = googleApiClient.isReadyToPay(request);
        // The result arrives later; until then isGooglePayEnabled returns the old value.
        task.addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                try {
                    // getResult throws ApiException when the check failed; the catch keeps the
                    // earlier value.
                    GooglePayHelper.isGooglePayEnabled = task.getResult(ApiException.class);
                } catch (ApiException exception) {
                }
            }
        });
    }

    /**
     * Reflects the last completed isGooglePayInstalled check.
     */
    public static boolean isGooglePayEnabled(){
        return isGooglePayEnabled;
    }

    public boolean isGooglePayNonceAvailable() {return bIsGooglePayNonceAvailable;
    }

    /**
     * Called at the start of each getGooglePayNonce.
     */
    public void resetGooglePayNonce(){
        bIsGooglePayNonceFetchAttempted = false;
        bIsGooglePayNonceAvailable = false;
    }


    public boolean hasGooglePayNonceFetchBeenAttempted(){
        return bIsGooglePayNonceFetchAttempted;
    }

}
