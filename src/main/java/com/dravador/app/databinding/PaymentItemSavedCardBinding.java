/*
 * Binds a payment_item_saved_card view tree. inflate creates the tree, and bind resolves the cvv
 * field, image, label and radio button from the root's children and returns an object holding
 * them. bind fails with a NullPointerException that names the first id it could not find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class PaymentItemSavedCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cvv;

  @NonNull
  public final PMGlideImageView image;

  @NonNull
  public final TextView label;

  /**
   * This is not a separate child: bind sets it to the root itself, so it is always the same
   * LinearLayout that getRoot() returns.
   */
  @NonNull
  public final LinearLayout savedPaymentContainer;

  @NonNull
  public final RadioButton selected;

  private PaymentItemSavedCardBinding(@NonNull LinearLayout rootView, @NonNull EditText cvv,
      @NonNull PMGlideImageView image, @NonNull TextView label,
      @NonNull LinearLayout savedPaymentContainer, @NonNull RadioButton selected) {
    this.rootView = rootView;
    this.cvv = cvv;
    this.image = image;
    this.label = label;
    this.savedPaymentContainer = savedPaymentContainer;
    this.selected = selected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemSavedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemSavedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can use its layout params; the root is added by hand
    // when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.payment_item_saved_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemSavedCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cvv, image, label, selected, and each one sets id first so the
    // error path below can name the view that came back null.
    missingId: {
      id = R.id.cvv;
      EditText cvv = ViewBindings.findChildViewById(rootView, id);
      if (cvv == null) {
        break missingId;
      }

      id = R.id.image;
      PMGlideImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // This cast runs before selected is looked up, so a root that is not a LinearLayout throws
      // ClassCastException even if selected is also missing.
      LinearLayout savedPaymentContainer = (LinearLayout) rootView;

      id = R.id.selected;
      RadioButton selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      return new PaymentItemSavedCardBinding((LinearLayout) rootView, cvv, image, label,
          savedPaymentContainer, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
