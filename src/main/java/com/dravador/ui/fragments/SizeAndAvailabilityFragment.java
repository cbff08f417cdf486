/*
 * Lets a seller edit which sizes a listing offers and how many of each are available, then hands
 * the list back as JSON. The list starts from the "SELECTED_SIZES" argument. sizeQuantities is the
 * ordered list the adapter shows. selectedSizeQuantitiesMap indexes the same SizeQuantity objects
 * by id so the adapter can mark them as chosen. Tapping a row opens a quantity dialog (request
 * 109). The footer opens a size picker (request 129), and its result is merged into the list in
 * onActivityResult. The Done button then returns the list, and the list plus the row being edited
 * are saved as JSON across recreation.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.dravador.app.R;
import com.dravador.data_model.adapters.SizeListAdapter;
import com.dravador.data_model.models.SizeQuantity;
import com.dravador.data_model.models.listing.size.SizeSellerPrivateInfo;
import com.dravador.ui.PMContainerActivity;
import com.dravador.utils.QuantityEntryDialog;
import com.dravador.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SizeAndAvailabilityFragment extends PMFragment {

    private String sizeSystem;
    private final List<SizeQuantity> sizeQuantities = new ArrayList<>();
    /**
     * Keyed by getId() and holding the same instances as sizeQuantities, so a quantity or SKU
     * change made through either is seen by the adapter; it must be rebuilt whenever the list is
     * replaced.
     */
    private final Map<String, SizeQuantity> selectedSizeQuantitiesMap = new HashMap<>();
    /**
     * The row whose quantity dialog is open; the request 109 result is applied to this object, so
     * it must point at the instance held in sizeQuantities.
     */
    private SizeQuantity currentSelectedSizeQuantity;
    private String categoryId;

    private SizeListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            TypeToken<List<SizeQuantity>> typeToken = new TypeToken<List<SizeQuantity>>() {};
            String json = args.getString("SELECTED_SIZES");
            List<SizeQuantity> selectedSizeQuantities = (List<SizeQuantity>) StringUtils.fromJson(json, typeToken);
            sizeQuantities.addAll(selectedSizeQuantities);
            categoryId = args.getString("CATEGORY_ID");
            sizeSystem = args.getString("SIZE_SYSTEM");

            setSelectedSizeQuantitiesMap(selectedSizeQuantities);
        }
        // The listed sizes and the size being edited survive recreation; the selection follows the list.
        if (savedInstanceState != null) {
            TypeToken<List<SizeQuantity>> savedTypeToken = new TypeToken<List<SizeQuantity>>() {};
            List<SizeQuantity> savedSizeQuantities = (List<SizeQuantity>) StringUtils.fromJson(savedInstanceState.getString("SIZE_QUANTITIES"), savedTypeToken);
            sizeQuantities.clear();
            sizeQuantities.addAll(savedSizeQuantities);
            setSelectedSizeQuantitiesMap(sizeQuantities);
            // This is a separate deserialized copy, so the loop below swaps it for the matching
            // listed instance; otherwise later edits would miss the shown row.
            currentSelectedSizeQuantity = StringUtils.fromJson(savedInstanceState.getString("CURRENT_SELECTED_SIZE_QUANTITY"), SizeQuantity.class);
            if (currentSelectedSizeQuantity != null) {
                for (SizeQuantity sizeQuantity : sizeQuantities) {
                    if (TextUtils.equals(sizeQuantity.getId(), currentSelectedSizeQuantity.getId())) {
                        currentSelectedSizeQuantity = sizeQuantity;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.size_item_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ListView listView = (ListView) view.findViewById(R.id.sizes_list_view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View hostView, int position, long id) {
                SizeQuantity selectedSizeQuantity = sizeQuantities.get(position);

                if (selectedSizeQuantity != null) {
                    currentSelectedSizeQuantity = selectedSizeQuantity;
                    PMContainerActivity activity = (PMContainerActivity) requireActivity();
                    Bundle args = new Bundle();
                    // The dialog receives the row's current quantity, its display label and its
                    // SKU; a row without seller private info passes a null SKU.
                    args.putInt("QUANTITY_SELECTED", selectedSizeQuantity.getQuantityAvailable());
                    args.putString("PLACEHOLDER", selectedSizeQuantity.getSizeDisplay(homeDomain, getLocalViewingDomain()));

                    SizeSellerPrivateInfo info = selectedSizeQuantity.getSizeSellerPrivateInfo();
                    String sku = (info != null) ? info.getSku() : null;
                    args.putString("SKU", sku);

                    // Request code 109 routes the dialog's answer to the quantity branch of
                    // onActivityResult.
                    activity.launchAsDialog(args, QuantityEntryDialog.class, null,
                            SizeAndAvailabilityFragment.this, 109, FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET, true);
                }
            }
        });

        View addMoreSizesFooterView = LayoutInflater.from(requireContext()).inflate(R.layout.add_more_sizes_footer, listView, false);
        addMoreSizesFooterView.setOnClickListener(footerClickListener);
        listView.addFooterView(addMoreSizesFooterView);
        // The adapter is given the live sizeQuantities list, so clearing and refilling that list
        // and then calling notifyDataSetChanged is enough to refresh the rows.
        adapter = new SizeListAdapter(requireContext(), homeDomain, getViewingDomain(), R.layout.meta_list_item_legacy, sizeQuantities, true, false);
        adapter.setSelectedSizeQuantities(selectedSizeQuantitiesMap);
        listView.setAdapter(adapter);
    }

    View.OnClickListener footerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Bundle args = new Bundle();
            // The picker receives the current list as JSON so it can preselect those sizes; its
            // answer comes back under request code 129.
            args.putBoolean("SELECTION_MODE", true);
            args.putString("SIZE_SYSTEM", sizeSystem);
            args.putString("SELECTED_SIZES", StringUtils.toJson(sizeQuantities));
            args.putString("CATEGORY_ID", categoryId);
            getParentActivity().launchFragmentForResult(args, SizeTabsContainerFragment.class, null, SizeAndAvailabilityFragment.this, 129);
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("SIZE_QUANTITIES", StringUtils.toJson(sizeQuantities));
        outState.putString("CURRENT_SELECTED_SIZE_QUANTITY", StringUtils.toJson(currentSelectedSizeQuantity));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        setTitle(R.string.sizes_and_availability);
        getToolbar().setNextActionButton(getString(R.string.done), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the list untouched; for RESULT_OK the intent is read
        // without a null check.
        if (resultCode != Activity.RESULT_OK)
            return;

        if (requestCode == 129) {
            Bundle b = data.getBundleExtra("RETURNED_RESULTS");
            String stringExtra = b.getString("DATA_SELECTED");

            TypeToken<ArrayList<SizeQuantity>> typeToken = new TypeToken<ArrayList<SizeQuantity>>(){};
            List<SizeQuantity> selectedSizeQuantities = (List<SizeQuantity>) StringUtils.fromJson(stringExtra, typeToken);

            // getUpdatedSizeQuantities removes matched ids from this map, so whatever is left
            // afterwards is a size new to this screen.
            Map<String, SizeQuantity> map = createMapFromList(selectedSizeQuantities);
            List<SizeQuantity> finalSizeQuantities = getUpdatedSizeQuantities(selectedSizeQuantities, map);
            sizeQuantities.clear();
            sizeQuantities.addAll(finalSizeQuantities);
            // The selection map is rebuilt from the merged list, keyed by size id.
            setSelectedSizeQuantitiesMap(finalSizeQuantities);
            adapter.setSelectedSizeQuantities(selectedSizeQuantitiesMap);
            adapter.notifyDataSetChanged();

        } else if (requestCode == 109) {
            Bundle b = data.getBundleExtra("RETURNED_RESULTS");
            int quantity = b.getInt("QUANTITY");

            // The new count is stored before the remove check so the test below sees it; a removed
            // row also keeps this zero.
            currentSelectedSizeQuantity.setQuantityAvailable(quantity);

            // Example: quantity 0 with 0 sold drops the row and clears its SKU; quantity 0 with 2
            // sold keeps the row at 0 and stores the dialog's SKU.
            if (quantity == 0 && currentSelectedSizeQuantity.getQuantitySold() == 0) {
                sizeQuantities.remove(currentSelectedSizeQuantity);
                selectedSizeQuantitiesMap.remove(currentSelectedSizeQuantity.getId());
                currentSelectedSizeQuantity.setSizeSellerPrivateInfo(new SizeSellerPrivateInfo(null));
            } else {
                String sku = b.getString("SKU");
                currentSelectedSizeQuantity.setSizeSellerPrivateInfo(new SizeSellerPrivateInfo(sku));
                selectedSizeQuantitiesMap.put(currentSelectedSizeQuantity.getId(), currentSelectedSizeQuantity);
            }

            adapter.setSelectedSizeQuantities(selectedSizeQuantitiesMap);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Merges the picker result into the current list. Existing rows keep their order and their own
     * objects, taking only the picker's available count. Example: current A(avail 3, sold 0) and
     * B(avail 1, sold 2), picker returns A(avail 5), C(avail 0) and D(avail 1). A stays with 5. B
     * is absent from the picker, so it gets 0 but stays because it has sales. C is dropped and D
     * is appended. New sizes follow in HashMap order, which is not the picker's order.
     */
    private List<SizeQuantity> getUpdatedSizeQuantities(List<SizeQuantity> selectedSizeQuantities, Map<String, SizeQuantity> map) {
        List<SizeQuantity> finalSizeQuantities = new ArrayList<>(sizeQuantities.size() + selectedSizeQuantities.size());
        for (SizeQuantity sizeQuantity : sizeQuantities) {
            // remove rather than get, so the second loop only sees ids that were not already
            // listed.
            SizeQuantity updatedSizeQuantity = map.remove(sizeQuantity.getId());
            int oldQuantitySold = sizeQuantity.getQuantitySold();
            int newQuantityAvailable = (updatedSizeQuantity != null) ? updatedSizeQuantity.getQuantityAvailable() : 0;

            //Don't show in list again if size has quantity zero and no old sales
            if (newQuantityAvailable == 0 && oldQuantitySold == 0) {
                continue;
            }
            sizeQuantity.setQuantityAvailable(newQuantityAvailable);
            finalSizeQuantities.add(sizeQuantity);
        }

        for (SizeQuantity sizeQuantity : map.values()) {
            int quantityAvailable = sizeQuantity.getQuantityAvailable();
            //Don't show in list again if size has quantity zero
            if (quantityAvailable == 0) {
                continue;
            }
            sizeQuantity.setQuantityAvailable(quantityAvailable);
            finalSizeQuantities.add(sizeQuantity);
        }
        return finalSizeQuantities;
    }

    /**
     * Ids are used as keys, so when two entries share an id the later one wins.
     */
    private Map<String, SizeQuantity> createMapFromList(List<SizeQuantity> sizeQuantities) {
        Map<String, SizeQuantity> map = new HashMap<>();
        for (SizeQuantity sizeQuantity : sizeQuantities) {
            map.put(sizeQuantity.getId(), sizeQuantity);
        }
        return map;
    }

    /**
     * Clearing first ensures sizes no longer in the list lose their selected mark.
     */
    private void setSelectedSizeQuantitiesMap(final List<SizeQuantity> selectedSizeQuantities) {
        selectedSizeQuantitiesMap.clear();
        for (SizeQuantity sizeQuantity : selectedSizeQuantities) {
            selectedSizeQuantitiesMap.put(sizeQuantity.getId(), sizeQuantity);
        }
    }

    /**
     * Sends the list back under the same "RETURNED_RESULTS" and "DATA_SELECTED" keys this fragment
     * reads from the picker, with an explicit list type for serialization.
     */
    private void returnData() {
        Bundle b = new Bundle();
        Type type = new TypeToken<List<SizeQuantity>>(){}.getType();
        String json = StringUtils.toJson(sizeQuantities, type);
        b.putString("DATA_SELECTED", json);
        Intent i = new Intent();
        i.putExtra("RETURNED_RESULTS", b);
        passBackResultsV2(Activity.RESULT_OK, i);
    }
}
