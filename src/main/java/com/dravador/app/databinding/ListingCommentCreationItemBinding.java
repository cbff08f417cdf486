/*
 * Binds the listing_comment_creation_item layout. The root serves as the holder layout, and the
 * commenter avatar is the only child view that is resolved. inflate funnels into bind, which
 * throws with the avatar's resource name if that view is not found under the root.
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

/**
 * A view binding class for the listing_comment_creation_item.xml layout.
 */
public final class ListingCommentCreationItemBinding implements ViewBinding {
  /**
   * The same object is also exposed as commentHolderLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  // Layout for the whole comment view
  @NonNull
  public final LinearLayout commentHolderLayout;

  // The avataar of the commenter
  @NonNull
  public final PMAvataarGlideImageView commenterAvataar;

  /**
   * Private, so instances come only from bind, after the avatar lookup has succeeded.
   */
  private ListingCommentCreationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentHolderLayout,
      @NonNull PMAvataarGlideImageView commenterAvataar) {
    this.rootView = rootView;
    this.commentHolderLayout = commentHolderLayout;
    this.commenterAvataar = commenterAvataar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingCommentCreationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingCommentCreationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.listing_comment_creation_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingCommentCreationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // The cast runs before any lookup and throws ClassCastException if the root is not a
      // LinearLayout. The only break comes after id is assigned, so id is set whenever the throw
      // below reads it.
      LinearLayout commentHolderLayout = (LinearLayout) rootView;

      id = R.id.commenterAvataar;
      // A null result means no view under the root carries this id. A view of another class here
      // fails the assignment with ClassCastException.
      PMAvataarGlideImageView commenterAvataar = ViewBindings.findChildViewById(rootView, id);
      if (commenterAvataar == null) {
        break missingId;
      }

      return new ListingCommentCreationItemBinding((LinearLayout) rootView, commentHolderLayout,
          commenterAvataar);
    }
    // Reports the missing avatar by its resource name rather than by its raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
