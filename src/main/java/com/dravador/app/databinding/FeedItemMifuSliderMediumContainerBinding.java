/*
 * Holds typed references to the views of the feed_item_mifu_slider_medium_container layout. Both
 * inflate overloads end in bind, which casts the root to the scroll container and fetches the
 * see-more holder and the image row by ID from the root's descendants. The holder view is then
 * passed to MifuSliderMediumMoreHolderBinding.bind, so its own children are bound too before the
 * private constructor stores the four final references.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FeedItemMifuSliderMediumContainerBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * This is the root view again under a second name, since the layout's root element is the scroll
   * container.
   */
  @NonNull
  public final HorizontalScrollView hsvSlideContainer;

  @NonNull
  public final MifuSliderMediumMoreHolderBinding seeMoreHolder;

  @NonNull
  public final LinearLayout slideImageContainer;

  private FeedItemMifuSliderMediumContainerBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView hsvSlideContainer,
      @NonNull MifuSliderMediumMoreHolderBinding seeMoreHolder,
      @NonNull LinearLayout slideImageContainer) {
    this.rootView = rootView;
    this.hsvSlideContainer = hsvSlideContainer;
    this.seeMoreHolder = seeMoreHolder;
    this.slideImageContainer = slideImageContainer;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemMifuSliderMediumContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuSliderMediumContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater without attaching sets layout params from parent while
    // returning the inflated view itself. A true attachToParent with a null parent would reach
    // addView on null.
    View root = inflater.inflate(R.layout.feed_item_mifu_slider_medium_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuSliderMediumContainerBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID for the error message.
    int id;
    missingId: {
      // The cast takes the place of a lookup. It throws ClassCastException when the inflated root
      // is not a HorizontalScrollView.
      HorizontalScrollView hsvSlideContainer = (HorizontalScrollView) rootView;

      id = R.id.see_more_holder;
      View seeMoreHolder = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreHolder == null) {
        break missingId;
      }
      MifuSliderMediumMoreHolderBinding binding_seeMoreHolder = MifuSliderMediumMoreHolderBinding.bind(seeMoreHolder);

      // id is updated before this second lookup. A break from here therefore reports
      // slide_image_container and not the holder that was already found.
      id = R.id.slide_image_container;
      LinearLayout slideImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideImageContainer == null) {
        break missingId;
      }

      return new FeedItemMifuSliderMediumContainerBinding((HorizontalScrollView) rootView, hsvSlideContainer,
          binding_seeMoreHolder, slideImageContainer);
    }
    // Control reaches this line only through a break. getResourceName returns the
    // package:type/entry form of id, for example com.dravador.app:id/slide_image_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
