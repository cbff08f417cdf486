/*
 * Shows a dialog that lists every whole quantity from zero up to a maximum and passes the tapped
 * number back to the caller. onCreate reads the maximum, the preselected value and a select or
 * edit mode from the arguments, falling back to 100 and SELECT. setupView builds the number array
 * and the adapter once, and onResume attaches the adapter and sets the title each time the dialog
 * resumes. The click listener looks up the number in the same array the adapter was built from, so
 * list positions and values stay aligned.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.dravador.app.R;
import com.dravador.data_model.adapters.QuantityAdapter;
import com.dravador.ui.customviews.PMListView;
import com.dravador.ui.customviews.PMTextView;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.ObjectUtils;

public class SelectQuantityDialogFragment extends PMDialogFragment {

    /**
     * This is the maximum when the arguments are absent or lack QUANTITY, which gives 101 choices,
     * from 0 to 100.
     */
    public static final int DEFAULT_QUANTITY = 100;
    PMListView listview;
    ImageView closeButton;
    PMTextView quantityTitle;
    int quantity = 0;
    int[] numbers;
    QuantityAdapter adapter;
    /**
     * Stays 0 when the arguments are absent or lack QUANTITY_SELECTED.
     */
    int currentSelectedQuantity;
    MODE currentMode;

    public enum MODE {
        SELECT, EDIT
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            quantity = bundle.getInt("QUANTITY", DEFAULT_QUANTITY);
            currentSelectedQuantity = bundle.getInt("QUANTITY_SELECTED");
            // A missing or null SELECTON_MODE falls back to SELECT. The key is read exactly as
            // spelled, so callers must use the same spelling.
            currentMode = (MODE) ObjectUtils.defaultIfNull(bundle.getSerializable("SELECTON_MODE"), MODE.SELECT);
        } else {
            quantity = DEFAULT_QUANTITY;
            currentMode = MODE.SELECT;
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.select_quantity_dialog_fragment, container, false);
        setupView(v);
        return v;
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void setViewNameForAnalytics() {

    }

    public void onResume() {
        super.onResume();
        updateView();
    }

    private void setupView(View view) {
        listview = (PMListView) view.findViewById(R.id.select_quantity_listview);
        quantityTitle = (PMTextView) view.findViewById(R.id.quantity_dialog_title);
        closeButton = (ImageView) view.findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without passing back any quantity.
                dismiss();
            }
        });

        // Choices run from 0 up to and including the maximum quantity
        numbers = new int[quantity + 1];
        // With a quantity of 3 the loop fills the array with {0,1,2,3}, so each index equals its
        // value.
        for (int i = 0; i <= quantity; i++) {
            numbers[i] = i;
        }
        // ArrayUtils.toObject boxes the ints into an Integer array for the adapter.
        adapter = new QuantityAdapter(getContext(), R.layout.meta_list_item, ArrayUtils.toObject(numbers));
        adapter.setCurrentSelection(currentSelectedQuantity);

        listview.setOnItemClickListener(itemClickListener);
    }

    private void updateView() {
        updateHeader();
        // Every resume re-attaches the same adapter built once in setupView rather than building a
        // new one.
        listview.setAdapter(adapter);
    }

    private void updateHeader() {
        // EDIT gets the edit title. SELECT is the only other value here, because onCreate never
        // leaves the mode null.
        if (currentMode == MODE.SELECT)
            quantityTitle.setText("Select Quantity");
        else
            quantityTitle.setText("Edit Quantity");
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes numbers directly, so tapping the row at position 5 returns 5.
            int number = numbers[position];
            Bundle bundle = new Bundle();
            bundle.putInt("QUANTITY", number);
            passBackDialogResults(bundle, Activity.RESULT_OK);
        }
    };
}
