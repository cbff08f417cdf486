/*
 * Wraps one inflated layout and exposes its thirteen required child views as typed final fields,
 * so callers avoid repeated lookups and casts. Both entry points end in bind: inflate turns the
 * layout resource into views and passes the root on, while bind also accepts a view that was
 * inflated elsewhere. Bind looks up each required ID in a fixed order and constructs the binding
 * only when every view is found; otherwise it throws, naming the first missing ID. No field
 * changes after construction, and getRoot hands back the top-level ConstraintLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;

public final class FragmentListingCaptureContainerBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it as the narrower
   * ConstraintLayout type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final View boundaryView;

  @NonNull
  public final LottieAnimationView capture;

  @NonNull
  public final ViewPager2 captureContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialButton drafts;

  @NonNull
  public final ImageView flash;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final TextView holdForVideo;

  @NonNull
  public final TextView photoTab;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView videoTab;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentListingCaptureContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull View boundaryView,
      @NonNull LottieAnimationView capture, @NonNull ViewPager2 captureContainer,
      @NonNull ImageView close, @NonNull MaterialButton drafts, @NonNull ImageView flash,
      @NonNull ImageView gallery, @NonNull TextView holdForVideo, @NonNull TextView photoTab,
      @NonNull ImageView switchCamera, @NonNull LinearLayout tabContainer,
      @NonNull TextView videoTab) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.boundaryView = boundaryView;
    this.capture = capture;
    this.captureContainer = captureContainer;
    this.close = close;
    this.drafts = drafts;
    this.flash = flash;
    this.gallery = gallery;
    this.holdForVideo = holdForVideo;
    this.photoTab = photoTab;
    this.switchCamera = switchCamera;
    this.tabContainer = tabContainer;
    this.videoTab = videoTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingCaptureContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingCaptureContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given: the parent still shapes the root's
    // layout params, but the returned view stays the layout's root. Inflating with attach true
    // would return the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_listing_capture_container, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingCaptureContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On each failed lookup, break jumps here with id still holding the ID that failed, so the
    // code after the block reports the first missing view. Only the path where all lookups succeed
    // returns from inside the block.
    missingId: {
      id = R.id.bottom_container;
      // The lookup searches rootView's descendants for the ID and returns null when none has it.
      // The result is cast to the declared variable type, so a view of another class under this ID
      // fails with a cast error rather than null.
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.boundary_view;
      View boundaryView = ViewBindings.findChildViewById(rootView, id);
      if (boundaryView == null) {
        break missingId;
      }

      id = R.id.capture;
      LottieAnimationView capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.capture_container;
      ViewPager2 captureContainer = ViewBindings.findChildViewById(rootView, id);
      if (captureContainer == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.drafts;
      MaterialButton drafts = ViewBindings.findChildViewById(rootView, id);
      if (drafts == null) {
        break missingId;
      }

      id = R.id.flash;
      ImageView flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.hold_for_video;
      TextView holdForVideo = ViewBindings.findChildViewById(rootView, id);
      if (holdForVideo == null) {
        break missingId;
      }

      id = R.id.photo_tab;
      TextView photoTab = ViewBindings.findChildViewById(rootView, id);
      if (photoTab == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.video_tab;
      TextView videoTab = ViewBindings.findChildViewById(rootView, id);
      if (videoTab == null) {
        break missingId;
      }

      // Assumes rootView is a ConstraintLayout, as this layout's root is; binding any other root
      // view type throws ClassCastException.
      return new FragmentListingCaptureContainerBinding((ConstraintLayout) rootView,
          bottomContainer, boundaryView, capture, captureContainer, close, drafts, flash, gallery,
          holdForVideo, photoTab, switchCamera, tabContainer, videoTab);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // package:type/name form so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
