/*
 * Binds the fragment_feature_two layout, a LinearLayout holding five buttons and a
 * MaterialToolbar, to typed fields. Both inflate overloads build the view tree and pass it to
 * bind. bind can also be called on an existing root. Every path ends in the private constructor,
 * so an instance exists only when all six views were found.
 */
package com.dravador.feature.two.databinding;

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
import com.dravador.feature.two.R;

public final class FragmentFeatureTwoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addOne;

  @NonNull
  public final Button listing;

  @NonNull
  public final Button newDialog;

  @NonNull
  public final Button oldDialog;

  @NonNull
  public final Button subFlow;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentFeatureTwoBinding(@NonNull LinearLayout rootView, @NonNull Button addOne,
      @NonNull Button listing, @NonNull Button newDialog, @NonNull Button oldDialog,
      @NonNull Button subFlow, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addOne = addOne;
    this.listing = listing;
    this.newDialog = newDialog;
    this.oldDialog = oldDialog;
    this.subFlow = subFlow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params. The explicit
    // addView below does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_feature_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and id is reassigned before each one. A root lacking both
    // add_one and toolbar therefore reports add_one.
    missingId: {
      id = R.id.add_one;
      Button addOne = ViewBindings.findChildViewById(rootView, id);
      if (addOne == null) {
        break missingId;
      }

      id = R.id.listing;
      Button listing = ViewBindings.findChildViewById(rootView, id);
      if (listing == null) {
        break missingId;
      }

      id = R.id.new_dialog;
      Button newDialog = ViewBindings.findChildViewById(rootView, id);
      if (newDialog == null) {
        break missingId;
      }

      id = R.id.old_dialog;
      Button oldDialog = ViewBindings.findChildViewById(rootView, id);
      if (oldDialog == null) {
        break missingId;
      }

      id = R.id.sub_flow;
      Button subFlow = ViewBindings.findChildViewById(rootView, id);
      if (subFlow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a LinearLayout. It is reached only after
      // all six children are found.
      return new FragmentFeatureTwoBinding((LinearLayout) rootView, addOne, listing, newDialog,
          oldDialog, subFlow, toolbar);
    }
    // Turns the numeric id into its resource name of the form package:id/name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
