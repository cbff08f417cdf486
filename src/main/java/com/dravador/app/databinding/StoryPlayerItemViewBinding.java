/*
 * Binds the story player layout: eleven child views including an AutoFitTextureView surface, an
 * OverlayView, two PMGlideImageView images, close, menu and sound ImageViews, a creator TextView
 * and a header Space. As in StoryBaseItemViewBinding, inflate adds the layout into a required
 * parent and binds that parent, so getRoot returns the parent. bind looks up the IDs in a fixed
 * order and throws with the resource name of the first one missing. Only with all eleven present
 * is the holder built.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.overlay.view.OverlayView;
import com.dravador.ui.customviews.AutoFitTextureView;
import com.dravador.ui.customviews.PMGlideImageView;

import java.util.Objects;

public final class StoryPlayerItemViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the parent given to inflate, or any view passed to bind,
   * rather than a fixed layout class.
   */
  @NonNull
  private final View rootView;

  /**
   * Found only as a plain View, so any subtype-specific call needs a cast by the caller.
   */
  @NonNull
  public final View storyBoundaryView;

  @NonNull
  public final ImageView storyClose;

  @NonNull
  public final FrameLayout storyContainer;

  @NonNull
  public final TextView storyCreatorUserName;

  /**
   * Space draws nothing. This reference is useful only for changing its size or visibility.
   */
  @NonNull
  public final Space storyHeaderSpacer;

  @NonNull
  public final ImageView storyMenu;

  @NonNull
  public final PMGlideImageView storyOverlayImage;

  @NonNull
  public final OverlayView storyOverlayView;

  @NonNull
  public final AutoFitTextureView storyPlayerSurface;

  @NonNull
  public final PMGlideImageView storyPrimaryAvatar;

  @NonNull
  public final ImageView storySound;

  /**
   * Private, so each instance comes from bind with every child already confirmed non-null.
   */
  private StoryPlayerItemViewBinding(@NonNull View rootView, @NonNull View storyBoundaryView,
      @NonNull ImageView storyClose, @NonNull FrameLayout storyContainer,
      @NonNull TextView storyCreatorUserName, @NonNull Space storyHeaderSpacer,
      @NonNull ImageView storyMenu, @NonNull PMGlideImageView storyOverlayImage,
      @NonNull OverlayView storyOverlayView, @NonNull AutoFitTextureView storyPlayerSurface,
      @NonNull PMGlideImageView storyPrimaryAvatar, @NonNull ImageView storySound) {
    this.rootView = rootView;
    this.storyBoundaryView = storyBoundaryView;
    this.storyClose = storyClose;
    this.storyContainer = storyContainer;
    this.storyCreatorUserName = storyCreatorUserName;
    this.storyHeaderSpacer = storyHeaderSpacer;
    this.storyMenu = storyMenu;
    this.storyOverlayImage = storyOverlayImage;
    this.storyOverlayView = storyOverlayView;
    this.storyPlayerSurface = storyPlayerSurface;
    this.storyPrimaryAvatar = storyPrimaryAvatar;
    this.storySound = storySound;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryPlayerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with message "parent" before inflating, because this overload always
    // attaches and has no detached form.
    Objects.requireNonNull(parent, "parent");
    // Two-argument inflate with a non-null parent attaches the inflated content to parent. The
    // returned view is ignored since the binding is built from parent.
    inflater.inflate(R.layout.story_player_item_view, parent);
    // The ID searches then cover everything under parent, including views it already held before
    // this call.
    return bind(parent);
  }

  @NonNull
  public static StoryPlayerItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Example: if story_boundary_view through story_menu are found but story_overlay_image is
      // not, id is R.id.story_overlay_image at the break. The message names that view and the last
      // four IDs are never checked.
      id = R.id.story_boundary_view;
      View storyBoundaryView = ViewBindings.findChildViewById(rootView, id);
      if (storyBoundaryView == null) {
        break missingId;
      }

      id = R.id.story_close;
      ImageView storyClose = ViewBindings.findChildViewById(rootView, id);
      if (storyClose == null) {
        break missingId;
      }

      id = R.id.story_container;
      FrameLayout storyContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyContainer == null) {
        break missingId;
      }

      id = R.id.story_creator_user_name;
      TextView storyCreatorUserName = ViewBindings.findChildViewById(rootView, id);
      if (storyCreatorUserName == null) {
        break missingId;
      }

      id = R.id.story_header_spacer;
      Space storyHeaderSpacer = ViewBindings.findChildViewById(rootView, id);
      if (storyHeaderSpacer == null) {
        break missingId;
      }

      id = R.id.story_menu;
      ImageView storyMenu = ViewBindings.findChildViewById(rootView, id);
      if (storyMenu == null) {
        break missingId;
      }

      id = R.id.story_overlay_image;
      PMGlideImageView storyOverlayImage = ViewBindings.findChildViewById(rootView, id);
      if (storyOverlayImage == null) {
        break missingId;
      }

      id = R.id.story_overlay_view;
      OverlayView storyOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (storyOverlayView == null) {
        break missingId;
      }

      id = R.id.story_player_surface;
      AutoFitTextureView storyPlayerSurface = ViewBindings.findChildViewById(rootView, id);
      if (storyPlayerSurface == null) {
        break missingId;
      }

      id = R.id.story_primary_avatar;
      PMGlideImageView storyPrimaryAvatar = ViewBindings.findChildViewById(rootView, id);
      if (storyPrimaryAvatar == null) {
        break missingId;
      }

      id = R.id.story_sound;
      ImageView storySound = ViewBindings.findChildViewById(rootView, id);
      if (storySound == null) {
        break missingId;
      }

      // The (View) cast changes nothing. The root keeps the concrete type of the parent or bound
      // view.
      return new StoryPlayerItemViewBinding((View) rootView, storyBoundaryView, storyClose,
          storyContainer, storyCreatorUserName, storyHeaderSpacer, storyMenu, storyOverlayImage,
          storyOverlayView, storyPlayerSurface, storyPrimaryAvatar, storySound);
    }
    // Converts the numeric ID of the first missing view into its resource name, so the
    // NullPointerException message identifies the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
