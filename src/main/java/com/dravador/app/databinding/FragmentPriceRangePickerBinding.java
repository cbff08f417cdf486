/*
 * Wraps the price range picker layout so callers get its FrameLayout root and its single list as
 * typed fields instead of looking views up by id. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so a binding never holds a null list.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FragmentPriceRangePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView priceRangeList;

  private FragmentPriceRangePickerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView priceRangeList) {
    this.rootView = rootView;
    this.priceRangeList = priceRangeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so that it returns the layout's root and not the
    // parent, but the parent is still passed so the root gets layout params that suit it. When
    // attachToParent is true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_price_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceRangePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.price_range_list;
      RecyclerView priceRangeList = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new FragmentPriceRangePickerBinding((FrameLayout) rootView, priceRangeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
