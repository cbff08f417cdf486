/*
 * Binds the item_saved_payment layout, a LinearLayout row with an image, a label and a radio
 * button, to typed fields, and exposes the root a second time as savedPaymentContainer. The
 * inflate overloads load the layout and pass its root to bind. bind finds the three children by ID
 * and throws a NullPointerException naming the first absent one.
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

public final class ItemSavedPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMGlideImageView image;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child view.
   */
  @NonNull
  public final LinearLayout savedPaymentContainer;

  @NonNull
  public final TextView savedPaymentLabel;

  @NonNull
  public final RadioButton selectedRadio;

  private ItemSavedPaymentBinding(@NonNull LinearLayout rootView, @NonNull PMGlideImageView image,
      @NonNull LinearLayout savedPaymentContainer, @NonNull TextView savedPaymentLabel,
      @NonNull RadioButton selectedRadio) {
    this.rootView = rootView;
    this.image = image;
    this.savedPaymentContainer = savedPaymentContainer;
    this.savedPaymentLabel = savedPaymentLabel;
    this.selectedRadio = selectedRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached row; a container's layout params are applied only when it is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row rather than the parent because attachToRoot is false; a true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_saved_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first, so if it is missing neither the label nor the radio button
      // is searched.
      id = R.id.image;
      PMGlideImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root view itself serves as the saved payment container.
      LinearLayout savedPaymentContainer = (LinearLayout) rootView;

      id = R.id.saved_payment_label;
      TextView savedPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (savedPaymentLabel == null) {
        break missingId;
      }

      id = R.id.selected_radio;
      RadioButton selectedRadio = ViewBindings.findChildViewById(rootView, id);
      if (selectedRadio == null) {
        break missingId;
      }

      // The holder is built only after all three lookups succeeded.
      return new ItemSavedPaymentBinding((LinearLayout) rootView, image, savedPaymentContainer,
          savedPaymentLabel, selectedRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
