/*
 * Maps the actionbar_likes layout to typed view fields. inflate creates the tree from
 * R.layout.actionbar_likes and calls bind on its root. bind casts the root, then looks up five
 * children by id in order; the first one it cannot find ends the lookup with an exception naming
 * it. When all are present, the private constructor stores them for callers to use without null
 * checks.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ActionbarLikesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, not a looked-up child, so it is always the same object as rootView.
   */
  @NonNull
  public final RelativeLayout actionbarLikesLayout;

  @NonNull
  public final FrameLayout actionbarTitleLayout;

  @NonNull
  public final ImageView hangerImage;

  @NonNull
  public final PMTextView lastVisitedTextView;

  @NonNull
  public final FrameLayout poshbundleButtonLayout;

  @NonNull
  public final PMTextView titleTextView;

  private ActionbarLikesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionbarLikesLayout, @NonNull FrameLayout actionbarTitleLayout,
      @NonNull ImageView hangerImage, @NonNull PMTextView lastVisitedTextView,
      @NonNull FrameLayout poshbundleButtonLayout, @NonNull PMTextView titleTextView) {
    this.rootView = rootView;
    this.actionbarLikesLayout = actionbarLikesLayout;
    this.actionbarTitleLayout = actionbarTitleLayout;
    this.hangerImage = hangerImage;
    this.lastVisitedTextView = lastVisitedTextView;
    this.poshbundleButtonLayout = poshbundleButtonLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the view is added with addView after
   * inflation; inflating with attachToRoot false keeps it from being attached twice.
   */
  @NonNull
  public static ActionbarLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actionbar_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarLikesBinding bind(@NonNull View rootView) {
    // Runs before any lookup, so a root of another type fails with ClassCastException before any
    // missing child could be reported.
    RelativeLayout actionbarLikesLayout = (RelativeLayout) rootView;

    // Reassigned before every lookup so that, after a break, it holds the failing id; for example,
    // a layout without hanger_image stops here and never checks lastVisitedTextView.
    int id;
    missingId: {
      id = R.id.actionbarTitleLayout;
      FrameLayout actionbarTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitleLayout == null) {
        break missingId;
      }

      id = R.id.hanger_image;
      ImageView hangerImage = ViewBindings.findChildViewById(rootView, id);
      if (hangerImage == null) {
        break missingId;
      }

      id = R.id.lastVisitedTextView;
      PMTextView lastVisitedTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastVisitedTextView == null) {
        break missingId;
      }

      // Cast to FrameLayout on assignment; a view with this id but a different class throws
      // ClassCastException rather than reaching the missing-view error.
      id = R.id.poshbundle_button_layout;
      FrameLayout poshbundleButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (poshbundleButtonLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      PMTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ActionbarLikesBinding((RelativeLayout) rootView, actionbarLikesLayout,
          actionbarTitleLayout, hangerImage, lastVisitedTextView, poshbundleButtonLayout,
          titleTextView);
    }
    // Reached only by a break. It gives a name such as "com.dravador.app:id/hanger_image" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
