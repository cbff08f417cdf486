/*
 * Binds a horizontally scrolling layout: a HorizontalScrollView root that contains a LinearLayout
 * for slide images and an included see-more holder. The inflate overloads inflate the layout and
 * call bind. bind takes the scroll view from the root, binds the include through that include's
 * own bind, and then finds the image container, throwing for the first ID that is absent.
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

public final class FeedItemMifuSliderCircularContainerBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final HorizontalScrollView hsvSlideContainer;

  @NonNull
  public final MifuSliderMoreHolderBinding seeMoreHolder;

  @NonNull
  public final LinearLayout slideImageContainer;

  private FeedItemMifuSliderCircularContainerBinding(@NonNull HorizontalScrollView rootView,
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
  public static FeedItemMifuSliderCircularContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuSliderCircularContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_item_mifu_slider_circular_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuSliderCircularContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // hsvSlideContainer is the root cast, not a lookup, since ViewBindings.findChildViewById
      // only searches below the root. This cast runs before any lookup, so a wrong root type fails
      // with ClassCastException even if both children exist.
      HorizontalScrollView hsvSlideContainer = (HorizontalScrollView) rootView;

      View seeMoreHolder;
      id = R.id.see_more_holder;
      seeMoreHolder = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreHolder == null) {
        break missingId;
      }
      // The include is bound before slide_image_container is checked, so an error from the
      // include's own bind is thrown first even if the image container is also missing.
      MifuSliderMoreHolderBinding binding_seeMoreHolder = MifuSliderMoreHolderBinding.bind(seeMoreHolder);

      LinearLayout slideImageContainer;
      id = R.id.slide_image_container;
      slideImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideImageContainer == null) {
        break missingId;
      }

      return new FeedItemMifuSliderCircularContainerBinding((HorizontalScrollView) rootView,
          hsvSlideContainer, binding_seeMoreHolder, slideImageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
