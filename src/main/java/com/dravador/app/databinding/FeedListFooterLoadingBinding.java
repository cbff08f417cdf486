/*
 * Wraps the feed_list_footer_loading layout, which has a single ProgressBar looked up by id. The
 * root LinearLayout is exposed through both getRoot and feedListLoadingProgress. Both inflate
 * overloads hand the inflated tree to bind, which either builds the binding or throws.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FeedListFooterLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout feedListLoadingProgress;

  @NonNull
  public final ProgressBar progressBar1;

  private FeedListFooterLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout feedListLoadingProgress, @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.feedListLoadingProgress = feedListLoadingProgress;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedListFooterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedListFooterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. Attaching happens
    // through the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.feed_list_footer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedListFooterLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Here the root cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once.
      LinearLayout feedListLoadingProgress = (LinearLayout) rootView;

      // progressBar1 is the only child looked up, so it is the only id that can appear in the
      // exception below.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      return new FeedListFooterLoadingBinding((LinearLayout) rootView, feedListLoadingProgress,
          progressBar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
