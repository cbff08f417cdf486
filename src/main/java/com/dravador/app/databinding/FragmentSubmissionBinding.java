/*
 * Holds typed references to the views of the submission layout, whose root is a LinearLayout: a
 * toolbar, a RecyclerView, a MaterialButton, and an error area made of a layout and two text
 * views. inflate creates the tree and hands it to bind. bind finds the six required children by id
 * in a fixed order and throws naming the first absent one, so a returned binding never holds a
 * null field.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentSubmissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final MaterialButton payNow;

  @NonNull
  public final RecyclerView paymentMethods;

  /**
   * PMToolbar is an app view; it is located by id and cast like the platform views here.
   */
  @NonNull
  public final PMToolbar pmToolBar;

  private FragmentSubmissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorMessage,
      @NonNull TextView errorTitle, @NonNull MaterialButton payNow,
      @NonNull RecyclerView paymentMethods, @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.payNow = payNow;
    this.paymentMethods = paymentMethods;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when a parent is given, so the parent only supplies layout
    // parameters and bind gets this layout's root; any attaching happens afterwards through
    // addView.
    View root = inflater.inflate(R.layout.fragment_submission, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmissionBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress; after a break it is the id of the missing view.
    int id;
    missingId: {
      // First in the check order, so if both error_layout and pay_now were missing, only
      // error_layout would be reported.
      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.pay_now;
      MaterialButton payNow = ViewBindings.findChildViewById(rootView, id);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.payment_methods;
      RecyclerView paymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethods == null) {
        break missingId;
      }

      // Unlike the others, this id resource is named in camelCase, so it must be referenced
      // exactly as pmToolBar.
      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      // The LinearLayout cast on the root comes only after every child was found, so a wrong root
      // type fails here with ClassCastException.
      return new FragmentSubmissionBinding((LinearLayout) rootView, errorLayout, errorMessage,
          errorTitle, payNow, paymentMethods, pmToolBar);
    }
    // Resolves the failing id to its resource name, so the exception text names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
