/*
 * Binds a payment_method_affirm_item row. inflate creates it, and bind finds an inner
 * affirmContainer layout, a details text and an icon among the root's descendants and keeps them
 * in final fields. If a required view is absent, bind throws instead of returning a partial
 * object.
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
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class PaymentMethodAffirmItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout found by id below the root, so it is never the root LinearLayout that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout affirmContainer;

  @NonNull
  public final PMTextView details;

  @NonNull
  public final PMGlideImageView icon;

  private PaymentMethodAffirmItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout affirmContainer, @NonNull PMTextView details,
      @NonNull PMGlideImageView icon) {
    this.rootView = rootView;
    this.affirmContainer = affirmContainer;
    this.details = details;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodAffirmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodAffirmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView does the attaching, so the returned view is
    // always the row root.
    View root = inflater.inflate(R.layout.payment_method_affirm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodAffirmItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run affirmContainer, details, icon, and each stores its id before searching so the
    // failure path below can report exactly that view.
    missingId: {
      id = R.id.affirm_container;
      LinearLayout affirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (affirmContainer == null) {
        break missingId;
      }

      id = R.id.details;
      PMTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.icon;
      PMGlideImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new PaymentMethodAffirmItemBinding((LinearLayout) rootView, affirmContainer, details,
          icon);
    }
    // For example, if details is missing, id is R.id.details here and the message ends in
    // id/details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
