/*
 * The overflow menu of a bundle, built around the other party of the bundle (the buyer when the
 * viewer sells, the seller otherwise) in the layout the bundle screen picks for its mode (the mode
 * itself only chooses that layout). Its rows
 * send ADD_TO_BUNDLE_LAUNCH, LEARN_MORE, STYLE_REQUEST (buyer layout only), SWITCH and VIEW_BUNDLES
 * to the listener; each tap hides the popup first.
 */
package com.dravador.ui.customviews;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.PoshBundleFragment;

public class PoshbundleMenuPopup extends PMPopupWindow {

    public PoshbundleMenuPopup(PMFragment fragment, PMPopupWindow.Listener listener, UserReference target,
                               PoshBundleFragment.Mode mode, int layoutId) {
        super(fragment, layoutId, listener);
        if (popupView == null) {
            return;
        }
        TextView addToBundleText = popupView.findViewById(R.id.add_to_bundle_menu_textview);
        addToBundleText.setText(context.getString(R.string.add_items_to_bundle));
        TextView styleLabel = popupView.findViewById(R.id.style_label);
        if (styleLabel != null) {
            styleLabel.setText(context.getString(R.string.direct_style_request_title, target.getDisplayHandle()));
        }

        bind(R.id.add_to_bundle_card_container, "ADD_TO_BUNDLE_LAUNCH");
        bind(R.id.learn_more_container, "LEARN_MORE");
        bind(R.id.style_request_container, "STYLE_REQUEST");
        bind(R.id.switch_container, "SWITCH");
        bind(R.id.view_my_bundles_container, "VIEW_BUNDLES");
    }

    /** Wires the row, when the layout has it, to send the action. */
    private void bind(int rowId, String action) {
        View row = popupView.findViewById(rowId);
        if (row == null) {
            return;
        }
        row.setOnClickListener(v -> {
            hidePopup();
            Bundle data = new Bundle();
            data.putString("ACTION", action);
            listener.onOptionSelected(data);
        });
    }
}
