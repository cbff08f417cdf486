/*
 * Binds the fragment_my_payment_methods layout: a RecyclerView, a toolbar, and an included
 * empty-state layout wrapped in its own EmptyPaymentContentBinding. The inflate overloads build
 * the tree and pass its LinearLayout root to bind. bind looks up the three children by id in
 * order, binds the included layout as soon as it is found, and constructs the instance. Any absent
 * id aborts with a NullPointerException.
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

public final class FragmentMyPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myPaymentMethods;

  /**
   * Binding for the child with id no_saved_payments, so its inner views are reached through that
   * binding's fields rather than as a plain View.
   */
  @NonNull
  public final EmptyPaymentContentBinding noSavedPayments;

  @NonNull
  public final PMToolbar pmToolBar;

  private FragmentMyPaymentMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView myPaymentMethods, @NonNull EmptyPaymentContentBinding noSavedPayments,
      @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.myPaymentMethods = myPaymentMethods;
    this.noSavedPayments = noSavedPayments;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_payment_methods, parent, false);
    // Done after inflating unattached so that bind still gets the layout root; a null parent here
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPaymentMethodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.my_payment_methods;
      RecyclerView myPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (myPaymentMethods == null) {
        break missingId;
      }

      id = R.id.no_saved_payments;
      // Looked up as a plain View because only EmptyPaymentContentBinding.bind, which takes a
      // View, uses it.
      View noSavedPayments = ViewBindings.findChildViewById(rootView, id);
      if (noSavedPayments == null) {
        break missingId;
      }
      // Runs before pmToolBar is looked up, so anything this nested bind throws comes ahead of a
      // missing-toolbar error.
      EmptyPaymentContentBinding binding_noSavedPayments = EmptyPaymentContentBinding.bind(noSavedPayments);

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      return new FragmentMyPaymentMethodsBinding((LinearLayout) rootView, myPaymentMethods,
          binding_noSavedPayments, pmToolBar);
    }
    // Names the last id tried, which is the first one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
