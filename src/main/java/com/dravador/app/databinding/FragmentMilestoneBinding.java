/*
 * Binds the milestone layout and exposes its root ConstraintLayout, a description TextView, a
 * PMGlideImageView and a share Button as final fields. Inflating R.layout.fragment_milestone leads
 * into bind. bind checks the three children in a fixed order and returns a binding only when all
 * of them are present. Otherwise it throws NullPointerException naming the first absent id. The
 * content layout field is the root itself, not a separate child.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class FragmentMilestoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout milestoneContentLayout;

  @NonNull
  public final TextView milestoneDescription;

  @NonNull
  public final PMGlideImageView milestoneImage;

  @NonNull
  public final Button shareButton;

  /**
   * Only bind calls this, and it does so after every lookup has succeeded, so none of these
   * arguments is null.
   */
  private FragmentMilestoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout milestoneContentLayout, @NonNull TextView milestoneDescription,
      @NonNull PMGlideImageView milestoneImage, @NonNull Button shareButton) {
    this.rootView = rootView;
    this.milestoneContentLayout = milestoneContentLayout;
    this.milestoneDescription = milestoneDescription;
    this.milestoneImage = milestoneImage;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below rather than to the inflater. With
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMilestoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast only, with no lookup: the layout's root doubles as the content layout, so both fields
      // refer to one view.
      ConstraintLayout milestoneContentLayout = (ConstraintLayout) rootView;

      // Lookups run description, image, then button. If several are absent, only the first in this
      // order is reported.
      id = R.id.milestone_description;
      TextView milestoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (milestoneDescription == null) {
        break missingId;
      }

      id = R.id.milestone_image;
      PMGlideImageView milestoneImage = ViewBindings.findChildViewById(rootView, id);
      if (milestoneImage == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new FragmentMilestoneBinding((ConstraintLayout) rootView, milestoneContentLayout,
          milestoneDescription, milestoneImage, shareButton);
    }
    // id is the value set just before the failed check, e.g. R.id.share_button when only the
    // button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
