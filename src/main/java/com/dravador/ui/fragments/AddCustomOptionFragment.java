/*
 * Lets the user enter the name of a custom size, checks it, and returns it to the calling screen
 * with a quantity and SKU. Arguments read in onCreate supply the hints, any name being edited, the
 * size sets to check against and the custom sizes already added. The toolbar's next button rejects
 * names already used in those size sets or among existing custom sizes, and rejects empty names.
 * In multi-selection mode it opens a quantity dialog whose result arrives in onActivityResult;
 * otherwise the quantity is fixed at 1. Both paths end in returnData.
 */
package com.dravador.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.dravador.app.R;
import com.dravador.data_model.models.SizeQuantity;
import com.dravador.data_model.models.SizeSet;
import com.dravador.db.DbApi;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMEditTextFloatingLabel;
import com.dravador.utils.QuantityEntryDialog;
import com.dravador.utils.StringUtils;

import java.util.List;

/**
 * Get the string input for custom sizes entry
 */
public class AddCustomOptionFragment extends PMFragment {

    private PMEditTextFloatingLabel messageEditor;
    String defaultString;
    String placeholderString;
    String placeholderTempString;
    boolean isMultiSelectionMode;
    boolean isEditing = false;
    int selectedQuantity = 0;
    int quantity;
    private String sku;
    String name;
    List<SizeSet> allSizeSets;
    List<SizeQuantity> existingCustomSizes;
    String sizeSystem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = this.getArguments();
        if (b != null) {
            // Multi-selection defaults to true, and the strings default to empty, when their keys
            // are missing.
            isMultiSelectionMode = b.getBoolean("SELECTION_MODE", true);
            placeholderString = b.getString("PLACEHOLDER", "");
            placeholderTempString = b.getString("PLACEHOLDER_TEMP", "");
            defaultString = b.getString("MESSAGE", "");
            selectedQuantity = b.getInt("SELECTED_QUANTITY", 0);
            sku = b.getString("SKU");
            // A non-empty starting name means an existing custom size is being renamed, so the
            // result also carries the old name.
            isEditing = !defaultString.isEmpty();
            TypeToken<List<SizeSet>> sizeSetsType = new TypeToken<List<SizeSet>>() {
            };
            // Both lists arrive as JSON strings; the later checks loop over them, so they must be
            // present.
            allSizeSets = StringUtils.fromJson(b.getString("ALL_SIZESETS"), sizeSetsType);

            TypeToken<List<SizeQuantity>> existingCustomSizesType = new TypeToken<List<SizeQuantity>>() {
            };
            existingCustomSizes = StringUtils.fromJson(b.getString("EXISTING_SIZEQUANTITIES"), existingCustomSizesType);
            sizeSystem = b.getString("SIZE_SYSTEM");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.message_editor_fragment, container, false);
        messageEditor = rootView.findViewById(R.id.messageTextEdit);
        messageEditor.setMaxLength(50);
        messageEditor.setHint(placeholderString);
        messageEditor.setText(defaultString);
        // With a temporary hint, focus switches between two hints: focused shows the floating
        // label only, unfocused with text shows neither, and unfocused and empty shows the
        // temporary hint inside the field.
        if (!TextUtils.isEmpty(placeholderTempString)) {
            messageEditor.setEditTextHint(placeholderTempString);
            messageEditor.setOnFocusListener(new PMEditTextFloatingLabel.OnFocusListener() {
                @Override
                public void onFocus(boolean hasFocus) {
                    if (hasFocus) {
                        messageEditor.getEditText().setHint("");
                        messageEditor.setHint(placeholderString);
                    } else if (messageEditor.getText().length() > 0) {
                        messageEditor.setEditTextHint("");
                        messageEditor.setHint("");
                    } else {
                        messageEditor.setEditTextHint(placeholderTempString);
                    }
                }
            });

        } else {
            messageEditor.setHint(placeholderString);
        }

        return rootView;
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        setTitle(placeholderString);
        getToolbar().setNextActionButton(getString(R.string.next), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard(messageEditor);
                name = messageEditor.getText().toString().trim();
                // Expects sizeSystem to be set, since it is lowercased before the lookup.
                List<SizeQuantity> matchingSizeQuantity = DbApi.getAllSizesWithLabelInSizeSets(name, getIdsFromSizeSets(), sizeSystem.toLowerCase());

                // The duplicate check runs before the empty check. When editing, the size's own
                // name is not counted as an existing custom size, so an edited size may keep it.
                if ((matchingSizeQuantity != null && matchingSizeQuantity.size() > 0) || (!(isEditing && name.equals(defaultString)) && isAnExistingCustomSize())) {
                    showAlertMessage("", String.format(getString(R.string.custon_size_add_warning), name));
                } else if (name == null || name.isEmpty()) {
                    showAlertMessage("", getString(R.string.enter_custom_size_name));
                } else {
                    PMContainerActivity activity = (PMContainerActivity) getActivity();
                    Bundle extras = new Bundle();
                    extras.putInt("QUANTITY_SELECTED", selectedQuantity);
                    extras.putString("PLACEHOLDER", name);
                    extras.putString("SKU", sku);
                    // Request code 109 must match the check in onActivityResult, which reads the
                    // dialog's quantity and SKU.
                    if(isMultiSelectionMode) {
                        activity.launchAsDialog(extras, QuantityEntryDialog.class, null, AddCustomOptionFragment.this, 109, FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET, true);
                    }else{
                        quantity = 1;
                        returnData();
                    }
                }

            }
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bundle is read before the request code is checked, so any result delivered here
        // needs a RETURNED_RESULTS extra.
        Bundle extras = data.getBundleExtra("RETURNED_RESULTS");
        if (requestCode == 109)
        {
            quantity  = extras.getInt("QUANTITY");
            // The dialog's SKU replaces the one passed in the arguments.
            sku = extras.getString("SKU");
            returnData();
        }
    }

    /**
     * Packs the name, quantity and SKU; when editing it also adds the old name under PREVIOUS_ID
     * so the caller can replace that entry.
     */
    private void returnData(){
        Intent returnedIntent = new Intent();
        Bundle returnedBundle = new Bundle();
        returnedBundle.putString("CUSTOM_NAME", name);
        returnedBundle.putInt("QUANTITY", quantity);
        returnedBundle.putString("SKU", sku);
        if(isEditing){
            returnedBundle.putBoolean("IS_EDITING", isEditing);
            returnedBundle.putString("PREVIOUS_ID", defaultString);
        }
        returnedIntent.putExtra("RETURNED_RESULTS",returnedBundle);
        // A result code of -1 is Activity.RESULT_OK.
        passBackResults(-1, returnedIntent);
    }

    /**
     * Builds an array of size set ids in list order; for example, two size sets give an array of
     * their two ids.
     */
    private String[] getIdsFromSizeSets(){
        String[] ids = new String[allSizeSets.size()];
        for(int i=0;i<allSizeSets.size();++i){
            ids[i] = allSizeSets.get(i).getId();
        }

        return ids;
    }

    /**
     * Compares the entered name with each existing custom size's id, case-sensitively; for
     * example, "xl" does not match an id of "XL".
     */
    private boolean isAnExistingCustomSize(){
        for(SizeQuantity sizeQuantity : existingCustomSizes) {
            if (name.equals(sizeQuantity.getId())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean handleBack() {
        return false;
    }
}
