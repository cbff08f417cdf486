/*
 * Holds direct references to the sixteen child views of the story item layout, from the like,
 * unlike and follow animations through the upload status texts to the tagged-listing list and the
 * theme flow layout. Unlike the inflate-and-return bindings, inflate adds the layout's views into
 * a caller-supplied parent and then binds that parent, so the parent itself becomes the root. bind
 * checks each required ID in a fixed order and stops at the first one it cannot find, reporting it
 * by resource name. Only when all sixteen are present is the holder built.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMFlowLayout;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMTextView;

import java.util.Objects;

public final class StoryBaseItemViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent was given to inflate, or whatever view was
   * passed to bind, not a fixed layout class.
   */
  @NonNull
  private final View rootView;

  /**
   * Like storyBackgroundContainer below, this is looked up only as a plain View, so a caller
   * needing a specific subtype must cast it.
   */
  @NonNull
  public final View spaceAbove;

  @NonNull
  public final View storyBackgroundContainer;

  @NonNull
  public final RelativeLayout storyBottomContainer;

  @NonNull
  public final TextView storyCreatedTime;

  @NonNull
  public final PMGlideImageView storyCreatorCloset;

  @NonNull
  public final LottieAnimationView storyFollow;

  @NonNull
  public final LottieAnimationView storyLike;

  @NonNull
  public final TextView storyLikeCount;

  /**
   * Guideline is an invisible ConstraintLayout helper, so this reference serves to read or move
   * the guide, not to show content.
   */
  @NonNull
  public final Guideline storyOptionsGuideline;

  @NonNull
  public final ImageView storyShare;

  @NonNull
  public final PMFlowLayout storyThemesContainer;

  @NonNull
  public final LottieAnimationView storyUnlike;

  @NonNull
  public final TextView storyUploadErrorStatus;

  @NonNull
  public final TextView storyUploadStatus;

  @NonNull
  public final PMTextView storyUploadTryAgain;

  @NonNull
  public final PMRecyclerView taggedListingList;

  /**
   * Private: instances come only from bind, which passes a non-null value for every argument.
   */
  private StoryBaseItemViewBinding(@NonNull View rootView, @NonNull View spaceAbove,
      @NonNull View storyBackgroundContainer, @NonNull RelativeLayout storyBottomContainer,
      @NonNull TextView storyCreatedTime, @NonNull PMGlideImageView storyCreatorCloset,
      @NonNull LottieAnimationView storyFollow, @NonNull LottieAnimationView storyLike,
      @NonNull TextView storyLikeCount, @NonNull Guideline storyOptionsGuideline,
      @NonNull ImageView storyShare, @NonNull PMFlowLayout storyThemesContainer,
      @NonNull LottieAnimationView storyUnlike, @NonNull TextView storyUploadErrorStatus,
      @NonNull TextView storyUploadStatus, @NonNull PMTextView storyUploadTryAgain,
      @NonNull PMRecyclerView taggedListingList) {
    this.rootView = rootView;
    this.spaceAbove = spaceAbove;
    this.storyBackgroundContainer = storyBackgroundContainer;
    this.storyBottomContainer = storyBottomContainer;
    this.storyCreatedTime = storyCreatedTime;
    this.storyCreatorCloset = storyCreatorCloset;
    this.storyFollow = storyFollow;
    this.storyLike = storyLike;
    this.storyLikeCount = storyLikeCount;
    this.storyOptionsGuideline = storyOptionsGuideline;
    this.storyShare = storyShare;
    this.storyThemesContainer = storyThemesContainer;
    this.storyUnlike = storyUnlike;
    this.storyUploadErrorStatus = storyUploadErrorStatus;
    this.storyUploadStatus = storyUploadStatus;
    this.storyUploadTryAgain = storyUploadTryAgain;
    this.taggedListingList = taggedListingList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryBaseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation,
    // because this overload has no detached mode.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent because parent is non-null.
    // Its return value is dropped because the binding is built from parent instead.
    inflater.inflate(R.layout.story_base_item_view, parent);
    // Binding parent rather than a returned view means the ID searches run over everything under
    // parent, including any views it already held before this call.
    return bind(parent);
  }

  @NonNull
  public static StoryBaseItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Example: if space_above and story_background_container are found but
      // story_bottom_container is not, id still holds R.id.story_bottom_container at the break.
      // The message then names that view, and the remaining thirteen IDs are never checked.
      id = R.id.space_above;
      View spaceAbove = ViewBindings.findChildViewById(rootView, id);
      if (spaceAbove == null) {
        break missingId;
      }

      id = R.id.story_background_container;
      View storyBackgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.story_bottom_container;
      RelativeLayout storyBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyBottomContainer == null) {
        break missingId;
      }

      id = R.id.story_created_time;
      TextView storyCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (storyCreatedTime == null) {
        break missingId;
      }

      id = R.id.story_creator_closet;
      PMGlideImageView storyCreatorCloset = ViewBindings.findChildViewById(rootView, id);
      if (storyCreatorCloset == null) {
        break missingId;
      }

      id = R.id.story_follow;
      LottieAnimationView storyFollow = ViewBindings.findChildViewById(rootView, id);
      if (storyFollow == null) {
        break missingId;
      }

      id = R.id.story_like;
      LottieAnimationView storyLike = ViewBindings.findChildViewById(rootView, id);
      if (storyLike == null) {
        break missingId;
      }

      id = R.id.story_like_count;
      TextView storyLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (storyLikeCount == null) {
        break missingId;
      }

      id = R.id.story_options_guideline;
      Guideline storyOptionsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (storyOptionsGuideline == null) {
        break missingId;
      }

      id = R.id.story_share;
      ImageView storyShare = ViewBindings.findChildViewById(rootView, id);
      if (storyShare == null) {
        break missingId;
      }

      id = R.id.story_themes_container;
      PMFlowLayout storyThemesContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyThemesContainer == null) {
        break missingId;
      }

      id = R.id.story_unlike;
      LottieAnimationView storyUnlike = ViewBindings.findChildViewById(rootView, id);
      if (storyUnlike == null) {
        break missingId;
      }

      id = R.id.story_upload_error_status;
      TextView storyUploadErrorStatus = ViewBindings.findChildViewById(rootView, id);
      if (storyUploadErrorStatus == null) {
        break missingId;
      }

      id = R.id.story_upload_status;
      TextView storyUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (storyUploadStatus == null) {
        break missingId;
      }

      id = R.id.story_upload_try_again;
      PMTextView storyUploadTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (storyUploadTryAgain == null) {
        break missingId;
      }

      id = R.id.tagged_listing_list;
      PMRecyclerView taggedListingList = ViewBindings.findChildViewById(rootView, id);
      if (taggedListingList == null) {
        break missingId;
      }

      // The (View) cast changes nothing. The root keeps whatever concrete type the parent or bound
      // view has.
      return new StoryBaseItemViewBinding((View) rootView, spaceAbove, storyBackgroundContainer,
          storyBottomContainer, storyCreatedTime, storyCreatorCloset, storyFollow, storyLike,
          storyLikeCount, storyOptionsGuideline, storyShare, storyThemesContainer, storyUnlike,
          storyUploadErrorStatus, storyUploadStatus, storyUploadTryAgain, taggedListingList);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception says which
    // view is absent rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
