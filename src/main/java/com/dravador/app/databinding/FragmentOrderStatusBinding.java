/*
 * Wraps the order status layout, a FrameLayout root holding one RecyclerView, and exposes that
 * list as a typed field. Inflation and direct binding both end in bind, which throws if the list
 * id cannot be found under the root.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FragmentOrderStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView orderStatusRv;

  private FragmentOrderStatusBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView orderStatusRv) {
    this.rootView = rootView;
    this.orderStatusRv = orderStatusRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // expects; attaching, when asked, happens with addView afterwards.
    View root = inflater.inflate(R.layout.fragment_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.order_status_rv;
      RecyclerView orderStatusRv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusRv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout must start with one.
      return new FragmentOrderStatusBinding((FrameLayout) rootView, orderStatusRv);
    }
    // Only reached when the single lookup broke out, so id is order_status_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
