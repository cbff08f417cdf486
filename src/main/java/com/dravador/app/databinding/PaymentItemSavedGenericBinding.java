/*
 * Binds a payment_item_saved_generic view tree, which has the same shape as the saved-card row but
 * no cvv field. inflate creates the tree, and bind finds image, label and selected among the
 * root's children. bind fails with an exception that names the first missing id.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class PaymentItemSavedGenericBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMGlideImageView image;

  @NonNull
  public final TextView label;

  /**
   * bind sets this to the root view itself rather than to a looked-up child, so it is identical to
   * getRoot().
   */
  @NonNull
  public final LinearLayout savedPaymentContainer;

  @NonNull
  public final RadioButton selected;

  private PaymentItemSavedGenericBinding(@NonNull LinearLayout rootView,
      @NonNull PMGlideImageView image, @NonNull TextView label,
      @NonNull LinearLayout savedPaymentContainer, @NonNull RadioButton selected) {
    this.rootView = rootView;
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
  public static PaymentItemSavedGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemSavedGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.payment_item_saved_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemSavedGenericBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById searches below rootView, not rootView itself, so each id must belong to a
    // descendant. The first null breaks out of the block with id still naming that view.
    missingId: {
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

      LinearLayout savedPaymentContainer = (LinearLayout) rootView;

      id = R.id.selected;
      RadioButton selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      return new PaymentItemSavedGenericBinding((LinearLayout) rootView, image, label,
          savedPaymentContainer, selected);
    }
    // This line is reached only through a break, so id is always the lookup that returned null.
    // The message carries that id's resource name, for example one ending in id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
