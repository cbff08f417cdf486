/*
 * Binds the fragment_image_market_filter layout, whose root element is itself the RecyclerView, so
 * bind does no id lookups. The markets field and getRoot return the same object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class FragmentImageMarketFilterBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView markets;

  private FragmentImageMarketFilterBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView markets) {
    this.rootView = rootView;
    this.markets = markets;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageMarketFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, giving the RecyclerView no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageMarketFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_market_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageMarketFilterBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit check is the only null guard. It throws before the
    // cast with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a layout whose top element is not a RecyclerView fails here
    // with ClassCastException.
    RecyclerView markets = (RecyclerView) rootView;

    return new FragmentImageMarketFilterBinding((RecyclerView) rootView, markets);
  }
}
