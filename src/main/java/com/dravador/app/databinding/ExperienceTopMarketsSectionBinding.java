/*
 * Binds experience_top_markets_section, whose root is itself the PMRecyclerView exposed as
 * topMarketsGrid. bind does no id lookup; it only checks the root for null and casts it. Success
 * therefore depends only on the layout's root type.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;

public final class ExperienceTopMarketsSectionBinding implements ViewBinding {
  @NonNull
  private final PMRecyclerView rootView;

  @NonNull
  public final PMRecyclerView topMarketsGrid;

  private ExperienceTopMarketsSectionBinding(@NonNull PMRecyclerView rootView,
      @NonNull PMRecyclerView topMarketsGrid) {
    this.rootView = rootView;
    this.topMarketsGrid = topMarketsGrid;
  }

  @Override
  @NonNull
  public PMRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceTopMarketsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceTopMarketsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.experience_top_markets_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceTopMarketsSectionBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. There is no resource name
    // to report because no child id is involved.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // topMarketsGrid and getRoot() are the same view object.
    PMRecyclerView topMarketsGrid = (PMRecyclerView) rootView;

    return new ExperienceTopMarketsSectionBinding((PMRecyclerView) rootView, topMarketsGrid);
  }
}
