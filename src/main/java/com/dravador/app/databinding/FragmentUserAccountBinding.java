/*
 * Binds the user-account layout, whose root is a PMSwipeRefreshLayout, to typed fields: a
 * RecyclerView, a refresh button, an icon and text with a Group, and a nested footer binding. bind
 * finds each child by id in order and wraps the included footer view in an
 * ItemUserAccountFooterBinding. Only after all lookups succeed does it cast the root and build the
 * instance. A missing id throws a NullPointerException naming it, so a returned binding has no
 * null fields. The root is exposed twice, through getRoot and through swipeContainer.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMSwipeRefreshLayout;

public final class FragmentUserAccountBinding implements ViewBinding {
  @NonNull
  private final PMSwipeRefreshLayout rootView;

  @NonNull
  public final Group noNetworkGroup;

  @NonNull
  public final ImageView noNetworkIcon;

  @NonNull
  public final TextView noNetworkText;

  /**
   * Holds a binding for the included footer rather than a raw view, so the footer's children are
   * reached through that object's own fields.
   */
  @NonNull
  public final ItemUserAccountFooterBinding poshSupport;

  @NonNull
  public final RecyclerView recyclerFeed;

  @NonNull
  public final PMButton refresh;

  /**
   * The same object as rootView; bind casts the root once for each field.
   */
  @NonNull
  public final PMSwipeRefreshLayout swipeContainer;

  private FragmentUserAccountBinding(@NonNull PMSwipeRefreshLayout rootView,
      @NonNull Group noNetworkGroup, @NonNull ImageView noNetworkIcon,
      @NonNull TextView noNetworkText, @NonNull ItemUserAccountFooterBinding poshSupport,
      @NonNull RecyclerView recyclerFeed, @NonNull PMButton refresh,
      @NonNull PMSwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.noNetworkGroup = noNetworkGroup;
    this.noNetworkIcon = noNetworkIcon;
    this.noNetworkText = noNetworkText;
    this.poshSupport = poshSupport;
    this.recyclerFeed = recyclerFeed;
    this.refresh = refresh;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public PMSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so bind gets the PMSwipeRefreshLayout root rather than
    // the parent; any attaching is done afterwards.
    View root = inflater.inflate(R.layout.fragment_user_account, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_network_group;
      Group noNetworkGroup = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkGroup == null) {
        break missingId;
      }

      id = R.id.no_network_icon;
      ImageView noNetworkIcon = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkIcon == null) {
        break missingId;
      }

      id = R.id.no_network_text;
      TextView noNetworkText = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkText == null) {
        break missingId;
      }

      id = R.id.posh_support;
      // Looked up as a plain View because it is the root of an included layout; its own children
      // are resolved by the nested bind below.
      View poshSupport = ViewBindings.findChildViewById(rootView, id);
      if (poshSupport == null) {
        break missingId;
      }
      // Runs before the recyclerFeed and refresh lookups, so anything this nested bind throws is
      // raised ahead of them.
      ItemUserAccountFooterBinding poshSupportBinding = ItemUserAccountFooterBinding.bind(poshSupport);

      id = R.id.recyclerFeed;
      RecyclerView recyclerFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFeed == null) {
        break missingId;
      }

      id = R.id.refresh;
      PMButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // No lookup is needed here: the swipe container is the root view itself, cast to its type.
      PMSwipeRefreshLayout swipeContainer = (PMSwipeRefreshLayout) rootView;

      return new FragmentUserAccountBinding((PMSwipeRefreshLayout) rootView, noNetworkGroup,
          noNetworkIcon, noNetworkText, poshSupportBinding, recyclerFeed, refresh, swipeContainer);
    }
    // Reached only through a break, when id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
