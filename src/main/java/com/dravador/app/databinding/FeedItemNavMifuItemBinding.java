/*
 * Binds the feed_item_nav_mifu_item layout, a LinearLayout root holding a divider view and a cover
 * image, to typed fields. inflate builds the tree and passes its root to bind, which requires both
 * children and throws naming the first one not found.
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
import com.dravador.ui.customviews.PMGlideImageView;

public final class FeedItemNavMifuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View navButtonDivider;

  @NonNull
  public final PMGlideImageView navCovershot;

  private FeedItemNavMifuItemBinding(@NonNull LinearLayout rootView,
      @NonNull View navButtonDivider, @NonNull PMGlideImageView navCovershot) {
    this.rootView = rootView;
    this.navButtonDivider = navButtonDivider;
    this.navCovershot = navCovershot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemNavMifuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemNavMifuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; when attachToParent is true the root is added
    // afterwards, so a null parent then fails at addView.
    View root = inflater.inflate(R.layout.feed_item_nav_mifu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemNavMifuItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divider first, so if both views are absent, only navButtonDivider's ID appears
    // in the message.
    missingId: {
      id = R.id.navButtonDivider;
      View navButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (navButtonDivider == null) {
        break missingId;
      }

      id = R.id.navCovershot;
      // The generic return of findChildViewById is inferred as PMGlideImageView, so a view of
      // another class under this ID throws ClassCastException at this assignment.
      PMGlideImageView navCovershot = ViewBindings.findChildViewById(rootView, id);
      if (navCovershot == null) {
        break missingId;
      }

      // This cast assumes the layout's outermost element is a LinearLayout.
      return new FeedItemNavMifuItemBinding((LinearLayout) rootView, navButtonDivider, navCovershot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
