/*
 * Binds the active_offers_fragment layout, whose LinearLayout root holds a recycler view and an
 * error section with a retry button. inflate builds the tree and passes it to bind, which looks up
 * the three children in order. A missing child throws with its resource name; otherwise the
 * private constructor stores the views.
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
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMFeedRecyclerView;

public final class ActiveOffersFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMFeedRecyclerView activeOfferRv;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final PMButton retry;

  /**
   * Only bind calls this constructor, passing views already checked for null; no field exposes the
   * root, which is reached only through getRoot.
   */
  private ActiveOffersFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PMFeedRecyclerView activeOfferRv, @NonNull LinearLayout error,
      @NonNull PMButton retry) {
    this.rootView = rootView;
    this.activeOfferRv = activeOfferRv;
    this.error = error;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveOffersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it after
   * inflation with attachToRoot false.
   */
  @NonNull
  public static ActiveOffersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.active_offers_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveOffersFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error below can name it. If both error and retry
    // are missing, only error is reported, since its lookup comes first.
    int id;
    missingId: {
      id = R.id.active_offer_rv;
      PMFeedRecyclerView activeOfferRv = ViewBindings.findChildViewById(rootView, id);
      if (activeOfferRv == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.retry;
      PMButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups succeed, so a wrong
      // root type surfaces as ClassCastException only when no child is missing.
      return new ActiveOffersFragmentBinding((LinearLayout) rootView, activeOfferRv, error, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
