/*
 * Tells a user who opened the wholesale market that it is not open to them: a picture, a title,
 * an explanation and an OK button that closes the dialog.
 */
package com.dravador.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravador.app.R;
import com.dravador.app.databinding.WholesaleIneligibleDialogBinding;
import com.dravador.ui.fragments.PMFragment;

public class WholesaleIneligibleDialog extends PMFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WholesaleIneligibleDialogBinding binding = WholesaleIneligibleDialogBinding.inflate(inflater, container, false);
        binding.wholesaleIneligibleDialogImage.setImageResource(R.drawable.ineligible_wholesale);
        binding.wholesaleIneligibleDialogTitle.setText(R.string.wholesale_ineligible_title);
        binding.wholesaleIneligibleDialogInfo.setText(R.string.wholesale_ineligible_message);
        binding.wholesaleIneligibleDialogOkButton.setText(android.R.string.ok);
        binding.wholesaleIneligibleDialogOkButton.setOnClickListener(v -> dismissAllowingStateLoss());
        return binding.getRoot();
    }

    @Override
    public String getTrackingScreenName() {
        return "wholesale_ineligible";
    }
}
