/*
 * Binds the about_tab_slider_view layout, a LinearLayout root holding a header, an empty-state
 * text, a text button and a RecyclerView, and exposes each as a final field. inflate always creates
 * the views detached and then calls bind, so every binding goes through the same lookup path. bind
 * checks the four children in a fixed order and stops at the first absent one. A layout missing
 * several views therefore reports only the earliest in that order.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class AboutTabSliderViewBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts it to LinearLayout only after all four
   * children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutTabEmptyText;

  @NonNull
  public final TextView aboutTabSliderTextButton;

  @NonNull
  public final TextView aboutTabSliderViewHeader;

  @NonNull
  public final RecyclerView aboutTabSliderViewRecyclerview;

  private AboutTabSliderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutTabEmptyText, @NonNull TextView aboutTabSliderTextButton,
      @NonNull TextView aboutTabSliderViewHeader,
      @NonNull RecyclerView aboutTabSliderViewRecyclerview) {
    this.rootView = rootView;
    this.aboutTabEmptyText = aboutTabEmptyText;
    this.aboutTabSliderTextButton = aboutTabSliderTextButton;
    this.aboutTabSliderViewHeader = aboutTabSliderViewHeader;
    this.aboutTabSliderViewRecyclerview = aboutTabSliderViewRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutTabSliderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutTabSliderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root itself, which bind requires.
    // Attaching is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.about_tab_slider_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutTabSliderViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.about_tab_empty_text;
      // findChildViewById searches beneath the root and returns null when no view carries the id.
      // That null is the only failure this method checks for.
      TextView aboutTabEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (aboutTabEmptyText == null) {
        break missingId;
      }

      id = R.id.about_tab_slider_text_button;
      TextView aboutTabSliderTextButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutTabSliderTextButton == null) {
        break missingId;
      }

      id = R.id.about_tab_slider_view_header;
      TextView aboutTabSliderViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (aboutTabSliderViewHeader == null) {
        break missingId;
      }

      id = R.id.about_tab_slider_view_recyclerview;
      RecyclerView aboutTabSliderViewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (aboutTabSliderViewRecyclerview == null) {
        break missingId;
      }

      return new AboutTabSliderViewBinding((LinearLayout) rootView, aboutTabEmptyText,
          aboutTabSliderTextButton, aboutTabSliderViewHeader, aboutTabSliderViewRecyclerview);
    }
    // For example, if both the header and the recycler view are missing, the header check breaks
    // first. The exception then names about_tab_slider_view_header, and the recycler view is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
