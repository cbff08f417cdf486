/*
 * Lets the user pick a city filter: all cities, their own saved city, a city found through
 * location autocomplete, or the currently selected city. Every selection path sets currentLocation
 * and calls returnData, which serializes it as JSON under "DATA_SELECTED" and passes back
 * RESULT_OK; a null currentLocation means all cities. onResume re-reads the user's location from
 * the session and redraws the highlighted row. Editing the user's city goes through
 * MyLocationFragment with request code 100, and its result becomes both myLocation and the
 * returned selection.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data.models.Location;
import com.dravador.data_model.models.LocationSuggestedSearchItem;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMAutoCompleteSearchWidget;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.SearchSelectionContainer;
import com.dravador.utils.PMSearchViewListener;
import com.dravador.utils.StringUtils;

public class SelectCityFragment extends PMFragment {

    /**
     * The row views are found in setupView and reused by updateView, so setupView must run before
     * onResume.
     */
    private View allCityLayout;
    RelativeLayout selectMyCityLayout;
    RelativeLayout editMyCityLayout;
    LinearLayout selectedCityLayoutContainer;
    /**
     * The selection to return, where null stands for all cities; its initial value comes from
     * fragment data.
     */
    Location currentLocation;
    /**
     * Refreshed from the session on each resume, and replaced by the edited location on a
     * successful result.
     */
    Location myLocation;
    /**
     * Stays true when there are no arguments or no "SET_SHOW_ALL" key.
     */
    boolean showAllOption = true;
    /**
     * One listener serves four rows and dispatches on the view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.select_my_city_layout:
                    currentLocation = myLocation;
                    returnData();
                    break;
                case R.id.edit_my_city_layout: launchEditMyLocation();
                    break;
                // All cities is encoded as a null location, which returnData serializes as it is.
                case R.id.all_city_layout:
                    currentLocation = null;
                    returnData();
                    break;
                // The selected-city row returns currentLocation unchanged.
                case R.id.selected_city_container: returnData();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing fragment data leaves currentLocation null, which updateView treats as all cities
        // selected.
        currentLocation = (Location) getFragmentDataOfType(Location.class);
        if (args != null) {
            showAllOption = args.getBoolean("SET_SHOW_ALL", true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View fragmentView = inflater.inflate(R.layout.select_city_fragment, container, false);
        setupView(fragmentView);
        return fragmentView;
    }


    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    private void setupView(View v) {
        allCityLayout = v.findViewById(R.id.all_city_layout);
        selectMyCityLayout = (RelativeLayout)v.findViewById(R.id.select_my_city_layout);
        editMyCityLayout = (RelativeLayout)v.findViewById(R.id.edit_my_city_layout);
        selectedCityLayoutContainer = (LinearLayout)v.findViewById(R.id.selected_city_container);
        allCityLayout.setOnClickListener(clickListener);
        selectMyCityLayout.setOnClickListener(clickListener);
        editMyCityLayout.setOnClickListener(clickListener);
        selectedCityLayoutContainer.setOnClickListener(clickListener);


        PMTextView allCityTextView = (PMTextView) allCityLayout.findViewById(R.id.metaItemTextView);
        allCityTextView.setText(getString(com.dravador.resources.R.string.all_cities));

        PMTextView selectMyCityTextView = (PMTextView) selectMyCityLayout.findViewById(R.id.shareOptionTextView);
        selectMyCityTextView.setText(getString(com.dravador.resources.R.string.my_city));
        PMTextView editMyCityTextView = (PMTextView) editMyCityLayout.findViewById(R.id.shareOptionTextView);
        editMyCityTextView.setText(getString(com.dravador.resources.R.string.edit_my_city));
        // The connect text and icon start hidden. updateView later shows the city text and, when
        // my city is the current one, the check icon.
        selectMyCityLayout.findViewById(R.id.shareOptionConnectTextView).setVisibility(View.GONE);
        selectMyCityLayout.findViewById(R.id.shareOptionConnectIconView).setVisibility(View.GONE);
        editMyCityLayout.findViewById(R.id.shareOptionConnectTextView).setVisibility(View.GONE);


        PMAutoCompleteSearchWidget locationAutocompleteWidget = (PMAutoCompleteSearchWidget)v.findViewById(R.id.searchWidget);
        locationAutocompleteWidget.setup(PMAutoCompleteSearchWidget.MODE.PEOPLE_LOCATION);
        locationAutocompleteWidget.showRecentsAsDefaults(false);
        // Only suggestion selection matters here; clearing the search or firing a search does
        // nothing.
        locationAutocompleteWidget.setParentListener(new PMSearchViewListener<LocationSuggestedSearchItem>() {
            @Override
            public void suggestionSelected(SearchSelectionContainer<LocationSuggestedSearchItem> selection) {
                // The new Location carries only the suggestion's city_state_id and its description
                // as the city name; other fields stay unset.
                Location l = new Location();
                l.setCity_state_id(selection.selection.city_state_id);
                l.setCity(selection.selection.description);
                currentLocation = l;
                returnData();
            }

            @Override
            public void clearSearchString() {

            }

            @Override
            public void fireSearch(String searchString) {

            }
        });
        if(showAllOption)
            allCityLayout.setVisibility(View.VISIBLE);
        else
            allCityLayout.setVisibility(View.GONE);
    }

    private void clearCheckMarks() {

    }
    private void updateView() {
        myLocation = PMApplicationSession.GetPMSession().getUserLocation();
        // The my-city row appears only when the session has a location whose city_state_id is
        // non-null and non-empty; otherwise the row is hidden.
        if (myLocation != null && myLocation.getCity_state_id() != null && !myLocation.getCity_state_id().isEmpty()) {
            selectMyCityLayout.setVisibility(View.VISIBLE);
            PMTextView textView = (PMTextView) selectMyCityLayout.findViewById(R.id.shareOptionConnectTextView);
            textView.setTextColor(getResources().getColor(com.dravador.resources.R.color.textColorLightGray));
            textView.setText(myLocation.getCity());
            textView.setVisibility(View.VISIBLE);
        } else {
            selectMyCityLayout.setVisibility(View.GONE);
        }

        // Exactly one row gets the highlight color and check mark. That row is all cities when the
        // selection is null, my city when the ids match, and otherwise a freshly inflated row for
        // the chosen city.
        if(currentLocation == null) {
            PMTextView textView = (PMTextView) allCityLayout.findViewById(R.id.metaItemTextView);
            textView.setTextColor(getResources().getColor(com.dravador.resources.R.color.textColorLightBurgundy));
            ImageView imageView = (ImageView)allCityLayout.findViewById(R.id.checkMarkImage);
            imageView.setVisibility(View.VISIBLE);
        } else {
            // The match is by city_state_id, so currentLocation must have a non-null id here or
            // equals throws.
            if(myLocation != null && currentLocation.getCity_state_id().equals(myLocation.getCity_state_id())) {
                PMTextView textView = (PMTextView) selectMyCityLayout.findViewById(R.id.shareOptionTextView);
                textView.setTextColor(getResources().getColor(com.dravador.resources.R.color.textColorLightBurgundy));
                ((ImageView)selectMyCityLayout.findViewById(R.id.shareOptionConnectIconView)).setVisibility(View.VISIBLE);
            } else {
                View v = LayoutInflater.from(getContext()).inflate(R.layout.meta_list_item,null);
                PMTextView textView = (PMTextView)v.findViewById(R.id.metaItemTextView);
                ImageView imageView = (ImageView)v.findViewById(R.id.checkMarkImage);
                textView.setText(currentLocation.getCity());
                textView.setTextColor(getResources().getColor(com.dravador.resources.R.color.textColorLightBurgundy));
                imageView.setVisibility(View.VISIBLE);
                // Old contents are cleared before adding, so repeated resumes keep a single
                // selected row; the location is also stored as the container's tag.
                selectedCityLayoutContainer.removeAllViews();
                selectedCityLayoutContainer.addView(v);
                selectedCityLayoutContainer.setTag(currentLocation);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void launchEditMyLocation() {
        Bundle bundle = new Bundle();
        // Launches the edit screen in update-and-backward mode with myLocation as its data. Its
        // answer arrives in onActivityResult under request code 100.
        bundle.putSerializable("TRANSITION_MODE", MyLocationFragment.TransitionMode.UPDATE_AND_BACKWARD);
        PMActivity activity = (PMActivity)getActivity();
        activity.launchFragmentForResult(bundle, MyLocationFragment.class, myLocation, this, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer for request 100 that carries a "RETURNED_RESULTS" bundle is
        // used. The JSON is parsed, and a non-null result becomes both myLocation and the returned
        // selection.
        if(requestCode == 100 && resultCode == Activity.RESULT_OK) {
            Bundle args = data.getBundleExtra("RETURNED_RESULTS");
            if(args != null) {
                String locationStr = args.getString("DATA_SELECTED");
                myLocation = StringUtils.fromJson(locationStr, Location.class);
                if(myLocation != null) {
                    currentLocation = myLocation;
                    returnData();
                }
            }
        }
    }

    private void returnData() {
        Intent i = new Intent();
        Bundle b = new Bundle();
        // The same bundle is attached both as the "RETURNED_RESULTS" extra and flattened into the
        // intent's extras, so "DATA_SELECTED" can be read either way.
        String location = StringUtils.toJson(currentLocation);
        b.putString("DATA_SELECTED", location);
        i.putExtra("RETURNED_RESULTS", b);
        i.putExtras(b);
        passBackResults(Activity.RESULT_OK,i);
    }

    @Override
    public void setupToolbar() {
        // The toolbar is set only while this fragment is visible to the user; a hidden instance
        // leaves the toolbar untouched.
        if (getUserVisibleHint()) {
            super.setupToolbar();
            setTitle(com.dravador.resources.R.string.select_city);
        }
    }
}
