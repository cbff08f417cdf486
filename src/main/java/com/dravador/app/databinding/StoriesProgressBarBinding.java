/*
 * Binds the stories progress bar layout inflated into a required parent, making that parent the
 * root and holding a TextView and a LinearLayout found beneath it. inflate attaches the layout and
 * calls bind on the parent. bind checks more_stories first, then progress_container, and builds
 * the binding only when both exist.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class StoriesProgressBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView moreStories;

  @NonNull
  public final LinearLayout progressContainer;

  private StoriesProgressBarBinding(@NonNull View rootView, @NonNull TextView moreStories,
      @NonNull LinearLayout progressContainer) {
    this.rootView = rootView;
    this.moreStories = moreStories;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.stories_progress_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static StoriesProgressBarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.more_stories;
      TextView moreStories = ViewBindings.findChildViewById(rootView, id);
      if (moreStories == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      return new StoriesProgressBarBinding(rootView, moreStories, progressContainer);
    }
    // Reached only after a break. If more_stories is found but progress_container is not, id holds
    // R.id.progress_container and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
