/*
 * Shows a full-screen action sheet that lists bundle filter options and returns the chosen filter
 * id to the calling screen. onCreate reads the SELECT_ID and SELL_ONLY arguments, fills a
 * MetaItemPickerInfo with the option list and the current selection, and builds the list adapter
 * before any view exists. setupView later attaches that adapter to the list. A row click puts the
 * chosen id, or null for the default filter, into a result Bundle, records a click event and
 * passes the result back. The cancel icon and the empty area both dismiss the sheet.
 */
package com.dravador.ui.fragments;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dravador.app.R;
import com.dravador.data_model.adapters.MetaItemListAdapter;
import com.dravador.data_model.models.MetaItem;
import com.dravador.ui.customviews.PMListView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.utils.PMFullScreenDialogFragment;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.meta_data.MetaItemPickerInfo;
import com.dravador.utils.meta_data.MyPoshBundleFilters;

public class MyPoshBundlesFilterActionSheet extends PMFullScreenDialogFragment {

    ImageView	cancelButton;
    PMListView listView;
    LinearLayout emptyView;
    MetaItemListAdapter adapter;
    MetaItemPickerInfo initInfo;
    /**
     * Id of the filter shown as selected; it falls back to the default filter id when no argument
     * supplies one.
     */
    String selectedId;
    /**
     * When true, the option list comes from getFilterOptionsNoEmpty instead of getFilterOptions.
     */
    boolean sellOnly = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            selectedId = args.getString("SELECT_ID");
            sellOnly = args.getBoolean("SELL_ONLY");
        }
        // A missing bundle and a bundle without SELECT_ID both end here, so currentSelection is
        // always looked up with a non-null id.
        if (selectedId == null)
            selectedId = MyPoshBundleFilters.getDefaultId();
        initInfo = new MetaItemPickerInfo();
        if (!sellOnly)
            initInfo.allItems = MyPoshBundleFilters.getFilterOptions();
        else
            initInfo.allItems = MyPoshBundleFilters.getFilterOptionsNoEmpty();

        initInfo.currentSelection = MyPoshBundleFilters.getItem(selectedId);
        // The adapter is created in onCreate so it already exists when setupView attaches it to
        // the list in onCreateView.
        adapter = new MetaItemListAdapter(getLifecycleActivity(), R.layout.meta_list_item, initInfo, false, false, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        RelativeLayout rl = new RelativeLayout(getLifecycleActivity());
        rl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The title feature has to be requested before setContentView, because Android rejects
        // feature requests once the window has content.
        dialog.requestWindowFeature(STYLE_NO_TITLE);
        dialog.setContentView(rl);
        dialog.getWindow().setGravity(Gravity.FILL);
        // A transparent background combined with FILL gravity and MATCH_PARENT layout lets the
        // inflated sheet cover the whole window without a dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.filter_action_sheet, container, false);
        setupView(root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    private void setupView(View view) {
        listView = (PMListView) view.findViewById(R.id.filter_listview);
        cancelButton = (ImageView) view.findViewById(com.facebook.R.id.cancel_button);
        emptyView = (LinearLayout) view.findViewById(R.id.empty_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row position is read directly as an index into initInfo.allItems, so the
                // list rows must follow that list's order.
                MetaItem item = initInfo.allItems.get(i);
                Bundle results = new Bundle();
                String selectedId = null;
                // Picking the default filter sends SELECT_ID as null and tracks with a null id.
                // Picking any other item, for example one with id "x", sends "x" and tracks the
                // event key for "x".
                if (item.getId().equals(MyPoshBundleFilters.getDefaultId()))
                    results.putString("SELECT_ID", null);
                else {
                    selectedId = item.getId();
                    results.putString("SELECT_ID", item.getId());
                }
                trackActionEvent(MyPoshBundleFilters.getFilterEventKey(selectedId));
                passBackDialogResults(results, getTargetRequestCode());
            }
        });
        cancelButton.setOnClickListener(cancelListener);
        // A tap on the empty area outside the list closes the sheet just as the cancel icon does.
        emptyView.setOnClickListener(cancelListener);
        PMTextView title = (PMTextView)view.findViewById(com.facebook.R.id.title);
        title.setText(R.string.filter_by);
    }

    View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    private void updateView()
    {

    }

    public String getTrackingScreenName() {
        return "bundles_list_filter";
    }

    public String getTrackingType()
    {
        return "action_sheet";
    }

    /**
     * Records a "click" event on a "button" action object named by actionName, together with this
     * screen's info and properties.
     */
    public void trackActionEvent(String actionName) {
        EventTrackingManager.getInstance().track("click", Event.getActionObject("button", actionName), getEventScreenInfo(), getEventScreenProperties());
    }
}
