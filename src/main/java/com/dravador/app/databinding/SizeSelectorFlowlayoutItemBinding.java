/*
 * Binds one item of the size flow layout. inflate builds R.layout.size_selector_flowlayout_item,
 * and bind requires the size_item button inside it before exposing that button next to the
 * LinearLayout root.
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
import com.dravador.ui.customviews.PMButton;

public final class SizeSelectorFlowlayoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMButton sizeItem;

  private SizeSelectorFlowlayoutItemBinding(@NonNull LinearLayout rootView,
      @NonNull PMButton sizeItem) {
    this.rootView = rootView;
    this.sizeItem = sizeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeSelectorFlowlayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view, because no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeSelectorFlowlayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only if requested, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.size_selector_flowlayout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeSelectorFlowlayoutItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    missingId: {
      // size_item is the only required view, so it is the only id the error message can ever name.
      id = R.id.size_item;
      PMButton sizeItem = ViewBindings.findChildViewById(rootView, id);
      if (sizeItem == null) {
        break missingId;
      }

      // The root is cast only after the button is found, so a root of the wrong type surfaces here
      // as ClassCastException, not as a missing-id error.
      return new SizeSelectorFlowlayoutItemBinding((LinearLayout) rootView, sizeItem);
    }
    // getResourceName turns the failed id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
