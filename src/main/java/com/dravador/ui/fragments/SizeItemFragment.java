/*
 * Shows a list of sizes from one size set, or only the user's custom sizes, and records the chosen
 * sizes with a quantity and an optional SKU. onCreate builds the rows from the arguments, either
 * as catalog sizes for the set or as custom entries filtered out of the selected map, and then
 * lets saved state override them. Row taps lead to one of three places: a quantity dialog, the
 * custom option screen, or an immediate single pick. Results come back through onActivityResult,
 * which updates currentSelectedSizeQuantity, selectedSizeQuantitiesMap and sizeQuantities, then
 * calls returnData to store the pick, redraw and pass it to the tab container.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.reflect.TypeToken;
import com.dravador.app.R;
import com.dravador.data_model.adapters.SizeListAdapter;
import com.dravador.data_model.models.SizeQuantity;
import com.dravador.data.models.SizeSet;
import com.dravador.data_model.models.listing.size.SizeSellerPrivateInfo;
import com.dravador.db.catalog.sizes.Size;
import com.dravador.measurement.MeasurementContainerFragment;
import com.dravador.repository.catalog.CatalogRepositoryKt;
import com.dravador.ui.PMActivity;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.utils.QuantityEntryDialog;
import com.dravador.utils.StringUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the sizes of a size set, or the custom sizes, and lets the user pick sizes and quantities.
 */

public class SizeItemFragment extends PMTabItemFragment {
    /**
     * Sets no arguments, so the caller must attach the argument bundle that onCreate reads before
     * the fragment is created.
     */
    public static SizeItemFragment newInstance() {
        SizeItemFragment fragment = new SizeItemFragment();
        return fragment;
    }
    /**
     * Taken from the parent fragment's scope in onCreateView, so it is shared with other children
     * of that parent; here it only supplies the measurement chart bundle.
     */
    SizeTabContainerViewModel viewModel;

    /**
     * GENERAL lists the catalog sizes of one set, while CUSTOM lists only custom entries and sends
     * every tap to the custom option screen.
     */
    public enum MODE {
        GENERAL, CUSTOM
    };

    ListView listview;
    SizeListAdapter adapter;
    List<SizeSet> allSizeSets;
    View footerView;
    /**
     * The entry last tapped or created; the result handlers change it, and returnData writes it
     * into the selected map under its id.
     */
    SizeQuantity currentSelectedSizeQuantity;
    /**
     * Keyed by size id; for custom sizes the id is the custom name, as set in onActivityResult.
     */
    Map<String, SizeQuantity> selectedSizeQuantitiesMap;
    /**
     * Row data; list positions from item clicks index straight into it, because the footer is
     * added after all rows.
     */
    List<SizeQuantity> sizeQuantities;
    SizeSet sizeSet;
    PMTextView measurementChart;
    MODE sizeMode = MODE.GENERAL;
    /**
     * isCustomEdit and previousId come from the custom option result, and returnData forwards them
     * only when an edit happened.
     */
    boolean isCustomEdit = false;
    boolean showMeasurementChart = false;
    boolean isMultiSelectionMode;
    private String sizeSystem;
    String previousId;
    boolean isOnRampRedesign = false;

    /**
     * Opens the custom option screen blank: empty message, zero quantity and no SKU.
     */
    private View.OnClickListener footerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            launchCustomOptionFragment("", 0, null);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            showMeasurementChart =arguments.getBoolean("SHOW_MEASUREMENT_CHART",false) ;
            isMultiSelectionMode =arguments.getBoolean("SELECTION_MODE",true) ;
            // getSerializable gives null when the key is absent, and the next line maps that to
            // GENERAL.
            sizeMode =(MODE)arguments.getSerializable("SIZE_MODE");
            sizeMode = sizeMode == null ? MODE.GENERAL : sizeMode;
            TypeToken <Map<String,SizeQuantity>> mapType = new TypeToken<Map<String,SizeQuantity>>() {};
            Map<String,SizeQuantity> map =StringUtils.fromJson(arguments.getString("SELECTED_SIZES_MAP"),mapType);
            // A null map falls back to an empty HashMap, so later get, put and keySet calls have
            // something to work on.
            selectedSizeQuantitiesMap = map==null? new HashMap<String,SizeQuantity>():map;
            TypeToken <List<SizeSet>> listType = new TypeToken<List<SizeSet>>() {};
            allSizeSets = StringUtils.fromJson(arguments.getString("ALL_SIZESETS"),listType);
            sizeSystem = arguments.getString("SIZE_SYSTEM");
            // Without an explicit size system, the home domain's default is used for catalog
            // lookups and for tagging picks.
            sizeSystem = sizeSystem == null? homeDomain.getDefaultSizeSystem() : sizeSystem;

            if (sizeMode != MODE.CUSTOM) {

                // GENERAL mode needs SIZE_SET, because its id is used on the next line to load the
                // set's sizes.
                sizeSet =StringUtils.fromJson(arguments.getString("SIZE_SET"),SizeSet.class) ;

                List<Size> allSizes = CatalogRepositoryKt.getAllSizesForSizeSetsJava(getFragmentComponent().getCategoriesRepository(),sizeSet.getId(), sizeSystem);
                sizeQuantities =getSizeQuantitiesFromSizes(allSizes);
            }else {
                // Custom mode starts with an empty mutable list, because
                // constructSizesForCustomMode clears it and adds to it.
                sizeQuantities = getSizeQuantitiesFromSizes(new ArrayList<Size>());

                constructSizesForCustomMode();
            }
            // Read last, but it is still in place before the adapter is built below.
            isOnRampRedesign = arguments.getBoolean("IS_ONRAMP_REDESIGN");
        }

        // Restored values replace the ones built from arguments; the keys match those written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            currentSelectedSizeQuantity =StringUtils.fromJson(savedInstanceState.getString("CURRENT_SELECTED_SIZE_QUANTITY"),SizeQuantity.class) ;			   TypeToken <Map<String,SizeQuantity>> mapType = new TypeToken<Map<String,SizeQuantity>>() {};
            Map<String,SizeQuantity> map =StringUtils.fromJson(savedInstanceState.getString("SELECTED_SIZE_QUANTITIES_MAP"),mapType);
            selectedSizeQuantitiesMap = map;
            TypeToken <List<SizeQuantity>> listType = new TypeToken<List<SizeQuantity>>() {};
            sizeQuantities = StringUtils.fromJson(savedInstanceState.getString("SIZES"),listType);
        }
        // Built after both arguments and restored state are applied, so the adapter gets the final
        // row list and the final selection mode.
        adapter = new SizeListAdapter(getContext(), getHomeDomain(), getViewingDomain(), R.layout.meta_list_item_legacy, sizeQuantities, false, isMultiSelectionMode);
    }

    /**
     * Turns catalog sizes into rows and skips null entries; quantity is left unset, and an empty
     * input gives an empty list. The size system is copied into both sizeWithSystem and
     * sizeSystem.
     */
    private List<SizeQuantity> getSizeQuantitiesFromSizes(List<Size> allSizes) {
        List<SizeQuantity> tempList = new ArrayList<>();
        for (Size size: allSizes) {
            if(size != null) {
                SizeQuantity sizeQuantity = new SizeQuantity();
                sizeQuantity.setId(size.getSizeId());
                sizeQuantity.setDisplayWithSizeSet(size.getShortName());
                sizeQuantity.setSizeDisplay(size.getLongName());

                sizeQuantity.setDisplayWithSizeSet(size.getDisplayWithSetId());
                sizeQuantity.setDisplayWithSizeSystem(size.getDisplayWithSystem());
                sizeQuantity.setDisplayWithSizeSetAndSystem(size.getDisplayWithSetAndSystem());
                sizeQuantity.setSizeWithSystem(size.getSizeSystem());
                sizeQuantity.setSizeSystem(size.getSizeSystem());

                tempList.add(sizeQuantity);
            }
        }
        return tempList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View parent = inflater.inflate(R.layout.size_item_fragment, container, false);
        // requireParentFragment throws when there is no parent, so this fragment must be hosted
        // inside another fragment.
        viewModel = new ViewModelProvider(requireParentFragment()).get(SizeTabContainerViewModel.class);

        setupView(parent);
        return parent;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes selection marks on every resume, which covers returning from the dialog and
        // the custom option screen.
        updateView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each value is stored as a JSON string, and onCreate reads it back with the matching
        // TypeToken.
        outState.putString("CURRENT_SELECTED_SIZE_QUANTITY", StringUtils.toJson(currentSelectedSizeQuantity));
        outState.putString("SELECTED_SIZE_QUANTITIES_MAP", StringUtils.toJson(selectedSizeQuantitiesMap));
        outState.putString("SIZES", StringUtils.toJson(sizeQuantities));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setupView(View parent){
        measurementChart = (PMTextView)parent.findViewById(R.id.measurement_chart_link);
        if (showMeasurementChart) {
            ArrayList<String> list = new ArrayList<>();
            // A single empty entry is passed as the link list; the callback ignores its arguments
            // and only opens the chart.
            list.add("");
            measurementChart.setLinkString(getResources().getString(com.dravador.resources.R.string.measurement_chart), list, (view, link) -> launchMeasurementChart());
            measurementChart.setVisibility(View.VISIBLE);
        } else {
            measurementChart.setVisibility(View.GONE);

        }
        listview = (ListView)parent.findViewById(R.id.sizes_list_view);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SizeQuantity sizeSelected = sizeQuantities.get(position);
                if (sizeSelected != null) {

                    // The selected copy, when there is one, is used instead of the catalog row,
                    // because it carries the quantity and SKU already entered.
                    SizeQuantity existingSizeQuantity = selectedSizeQuantitiesMap.get(sizeSelected.getId());

                    if (existingSizeQuantity != null) {
                        sizeSelected = existingSizeQuantity;
                    }
                    currentSelectedSizeQuantity = sizeSelected;

                    if (sizeMode == MODE.CUSTOM) {
                        String sku =null;
                        SizeSellerPrivateInfo privateInfo=sizeSelected.getSizeSellerPrivateInfo();
                        if(privateInfo!=null) sku = privateInfo.getSku();
                        // Custom mode reopens the custom option screen, filled in with this
                        // entry's name, quantity and SKU; the answer comes back under request code
                        // 114.
                        launchCustomOptionFragment(sizeSelected.getSizeDisplayWithSizeSet(homeDomain, getViewingDomain()), sizeSelected.getQuantityAvailable(), sku);
                    } else if (isMultiSelectionMode) {

                        PMContainerActivity parentActivity = (PMContainerActivity)getActivity();
                        Bundle quantityEntryParams = new Bundle();
                        // The dialog is seeded with the current quantity, the size display as
                        // placeholder and any SKU; its answer comes back under request code 109.
                        quantityEntryParams.putInt("QUANTITY_SELECTED", sizeSelected.getQuantityAvailable());
                        quantityEntryParams.putString("PLACEHOLDER", sizeSelected.getSizeDisplay(homeDomain, getViewingDomain()));
                        String sku = null;
                        SizeSellerPrivateInfo privateInfo=sizeSelected.getSizeSellerPrivateInfo();
                        if(privateInfo!=null) sku = privateInfo.getSku();
                        quantityEntryParams.putString("SKU",sku);


                        parentActivity.launchAsDialog(
                                quantityEntryParams,
                                QuantityEntryDialog.class,
                                null,
                                SizeItemFragment.this,
                                109,
                                PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET, true);
                    } else {
                        // Single selection skips the dialog: the size gets quantity 1 and the
                        // current size system, the click is tracked, and the size is returned at
                        // once.
                        currentSelectedSizeQuantity.setQuantityAvailable(1);
                        currentSelectedSizeQuantity.setSizeSystem(sizeSystem);


                        EventProperties props = new EventProperties<>();
                        props.put("content",currentSelectedSizeQuantity.getId());
                        // The location property is added only in the on-ramp redesign flow.
                        if (isOnRampRedesign)
                            props.put("location","on_ramp_set_profile");
                        EventTrackingManager.getInstance().track("click",
                                Event.getActionObject("button", "select_size"),
                                getEventScreenInfo(), props);
                        returnData();
                    }
                }
            }
        });
        if (isOnRampRedesign) {
            listview.setDivider(null);
        }
        // The add-custom footer exists only in custom mode. In single selection mode it is shown
        // only while no custom size is listed yet.
        if (sizeMode == MODE.CUSTOM) {
            footerView = LayoutInflater.from(getContext()).inflate(R.layout.add_more_sizes_footer, null);
            footerView.setOnClickListener(footerClickListener);
            PMTextView moreTextview = (PMTextView) footerView.findViewById(R.id.more_textview);
            String addCustomOption = getString(com.dravador.resources.R.string.add_custom_option);
            moreTextview.setText(addCustomOption);
            View container = footerView.findViewById(R.id.container);
            // The label is set as the container's content description so accessibility services
            // announce the footer's purpose.
            container.setContentDescription(addCustomOption);
            if (isMultiSelectionMode || sizeQuantities.isEmpty()) {
                listview.addFooterView(footerView);
            }
        }
    }

    private void launchMeasurementChart() {
        // track the click
        EventProperties props = new EventProperties<>();
        EventTrackingManager.getInstance().track("click",
                Event.getActionObject("button", "measurement_chart"),
                getEventScreenInfo(), props);
        // launch the chart
        ((PMActivity)requireActivity()).launchFragment(viewModel.getChartBundle(), MeasurementContainerFragment.class,null);
    }

    private void updateView() {
        // The adapter is given the map before the redraw so it can mark which rows are selected.
        adapter.setSelectedSizeQuantities(selectedSizeQuantitiesMap);
        adapter.notifyDataSetChanged();

    }

    /**
     * Rebuilds the rows from the selected map. It looks up all selected ids in the catalog at once
     * and keeps only those the lookup does not return, which are the custom ones. It also requires
     * that the entry's own size system, or its size item's, match the current system, ignoring
     * case. Example: the map holds a catalog id and "My Size" with system "US", and sizeSystem is
     * "us"; the lookup returns only the catalog id, so just "My Size" becomes a row.
     */
    private void constructSizesForCustomMode() {

        if (selectedSizeQuantitiesMap != null) {

            sizeQuantities.clear();
            // The keys are copied into an array so they can be indexed while matching against the
            // lookup result.
            String[] existingSizeIds = selectedSizeQuantitiesMap.keySet().toArray(new String[selectedSizeQuantitiesMap.size()]);
            List<Size> existingSizes = CatalogRepositoryKt.getAllSizeSForIDsJava(getFragmentComponent().getCategoriesRepository(),existingSizeIds, sizeSystem );
            List<SizeQuantity> existingSizeQuantities = getSizeQuantitiesFromSizes(existingSizes);

            if (existingSizeQuantities != null) {
                for (int i = 0; i < existingSizeIds.length; i++ ) {
                    // a selected id that is not in the catalog is a custom size
                    boolean isCustom = true;
                    for (int j = 0; j < existingSizeQuantities.size(); j++) {
                       if (existingSizeIds[i].equals(existingSizeQuantities.get(j).getId())) {
                           isCustom = false;
                           break;
                       }
                    }
                    boolean matchesSystem = false;
                    if (selectedSizeQuantitiesMap.get(existingSizeIds[i]).getSizeSystem() != null && selectedSizeQuantitiesMap.get(existingSizeIds[i]).getSizeSystem().equalsIgnoreCase(sizeSystem)) {
                        matchesSystem = true;
                    } else if (selectedSizeQuantitiesMap.get(existingSizeIds[i]).getSizeItem() != null && selectedSizeQuantitiesMap.get(existingSizeIds[i]).getSizeItem().getSizeSystem() != null && selectedSizeQuantitiesMap.get(existingSizeIds[i]).getSizeItem().getSizeSystem().equalsIgnoreCase(sizeSystem)) {
                        matchesSystem = true;
                    }
                    if (isCustom && matchesSystem) {
                        sizeQuantities.add(selectedSizeQuantitiesMap.get(existingSizeIds[i]));

                    }
                }
            }

        }



    }

    /**
     * Only RESULT_OK is handled, so a cancelled screen leaves every list and map unchanged; a
     * successful result must carry a RETURNED_RESULTS bundle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request code 114 is the custom option screen launched by launchCustomOptionFragment.
        if(requestCode == 114) {
            Bundle result =data.getBundleExtra("RETURNED_RESULTS");
            int quantity = result.getInt("QUANTITY",0);
            String sku=result.getString("SKU");
            String customName =result.getString("CUSTOM_NAME");
            previousId=result.getString("PREVIOUS_ID");
            isCustomEdit=result.getBoolean("IS_EDITING",false);
            // Quantity 0 means delete. It applies only when none of the entry has sold and the
            // custom name is in the map; the entry and its rows are then dropped by id.
            if (quantity == 0) {
                if (currentSelectedSizeQuantity != null && currentSelectedSizeQuantity.getQuantitySold() == 0 &&
                selectedSizeQuantitiesMap.get(customName) != null ) {
                    currentSelectedSizeQuantity.setQuantityAvailable(quantity);
                    currentSelectedSizeQuantity.setSizeSystem(sizeSystem);
                    selectedSizeQuantitiesMap.remove(currentSelectedSizeQuantity.getId());

                    for (int i = 0; i < sizeQuantities.size(); i++) {
                        if (sizeQuantities.get(i).getId().equals(currentSelectedSizeQuantity.getId())) {
                            sizeQuantities.remove(i);
                        }
                    }
                }
            } else {
                // A positive quantity builds a fresh entry whose id and every display string are
                // the custom name, so that name becomes its map key.
                SizeQuantity tempSQ = new SizeQuantity();
                tempSQ.setId(customName);
                tempSQ.setSizeDisplay(customName);
                tempSQ.setDisplayWithSizeSet(customName);
                tempSQ.setDisplayWithSizeSystem(customName);
                tempSQ.setDisplayWithSizeSetAndSystem(customName);
                tempSQ.setQuantityAvailable(quantity);
                SizeSellerPrivateInfo privateInfo = new SizeSellerPrivateInfo(sku);
                tempSQ.setSizeSellerPrivateInfo(privateInfo);
                tempSQ.setSizeSystem(sizeSystem);
                currentSelectedSizeQuantity = tempSQ;
                if (isMultiSelectionMode) {
                    // A previousId found in the map means an existing custom option was edited.
                    // Its row is replaced in place and its sizeRef is kept.
                    SizeQuantity existingSizeQuantity = selectedSizeQuantitiesMap.get(previousId);
                    if (existingSizeQuantity != null) {
                        tempSQ.setSizeRef(existingSizeQuantity.getSizeRef());
                        for (int i = 0; i < sizeQuantities.size(); i++) {
                            if (sizeQuantities.get(i).getId().equals(existingSizeQuantity.getId())) {
                               // If the old entry had quantity 0, an edit replaces its row and any
                               // other outcome removes the row.
                               if(existingSizeQuantity.getQuantityAvailable() == 0){
                                  if(isCustomEdit)
                                  {
                                   sizeQuantities.set(i,tempSQ);
                                   selectedSizeQuantitiesMap.put(tempSQ.getId(), tempSQ);
                                  }
                                  else{
                                      sizeQuantities.remove(i);
                                  }
                               }
                               else {
                                   sizeQuantities.set(i,tempSQ);
                                   selectedSizeQuantitiesMap.put(tempSQ.getId(), tempSQ);
                               }

                                break;
                            }
                        }
                        // If the name is unchanged, this also removes the entry just put in.
                        // returnData then puts currentSelectedSizeQuantity back under the same id.
                        selectedSizeQuantitiesMap.remove(previousId);

                    } else {
                        // A name not seen before is added to the map and appended as a new row.
                        selectedSizeQuantitiesMap.put(customName, currentSelectedSizeQuantity);
                        sizeQuantities.add(currentSelectedSizeQuantity);
                    }
                    adapter.setSelectedSizeQuantities(selectedSizeQuantitiesMap);
                } else {
                    // Single selection keeps at most one row, the custom size just chosen, and
                    // only when its quantity is above zero.
                    sizeQuantities.clear();
                    if (currentSelectedSizeQuantity.getQuantityAvailable() > 0) {
                        sizeQuantities.add(currentSelectedSizeQuantity);
                    }
                }
            }

            // After a delete, returnData puts the entry back into the map with quantity 0 and
            // forwards that zero to the container.
            if (currentSelectedSizeQuantity != null) {
                returnData();
            }

        } else if (requestCode == 109) {

            // Request code 109 is the quantity dialog launched from a row tap in multi-selection
            // mode.
            Bundle params = data.getBundleExtra("RETURNED_RESULTS");

            int returnedQuantity = params.getInt("QUANTITY", 0);
            // Zero with nothing sold clears the entry from the map and drops its SKU. Zero with
            // some sold falls through to the else branch, so the entry keeps a 0 quantity and its
            // SKU.
            if (returnedQuantity == 0 && currentSelectedSizeQuantity.getQuantitySold() == 0) {
                currentSelectedSizeQuantity.setQuantityAvailable(returnedQuantity);
                selectedSizeQuantitiesMap.remove(currentSelectedSizeQuantity.getId());

                currentSelectedSizeQuantity.setSizeSellerPrivateInfo(new SizeSellerPrivateInfo(null));
            } else {

                String sku = params.getString("SKU");
                currentSelectedSizeQuantity.setSizeSellerPrivateInfo(new SizeSellerPrivateInfo(sku));
                currentSelectedSizeQuantity.setQuantityAvailable(returnedQuantity);
                currentSelectedSizeQuantity.setSizeSystem(sizeSystem);
            }
            returnData();
        }
    }

    private void returnData() {
        // Every return first stores the current entry under its id, so the map always reflects the
        // latest edit before the adapter redraws.
        selectedSizeQuantitiesMap.put(currentSelectedSizeQuantity.getId(), currentSelectedSizeQuantity);
        updateView();
        Bundle result = new Bundle();
        result.putString("SIZE_QUANTITY", StringUtils.toJson(currentSelectedSizeQuantity));
        if(isCustomEdit)
        {
            result.putBoolean("IS_EDITING",isCustomEdit);
            result.putString("PREVIOUS_ID",previousId);
        }
        // The container can be null, in which case the map and view are updated but nothing is
        // sent.
        PMTabsContainerFragment container =getContainerFragment();
        if (container != null) {
            container.onFragmentInteraction(result);
        }
    }

    private void launchCustomOptionFragment(String message, int quantity, String sku) {
        Bundle customOption = new Bundle();
        // The custom option screen gets all size sets, the current rows and the size system,
        // presumably so it can check the entered name against them; the answer comes back as
        // request 114.
        customOption.putString("ALL_SIZESETS", StringUtils.toJson(allSizeSets));
        customOption.putBoolean("SELECTION_MODE", isMultiSelectionMode);
        customOption.putString("MESSAGE", message);
        customOption.putString("EXISTING_SIZEQUANTITIES", StringUtils.toJson(sizeQuantities));
        customOption.putInt("SELECTED_QUANTITY", quantity);
        customOption.putString("SIZE_SYSTEM", sizeSystem);
        customOption.putString("PLACEHOLDER", getString(com.dravador.resources.R.string.custom_size));

        customOption.putString("SKU", sku);


        getParentActivity().launchFragmentForResult(customOption, AddCustomOptionFragment.class, null, this, 114);
    }

    @Override
    protected boolean fireOnResumeViewTracking() {
        // Returns false, opting out of the base class's resume view tracking; screen info is
        // delegated to the parent below.
        return false;
    }

    @Override
    public Event.EventDetails getEventScreenInfo() {
        // The parent fragment must be a PMFragment, or this cast throws when tracking asks for
        // screen info.
        return ((PMFragment)getParentFragment()).getEventScreenInfo();
    }

    @Override
    public EventProperties getEventScreenProperties() {
        return ((PMFragment)getParentFragment()).getEventScreenProperties();
    }
}
