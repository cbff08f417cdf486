/*
 * Binds the new card payment row: a LinearLayout root with a title, an image and a bottom arrow,
 * plus two card containers and four FormEditText inputs named number, name, expiration and cvv.
 * inflate builds the tree from R.layout.payment_item_new_card and passes it to bind. bind resolves
 * the nine children by ID in field order and returns only when all of them are present, otherwise
 * it throws with the name of the first absent ID.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;

public final class PaymentItemNewCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomArrow;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final LinearLayout cardDetailContainer;

  /**
   * This class neither sets nor reads anything on the four inputs; it only hands out the
   * references.
   */
  @NonNull
  public final FormEditText cvv;

  @NonNull
  public final FormEditText expiration;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FormEditText name;

  @NonNull
  public final FormEditText number;

  @NonNull
  public final TextView title;

  private PaymentItemNewCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomArrow, @NonNull LinearLayout cardContainer,
      @NonNull LinearLayout cardDetailContainer, @NonNull FormEditText cvv,
      @NonNull FormEditText expiration, @NonNull ImageView image, @NonNull FormEditText name,
      @NonNull FormEditText number, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomArrow = bottomArrow;
    this.cardContainer = cardContainer;
    this.cardDetailContainer = cardDetailContainer;
    this.cvv = cvv;
    this.expiration = expiration;
    this.image = image;
    this.name = name;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does that only when asked. A null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.payment_item_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemNewCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break leaves it at the failing view. For example,
    // if bottom_arrow, card_container and card_detail_container are found but cvv is not, the
    // message names cvv and expiration onward is never checked.
    missingId: {
      id = R.id.bottom_arrow;
      ImageView bottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrow == null) {
        break missingId;
      }

      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_detail_container;
      LinearLayout cardDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailContainer == null) {
        break missingId;
      }

      id = R.id.cvv;
      FormEditText cvv = ViewBindings.findChildViewById(rootView, id);
      if (cvv == null) {
        break missingId;
      }

      id = R.id.expiration;
      FormEditText expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      // The IDs image and title are searched only under this rootView, so other layouts that use
      // the same ID names do not affect this lookup.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      FormEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      FormEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PaymentItemNewCardBinding((LinearLayout) rootView, bottomArrow, cardContainer,
          cardDetailContainer, cvv, expiration, image, name, number, title);
    }
    // The absent view's numeric ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
