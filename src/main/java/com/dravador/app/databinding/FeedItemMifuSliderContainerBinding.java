/*
 * Holds typed references to the views of the feed_item_mifu_slider_container layout. Each inflate
 * overload inflates the layout and passes its root to bind. bind treats the root itself as the
 * scroll container, finds the see-more holder and the image row among its descendants, and wraps
 * the holder in its own binding through MifuSliderMoreHolderBinding.bind. Every field is final and
 * set once in the private constructor, which only bind calls, so a binding exists only once all
 * its views have been found.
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

public final class FeedItemMifuSliderContainerBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * This is the same object as rootView, because the layout's root is the horizontal scroll
   * container itself.
   */
  @NonNull
  public final HorizontalScrollView hsvSlideContainer;

  @NonNull
  public final MifuSliderMoreHolderBinding seeMoreHolder;

  @NonNull
  public final LinearLayout slideImageContainer;

  private FeedItemMifuSliderContainerBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView hsvSlideContainer,
      @NonNull MifuSliderMoreHolderBinding seeMoreHolder,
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
  public static FeedItemMifuSliderContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuSliderContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps it from
    // attaching. The call therefore returns the inflated root rather than parent, which bind
    // needs; attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.feed_item_mifu_slider_container, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuSliderContainerBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID for the error message.
    int id;
    missingId: {
      HorizontalScrollView hsvSlideContainer = (HorizontalScrollView) rootView;

      id = R.id.see_more_holder;
      View seeMoreHolder = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreHolder == null) {
        break missingId;
      }
      MifuSliderMoreHolderBinding binding_seeMoreHolder = MifuSliderMoreHolderBinding.bind(seeMoreHolder);

      id = R.id.slide_image_container;
      LinearLayout slideImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideImageContainer == null) {
        break missingId;
      }

      return new FeedItemMifuSliderContainerBinding((HorizontalScrollView) rootView, hsvSlideContainer,
          binding_seeMoreHolder, slideImageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
