/*
 * Wraps an inflated user_handle_item layout and holds typed references to its RelativeLayout root
 * and three child views, so callers never look them up again. Both inflate overloads build the
 * hierarchy and pass it to bind. bind finds each child by id and builds the instance. If a child
 * is missing, bind throws instead of returning a partial binding.
 */
package com.dravador.app.databinding;

import com.dravador.app.R;

public final class UserHandleItemBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView userHandleHandle;

  @androidx.annotation.NonNull
  public final com.dravador.ui.customviews.PMGlideImageView userHandleImage;

  @androidx.annotation.NonNull
  public final android.widget.TextView userHandleName;

  private UserHandleItemBinding(
          @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
          @androidx.annotation.NonNull android.widget.TextView userHandleHandle,
          @androidx.annotation.NonNull com.dravador.ui.customviews.PMGlideImageView userHandleImage,
          @androidx.annotation.NonNull android.widget.TextView userHandleName) {
    this.rootView = rootView;
    this.userHandleHandle = userHandleHandle;
    this.userHandleImage = userHandleImage;
    this.userHandleName = userHandleName;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UserHandleItemBinding inflate(
          @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // No parent is given, so the layout params on the XML root are not applied and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UserHandleItemBinding inflate(
          @androidx.annotation.NonNull android.view.LayoutInflater inflater,
          @androidx.annotation.Nullable android.view.ViewGroup parent,
          boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The inflater
    // never attaches it, so attaching is done by hand below, and attachToParent true with a null
    // parent makes addView throw a NullPointerException.
    android.view.View root = inflater.inflate(R.layout.user_handle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UserHandleItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {

    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing child in
    // the order handle, image, name. The exception after the block reports that id.
    missingId: {
      id = R.id.user_handle_handle;
      android.widget.TextView userHandleHandle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userHandleHandle == null) {
        break missingId;
      }

      id = R.id.user_handle_image;
      com.dravador.ui.customviews.PMGlideImageView userHandleImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userHandleImage == null) {
        break missingId;
      }

      id = R.id.user_handle_name;
      android.widget.TextView userHandleName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userHandleName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new UserHandleItemBinding((android.widget.RelativeLayout) rootView, userHandleHandle,
              userHandleImage, userHandleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
