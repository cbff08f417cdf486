/*
 * Holds typed references to the views of the item_credit_card layout: a title, an image,
 * containers with an arrow, and four card input fields of custom edit-text types. inflate builds
 * the tree and hands its root to bind. bind looks up nine child ids in order and constructs the
 * binding only if all are found; otherwise it throws, naming the first missing id. The root must
 * be a LinearLayout, which bind casts to and getRoot returns.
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
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMEditTextCreditCard;
import com.dravador.ui.customviews.PMEditTextCreditCardExpDate;

public final class ItemCreditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomArrow;

  @NonNull
  public final LinearLayout cardContainer;

  /**
   * cardCvv and cardName share the type PMEditTextClear, while cardNumber and cardExpiry each have
   * their own type, so the view at each id must match its field's type or bind's assignment throws
   * ClassCastException.
   */
  @NonNull
  public final PMEditTextClear cardCvv;

  @NonNull
  public final LinearLayout cardDetailContainer;

  @NonNull
  public final PMEditTextCreditCardExpDate cardExpiry;

  @NonNull
  public final PMEditTextClear cardName;

  @NonNull
  public final PMEditTextCreditCard cardNumber;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView image;

  /**
   * Private, and reached only from bind once every one of the nine views was found.
   */
  private ItemCreditCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomArrow,
      @NonNull LinearLayout cardContainer, @NonNull PMEditTextClear cardCvv,
      @NonNull LinearLayout cardDetailContainer, @NonNull PMEditTextCreditCardExpDate cardExpiry,
      @NonNull PMEditTextClear cardName, @NonNull PMEditTextCreditCard cardNumber,
      @NonNull TextView cardTitle, @NonNull ImageView image) {
    this.rootView = rootView;
    this.bottomArrow = bottomArrow;
    this.cardContainer = cardContainer;
    this.cardCvv = cardCvv;
    this.cardDetailContainer = cardDetailContainer;
    this.cardExpiry = cardExpiry;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.cardTitle = cardTitle;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, so the caller must add getRoot to a container.
   */
  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a bind failure leaves it attached.
    return bind(root);
  }

  @NonNull
  public static ItemCreditCardBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the exception.
    int id;
    // For example, if card_cvv is absent, the two earlier lookups succeed, id is left at
    // R.id.card_cvv, and card_detail_container and the later ids are never looked up.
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

      id = R.id.card_cvv;
      PMEditTextClear cardCvv = ViewBindings.findChildViewById(rootView, id);
      if (cardCvv == null) {
        break missingId;
      }

      id = R.id.card_detail_container;
      LinearLayout cardDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailContainer == null) {
        break missingId;
      }

      id = R.id.card_expiry;
      PMEditTextCreditCardExpDate cardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiry == null) {
        break missingId;
      }

      id = R.id.card_name;
      PMEditTextClear cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_number;
      PMEditTextCreditCard cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, or it throws ClassCastException.
      return new ItemCreditCardBinding((LinearLayout) rootView, bottomArrow, cardContainer,
          cardCvv, cardDetailContainer, cardExpiry, cardName, cardNumber, cardTitle, image);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
