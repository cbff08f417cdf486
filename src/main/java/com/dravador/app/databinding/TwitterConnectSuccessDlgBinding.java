/*
 * Binds a LinearLayout-rooted dialog holding three PMHTMLTextViews, a PMTextView and a PMButton.
 * Callers go through an inflate overload or call bind on an existing view; bind resolves comment1,
 * comment2, comment3, disclaimer and gotIt_button in that order and throws a NullPointerException
 * with the first missing resource name.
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
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMHTMLTextView;
import com.dravador.ui.customviews.PMTextView;

public final class TwitterConnectSuccessDlgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMHTMLTextView comment1;

  @NonNull
  public final PMHTMLTextView comment2;

  @NonNull
  public final PMHTMLTextView comment3;

  @NonNull
  public final PMTextView disclaimer;

  @NonNull
  public final PMButton gotItButton;

  private TwitterConnectSuccessDlgBinding(@NonNull LinearLayout rootView,
      @NonNull PMHTMLTextView comment1, @NonNull PMHTMLTextView comment2,
      @NonNull PMHTMLTextView comment3, @NonNull PMTextView disclaimer,
      @NonNull PMButton gotItButton) {
    this.rootView = rootView;
    this.comment1 = comment1;
    this.comment2 = comment2;
    this.comment3 = comment3;
    this.disclaimer = disclaimer;
    this.gotItButton = gotItButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwitterConnectSuccessDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwitterConnectSuccessDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, not by the inflater; parent still sets layout
    // parameters and must be non-null when attaching.
    View root = inflater.inflate(R.layout.twitter_connect_success_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwitterConnectSuccessDlgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, which lets the code after the block report
    // the right view.
    missingId: {
      id = R.id.comment1;
      PMHTMLTextView comment1 = rootView.findViewById(id);
      if (comment1 == null) {
        break missingId;
      }

      id = R.id.comment2;
      PMHTMLTextView comment2 = rootView.findViewById(id);
      if (comment2 == null) {
        break missingId;
      }

      id = R.id.comment3;
      PMHTMLTextView comment3 = rootView.findViewById(id);
      if (comment3 == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      PMTextView disclaimer = rootView.findViewById(id);
      if (disclaimer == null) {
        break missingId;
      }

      // The resource is named gotIt_button while the field is gotItButton.
      id = R.id.gotIt_button;
      PMButton gotItButton = rootView.findViewById(id);
      if (gotItButton == null) {
        break missingId;
      }

      // The root is cast rather than found; a root other than a LinearLayout throws
      // ClassCastException.
      return new TwitterConnectSuccessDlgBinding((LinearLayout) rootView, comment1, comment2,
          comment3, disclaimer, gotItButton);
    }
    // Reached only through a break; if comment2 is absent, comment3 and later IDs are never
    // checked and the message names R.id.comment2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
