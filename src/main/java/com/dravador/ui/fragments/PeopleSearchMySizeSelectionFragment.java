/*
 * Lets the user choose which of their saved sizes (women's dresses, women's shoes, or all sizes) a
 * people search should use, and passes the choice back to the caller as JSON. Each onResume either
 * loads the confirmed sizes from the session and draws the three rows, or, after the size picker
 * reported a change, sends the picker's sizes to the server first. Tapping a category that has
 * sizes returns it or opens a user list, depending on the transition mode. Tapping one without
 * sizes opens the picker for a result, which onActivityResult parses into the new lists and
 * updateCategory for the next onResume to save.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.MetaItem;
import com.dravador.data_model.models.MySize;
import com.dravador.data_model.models.PMSizeItem;
import com.dravador.db.DbApi;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.PeopleFilterModel;
import com.dravador.utils.StringUtils;
import com.dravador.data.meta.MySizePickerInfo;
import com.dravador.utils.view.holders.MultiMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PeopleSearchMySizeSelectionFragment extends PMFragment {
    /**
     * BACKWARD makes a tap on a filled category return it to the caller; any other value opens
     * UserListV2Fragment instead.
     */
    public enum TransitionMode { FORWARD, BACKWARD }

    private RelativeLayout allSizeLayout;
    private RelativeLayout dressesLayout;
    private RelativeLayout shoesLayout;

    private RelativeLayout editMySize;

    /**
     * Comes from the CATEGORY argument. setupViews clears it when that category has no sizes, so
     * back then returns no category.
     */
    String selectedCategoryId;
    /**
     * Rebuilt from the session by getSizesFromSession and cleared by the edit-row listener.
     */
    MySize sizeData;
    /**
     * Becomes true once returnData has passed results back; from then on handleBack lets the
     * default back handling run.
     */
    private boolean dataReturned = false;

    /**
     * Confirmed sizes, matching the session; these drive the display and the selections handed
     * out.
     */
    List<PMSizeItem> currentDressSizes = new ArrayList<PMSizeItem>();
    List<PMSizeItem> currentShoeSizes = new ArrayList<PMSizeItem>();
    /**
     * Sizes parsed from the picker result, copied into the current lists only after the server
     * accepts them.
     */
    List<PMSizeItem> newDressSizes = new ArrayList<PMSizeItem>();
    List<PMSizeItem> newShoeSizes = new ArrayList<PMSizeItem>();

    /**
     * Category of the pending update, written by updateSizes and read by updateIndividualSizes and
     * its callback.
     */
    String updateCategory;

    /**
     * Set from the picker result; onResume checks it to choose saving over plain display, and the
     * save clears it.
     */
    boolean isDataChanged = false;

    /**
     * Overwritten in onCreate; if the argument is missing it becomes null, and since only BACKWARD
     * is compared, the tap listener then takes the launch path.
     */
    TransitionMode currentTransitionMode = TransitionMode.BACKWARD;

    @Override
    public void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        // Needs arguments to be set; a missing CATEGORY leaves selectedCategoryId null, which ends
        // up checking the all-sizes row.
        this.currentTransitionMode = (TransitionMode)getArguments().getSerializable("TRANSITION_MODE");
        this.selectedCategoryId = getArguments().getString("CATEGORY");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.mysize_selection_fragment,container,false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(R.string.select_size);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after the picker closes, so the save of a
        // changed size happens here and not in onActivityResult.
        getMySizes();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 3, the picker launched by sizeLayoutListener, is handled; with
        // SIZE_CHANGED false the pending lists stay as they were.
        Bundle resultsBundle = intent.getBundleExtra("RETURNED_RESULTS");
        String updatedCategory = null;
        if (requestCode == 3) {
            isDataChanged = resultsBundle.getBoolean("SIZE_CHANGED", false);
            if (isDataChanged) {
                String selectionObjectString = (String) resultsBundle.get("DATA_SELECTED");
                MetaItem category = null;
                if (selectionObjectString  != null ) {
                    category = StringUtils.fromJson(selectionObjectString, MetaItem.class);
                    updatedCategory = category.getId();
                    String sizeListString = (String) resultsBundle.get("SIZE_LIST");
                    updateSizes(updatedCategory, sizeListString, resultsBundle );
                }
            }
        }

    }

    @Override
    public boolean handleBack() {
        if (!dataReturned) {
            MySizePickerInfo info = getSizePickerInfoForCategory(selectedCategoryId);
            returnData(info);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows a saving dialog and posts the pending change, or else fills the lists from the session
     * and draws the rows; setupViews must run before setDisplayValues because it looks up the row
     * layouts.
     */
    private void getMySizes() {
        if (isDataChanged) {
            showProgressDialogWithMessage(getString(R.string.saving));
            updateIndividualSizes();
        } else {
            getSizesFromSession();
            setupViews();
            setDisplayValues();
        }
    }

    /**
     * Copies each session id list into a String array and then resolves the arrays to size items;
     * a null list leaves that array unset, and setSizeValues then treats it as empty.
     */
    private void getSizesFromSession() {
        sizeData = new MySize();
        ArrayList<String> dressSizes = PMApplicationSession.GetPMSession().getSizesForCategory(DbApi.DRESSES_ID);
        if ( dressSizes!= null) {
            sizeData.dresses = new String[dressSizes.size()];
            dressSizes.toArray(sizeData.dresses);
        }

        ArrayList<String> shoeSizes = PMApplicationSession.GetPMSession().getSizesForCategory(DbApi.SHOES_ID);
        if ( shoeSizes != null ) {
            sizeData.shoes = new String[shoeSizes.size()];
            shoeSizes.toArray(sizeData.shoes);
        }
        mapStringsToMetaItems();
    }

    /**
     * Clears the flag first so a later onResume does not resend. The category id maps to the API
     * name "dresses" or "shoes", and any other id sends an empty name.
     */
    private void updateIndividualSizes() {
        isDataChanged = false;
        Map<String, String> sizes = getRequestMap(updateCategory);
        String sizeCategory ="";
        if (updateCategory.equals(DbApi.DRESSES_ID)) {
            sizeCategory = "dresses";
        } else if (updateCategory.equals(DbApi.SHOES_ID)) {
            sizeCategory = "shoes" ;
        }
        showProgressDialogWithMessage(getString(R.string.updating));
        // Skipped when the fragment is no longer attached. On success the new list replaces the
        // current one, its ids go to the session, and the updated category is returned to the
        // caller. On failure the error is shown and the rows are redrawn from the unchanged
        // current lists.
        PMApiV2.setIndividualSizes(sizeCategory, sizes, (retObj) -> {
            if (isAdded()) {
                if (retObj.hasError() == false) {
                    hideProgressDialog();
                    if (updateCategory.equals(DbApi.DRESSES_ID)) {
                        currentDressSizes = newDressSizes;
                        ArrayList<String> sizeIds = PMSizeItem.getIdsFromMetaItems(currentDressSizes);
                        PMApplicationSession.GetPMSession().updateSizesForCategory(updateCategory, sizeIds );
                    } else if (updateCategory.equals(DbApi.SHOES_ID)) {
                        currentShoeSizes = newShoeSizes;
                        ArrayList<String> sizeIds = PMSizeItem.getIdsFromMetaItems(currentShoeSizes);
                        PMApplicationSession.GetPMSession().updateSizesForCategory(updateCategory, sizeIds );
                    }
                    selectedCategoryId = updateCategory;
                    MySizePickerInfo info = getSizePickerInfoForCategory(selectedCategoryId);
                    returnData(info);
                } else {
                    ActionErrorContext context = new ActionErrorContext(retObj.apiError,
                            ActionErrorContext.ActionContext.UPDATE_MY_SIZE,
                            getString(R.string.error_update_my_sizes));
                    showError(context);
                    setupViews();
                    setDisplayValues();
                }
            }
        });
    }

    /**
     * Binds the three rows; the edit row is shown only when at least one list is non-empty.
     * Exactly one row gets the checkmark: dresses or shoes when selected and filled, otherwise all
     * sizes.
     */
    public void setupViews() {

        allSizeLayout = (RelativeLayout) getView().findViewById(R.id.allSizeLayout);
        TextView title = (TextView) allSizeLayout.findViewById(R.id.metaItemTextView);
        title.setText(getString(R.string.all_sizes));
        allSizeLayout.setOnClickListener(allSizeLayoutListener);

        dressesLayout = (RelativeLayout) getView().findViewById(R.id.dressesLayout);
        setTitleOfItem(dressesLayout,getString(R.string.my_women_dress_size));
        // The tag carries the category id that sizeLayoutListener reads back.
        dressesLayout.setTag(DbApi.DRESSES_ID);
        dressesLayout.setOnClickListener(sizeLayoutListener);
        dressesLayout.findViewById(R.id.shareOptionConnectIconView).setVisibility(View.GONE);

        // Padding is read before and reapplied after setting the background, since setting a
        // background drawable replaces the view's padding with the drawable's.
        int padding = dressesLayout.getPaddingTop();
        dressesLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_table_row_top));
        dressesLayout.setPadding(padding,padding,padding,padding);


        shoesLayout = (RelativeLayout) getView().findViewById(R.id.shoesLayout);
        setTitleOfItem(shoesLayout,getString(R.string.my_women_shoe_size));
        shoesLayout.setTag(DbApi.SHOES_ID);
        shoesLayout.setOnClickListener(sizeLayoutListener);
        shoesLayout.findViewById(R.id.shareOptionConnectIconView).setVisibility(View.GONE);
        
        if (currentDressSizes.size() > 0 || currentShoeSizes.size() > 0) {
            editMySize = (RelativeLayout) getView().findViewById(R.id.editMySizeLayout);
            TextView object = (PMTextView) editMySize.findViewById(R.id.editMySizeTitle);
            object.setText(getString(R.string.edit_my_size));
            editMySize.setOnClickListener(editMySizeListener);
            editMySize.setVisibility(View.VISIBLE);
        }
        
        if (DbApi.DRESSES_ID.equals(selectedCategoryId) && currentDressSizes.size() > 0) {
            ImageView checkmarkImage = (ImageView) dressesLayout.findViewById(R.id.shareOptionConnectIconView);
            TextView title1 = (TextView) dressesLayout.findViewById(R.id.mySizeTitleTextView);
            checkmarkImage.setImageResource(R.drawable.ic_checkmark_burgundy);
            checkmarkImage.setVisibility(View.VISIBLE);
            title1.setTextColor(getResources().getColor(R.color.textColorLightBurgundy));
        } else if (DbApi.SHOES_ID.equals(selectedCategoryId) && currentShoeSizes.size() > 0) {
            ImageView checkmarkImage = (ImageView) shoesLayout.findViewById(R.id.shareOptionConnectIconView);
            TextView title1 = (TextView) shoesLayout.findViewById(R.id.mySizeTitleTextView);
            checkmarkImage.setImageResource(R.drawable.ic_checkmark_burgundy);
            checkmarkImage.setVisibility(View.VISIBLE);
            title1.setTextColor(getResources().getColor(R.color.textColorLightBurgundy));
        } else {
            // Example: CATEGORY is the shoes id but the shoe list is empty, so the id is cleared
            // here and a later back press passes null to returnData.
            selectedCategoryId = null;
            ImageView checkmarkImage = (ImageView) allSizeLayout.findViewById(R.id.checkMarkImage);
            TextView title1 = (TextView) allSizeLayout.findViewById(R.id.metaItemTextView);
            checkmarkImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkmark_burgundy));
            checkmarkImage.setVisibility(View.VISIBLE);
            title1.setTextColor(getResources().getColor(R.color.textColorLightBurgundy));
        }
    }

    private void mapStringsToMetaItems() {
        // Womens Dresses
        setSizeValues(sizeData.dresses,currentDressSizes,DbApi.DRESSES_ID);

        // Womens Shoes
        setSizeValues(sizeData.shoes,currentShoeSizes,DbApi.SHOES_ID);
    }

    /**
     * Refills the given list in place. Ids the database cannot resolve are dropped, so ids
     * ["a","b"] with only "a" known give one item.
     */
    private void setSizeValues(String[] ids, List<PMSizeItem> list, String category) {
        list.clear();
        if (ids != null) {
            for (int i = 0 ; i < ids.length ; i++) {
                PMSizeItem item = DbApi.getSizeItemFromSizeId(ids[i]);
                if (item != null) {
                    list.add(item);
                }
            }
        }
    }

    private void setDisplayValues() {
        setValues(dressesLayout, currentDressSizes);
        setValues(shoesLayout, currentShoeSizes);
    }

    /**
     * Joins each size's display text with ", ", so three sizes shown as 2, 4 and 6 read "2, 4, 6".
     * An empty list shows the incomplete text in burgundy.
     */
    private void setValues(RelativeLayout layout, List<PMSizeItem> sizes) {
        PMTextView detailsView = (PMTextView)layout.findViewById(R.id.mySizeDetailsTextView);
        if (sizes.size() > 0) {
            String sizeValues = "";
            for ( int i = 0 ; i < sizes.size() ; i ++ ) {
                sizeValues += sizes.get(i).getDisplay(homeDomain, getViewingDomain());
                if ( i < sizes.size() - 1) {
                    sizeValues += ", ";
                }
            }
            detailsView.setTextColor(getResources().getColor(R.color.textColorDarkGray));
            detailsView.setText(sizeValues);
        } else {
            detailsView.setTextColor(getResources().getColor(R.color.textColorLightBurgundy));
            detailsView.setText(getString(R.string.incomplete));
        }
    }

    private void setTitleOfItem(RelativeLayout layout, String title) {
        PMTextView titleView = (PMTextView)layout.findViewById(R.id.mySizeTitleTextView);
        titleView.setText(title);
    }

    private void updateSizes(String categoryId, String sizeListString, Bundle results)  {
        // The anonymous TypeToken keeps the List<PMSizeItem> element type for Gson, which a plain
        // class literal would lose.
        TypeToken<List<PMSizeItem>> typeToken = new TypeToken<List<PMSizeItem>>(){};
        // Set for every category, but only the dresses and shoes ids replace a pending list; other
        // ids leave both unchanged.
        updateCategory = categoryId;
        if (categoryId.equals(DbApi.DRESSES_ID)) {
            newDressSizes = (List<PMSizeItem>) StringUtils.fromJson(sizeListString, typeToken);
        } else if (categoryId.equals(DbApi.SHOES_ID)) {
            newShoeSizes = (List<PMSizeItem>) StringUtils.fromJson(sizeListString, typeToken);
        }
    }

    /**
     * info.selectedItems is a copy of the tapped category's current sizes. When it has items,
     * BACKWARD returns them and any other mode opens the user list. When it is empty, the picker
     * opens in MY_SIZE mode with request code 3, which onActivityResult matches.
     */
    View.OnClickListener sizeLayoutListener = new View.OnClickListener () {
        @Override
        public void onClick(View v) {
            String category = (String)v.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("CATEGORY",category);
            MySizePickerInfo info = getSizePickerInfoForCategory(category);
            PMContainerActivity parentActivity = (PMContainerActivity)getActivity();
            if (info.selectedItems.size() > 0) {
                if (currentTransitionMode == TransitionMode.BACKWARD) {
                    returnData(info);
                } else {
                    PeopleFilterModel model = new PeopleFilterModel();
                    model.searchTriggerMode = PeopleFilterModel.SEARCH_TRIGGER_MODE.SIZE;
                    parentActivity.launchFragment(bundle, UserListV2Fragment.class, info);
                }
            } else {
                bundle.putSerializable("MODE", MySizePickerFragment.MODE.MY_SIZE);
                parentActivity.launchFragmentForResult(bundle, MySizePickerFragment.class,info, PeopleSearchMySizeSelectionFragment.this, 3);
            }
        }
    };

    View.OnClickListener allSizeLayoutListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A null selection means all sizes, with no category.
            returnData(null);
        }
    };

    View.OnClickListener editMySizeListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Drops the loaded sizes and opens the size editor; on return, onResume rebuilds
            // everything from the session.
            sizeData = null;
            getParentActivity().launchFragment(null, MySizeContainerFragment.class, null);
        }
    };

    /**
     * Returns null for a null category. Otherwise it bundles that category's size sets, a copy of
     * its current selections, and a MetaItem using the id as both of its values. For ids other
     * than dresses and shoes, selectedItems is null.
     */
    private MySizePickerInfo getSizePickerInfoForCategory(String category) {
        MySizePickerInfo info = null;
        if (category != null) {
            info = new MySizePickerInfo();
            info.sizeSets = DbApi.getAllSizeSetsAndSizesForCategory(category);
            info.selectedItems = getCurrentSelectionsListForCategory(category);
            info.currentCategory = new MetaItem(category, category);
        }
        return info;
    }

    /**
     * Puts the results both nested under RETURNED_RESULTS, the key onActivityResult here reads,
     * and flat in the intent's extras. dataReturned is set before passing back, so handleBack does
     * not send a second result.
     */
    private void returnData(MySizePickerInfo info) {
        Intent returnDataIntent = new Intent ();
        Bundle results = new Bundle();
        String selectionJson = StringUtils.toJson(info);
        results.putString("DATA_SELECTED", selectionJson);
        returnDataIntent.putExtra("RETURNED_RESULTS", results);
        returnDataIntent.putExtras(results);
        dataReturned = true;
        passBackResults(Activity.RESULT_OK, returnDataIntent);
    }

    /**
     * Returns a copy so holders of the picker info cannot change the current lists; unknown ids
     * give null.
     */
    private List<PMSizeItem> getCurrentSelectionsListForCategory(String categoryId) {
        List<PMSizeItem> currentList = null;
        if (categoryId.equals(DbApi.DRESSES_ID)) {
            currentList = new ArrayList<PMSizeItem>(currentDressSizes);
        } else if (categoryId.equals(DbApi.SHOES_ID)) {
            currentList = new ArrayList<PMSizeItem>(currentShoeSizes);
        }
        return currentList;
    }

    /**
     * Picks the pending list for the category; any other id keeps the empty list and yields an
     * empty map.
     */
    private Map<String, String> getRequestMap(String category) {
        Map<String, String> requestMap = new MultiMap<String, String>();
        List<PMSizeItem> list = new ArrayList<PMSizeItem>();
        if (category.equals(DbApi.DRESSES_ID)) {
            list = newDressSizes;
        } else if (category.equals(DbApi.SHOES_ID)) {
            list = newShoeSizes;
        }


        populateHash(requestMap, list );
        return requestMap;
    }

    /**
     * Every id goes under the single key "sizes[]", so the request carries all ids only because
     * requestMap is a MultiMap rather than a plain map.
     */
    private void populateHash(Map<String, String> requestMap, List<PMSizeItem> list) {
        for ( PMSizeItem size : list ) {
            requestMap.put("sizes[]", size.getId());
        }
    }

    @Override
    public String getTrackingScreenName() {
        // Fixed name under which this screen is reported to tracking.
        return "my_size_screen";
    }

}
