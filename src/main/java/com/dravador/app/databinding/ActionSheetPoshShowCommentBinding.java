/*
 * Binds the action_sheet_posh_show_comment layout to typed fields: the TextViews follow, mention,
 * viewCloset and inviteCoHost, each with a FrameLayout field of matching name, plus commentAction
 * with its LinearLayout, a divider and pmToolBar. inflate builds the view tree and passes its root
 * to bind; bind resolves all twelve ids, and only a complete set reaches the private constructor.
 * Once an instance exists every public field is therefore non-null, and callers use getRoot for
 * the top-level ConstraintLayout.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class ActionSheetPoshShowCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentAction;

  @NonNull
  public final LinearLayout commentActionLayout;

  @NonNull
  public final TextView follow;

  @NonNull
  public final FrameLayout followLayout;

  @NonNull
  public final TextView inviteCoHost;

  /**
   * Typed as plain View, so bind accepts a view of any class under invite_co_host_divider.
   */
  @NonNull
  public final View inviteCoHostDivider;

  @NonNull
  public final FrameLayout inviteCoHostLayout;

  @NonNull
  public final TextView mention;

  @NonNull
  public final FrameLayout mentionLayout;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView viewCloset;

  @NonNull
  public final FrameLayout viewClosetLayout;

  /**
   * Called only from bind; it assigns the arguments as given, so field order here must match the
   * argument order in bind's constructor call.
   */
  private ActionSheetPoshShowCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentAction, @NonNull LinearLayout commentActionLayout,
      @NonNull TextView follow, @NonNull FrameLayout followLayout, @NonNull TextView inviteCoHost,
      @NonNull View inviteCoHostDivider, @NonNull FrameLayout inviteCoHostLayout,
      @NonNull TextView mention, @NonNull FrameLayout mentionLayout,
      @NonNull PMToolbar pmToolBar, @NonNull TextView viewCloset,
      @NonNull FrameLayout viewClosetLayout) {
    this.rootView = rootView;
    this.commentAction = commentAction;
    this.commentActionLayout = commentActionLayout;
    this.follow = follow;
    this.followLayout = followLayout;
    this.inviteCoHost = inviteCoHost;
    this.inviteCoHostDivider = inviteCoHostDivider;
    this.inviteCoHostLayout = inviteCoHostLayout;
    this.mention = mention;
    this.mentionLayout = mentionLayout;
    this.pmToolBar = pmToolBar;
    this.viewCloset = viewCloset;
    this.viewClosetLayout = viewClosetLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetPoshShowCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetPoshShowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params from the parent while leaving
    // the attach step to the explicit addView below.
    View root = inflater.inflate(R.layout.action_sheet_posh_show_comment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetPoshShowCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The chain checks ids in a fixed order from comment_action to view_closet_layout and leaves
    // on the first null. If mention_layout and view_closet were both absent, id would hold
    // mention_layout at the break and only that name would reach the message.
    missingId: {
      id = R.id.comment_action;
      TextView commentAction = ViewBindings.findChildViewById(rootView, id);
      if (commentAction == null) {
        break missingId;
      }

      id = R.id.comment_action_layout;
      LinearLayout commentActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentActionLayout == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      FrameLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.invite_co_host;
      TextView inviteCoHost = ViewBindings.findChildViewById(rootView, id);
      if (inviteCoHost == null) {
        break missingId;
      }

      // Because the local is a plain View, any view class is accepted here; only a missing view
      // breaks the chain.
      id = R.id.invite_co_host_divider;
      View inviteCoHostDivider = ViewBindings.findChildViewById(rootView, id);
      if (inviteCoHostDivider == null) {
        break missingId;
      }

      id = R.id.invite_co_host_layout;
      FrameLayout inviteCoHostLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteCoHostLayout == null) {
        break missingId;
      }

      id = R.id.mention;
      TextView mention = ViewBindings.findChildViewById(rootView, id);
      if (mention == null) {
        break missingId;
      }

      id = R.id.mention_layout;
      FrameLayout mentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mentionLayout == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.view_closet;
      TextView viewCloset = ViewBindings.findChildViewById(rootView, id);
      if (viewCloset == null) {
        break missingId;
      }

      id = R.id.view_closet_layout;
      FrameLayout viewClosetLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewClosetLayout == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the cast requires the layout root to be a ConstraintLayout,
      // or a ClassCastException is raised.
      return new ActionSheetPoshShowCommentBinding((ConstraintLayout) rootView, commentAction,
          commentActionLayout, follow, followLayout, inviteCoHost, inviteCoHostDivider,
          inviteCoHostLayout, mention, mentionLayout, pmToolBar, viewCloset, viewClosetLayout);
    }
    // Converts the id held at the break into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
