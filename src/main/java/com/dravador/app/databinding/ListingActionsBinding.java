/*
 * Binds the listing_actions layout, whose LinearLayout root contains a view with ID sifu_profile.
 * bind finds that view and wraps it in a ListingDetailsActionsBinding, so callers reach the nested
 * layout's views through one field. Inflation and the missing-ID exception follow the same flow as
 * the other bindings: inflate, optionally attach, then bind.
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

public final class ListingActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object rather than a View; the nested root and its children are reached
   * through it.
   */
  @NonNull
  public final ListingDetailsActionsBinding sifuProfile;

  private ListingActionsBinding(@NonNull LinearLayout rootView,
      @NonNull ListingDetailsActionsBinding sifuProfile) {
    this.rootView = rootView;
    this.sifuProfile = sifuProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the root stays detached; addView below attaches it
    // if requested.
    View root = inflater.inflate(R.layout.listing_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sifu_profile;
      View sifuProfile = ViewBindings.findChildViewById(rootView, id);
      if (sifuProfile == null) {
        break missingId;
      }
      // The found view is handed to ListingDetailsActionsBinding.bind, and its result becomes the
      // stored field. This nested bind runs only after the outer lookup succeeded, so it never
      // receives null.
      ListingDetailsActionsBinding binding_sifuProfile = ListingDetailsActionsBinding.bind(sifuProfile);

      return new ListingActionsBinding((LinearLayout) rootView, binding_sifuProfile);
    }
    // Reached only when sifu_profile itself is missing; id is always R.id.sifu_profile at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
