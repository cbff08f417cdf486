/*
 * Binds a layout that is only a LinearLayout container. bind does no child lookups and exposes the
 * root a second time under listingPoshProtectContainer.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class ListingDetailsPoshProtectContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listingPoshProtectContainer;

  private ListingDetailsPoshProtectContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listingPoshProtectContainer) {
    this.rootView = rootView;
    this.listingPoshProtectContainer = listingPoshProtectContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsPoshProtectContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsPoshProtectContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root is returned, then adds it manually;
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.listing_details_posh_protect_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsPoshProtectContainerBinding bind(@NonNull View rootView) {
    // Checked explicitly because no lookup follows to fail first. Casting null would succeed and
    // build a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView; a root that is not a LinearLayout throws ClassCastException.
    LinearLayout listingPoshProtectContainer = (LinearLayout) rootView;

    return new ListingDetailsPoshProtectContainerBinding((LinearLayout) rootView,
        listingPoshProtectContainer);
  }
}
