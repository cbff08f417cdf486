/*
 * Binds the feed_list_footer_empty layout, a single LinearLayout exposed both as the root and as
 * feedListFooter. inflate creates the view without attaching, adds it to parent only on request,
 * and passes it to bind. bind null-checks and casts the root; because no child views are searched,
 * binding cannot fail for a missing id.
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

public final class FeedListFooterEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout feedListFooter;

  private FeedListFooterEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout feedListFooter) {
    this.rootView = rootView;
    this.feedListFooter = feedListFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedListFooterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedListFooterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_list_footer_empty, parent, false);
    // The one-argument overload passes false, so only the three-argument call needs a non-null
    // parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedListFooterEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout feedListFooter = (LinearLayout) rootView;

    return new FeedListFooterEmptyBinding((LinearLayout) rootView, feedListFooter);
  }
}
