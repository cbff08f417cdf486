/*
 * Binds the image preview layout. It is a ConstraintLayout with a back image view, three
 * LinearLayouts with the ids delete, edit and replace, a PMGlideImageView for the picture, an
 * overlay view, two text views and two barriers. inflate builds the tree from
 * R.layout.fragment_image_preview and passes it to bind, which checks ten ids in a fixed order.
 * Any missing id stops bind with a NullPointerException naming it, so an existing binding has all
 * ten fields set. No listeners are set here; the binding only finds and holds the views.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class FragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * bottomBarrier and topBarrier are required like the visible views even though barriers draw
   * nothing.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final PMGlideImageView image;

  /**
   * Typed as plain View, so any view class under the overlay id satisfies bind.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final TextView preview;

  @NonNull
  public final LinearLayout replace;

  @NonNull
  public final TextView reposhText;

  @NonNull
  public final Barrier topBarrier;

  /**
   * Receives the ten checked views in bind's lookup order, which runs in character order of the
   * ids, from back to top_barrier.
   */
  private FragmentImagePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull Barrier bottomBarrier, @NonNull LinearLayout delete, @NonNull LinearLayout edit,
      @NonNull PMGlideImageView image, @NonNull View overlay, @NonNull TextView preview,
      @NonNull LinearLayout replace, @NonNull TextView reposhText, @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBarrier = bottomBarrier;
    this.delete = delete;
    this.edit = edit;
    this.image = image;
    this.overlay = overlay;
    this.preview = preview;
    this.replace = replace;
    this.reposhText = reposhText;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the root is added to parent below only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.image;
      PMGlideImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.overlay;
      // No cast narrower than View happens here, so this lookup fails only when no view carries
      // the id.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.replace;
      LinearLayout replace = ViewBindings.findChildViewById(rootView, id);
      if (replace == null) {
        break missingId;
      }

      id = R.id.reposh_text;
      TextView reposhText = ViewBindings.findChildViewById(rootView, id);
      if (reposhText == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      // Reached only after all ten checks pass; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentImagePreviewBinding((ConstraintLayout) rootView, back, bottomBarrier,
          delete, edit, image, overlay, preview, replace, reposhText, topBarrier);
    }
    // With edit missing, for example, id still holds R.id.edit, the message names it, and image
    // through top_barrier are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
