/*
 * After an offer-completion command, reloads the page fragment so it shows the new state.
 */
package com.dravador.webcommands;

import android.content.Intent;

import com.dravador.ui.fragments.MappPageFragment;

public class CompleteOfferHandler extends CommandCompletionHandler {
    @Override
    public void handleCommandResults(MappPageFragment fragment, WebCommand command, Intent data) {
        // The parameter already has this type, so the check only skips a null fragment.
        if(fragment instanceof MappPageFragment) {
            MappPageFragment mappPageFragment = fragment;
            mappPageFragment.reload();
        }
    }
}
