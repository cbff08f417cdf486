/*
 * Shows a full-screen sheet listing the profile-picture filter options from ProfilePicFilters.
 * Tapping an option tracks a click and passes its id back under SELECT_ID through
 * passBackDialogResults. The cancel button or the empty area dismisses the sheet. onCreate
 * resolves the current selection and builds the adapter before onCreateView binds it to the list.
 */
package com.dravador.ui.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.dravador.utils.meta_data.ProfilePicFilters;

public class ProfilePicActionSheet extends PMFullScreenDialogFragment {

    PMListView listView;
    MetaItemListAdapter adapter;
    ImageView cancelButton;
    LinearLayout emptyView;

    MetaItemPickerInfo initInfo;
    String selectedId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            selectedId = args.getString("SELECT_ID");
        }
        // Falls back to the default filter when there are no arguments or no SELECT_ID.
        if (selectedId == null) {
            selectedId = ProfilePicFilters.getDefaultId();
        }

        initInfo = new MetaItemPickerInfo();
        initInfo.allItems = ProfilePicFilters.getFilterOptions();
        initInfo.currentSelection = ProfilePicFilters.getItem(selectedId);
        // The click handler reads initInfo.allItems at the clicked position, which is the same
        // list handed to the adapter here.
        adapter = new MetaItemListAdapter(getLifecycleActivity(),
                R.layout.meta_list_item, initInfo,
                false, false, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        ViewGroup layout = new RelativeLayout(getLifecycleActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        // Android requires window features to be requested before setContentView, so this order
        // must stay. The dialog then fills the screen with a transparent background.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(layout);
        dialog.getWindow().setGravity(Gravity.FILL);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.filter_action_sheet, container, false);
        setupView(v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }


    private void setupView(View v) {
        listView = (PMListView) v.findViewById(R.id.filter_listview);
        cancelButton = (ImageView) v.findViewById(com.facebook.R.id.cancel_button);
        emptyView = (LinearLayout) v.findViewById(R.id.empty_view);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The id is tracked as the button identifier and also returned to the caller under
                // the same SELECT_ID key this sheet reads on creation.
                MetaItem item = initInfo.allItems.get(i);
                Bundle b = new Bundle();
                String identifier = item.getId();
                EventTrackingManager.getInstance().track(
                        "click",
                        Event.getActionObject("button", identifier),
                        getEventScreenInfo(),
                        getEventScreenProperties()
                );
                b.putString("SELECT_ID", identifier);
                passBackDialogResults(b, -1);
            }
        });

        cancelButton.setOnClickListener(cancelListener);
        // Tapping the empty area dismisses the sheet, just as cancel does.
        emptyView.setOnClickListener(cancelListener);
        PMTextView title = (PMTextView) v.findViewById(com.facebook.R.id.title);
        title.setText(R.string.profile_pic_tittle);
    }

    private void updateView() {
    }

    View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    @Override
    public String getTrackingScreenName() {
        return "profile_pic_source_picker";
    }

    @Override
    public String getTrackingType() {
        return "action_sheet";
    }
}
