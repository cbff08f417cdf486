/*
 * Runs a size picker that shows one tab per size set from the view model, plus an optional
 * trailing custom tab, and sends the chosen sizes back to the caller. onCreate builds the view
 * model. onViewCreated then observes its size selection data to bind the pager, the tab strip and
 * the toolbar, and observes its UI events to toggle the spinner or rebuild the tabs. Each tab
 * fragment gets the current state as JSON in its arguments and reports picks through
 * onFragmentInteraction, which edits the view model's selected list. In single selection a pick
 * returns at once; in multi selection the Done button returns the list.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.dravador.app.R;
import com.dravador.data_model.models.SizeQuantity;
import com.dravador.db.catalog.size_sets.SizeSetDataModel;
import com.dravador.db.catalog.size_system.SizeSystem;
import com.dravador.size.SizeSystemSelectionDialog;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMViewPager;
import com.dravador.ui.customviews.SlidingTabLayout;
import com.dravador.utils.StringUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.text.StringsKt;

public class SizeTabsContainerFragment extends PMTabsContainerFragment implements SizeSystemSelectionDialog.SizeSystemSelectionListener {
    protected SlidingTabLayout tabs;
    SizeTabContainerViewModel viewModel;

    /**
     * The view model must exist here, before onViewCreated registers its observers; the factory is
     * given this fragment.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelProvider.Factory factory = new SizeTabContainerViewModelFactory(this);

        viewModel = new ViewModelProvider(this, factory).get(SizeTabContainerViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.size_tabs_container_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Each emission rebinds the pager and tabs and rebuilds the toolbar, so these three calls
        // can run many times per view. updateView depends on tabs having been assigned by
        // setupView first.
        viewModel.getSizeSelectionData().observe(getViewLifecycleOwner(), uiModel -> {
            setupView(view);
            updateView();
            setupToolbar();
        });
        viewModel.getUiEvent().observe(getViewLifecycleOwner(), event -> {
            SizeTabContainerViewModel.UiModel model = event.peekContent();
            // Only these three UI models have an effect; any other model type is ignored.
            if (model instanceof SizeTabContainerViewModel.UiModel.ShowLoading) {
                showLoadingSpinner();
            } else if (model instanceof SizeTabContainerViewModel.UiModel.StopLoading) {
                hideLoadingSpinner();
            } else if (model instanceof SizeTabContainerViewModel.UiModel.ResetTabs) {
                onSizeSystemChanged();
            }
        });


    }

    @Override
    public void setupToolbar() {
        super.setupToolbar(R.layout.size_system_toolbar);
        getToolbar().removeElevation();

        // With a category label of "dresses", the format string gets "Dresses" and the size
        // string. A null or empty label falls back to select_sizes, so requireNonNull is only
        // reached once isEmpty has ruled out null.
        String title = !TextUtils.isEmpty(viewModel.getCategoryLabel()) ?
                getString(com.dravador.resources.R.string.select_size_format,
                        StringsKt.capitalize(Objects.requireNonNull(viewModel.getCategoryLabel())), getString(com.dravador.resources.R.string.size)) : getString(com.dravador.resources.R.string.select_sizes);
        PMTextView smrTitle = getToolbar().getCustomView().findViewById(R.id.select_size_title);
        smrTitle.setText(title);

        // The Done button appears only in multi selection, because single selection returns
        // straight from onFragmentInteraction.
        if (viewModel.isMultiSelectionMode()) {
            String doneText = getString(com.dravador.resources.R.string.done);
            //done button
            Button b = getToolbar().getCustomView().findViewById(R.id.DoneButton);
            b.setText(doneText.toUpperCase());
            b.setVisibility(View.VISIBLE);
            b.setOnClickListener(v -> returnData());
        }
        // requireNonNull throws a NullPointerException when the icon is shown but no default size
        // system is set.
        if(viewModel.showSizeSystemSelection()){
            PMGlideImageView selectedSizeSystemIcon = getToolbar().getCustomView().findViewById(R.id.selected_size_system);
            selectedSizeSystemIcon.setVisibility(View.VISIBLE);
            selectedSizeSystemIcon.loadImage(Objects.requireNonNull(viewModel.getDefaultSizeSystem()).getLargeIcon());
            selectedSizeSystemIcon.setOnClickListener(v -> launchSizeSystemDialog());
        }

    }

    private void launchSizeSystemDialog() {
        EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "size_system_picker"), getEventScreenInfo(), getEventScreenProperties());
        ArrayList<String> sizeSystemList = new ArrayList<>();
        // The dialog gets display names only, in the same order as viewModel.sizeSystems.
        for (SizeSystem item : viewModel.sizeSystems) {
            sizeSystemList.add(item.getName());
        }
        Bundle args = new Bundle();
        args.putString("DEFAULT_SELECTED_SIZE_SYSTEM", Objects.requireNonNull(viewModel.getDefaultSizeSystem()).getName());
        args.putStringArrayList("SIZE_SYSTEM_DISPLAY_STRINGS", sizeSystemList);
        getParentActivity().launchAsDialog(args, SizeSystemSelectionDialog.class, this, this, 0, PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET);

    }

    public void positionTabs() {

    }

    public void setupView(View parent) {

        viewPager = parent.findViewById(R.id.size_tabs_view_pager);
        // The adapter comes from the parent container class and draws its pages from
        // getTabFragment, getTabCount and getPageTitle.
        viewPager.setAdapter(adapter);
        tabs = parent.findViewById(R.id.tabs);
        tabs.setCustomTabView(R.layout.size_tabs_title_layout, R.id.size_tab_title_text);
        tabs.setSelectedIndicatorColors(getResources().getColor(com.dravador.resources.R.color.bgColorLightBurgundy));
        tabs.setViewPager(viewPager);
    }

    private void updateView() {
        adapter.notifyDataSetChanged();
        // For example, one size set with no custom option gives a count of 1, so the tab strip is
        // hidden and only the single page shows.
        if (getTabCount() <= 1) {
            tabs.setVisibility(View.GONE);
        } else {
            tabs.setVisibility(View.VISIBLE);
        }
    }

    private void returnData() {
        Bundle tmp = new Bundle();
        Intent intent = new Intent();
        // Both branches use the DATA_SELECTED key but store different types, a Parcelable or a
        // String, so the receiver must read it according to the same on-ramp flag.
        if (viewModel.isOnRampRedesign()) {
            tmp.putParcelable("DATA_SELECTED", viewModel.getSelectedSizeInfo());
        } else {
            tmp.putString("DATA_SELECTED", viewModel.getSelectedSizeQuantitiesString());
        }
        intent.putExtra("RETURNED_RESULTS", tmp);

        passBackResultsV2(Activity.RESULT_OK, intent);
    }

    public void onFragmentInteraction(Bundle b) {
        if (b == null) {
            return;
        }
        SizeQuantity sq = StringUtils.fromJson(b.getString("SIZE_QUANTITY"), SizeQuantity.class);
        boolean updateMode = b.getBoolean("IS_EDITING", false);
        String prevId = b.getString("PREVIOUS_ID");
        if (viewModel.isMultiSelectionMode()) {
            boolean idExists = false;
            // The loop breaks right after a removal or a replacement, so removing while indexing
            // never skips an element.
            for (int i = 0; i < viewModel.getSelectedSizeQuantities().size(); i++) {
                SizeQuantity prev_sq = viewModel.getSelectedSizeQuantities().get(i);
                // In edit mode the match is made on PREVIOUS_ID, so an entry whose id changed
                // takes the old entry's place. Editing M into L with prevId M sets L at M's index;
                // outside edit mode the match uses the new entry's own id.
                String id = updateMode ? prevId : sq.getId();
                if (prev_sq.getId().equals(id)) {
                    // A quantity of zero on an existing entry means deselect and removes it.
                    if (sq.getQuantityAvailable() == 0) {
                        viewModel.getSelectedSizeQuantities().remove(i);
                    } else {
                        viewModel.getSelectedSizeQuantities().set(i, sq);
                    }
                    idExists = true;
                    break;
                }
            }
            // An unmatched pick is added only if its quantity is positive, so a zero quantity for
            // a size not yet chosen changes nothing.
            if (!idExists && sq.getQuantityAvailable() > 0) {
                viewModel.getSelectedSizeQuantities().add(sq);
            }
            // Rebuilds the map that getTabFragment serializes into SELECTED_SIZES_MAP; it must
            // follow every change to the list.
            viewModel.setQuantitiesMap();

        } else {
            // Single selection keeps at most one entry, and a zero quantity returns an empty
            // selection.
            viewModel.getSelectedSizeQuantities().clear();
            if (sq.getQuantityAvailable() > 0) {
                viewModel.getSelectedSizeQuantities().add(sq);
            }
            returnData();
        }
    }

    @Override
    public PMTabItemFragment getTabFragment(int index) {
        // Indexes below the size set count get a size set tab, and the index just past them gets
        // the custom tab. For example, with 3 sets and the custom option, indexes 0 to 2 hold the
        // sets and index 3 is CUSTOM.
        String selectedSizesQuantityMap = StringUtils.toJson(viewModel.getSelectedSizeQuantitiesMap());
        ArrayList<SizeSetDataModel> sizeSetDataModelArrayList = viewModel.getSizeSets();
        String allSizeSets = StringUtils.toJson(sizeSetDataModelArrayList);
        SizeItemFragment f;
        if (index < sizeSetDataModelArrayList.size()) {
            f = SizeItemFragment.newInstance();
            SizeSetDataModel sizeSetDataModel = sizeSetDataModelArrayList.get(index);
            Bundle b = new Bundle();
            b.putString("SIZE_SET", StringUtils.toJson(sizeSetDataModel));
            b.putString("SELECTED_SIZES_MAP", selectedSizesQuantityMap);
            b.putBoolean("SELECTION_MODE", viewModel.isMultiSelectionMode());
            b.putString("ALL_SIZESETS", allSizeSets);
            b.putBoolean("SHOW_MEASUREMENT_CHART", viewModel.showMeasurementChart());
            b.putString("SIZE_SYSTEM", Objects.requireNonNull(viewModel.getDefaultSizeSystem()).getId());
            b.putBoolean("IS_ONRAMP_REDESIGN", viewModel.isOnRampRedesign());
            // Links each tab fragment back to this fragment by its identifier and requestCode.
            f.setPMTargetFragment(getIdentifier(), requestCode);
            f.setArguments(b);
        } else {
            f = SizeItemFragment.newInstance();
            Bundle b = new Bundle();
            // The custom tab carries SIZE_MODE instead of SIZE_SET, and it still gets every size
            // set through ALL_SIZESETS.
            b.putSerializable("SIZE_MODE", SizeItemFragment.MODE.CUSTOM);
            b.putString("SELECTED_SIZES_MAP", selectedSizesQuantityMap);
            b.putBoolean("SELECTION_MODE", viewModel.isMultiSelectionMode());
            b.putString("ALL_SIZESETS", allSizeSets);
            b.putString("SIZE_SYSTEM", Objects.requireNonNull(viewModel.getDefaultSizeSystem()).getId());
            b.putBoolean("SHOW_MEASUREMENT_CHART", viewModel.showMeasurementChart());
            b.putBoolean("IS_ONRAMP_REDESIGN", viewModel.isOnRampRedesign());
            f.setPMTargetFragment(getIdentifier(), requestCode);
            f.setArguments(b);
        }
        return f;
    }

    @Override
    public int getTabCount() {
        viewModel.getSizeSets();
        // The count is the number of size sets plus one when the custom option is on. For example,
        // 4 sets with the custom option give 5 tabs.
        int count = viewModel.getSizeSets().size();
        if (viewModel.getShowCustomOption()) {
            count++;
        }
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title;
        viewModel.getSizeSets();
        // Uses the same boundary as getTabFragment, so the last position past the size sets is
        // titled with the custom string.
        if (position < viewModel.getSizeSets().size()) {
            title = viewModel.getSizeSets().get(position).getName();
        } else {
            title = getString(com.dravador.resources.R.string.custom);
        }

        return title;
    }

    @Override
    protected EventProperties<String, Object> getTrackingProperties() {
        EventProperties<String, Object> props = new EventProperties<>();
        // content_type is added only when a category label is present.
        if (!TextUtils.isEmpty(viewModel.getCategoryLabel())) {
            props.put("content_type", viewModel.getCategoryLabel());
        }
        return props;
    }

    @Override
    public String getTrackingScreenName() {
        return "size_picker";
    }

    @Override
    public void onSizeSystemSelected(String id) {
        // The tabs are rebuilt later, when the view model posts a ResetTabs event, which
        // onViewCreated handles.
        viewModel.updateSizeSystem(id);
    }

    private void onSizeSystemChanged() {
        // The new adapter must be set on the pager and the pager rebound to the tab strip, or the
        // strip keeps the old titles and pages.
        resetAdapter();
        viewPager.setAdapter(adapter);
        tabs.setViewPager(viewPager);
    }
}
