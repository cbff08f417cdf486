/*
 * Binds the native_folder_view layout, a FrameLayout holding two PMTextView children and a
 * PMGlideImageView. bind looks up countOfMedia, folderName and image in that order and stops at
 * the first missing one, so a layout lacking several of them reports only the earliest. inflate
 * reaches the same bind after creating the tree.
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
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class NativeFolderViewBinding implements ViewBinding {
  /**
   * Root of the bound tree as passed to bind; bind casts it to FrameLayout, so a root of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PMTextView countOfMedia;

  @NonNull
  public final PMTextView folderName;

  @NonNull
  public final PMGlideImageView image;

  private NativeFolderViewBinding(@NonNull FrameLayout rootView,
      @NonNull PMTextView countOfMedia, @NonNull PMTextView folderName,
      @NonNull PMGlideImageView image) {
    this.rootView = rootView;
    this.countOfMedia = countOfMedia;
    this.folderName = folderName;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeFolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeFolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null, as in the one-argument inflate, the root is built without layout params
    // from a parent and nothing is attached.
    View root = inflater.inflate(R.layout.native_folder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeFolderViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.countOfMedia;
      PMTextView countOfMedia = ViewBindings.findChildViewById(rootView, id);
      if (countOfMedia == null) {
        break missingId;
      }

      id = R.id.folderName;
      PMTextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.image;
      PMGlideImageView image = ViewBindings.findChildViewById(rootView, id);
      // Example: a layout with folderName but without countOfMedia breaks at the first check, id
      // keeps R.id.countOfMedia, and neither folderName nor image is searched.
      if (image == null) {
        break missingId;
      }

      return new NativeFolderViewBinding((FrameLayout) rootView, countOfMedia, folderName, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
