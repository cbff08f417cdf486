/*
 * Lists the user's saved addresses and lets them pick one, edit one or add a new one, with
 * behaviour set by the shared AddressFlowHandler singleton. onCreate builds the adapter and an
 * optional header label, and onCreateView wires the recycler view and the three click listeners.
 * Each onResume refetches the addresses through getData, and updateView loads them with a trailing
 * add-address footer. In shipping or return flows, picking an address saves it as the default
 * through the API before returning its id; in other flows the id is returned at once. Edit and add
 * open the address form with request code 145, whose OK result is passed upward only when
 * shouldPassbackResults agrees.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravador.app.R;
import com.dravador.controllers.AddressFlowHandler;
import com.dravador.data_model.adapters.AddressSelectionAdapter;
import com.dravador.data_model.adapters.PMRecyclerAdapter;
import com.dravador.data_model.models.AddressContainer;
import com.dravador.data_model.models.AddressPresentationDetails;
import com.dravador.data_model.models.MyAddressesContainer;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.local.data.store.i18n.I18nStore;
import com.dravador.models.i18n.I18nKt;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.item_decorators.SimpleDividerItemDecoration;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public class AddressSelectionFragment extends PMFragment {

    PMRecyclerView addressRecyclerView;

    /**
     * Set only by getData's success callback and null until then; the click listeners index into
     * its address list, so rows must come from the same container that updateView loaded.
     */
    MyAddressesContainer myAddressContainer;

    AddressSelectionAdapter adapter;

    AddressFlowHandler addressFlowHandler;

    /**
     * One fixed sentinel instance serves as the only footer item, so updateView can remove and
     * re-add it on every refresh without stacking duplicate add buttons.
     */
    private Object footerObject = new Object();

    private I18nStore i18nStore;

    /**
     * Maps each adapter section to a layout: the info label for headers, the add-address button
     * for the footer, and one shared layout for every address row.
     */
    private PMRecyclerAdapter.PMRecyclerAdapterHelper adapterHelper = new PMRecyclerAdapter.PMRecyclerAdapterHelper() {
        @Override
        public int getFooterViewType(int footerPosition) {
            return R.layout.add_address_button_item;
        }

        @Override
        public int getHeaderViewType(int headerPosition) {
            return R.layout.address_selection_info_label;
        }

        @Override
        public int getEmptyViewType(int position) {
            return 0;
        }

        @Override
        public int getContentViewType(int contentPosition) {
            return R.layout.address_selection_item;
        }
    };

    private View.OnClickListener itemClickListener = new PMClickListener()
    {
        @Override
        public void onPMClick(View v) {

            showProgressDialogWithMessage(getString(R.string.loading));

            // The tag holds the adapter position, which counts header rows. With the info label
            // present (one header), tapping adapter position 1 gives pos 0, the first address.
            int pos = (int)v.getTag(R.id.ITEM_POSITION);
            // Deduct header count  to get item to show
            pos = pos - adapter.headerCount();

            final AddressContainer currentSelectedAddress = myAddressContainer.getAddresses().get(pos);
            // Get the presentation details for the current address
            AddressPresentationDetails addressPresentationDetails = myAddressContainer.getPresentation(currentSelectedAddress.getId());

            EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "select_address"), getEventScreenInfo(), null);

            // If the address's domain is unsupported, nothing is returned. Shipping and return
            // flows show an error naming homeDomain, or just dismiss the dialog when homeDomain is
            // null; other flows show the generic checkout error.
            if (!addressPresentationDetails.isDomainSupported()) {
                if (addressFlowHandler.isShippingAddressFlow() || addressFlowHandler.isReturnAddressFlow() ) {
                    if (homeDomain != null) {
                        final String error = String.format(getString(R.string.domain_specific_default_address_error_template), homeDomain.getDisplayName());
                        showAutoHideProgressDialogWithMessage(error);
                    } else {
                        hideProgressDialog();
                    }
                } else {
                    final String error = getString(R.string.domain_specific_checkout_address_error);
                    showAutoHideProgressDialogWithMessage(error);
                }
            } else {
                if (addressFlowHandler.isShippingAddressFlow() || addressFlowHandler.isReturnAddressFlow()) {
                    // Exactly one flag is sent: is_default_shipping for the shipping flow,
                    // otherwise is_default_return.
                    Map<String, Boolean> defaultBooleans = new HashMap<>();
                    if (addressFlowHandler.isShippingAddressFlow())
                        defaultBooleans.put("is_default_shipping", true);
                    else
                        defaultBooleans.put("is_default_return", true);
                    // The highlight moves to the tapped row before the request finishes, so the
                    // choice shows at once; the error branch below moves it back.
                    adapter.setCurrentSelectedAddressId(currentSelectedAddress.getId());
                    adapter.notifyDataSetChanged();
                    PMApiV2.setDefaultAddress(currentSelectedAddress.getId(), defaultBooleans, new PMApiResponseHandler<Void>() {
                        @Override
                        public void handleResponse(PMApiResponse<Void> response) {
                            if (!response.hasError()) {
                                // The response can arrive after the user has left the screen, so
                                // results are passed back and errors shown only while the fragment
                                // is visible.
                                if (isFragmentVisible()) {
                                    // The handler's shared flow state is cleaned up before the
                                    // result goes back, since the selection is now finished.
                                    addressFlowHandler.cleanUp();
                                    Intent intent = new Intent();
                                    Bundle b = new Bundle();
                                    b.putString("ADDRESS_ID", currentSelectedAddress.getId());
                                    intent.putExtras(b);
                                    AddressSelectionFragment.this.passBackResults(Activity.RESULT_OK, intent);
                                    return;
                                }
                            } else {
                                if (isFragmentVisible()) {
                                    showError(new ActionErrorContext(response.apiError, null, getString(R.string.error), ActionErrorContext.Severity.LOW));
                                    // This local shadows the tapped address and holds the
                                    // container's previous default for the current flow. If no
                                    // default exists, the highlight stays on the failed choice.
                                    AddressContainer currentSelectedAddress;
                                    if (addressFlowHandler.isShippingAddressFlow())
                                        currentSelectedAddress = myAddressContainer.getDefaultShippingAddress();
                                    else
                                        currentSelectedAddress = myAddressContainer.getDefaultReturnAddress();
                                    if (currentSelectedAddress != null) {
                                        adapter.setCurrentSelectedAddressId(currentSelectedAddress.getId());
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    });
                } else {
                    // In flows that are not shipping or return, such as checkout, no API call is
                    // made and the tapped id is returned directly.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("ADDRESS_ID", currentSelectedAddress.getId());
                    intent.putExtras(bundle);
                    AddressSelectionFragment.this.passBackResults(Activity.RESULT_OK, intent);
                }
            }
        }
    };

    private View.OnClickListener editClickListener = new PMClickListener()
    {
        @Override
        public void onPMClick(View v) {

            EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "edit"), getEventScreenInfo(), null);

            int pos = (int)v.getTag(R.id.ITEM_POSITION);
            // Deduct header count to get item to show
            pos = pos - adapter.headerCount();
            // Stores the tapped address on the shared handler and marks the flow as an edit before
            // the form opens; request code 145 is the one onActivityResult checks.
            final AddressContainer currentSelectedAddress = myAddressContainer.getAddresses().get(pos);
            addressFlowHandler.setSelectedAddress(currentSelectedAddress);
            addressFlowHandler.setNewAddress(false);
            PMActivity parent = getParentActivity();
            // The parent activity is null-checked here, so a tap after the fragment has detached
            // opens nothing.
            if (parent != null)
                parent.launchFragmentForResult(null, AddressFormFragment_V2.class, null, AddressSelectionFragment.this, 145);
        }
    };


    private View.OnClickListener addNewAddressClickListener = new PMClickListener()
    {
        @Override
        public void onPMClick(View v) {
            EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "add"), getEventScreenInfo(), null);
            // Clearing the selected address and setting the new-address flag puts the handler in
            // add mode; shouldPassbackResults later reads isNewAddress to always forward the
            // form's result.
            addressFlowHandler.setSelectedAddress(null);
            addressFlowHandler.setNewAddress(true);
            getParentActivity().launchFragmentForResult(new Bundle(), AddressFormFragment_V2.class, null, AddressSelectionFragment.this, 145);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addressFlowHandler = AddressFlowHandler.getInstance();
        i18nStore = this.getFragmentComponent().getI18nStore();
        boolean showPaymentButtons = false;
        // Payment buttons are enabled only for order and offer flows.
        if (addressFlowHandler.isOfferFlow() || addressFlowHandler.isOrderFlow()) {
            showPaymentButtons = true;
        }

        adapter = new AddressSelectionAdapter(this, adapterHelper, i18nStore, showPaymentButtons);
        // The header is added once, at creation, so headerCount is already fixed when the
        // listeners subtract it from row positions.
        if (addressFlowHandler.showSelectionInfoLabel()) {
            String countrNames = getCountryNames();
            String label = String.format(getString(R.string.select_or_add_address_template), countrNames);
            adapter.addHeaderItem(label);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.address_selection_fragment, container, false);
        setupView(view);
        return view;
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // The title comes from the handler, so it follows the current flow.
        setTitle(addressFlowHandler.getTitle());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The list is refetched on each resume, so changes made in the form fragment appear on
        // return.
        getData();
    }

    public void setupView(View v)
    {
        addressRecyclerView = (PMRecyclerView)v.findViewById(R.id.addresses_recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressRecyclerView.setLayoutManager(linearLayoutManager);
        addressRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));

        adapter.setEditClickListener(editClickListener);
        adapter.setItemClickListener(itemClickListener);
        adapter.setNewAddressClickListener(addNewAddressClickListener);

        addressRecyclerView.setup(adapter, null);
    }

    @Override
    public String getTrackingScreenName() {
        return "change_address";
    }

    /**
     * With no container yet, only updateList runs, refreshing whatever data the list already
     * holds.
     */
    private void updateView(){

        if (myAddressContainer != null) {
            addressRecyclerView.setListData(myAddressContainer.getAddresses());
            adapter.setAddressesContainer(myAddressContainer);

            // The highlighted row is the handler's current default, which replaces any highlight
            // set optimistically by an earlier tap.
            adapter.setCurrentSelectedAddressId(addressFlowHandler.getCurrentDefaultAddressId());
            // Removing the footer before adding it keeps exactly one add-address button after
            // repeated refreshes.
            adapter.removeFooterItem(footerObject);
            adapter.addFooterItem(footerObject);
        }
        addressRecyclerView.updateList();
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from the address form (request 145) are considered; cancelled results
        // and other codes are dropped.
        if (resultCode == Activity.RESULT_OK ) {
            if (requestCode == 145 && shouldPassbackResults(data))
                passBackResults(resultCode, data);
        }
    }

    public void getData()
    {
        // The loading dialog stays up until either callback hides it.
        showProgressDialogWithMessage(getString(R.string.loading));
        addressFlowHandler.getMyAddresses(new AddressFlowHandler.GetMyAddressesListener() {
            @Override
            public void onSuccess(MyAddressesContainer response)
            {
                hideProgressDialog();
                // The response is stored even when the fragment is hidden, but the view is updated
                // only while it is visible; the next onResume refetches anyway.
                AddressSelectionFragment.this.myAddressContainer = response;

                if(isFragmentVisible())
                updateView();
            }

            @Override
            public void onFailure(PMApiResponse response)
            {
                hideProgressDialog();
                if (isFragmentVisible())
                    showError(new ActionErrorContext(response.apiError, null));
            }
        });
    }

    // In an order or offer flow, or when a new address was added, always pass the result back.
    // Otherwise pass results back only if the current default address was edited.
    // If it was a delete then do nothing.
    private boolean shouldPassbackResults(Intent data) {
        if (addressFlowHandler.isOrderFlow() || addressFlowHandler.isOfferFlow() || addressFlowHandler.isNewAddress())
            return true;
        // Reads the delete flag (false when absent) and the returned ADDRESS_ID.
        Bundle bundle = data.getExtras();
        boolean isDeleteAction = bundle.getBoolean("ADDRESS_DELETED", false);
        String addressId =  bundle.getString("ADDRESS_ID");
        // TextUtils.equals compares by value and treats two nulls as equal. If the default is "A",
        // editing "A" gives true and editing "B" gives false.
        boolean isCurrentDefaultAddress = TextUtils.equals(addressId,addressFlowHandler.getCurrentDefaultAddressId());
        // A delete is never forwarded, even when the deleted id matches the current default.
        if (isDeleteAction) {
            return false;
        }
        return isCurrentDefaultAddress;
    }

    private String getCountryNames() {
        // Each supported code is turned into its display name from the i18n data.
        List<String> countryCodes = addressFlowHandler.getSupportedCountryCodes();
        List<String> countryNames = new ArrayList();
        for (String code :  countryCodes) {
            String countryName = I18nKt.getCountry(i18nStore.getI18n(), code).getDisplayName();
            countryNames.add(countryName);
        }
        // Names are joined with a bare comma, no spaces, and no prefix or suffix; limit -1 means
        // no truncation, so two codes give "NameA,NameB".
        return CollectionsKt.joinToString(countryNames, ",", "", "", -1, "...", null);
    }
}
