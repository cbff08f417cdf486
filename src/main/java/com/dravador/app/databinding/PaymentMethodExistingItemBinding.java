/*
 * Binds a payment_method_existing_item row whose root is a ConstraintLayout and exposes a details
 * text, an edit MaterialButton, an icon and a selected ImageView. inflate creates the row, and
 * bind resolves those views, throwing if any one is missing.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class PaymentMethodExistingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final MaterialButton edit;

  @NonNull
  public final PMGlideImageView icon;

  /**
   * Typed as a plain ImageView, so it has no checked state of its own, unlike the RadioButton
   * named selected in the saved-payment bindings.
   */
  @NonNull
  public final ImageView selected;

  private PaymentMethodExistingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView details, @NonNull MaterialButton edit, @NonNull PMGlideImageView icon,
      @NonNull ImageView selected) {
    this.rootView = rootView;
    this.details = details;
    this.edit = edit;
    this.icon = icon;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodExistingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodExistingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the row as the returned view; addView then attaches
    // it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_method_existing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodExistingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run details, edit, icon, selected; the first null breaks out with id naming that
    // view, so the later views go unchecked.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.edit;
      MaterialButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.icon;
      PMGlideImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout's top element has that type; otherwise
      // ClassCastException is thrown here.
      return new PaymentMethodExistingItemBinding((ConstraintLayout) rootView, details, edit, icon,
          selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
