/*
 * Holds a single ListView for cards under a LinearLayout root. bind either finds that ListView by
 * its id and wraps both views, or throws naming that id; the inflate overloads inflate the layout
 * first and then call bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class PaymentManagmentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView cardsContainer;

  private PaymentManagmentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView cardsContainer) {
    this.rootView = rootView;
    this.cardsContainer = cardsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentManagmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done after inflating so the returned root is the new view, not the parent; true
   * for attachToParent requires a non-null parent.
   */
  @NonNull
  public static PaymentManagmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_managment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentManagmentFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cards_container;
      ListView cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      return new PaymentManagmentFragmentBinding((LinearLayout) rootView, cardsContainer);
    }
    // With one lookup, this is reached only when cards_container is absent from the root's
    // descendants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
