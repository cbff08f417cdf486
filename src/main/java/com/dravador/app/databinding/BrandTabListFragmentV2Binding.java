/*
 * Binds brand_tab_list_fragment_v2, a LinearLayout root whose single bound child is a
 * PMRecyclerView. inflate creates the tree and forwards it to bind. bind finds the list by id and
 * wraps the root and the list in a new binding. If the list is absent, bind throws instead of
 * returning.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;

public final class BrandTabListFragmentV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor from the lookup in bind, so it is non-null in any binding that
   * bind returns.
   */
  @NonNull
  public final PMRecyclerView brandSuggestionsList;

  private BrandTabListFragmentV2Binding(@NonNull LinearLayout rootView,
      @NonNull PMRecyclerView brandSuggestionsList) {
    this.rootView = rootView;
    this.brandSuggestionsList = brandSuggestionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandTabListFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandTabListFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only. If attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.brand_tab_list_fragment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandTabListFragmentV2Binding bind(@NonNull View rootView) {
    // A missing child view leaves its id in 'id' and breaks out to the error below.
    int id;
    missingId: {
      // This is the only lookup. A missing list throws "Missing required view with ID:
      // com.dravador.app:id/brand_suggestions_list".
      id = R.id.brand_suggestions_list;
      PMRecyclerView brandSuggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (brandSuggestionsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when the list
      // was found.
      return new BrandTabListFragmentV2Binding((LinearLayout) rootView, brandSuggestionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
