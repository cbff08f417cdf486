/*
 * Wraps an inflated bottom-sheet layout whose root is a FrameLayout and exposes that root and its
 * sheet_results Button as typed fields. Both inflate overloads end in bind. Callers can also pass
 * an already inflated view straight to bind. bind looks up the one required child and throws if it
 * is absent, so a constructed instance always holds non-null views.
 */
package com.dravador.feature.one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.feature.one.R;

public final class FragmentFeatureBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionSheet;

  @NonNull
  public final Button sheetResults;

  private FragmentFeatureBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionSheet, @NonNull Button sheetResults) {
    this.rootView = rootView;
    this.actionSheet = actionSheet;
    this.sheetResults = sheetResults;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is what gets returned; with true, inflate would
    // return parent instead. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_feature_bottom_sheet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The root itself serves as actionSheet, so it needs no lookup, but this cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      FrameLayout actionSheet = (FrameLayout) rootView;
      id = R.id.sheet_results;
      Button sheetResults = ViewBindings.findChildViewById(rootView, id);
      if (sheetResults == null) {
        break missingId;
      }

      return new FragmentFeatureBottomSheetBinding((FrameLayout) rootView, actionSheet,
          sheetResults);
    }
    // getResourceName turns the id that failed back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
