/*
 * Binds the address selection layout, a LinearLayout root around one PMRecyclerView, so callers
 * get the list without searching for it. inflate builds the tree and passes it to bind, which
 * returns a binding only when the list is found and otherwise throws.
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
import com.dravador.ui.customviews.PMRecyclerView;

public final class AddressSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMRecyclerView addressesRecyclerview;

  private AddressSelectionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PMRecyclerView addressesRecyclerview) {
    this.rootView = rootView;
    this.addressesRecyclerview = addressesRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_selection_fragment, parent, false);
    // Same attach rule as the other bindings: a true flag with a null parent ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSelectionFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // There is only one lookup, so on failure id is always R.id.addresses_recyclerview when the
      // message is built below.
      id = R.id.addresses_recyclerview;
      PMRecyclerView addressesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addressesRecyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new AddressSelectionFragmentBinding((LinearLayout) rootView, addressesRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
