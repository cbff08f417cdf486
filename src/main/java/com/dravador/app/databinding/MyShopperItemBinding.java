/*
 * Gives typed access to nineteen views below the ConstraintLayout root of
 * R.layout.my_shopper_item: TextViews, ImageViews, a PMGlideImageView, a ProgressBar, a CheckBox
 * in a FrameLayout, a Barrier and a plain View. Callers either inflate, which creates the tree and
 * hands it to bind, or call bind on a tree that already exists. bind resolves the children one at
 * a time, in alphabetical order of field name. It returns a binding only when all are present and
 * otherwise throws an exception naming the first id it failed to find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class MyShopperItemBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns it, and bind obtains it by casting the view it
   * receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionProcessingContainer;

  @NonNull
  public final TextView bundleCommentCount;

  @NonNull
  public final TextView bundleItemCount;

  @NonNull
  public final PMGlideImageView buyerAvatar;

  @NonNull
  public final TextView buyerFullName;

  @NonNull
  public final LinearLayout buyerFullNameContainer;

  @NonNull
  public final TextView buyerInteraction;

  /**
   * A ConstraintLayout Barrier is itself a View subclass, which is why the same child lookup can
   * find it.
   */
  @NonNull
  public final Barrier buyerInteractionBarrier;

  @NonNull
  public final TextView buyerUsername;

  @NonNull
  public final ImageView iconComment;

  @NonNull
  public final ImageView iconHanger;

  @NonNull
  public final ImageView iconLike;

  @NonNull
  public final ImageView interactionDotIndicator;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final TextView processingMessage;

  @NonNull
  public final ProgressBar processingProgressBar;

  @NonNull
  public final CheckBox selectionCheckbox;

  @NonNull
  public final FrameLayout selectionCheckboxContainer;

  /**
   * Typed only as View, so callers get the base View API and must cast if they need more.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so every instance comes from bind, which passes arguments in the same order as the
   * fields. Swapping two same-typed arguments, such as two TextViews, would bind them to each
   * other's fields without any compile error.
   */
  private MyShopperItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionProcessingContainer, @NonNull TextView bundleCommentCount,
      @NonNull TextView bundleItemCount, @NonNull PMGlideImageView buyerAvatar,
      @NonNull TextView buyerFullName, @NonNull LinearLayout buyerFullNameContainer,
      @NonNull TextView buyerInteraction, @NonNull Barrier buyerInteractionBarrier,
      @NonNull TextView buyerUsername, @NonNull ImageView iconComment,
      @NonNull ImageView iconHanger, @NonNull ImageView iconLike,
      @NonNull ImageView interactionDotIndicator, @NonNull TextView likesCount,
      @NonNull TextView processingMessage, @NonNull ProgressBar processingProgressBar,
      @NonNull CheckBox selectionCheckbox, @NonNull FrameLayout selectionCheckboxContainer,
      @NonNull View view2) {
    this.rootView = rootView;
    this.actionProcessingContainer = actionProcessingContainer;
    this.bundleCommentCount = bundleCommentCount;
    this.bundleItemCount = bundleItemCount;
    this.buyerAvatar = buyerAvatar;
    this.buyerFullName = buyerFullName;
    this.buyerFullNameContainer = buyerFullNameContainer;
    this.buyerInteraction = buyerInteraction;
    this.buyerInteractionBarrier = buyerInteractionBarrier;
    this.buyerUsername = buyerUsername;
    this.iconComment = iconComment;
    this.iconHanger = iconHanger;
    this.iconLike = iconLike;
    this.interactionDotIndicator = interactionDotIndicator;
    this.likesCount = likesCount;
    this.processingMessage = processingMessage;
    this.processingProgressBar = processingProgressBar;
    this.selectionCheckbox = selectionCheckbox;
    this.selectionCheckboxContainer = selectionCheckboxContainer;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyShopperItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyShopperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root pick up layout params for that container while
    // leaving the add to the next step; a true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.my_shopper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyShopperItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, then breaks on null, and the shared break target means the code
    // after the block always sees the id of the lookup that failed. With nineteen checks in
    // sequence, the first absent view wins: if both icon_like and view2 were missing, the message
    // would name icon_like only.
    missingId: {
      id = R.id.action_processing_container;
      // findChildViewById searches the children under rootView, so the root itself is never
      // returned for these ids.
      LinearLayout actionProcessingContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionProcessingContainer == null) {
        break missingId;
      }

      id = R.id.bundle_comment_count;
      TextView bundleCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (bundleCommentCount == null) {
        break missingId;
      }

      id = R.id.bundle_item_count;
      TextView bundleItemCount = ViewBindings.findChildViewById(rootView, id);
      if (bundleItemCount == null) {
        break missingId;
      }

      id = R.id.buyer_avatar;
      PMGlideImageView buyerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (buyerAvatar == null) {
        break missingId;
      }

      id = R.id.buyer_full_name;
      TextView buyerFullName = ViewBindings.findChildViewById(rootView, id);
      if (buyerFullName == null) {
        break missingId;
      }

      id = R.id.buyer_full_name_container;
      LinearLayout buyerFullNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyerFullNameContainer == null) {
        break missingId;
      }

      id = R.id.buyer_interaction;
      TextView buyerInteraction = ViewBindings.findChildViewById(rootView, id);
      if (buyerInteraction == null) {
        break missingId;
      }

      id = R.id.buyer_interaction_barrier;
      Barrier buyerInteractionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buyerInteractionBarrier == null) {
        break missingId;
      }

      id = R.id.buyer_username;
      TextView buyerUsername = ViewBindings.findChildViewById(rootView, id);
      if (buyerUsername == null) {
        break missingId;
      }

      id = R.id.icon_comment;
      ImageView iconComment = ViewBindings.findChildViewById(rootView, id);
      if (iconComment == null) {
        break missingId;
      }

      id = R.id.icon_hanger;
      ImageView iconHanger = ViewBindings.findChildViewById(rootView, id);
      if (iconHanger == null) {
        break missingId;
      }

      id = R.id.icon_like;
      ImageView iconLike = ViewBindings.findChildViewById(rootView, id);
      if (iconLike == null) {
        break missingId;
      }

      id = R.id.interaction_dot_indicator;
      ImageView interactionDotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (interactionDotIndicator == null) {
        break missingId;
      }

      id = R.id.likes_count;
      TextView likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.processing_message;
      TextView processingMessage = ViewBindings.findChildViewById(rootView, id);
      if (processingMessage == null) {
        break missingId;
      }

      id = R.id.processing_progress_bar;
      ProgressBar processingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (processingProgressBar == null) {
        break missingId;
      }

      id = R.id.selection_checkbox;
      CheckBox selectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckbox == null) {
        break missingId;
      }

      id = R.id.selection_checkbox_container;
      FrameLayout selectionCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views; the root cast here throws
      // ClassCastException if the bound view is not a ConstraintLayout.
      return new MyShopperItemBinding((ConstraintLayout) rootView, actionProcessingContainer,
          bundleCommentCount, bundleItemCount, buyerAvatar, buyerFullName, buyerFullNameContainer,
          buyerInteraction, buyerInteractionBarrier, buyerUsername, iconComment, iconHanger,
          iconLike, interactionDotIndicator, likesCount, processingMessage, processingProgressBar,
          selectionCheckbox, selectionCheckboxContainer, view2);
    }
    // getResourceName yields the full name of the failed id, ending in id/ plus the entry, for
    // example id/selection_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception ends bind without a binding, so callers either get every view or
    // none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
