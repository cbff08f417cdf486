/*
 * Fragment-bound popup whose message fills the markets_tooltip format string with the loader text
 * for the session's global market. The got-it button hides it, and the popup is set to accept
 * outside touches.
 */
package com.dravador.ui.customviews;

import android.view.View;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.meta_data.Market;

public class ExperienceTooltip extends PMPopupWindow {

    public ExperienceTooltip(PMFragment fragment, Listener dismissal_listener) {
        super(fragment, R.layout.markets_tooltip_popup, dismissal_listener, true);

        setOutsideTouchable(true);

        // The market is read from the session only at construction, so an open tooltip does not
        // follow a later market change.
        String marketId = PMApplicationSession.GetPMSession().getGlobalMarket();
        PMTextView messageTextView = (PMTextView) popupView.findViewById(R.id.message);
        messageTextView.setText(String.format(
                fragment.getString(R.string.markets_tooltip),
                Market.getLoaderMessage(marketId))
        );

        popupView.findViewById(R.id.got_it).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopup();
            }
        });
    }

    @Override
    public String getTrackingScreenName() {
        return "";
    }
}
