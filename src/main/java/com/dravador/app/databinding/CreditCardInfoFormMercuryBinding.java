/*
 * Binds the card-entry form layout, rooted at a LinearLayout, to typed references for its name,
 * number, expiry and security-code fields. Both inflate overloads create the root detached and
 * pass it to bind. bind looks up the four fields by id in order and either returns a binding with
 * all of them set or throws naming the first id it could not find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMEditTextCreditCard;
import com.dravador.ui.customviews.PMEditTextCreditCardExpDate;

public final class CreditCardInfoFormMercuryBinding implements ViewBinding {
  /**
   * Returned by getRoot; the four card fields are found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMEditTextClear cardName;

  @NonNull
  public final PMEditTextCreditCard cardNumberEditText;

  @NonNull
  public final PMEditTextCreditCardExpDate expirationEditText;

  @NonNull
  public final PMEditTextClear securityCodeEditText;

  private CreditCardInfoFormMercuryBinding(@NonNull LinearLayout rootView,
      @NonNull PMEditTextClear cardName, @NonNull PMEditTextCreditCard cardNumberEditText,
      @NonNull PMEditTextCreditCardExpDate expirationEditText,
      @NonNull PMEditTextClear securityCodeEditText) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.cardNumberEditText = cardNumberEditText;
    this.expirationEditText = expirationEditText;
    this.securityCodeEditText = securityCodeEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardInfoFormMercuryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardInfoFormMercuryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_card_info_form_mercury, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardInfoFormMercuryBinding bind(@NonNull View rootView) {
    // Records each id just before its lookup, so a break leaves it at the view that was missing.
    // For example, if only expirationEditText is absent, card_name and cardNumberEditText resolve
    // and the message names the expirationEditText id.
    int id;
    missingId: {
      id = R.id.card_name;
      PMEditTextClear cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.cardNumberEditText;
      PMEditTextCreditCard cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.expirationEditText;
      PMEditTextCreditCardExpDate expirationEditText = ViewBindings.findChildViewById(rootView, id);
      if (expirationEditText == null) {
        break missingId;
      }

      id = R.id.securityCodeEditText;
      PMEditTextClear securityCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeEditText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CreditCardInfoFormMercuryBinding((LinearLayout) rootView, cardName,
          cardNumberEditText, expirationEditText, securityCodeEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
