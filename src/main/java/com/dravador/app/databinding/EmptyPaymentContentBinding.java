/*
 * Binds the empty_payment_content layout, giving typed access to its image and two PMTextViews
 * under a LinearLayout root. Callers either inflate through the overloads, which always finish in
 * bind, or bind a root inflated elsewhere. bind checks the three children in order and builds the
 * binding only when all of them exist. Otherwise it throws with a NullPointerException naming the
 * first missing id.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class EmptyPaymentContentBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose root is another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final PMTextView emptyPaymentCardSaved;

  @NonNull
  public final PMTextView emptyPaymentText;

  private EmptyPaymentContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImage,
      @NonNull PMTextView emptyPaymentCardSaved, @NonNull PMTextView emptyPaymentText) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyPaymentCardSaved = emptyPaymentCardSaved;
    this.emptyPaymentText = emptyPaymentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPaymentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPaymentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only; a true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.empty_payment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPaymentContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // If empty_image is missing, the check stops here and the exception names empty_image even
      // when both text views are missing too.
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_payment_card_saved;
      PMTextView emptyPaymentCardSaved = ViewBindings.findChildViewById(rootView, id);
      if (emptyPaymentCardSaved == null) {
        break missingId;
      }

      id = R.id.empty_payment_text;
      PMTextView emptyPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (emptyPaymentText == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views.
      return new EmptyPaymentContentBinding((LinearLayout) rootView, emptyImage,
          emptyPaymentCardSaved, emptyPaymentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
