/*
 * Binds the livestream_view_all_shows layout, a ConstraintLayout holding one TextView. bind looks
 * the TextView up directly, without a labeled block, since a single lookup needs only one failure
 * branch. When it is absent, bind throws a NullPointerException with its resource name.
 */
package com.dravador.shows.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.shows.core.R;

public final class LivestreamViewAllShowsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewAllShowsText;

  private LivestreamViewAllShowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewAllShowsText) {
    this.rootView = rootView;
    this.viewAllShowsText = viewAllShowsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivestreamViewAllShowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivestreamViewAllShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the root rather than the parent goes to bind.
    View root = inflater.inflate(R.layout.livestream_view_all_shows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivestreamViewAllShowsBinding bind(@NonNull View rootView) {
    int id = R.id.view_all_shows_text;
    TextView viewAllShowsText = ViewBindings.findChildViewById(rootView, id);
    if (viewAllShowsText == null) {
      // Names the missing view by resource name; getResourceName throws
      // Resources.NotFoundException instead if the ID cannot be resolved.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    return new LivestreamViewAllShowsBinding((ConstraintLayout) rootView, viewAllShowsText);
  }
}
