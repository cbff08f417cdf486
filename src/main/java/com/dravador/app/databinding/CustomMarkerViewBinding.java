/*
 * Gives typed access to the custom_marker_view layout. The layout's root ConstraintLayout is
 * exposed both as the root and as tooltipLayout, next to one TextView, tvContent. inflate inflates
 * the layout and passes the result to bind, which looks up tvContent and throws a
 * NullPointerException naming the ID if it is absent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class CustomMarkerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout tooltipLayout;

  @NonNull
  public final TextView tvContent;

  private CustomMarkerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tooltipLayout, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tooltipLayout = tooltipLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerViewBinding bind(@NonNull View rootView) {
    // The root itself serves as tooltipLayout, so no lookup happens for it. This cast runs first,
    // so a root of another type fails with ClassCastException before tvContent is checked.
    ConstraintLayout tooltipLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView and tooltipLayout are passed the same object, so getRoot and tooltipLayout return
      // the same view.
      return new CustomMarkerViewBinding((ConstraintLayout) rootView, tooltipLayout, tvContent);
    }
    // tvContent is the only lookup, so this message can only name its ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
