/*
 * Holds typed references to the views of the feed_item_mifu_slider_large_container layout. inflate
 * inflates the layout and passes its root to bind, which uses the root as the scroll container and
 * looks up two descendants: the see-more holder, wrapped by MifuSliderLargeMoreHolderBinding.bind,
 * and the LinearLayout image row. Any lookup that comes back null ends in a NullPointerException
 * naming that view's resource ID, so callers never receive a binding with a null field.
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

public final class FeedItemMifuSliderLargeContainerBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * Refers to the same view as rootView: the layout root is itself the scroll container.
   */
  @NonNull
  public final HorizontalScrollView hsvSlideContainer;

  @NonNull
  public final MifuSliderLargeMoreHolderBinding seeMoreHolder;

  @NonNull
  public final LinearLayout slideImageContainer;

  private FeedItemMifuSliderLargeContainerBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView hsvSlideContainer,
      @NonNull MifuSliderLargeMoreHolderBinding seeMoreHolder,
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
  public static FeedItemMifuSliderLargeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuSliderLargeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching yields layout params for parent and returns the
    // new root. When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.feed_item_mifu_slider_large_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuSliderLargeContainerBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID for the error message.
    int id;
    missingId: {
      // No lookup is needed here because the root is the container. The cast throws
      // ClassCastException if the layout root is not a HorizontalScrollView.
      HorizontalScrollView hsvSlideContainer = (HorizontalScrollView) rootView;

      // id is assigned before each lookup so that, on a break, it names the first view found
      // missing; see_more_holder is checked before slide_image_container.
      id = R.id.see_more_holder;
      View seeMoreHolder = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreHolder == null) {
        break missingId;
      }
      MifuSliderLargeMoreHolderBinding binding_seeMoreHolder = MifuSliderLargeMoreHolderBinding.bind(seeMoreHolder);

      id = R.id.slide_image_container;
      LinearLayout slideImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideImageContainer == null) {
        break missingId;
      }

      return new FeedItemMifuSliderLargeContainerBinding((HorizontalScrollView) rootView, hsvSlideContainer,
          binding_seeMoreHolder, slideImageContainer);
    }
    // Control reaches this line only through a break, for example yielding a name such as
    // com.dravador.app:id/see_more_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
