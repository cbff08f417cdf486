/*
 * Binds the select-address layout, a LinearLayout with a toolbar and a RecyclerView, to typed
 * fields. Both inflate overloads pass the root to bind, which looks up pmToolBar and then
 * select_address_rv and throws NullPointerException naming the first one absent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentSelectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final RecyclerView selectAddressRv;

  private FragmentSelectAddressBinding(@NonNull LinearLayout rootView,
      @NonNull PMToolbar pmToolBar, @NonNull RecyclerView selectAddressRv) {
    this.rootView = rootView;
    this.pmToolBar = pmToolBar;
    this.selectAddressRv = selectAddressRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Every call inflates a fresh tree from this layout, so each holder gets its own copy and
    // views are never shared between holders.
    View root = inflater.inflate(R.layout.fragment_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAddressBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // pmToolBar is checked first, so a layout missing both views reports pmToolBar.
      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.select_address_rv;
      RecyclerView selectAddressRv = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressRv == null) {
        break missingId;
      }

      // The constructor is private, so bind is the only way to get an instance, and it is reached
      // only after both lookups return non-null views.
      return new FragmentSelectAddressBinding((LinearLayout) rootView, pmToolBar, selectAddressRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
