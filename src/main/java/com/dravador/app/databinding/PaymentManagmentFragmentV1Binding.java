/*
 * Holds a recycler list of cards and a nested EmptyPaymentContentBinding under a RelativeLayout
 * root. bind checks the list first, then the included container, whose own bind checks its inner
 * views, and throws naming whichever id is first found missing.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;

public final class PaymentManagmentFragmentV1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMRecyclerView cardsContainerV1;

  /**
   * Wraps the included container as its own binding, so its inner views are reached through that
   * object.
   */
  @NonNull
  public final EmptyPaymentContentBinding emptyPaymentContainer;

  private PaymentManagmentFragmentV1Binding(@NonNull RelativeLayout rootView,
      @NonNull PMRecyclerView cardsContainerV1,
      @NonNull EmptyPaymentContentBinding emptyPaymentContainer) {
    this.rootView = rootView;
    this.cardsContainerV1 = cardsContainerV1;
    this.emptyPaymentContainer = emptyPaymentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentManagmentFragmentV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentManagmentFragmentV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating returns the new root rather than the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_managment_fragment_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentManagmentFragmentV1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cards_container_v1;
      PMRecyclerView cardsContainerV1 = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainerV1 == null) {
        break missingId;
      }

      id = R.id.empty_payment_container;
      View emptyPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyPaymentContainer == null) {
        break missingId;
      }
      // Runs only after both lookups succeed; if an inner view of the container is absent, this
      // call throws with that inner id instead of reaching the message below.
      EmptyPaymentContentBinding binding_emptyPaymentContainer = EmptyPaymentContentBinding.bind(emptyPaymentContainer);

      return new PaymentManagmentFragmentV1Binding((RelativeLayout) rootView, cardsContainerV1,
          binding_emptyPaymentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
