/*
 * Binds the views of the feed_item_mifu_slider_xsmall_container layout to typed fields. inflate
 * builds the view tree and hands its root to bind. bind looks up each required child by ID and
 * either returns a binding holding them or throws, naming the first one it could not find. The
 * root is itself the horizontal scroll container, so getRoot and hsvSlideContainer return the same
 * object.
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

public final class FeedItemMifuSliderXsmallContainerBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * Same instance as rootView, kept as its own field so callers can reach the scroll container by
   * its layout name.
   */
  @NonNull
  public final HorizontalScrollView hsvSlideContainer;

  @NonNull
  public final MifuSliderXsmallMoreHolderBinding seeMoreHolder;

  @NonNull
  public final LinearLayout slideImageContainer;

  private FeedItemMifuSliderXsmallContainerBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView hsvSlideContainer,
      @NonNull MifuSliderXsmallMoreHolderBinding seeMoreHolder,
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
  public static FeedItemMifuSliderXsmallContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuSliderXsmallContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the inflater use parent to build layout params, while the add
    // is done just below and only on request; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.feed_item_mifu_slider_xsmall_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuSliderXsmallContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id holding the first missing view, which the message below reports.
    missingId: {
      // No lookup guards this cast: a root of another type throws ClassCastException rather than
      // the missing-view exception.
      HorizontalScrollView hsvSlideContainer = (HorizontalScrollView) rootView;

      id = R.id.see_more_holder;
      View seeMoreHolder = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreHolder == null) {
        break missingId;
      }
      // The found child is wrapped by the nested binding, so the field exposes that binding's
      // typed views instead of a raw View.
      MifuSliderXsmallMoreHolderBinding binding_seeMoreHolder = MifuSliderXsmallMoreHolderBinding.bind(seeMoreHolder);

      id = R.id.slide_image_container;
      LinearLayout slideImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideImageContainer == null) {
        break missingId;
      }

      return new FeedItemMifuSliderXsmallContainerBinding((HorizontalScrollView) rootView, hsvSlideContainer,
          binding_seeMoreHolder, slideImageContainer);
    }
    // Reached only via break; if see_more_holder is absent, slide_image_container is never
    // searched and only the first ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
