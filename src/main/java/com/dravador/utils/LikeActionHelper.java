/*
 * Sets up a like toggle on an ImageView and handles its clicks. setLikeButton picks the icon from
 * the listing's like state and stores the listing, position, fragment and callback in view tags.
 * One shared static click listener reads them back, tracks a click event, calls the like or unlike
 * action, and notifies the callback.
 */
package com.dravador.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.tracking.analytics.ExternalTrackingData;

public class LikeActionHelper {

  /**
   * The two-argument defaults forward to the one-argument forms, so an implementer can override
   * whichever signature it needs.
   */
  public interface Listener {
    default void liked(String listingId, int position) {
      liked(position);
    }
    default void unliked(String listingId,int position) {
      unliked(position);
    }

    default void liked(int position) {}

    default void unliked(int position) {}

  }

  /**
   * A helper to set a like button and a onClickListenerOn it. Call this on Bind to set the button up to have the right image.
   * Still uses, SocialActionsHelper to make the actual api calls.
   * @param position, position of the item, -1 if not in a list
   * @param item the listing
   * @param listener for callbacks
   */
  public static void setLikeButton(ImageView likeButton, PMFragment parent, int position, ListingSummary item, Listener listener) {
    if(item.getListingLikeStatus()) {
      // The selected icon is shown with its own colours; the unliked icon is tinted instead.
      likeButton.setImageTintList(null);
      likeButton.setImageResource(R.drawable.icon_like_selected);
    } else {
      likeButton.setImageTintList(ContextCompat.getColorStateList(likeButton.getContext(), R.color.black700));
      likeButton.setImageResource(R.drawable.icon_like);
    }
    
    // Tags carry all per-button state, so the single static listener can serve every button. A
    // view must go through this method before it is clicked.
    likeButton.setTag(R.id.DATA, item);
    likeButton.setTag(R.id.ITEM_POSITION, position);
    likeButton.setTag(R.id.PMFRAGMENT, parent);
    likeButton.setTag(R.id.LISTENER, listener);
    likeButton.setOnClickListener(clickListener);
  }


  private static View.OnClickListener clickListener = view -> {
    ListingSummary listing = (ListingSummary)view.getTag(R.id.DATA);
    int position = (int)view.getTag(R.id.ITEM_POSITION);
    PMFragment fragment = (PMFragment) view.getTag(R.id.PMFRAGMENT);
    Listener listener = (Listener)view.getTag(R.id.LISTENER);

    // The state is read before any action, so both the tracked action name and the branch taken
    // reflect the state at the moment of the click.
    boolean isLiked =  listing.getListingLikeStatus();

    EventProperties<String , Object> eventProperties = new EventProperties<>();
    eventProperties.put("listing_id", listing.getIdAsString());
    // A position of -1 marks an item outside a list, so no unit_position is sent.
    if(position != -1) {
      eventProperties.put("unit_position", position);
    }
    eventProperties.put("buyer_id",PMApplicationSession.GetPMSession().getUserId());
    eventProperties.put("lister_id", listing.getUserId());

    EventTrackingManager.getInstance().track("click",
      Event.getActionObject("button",( isLiked ? "unlike" : "like")),
      fragment.getEventScreenInfo(),
      Event.merge(eventProperties, fragment.getEventScreenProperties()));

    if(isLiked) {
      SocialActionsHelper.unlikeListing(listing);
      if(listener != null) {
        listener.unliked(listing.getIdAsString(), position);
      }
    } else {
      SocialActionsHelper.likeListing(listing);
      // Only likes are also sent to the external analytics helper; unlikes are not.
      fragment.getFragmentComponent().getExternalAnalyticsHelper().track(new ExternalTrackingData.ListingLikeTrackData(listing));

      // The listener may be null when the caller passed none.
      if(listener != null) {
        listener.liked(listing.getIdAsString(), position);
      }

    }
  };

}
