/*
 * Checks that the shared listing may be shared to the chosen party event, completing the state
 * when it is eligible. Otherwise it shows an alert naming the event, offering to open the party
 * guidelines or simply close, and fails the state straight away without waiting for the user's
 * choice.
 */
package com.dravador.utils.sharing.share_states;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.PartyEvent;
import com.dravador.data_model.models.PartyEventEligibilityKt;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.fragments.party.PartyGuidelinesFragment;
import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.StateCompletionListener;

import java.util.UUID;

public class ValidateShareToParty extends ShareState {

    public static UUID id = UUID.randomUUID();

    public ValidateShareToParty(StateCompletionListener listener, ShareManager manager) {
        super(listener, manager);
    }

    @Override
    public void executeState() {
        ListingSummary listing = shareManager.getShareContent().getListing();
        final PartyEvent event = shareManager.getShareContent().getParty();
        if(!PartyEventEligibilityKt.isListingEligibleForParty(event, listing)) {
            String msg = new String(PMApplication.getContext().getString(R.string.ineligible_to_share_to_party));
            // The ineligible message is a format string; the event title fills its placeholder.
            String msg2 = String.format(msg, event.getTitle());
            // The dialog is built on the fragment's activity, so the fragment must be attached
            // here.
            AlertDialog.Builder builder = new AlertDialog.Builder(shareManager.getFragment().getLifecycleActivity());
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setTitle(PMApplication.getContext().getString(R.string.error));
            builder.setMessage(msg2);
            // View details opens the guidelines screen for this event, which requires the activity
            // to be a PMContainerActivity for the cast to hold.
            builder.setPositiveButton(PMApplication.getContext().getString(R.string.view_details), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((PMContainerActivity) shareManager.getFragment().getLifecycleActivity()).launchFragment(null, PartyGuidelinesFragment.class, event);
                }
            });
            // A null listener just closes the dialog.
            builder.setNegativeButton(PMApplication.getContext().getString(R.string.ok), null);
            builder.show();
            listener.stateFailed();
        } else {
            listener.stateCompleted();
        }
    }

    @Override
    public UUID getId() {
        return id;
    }
}
