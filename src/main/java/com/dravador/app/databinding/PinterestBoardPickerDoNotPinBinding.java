/*
 * Wraps the pinterest_board_picker_do_not_pin layout, whose LinearLayout root holds one required
 * child with ID do_not_pin. That child is itself wrapped in a MetaListItemLegacyBinding. Both
 * inflate overloads lead into bind, which finds the child, wraps it and builds the holder. If the
 * child is absent, bind throws a NullPointerException naming its ID.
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

public final class PinterestBoardPickerDoNotPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MetaListItemLegacyBinding doNotPin;

  private PinterestBoardPickerDoNotPinBinding(@NonNull LinearLayout rootView,
      @NonNull MetaListItemLegacyBinding doNotPin) {
    this.rootView = rootView;
    this.doNotPin = doNotPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinterestBoardPickerDoNotPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinterestBoardPickerDoNotPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply layout params while this
    // method does the attaching itself. A true attachToParent needs a non-null parent, or the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.pinterest_board_picker_do_not_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinterestBoardPickerDoNotPinBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.do_not_pin;
      View doNotPin = ViewBindings.findChildViewById(rootView, id);
      if (doNotPin == null) {
        break missingId;
      }
      MetaListItemLegacyBinding binding_doNotPin = MetaListItemLegacyBinding.bind(doNotPin);

      // The cast expects the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PinterestBoardPickerDoNotPinBinding((LinearLayout) rootView, binding_doNotPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
