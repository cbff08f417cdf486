/*
 * Binds the listing_editor_media_video layout: a ConstraintLayout root with five children, namely
 * a duration text, an edit icon, an overlay, a spacer and a video image. The inflate overloads
 * inflate the layout unattached and call bind, which also accepts an already inflated root. bind
 * finds the children by id in field order. It throws a NullPointerException naming the first
 * missing id, or else builds the binding.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ListingEditorMediaVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView edit;

  /**
   * Typed as plain View, so a child of any view class under the overlay id satisfies the lookup.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ImageView video;

  /**
   * Private, so only bind creates instances, and only after every child has been found non-null.
   */
  private ListingEditorMediaVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView duration, @NonNull ImageView edit, @NonNull View overlay,
      @NonNull Space spacer, @NonNull ImageView video) {
    this.rootView = rootView;
    this.duration = duration;
    this.edit = edit;
    this.overlay = overlay;
    this.spacer = spacer;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingEditorMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingEditorMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, not the parent;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.listing_editor_media_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run duration, edit, overlay, spacer, video; if for example only spacer and video are
   * missing, the break happens with id set to R.id.spacer and the message names spacer.
   */
  @NonNull
  public static ListingEditorMediaVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.video;
      // Assigned as ImageView, so a view of another class under this id throws ClassCastException
      // instead of reaching the null check.
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; casting the root throws ClassCastException
      // if it is not a ConstraintLayout.
      return new ListingEditorMediaVideoBinding((ConstraintLayout) rootView, duration, edit,
          overlay, spacer, video);
    }
    // Only a break reaches this line, so id is the failed lookup; getResourceName converts it to
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
