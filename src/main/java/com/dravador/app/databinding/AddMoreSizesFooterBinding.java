/*
 * Wraps the add_more_sizes_footer layout: a FrameLayout root with a RelativeLayout container and a
 * PMTextView more_textview. inflate creates the tree and passes it to bind. bind resolves both
 * children in order and builds the wrapper, or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class AddMoreSizesFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final PMTextView moreTextview;

  private AddMoreSizesFooterBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout container, @NonNull PMTextView moreTextview) {
    this.rootView = rootView;
    this.container = container;
    this.moreTextview = moreTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMoreSizesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false returns the footer root while still using the parent's
   * layout params. Adding it by hand afterwards needs parent to be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static AddMoreSizesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_more_sizes_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMoreSizesFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if container is present
    // but more_textview is absent, id has just been set to R.id.more_textview, so the break leads
    // to a message naming that id.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.more_textview;
      PMTextView moreTextview = ViewBindings.findChildViewById(rootView, id);
      if (moreTextview == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a FrameLayout, which is reached only after both
      // children were found.
      return new AddMoreSizesFooterBinding((FrameLayout) rootView, container, moreTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
