/*
 * Wraps the offerdetails_view_bundle_toggle_item layout, a FrameLayout root holding two PMTextView
 * children, item_count_text and view_bundle_link. inflate builds the tree and passes it to bind;
 * bind can also be called on its own with a root view that was inflated elsewhere.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

/**
 * Fields are final and set once in the private constructor, so a holder always refers to the views
 * found when it was bound.
 */
public final class OfferdetailsViewBundleToggleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PMTextView itemCountText;

  @NonNull
  public final PMTextView viewBundleLink;

  private OfferdetailsViewBundleToggleItemBinding(@NonNull FrameLayout rootView,
      @NonNull PMTextView itemCountText, @NonNull PMTextView viewBundleLink) {
    this.rootView = rootView;
    this.itemCountText = itemCountText;
    this.viewBundleLink = viewBundleLink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferdetailsViewBundleToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferdetailsViewBundleToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attachment happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.offerdetails_view_bundle_toggle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferdetailsViewBundleToggleItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a check fails and breaks out, id identifies
    // exactly the view that was not found.
    missingId: {
      id = R.id.item_count_text;
      PMTextView itemCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemCountText == null) {
        break missingId;
      }

      id = R.id.view_bundle_link;
      PMTextView viewBundleLink = ViewBindings.findChildViewById(rootView, id);
      if (viewBundleLink == null) {
        break missingId;
      }

      // Unlike the footer and presentation holders, this root is cast to FrameLayout, so the
      // layout's top element must be a FrameLayout.
      return new OfferdetailsViewBundleToggleItemBinding((FrameLayout) rootView, itemCountText,
          viewBundleLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
