/*
 * Binds the item_saved_card layout, a LinearLayout row with an image, a CVV EditText, a label and
 * a radio button, to typed fields. The inflate overloads load the layout and pass its root to
 * bind. bind looks up the image and CVV field, then takes the root itself as the container and
 * goes on with the label and radio button. It matches ItemSavedPaymentBinding apart from the added
 * savedCardCvv field.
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

public final class ItemSavedCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMGlideImageView image;

  @NonNull
  public final EditText savedCardCvv;

  /**
   * Same object as rootView, so getRoot and this field refer to one LinearLayout and changes made
   * through either apply to both.
   */
  @NonNull
  public final LinearLayout savedPaymentContainer;

  @NonNull
  public final TextView savedPaymentLabel;

  @NonNull
  public final RadioButton selectedRadio;

  private ItemSavedCardBinding(@NonNull LinearLayout rootView, @NonNull PMGlideImageView image,
      @NonNull EditText savedCardCvv, @NonNull LinearLayout savedPaymentContainer,
      @NonNull TextView savedPaymentLabel, @NonNull RadioButton selectedRadio) {
    this.rootView = rootView;
    this.image = image;
    this.savedCardCvv = savedCardCvv;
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
  public static ItemSavedCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the row detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but returns the row; attaching is done afterwards
    // only if asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_saved_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedCardBinding bind(@NonNull View rootView) {
    // Keeps the last ID searched; the container step sets no ID, so a failure is always reported
    // for one of the four looked-up views.
    int id;
    missingId: {
      id = R.id.image;
      PMGlideImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.saved_card_cvv;
      EditText savedCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (savedCardCvv == null) {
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

      // rootView is cast again here; it is the same object already held in savedPaymentContainer.
      return new ItemSavedCardBinding((LinearLayout) rootView, image, savedCardCvv,
          savedPaymentContainer, savedPaymentLabel, selectedRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
