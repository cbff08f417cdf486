/*
 * Exposes the address_form_fragment_v2 layout, a ScrollView root, through typed fields for an
 * address checkbox, a delete button, a default-address row, a presentation layout with its text,
 * and a nested ShippingInfoFormBinding. inflate creates the tree and delegates to bind, which
 * looks up six child ids in a fixed order. It wraps the shippingInfoForm view in its own binding
 * and builds this object. A missing id ends in a NullPointerException that names it.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;

public final class AddressFormFragmentV2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox addressCheckbox;

  @NonNull
  public final PMButton deleteAddressButton;

  @NonNull
  public final LinearLayout makeDefaultAddressLayout;

  @NonNull
  public final RelativeLayout presentationLayout;

  @NonNull
  public final PMTextView presentationText;

  /**
   * Refers to the root view itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the nested binding created from the shippingInfoForm view rather than the raw view.
   */
  @NonNull
  public final ShippingInfoFormBinding shippingInfoForm;

  private AddressFormFragmentV2Binding(@NonNull ScrollView rootView,
      @NonNull CheckBox addressCheckbox, @NonNull PMButton deleteAddressButton,
      @NonNull LinearLayout makeDefaultAddressLayout, @NonNull RelativeLayout presentationLayout,
      @NonNull PMTextView presentationText, @NonNull ScrollView scrollView,
      @NonNull ShippingInfoFormBinding shippingInfoForm) {
    this.rootView = rootView;
    this.addressCheckbox = addressCheckbox;
    this.deleteAddressButton = deleteAddressButton;
    this.makeDefaultAddressLayout = makeDefaultAddressLayout;
    this.presentationLayout = presentationLayout;
    this.presentationText = presentationText;
    this.scrollView = scrollView;
    this.shippingInfoForm = shippingInfoForm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFormFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false returns the ScrollView root and still applies the parent's
   * layout params. Attaching it afterwards by hand needs parent to be non-null when attachToParent
   * is true.
   */
  @NonNull
  public static AddressFormFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_form_fragment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressFormFragmentV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first missing view. For example, if delete_address_button is absent, id
    // was just set to R.id.delete_address_button, so the break sends that id to the message and
    // the four lookups after it never run.
    missingId: {
      id = R.id.address_checkbox;
      CheckBox addressCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addressCheckbox == null) {
        break missingId;
      }

      id = R.id.delete_address_button;
      PMButton deleteAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAddressButton == null) {
        break missingId;
      }

      id = R.id.make_default_address_layout;
      LinearLayout makeDefaultAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (makeDefaultAddressLayout == null) {
        break missingId;
      }

      id = R.id.presentation_layout;
      RelativeLayout presentationLayout = ViewBindings.findChildViewById(rootView, id);
      if (presentationLayout == null) {
        break missingId;
      }

      id = R.id.presentation_text;
      PMTextView presentationText = ViewBindings.findChildViewById(rootView, id);
      if (presentationText == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps its last value; the root itself is reused as the
      // scrollView field.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.shippingInfoForm;
      View shippingInfoForm = ViewBindings.findChildViewById(rootView, id);
      if (shippingInfoForm == null) {
        break missingId;
      }
      // This runs only after the shippingInfoForm view was found, so a null view is never passed
      // to ShippingInfoFormBinding.bind.
      ShippingInfoFormBinding binding_shippingInfoForm = ShippingInfoFormBinding.bind(shippingInfoForm);

      // Reaching this line means all six ids resolved, so every public field of the new instance
      // holds a found view or nested binding.
      return new AddressFormFragmentV2Binding((ScrollView) rootView, addressCheckbox,
          deleteAddressButton, makeDefaultAddressLayout, presentationLayout, presentationText,
          scrollView, binding_shippingInfoForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
