/*
 * Binds the card_info_fragment layout, rooted in a ScrollView, to its child views, two of which
 * are included sub-layouts wrapped in their own binding classes. inflate builds the tree and hands
 * the root to bind, which resolves each required ID in order, wraps the two included sections with
 * ShippingInfoFormBinding.bind and CreditCardInfoFormMercuryBinding.bind as it reaches them, and
 * only then constructs the object. The result gives typed access to the section containers named
 * in its fields and to the billing controls, and no instance exists with any of them missing.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.ImageAndTextView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;

public final class CardInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageAndTextView affirmPromoText;

  @NonNull
  public final LinearLayout affirmSelectionContainer;

  /**
   * Not a view but a nested binding over the included billing address section; its root is the
   * view found under billing_address_layout, and its own fields give access to that section's
   * children.
   */
  @NonNull
  public final ShippingInfoFormBinding billingAddressLayout;

  @NonNull
  public final CheckBox billingCheckbox;

  @NonNull
  public final LinearLayout billingCheckboxLayout;

  @NonNull
  public final PMTextView billingLabelTextView;

  @NonNull
  public final LinearLayout creditCardInfoContainer;

  /**
   * Likewise a nested binding, built over the view found under creditCardInfoForm.
   */
  @NonNull
  public final CreditCardInfoFormMercuryBinding creditCardInfoForm;

  @NonNull
  public final PMButton deleteCardButton;

  @NonNull
  public final PMTextView paypalEmail;

  @NonNull
  public final LinearLayout paypalInfoContainer;

  @NonNull
  public final PMTextView venmoId;

  @NonNull
  public final LinearLayout venmoInfoContainer;

  /**
   * Private; bind is the only caller and passes in the nested bindings it has already built.
   */
  private CardInfoFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ImageAndTextView affirmPromoText,
      @NonNull LinearLayout affirmSelectionContainer,
      @NonNull ShippingInfoFormBinding billingAddressLayout, @NonNull CheckBox billingCheckbox,
      @NonNull LinearLayout billingCheckboxLayout, @NonNull PMTextView billingLabelTextView,
      @NonNull LinearLayout creditCardInfoContainer,
      @NonNull CreditCardInfoFormMercuryBinding creditCardInfoForm,
      @NonNull PMButton deleteCardButton, @NonNull PMTextView paypalEmail,
      @NonNull LinearLayout paypalInfoContainer, @NonNull PMTextView venmoId,
      @NonNull LinearLayout venmoInfoContainer) {
    this.rootView = rootView;
    this.affirmPromoText = affirmPromoText;
    this.affirmSelectionContainer = affirmSelectionContainer;
    this.billingAddressLayout = billingAddressLayout;
    this.billingCheckbox = billingCheckbox;
    this.billingCheckboxLayout = billingCheckboxLayout;
    this.billingLabelTextView = billingLabelTextView;
    this.creditCardInfoContainer = creditCardInfoContainer;
    this.creditCardInfoForm = creditCardInfoForm;
    this.deleteCardButton = deleteCardButton;
    this.paypalEmail = paypalEmail;
    this.paypalInfoContainer = paypalInfoContainer;
    this.venmoId = venmoId;
    this.venmoInfoContainer = venmoInfoContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root layout params from parent
    // yet still return the layout root itself; attaching, if asked, happens next and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.affirm_promo_text;
      ImageAndTextView affirmPromoText = ViewBindings.findChildViewById(rootView, id);
      if (affirmPromoText == null) {
        break missingId;
      }

      id = R.id.affirm_selection_container;
      LinearLayout affirmSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (affirmSelectionContainer == null) {
        break missingId;
      }

      id = R.id.billing_address_layout;
      // Found as a plain View because only its presence is checked here; its typed children are
      // resolved by the nested bind call below.
      View billingAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressLayout == null) {
        break missingId;
      }
      // Hands the included section's root to ShippingInfoFormBinding.bind, right after the null
      // check and before any later ID in this method is looked up.
      ShippingInfoFormBinding billingAddressLayoutBinding = ShippingInfoFormBinding.bind(billingAddressLayout);

      // From here several IDs use camelCase names such as billingCheckbox; each lookup uses the ID
      // exactly as declared in R.id.
      id = R.id.billingCheckbox;
      CheckBox billingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (billingCheckbox == null) {
        break missingId;
      }

      id = R.id.billingCheckboxLayout;
      LinearLayout billingCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.billingLabelTextView;
      PMTextView billingLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (billingLabelTextView == null) {
        break missingId;
      }

      id = R.id.credit_card_info_container;
      LinearLayout creditCardInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditCardInfoContainer == null) {
        break missingId;
      }

      id = R.id.creditCardInfoForm;
      // Same pattern as the billing address: null-check the included root first, then wrap it in
      // CreditCardInfoFormMercuryBinding.
      View creditCardInfoForm = ViewBindings.findChildViewById(rootView, id);
      if (creditCardInfoForm == null) {
        break missingId;
      }
      CreditCardInfoFormMercuryBinding creditCardInfoFormBinding = CreditCardInfoFormMercuryBinding.bind(creditCardInfoForm);

      id = R.id.deleteCardButton;
      PMButton deleteCardButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardButton == null) {
        break missingId;
      }

      id = R.id.paypal_email;
      PMTextView paypalEmail = ViewBindings.findChildViewById(rootView, id);
      if (paypalEmail == null) {
        break missingId;
      }

      id = R.id.paypal_info_container;
      LinearLayout paypalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (paypalInfoContainer == null) {
        break missingId;
      }

      id = R.id.venmo_id;
      PMTextView venmoId = ViewBindings.findChildViewById(rootView, id);
      if (venmoId == null) {
        break missingId;
      }

      id = R.id.venmo_info_container;
      LinearLayout venmoInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (venmoInfoContainer == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded, eleven direct views plus the two
      // included roots; the ScrollView cast throws ClassCastException if the layout root is
      // something else.
      return new CardInfoFragmentBinding((ScrollView) rootView, affirmPromoText,
          affirmSelectionContainer, billingAddressLayoutBinding, billingCheckbox,
          billingCheckboxLayout, billingLabelTextView, creditCardInfoContainer,
          creditCardInfoFormBinding, deleteCardButton, paypalEmail, paypalInfoContainer, venmoId,
          venmoInfoContainer);
    }
    // id still holds the first ID whose lookup failed, for example affirm_promo_text when that
    // view is absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
