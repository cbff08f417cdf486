/*
 * Binds the listing_details_actions layout, whose root must be a LinearLayout, to typed view
 * references. inflate creates the view tree and calls bind, which resolves five child ids in
 * order, throws naming the first one it cannot find and otherwise builds the instance. The root
 * itself is exposed twice, through getRoot and as listingDetailsActionsContainer.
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

public final class ListingDetailsActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listingDetailsActionComment;

  @NonNull
  public final LinearLayout listingDetailsActionLike;

  @NonNull
  public final ImageView listingDetailsActionLikeIcon;

  @NonNull
  public final PMTextView listingDetailsActionLikeLabel;

  @NonNull
  public final LinearLayout listingDetailsActionShare;

  /**
   * Same object as rootView; bind sets it from the root cast rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout listingDetailsActionsContainer;

  private ListingDetailsActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listingDetailsActionComment,
      @NonNull LinearLayout listingDetailsActionLike,
      @NonNull ImageView listingDetailsActionLikeIcon,
      @NonNull PMTextView listingDetailsActionLikeLabel,
      @NonNull LinearLayout listingDetailsActionShare,
      @NonNull LinearLayout listingDetailsActionsContainer) {
    this.rootView = rootView;
    this.listingDetailsActionComment = listingDetailsActionComment;
    this.listingDetailsActionLike = listingDetailsActionLike;
    this.listingDetailsActionLikeIcon = listingDetailsActionLikeIcon;
    this.listingDetailsActionLikeLabel = listingDetailsActionLikeLabel;
    this.listingDetailsActionShare = listingDetailsActionShare;
    this.listingDetailsActionsContainer = listingDetailsActionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no LayoutParams for the root, so the caller provides
    // them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the return value the layout root; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.listing_details_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches below rootView and returns null on a miss, which breaks to the throw
      // with id still set to this entry.
      id = R.id.listing_details_action_comment;
      LinearLayout listingDetailsActionComment = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsActionComment == null) {
        break missingId;
      }
      id = R.id.listing_details_action_like;
      LinearLayout listingDetailsActionLike = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsActionLike == null) {
        break missingId;
      }
      id = R.id.listing_details_action_like_icon;
      ImageView listingDetailsActionLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsActionLikeIcon == null) {
        break missingId;
      }
      // The id is matched exactly as written, including its capital letter, so the layout must
      // declare it with the same spelling.
      id = R.id.listing_details_action_like_Label;
      PMTextView listingDetailsActionLikeLabel = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsActionLikeLabel == null) {
        break missingId;
      }
      id = R.id.listing_details_action_share;
      LinearLayout listingDetailsActionShare = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsActionShare == null) {
        break missingId;
      }

      // Taken only after the five lookups, so a root that is not a LinearLayout fails with
      // ClassCastException once all child ids were found, instead of with the missing-id message.
      LinearLayout listingDetailsActionsContainer = (LinearLayout) rootView;

      return new ListingDetailsActionsBinding((LinearLayout) rootView, listingDetailsActionComment,
          listingDetailsActionLike, listingDetailsActionLikeIcon, listingDetailsActionLikeLabel,
          listingDetailsActionShare, listingDetailsActionsContainer);
    }
    // Example: if the comment and like containers exist but the like icon does not, id is
    // R.id.listing_details_action_like_icon here and that full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
