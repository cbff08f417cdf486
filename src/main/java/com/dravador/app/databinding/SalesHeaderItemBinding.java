/*
 * Binds the sales_header_item layout, a ConstraintLayout root holding an ImageView arrowDownView,
 * a TextView sales, a LinearLayout timeWindowLayout and a TextView timeWindowText. bind checks all
 * four children before constructing, and both inflate overloads route through it, so a returned
 * instance has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class SalesHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDownView;

  @NonNull
  public final TextView sales;

  @NonNull
  public final LinearLayout timeWindowLayout;

  @NonNull
  public final TextView timeWindowText;

  private SalesHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDownView, @NonNull TextView sales,
      @NonNull LinearLayout timeWindowLayout, @NonNull TextView timeWindowText) {
    this.rootView = rootView;
    this.arrowDownView = arrowDownView;
    this.sales = sales;
    this.timeWindowLayout = timeWindowLayout;
    this.timeWindowText = timeWindowText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root itself; the narrowed return type saves callers a cast.
    return rootView;
  }

  @NonNull
  public static SalesHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater; a true flag with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.sales_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesHeaderItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The lookups run in the order arrowDownView, sales, timeWindowLayout, timeWindowText, and the
    // break leaves id at the first one missing. If both sales and timeWindowText are absent, the
    // message names sales.
    missingId: {
      id = R.id.arrowDownView;
      ImageView arrowDownView = ViewBindings.findChildViewById(rootView, id);
      if (arrowDownView == null) {
        break missingId;
      }

      id = R.id.sales;
      TextView sales = ViewBindings.findChildViewById(rootView, id);
      if (sales == null) {
        break missingId;
      }

      id = R.id.timeWindowLayout;
      LinearLayout timeWindowLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeWindowLayout == null) {
        break missingId;
      }

      id = R.id.timeWindowText;
      TextView timeWindowText = ViewBindings.findChildViewById(rootView, id);
      if (timeWindowText == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new SalesHeaderItemBinding((ConstraintLayout) rootView, arrowDownView, sales,
          timeWindowLayout, timeWindowText);
    }
    // The name comes in package:type/entry form, for example "<package>:id/timeWindowText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
