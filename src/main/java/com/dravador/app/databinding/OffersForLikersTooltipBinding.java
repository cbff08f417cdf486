/*
 * Holds the views of the offers_for_likers_tooltip layout: a FrameLayout root containing a
 * LinearLayout background, a plain border View, a PMButton gotId and a PMTextView text. Callers
 * inflate the layout or pass an existing root to bind, which checks the four ids in turn and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;

public final class OffersForLikersTooltipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout background;

  /**
   * Typed as View rather than a subclass, so code using it can rely only on base View methods.
   */
  @NonNull
  public final View border;

  @NonNull
  public final PMButton gotId;

  @NonNull
  public final PMTextView text;

  private OffersForLikersTooltipBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout background, @NonNull View border, @NonNull PMButton gotId,
      @NonNull PMTextView text) {
    this.rootView = rootView;
    this.background = background;
    this.border = border;
    this.gotId = gotId;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersForLikersTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a standalone tooltip: with no parent, the root keeps no parent-derived layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersForLikersTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offers_for_likers_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersForLikersTooltipBinding bind(@NonNull View rootView) {
    int id;
    // The order background, border, got_id, text decides which id is reported when several are
    // missing; a layout lacking both border and text reports border.
    missingId: {
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.got_id;
      PMButton gotId = ViewBindings.findChildViewById(rootView, id);
      if (gotId == null) {
        break missingId;
      }

      id = R.id.text;
      PMTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new OffersForLikersTooltipBinding((FrameLayout) rootView, background, border, gotId,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a resource exception, signals that the layout and this holder
    // disagree on a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
