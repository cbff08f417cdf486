/*
 * Binds the photo_folder_list_row layout, a RelativeLayout root with a media count and folder name
 * (both PMTextView), an arrow ImageView and an image-holding LinearLayout. bind finds those four
 * children by ID under the root, and both inflate overloads end there. The root is exposed twice,
 * through getRoot and the photoFolderContainer field.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class PhotoFolderListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView countOfMedia;

  @NonNull
  public final ImageView folderArrowIcon;

  @NonNull
  public final LinearLayout folderImageContainer;

  @NonNull
  public final PMTextView folderName;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout photoFolderContainer;

  /**
   * Private; only bind calls it.
   */
  private PhotoFolderListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView countOfMedia, @NonNull ImageView folderArrowIcon,
      @NonNull LinearLayout folderImageContainer, @NonNull PMTextView folderName,
      @NonNull RelativeLayout photoFolderContainer) {
    this.rootView = rootView;
    this.countOfMedia = countOfMedia;
    this.folderArrowIcon = folderArrowIcon;
    this.folderImageContainer = folderImageContainer;
    this.folderName = folderName;
    this.photoFolderContainer = photoFolderContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoFolderListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoFolderListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent
    // without adding it; true adds it next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_folder_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoFolderListRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // These IDs are camelCase in R.id, so the error message uses the same form, e.g. a missing
      // count view is reported as countOfMedia.
      id = R.id.countOfMedia;
      PMTextView countOfMedia = ViewBindings.findChildViewById(rootView, id);
      if (countOfMedia == null) {
        break missingId;
      }

      id = R.id.folderArrowIcon;
      ImageView folderArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (folderArrowIcon == null) {
        break missingId;
      }

      id = R.id.folderImageContainer;
      LinearLayout folderImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (folderImageContainer == null) {
        break missingId;
      }

      id = R.id.folderName;
      PMTextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than found; findChildViewById
      // searches only the root's descendants and would not return it.
      RelativeLayout photoFolderContainer = (RelativeLayout) rootView;

      return new PhotoFolderListRowBinding((RelativeLayout) rootView, countOfMedia, folderArrowIcon,
          folderImageContainer, folderName, photoFolderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
