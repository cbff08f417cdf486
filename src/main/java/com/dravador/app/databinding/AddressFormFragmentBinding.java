/*
 * Exposes the address_form_fragment layout, a ScrollView root, through typed fields, two of which
 * are themselves bindings for nested layouts (first_offer_container and shippingInfoForm). inflate
 * builds the tree and passes it to bind. bind finds each child in order, wraps the two nested ones
 * with their own bind methods, and constructs this object, throwing a NullPointerException that
 * names the first id it could not find.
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

public final class AddressFormFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Points at the nested binding built from the first_offer_container view, not at the view
   * itself; the outer lookup only confirms that the view exists.
   */
  @NonNull
  public final FirstTimeOfferStaticLayoutBinding firstOfferContainer;

  @NonNull
  public final CheckBox makeDefaultAddressCheckbox;

  @NonNull
  public final LinearLayout makeDefaultAddressLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ShippingInfoFormBinding shippingInfoForm;

  private AddressFormFragmentBinding(@NonNull ScrollView rootView,
      @NonNull FirstTimeOfferStaticLayoutBinding firstOfferContainer,
      @NonNull CheckBox makeDefaultAddressCheckbox,
      @NonNull LinearLayout makeDefaultAddressLayout, @NonNull ScrollView scrollView,
      @NonNull ShippingInfoFormBinding shippingInfoForm) {
    this.rootView = rootView;
    this.firstOfferContainer = firstOfferContainer;
    this.makeDefaultAddressCheckbox = makeDefaultAddressCheckbox;
    this.makeDefaultAddressLayout = makeDefaultAddressLayout;
    this.scrollView = scrollView;
    this.shippingInfoForm = shippingInfoForm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so the returned view is the ScrollView itself, then added to
   * parent only when asked. That case needs a non-null parent.
   */
  @NonNull
  public static AddressFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_form_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressFormFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.first_offer_container;
      View firstOfferContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstOfferContainer == null) {
        break missingId;
      }
      // Only a non-null view reaches FirstTimeOfferStaticLayoutBinding.bind. A missing container
      // is reported by the check above, using this layout's id.
      FirstTimeOfferStaticLayoutBinding binding_firstOfferContainer = FirstTimeOfferStaticLayoutBinding.bind(firstOfferContainer);

      id = R.id.make_default_address_checkbox;
      CheckBox makeDefaultAddressCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (makeDefaultAddressCheckbox == null) {
        break missingId;
      }

      id = R.id.make_default_address_layout;
      LinearLayout makeDefaultAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (makeDefaultAddressLayout == null) {
        break missingId;
      }

      // scrollView needs no lookup and leaves id unchanged: it is the root cast to ScrollView, so
      // it and getRoot() return the same object.
      ScrollView scrollView = (ScrollView) rootView;

      // This lookup runs after the checkbox and layout checks, so a missing shippingInfoForm is
      // reported only when those earlier views were all found.
      id = R.id.shippingInfoForm;
      View shippingInfoForm = ViewBindings.findChildViewById(rootView, id);
      if (shippingInfoForm == null) {
        break missingId;
      }
      ShippingInfoFormBinding binding_shippingInfoForm = ShippingInfoFormBinding.bind(shippingInfoForm);

      // The root must be a ScrollView; the earlier cast for scrollView already fails with a
      // ClassCastException otherwise.
      return new AddressFormFragmentBinding((ScrollView) rootView, binding_firstOfferContainer,
          makeDefaultAddressCheckbox, makeDefaultAddressLayout, scrollView,
          binding_shippingInfoForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
