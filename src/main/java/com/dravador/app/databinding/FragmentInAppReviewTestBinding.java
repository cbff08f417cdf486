/*
 * Binds a LinearLayout layout holding two buttons, fake_in_app_review_trigger_button and
 * in_app_review_trigger_button. inflate builds the tree from R.layout.fragment_in_app_review_test
 * and passes it to bind. bind looks up the two ids in that order and throws on the first missing
 * one. The binding sets no listeners; it only hands out the two buttons and the root.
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
import com.dravador.ui.customviews.PMButton;

public final class FragmentInAppReviewTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields share the PMButton type, so ids swapped in the layout would still bind without
   * error.
   */
  @NonNull
  public final PMButton fakeInAppReviewTriggerButton;

  @NonNull
  public final PMButton inAppReviewTriggerButton;

  /**
   * Private; bind is the only way in, after both lookups succeeded.
   */
  private FragmentInAppReviewTestBinding(@NonNull LinearLayout rootView,
      @NonNull PMButton fakeInAppReviewTriggerButton, @NonNull PMButton inAppReviewTriggerButton) {
    this.rootView = rootView;
    this.fakeInAppReviewTriggerButton = fakeInAppReviewTriggerButton;
    this.inAppReviewTriggerButton = inAppReviewTriggerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInAppReviewTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInAppReviewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the root is added to parent below only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_in_app_review_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInAppReviewTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fake_in_app_review_trigger_button;
      PMButton fakeInAppReviewTriggerButton = ViewBindings.findChildViewById(rootView, id);
      if (fakeInAppReviewTriggerButton == null) {
        break missingId;
      }

      id = R.id.in_app_review_trigger_button;
      PMButton inAppReviewTriggerButton = ViewBindings.findChildViewById(rootView, id);
      if (inAppReviewTriggerButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentInAppReviewTestBinding((LinearLayout) rootView,
          fakeInAppReviewTriggerButton, inAppReviewTriggerButton);
    }
    // If both buttons are missing, only fake_in_app_review_trigger_button is named, since bind
    // stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
