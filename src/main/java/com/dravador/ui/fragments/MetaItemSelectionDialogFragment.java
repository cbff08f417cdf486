/*
 * Shows a full-screen bottom sheet that lists the MetaItem choices from a MetaItemPickerInfo and
 * returns the tapped one to its caller. onCreate reads the mode and the picker data and builds the
 * adapter. onCreateView binds that adapter to the list, and onResume sets the title for the mode.
 * Tapping a row tracks a click when the item has a tracking label, then serializes the item to
 * JSON and passes it back with RESULT_OK. When the fragment is recreated from saved state the
 * picker data is not reloaded, so the sheet dismisses itself on resume instead.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravador.app.R;
import com.dravador.data_model.adapters.MetaItemListAdapter;
import com.dravador.utils.meta_data.MetaItemPickerInfo;
import com.dravador.data_model.models.MetaItem;
import com.dravador.ui.customviews.PMListView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.utils.StringUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;

public class MetaItemSelectionDialogFragment extends PMFragment {

    /**
     * The mode chooses the title text and the tracking screen name and type, and both sort modes
     * share the same title.
     */
    public enum META_ITEM_MODES {LISTING_FILTER_SORT_MODE,
                                 PEOPLE_FILTER_SORT_MODE,
                                 TYPE_FILTER_MODE,
                                 OFFER_HELP_MODE}
    LinearLayout emptyView;
    PMListView listView;
    ImageView cancelButton;
    PMTextView titleText;
    MetaItemListAdapter adapter;
    MetaItem selectedItem = null;
    /**
     * Set when the fragment is recreated from saved state. initInfo and the adapter are only built
     * on a fresh start, so onResume then dismisses instead of showing an empty picker.
     */
    boolean backoutFlag = false;
    /**
     * Picker data whose allItems list is what the row indices map into on click.
     */
    MetaItemPickerInfo initInfo;
    META_ITEM_MODES metaItemMode;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        META_ITEM_MODES itemMode = (META_ITEM_MODES) args.getSerializable("META_ITEM_MODE");
        metaItemMode = itemMode;
        // Default to the listing sort mode when no mode is passed
        if (metaItemMode == null) {
            metaItemMode = META_ITEM_MODES.LISTING_FILTER_SORT_MODE;
        }
        if (bundle != null) {
            backoutFlag = true;
        } else {
            // This must run in onCreate, before onCreateView, because setupView attaches this
            // adapter to the list.
            MetaItemPickerInfo info = (MetaItemPickerInfo) getFragmentDataOfType(MetaItemPickerInfo.class);
            initInfo = info;
            setupAdapter();
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // A bare RelativeLayout is set as the dialog content, and the window is stretched to fill
        // the screen with a transparent background and status bar, so the fragment's own layout
        // supplies everything visible.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        RelativeLayout view = new RelativeLayout(getActivity());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.FILL);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
        return dialog;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.onCreateView(inflater, container, bundle);
        View v = inflater.inflate(R.layout.metaitem_selection_dialog_fragment,container,false);
        setupView(v);
        return v;

    }
    public void onResume() {
        super.onResume();
        if (backoutFlag) {
            dismiss();
        }
        else {
            updateView();
        }
    }

    @Override
    public String getTrackingScreenName() {
        // Offer help mode reports as need_help with an action_sheet type. Every other mode uses
        // size_actions_screen and the default type from the superclass.
        if (metaItemMode == META_ITEM_MODES.OFFER_HELP_MODE)
            return "need_help";
        return "size_actions_screen";
    }

    @Override
    protected String getTrackingType() {
        if (metaItemMode == META_ITEM_MODES.OFFER_HELP_MODE)
            return "action_sheet";
        return super.getTrackingType();
    }
    private void setupView(View v) {

        emptyView = (LinearLayout)v.findViewById(R.id.empty_view);
        // Tapping the empty area around the list cancels the picker without returning a result.
        emptyView.setOnClickListener(cancelListener);

        listView = (PMListView)v.findViewById(R.id.itemListView);
        titleText = (PMTextView)v.findViewById(R.id.action_title);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                // The row's tag is read as an Integer index into initInfo.allItems, so the
                // selection comes from the tag, not from the list's position argument.
                Integer index = (Integer)view.getTag();
                selectedItem = initInfo.allItems.get(index);
                if(selectedItem.getTrackingLabel() != null) {
                    Event.EventDetails details = Event.getActionObject("button", selectedItem.getTrackingLabel());
                    EventTrackingManager.getInstance().track("click",
                            details,
                            getEventScreenInfo(),
                            getEventScreenProperties());
                }
                returnData();

            }
        });

    }

    private void setupAdapter() {
        adapter = new MetaItemListAdapter(getActivity(),
                R.layout.closet_sort_meta_list_item,
                initInfo, false, false, false);
    }
    private void updateView() {
        setActionTitle();

    }

    private void setActionTitle() {
        switch (metaItemMode) {
            case LISTING_FILTER_SORT_MODE:
            case PEOPLE_FILTER_SORT_MODE:
                titleText.setText(getString(com.dravador.resources.R.string.sort_by));
                break;
            case TYPE_FILTER_MODE:
                titleText.setText(getString(com.dravador.resources.R.string.select_type));
                break;
            case OFFER_HELP_MODE:
                titleText.setText(getString(com.dravador.resources.R.string.need_help_question));
                break;
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        getToolbar().hide();
    }


    View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    /**
     * The caller receives the choice as a JSON string under DATA_SELECTED and must decode it back
     * into a MetaItem.
     */
    private void returnData() {
        String dataJson = StringUtils.toJson(selectedItem, MetaItem.class);
        Bundle b = new Bundle();
        b.putString("DATA_SELECTED", dataJson);
        passBackDialogResults(b, Activity.RESULT_OK);
    }

}
