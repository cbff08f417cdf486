/*
 * Holds process-wide state for one address-selection flow through a lazily created singleton. A
 * caller first picks a flow with one of the setAs…FlowType methods, which set the flow type, the
 * screen title and the entity id sent with requests. getMyAddresses then fetches the address
 * container from the v2 API and caches it until it is flagged as changed or cleared. The shipping
 * checkbox, delete button and selection label checks combine the cached container's permissions
 * with the flow type and the same-domain flag. cleanUp resets every instance field to its initial
 * value.
 */
package com.dravador.controllers;

import android.text.TextUtils;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.data_model.models.AddressContainer;
import com.dravador.data_model.models.AddressPresentationDetails;
import com.dravador.data_model.models.MyAddressesContainer;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;

import java.util.ArrayList;
import java.util.List;

public class AddressFlowHandler {


    private static AddressFlowHandler INSTANCE;
    private boolean isNewAddress = false;
    private ADDRESS_FORM_STATE currentFormState = ADDRESS_FORM_STATE.SHOW_FORM;
    private MyAddressesContainer myAddressesContainer;
    private AddressContainer currentSelectedAddress;
    private String currentDefaultAddressId;
    /**
     * When true, the next getMyAddresses call refetches even if a container is cached. Only a
     * successful response or cleanUp sets it back to false.
     */
    private boolean hasAddressChanged = false;
    /**
     * Starts empty, so hasManyCountryCodes is false until codes are set.
     */
    private List<String> supportedCountryCodes = new ArrayList<>();

    private String title;
    private String flowType;
    /**
     * Sent with flowType on each fetch. It is null for the address-book flows and holds the order
     * or offer id for checkout flows.
     */
    private String flowEntityId;
    private String defaultCountryCode;

    /**
     * True only when the change crosses domains and the flow is a checkout. For example, after
     * setAsOrderFlowType and setSameDomainAddressChange(false) this returns true; with the default
     * true flag it returns false.
     */
    public boolean showSelectionInfoLabel(){
        return !isSameDomainAddressChange && (isOrderFlow() || isOfferFlow());
    }


    /**
     * Defaults to true, which hides the selection label and allows the shipping checkbox. cleanUp
     * restores true.
     */
    private boolean isSameDomainAddressChange = true;


    public boolean isNewAddress() {
        return isNewAddress;
    }

    public void setNewAddress(boolean newAddress) {
        this.isNewAddress = newAddress;
    }

    /**
     * False before the first successful fetch, because the permission comes from the cached
     * container.
     */
    public boolean showShippingCheckbox (){
        return myAddressesContainer != null && myAddressesContainer.canSetDefaultShippingAddress() && (isSameDomainAddressChange);
    }
    public boolean showDeleteButton() {
        return (myAddressesContainer != null && myAddressesContainer.canDeleteAddress());
    }

    public interface GetMyAddressesListener {
        public void onSuccess(MyAddressesContainer myAddressesContainer);
        public void onFailure(PMApiResponse error);
    }

    public static final String ORDER_CHECKOUT = "order_checkout";
    public static final String OFFER_CHECKOUT = "offer_checkout";
    private static final String ADDRESS_BOOK_SHIPPING = "address_book_shipping";
    private static final String ADDRESS_BOOK_RETURN = "address_book_return";


    /**
     * Synchronized so that concurrent first calls cannot create two instances. Only creation is
     * guarded, not the fields.
     */
    public static synchronized AddressFlowHandler getInstance(){
        if(INSTANCE == null){
            INSTANCE = new AddressFlowHandler();
        }
        return INSTANCE;
    }


    public void getMyAddresses(final GetMyAddressesListener listener){
        // Uses the current flowType and flowEntityId, so the flow must be chosen before this call.
        if((hasAddressChanged) || (myAddressesContainer == null)){
            PMApiV2.getMyAddresses(flowType, flowEntityId, new PMApiResponseHandler<MyAddressesContainer>() {


                @Override
                public void handleResponse(PMApiResponse<MyAddressesContainer> apiResponse) {
                    // On error the cache and hasAddressChanged keep their values, so the next call
                    // tries the request again.
                    if(apiResponse.hasError()){
                        listener.onFailure(apiResponse);
                    }else{
                        hasAddressChanged = false;
                        myAddressesContainer = apiResponse.data;
                        listener.onSuccess(myAddressesContainer);
                    }
                }
            });
        }else{
            // On a cache hit the listener runs synchronously, before this method returns.
            listener.onSuccess(myAddressesContainer);
        }

    }

    public void setSelectedAddress(AddressContainer selectedAddress) {
        this.currentSelectedAddress = selectedAddress;
    }


    public AddressContainer getSelectedAddress(){
        return currentSelectedAddress;
    }

    public String getCurrentDefaultAddressId() {
        return currentDefaultAddressId;
    }

    public void setCurrentDefaultAddressId(String currentDefaultAddressId) {
        this.currentDefaultAddressId = currentDefaultAddressId;
    }


    public ADDRESS_FORM_STATE getCurrentFormState() {
        return currentFormState;
    }

    public void setCurrentFormState(ADDRESS_FORM_STATE currentFormState) {
        this.currentFormState = currentFormState;
    }


    public void resetFormState (){
        this.currentFormState = ADDRESS_FORM_STATE.SHOW_FORM;
    }

    public void setHasAddressChanged(boolean hasAddressChanged) {
        this.hasAddressChanged = hasAddressChanged;
    }

    /**
     * Returns null until a container has been fetched, and again after cleanUp.
     */
    public AddressContainer getDefaultShipingAddress(){
        if(myAddressesContainer != null){
            return myAddressesContainer.getDefaultShippingAddress();
        }
        return null;
    }
    public AddressContainer getDefaultReturnAddress(){
        if(myAddressesContainer != null){
            return myAddressesContainer.getDefaultReturnAddress();
        }
        return null;
    }

    public AddressPresentationDetails getAddressPresentationDetails(String key) {
        if(myAddressesContainer != null){
            return myAddressesContainer.getPresentation(key);
        }else{
            return null;
        }
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    /**
     * Values are only stored and read here. No order of transitions is enforced by this class.
     */
    public enum ADDRESS_FORM_STATE{SHOW_FORM,
        OTP_SHOWN_FOR_UPDATE,
        OTP_SHOWN_FOR_DELETE,
        OTP_SHOWN_FOR_ADD,
        OTP_SUCCESS,
        ADDRESS_PICKED,
        ADDRESS_DELETED,
        SET_OTHER_ADDRES,
        ADDING_ADDRESS,
        UPDATING_ADDRESS,
        DELETING_ADDRESS,
        UPDATE_ADDRESS,
        ADD_ADDRESS,
        DELETE_ADDRESS,
        DONE}

    public void setFlowEntityId(String flowEntityId) {
        this.flowEntityId = flowEntityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The flow setters leave the cached container untouched. getMyAddresses keeps returning data
     * fetched under the previous flow until cleanUp or setHasAddressChanged(true).
     */
    public void setAsShippingFlowType (){
        setFlowType(ADDRESS_BOOK_SHIPPING);
        title = PMApplication.getContext().getString(R.string.choose_default_shipping_address);
        flowEntityId = null;
    }

    /**
     * Both checkout flows share one title and carry the order or offer id as the entity id.
     */
    public void setAsOrderFlowType (String posh_id){
        setFlowType(ORDER_CHECKOUT);
        title = PMApplication.getContext().getString(R.string.change_shipping_address);
        flowEntityId = posh_id;

    }
    public void setAsOfferFlowType(String offerId){
        setFlowType(OFFER_CHECKOUT);
        title = PMApplication.getContext().getString(R.string.change_shipping_address);
        flowEntityId = offerId;
    }

    public void setAsReturnFlowType() {
        setFlowType(ADDRESS_BOOK_RETURN);
        title = PMApplication.getContext().getString(R.string.choose_default_return_address);
        flowEntityId = null;
    }

    /**
     * TextUtils.equals accepts null, and the constants are non-null. So a null flowType makes all
     * four flow checks false.
     */
    public boolean isShippingAddressFlow (){
        return TextUtils.equals(flowType, ADDRESS_BOOK_SHIPPING) ;
    }

    public boolean isReturnAddressFlow(){
        return TextUtils.equals(flowType, ADDRESS_BOOK_RETURN);
    }

    public boolean isOrderFlow(){
        return TextUtils.equals(flowType, ORDER_CHECKOUT);
    }
    public boolean isOfferFlow(){
        return TextUtils.equals(flowType, OFFER_CHECKOUT);
    }

    /**
     * Returns the held list itself, so changes made by a caller alter this shared state.
     */
    public List<String> getSupportedCountryCodes() {
        return supportedCountryCodes;
    }

    /**
     * For example, a single code returns false and two codes return true.
     */
    public boolean hasManyCountryCodes(){
        return supportedCountryCodes.size() > 1;
    }
    /**
     * Copies the input, so later changes to the caller's list do not reach this instance.
     */
    public void setSupportedCountryCodes(List<String> supportedCountryCodes) {
        this.supportedCountryCodes = new ArrayList<>(supportedCountryCodes);
    }

    public void setDefaultCountryCode(String defaultCountryCode) {
        this.defaultCountryCode = defaultCountryCode;
    }

    public String getDefaultCountryCode() {
        return defaultCountryCode;
    }

    public void setSameDomainAddressChange(boolean sameDomainAddressChange) {
        isSameDomainAddressChange = sameDomainAddressChange;
    }

    public String getFlowType() {
        return flowType;
    }

    public void cleanUp() {
        isNewAddress = false;
        hasAddressChanged = false;
        currentFormState = ADDRESS_FORM_STATE.SHOW_FORM;
        myAddressesContainer = null;
        currentSelectedAddress = null;
        currentDefaultAddressId = null;
        flowType = null;
        // Clears the held list in place, so any list a caller got from getSupportedCountryCodes is
        // emptied too.
        supportedCountryCodes.clear();
        title = null;
        flowEntityId = null;
        defaultCountryCode = null;
        isSameDomainAddressChange = true;
    }
}
