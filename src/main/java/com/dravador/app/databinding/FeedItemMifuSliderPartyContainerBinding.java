/*
 * Holds typed references to the views of the feed_item_mifu_slider_party_container layout, whose
 * root is a PartySliderHorizontalScrollView. inflate inflates that layout and hands the root to
 * bind. bind uses the root as the scroll container, finds the see-more holder and the image row by
 * ID among its descendants, and binds the holder through MifuSliderPartyMoreHolderBinding.bind. A
 * missing descendant stops binding with a NullPointerException that names its resource ID, so a
 * returned binding has every field set.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PartySliderHorizontalScrollView;

public final class FeedItemMifuSliderPartyContainerBinding implements ViewBinding {
  @NonNull
  private final PartySliderHorizontalScrollView rootView;

  /**
   * This field holds the same object as rootView, because the layout root is the scroll container.
   */
  @NonNull
  public final PartySliderHorizontalScrollView hsvSlideContainer;

  @NonNull
  public final MifuSliderPartyMoreHolderBinding seeMoreHolder;

  @NonNull
  public final LinearLayout slideImageContainer;

  private FeedItemMifuSliderPartyContainerBinding(
      @NonNull PartySliderHorizontalScrollView rootView,
      @NonNull PartySliderHorizontalScrollView hsvSlideContainer,
      @NonNull MifuSliderPartyMoreHolderBinding seeMoreHolder,
      @NonNull LinearLayout slideImageContainer) {
    this.rootView = rootView;
    this.hsvSlideContainer = hsvSlideContainer;
    this.seeMoreHolder = seeMoreHolder;
    this.slideImageContainer = slideImageContainer;
  }

  @Override
  @NonNull
  public PartySliderHorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemMifuSliderPartyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuSliderPartyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params, but false keeps it from attaching, so the new
    // root comes back for bind. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.feed_item_mifu_slider_party_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuSliderPartyContainerBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID for the error message.
    int id;
    missingId: {
      // The root is cast rather than looked up. The cast fails with ClassCastException unless the
      // layout root is a PartySliderHorizontalScrollView or a subclass of it.
      PartySliderHorizontalScrollView hsvSlideContainer = (PartySliderHorizontalScrollView) rootView;

      id = R.id.see_more_holder;
      View seeMoreHolder = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreHolder == null) {
        break missingId;
      }
      MifuSliderPartyMoreHolderBinding binding_seeMoreHolder = MifuSliderPartyMoreHolderBinding.bind(seeMoreHolder);

      // Because id is reassigned before this lookup, a break here reports slide_image_container;
      // the see-more holder has already been found and bound by this point.
      id = R.id.slide_image_container;
      LinearLayout slideImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideImageContainer == null) {
        break missingId;
      }

      return new FeedItemMifuSliderPartyContainerBinding((PartySliderHorizontalScrollView) rootView, hsvSlideContainer,
          binding_seeMoreHolder, slideImageContainer);
    }
    // Control reaches this line only through a break, turning the int ID into a readable name such
    // as com.dravador.app:id/see_more_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
