/*
 * Binds the tooltip layout: a ConstraintLayout root holding a header LinearLayout, header and
 * message text, an alternative message text, an icon and a close button. Callers either go through
 * inflate, which forwards to bind, or pass an existing root to bind directly. bind resolves the
 * six children in a fixed order and stops at the first one that is absent. A returned binding
 * therefore always has all seven fields set, and toolTipBackground and getRoot() refer to the same
 * root view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class TooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView altTooltipMessage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ConstraintLayout toolTipBackground;

  @NonNull
  public final ImageView tooltipCloseButton;

  @NonNull
  public final TextView tooltipHeader;

  @NonNull
  public final ImageView tooltipIcon;

  @NonNull
  public final TextView tooltipMessage;

  private TooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView altTooltipMessage, @NonNull LinearLayout headerLayout,
      @NonNull ConstraintLayout toolTipBackground, @NonNull ImageView tooltipCloseButton,
      @NonNull TextView tooltipHeader, @NonNull ImageView tooltipIcon,
      @NonNull TextView tooltipMessage) {
    this.rootView = rootView;
    this.altTooltipMessage = altTooltipMessage;
    this.headerLayout = headerLayout;
    this.toolTipBackground = toolTipBackground;
    this.tooltipCloseButton = tooltipCloseButton;
    this.tooltipHeader = tooltipHeader;
    this.tooltipIcon = tooltipIcon;
    this.tooltipMessage = tooltipMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, in which case the inflater gives the root no LayoutParams.
    // attachToParent must then stay false, because addView would otherwise be called on null.
    View root = inflater.inflate(R.layout.tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report the right view. If
      // tooltip_icon is missing, id is R.id.tooltip_icon when the break happens, and
      // tooltip_message is never looked up.
      id = R.id.alt_tooltip_message;
      TextView altTooltipMessage = ViewBindings.findChildViewById(rootView, id);
      if (altTooltipMessage == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The root stands in for toolTipBackground, so it is taken by cast rather than searched for
      // among the children. This cast and the one in the constructor call both need the root to be
      // a ConstraintLayout.
      ConstraintLayout toolTipBackground = (ConstraintLayout) rootView;

      id = R.id.tooltip_close_button;
      ImageView tooltipCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCloseButton == null) {
        break missingId;
      }

      id = R.id.tooltip_header;
      TextView tooltipHeader = ViewBindings.findChildViewById(rootView, id);
      if (tooltipHeader == null) {
        break missingId;
      }

      id = R.id.tooltip_icon;
      ImageView tooltipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tooltipIcon == null) {
        break missingId;
      }

      id = R.id.tooltip_message;
      TextView tooltipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tooltipMessage == null) {
        break missingId;
      }

      return new TooltipBinding((ConstraintLayout) rootView, altTooltipMessage, headerLayout,
          toolTipBackground, tooltipCloseButton, tooltipHeader, tooltipIcon, tooltipMessage);
    }
    // The message carries the resource name of whichever of the six child IDs was stored last
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
