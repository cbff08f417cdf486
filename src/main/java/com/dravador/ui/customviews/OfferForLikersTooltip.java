/*
 * The tip shown beside the offer amount on the offer-to-likers screens. "Got it" closes it and
 * tells the listener with CLICKED_GOT_IT set, so the screen can count that the tip was read;
 * closing it otherwise reports nothing.
 */
package com.dravador.ui.customviews;

import android.os.Bundle;

import com.dravador.app.R;
import com.dravador.ui.fragments.PMFragment;

public class OfferForLikersTooltip extends PMPopupWindow {

    public OfferForLikersTooltip(PMFragment fragment, Listener listener) {
        super(fragment, R.layout.offers_for_likers_tooltip, listener);
        popupView.findViewById(R.id.got_id).setOnClickListener(v -> {
            Bundle result = new Bundle();
            result.putBoolean("CLICKED_GOT_IT", true);
            hidePopup();
            if (this.listener != null) {
                this.listener.onOptionSelected(result);
            }
        });
    }

    @Override
    protected String getTrackingScreenName() {
        return "offers_for_likers_tooltip";
    }
}
