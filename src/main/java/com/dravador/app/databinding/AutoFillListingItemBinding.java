/*
 * Binds the auto_fill_listing_item layout, a LinearLayout root that holds a plain View and a
 * TextView, both reached by id. inflate builds the view tree and forwards it to bind. bind can
 * also be called on a view inflated elsewhere. A missing child stops bind with a
 * NullPointerException that carries that child's resource name.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class AutoFillListingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View autoFillBorder;

  @NonNull
  public final TextView autoFillText;

  private AutoFillListingItemBinding(@NonNull LinearLayout rootView,
      @NonNull View autoFillBorder, @NonNull TextView autoFillText) {
    this.rootView = rootView;
    this.autoFillBorder = autoFillBorder;
    this.autoFillText = autoFillText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoFillListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoFillListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to that
    // parent. attachToParent decides attachment and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.auto_fill_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoFillListingItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves its id in 'id' and breaks out to the error below.
    int id;
    missingId: {
      // The border is checked before the text, so when both are absent the message names
      // auto_fill_border.
      id = R.id.auto_fill_border;
      View autoFillBorder = ViewBindings.findChildViewById(rootView, id);
      if (autoFillBorder == null) {
        break missingId;
      }

      id = R.id.auto_fill_text;
      TextView autoFillText = ViewBindings.findChildViewById(rootView, id);
      if (autoFillText == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout makes this cast throw ClassCastException, even
      // after both children are found.
      return new AutoFillListingItemBinding((LinearLayout) rootView, autoFillBorder, autoFillText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
