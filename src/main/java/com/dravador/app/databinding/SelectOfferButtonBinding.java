/*
 * Holds typed references to the two TextViews and the LinearLayout root of the select_offer_button
 * layout. An instance comes either from inflating that layout or from binding a view tree that
 * already exists. Both inflate overloads end in bind, which looks up every required child by id
 * and throws before any binding object is created if one is absent.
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

public final class SelectOfferButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView offerPercentage;

  @NonNull
  public final TextView offerPrice;

  /**
   * Private, so every instance passes through bind, which has already confirmed that both
   * TextViews exist.
   */
  private SelectOfferButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView offerPercentage, @NonNull TextView offerPrice) {
    this.rootView = rootView;
    this.offerPercentage = offerPercentage;
    this.offerPrice = offerPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOfferButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOfferButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // addView below does the attaching; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.select_offer_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOfferButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found, and getResourceName turns it into a readable name for the exception message.
    missingId: {
      id = R.id.offer_percentage;
      TextView offerPercentage = ViewBindings.findChildViewById(rootView, id);
      if (offerPercentage == null) {
        break missingId;
      }

      id = R.id.offer_price;
      TextView offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new SelectOfferButtonBinding((LinearLayout) rootView, offerPercentage, offerPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
