/*
 * Wraps a layout whose whole content is one RecyclerView for the show type filter; the same view
 * serves as the root and as poshShowTypeFilter. Because the root is the only view, bind does no id
 * lookups, just a null check and a cast.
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

public final class FragmentPoshShowTypeFilterBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView poshShowTypeFilter;

  private FragmentPoshShowTypeFilterBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView poshShowTypeFilter) {
    this.rootView = rootView;
    this.poshShowTypeFilter = poshShowTypeFilter;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoshShowTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoshShowTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's RecyclerView. Attaching to parent
    // afterwards keeps that return value while still honoring attachToParent.
    View root = inflater.inflate(R.layout.fragment_posh_show_type_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoshShowTypeFilterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException for any other root type.
    RecyclerView poshShowTypeFilter = (RecyclerView) rootView;

    return new FragmentPoshShowTypeFilterBinding((RecyclerView) rootView, poshShowTypeFilter);
  }
}
