/*
 * Holds typed references into the address form screen layout, whose root is a ScrollView. Both
 * inflate overloads end in bind, and bind can also be called on a root view that already exists.
 * bind looks up five children in a fixed order and wraps the form and promo banner views in their
 * own binding classes. An instance is built only when every lookup succeeds, so every public field
 * is non-null once construction finishes.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FragmentAddressFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AddressFormComponentBinding addressForm;

  @NonNull
  public final CheckBox defaultAddressCheckbox;

  @NonNull
  public final TextView deleteAddress;

  @NonNull
  public final BannerItemBinding promoBanner;

  @NonNull
  public final LinearLayout setAsDefaultAddressContainer;

  private FragmentAddressFormBinding(@NonNull ScrollView rootView,
      @NonNull AddressFormComponentBinding addressForm, @NonNull CheckBox defaultAddressCheckbox,
      @NonNull TextView deleteAddress, @NonNull BannerItemBinding promoBanner,
      @NonNull LinearLayout setAsDefaultAddressContainer) {
    this.rootView = rootView;
    this.addressForm = addressForm;
    this.defaultAddressCheckbox = defaultAddressCheckbox;
    this.deleteAddress = deleteAddress;
    this.promoBanner = promoBanner;
    this.setAsDefaultAddressContainer = setAsDefaultAddressContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below; a given
    // parent still supplies layout params. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_address_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressFormBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.address_form;
      View addressForm = ViewBindings.findChildViewById(rootView, id);
      if (addressForm == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a view missing inside the included form
      // fails there, before the checkbox is checked.
      AddressFormComponentBinding binding_addressForm = AddressFormComponentBinding.bind(addressForm);

      id = R.id.default_address_checkbox;
      CheckBox defaultAddressCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressCheckbox == null) {
        break missingId;
      }

      id = R.id.delete_address;
      TextView deleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (deleteAddress == null) {
        break missingId;
      }

      id = R.id.promo_banner;
      View promoBanner = ViewBindings.findChildViewById(rootView, id);
      if (promoBanner == null) {
        break missingId;
      }
      BannerItemBinding binding_promoBanner = BannerItemBinding.bind(promoBanner);

      id = R.id.set_as_default_address_container;
      LinearLayout setAsDefaultAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (setAsDefaultAddressContainer == null) {
        break missingId;
      }

      return new FragmentAddressFormBinding((ScrollView) rootView, binding_addressForm,
          defaultAddressCheckbox, deleteAddress, binding_promoBanner, setAsDefaultAddressContainer);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, a missing
    // delete_address view yields a message ending in that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
