/*
 * Binds the first_time_offer_static_layout, a LinearLayout root with two text views below it.
 * inflate builds the tree, optionally adds it to the parent and passes the root to bind. bind
 * searches first_offer_description and then why_we_need_textview, and throws a
 * NullPointerException naming the first one that is not found.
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
import com.dravador.ui.customviews.PMTextView;

public final class FirstTimeOfferStaticLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView firstOfferDescription;

  @NonNull
  public final PMTextView whyWeNeedTextview;

  private FirstTimeOfferStaticLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView firstOfferDescription, @NonNull PMTextView whyWeNeedTextview) {
    this.rootView = rootView;
    this.firstOfferDescription = firstOfferDescription;
    this.whyWeNeedTextview = whyWeNeedTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstTimeOfferStaticLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstTimeOfferStaticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only shapes the layout
    // params.
    View root = inflater.inflate(R.layout.first_time_offer_static_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstTimeOfferStaticLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The resource ids are in snake_case and map to the camelCase fields; if both ids are
      // missing, this one is reported because it is checked first.
      id = R.id.first_offer_description;
      PMTextView firstOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstOfferDescription == null) {
        break missingId;
      }

      id = R.id.why_we_need_textview;
      PMTextView whyWeNeedTextview = ViewBindings.findChildViewById(rootView, id);
      if (whyWeNeedTextview == null) {
        break missingId;
      }

      // Built only when both text views are found; the root cast to LinearLayout happens here,
      // after the lookups.
      return new FirstTimeOfferStaticLayoutBinding((LinearLayout) rootView, firstOfferDescription,
          whyWeNeedTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
