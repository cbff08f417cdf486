/*
 * Asks whether the user loves the app, when the rate-app trigger is due on the feed. "Yes" opens
 * the store's in-app review and marks the prompt as answered; "No" marks it as turned down;
 * closing it otherwise leaves it as ignored. The trigger then waits for the threshold of that
 * answer before it asks again.
 */
package com.dravador.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dravador.app.databinding.PmLoveDialogBinding;
import com.dravador.triggers.PMTrigger;
import com.dravador.triggers.RateAppTrigger;
import com.dravador.ui.fragments.PMFragment;

public class PMLoveDialog extends DialogFragment {

    private RateAppTrigger trigger;
    private PMFragment callingFragment;
    private boolean answered;

    /** The trigger that is due, and the screen whose activity shows the review. */
    public void init(RateAppTrigger trigger, PMFragment callingFragment) {
        this.trigger = trigger;
        this.callingFragment = callingFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (trigger == null) {
            // Recreated without its trigger: nothing left to ask.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        PmLoveDialogBinding binding = PmLoveDialogBinding.inflate(LayoutInflater.from(requireContext()));
        binding.heartImage.setImageResource(com.dravador.app.R.drawable.ic_heart_red);
        binding.loveYesButton.setText(com.dravador.app.R.string.love_dialog_yes);
        binding.loveNoButton.setText(com.dravador.app.R.string.love_dialog_no);
        binding.loveYesButton.setOnClickListener(v -> {
            answer(PMTrigger.TriggerState.INTERACTED);
            if (callingFragment != null && callingFragment.isAdded()) {
                callingFragment.getParentActivity().getActivityComponent().getInAppReviewHelper()
                        .launchInAppReview(callingFragment, "feed");
            }
        });
        binding.loveNoButton.setOnClickListener(v -> answer(PMTrigger.TriggerState.DISMISSED));
        return new AlertDialog.Builder(requireContext())
                .setTitle(com.dravador.app.R.string.love_dialog_title)
                .setView(binding.getRoot())
                .create();
    }

    private void answer(PMTrigger.TriggerState state) {
        answered = true;
        trigger.setNewState(state);
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!answered && trigger != null) {
            trigger.setNewState(PMTrigger.TriggerState.IGNORED);
        }
    }
}
