/*
 * Wraps the add_address_button_item layout, a LinearLayout root holding one PMButton, so callers
 * reach the button through a typed field instead of a lookup. Either inflate overload builds the
 * view tree and hands it to bind, which finds the child and builds the wrapper. bind can also be
 * called on a view tree inflated elsewhere.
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

public final class AddAddressButtonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMButton addAddressButtonItem;

  private AddAddressButtonItemBinding(@NonNull LinearLayout rootView,
      @NonNull PMButton addAddressButtonItem) {
    this.rootView = rootView;
    this.addAddressButtonItem = addAddressButtonItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAddressButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false so that inflate returns the layout root
   * itself, not the parent, while the parent's layout params still apply. The root is then added
   * by hand, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static AddAddressButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_address_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAddressButtonItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.add_address_button_item;
      PMButton addAddressButtonItem = ViewBindings.findChildViewById(rootView, id);
      if (addAddressButtonItem == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root; a view of any other type fails this cast
      // with a ClassCastException.
      return new AddAddressButtonItemBinding((LinearLayout) rootView, addAddressButtonItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
