/*
 * Binds the overlay_view layout, whose children are inflated straight into a parent supplied by
 * the caller rather than under a root of their own. That parent therefore becomes the binding's
 * root. bind only requires that a delete_icon ImageView can be found beneath it.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class OverlayViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView deleteIcon;

  private OverlayViewBinding(@NonNull View rootView, @NonNull ImageView deleteIcon) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the inflated children to parent, so
    // each call adds another set of them. bind then searches parent itself.
    inflater.inflate(R.layout.overlay_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OverlayViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, because it is whatever parent the children
      // were placed in.
      return new OverlayViewBinding(rootView, deleteIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
