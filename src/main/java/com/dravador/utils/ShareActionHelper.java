/*
 * Wires listing share buttons so that a tap records a share click event and opens the share flow
 * for that listing. setShareButton stores the listing, the owning fragment, a position and an
 * optional location as view tags and attaches one static listener shared by every button. That
 * listener reads the tags back on click, so setShareButton must run before the button can be
 * tapped.
 */
package com.dravador.utils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.resources.R;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment;
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

public class ShareActionHelper {

    /**
     * One listener instance serves every button, so per-button state lives only in the tags;
     * rebinding a recycled view just overwrites them.
     */
    private static View.OnClickListener clickListener = v -> {
        ListingSummary ls = (ListingSummary) v.getTag(R.id.DATA);
        PMFragment fragment = (PMFragment) v.getTag(R.id.PMFRAGMENT);

        String location = (String) v.getTag(R.id.LOCATION);

        EventProperties eventArgs = new EventProperties();
        eventArgs.put("listing_id", ls.getIdAsString());

        // The tag is unboxed to an int, which relies on setShareButton having stored an Integer;
        // the overload without a position passes -1, and -1 leaves unit_position out of the event.
        int position = (int) v.getTag(R.id.ITEM_POSITION);
        if (position != -1) {
            eventArgs.put("unit_position", position);
        }
        if (ls.hasPromotionId()) {
            eventArgs.put("promoted_listing_tracking_info", ls.getPromotionId());
        }
        eventArgs.put("buyer_id", PMApplicationSession.GetPMSession().getUserId());
        eventArgs.put("lister_id", ls.getUserId());

        if (location != null) {
            eventArgs.put("location", location);
        }
        // The fragment's screen properties are merged into the listing properties before the click
        // is sent.
        EventTrackingManager.getInstance().track(
                "click",
                Event.getActionObject("button", "share"),
                fragment.getEventScreenInfo(),
                Event.merge(eventArgs, fragment.getEventScreenProperties()));

        Bundle data = new Bundle();
        // The share flow reads its mode from the MODE key; ListingMode carries the listing id and
        // its large covershot, and the listing itself goes along as the launch argument.
        data.putParcelable("MODE", new ShareFlowMode.ListingMode(ls.getIdAsString(), ls.getLargeCovershot()));
        fragment.getParentActivity().launchFragment(data, ShareFlowFragment.class, ls);
    };

    /**
     * Share button
     */
    public static void setShareButton(final ImageView shareButton, final PMFragment parentFragment,
                                      final ListingSummary listingSummary, final String location) {
        setShareButton(shareButton, parentFragment, -1, listingSummary, location);
    }

    /**
     * Share button
     */
    public static void setShareButton(final ImageView bookmarkButton, final PMFragment parentFragment,
                                      final int position, final ListingSummary listingSummary) {
        setShareButton(bookmarkButton, parentFragment, position, listingSummary, null);
    }



    /**
     * Stores the listing, fragment, position and location as tags on the share button and sets its
     * click listener. A position of -1 means no position is tracked.
     */
    public static void setShareButton(final ImageView shareButton, final PMFragment parentFragment,
                                      final int position, final ListingSummary listingSummary,
                                      final String location) {
        shareButton.setTag(R.id.DATA, listingSummary);
        shareButton.setTag(R.id.PMFRAGMENT, parentFragment);
        shareButton.setTag(R.id.ITEM_POSITION, position);
        shareButton.setTag(R.id.LOCATION, location);
        shareButton.setOnClickListener(clickListener);
    }
}
