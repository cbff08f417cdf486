/*
 * Binds a settings screen rooted in a LinearLayout that holds an auto-post row with a switch and
 * an unlink-account row. bind resolves all six children by id in a fixed order and builds the
 * binding only when every one is found. Otherwise it reports the first absent id by resource name.
 * inflate is a thin wrapper that creates the view tree and then calls bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class SocialNetworkSettingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView autoPost;

  @NonNull
  public final LinearLayout autoPostLayout;

  @NonNull
  public final View autoPostTopSpacer;

  /**
   * Typed as the framework android.widget.Switch, so the view at auto_switch must be that class or
   * a subclass for the assignment in bind to hold.
   */
  @NonNull
  public final Switch autoSwitch;

  @NonNull
  public final LinearLayout unlinkAccountLayout;

  @NonNull
  public final PMTextView unlinkAccountTextview;

  private SocialNetworkSettingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView autoPost, @NonNull LinearLayout autoPostLayout,
      @NonNull View autoPostTopSpacer, @NonNull Switch autoSwitch,
      @NonNull LinearLayout unlinkAccountLayout, @NonNull PMTextView unlinkAccountTextview) {
    this.rootView = rootView;
    this.autoPost = autoPost;
    this.autoPostLayout = autoPostLayout;
    this.autoPostTopSpacer = autoPostTopSpacer;
    this.autoSwitch = autoSwitch;
    this.unlinkAccountLayout = unlinkAccountLayout;
    this.unlinkAccountTextview = unlinkAccountTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialNetworkSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialNetworkSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.social_network_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialNetworkSettingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.auto_post;
      // findChildViewById searches beneath rootView. A null result jumps to the error path with id
      // still holding R.id.auto_post.
      PMTextView autoPost = ViewBindings.findChildViewById(rootView, id);
      if (autoPost == null) {
        break missingId;
      }

      id = R.id.auto_post_layout;
      LinearLayout autoPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoPostLayout == null) {
        break missingId;
      }

      id = R.id.auto_post_top_spacer;
      View autoPostTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (autoPostTopSpacer == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If both auto_switch and unlink_account_layout were absent,
      // the message would name only auto_switch.
      id = R.id.auto_switch;
      Switch autoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSwitch == null) {
        break missingId;
      }

      id = R.id.unlink_account_layout;
      LinearLayout unlinkAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlinkAccountLayout == null) {
        break missingId;
      }

      id = R.id.unlink_account_textview;
      PMTextView unlinkAccountTextview = ViewBindings.findChildViewById(rootView, id);
      if (unlinkAccountTextview == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. The root cast assumes the layout's top
      // element is a LinearLayout.
      return new SocialNetworkSettingFragmentBinding((LinearLayout) rootView, autoPost,
          autoPostLayout, autoPostTopSpacer, autoSwitch, unlinkAccountLayout, unlinkAccountTextview);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    // It throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
