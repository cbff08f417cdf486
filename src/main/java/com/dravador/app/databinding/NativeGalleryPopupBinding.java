/*
 * Binds the native_gallery_popup layout: a RelativeLayout root and the PMRecyclerView with id
 * native_gallery_list inside it. inflate creates the tree and passes it to bind, which throws
 * NullPointerException naming that id if the list is absent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;

public final class NativeGalleryPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by bind under the root. bind sets nothing on it, so setup such as an adapter or a layout
   * manager falls to the caller.
   */
  @NonNull
  public final PMRecyclerView nativeGalleryList;

  private NativeGalleryPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull PMRecyclerView nativeGalleryList) {
    this.rootView = rootView;
    this.nativeGalleryList = nativeGalleryList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeGalleryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeGalleryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater for layout params only; attaching happens in the next step
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.native_gallery_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeGalleryPopupBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.native_gallery_list;
      PMRecyclerView nativeGalleryList = ViewBindings.findChildViewById(rootView, id);
      if (nativeGalleryList == null) {
        break missingId;
      }

      // Reached only after the single lookup succeeds; the cast requires the root passed to bind
      // to be a RelativeLayout.
      return new NativeGalleryPopupBinding((RelativeLayout) rootView, nativeGalleryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
