/*
 * Binds the fragment_onramp_brands layout, a ConstraintLayout holding a PMRecyclerView of brands,
 * a continue Button and a ProgressBar. inflate builds the tree and passes the root to bind, which
 * finds the three children by id in that order and constructs the binding with final fields. The
 * first id that cannot be found is named in a NullPointerException instead.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;

public final class FragmentOnrampBrandsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PMRecyclerView brandsRecyclerView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentOnrampBrandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PMRecyclerView brandsRecyclerView, @NonNull Button continueButton,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.brandsRecyclerView = brandsRecyclerView;
    this.continueButton = continueButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnrampBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the caller places getRoot() in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnrampBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root even when attaching; the root is then added
    // to the parent below, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onramp_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnrampBrandsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go brandsRecyclerView, continueButton, progressBar; with both of the last two
    // missing, only continueButton is reported.
    missingId: {
      id = R.id.brandsRecyclerView;
      PMRecyclerView brandsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandsRecyclerView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentOnrampBrandsBinding((ConstraintLayout) rootView, brandsRecyclerView,
          continueButton, progressBar);
    }
    // Converts the last id tried to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
