/*
 * Binds the toolbar_my_shoppers layout, a ConstraintLayout root with an info icon and a title text
 * view. inflate creates the layout detached, optionally adds it to a parent, and hands it to bind.
 * bind looks up both children by id and exposes the root a second time as myShopperToolbar. A
 * missing child ends binding with a NullPointerException naming its id.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ToolbarMyShoppersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ConstraintLayout myShopperToolbar;

  @NonNull
  public final PMTextView titleTextView;

  private ToolbarMyShoppersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoIcon, @NonNull ConstraintLayout myShopperToolbar,
      @NonNull PMTextView titleTextView) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.myShopperToolbar = myShopperToolbar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMyShoppersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMyShoppersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the ConstraintLayout that bind casts. parent must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.toolbar_my_shoppers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMyShoppersBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource reported in the exception.
    int id;
    missingId: {
      // info_icon is checked first, so when both children are absent the message names info_icon,
      // not titleTextView.
      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup. It sits between the two lookups but leaves id
      // untouched, so it never affects which resource a failure reports.
      ConstraintLayout myShopperToolbar = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      PMTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ToolbarMyShoppersBinding((ConstraintLayout) rootView, infoIcon, myShopperToolbar,
          titleTextView);
    }
    // The message is built from whichever id was stored last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
