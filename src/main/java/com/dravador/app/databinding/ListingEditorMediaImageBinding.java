/*
 * Binds the listing_editor_media_image layout: a ConstraintLayout root with seven children found
 * by id, including a nested container, two PMGlideImageView fields, an edit icon, an overlay and
 * two text views. The inflate overloads inflate the layout unattached, optionally add it to the
 * parent, and call bind. bind looks the children up in field order. It throws a
 * NullPointerException naming the first one it cannot find, or else passes them all to the private
 * constructor.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class ListingEditorMediaImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by its own id, not the root; getRoot() returns a different ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView covershot;

  @NonNull
  public final PMGlideImageView dragImage;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final PMGlideImageView image;

  /**
   * Typed as plain View, so any view class under the overlay id is accepted.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final TextView reposh;

  /**
   * Private, so instances come only from bind after all seven children have been found non-null.
   */
  private ListingEditorMediaImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView covershot,
      @NonNull PMGlideImageView dragImage, @NonNull ImageView edit,
      @NonNull PMGlideImageView image, @NonNull View overlay, @NonNull TextView reposh) {
    this.rootView = rootView;
    this.container = container;
    this.covershot = covershot;
    this.dragImage = dragImage;
    this.edit = edit;
    this.image = image;
    this.overlay = overlay;
    this.reposh = reposh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingEditorMediaImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingEditorMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater would otherwise return the parent, not the root
    // that bind needs.
    View root = inflater.inflate(R.layout.listing_editor_media_image, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects this layout's root, a ConstraintLayout. Lookups follow field order, so with several
   * children missing only the first is reported; for example, if container, covershot and
   * drag_image exist but edit and image do not, the break happens with id set to R.id.edit.
   */
  @NonNull
  public static ListingEditorMediaImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.covershot;
      TextView covershot = ViewBindings.findChildViewById(rootView, id);
      if (covershot == null) {
        break missingId;
      }

      id = R.id.drag_image;
      // The lookup result is cast to PMGlideImageView on assignment, so a view of another class
      // under this id throws ClassCastException rather than returning null.
      PMGlideImageView dragImage = ViewBindings.findChildViewById(rootView, id);
      if (dragImage == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.image;
      PMGlideImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.reposh;
      TextView reposh = ViewBindings.findChildViewById(rootView, id);
      if (reposh == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ListingEditorMediaImageBinding((ConstraintLayout) rootView, container, covershot,
          dragImage, edit, image, overlay, reposh);
    }
    // id holds the lookup that failed, and getResourceName turns it into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
