/*
 * Binds a LinearLayout root that must hold one Button with id tagHolderButton. inflate builds
 * R.layout.feed_item_mifu_slider_tag_holder and calls bind, which checks that one child and wraps
 * both views.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FeedItemMifuSliderTagHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required child; bind never returns a binding without it.
   */
  @NonNull
  public final Button tagHolderButton;

  private FeedItemMifuSliderTagHolderBinding(@NonNull LinearLayout rootView,
      @NonNull Button tagHolderButton) {
    this.rootView = rootView;
    this.tagHolderButton = tagHolderButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemMifuSliderTagHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuSliderTagHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_item_mifu_slider_tag_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuSliderTagHolderBinding bind(@NonNull View rootView) {
    // With a single lookup the id is used directly, without the labeled block and id variable that
    // the multi-view bindings use to track which lookup failed.
    Button tagHolderButton = ViewBindings.findChildViewById(rootView, R.id.tagHolderButton);
    if (tagHolderButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tagHolderButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or the cast throws ClassCastException.
    return new FeedItemMifuSliderTagHolderBinding((LinearLayout) rootView, tagHolderButton);
  }
}
