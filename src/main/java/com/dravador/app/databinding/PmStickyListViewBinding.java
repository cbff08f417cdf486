/*
 * Wraps the pm_sticky_list_view layout so callers get its list and sticky header section as typed
 * fields instead of looking them up by id. Both inflate overloads create the view tree and pass
 * its root to bind. bind looks up each required child in a fixed order and either returns a fully
 * populated binding or throws, naming the first id it could not find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class PmStickyListViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout stickyHeaderSection;

  private PmStickyListViewBinding(@NonNull FrameLayout rootView, @NonNull ListView listview,
      @NonNull LinearLayout stickyHeaderSection) {
    this.rootView = rootView;
    this.listview = listview;
    this.stickyHeaderSection = stickyHeaderSection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmStickyListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to build the root's layout params from, so
    // the root's layout_ attributes are not turned into layout params until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmStickyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here, even when requested, because inflating with attach set to
    // true returns the parent rather than the new root; the parent is still passed so the root
    // gets matching layout params.
    View root = inflater.inflate(R.layout.pm_sticky_list_view, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmStickyListViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.sticky_header_section;
      LinearLayout stickyHeaderSection = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderSection == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here, not the missing-view error.
      return new PmStickyListViewBinding((FrameLayout) rootView, listview, stickyHeaderSection);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message names
    // the view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
