/*
 * Gives typed access to the views of the listing likes row: an icon, a likes text, two dividers
 * and the root layout. inflate builds the views from the layout resource and passes the root to
 * bind, which looks up the four child views by id in a fixed order and wraps them with the root;
 * the first one missing throws NullPointerException naming its resource.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ListingLikesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView likesIconView;

  @NonNull
  public final PMTextView likesView;

  @NonNull
  public final View listingLikesDivider;

  /**
   * Same object as the private rootView, since bind takes it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final LinearLayout listingLikesLayout;

  @NonNull
  public final View topDivider;

  private ListingLikesBinding(@NonNull LinearLayout rootView, @NonNull ImageView likesIconView,
      @NonNull PMTextView likesView, @NonNull View listingLikesDivider,
      @NonNull LinearLayout listingLikesLayout, @NonNull View topDivider) {
    this.rootView = rootView;
    this.likesIconView = likesIconView;
    this.likesView = likesView;
    this.listingLikesDivider = listingLikesDivider;
    this.listingLikesLayout = listingLikesLayout;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the inflated row, not the parent; attaching, when
    // asked, is done separately by addView.
    View root = inflater.inflate(R.layout.listing_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingLikesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message when it is missing.
    int id;
    missingId: {
      id = R.id.likesIconView;
      ImageView likesIconView = ViewBindings.findChildViewById(rootView, id);
      if (likesIconView == null) {
        break missingId;
      }

      id = R.id.likesView;
      PMTextView likesView = ViewBindings.findChildViewById(rootView, id);
      if (likesView == null) {
        break missingId;
      }

      id = R.id.listingLikesDivider;
      View listingLikesDivider = ViewBindings.findChildViewById(rootView, id);
      if (listingLikesDivider == null) {
        break missingId;
      }

      // The root itself serves as listingLikesLayout; this cast throws ClassCastException if the
      // root is not a LinearLayout, before topDivider is looked up.
      LinearLayout listingLikesLayout = (LinearLayout) rootView;

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ListingLikesBinding((LinearLayout) rootView, likesIconView, likesView,
          listingLikesDivider, listingLikesLayout, topDivider);
    }
    // id is the lookup that failed, for example R.id.topDivider if the first three were found;
    // getResourceName turns it into the package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
