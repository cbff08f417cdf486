/*
 * Holds the payment detail screen's views inside a ScrollView root: a delete button, a container,
 * a payment method icon and a user name label. bind finds each by id in order and builds the
 * binding, or throws a NullPointerException naming the first id not found; the inflate overloads
 * feed it a freshly inflated root.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class PaymentInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PMButton deleteCard;

  @NonNull
  public final LinearLayout paymentInfoContainer;

  @NonNull
  public final PMGlideImageView paymentMethodIcon;

  @NonNull
  public final PMTextView paymentUsername;

  private PaymentInfoFragmentBinding(@NonNull ScrollView rootView, @NonNull PMButton deleteCard,
      @NonNull LinearLayout paymentInfoContainer, @NonNull PMGlideImageView paymentMethodIcon,
      @NonNull PMTextView paymentUsername) {
    this.rootView = rootView;
    this.deleteCard = deleteCard;
    this.paymentInfoContainer = paymentInfoContainer;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentUsername = paymentUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent for layout params but does not attach, so bind receives the new
   * root itself; a true attachToParent then adds it by hand and needs a non-null parent.
   */
  @NonNull
  public static PaymentInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both deleteCard and paymentUsername are absent, the
      // message names deleteCard.
      id = R.id.deleteCard;
      PMButton deleteCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      id = R.id.payment_info_container;
      LinearLayout paymentInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodIcon;
      PMGlideImageView paymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.paymentUsername;
      PMTextView paymentUsername = ViewBindings.findChildViewById(rootView, id);
      if (paymentUsername == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; another type throws ClassCastException.
      return new PaymentInfoFragmentBinding((ScrollView) rootView, deleteCard, paymentInfoContainer,
          paymentMethodIcon, paymentUsername);
    }
    // Reached only by a break, with id set to the lookup that returned null; its resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
