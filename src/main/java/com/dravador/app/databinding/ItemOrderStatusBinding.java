/*
 * Wraps a LinearLayout row from the item_order_status layout together with its check-mark icon and
 * title text. Both inflate overloads end in bind, which finds each required child by ID and builds
 * the holder only when every one is present. A missing child makes it throw with that child's
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ItemOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkMarkIcon;

  @NonNull
  public final TextView title;

  private ItemOrderStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkMarkIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkMarkIcon = checkMarkIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params, while attachToRoot stays false
    // so the call returns the row itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break the message names the first absent view,
    // e.g. R.id.title when only the icon was found.
    int id;
    missingId: {
      id = R.id.check_mark_icon;
      ImageView checkMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemOrderStatusBinding((LinearLayout) rootView, checkMarkIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
