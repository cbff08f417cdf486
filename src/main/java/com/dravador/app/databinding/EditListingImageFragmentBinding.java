/*
 * Binds the edit_listing_image_fragment layout, whose RelativeLayout root holds a
 * PMGlideImageView, two nested RelativeLayouts, four LinearLayouts, a PMTextView and a plain View.
 * Both inflate overloads parse the layout and delegate to bind. bind checks nine children by ID in
 * field order and builds the holder only when all are found. The first absent ID is turned into a
 * resource name and thrown as a NullPointerException, so no holder is returned with a null view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class EditListingImageFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is separate from editListingImageContainer, which is found by
   * ID as a descendant.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout deleteView;

  @NonNull
  public final PMGlideImageView editListingImage;

  @NonNull
  public final RelativeLayout editListingImageContainer;

  @NonNull
  public final LinearLayout editView;

  @NonNull
  public final PMTextView imageCreatorUserName;

  @NonNull
  public final RelativeLayout loadingBitmapProgressBarLayout;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View overlayEditImage;

  @NonNull
  public final LinearLayout photoEditView;

  @NonNull
  public final LinearLayout replaceView;

  /**
   * Private: every instance comes from bind, which has already ensured all nine children are
   * non-null.
   */
  private EditListingImageFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout deleteView, @NonNull PMGlideImageView editListingImage,
      @NonNull RelativeLayout editListingImageContainer, @NonNull LinearLayout editView,
      @NonNull PMTextView imageCreatorUserName,
      @NonNull RelativeLayout loadingBitmapProgressBarLayout, @NonNull View overlayEditImage,
      @NonNull LinearLayout photoEditView, @NonNull LinearLayout replaceView) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.editListingImage = editListingImage;
    this.editListingImageContainer = editListingImageContainer;
    this.editView = editView;
    this.imageCreatorUserName = imageCreatorUserName;
    this.loadingBitmapProgressBarLayout = loadingBitmapProgressBarLayout;
    this.overlayEditImage = overlayEditImage;
    this.photoEditView = photoEditView;
    this.replaceView = replaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditListingImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is returned detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditListingImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent takes effect only through the addView below, so inflate itself never attaches
    // the root; parent just supplies layout params.
    View root = inflater.inflate(R.layout.edit_listing_image_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is invoked on
      // parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditListingImageFragmentBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the error path can name it.
    int id;
    // A null from any lookup breaks straight to the error path and skips every later lookup. For
    // example, if delete_view is missing, nothing else is searched and delete_view is the ID
    // reported.
    missingId: {
      id = R.id.delete_view;
      LinearLayout deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.editListingImage;
      PMGlideImageView editListingImage = ViewBindings.findChildViewById(rootView, id);
      if (editListingImage == null) {
        break missingId;
      }

      id = R.id.edit_listing_image_container;
      RelativeLayout editListingImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (editListingImageContainer == null) {
        break missingId;
      }

      id = R.id.edit_view;
      LinearLayout editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.image_creator_userName;
      PMTextView imageCreatorUserName = ViewBindings.findChildViewById(rootView, id);
      if (imageCreatorUserName == null) {
        break missingId;
      }

      id = R.id.loadingBitmapProgressBarLayout;
      RelativeLayout loadingBitmapProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingBitmapProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.overlay_edit_image;
      View overlayEditImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayEditImage == null) {
        break missingId;
      }

      id = R.id.photo_edit_view;
      LinearLayout photoEditView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditView == null) {
        break missingId;
      }

      id = R.id.replace_view;
      LinearLayout replaceView = ViewBindings.findChildViewById(rootView, id);
      if (replaceView == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the cast assumes a RelativeLayout
      // root, matching getRoot.
      return new EditListingImageFragmentBinding((RelativeLayout) rootView, deleteView,
          editListingImage, editListingImageContainer, editView, imageCreatorUserName,
          loadingBitmapProgressBarLayout, overlayEditImage, photoEditView, replaceView);
    }
    // getResourceName converts the stored int ID into its resource name, giving a readable message
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
