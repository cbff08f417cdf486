/*
 * Shows the user's saved sizes in three department tabs and saves the edits made in them. Sizes
 * are loaded once from the API, or restored from saved state, into selectedSizes, and cloned into
 * updatedSizes as a working copy; setupTabs then fills tabMap, from which the adapter builds a
 * MySizeItemFragment for each tab. Tabs report edits through onFragmentInteraction, which writes
 * them into updatedSizes and posts the whole set. On success the session and selectedSizes take
 * the new values, on failure updatedSizes is reset from selectedSizes, and either way the current
 * tab is told the outcome through a request code.
 */
package com.dravador.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.MySize;
import com.dravador.data_model.models.PMSizeItem;
import com.dravador.db.DbApi;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.ui.customviews.PMViewPager;
import com.dravador.ui.customviews.SlidingTabLayout;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.StringUtils;
import com.dravador.utils.view.holders.MultiMap;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MySizeContainerFragment extends PMTabsContainerFragment {

    protected SlidingTabLayout tabs;
    /**
     * Last state confirmed by the server; kept across recreation as JSON under "MY_SIZE".
     */
    MySize selectedSizes;
    /**
     * Working copy that edits go into before they are sent; reset from selectedSizes when a save
     * fails.
     */
    MySize updatedSizes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the restored sizes stand in for the network load, because getData skips
        // the request once selectedSizes is set.
        if (savedInstanceState != null) {
            String str = savedInstanceState.getString("MY_SIZE");
            selectedSizes = StringUtils.fromJson(str, MySize.class);
            try {
                updatedSizes = selectedSizes != null ? selectedSizes.clone() : null;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.size_tabs_container_fragment, container, false);
        setupView(v);
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("MY_SIZE", StringUtils.toJson(selectedSizes));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; it fetches only while selectedSizes is still null, otherwise it
        // just refreshes the pager.
        getData();
    }

    @Override
    public void setupToolbar(int layout) {
        super.setupToolbar(R.layout.actionbar_common);
        getToolbar().removeElevation();
        setTitle(com.dravador.resources.R.string.my_size);
    }

    private void getData() {
        if (selectedSizes == null) {
            showProgressDialogWithMessage(getString(com.raltetia.roktsdk.R.string.loading));
            PMApiV2.getMySize(new PMApiResponseHandler<MySize>() {
                @Override
                public void handleResponse(PMApiResponse<MySize> response) {
                    if (isAdded()) {
                        hideProgressDialog();
                        if (response.hasError() == false) {
                            selectedSizes = response.data;
                            try {
                                // Edits go into a clone, so a failed save can fall back to the
                                // last loaded state.
                                updatedSizes = selectedSizes.clone();
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                            // Tabs are created only after the data arrives, because getTabFragment
                            // reads selectedSizes.
                            setupTabs();
                            updateView();
                        } else {
                            showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.LOAD_MY_SIZES,
                                    getString(com.dravador.resources.R.string.error_load_my_sizes)));

                        }
                    }
                }
            });
        } else {
            if (tabMap.size() == 0) {
                setupTabs();
            }
            updateView();
        }
    }

    private void setupView(View v) {

        viewPager = (PMViewPager) v.findViewById(R.id.size_tabs_view_pager);
        // Horizontal swiping is turned off on the pager.
        viewPager.setHorizontalSwipeEnabled(false);
        viewPager.setAdapter(adapter);

        tabs = (SlidingTabLayout) v.findViewById(R.id.tabs);
        tabs.setCustomTabView(R.layout.size_tabs_title_layout, R.id.size_tab_title_text);
        tabs.setSelectedIndicatorColors(getResources().getColor(com.dravador.resources.R.color.bgColorLightBurgundy));
        tabs.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void updateView() {
        adapter.notifyDataSetChanged();
        // Reselects currentTab, which pageChangeListener keeps in step with the page that is
        // shown.
        viewPager.setCurrentItem(currentTab);
    }

    /**
     * Three fixed tabs at positions 0 to 2, each carrying its department id; the strip is attached
     * again after the adapter is notified, so it reads the filled tabMap.
     */
    private void setupTabs() {

        Bundle b1 = new Bundle();
        b1.putString("DEPARTMENT_ID", "000e8975d97b4e80ef00a955");
        tabMap.put(0, b1);

        Bundle b2 = new Bundle();
        b2.putString("DEPARTMENT_ID", "20008c10d97b4e1245005764");
        tabMap.put(1, b2);

        Bundle b3 = new Bundle();
        b3.putString("DEPARTMENT_ID", "01008c10d97b4e1245005764");
        tabMap.put(2, b3);

        adapter.notifyDataSetChanged();
        tabs.setViewPager(viewPager);
    }

    @Override
    public void positionTabs() {/* Do nothing*/}

    @Override
    public PMTabItemFragment getTabFragment(int tab) {
        MySizeItemFragment f = new MySizeItemFragment();
        Bundle b = tabMap.get(tab);
        f.setArguments(b);
        String dept = b.getString("DEPARTMENT_ID");
        f.setFragmentData(selectedSizes.getCategory(dept));
        return f;
    }

    @Override

    public int getTabCount() {
        // Zero until setupTabs runs, so the pager shows no pages before the data arrives.
        return tabMap.size();
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        Bundle b = tabMap.get(pos);
        return DbApi.getDepartmentDisplay(b.getString("DEPARTMENT_ID"));
    }

    @Override
    public void onFragmentInteraction(Bundle args) {
        String category = args.getString("CATEGORY");
        String selectedSizesJson = args.getString("SIZE_LIST");
        String department = args.getString("SELECTED_DEPARTMENT");

        List<PMSizeItem> selectedSizes = (List<PMSizeItem>) StringUtils.fromJson(selectedSizesJson, new TypeToken<List<PMSizeItem>>() {
        });
        updatedSizes.setSizes(department, category, selectedSizes);
        updateSizesToServer();
    }

    private void updateSizesToServer() {
        showProgressDialogWithMessage(getString(com.dravador.resources.R.string.saving));
        PMApiV2.setMySize(getRequestHash(), response -> {
            if (isAdded()) {
                hideProgressDialog();
                if (response.hasError() == false) {
                    // On success the session is updated and updatedSizes becomes the confirmed
                    // state; further edits go into a fresh clone of it.
                    updateSizesToSession();
                    selectedSizes = updatedSizes;
                    try {
                        updatedSizes = selectedSizes.clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    notifyChild(118);
                } else {
                    showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.UPDATE_MY_SIZE,
                            getString(com.dravador.resources.R.string.error_update_my_sizes)));
                    // The current tab gets code 118 after a save and 117 after a failure.
                    notifyChild(117);
                    try {
                        // Drops the unsaved edits by cloning the last confirmed state again.
                        updatedSizes = selectedSizes.clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Flattens every department and category into one entry per size id, keyed by the category key
     * plus "[]"; a category holding two sizes therefore puts the same key twice.
     */
    private Map<String, String> getRequestHash() {
        Map<String, String> params = new MultiMap<String, String>();
        Set<String> keys = updatedSizes.getKeySet();
        Iterator<String> keyIterator = keys.iterator();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            Map<String, List<PMSizeItem>> cat = updatedSizes.getCategory(key);
            for (String categoryId : cat.keySet()) {
                List<PMSizeItem> sizeList = cat.get(categoryId);
                for (PMSizeItem sizeItem : sizeList) {
                    params.put(DbApi.getCategoryKey(categoryId) + "[]", sizeItem.getId());
                }
            }
        }
        return params;
    }

    /**
     * Writes each category's list of size ids into the session, one call per category across all
     * departments.
     */
    private void updateSizesToSession() {
        Set<String> keys = updatedSizes.getKeySet();
        Iterator<String> keyIterator = keys.iterator();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            Map<String, List<PMSizeItem>> cat = updatedSizes.getCategory(key);
            for (String categoryId : cat.keySet()) {
                List<PMSizeItem> sizeList = cat.get(categoryId);
                PMApplicationSession.GetPMSession().updateSizesForCategory(categoryId, PMSizeItem.getIdsFromMetaItems(sizeList));
            }
        }
    }

    private void notifyChild(int code) {
        viewPager.getCurrentItem();
        Bundle b = new Bundle();
        b.putInt("REQUEST_CODE", code);
        // Only the tab shown at this moment is told; the other tab fragments get no notice.
        PMTabItemFragment currentFrag = (PMTabItemFragment) adapter.getCurrentFragment();
        currentFrag.onContainerInteraction(b);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Records the page so updateView can restore it on the next resume.
            currentTab = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


}
