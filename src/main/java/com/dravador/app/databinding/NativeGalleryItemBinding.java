/*
 * Binds the native_gallery_item layout, whose LinearLayout root doubles as the nativeGalleryItem
 * field. bind finds the icon and the name among the root's descendants, takes nativeGalleryItem
 * from the root itself, and builds the holder only when both lookups succeed. inflate creates the
 * tree first and then calls bind.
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
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class NativeGalleryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMGlideImageView nativeGalleryIcon;

  /**
   * Same object as the root returned by getRoot, kept as a separate field; it cannot be null
   * because it is the root, not a lookup result.
   */
  @NonNull
  public final LinearLayout nativeGalleryItem;

  @NonNull
  public final PMTextView nativeGalleryName;

  private NativeGalleryItemBinding(@NonNull LinearLayout rootView,
      @NonNull PMGlideImageView nativeGalleryIcon, @NonNull LinearLayout nativeGalleryItem,
      @NonNull PMTextView nativeGalleryName) {
    this.rootView = rootView;
    this.nativeGalleryIcon = nativeGalleryIcon;
    this.nativeGalleryItem = nativeGalleryItem;
    this.nativeGalleryName = nativeGalleryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creating the root unattached and adding it afterwards keeps the attach step under the
    // caller's flag; a true flag with a null parent stops at addView with NullPointerException.
    View root = inflater.inflate(R.layout.native_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeGalleryItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.native_gallery_icon;
      PMGlideImageView nativeGalleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeGalleryIcon == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, because findChildViewById only searches
      // below the root. The cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout nativeGalleryItem = (LinearLayout) rootView;

      id = R.id.native_gallery_name;
      PMTextView nativeGalleryName = ViewBindings.findChildViewById(rootView, id);
      if (nativeGalleryName == null) {
        break missingId;
      }

      return new NativeGalleryItemBinding((LinearLayout) rootView, nativeGalleryIcon,
          nativeGalleryItem, nativeGalleryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
