/*
 * Shows one row per category of a department, each listing the sizes chosen for it, and opens a
 * size picker when a row is tapped. Two maps keyed by category id hold the state: selectedSizes is
 * the committed choice and updatedSizes is a working copy that picker results edit. The
 * container's revert action rebuilds the copy from the committed map, and its save action commits
 * the copy. Rows are built once in onCreateView, tagged with their category id, and updateView
 * refreshes their text and colour on resume and after each change. Each picker result is also
 * forwarded to the container fragment with the department and category attached.
 */
package com.dravador.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data.meta.MySizePickerInfo;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.MetaItem;
import com.dravador.data_model.models.PMSizeItem;
import com.dravador.db.DbApi;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySizeItemFragment extends PMTabItemFragment {
    /**
     * Committed sizes per category id, restored from saved-state JSON or from fragment data, and
     * the only map written out in onSaveInstanceState.
     */
    Map<String, List<PMSizeItem>> selectedSizes;
    /**
     * Working copy that the picker edits; rows display it and the picker starts from it.
     */
    Map<String, List<PMSizeItem>> updatedSizes;
    List<MetaItem> categories;

    LinearLayout sizeContainer;
    String departmentId;
    /**
     * Holds the SIZE_CHANGED flag from the last picker result.
     */
    boolean isDataChanged = false;
    Domain viewingDomain;
    PMTabsContainerFragment containerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Categories are loaded only when arguments exist, yet setupView and updateView iterate
        // them, so arguments carrying DEPARTMENT_ID are expected.
        Bundle extras = this.getArguments();
        containerFragment = getContainerFragment();

        if (extras != null) {
            departmentId = extras.getString("DEPARTMENT_ID");
            categories = DbApi.getCategoriesFor(departmentId);
        }

        // Saved state wins over fragment data, so a recreated fragment restores the map written by
        // onSaveInstanceState instead of the initial data.
        if (savedInstanceState != null) {
            TypeToken<Map<String, List<PMSizeItem>>> token =
                    new TypeToken<Map<String, List<PMSizeItem>>>() {
                    };
            selectedSizes =
                    StringUtils.fromJson(
                            savedInstanceState.getString("SIZE_LIST"), token);
        } else {
            selectedSizes =
                    (Map<String, List<PMSizeItem>>) getFragmentDataOfType(Map.class);
        }

        // The working copy gets fresh lists per key, so edits to it leave the committed lists
        // untouched.
        if (selectedSizes != null) {
            updatedSizes = cloneData();
        } else {
            updatedSizes = new HashMap<>();
        }

        viewingDomain =
                getFragmentComponent().getDomainListCacheHelper()
                        .getDomain(PMApplicationSession.GetPMSession().getLocalViewingDomain());
    }

    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the committed map is kept; onCreate rebuilds the working copy from it, so picker
        // edits not yet saved are lost on recreation.
        outState.putString("SIZE_LIST", StringUtils.toJson(selectedSizes));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View v =
                inflater.inflate(
                        R.layout.my_size_item_fragment,
                        container,
                        false);
        setupView(v);
        return v;
    }

    /**
     * Reads the category id from the row tag. It opens the picker in MY_SIZE mode with that
     * category's size sets in the home domain's default size system and the current working
     * selection. The result comes back to onActivityResult with request code 3.
     */
    View.OnClickListener sizeLayoutListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String categoryId = (String) view.getTag();

                    Bundle extras = new Bundle();
                    extras.putInt(
                            "MODE",
                            MySizePickerFragment.MODE.MY_SIZE.ordinal());

                    MySizePickerInfo msi = new MySizePickerInfo();
                    msi.sizeSets =
                            DbApi.getAllSizeSetsAndSizesForCategory(
                                    categoryId, homeDomain.getDefaultSizeSystem());
                    msi.selectedItems = updatedSizes.get(categoryId);
                    msi.currentCategory = DbApi.getCategoryFromId(categoryId);

                    ((PMContainerActivity) getActivity())
                            .launchFragmentForResult(
                                    extras,
                                    MySizePickerFragment.class,
                                    msi,
                                    MySizeItemFragment.this,
                                    3);
                }
            };

    private void setupView(View v) {
        sizeContainer = v.findViewById(R.id.size_container);
        LayoutInflater li = LayoutInflater.from(getContext());

        // One leading divider, then a divider after every row, so n categories give 2n+1 children,
        // e.g. 3 categories give 7.
        sizeContainer.addView(getDivider());
        for (MetaItem mi : categories) {
            RelativeLayout rl =
                    (RelativeLayout) li.inflate(R.layout.my_size_item, null);
            // The tag lets both the click listener and updateView find this row by category id.
            rl.setTag(mi.getId());

            PMTextView mySizeTitle = rl.findViewById(R.id.mySizeTitleTextView);
            String text = mi.getDisplay();
            mySizeTitle.setText(text);
            mySizeTitle.setContentDescription(text);

            sizeContainer.addView(rl);
            sizeContainer.addView(getDivider());
            rl.setOnClickListener(sizeLayoutListener);
        }
    }

    private View getDivider() {
        // applyDimension multiplies 0.5dp by the screen density and the cast truncates, e.g.
        // density 3.0 gives 1.5, stored as 1 pixel.
        int divider_width =
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        0.5f,
                        this.getResources().getDisplayMetrics());

        View divider = new View(this.requireContext());
        divider.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, divider_width));
        divider.setBackground(
                ContextCompat.getDrawable(
                        this.requireContext(), com.dravador.resources.R.drawable.line_divider));
        return divider;
    }

    private void updateView() {
        // Text comes from the working copy. The colour is gray when the category has at least one
        // size, and light burgundy when its list is missing or empty, where the text shows the
        // incomplete string.
        for (MetaItem mi : categories) {
            String categoryId = mi.getId();
            RelativeLayout rl =
                    sizeContainer.findViewWithTag(categoryId);
            PMTextView mySizeDetails = rl.findViewById(R.id.mySizeDetailsTextView);
            mySizeDetails.setText(getDescriptionText(categoryId));
            mySizeDetails.setContentDescription(mi.getDisplay() + " Size");
            List<PMSizeItem> sizeList = updatedSizes.get(categoryId);
            if (sizeList != null && sizeList.size() != 0) {
                mySizeDetails.setTextColor(
                        getResources().getColor(com.dravador.resources.R.color.textColorGray));
            } else {
                mySizeDetails.setTextColor(
                        getResources().getColor(com.dravador.resources.R.color.textColorLightBurgundy));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Bundle returnedBundle = intent.getBundleExtra("RETURNED_RESULTS");
        // Only request code 3, the one sizeLayoutListener uses, is handled. A result with
        // SIZE_CHANGED false leaves the working copy as it is.
        if (requestCode == 3) {
            isDataChanged = returnedBundle.getBoolean("SIZE_CHANGED", false);
            if (isDataChanged) {
                String jsonSubCatMI = (String) returnedBundle.get("DATA_SELECTED");
                if (jsonSubCatMI != null) {
                    MetaItem subCategoryMetaItem =
                            StringUtils.fromJson(jsonSubCatMI, MetaItem.class);
                    // Replaces the whole list for that sub-category id with the parsed SIZE_LIST.
                    updateSizes(
                            subCategoryMetaItem.getId(),
                            (String) returnedBundle.get("SIZE_LIST"));
                    // The returned bundle itself is extended and passed on, so the container
                    // receives the picker's keys plus department and category.
                    returnedBundle.putString("SELECTED_DEPARTMENT", departmentId);
                    returnedBundle.putString("CATEGORY", subCategoryMetaItem.getId());
                    returnedBundle.putString(
                            "SIZE_LIST", (String) returnedBundle.get("SIZE_LIST"));
                    containerFragment.onFragmentInteraction(returnedBundle);
                    updateView();
                }
            }
        }
    }

    @Override
    public void onContainerInteraction(Bundle results) {
        super.onContainerInteraction(results);
        int action = results.getInt("REQUEST_CODE");
        if (action == 117) // revert
        {
            // Rebuilds the working copy from the committed map, dropping every picker edit made
            // since the last commit.
            updatedSizes = null;
            updatedSizes = selectedSizes != null ? cloneData() : new HashMap<>();
        } else if (action == 118) // save
        {
            // Commits by pointing selectedSizes at the working map itself, then gives the working
            // copy fresh lists so later picker edits stay uncommitted until the next save.
            selectedSizes = updatedSizes;
            updatedSizes = cloneData();
        }
        // Runs after either action so the rows match the current working copy.
        updateView();
    }

    /**
     * Overwrites any earlier list for the category rather than merging with it.
     */
    private void updateSizes(String categoryId, String sizeList) {
        List<PMSizeItem> s =
                StringUtils.fromJson(sizeList, new TypeToken<List<PMSizeItem>>() {
                });
        updatedSizes.put(categoryId, s);
    }

    /**
     * Joins each item's display text with ", " and adds the separator only before items that are
     * not last, e.g. items S and M give "S, M".
     */
    private String getDescriptionText(String categoryId) {
        List<PMSizeItem> currenrSizeItemList = null;
        if (updatedSizes != null) {
            currenrSizeItemList = updatedSizes.get(categoryId);
        }

        if (currenrSizeItemList == null || currenrSizeItemList.isEmpty()) {
            return getString(com.dravador.resources.R.string.incomplete);
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < currenrSizeItemList.size(); i++) {
                sb.append(
                        currenrSizeItemList
                                .get(i)
                                .getDisplayWithSizeSet(
                                        homeDomain, viewingDomain));
                if (i < currenrSizeItemList.size() - 1) {
                    sb.append(", ");
                }
            }
            return sb.toString();
        }
    }

    /**
     * Copies the map and each list, but the PMSizeItem objects themselves are shared between the
     * two maps.
     */
    private HashMap<String, List<PMSizeItem>> cloneData() {
        HashMap<String, List<PMSizeItem>> clone = new HashMap<String, List<PMSizeItem>>();
        for (String key : selectedSizes.keySet()) {
            clone.put(
                    key,
                    new ArrayList<PMSizeItem>(selectedSizes.get(key)));
        }
        return clone;
    }
}
