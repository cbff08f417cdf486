/*
 * Lets the user type a postal code, looks up matching cities through the API, and lets them pick
 * one from the list, then either hands the pick back to the caller or saves it as the user's
 * location. Each edit of the zip field clears the list, and once the validator accepts the input
 * it fires a lookup whose handler rebuilds the adapter; list taps set currentSelection. The Done
 * toolbar action validates, then branches on the transition mode read from the arguments: BACKWARD
 * returns the pick as a result, while the UPDATE modes send an update or delete request whose
 * handler then returns data or moves on through fireLocationResults. currentSelection is the state
 * that all these paths share.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.adapters.LocationListAdapter;
import com.dravador.data.models.Location;
import com.dravador.data_model.models.LocationInfo;
import com.dravador.data_model.models.PMErrorType;
import com.dravador.data.validators.ZipCodeValidator;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.local.data.store.i18n.I18nStore;
import com.dravador.models.i18n.Country;
import com.dravador.models.i18n.I18nKt;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMEditTextFloatingLabel;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.LabelUtil;
import com.dravador.utils.PeopleFilterModel;
import com.dravador.utils.StringUtils;
import com.dravador.utils.input.filters.ZipFieldHelpers;
import com.raltetia.roktsdk.R;

public class MyLocationFragment extends PMFragment {

    /**
     * Read from the "TRANSITION_MODE" argument; BACKWARD only returns the pick, while the UPDATE_
     * modes first save it to the server and then go back, open forwardClass or switch tabs.
     */
    public enum TransitionMode {
        BACKWARD,
        UPDATE_AND_BACKWARD,
        UPDATE_AND_FORWARD,
        UPDATE_AND_DONE

    }
    /**
     * Stays BACKWARD when the fragment has no arguments bundle.
     */
    TransitionMode currentTransitionMode = TransitionMode.BACKWARD;
    /**
     * Fragment class opened after a successful save in UPDATE_AND_FORWARD mode; read from the
     * "CLASS_NAME" argument and may be null.
     */
    Class forwardClass;
    LocationListAdapter locationListAdapter;
    LocationInfo locationInfo;
    PMEditTextFloatingLabel zipCodeEditText;
    PMTextView zipcodeHelperText;
    /**
     * The city the user has picked; null means no pick, which makes Done either ask for a city or,
     * with an empty field, delete the stored location.
     */
    Location currentSelection;
    /**
     * Location passed in as fragment data; used to prefill the zip field and to preselect its row
     * when a lookup returns it.
     */
    Location myLocation;
    ListView lv;

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String s = editable.toString();
            // Any edit drops the earlier pick and the old rows, so a city from a previous code is
            // not kept.
            currentSelection = null;
            if (locationListAdapter != null)
                locationListAdapter.clear();
            // Empty or rejected input leaves the list empty and sends no request.
            if (editable.length() > 0 && zipCodeEditText.isValid()) {
                showProgressDialogWithMessage(getString(R.string.loading));
                fireLocationRequest(s);
            }
        }
    };
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The row view's tag holds its Location; the adapter is told of the pick and redraws
            // its rows.
            currentSelection = (Location) view.getTag();
            locationListAdapter.setCurrentSelectedLocation(currentSelection);
            locationListAdapter.notifyDataSetChanged();
        }
    };
    PMApiResponseHandler<LocationInfo> apiResponseHandler = new PMApiResponseHandler<LocationInfo>() {
        @Override
        public void handleResponse(PMApiResponse<LocationInfo> response) {
            hideProgressDialog();
            if (!response.hasError()) {
                // Results are dropped if the fragment was detached or its activity went to the
                // background, because the list may no longer be shown.
                if (MyLocationFragment.this.isAdded() && getParentActivity().isActivityInForeground()) {
                    locationInfo = response.data;
                    // The incoming location becomes the pick again when the new results contain
                    // it, which relies on Location equality.
                    if (currentSelection == null && locationInfo.getLocations().contains(myLocation)) {
                        currentSelection = myLocation;
                    }
                    // A new adapter per response replaces the one cleared in afterTextChanged.
                    locationListAdapter = new LocationListAdapter(getActivity(), com.dravador.app.R.layout.meta_list_item, locationInfo);
                    if (currentSelection != null) {
                        locationListAdapter.setCurrentSelectedLocation(currentSelection);
                    }
                    lv.setAdapter(locationListAdapter);
                }
            } else {
                // Server-unavailable errors get a generic fetch message; other errors get a label
                // built for the home domain.
                if (response.apiError.pmErrorType == PMErrorType.HTTP_SERVER_UNAVAILABLE) {
                    showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.WRONG_ZIP_CODE, PMApplication.getContext().getString(com.dravador.resources.R.string.location_fetch_error_message)));
                } else {
                    showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.WRONG_ZIP_CODE, LabelUtil.getMyLocationErrorLabel(PMApplication.getContext(), getFragmentComponent().getI18nStore(), homeDomain), ActionErrorContext.Severity.HIGH));
                }
            }

        }


    };
    private PMApiResponseHandler<Void> userLocationUpdateResponseHandler = new PMApiResponseHandler<Void>() {
        @Override
        public void handleResponse(PMApiResponse<Void> response) {
            if (!response.hasError()) {
                // The session is updated before the isAdded check, so it changes even if the
                // fragment was left in the meantime; after a delete it is passed a null
                // currentSelection.
                PMApplicationSession.GetPMSession().updateUserLocation(currentSelection);
                if (MyLocationFragment.this.isAdded()) {
                    hideProgressDialog();
                    // UPDATE_AND_BACKWARD returns the pick to the caller; UPDATE_AND_FORWARD and
                    // UPDATE_AND_DONE go on through fireLocationResults.
                    if (currentTransitionMode == TransitionMode.UPDATE_AND_BACKWARD) {
                        returnData();
                    } else {
                        fireLocationResults();
                    }
                }
            } else {
                hideProgressDialog();
                if (response.apiError.pmErrorType == PMErrorType.HTTP_SERVER_UNAVAILABLE) {
                    showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.WRONG_ZIP_CODE, PMApplication.getContext().getString(com.dravador.resources.R.string.location_update_error_message)));
                } else {
                    showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.WRONG_ZIP_CODE, PMApplication.getContext().getString(com.dravador.resources.R.string.location_update_error_message)));
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Both fields start as the same passed-in Location, so pressing Done with no edit submits
        // the original pick.
        currentSelection = myLocation = (Location) getFragmentDataOfType(Location.class);
        Bundle args = getArguments();
        if (args != null) {
            currentTransitionMode = (TransitionMode) args.getSerializable("TRANSITION_MODE");
            forwardClass = (Class) args.getSerializable("CLASS_NAME");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(com.dravador.app.R.layout.my_location_fragment, container, false);
        setupView(v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the lookup on every resume, so a prefilled or earlier typed code gets its list
        // of cities.
        if (zipCodeEditText.getText().length() > 0 && zipCodeEditText.isValid()) {
            showProgressDialogWithMessage(getString(R.string.loading));
            fireLocationRequest(zipCodeEditText.getText().toString());
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        setTitle(com.dravador.resources.R.string.my_location);
        getToolbar().setNextActionButton(getString(com.dravador.resources.R.string.done), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleDoneAction();
            }
        });
    }

    public void setupView(View v) {
        zipCodeEditText = v.findViewById(com.dravador.app.R.id.zip_code_edit_text);
        zipcodeHelperText = v.findViewById(com.dravador.app.R.id.zip_code_helper_text);
        lv = v.findViewById(com.dravador.app.R.id.locations_listview);

        if (myLocation != null && myLocation.getZip() != null) {
            zipCodeEditText.setText(myLocation.getZip());
        } else {
            zipCodeEditText.setText("");
        }

        // Without a home domain none of the country-specific hint, helper text, keyboard,
        // validator, length or filters are applied.
        if (homeDomain != null) {
            I18nStore i18nStore = getFragmentComponent().getI18nStore();
            Country country = I18nKt.getCountry(i18nStore.getI18n(), homeDomain.getDefaultCountryCode());
            zipCodeEditText.setHint(country.getAddressLabels().getZip());
            String helperText = LabelUtil.getMyLocationHelperLabel(requireContext(), i18nStore, homeDomain);
            zipcodeHelperText.setText(helperText);
            String countryCode = country.getCountryCode();
            zipCodeEditText.setInputType(ZipFieldHelpers.getKeyBoardType(countryCode));
            // The third argument comes from allowEmpty, which is true only in BACKWARD and
            // UPDATE_AND_DONE modes.
            zipCodeEditText.setValidator(new ZipCodeValidator(countryCode, i18nStore, allowEmpty()));
            zipCodeEditText.setMaxLength(ZipFieldHelpers.zipCodeLength(countryCode));
            if (zipCodeEditText.getEditText() != null) {
                zipCodeEditText.getEditText().setFilters(ZipFieldHelpers.filterForCountry(countryCode));
            }
        }

        // Added after the prefill above, so setting the saved zip fires no lookup here; onResume
        // does that instead.
        zipCodeEditText.addTextChangedListener(textWatcher);
        lv.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void onPMResume() {
        super.onPMResume();
        if (TextUtils.isEmpty(zipCodeEditText.getText())) {
            zipCodeEditText.requestFocus();
            showKeyboard(zipCodeEditText);
        }
    }

    @Override
    public void onPause() {
        hideKeyboard(zipCodeEditText);
        super.onPause();
    }

    private void fireLocationRequest(String s) {
        // Spaces are stripped before the request, so "AB1 2CD" is sent as "AB12CD".
        s = s.replaceAll(" ", "");
        PMApiV2.getLocationsByZipCode(s, apiResponseHandler);
    }

    private void handleDoneAction() {
        // Nothing happens when validation fails; the validation step has already shown an alert.
        if (validateEnteredZipCode()) {
            if (currentTransitionMode == TransitionMode.BACKWARD) {
                returnData();
            } else if (currentTransitionMode == TransitionMode.UPDATE_AND_BACKWARD || currentTransitionMode == TransitionMode.UPDATE_AND_FORWARD || currentTransitionMode == TransitionMode.UPDATE_AND_DONE) {
                updateUserLocation();
            } else {
                fireLocationResults();
            }
        }
    }

    private void updateUserLocation() {
        showProgressDialogWithMessage(getString(com.dravador.resources.R.string.updating));
        // A pick sends its zip and city-state id; no pick, which validation lets through only with
        // an empty field, deletes the stored location.
        if (currentSelection != null) {
            PMApiV2.updateUserLocation(currentSelection.getZip(), currentSelection.getCity_state_id(), userLocationUpdateResponseHandler);
        } else {
            PMApiV2.deleteUserLocation(userLocationUpdateResponseHandler);
        }
    }

    private boolean validateEnteredZipCode() {
        if (zipCodeEditText.isValid()) {
            // A valid non-empty code still needs a city from the list; a valid empty field passes
            // with no city.
            if (zipCodeEditText.getText().length() > 0 && currentSelection == null) {
                showAlertMessage(null,
                        PMApplication.getContext().getString(com.dravador.resources.R.string.please_select_a_city));
                return false;
            }
            return true;
        } else {
            // Shows the validator's own message for the rejected input.
            showAlertMessage(null, zipCodeEditText.getValidatorString());
            return false;
        }
    }

    private void returnData() {
        Intent data = new Intent();
        Bundle b = new Bundle();
        // The pick is sent as JSON under "DATA_SELECTED", both nested in "RETURNED_RESULTS" and as
        // top-level extras.
        b.putString("DATA_SELECTED", StringUtils.toJson(currentSelection));
        data.putExtra("RETURNED_RESULTS", b);
        data.putExtras(b);
        passBackResultsV2(Activity.RESULT_OK, data);
    }

    private void fireLocationResults() {

        // Does nothing unless the pick has a city-state id, because the forward screen is keyed by
        // it.
        if (currentSelection != null && currentSelection.getCity_state_id() != null) {
            Bundle b = new Bundle();
            // Opens forwardClass as a people list filtered to the picked city, passing the
            // city-state id as channel type.
            if (forwardClass != null && currentTransitionMode == TransitionMode.UPDATE_AND_FORWARD) {
                PeopleFilterModel filterModel = new PeopleFilterModel();
                b.putString("MODE", UserListV2Fragment.USER_LIST_MODE.FILTER_MODE.name());
                b.putString("CHANNEL_GROUP", "city");
                b.putString("CHANNEL_TYPE", currentSelection.getCity_state_id());
                filterModel.searchTriggerMode = PeopleFilterModel.SEARCH_TRIGGER_MODE.CITY;
                filterModel.setLocation(currentSelection);

                PMActivity act = getParentActivity();
                if (act != null)
                    act.launchFragment(b, forwardClass, filterModel);
            } else if (currentTransitionMode == TransitionMode.UPDATE_AND_DONE) {

                // Asks for a tab switch by firing a notification with tab index 4 and pop_stack
                // set.
                Bundle tabsBundle = new Bundle();
                tabsBundle.putInt("TAB_INDEX", 4);
                tabsBundle.putBoolean("pop_stack", true);
                PMNotificationManager.fireNotification("com.dravador.intents.SWITCH_TAB", tabsBundle);


            }
        }

    }

    /**
     * Used to configure the zip validator; true for the two modes in which an empty field is
     * accepted as no location.
     */
    private Boolean allowEmpty() {
        return (currentTransitionMode == TransitionMode.BACKWARD || currentTransitionMode == TransitionMode.UPDATE_AND_DONE);
    }


    @Override
    public String getTrackingScreenName() {
        return "edit_user_location_screen";
    }


}
