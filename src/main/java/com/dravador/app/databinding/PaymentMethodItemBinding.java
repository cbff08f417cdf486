/*
 * Holds the views of one payment method row under a RelativeLayout root: a button, a check mark
 * image, an email label, an image and a text label. bind looks each up by id in that order and
 * returns the binding, or throws naming the first absent id; both inflate overloads end in bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class PaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMButton button;

  @NonNull
  public final ImageView checkMarkImage;

  @NonNull
  public final PMTextView email;

  @NonNull
  public final PMGlideImageView image;

  @NonNull
  public final PMTextView text;

  private PaymentMethodItemBinding(@NonNull RelativeLayout rootView, @NonNull PMButton button,
      @NonNull ImageView checkMarkImage, @NonNull PMTextView email,
      @NonNull PMGlideImageView image, @NonNull PMTextView text) {
    this.rootView = rootView;
    this.button = button;
    this.checkMarkImage = checkMarkImage;
    this.email = email;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses the parent only for layout params, so the view returned and bound is always
   * the row root; attachToParent true adds it afterwards and requires a non-null parent.
   */
  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found, which the message below reports.
    missingId: {
      id = R.id.button;
      PMButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkMarkImage;
      ImageView checkMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkImage == null) {
        break missingId;
      }

      id = R.id.email;
      PMTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.image;
      PMGlideImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      PMTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type throws ClassCastException at this cast.
      return new PaymentMethodItemBinding((RelativeLayout) rootView, button, checkMarkImage, email,
          image, text);
    }
    // If, for example, only email is absent, the message reports email's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
