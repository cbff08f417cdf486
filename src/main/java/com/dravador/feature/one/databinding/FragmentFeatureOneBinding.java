/*
 * Binds the LinearLayout root of a screen layout to typed fields for its four buttons and its
 * MaterialToolbar. inflate builds the view hierarchy and hands it to bind. bind resolves each
 * child by id in a fixed order and constructs the binding only when all five are found. The first
 * absent child stops the lookup and becomes the reported id, so later views are never searched.
 * Instances keep no state besides these final references.
 */
package com.dravador.feature.one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dravador.feature.one.R;

public final class FragmentFeatureOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionSheet;

  @NonNull
  public final Button resultOld;

  @NonNull
  public final Button resultOldActivity;

  @NonNull
  public final Button results;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentFeatureOneBinding(@NonNull LinearLayout rootView, @NonNull Button actionSheet,
      @NonNull Button resultOld, @NonNull Button resultOldActivity, @NonNull Button results,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionSheet = actionSheet;
    this.resultOld = resultOld;
    this.resultOldActivity = resultOldActivity;
    this.results = results;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the layout's own root rather than parent.
    // Any attaching is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_feature_one, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Each lookup sets id before searching, so after a break id names exactly the missing view.
      // For example, if action_sheet is found but result_old is not, the exception reports
      // result_old.
      id = R.id.action_sheet;
      Button actionSheet = ViewBindings.findChildViewById(rootView, id);
      if (actionSheet == null) {
        break missingId;
      }

      id = R.id.result_old;
      Button resultOld = ViewBindings.findChildViewById(rootView, id);
      if (resultOld == null) {
        break missingId;
      }

      id = R.id.result_old_activity;
      Button resultOldActivity = ViewBindings.findChildViewById(rootView, id);
      if (resultOldActivity == null) {
        break missingId;
      }

      id = R.id.results;
      Button results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFeatureOneBinding((LinearLayout) rootView, actionSheet, resultOld,
          resultOldActivity, results, toolbar);
    }
    // Reached only through a break, that is, when one of the five lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
