/*
 * Binds the market drawer layout, whose root RelativeLayout holds three included sub-layouts, each
 * wrapped in its own nested binding. inflate produces the root and passes it to bind. bind finds
 * each include's root by id, hands it to that binding class's bind, and builds this object from
 * the three results. A missing include makes bind throw, naming the id it could not find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FragmentMarketDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field holds a nested binding rather than a view; the switcher's own children are reached
   * through its fields.
   */
  @NonNull
  public final MarketDrawerDomainSwitcherBinding domainSwitcherContainer;

  @NonNull
  public final RelativeLayout marketDrawerContainer;

  @NonNull
  public final MarketDrawerListBinding marketDrawerMainView;

  @NonNull
  public final MarketDrawerSubMenuBinding marketDrawerSubView;

  private FragmentMarketDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull MarketDrawerDomainSwitcherBinding domainSwitcherContainer,
      @NonNull RelativeLayout marketDrawerContainer,
      @NonNull MarketDrawerListBinding marketDrawerMainView,
      @NonNull MarketDrawerSubMenuBinding marketDrawerSubView) {
    this.rootView = rootView;
    this.domainSwitcherContainer = domainSwitcherContainer;
    this.marketDrawerContainer = marketDrawerContainer;
    this.marketDrawerMainView = marketDrawerMainView;
    this.marketDrawerSubView = marketDrawerSubView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_market_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block structure matches the other bindings. A break skips the return and reports the id
    // held in id at that moment.
    missingId: {
      id = R.id.domain_switcher_container;
      View domainSwitcherContainer = ViewBindings.findChildViewById(rootView, id);
      if (domainSwitcherContainer == null) {
        break missingId;
      }
      // Delegating to the nested bind means a view missing inside the include also aborts this
      // bind, with whatever error that class raises.
      MarketDrawerDomainSwitcherBinding binding_domainSwitcherContainer = MarketDrawerDomainSwitcherBinding.bind(domainSwitcherContainer);

      // marketDrawerContainer is not looked up because it is the root itself. This field and
      // getRoot return the same object, and the cast fails if the root is not a RelativeLayout.
      RelativeLayout marketDrawerContainer = (RelativeLayout) rootView;

      id = R.id.market_drawer_main_view;
      View marketDrawerMainView = ViewBindings.findChildViewById(rootView, id);
      if (marketDrawerMainView == null) {
        break missingId;
      }
      MarketDrawerListBinding binding_marketDrawerMainView = MarketDrawerListBinding.bind(marketDrawerMainView);

      id = R.id.market_drawer_sub_view;
      View marketDrawerSubView = ViewBindings.findChildViewById(rootView, id);
      if (marketDrawerSubView == null) {
        break missingId;
      }
      // The three includes are bound in order, so a failure in the sub view is seen only after the
      // switcher and main list bound successfully.
      MarketDrawerSubMenuBinding binding_marketDrawerSubView = MarketDrawerSubMenuBinding.bind(marketDrawerSubView);

      return new FragmentMarketDrawerBinding((RelativeLayout) rootView,
          binding_domainSwitcherContainer, marketDrawerContainer, binding_marketDrawerMainView,
          binding_marketDrawerSubView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
