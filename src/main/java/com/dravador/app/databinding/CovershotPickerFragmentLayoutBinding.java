/*
 * Binds the covershot picker layout's ConstraintLayout root to typed references for its image
 * view, thumbnail list and toolbar. The inflate overloads inflate the layout detached and hand it
 * to bind. bind looks up each child by id and stops at the first one that is absent, so a returned
 * binding never holds a null field.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMToolbar;

public final class CovershotPickerFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PMGlideImageView covershot;

  @NonNull
  public final PMRecyclerView imagesThumbnailContainer;

  @NonNull
  public final PMToolbar pmToolBar;

  private CovershotPickerFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PMGlideImageView covershot, @NonNull PMRecyclerView imagesThumbnailContainer,
      @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.covershot = covershot;
    this.imagesThumbnailContainer = imagesThumbnailContainer;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CovershotPickerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CovershotPickerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always inflating detached lets the root take layout params from the
    // parent; attaching happens separately below, only on request.
    View root = inflater.inflate(R.layout.covershot_picker_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CovershotPickerFragmentLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a break leaves the labeled block it names
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.covershot;
      // findChildViewById returns null rather than throwing when no view under the root has the
      // id, which is what the null checks rely on.
      PMGlideImageView covershot = ViewBindings.findChildViewById(rootView, id);
      if (covershot == null) {
        break missingId;
      }

      id = R.id.images_thumbnail_container;
      PMRecyclerView imagesThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagesThumbnailContainer == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      return new CovershotPickerFragmentLayoutBinding((ConstraintLayout) rootView, covershot,
          imagesThumbnailContainer, pmToolBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message; for example, a missing toolbar reports the name of the pmToolBar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
