/*
 * Binds the action_sheet_domain layout, a LinearLayout root with a RecyclerView and a PMToolbar.
 * Both inflate overloads pass the root to bind. bind finds the two children in order and throws on
 * the first one that is missing.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class ActionSheetDomainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView domainList;

  @NonNull
  public final PMToolbar pmToolBar;

  private ActionSheetDomainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView domainList, @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.domainList = domainList;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetDomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.action_sheet_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetDomainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // domainList is tried before pmToolBar, so when both are absent the message names
      // domainList.
      id = R.id.domainList;
      RecyclerView domainList = ViewBindings.findChildViewById(rootView, id);
      if (domainList == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root other than LinearLayout, and it runs only
      // after both lookups succeed.
      return new ActionSheetDomainBinding((LinearLayout) rootView, domainList, pmToolBar);
    }
    // getResourceName renders the failed id as package:type/entry, so a missing toolbar gives a
    // message ending in :id/pmToolBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
