/*
 * Binds the filter_domain_switcher_list_item layout, exposing the market TextView and the menu
 * ImageButton alongside the root LinearLayout. Callers get an instance from inflate, which
 * inflates and then delegates to bind, or by calling bind on a view tree they already have.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FilterDomainSwitcherListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root view itself, not at a separate child.
   */
  @NonNull
  public final LinearLayout experienceContainer;

  @NonNull
  public final TextView market;

  @NonNull
  public final ImageButton menu;

  /**
   * Private, so bind is the only caller, and it passes the root twice, as rootView and as
   * experienceContainer.
   */
  private FilterDomainSwitcherListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout experienceContainer, @NonNull TextView market,
      @NonNull ImageButton menu) {
    this.rootView = rootView;
    this.experienceContainer = experienceContainer;
    this.market = market;
    this.menu = menu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDomainSwitcherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDomainSwitcherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_domain_switcher_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDomainSwitcherListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any child is looked up.
      LinearLayout experienceContainer = (LinearLayout) rootView;

      // Lookup order decides the error: with both market and menu absent, the exception names
      // market.
      id = R.id.market;
      TextView market = ViewBindings.findChildViewById(rootView, id);
      if (market == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      return new FilterDomainSwitcherListItemBinding((LinearLayout) rootView,
          experienceContainer, market, menu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
