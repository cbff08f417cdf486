/*
 * Gives typed access to the offer_details_fragment layout under a LinearLayout root: a container
 * for the buy-now-unavailable state, an error TextView and a recycler list. Both inflate overloads
 * inflate detached and call bind. bind looks up the three children in order and builds the binding
 * only if all are present. Otherwise it throws with the resource name of the first one missing.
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
import com.dravador.ui.customviews.PMRecyclerView;

public final class OfferDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A required child LinearLayout; the binding exposes it but does not decide when it is shown.
   */
  @NonNull
  public final LinearLayout buyNowUnavailableContainer;

  /**
   * Plain TextView, not the custom PMTextView used elsewhere, so only the standard TextView API is
   * available through this field.
   */
  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final PMRecyclerView offerDetailsRecyclerview;

  private OfferDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buyNowUnavailableContainer, @NonNull TextView errorMessage,
      @NonNull PMRecyclerView offerDetailsRecyclerview) {
    this.rootView = rootView;
    this.buyNowUnavailableContainer = buyNowUnavailableContainer;
    this.errorMessage = errorMessage;
    this.offerDetailsRecyclerview = offerDetailsRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.offer_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first absent view; a layout
    // missing both error_message and the recycler reports error_message.
    missingId: {
      id = R.id.buy_now_unavailable_container;
      LinearLayout buyNowUnavailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyNowUnavailableContainer == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.offer_details_recyclerview;
      PMRecyclerView offerDetailsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsRecyclerview == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups succeed, so a wrongly typed root throws
      // ClassCastException instead of the missing-view error.
      return new OfferDetailsFragmentBinding((LinearLayout) rootView, buyNowUnavailableContainer,
          errorMessage, offerDetailsRecyclerview);
    }
    // getResourceName turns the stored id into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
