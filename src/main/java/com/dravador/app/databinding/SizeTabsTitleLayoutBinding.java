/*
 * Binds the size tab title layout, exposing a single PMTextView beside the LinearLayout root.
 * inflate builds R.layout.size_tabs_title_layout and passes the root to bind, which requires the
 * title text view.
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

public final class SizeTabsTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView sizeTabTitleText;

  private SizeTabsTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView sizeTabTitleText) {
    this.rootView = rootView;
    this.sizeTabTitleText = sizeTabTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeTabsTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the title view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeTabsTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added to parent only on request, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.size_tabs_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeTabsTitleLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    missingId: {
      // size_tab_title_text is the only required id, so the error message can only ever name it.
      id = R.id.size_tab_title_text;
      PMTextView sizeTabTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sizeTabTitleText == null) {
        break missingId;
      }

      // The root cast follows the successful lookup, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new SizeTabsTitleLayoutBinding((LinearLayout) rootView, sizeTabTitleText);
    }
    // Reached only through the break, and id then holds size_tab_title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
