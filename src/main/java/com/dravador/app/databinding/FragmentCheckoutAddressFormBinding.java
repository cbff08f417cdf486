/*
 * Binds the checkout address form layout, whose LinearLayout root holds a toolbar, a scroll
 * container and two included layouts. Inflate loads the layout unattached, optionally adds it to
 * the parent, then calls bind. Bind finds each required view by ID in order, wrapping the address
 * form and first-offer container in their own nested bindings. It builds the instance only after
 * all four are found. A missing ID ends the lookups and throws a NullPointerException carrying
 * that ID's resource name.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentCheckoutAddressFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressFormComponentBinding addressForm;

  @NonNull
  public final FirstTimeOfferStaticLayoutBinding firstOfferContainer;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final ScrollView scrollContainer;

  private FragmentCheckoutAddressFormBinding(@NonNull LinearLayout rootView,
      @NonNull AddressFormComponentBinding addressForm,
      @NonNull FirstTimeOfferStaticLayoutBinding firstOfferContainer,
      @NonNull PMToolbar pmToolBar, @NonNull ScrollView scrollContainer) {
    this.rootView = rootView;
    this.addressForm = addressForm;
    this.firstOfferContainer = firstOfferContainer;
    this.pmToolBar = pmToolBar;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_checkout_address_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutAddressFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves it holding the ID that failed, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.address_form;
      View addressForm = ViewBindings.findChildViewById(rootView, id);
      if (addressForm == null) {
        break missingId;
      }
      // The address form is exposed as a nested binding, so its fields are reached through
      // addressForm rather than as direct members.
      AddressFormComponentBinding binding_addressForm = AddressFormComponentBinding.bind(addressForm);

      id = R.id.first_offer_container;
      View firstOfferContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstOfferContainer == null) {
        break missingId;
      }
      // The first-offer container is likewise kept as a nested binding.
      FirstTimeOfferStaticLayoutBinding binding_firstOfferContainer = FirstTimeOfferStaticLayoutBinding.bind(firstOfferContainer);

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one or this line
      // throws ClassCastException.
      return new FragmentCheckoutAddressFormBinding((LinearLayout) rootView, binding_addressForm,
          binding_firstOfferContainer, pmToolBar, scrollContainer);
    }
    // getResourceName returns the full package:type/entry name, which lets the message show which
    // view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
