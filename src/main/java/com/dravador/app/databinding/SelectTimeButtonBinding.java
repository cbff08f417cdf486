/*
 * Binds a select-time button layout: a FrameLayout root that also serves as the button container
 * and holds one TextView found by id. bind first takes the container from the root, then searches
 * for the text view; if it is absent, bind throws an exception naming that id instead of returning
 * a binding.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

/**
 * A view binding for {@link android.widget.FrameLayout} instance.
 */
@Keep
public final class SelectTimeButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself; this field and getRoot return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final TextView time;

  private SelectTimeButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout buttonContainer, @NonNull TextView time) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTimeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTimeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; addView does the attaching, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.select_time_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTimeButtonBinding bind(@NonNull View rootView) {
    // Assigned only at the time lookup, which is also the only place that can break out of the
    // block, so a failure always reports R.id.time.
    int id;
    missingId: {
      // A cast of the root, not a lookup, so it cannot reach the missing-id path; a root that is
      // not a FrameLayout throws ClassCastException.
      FrameLayout buttonContainer = (FrameLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new SelectTimeButtonBinding((FrameLayout) rootView, buttonContainer, time);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
