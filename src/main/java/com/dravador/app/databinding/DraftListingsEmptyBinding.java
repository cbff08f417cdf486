/*
 * Binds the _draft_listings_empty layout, giving typed access to its single PMTextView under a
 * LinearLayout root. inflate creates the view tree and passes its root to bind. bind finds the
 * text view by id or throws, naming the id it could not find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class DraftListingsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView emptyDraftListingsTextview;

  private DraftListingsEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView emptyDraftListingsTextview) {
    this.rootView = rootView;
    this.emptyDraftListingsTextview = emptyDraftListingsTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftListingsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller is responsible for adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftListingsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._draft_listings_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftListingsEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_draft_listings_textview;
      PMTextView emptyDraftListingsTextview = rootView.findViewById(id);
      if (emptyDraftListingsTextview == null) {
        break missingId;
      }

      // With only one required child, the missing-id path can only report
      // empty_draft_listings_textview. The LinearLayout cast throws ClassCastException if the
      // layout's root is of another type.
      return new DraftListingsEmptyBinding((LinearLayout) rootView, emptyDraftListingsTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
