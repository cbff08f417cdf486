/*
 * Binds the style_request_theme_header layout, a LinearLayout root with one custom text view,
 * reached either through inflate or directly through bind.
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
import com.dravador.ui.customviews.PMTextView;

public final class StyleRequestThemeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView styleMeHelp;

  private StyleRequestThemeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView styleMeHelp) {
    this.rootView = rootView;
    this.styleMeHelp = styleMeHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleRequestThemeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleRequestThemeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only guides layout params here. The addView below attaches the view, and a true flag
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.style_request_theme_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleRequestThemeHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // With only one lookup, a failure always reports style_me_help.
    missingId: {
      id = R.id.style_me_help;
      PMTextView styleMeHelp = ViewBindings.findChildViewById(rootView, id);
      if (styleMeHelp == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a wrong root type surfaces as ClassCastException, not
      // as a missing-view error.
      return new StyleRequestThemeHeaderBinding((LinearLayout) rootView, styleMeHelp);
    }
    // getResourceName converts the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
