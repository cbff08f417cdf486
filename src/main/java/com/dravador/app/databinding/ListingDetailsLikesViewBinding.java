/*
 * Gives typed access to the listing_details_likes_view layout: a LinearLayout root holding three
 * plain views and an included likes block. bind checks the four children in a fixed order. It
 * hands the included block to ListingDetailsLikesBinding.bind, so a successful result carries a
 * fully checked nested binding, and a failure anywhere in the nested layout also fails here.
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

public final class ListingDetailsLikesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View listingDetailsContainerAboveLikesSpace;

  @NonNull
  public final View listingDetailsContainerBelowLikesSpace;

  @NonNull
  public final View listingDetailsContainerLikesTopBorder;

  /**
   * Nested binding for the included block; its root view is available through
   * listingDetailsLikesContainer.getRoot().
   */
  @NonNull
  public final ListingDetailsLikesBinding listingDetailsLikesContainer;

  /**
   * Private; every argument comes from a lookup in bind that has already been checked for null.
   */
  private ListingDetailsLikesViewBinding(@NonNull LinearLayout rootView,
      @NonNull View listingDetailsContainerAboveLikesSpace,
      @NonNull View listingDetailsContainerBelowLikesSpace,
      @NonNull View listingDetailsContainerLikesTopBorder,
      @NonNull ListingDetailsLikesBinding listingDetailsLikesContainer) {
    this.rootView = rootView;
    this.listingDetailsContainerAboveLikesSpace = listingDetailsContainerAboveLikesSpace;
    this.listingDetailsContainerBelowLikesSpace = listingDetailsContainerBelowLikesSpace;
    this.listingDetailsContainerLikesTopBorder = listingDetailsContainerLikesTopBorder;
    this.listingDetailsLikesContainer = listingDetailsLikesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsLikesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsLikesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only shapes the root's layout params until the optional
    // addView below.
    View root = inflater.inflate(R.layout.listing_details_likes_view, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsLikesViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups stop at the first miss, so the earliest absent id in this sequence is the one
      // reported.
      id = R.id.listing_details_container_above_likes_space;
      View listingDetailsContainerAboveLikesSpace = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsContainerAboveLikesSpace == null) {
        break missingId;
      }

      id = R.id.listing_details_container_below_likes_space;
      View listingDetailsContainerBelowLikesSpace = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsContainerBelowLikesSpace == null) {
        break missingId;
      }

      id = R.id.listing_details_container_likes_top_border;
      View listingDetailsContainerLikesTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsContainerLikesTopBorder == null) {
        break missingId;
      }

      id = R.id.listing_details_likes_container;
      // Looked up as a plain View so that an absent include is reported under this layout's own
      // id.
      View listingDetailsLikesContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsLikesContainer == null) {
        break missingId;
      }
      // The nested bind requires a RelativeLayout root and four children of its own. Its
      // exceptions, including one naming an inner id such as listing_details_likes, pass straight
      // out of this method.
      ListingDetailsLikesBinding binding_listingDetailsLikesContainer = ListingDetailsLikesBinding.bind(listingDetailsLikesContainer);

      // The outer root must be a LinearLayout; this cast runs only after the nested binding has
      // succeeded.
      return new ListingDetailsLikesViewBinding((LinearLayout) rootView,
          listingDetailsContainerAboveLikesSpace, listingDetailsContainerBelowLikesSpace,
          listingDetailsContainerLikesTopBorder, binding_listingDetailsLikesContainer);
    }
    // id holds the outer lookup that failed; failures inside the nested bind never reach this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
