/*
 * Shows a department's categories in a list with an optional "All" header row. It reports the
 * picked category and its sub-category tags to the container fragment. The restored or passed-in
 * selection model stays untouched, while clicks edit a cloned working copy. A pick goes straight
 * back through returnData when the category has no sub-categories or sub-category launching is
 * turned off. Otherwise SubCategoryListFragment is launched for a result, and onActivityResult
 * merges its tags into the copy before reporting.
 */
package com.dravador.ui.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.dravador.app.R;
import com.dravador.data_model.adapters.CategoryAdapter;
import com.dravador.data_model.models.MetaItem;
import com.dravador.db.DbApi;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.utils.ListingsFilterUtils;
import com.dravador.utils.StringUtils;
import com.dravador.utils.meta_data.CategorySubCategorySelectionModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CategoryTabListFragment extends PMTabItemFragment {
    ListView categoryListView;
    CategoryAdapter adapter;
    String departmentId = "";

    //State variables
    CategoryContainerFragment.MODE currentContainerMode;
    /**
     * Baseline selection as it was when the fragment was created; clicks compare against it and
     * restore tags from it, but never write to it.
     */
    CategorySubCategorySelectionModel currentSelectionModel;
    /**
     * Working clone from setupAdapter that every click edits and that returnData serializes.
     */
    CategorySubCategorySelectionModel currentSelectionModel_copy;

    View listHeaderView;
    String allItemSuffix = "";
    boolean allOptionVisible = false;
    boolean selectAllOptionForNoSelections = false;
    boolean shouldFireSubCategory = true;
    boolean allowMultiSelect = true;
    boolean showAllSubText = true;

    /**
     * Tracks whether the "All" header row is the active choice; header clicks set it and clicks on
     * a category while the baseline has no category clear it.
     */
    boolean isAllSelected = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments()!= null){
            // getString yields null when the key is absent, replacing the "" default, so later
            // readers of departmentId must tolerate null.
            departmentId = getArguments().getString("DEPARTMENT_ID");
            currentContainerMode = (CategoryContainerFragment.MODE) getArguments().getSerializable("MODE");
            allowMultiSelect = getArguments().getBoolean("MULTI_SELECT_ENABLED");
            allOptionVisible = getArguments().getBoolean("SHOW_ALL_VISIBLE", false);
            selectAllOptionForNoSelections = getArguments().getBoolean("SET_SHOW_ALL", false);
            showAllSubText = getArguments().getBoolean("SHOW_ALL_SUB_TEXT", true);
            shouldFireSubCategory = getArguments().getBoolean("SHOULD_FIRE_SUBCATEGORY", true);
            // May be null for the same reason; setupHeaderView checks for both null and empty
            // before using it.
            allItemSuffix = getArguments().getString("ALL_ITEM_SUFFIX");
            isAllSelected = (currentSelectionModel != null && currentSelectionModel.currentCategory == null);
        }

        // On first creation the model comes from the fragment data; after recreation it is rebuilt
        // from the JSON written in onSaveInstanceState, so edits to the working copy are not
        // persisted.
        if (savedInstanceState == null) currentSelectionModel = (CategorySubCategorySelectionModel)getFragmentDataOfType(CategorySubCategorySelectionModel.class);
        else currentSelectionModel = StringUtils.fromJson(savedInstanceState.getString("CATEGORY_SUBCATEGORY_SELECTION_MODEL"), CategorySubCategorySelectionModel.class);

        // Must run after the model is assigned, because setupAdapter only builds a fresh model
        // from the database when none was obtained.
        setupAdapter();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the baseline model is saved, as JSON under the same key onCreate reads back.
        outState.putString("CATEGORY_SUBCATEGORY_SELECTION_MODEL",
                StringUtils.toJson(currentSelectionModel));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.style_tags_fragment,container,false);
        setupView(view);
        return view;
    }

    private void setupView(View view) {
        categoryListView = (ListView) view.findViewById(R.id.itemListView);

        // categoryListView has to be assigned before this call, since setupHeaderView adds the
        // header to it, and the header is added before setAdapter as older ListView versions
        // require.
        setupHeaderView();
        categoryListView.setAdapter(adapter);
        setupListItemClickListener();
    }

    public void setupHeaderView()
    {
        listHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.list_view_search_bar, null, false);
        PMTextView allItemsTextView = (PMTextView) listHeaderView.findViewById(R.id.allItemsTextView);
        LinearLayout container = (LinearLayout) listHeaderView.findViewById(R.id.allItemsLayout);
        // The header is always added to the list, even when its "All" layout is hidden, so click
        // positions always carry a one-row header offset.
        if(allOptionVisible) {
            container.setVisibility(View.VISIBLE);
            // Label precedence: a non-empty suffix gives "All <suffix>" (suffix "Tops" gives "All
            // Tops"), else the department's display name, else plain "All".
            if(allItemSuffix != null && !allItemSuffix.isEmpty()) {
                StringBuilder text = new StringBuilder("All ").append(allItemSuffix);
                allItemsTextView.setText(text.toString());
            }
            else  if(departmentId != null)
                allItemsTextView.setText("All " + DbApi.getDepartmentDisplay(departmentId));
            else
                allItemsTextView.setText("All");

            // The "All" row starts out highlighted in bold burgundy with a checkmark only when
            // showAllChecked holds.
            if(showAllChecked())
            {
                allItemsTextView.setTextColor(getResources().getColor(R.color.textColorLightBurgundy));
                allItemsTextView.setTypeface(null, Typeface.BOLD);
                allItemsTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_checkmark_burgundy), null);
            }
        } else
            container.setVisibility(View.GONE);

        categoryListView.addHeaderView(listHeaderView);
    }

    private void setupAdapter() {

        // With no supplied or restored model, a new one lists every category of the department and
        // starts with no current category.
        if (currentSelectionModel == null) {
            currentSelectionModel = new CategorySubCategorySelectionModel();
            currentSelectionModel.categoryFacetList = DbApi.getAllCategoriesForDepartment(departmentId);
        }
        currentSelectionModel_copy = CategorySubCategorySelectionModel.clone(currentSelectionModel);

        adapter = new CategoryAdapter(getActivity(), R.layout.category_list_item, currentSelectionModel, showAllSubText);
    }

    private void setupListItemClickListener() {
        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // ListView positions include header rows, so position 0 is the "All" header here.
                if (categoryListView.getHeaderViewsCount() > 0 && isFirstRow(position)) {

                    if (!isAllSelected)
                        isAllSelected = true;

                    // The header row's state is set, all selections are cleared, and the working
                    // copy is reset before reporting.
                    adapter.setAllItemsRowState(view, isAllSelected);
                    adapter.removeAllSelections();
                    adapter.notifyDataSetChanged();
                    allItemSelected();
                    return;
                }

                // Converts a list position to an index in categoryFacetList; with one header,
                // position 3 maps to index 2.
                position = position - categoryListView.getHeaderViewsCount();
                MetaItem selection = currentSelectionModel.categoryFacetList.get(position);

                // Leaving the "All" state un-highlights the header view directly, since it is not
                // managed by the adapter's rows.
                if (currentSelectionModel.currentCategory == null) {
                    isAllSelected = false;
                    adapter.setAllItemsRowState(listHeaderView, isAllSelected);
                }
                else
                    adapter.notifyDataSetChanged();

                itemSelected(selection);
            }
        });

    }

    boolean isFirstRow(int position) {
        if (position == 0)
            return true;
        return false;
    }

    private void allItemSelected() {
        currentSelectionModel_copy.currentCategory = null;
        currentSelectionModel_copy.currentSubCategorySelection.clear();
        // The Bundle filled here is never passed on; the values are reported by returnData, which
        // rebuilds them from the copy.
        String dataSelected = StringUtils.toJson(currentSelectionModel_copy.currentCategory, MetaItem.class);
        Bundle args = new Bundle();
        args.putString("DATA_SELECTED", dataSelected);
        Type listType = new TypeToken<List<MetaItem>>() {
        }.getType();
        String tagIdsStr = StringUtils.toJson(currentSelectionModel_copy.currentSubCategorySelection, listType);
        args.putString("TAGS_LIST", tagIdsStr);
        returnData();
    }

    private void itemSelected(MetaItem selection) {
        currentSelectionModel_copy.currentCategory = selection;

        // The raw sub-categories decide whether to report right away; the scrubbed list, filtered
        // against subCategoryFacetList, is what the copy carries to the sub-category screen.
        List<MetaItem> subCategoryList = DbApi.getSubCategoriesForCategory(selection.getId());
        currentSelectionModel_copy.scrubbedSubCategoryList = ListingsFilterUtils.getScrubbedList(subCategoryList, currentSelectionModel_copy.subCategoryFacetList);
        if (currentSelectionModel_copy.scrubbedSubCategoryList == null)
            currentSelectionModel_copy.scrubbedSubCategoryList = new ArrayList<MetaItem>();


        //Scenario 1 : Item selected is not current category ie switching categories
        //              action : wipe out any tags and selected and fire subcategory fragment
        //Scenario 2 : Item selected is current category. ie user wants to change the subcategory or the tags
        //              action : restore the tags selection and current category ie 'simulate the back button behavior'


        //This supports scenario 1
        if (currentSelectionModel.currentCategory != null && !currentSelectionModel_copy.currentCategory.getId().equals(currentSelectionModel.currentCategory.getId()))
            currentSelectionModel_copy.currentSubCategorySelection.clear();
        else {
            // Covers both the same category being picked again and no category in the baseline:
            // the copy's tags are reset to the baseline's tags.
            currentSelectionModel_copy.currentSubCategorySelection.clear();
            currentSelectionModel_copy.currentSubCategorySelection.addAll(currentSelectionModel.currentSubCategorySelection);
        }


        //If there are no subcategories which possibly can be the case as the category or subcategory facets and the associated filtering :-(
        //fire the event as single tap selected
        if (subCategoryList == null || subCategoryList.size() == 0)
            returnData();
        else {
            //Fire subscategory fragment only if configured to do so otherwise simulate single tap item click.
            if(shouldFireSubCategory) {
                // Arguments for the sub-category screen; its "All" row is always visible and
                // starts checked only when the same category was re-picked, and request code 7
                // ties the result back to onActivityResult.
                Bundle tagArgs = new Bundle();
                tagArgs.putBoolean("SHOW_ALL_VISIBLE", true);
                tagArgs.putBoolean("SET_SHOW_ALL", showSubCategoryAllChecked());
                tagArgs.putBoolean("SHOW_ALL_AS_NONE", showAllSubText);
                tagArgs.putBoolean("LISTING_FLOW_MODE", currentContainerMode == CategoryContainerFragment.MODE.LISTING);
                tagArgs.putString("DEPARTMENT_ID", departmentId);
                ((PMActivity) getActivity()).launchFragmentForResult(tagArgs, SubCategoryListFragment.class, currentSelectionModel_copy, this, 7);
            }
            else
                returnData();
        }
    }

    public boolean showAllChecked(){
        // True only when configured via SET_SHOW_ALL and the baseline has neither selections nor a
        // current category.
        return (selectAllOptionForNoSelections && !currentSelectionModel.selectionsPresent() && currentSelectionModel.currentCategory == null);
    }

    public boolean showSubCategoryAllChecked(){
        // A missing working category means no comparison is possible, so the sub-category "All"
        // row is left unchecked.
        if(currentSelectionModel_copy.currentCategory == null)
            return false;

        // Compares by id, so a category object rebuilt from JSON still counts as the same
        // category.
        return currentSelectionModel.currentCategory != null && currentSelectionModel_copy.currentCategory.getId().equals(currentSelectionModel.currentCategory.getId());
    }


    public void returnData(){
        // A null category serializes as JSON for null, which is how the "All" choice reaches the
        // container; the tag list uses a TypeToken so its MetaItem element type is preserved.
        String dataSelected = StringUtils.toJson(currentSelectionModel_copy.currentCategory, MetaItem.class);
        Bundle args = new Bundle();
        args.putString("DATA_SELECTED", dataSelected);
        Type listType = new TypeToken<List<MetaItem>>(){}.getType();
        String tagIdsStr = StringUtils.toJson(currentSelectionModel_copy.currentSubCategorySelection, listType);
        args.putString("TAGS_LIST", tagIdsStr);
        args.putString("SELECTED_DEPARTMENT", departmentId);
        // containerFragment is inherited from the base class; the bundle keys DATA_SELECTED,
        // TAGS_LIST and SELECTED_DEPARTMENT form the result contract.
        containerFragment.onFragmentInteraction(args);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


        // Activity.RESULT_CANCELED is 0, so any other result code is treated as a completed
        // sub-category pick; the request code is not checked.
        if (resultCode != 0) {

            Bundle result = data.getBundleExtra("RETURNED_RESULTS");

            String tagIdsStr = result.getString("TAGS_LIST");
            // Without a TAGS_LIST in the result, the copy keeps the tags chosen in itemSelected
            // and those are reported.
            if (tagIdsStr != null) {
                TypeToken<List<MetaItem>> listType = new TypeToken<List<MetaItem>>() {
                };
                currentSelectionModel_copy.currentSubCategorySelection = (List<MetaItem>) StringUtils.fromJson(tagIdsStr, listType);
            }
            returnData();
        }
    }

    @Override
    protected boolean fireOnResumeViewTracking() {
        return false;
    }
}
