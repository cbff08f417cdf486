/*
 * Holds typed references to the four child views of the empty_poshbundle_likes_content layout,
 * rooted at a LinearLayout: an image, two text views and a button. inflate builds the view tree
 * and hands it to bind, and bind may also be called on an existing tree. bind searches the four
 * ids in field order and constructs the binding only if every one is present. Otherwise it throws
 * a NullPointerException that names the first absent id.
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
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class EmptyPoshbundleLikesContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMGlideImageView emptyLikesImage;

  @NonNull
  public final PMTextView emptyLikesMessage;

  @NonNull
  public final PMTextView poshBundleNeedHelp;

  @NonNull
  public final PMButton poshbundleShopnowButton;

  /**
   * Stores the references as given. It is private so that only bind, after its checks, can create
   * an instance.
   */
  private EmptyPoshbundleLikesContentBinding(@NonNull LinearLayout rootView,
      @NonNull PMGlideImageView emptyLikesImage, @NonNull PMTextView emptyLikesMessage,
      @NonNull PMTextView poshBundleNeedHelp, @NonNull PMButton poshbundleShopnowButton) {
    this.rootView = rootView;
    this.emptyLikesImage = emptyLikesImage;
    this.emptyLikesMessage = emptyLikesMessage;
    this.poshBundleNeedHelp = poshBundleNeedHelp;
    this.poshbundleShopnowButton = poshbundleShopnowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPoshbundleLikesContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPoshbundleLikesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. The addView call happens after inflation,
    // and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.empty_poshbundle_likes_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPoshbundleLikesContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.empty_likes_image;
      PMGlideImageView emptyLikesImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyLikesImage == null) {
        break missingId;
      }

      id = R.id.empty_likes_message;
      PMTextView emptyLikesMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyLikesMessage == null) {
        break missingId;
      }

      id = R.id.posh_bundle_need_help;
      PMTextView poshBundleNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (poshBundleNeedHelp == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means none of the four ids was missing.
      id = R.id.poshbundle_shopnow_button;
      PMButton poshbundleShopnowButton = ViewBindings.findChildViewById(rootView, id);
      if (poshbundleShopnowButton == null) {
        break missingId;
      }

      return new EmptyPoshbundleLikesContentBinding((LinearLayout) rootView, emptyLikesImage,
          emptyLikesMessage, poshBundleNeedHelp, poshbundleShopnowButton);
    }
    // Example: if empty_likes_image and empty_likes_message are present but posh_bundle_need_help
    // is absent, id is R.id.posh_bundle_need_help and the message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
