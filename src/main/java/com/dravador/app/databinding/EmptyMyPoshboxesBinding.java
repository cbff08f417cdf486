/*
 * Binds empty_my_poshboxes, a LinearLayout holding two PMTextViews, one for a title and one for an
 * empty-box message. bind looks up my_box_empty_text before title_text and builds the binding only
 * when both exist. The first absent id is resolved to its name and thrown in a
 * NullPointerException.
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
import com.dravador.ui.customviews.PMTextView;

public final class EmptyMyPoshboxesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView myBoxEmptyText;

  @NonNull
  public final PMTextView titleText;

  private EmptyMyPoshboxesBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView myBoxEmptyText, @NonNull PMTextView titleText) {
    this.rootView = rootView;
    this.myBoxEmptyText = myBoxEmptyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMyPoshboxesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMyPoshboxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_my_poshboxes, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, because only the
    // attach step touches parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMyPoshboxesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.my_box_empty_text;
      PMTextView myBoxEmptyText = rootView.findViewById(id);
      if (myBoxEmptyText == null) {
        break missingId;
      }

      // Reached only once my_box_empty_text was found, so a layout missing both views reports
      // my_box_empty_text, not title_text.
      id = R.id.title_text;
      PMTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new EmptyMyPoshboxesBinding((LinearLayout) rootView, myBoxEmptyText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
