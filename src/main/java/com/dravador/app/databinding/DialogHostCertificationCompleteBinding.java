/*
 * Binds the dialog_host_certification_complete layout to typed fields, so callers reach its
 * animation, two buttons, toolbar, title, avatar and username without repeated lookups. A caller
 * either inflates the layout through one of the inflate overloads, which always end in bind, or
 * passes an already inflated root straight to bind. bind looks up every required child in a fixed
 * order and constructs the binding only when all of them are present. Otherwise it throws, naming
 * the first missing id. An instance holds nothing but these final view references.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMToolbar;

public final class DialogHostCertificationCompleteBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to FrameLayout, so a layout with any other root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView auctionWinnerAnimation;

  @NonNull
  public final MaterialButton createShow;

  @NonNull
  public final MaterialButton moreDetails;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final PMAvataarGlideImageView userImage;

  @NonNull
  public final TextView username;

  private DialogHostCertificationCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView auctionWinnerAnimation, @NonNull MaterialButton createShow,
      @NonNull MaterialButton moreDetails, @NonNull PMToolbar pmToolBar, @NonNull TextView title,
      @NonNull PMAvataarGlideImageView userImage, @NonNull TextView username) {
    this.rootView = rootView;
    this.auctionWinnerAnimation = auctionWinnerAnimation;
    this.createShow = createShow;
    this.moreDetails = moreDetails;
    this.pmToolBar = pmToolBar;
    this.title = title;
    this.userImage = userImage;
    this.username = username;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHostCertificationCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHostCertificationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. attachToParent true therefore requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_host_certification_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHostCertificationCompleteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Each lookup sets id first, so that on a break id still names the view that was not found.
      // For example, if create_show is absent the block stops there, moreDetails and the later
      // views are never looked up, and the message reads "Missing required view with ID:
      // <package>:id/create_show".
      id = R.id.auction_winner_animation;
      LottieAnimationView auctionWinnerAnimation = ViewBindings.findChildViewById(rootView, id);
      if (auctionWinnerAnimation == null) {
        break missingId;
      }

      id = R.id.create_show;
      MaterialButton createShow = ViewBindings.findChildViewById(rootView, id);
      if (createShow == null) {
        break missingId;
      }

      id = R.id.moreDetails;
      MaterialButton moreDetails = ViewBindings.findChildViewById(rootView, id);
      if (moreDetails == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_image;
      PMAvataarGlideImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the FrameLayout cast happens only at this
      // point.
      return new DialogHostCertificationCompleteBinding((FrameLayout) rootView,
          auctionWinnerAnimation, createShow, moreDetails, pmToolBar, title, userImage, username);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
