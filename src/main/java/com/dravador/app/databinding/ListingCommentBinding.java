/*
 * Binds the listing_comment layout, one comment entry, to typed fields for its border, layouts,
 * text, avatar and timestamp views. inflate creates the views and hands the root to bind. bind
 * resolves each id beneath the root, stops at the first one it cannot find and throws with that
 * id's resource name. The holder layout is not searched for: bind takes it to be the root view
 * itself, so getRoot and commentHolderLayout return the same object.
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
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMTextView;

/**
 * A view binding class for the listing_comment.xml layout.
 */
public final class ListingCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also stored as commentHolderLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  // The bottom border for the view
  @NonNull
  public final View bottomBorder;

  // Layout for the whole comment view
  @NonNull
  public final LinearLayout commentHolderLayout;

  // Layout to hold comment view elements
  @NonNull
  public final LinearLayout commentInfoLayout;

  // The UI view which shows the comment
  @NonNull
  public final PMTextView commentView;

  // The avataar of the commenter
  @NonNull
  public final PMAvataarGlideImageView commenterAvataar;

  // The view which shows the date/time the comment was created
  @NonNull
  public final PMTextView dateTimeView;

  /**
   * Private, so instances come only from bind, with every view already resolved.
   */
  private ListingCommentBinding(@NonNull LinearLayout rootView, @NonNull View bottomBorder,
      @NonNull LinearLayout commentHolderLayout, @NonNull LinearLayout commentInfoLayout,
      @NonNull PMTextView commentView, @NonNull PMAvataarGlideImageView commenterAvataar,
      @NonNull PMTextView dateTimeView) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.commentHolderLayout = commentHolderLayout;
    this.commentInfoLayout = commentInfoLayout;
    this.commentView = commentView;
    this.commenterAvataar = commenterAvataar;
    this.dateTimeView = dateTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that root is the comment layout itself rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.listing_comment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.bottomBorder;
      // Declared as a plain View, so any view type carrying this id is accepted.
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      // Taken from rootView instead of being looked up. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout commentHolderLayout = (LinearLayout) rootView;

      id = R.id.commentInfoLayout;
      LinearLayout commentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoLayout == null) {
        break missingId;
      }

      id = R.id.commentView;
      PMTextView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.commenterAvataar;
      PMAvataarGlideImageView commenterAvataar = ViewBindings.findChildViewById(rootView, id);
      if (commenterAvataar == null) {
        break missingId;
      }

      id = R.id.dateTimeView;
      PMTextView dateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeView == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, once as the root and once as commentHolderLayout.
      return new ListingCommentBinding((LinearLayout) rootView, bottomBorder, commentHolderLayout,
          commentInfoLayout, commentView, commenterAvataar, dateTimeView);
    }
    // id still holds the last id that was tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
