/*
 * Binds the order filters layout: two text views, each with its own LinearLayout container, under
 * a LinearLayout root. Callers get an instance from one of the two inflate overloads or from bind
 * on an existing root. Both routes meet in bind, which resolves the four children in a fixed order
 * and builds the object only when all are present.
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

public final class FragmentOrderFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final LinearLayout orderStatusContainer;

  @NonNull
  public final TextView soldDate;

  @NonNull
  public final LinearLayout soldDateContainer;

  private FragmentOrderFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderStatus, @NonNull LinearLayout orderStatusContainer,
      @NonNull TextView soldDate, @NonNull LinearLayout soldDateContainer) {
    this.rootView = rootView;
    this.orderStatus = orderStatus;
    this.orderStatusContainer = orderStatusContainer;
    this.soldDate = soldDate;
    this.soldDateContainer = soldDateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_filters, parent, false);
    // parent may be null only when this is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderFiltersBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order; if both the status and sold date views were missing, only
    // order_status would be named in the exception.
    missingId: {
      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_status_container;
      LinearLayout orderStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusContainer == null) {
        break missingId;
      }

      id = R.id.sold_date;
      TextView soldDate = ViewBindings.findChildViewById(rootView, id);
      if (soldDate == null) {
        break missingId;
      }

      id = R.id.sold_date_container;
      LinearLayout soldDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (soldDateContainer == null) {
        break missingId;
      }

      // Reached only when none of the four lookups broke out; the root is cast, not checked, so a
      // root that is not a LinearLayout throws here.
      return new FragmentOrderFiltersBinding((LinearLayout) rootView, orderStatus,
          orderStatusContainer, soldDate, soldDateContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
