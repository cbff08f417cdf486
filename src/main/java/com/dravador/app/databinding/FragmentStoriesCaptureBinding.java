/*
 * Wraps the inflated stories-capture layout and holds typed references to its root and fifteen
 * child views, so callers reach them without repeated lookups. A caller either inflates the layout
 * through one of the inflate methods or passes an already inflated tree to bind. Both paths end in
 * bind, which looks up every required child by id and only then calls the private constructor. If
 * any id has no matching view, bind throws before a binding exists, so every public field of a
 * returned instance is non-null. The fields are final and assigned once, so the binding reflects
 * the tree as it was at bind time.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.dravador.app.R;

public final class FragmentStoriesCaptureBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a LottieAnimationView, so callers can drive its animation directly without casting a
   * plain View.
   */
  @NonNull
  public final LottieAnimationView storiesCaptureButton;

  @NonNull
  public final ImageView storiesCaptureClose;

  @NonNull
  public final ImageView storiesFlashToggle;

  @NonNull
  public final ImageView storiesGalleryPicker;

  @NonNull
  public final LinearLayout storiesPermissionCameraEnabled;

  @NonNull
  public final Button storiesPermissionEnableCamera;

  @NonNull
  public final Button storiesPermissionEnableMic;

  @NonNull
  public final ImageView storiesPermissionImage;

  @NonNull
  public final LinearLayout storiesPermissionMicEnabled;

  @NonNull
  public final TextView storiesPermissionTitle;

  @NonNull
  public final ImageView storiesSwitchCamera;

  @NonNull
  public final FrameLayout storiesVideoTextureContainer;

  @NonNull
  public final TextView storyRecordText;

  @NonNull
  public final MaterialCardView videoTooShortError;

  /**
   * A CameraX PreviewView; it is found by id as a child of the root, like the other fields, and is
   * not the root itself.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so an instance can only come from bind, which has already checked that each argument
   * was found; the constructor does no checks of its own and only stores the references.
   */
  private FragmentStoriesCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView storiesCaptureButton,
      @NonNull ImageView storiesCaptureClose, @NonNull ImageView storiesFlashToggle,
      @NonNull ImageView storiesGalleryPicker,
      @NonNull LinearLayout storiesPermissionCameraEnabled,
      @NonNull Button storiesPermissionEnableCamera, @NonNull Button storiesPermissionEnableMic,
      @NonNull ImageView storiesPermissionImage,
      @NonNull LinearLayout storiesPermissionMicEnabled,
      @NonNull TextView storiesPermissionTitle, @NonNull ImageView storiesSwitchCamera,
      @NonNull FrameLayout storiesVideoTextureContainer, @NonNull TextView storyRecordText,
      @NonNull MaterialCardView videoTooShortError, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.storiesCaptureButton = storiesCaptureButton;
    this.storiesCaptureClose = storiesCaptureClose;
    this.storiesFlashToggle = storiesFlashToggle;
    this.storiesGalleryPicker = storiesGalleryPicker;
    this.storiesPermissionCameraEnabled = storiesPermissionCameraEnabled;
    this.storiesPermissionEnableCamera = storiesPermissionEnableCamera;
    this.storiesPermissionEnableMic = storiesPermissionEnableMic;
    this.storiesPermissionImage = storiesPermissionImage;
    this.storiesPermissionMicEnabled = storiesPermissionMicEnabled;
    this.storiesPermissionTitle = storiesPermissionTitle;
    this.storiesSwitchCamera = storiesSwitchCamera;
    this.storiesVideoTextureContainer = storiesVideoTextureContainer;
    this.storyRecordText = storyRecordText;
    this.videoTooShortError = videoTooShortError;
    this.viewFinder = viewFinder;
  }

  /**
   * Returns the root given to bind; after inflate this is the top of the newly inflated tree,
   * which a caller adds to a parent or window.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-derived layout
   * parameters until something adds it to a parent.
   */
  @NonNull
  public static FragmentStoriesCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches afterwards by hand. Passing the
    // parent lets the inflater build matching layout parameters, and the call still returns this
    // layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_stories_capture, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree; rootView must be a ConstraintLayout that contains
   * every required id, otherwise bind throws.
   */
  @NonNull
  public static FragmentStoriesCaptureBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below; control never
    // falls off the end of the block because it ends in a return.
    missingId: {
      // Lookups run in a fixed order and stop at the first absent id, so only that first missing
      // view is reported even if several are gone. The result is cast to the declared type, so a
      // view with the right id but another class throws ClassCastException instead of being
      // reported as missing.
      id = R.id.stories_capture_button;
      LottieAnimationView storiesCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (storiesCaptureButton == null) {
        break missingId;
      }

      id = R.id.stories_capture_close;
      ImageView storiesCaptureClose = ViewBindings.findChildViewById(rootView, id);
      if (storiesCaptureClose == null) {
        break missingId;
      }

      id = R.id.stories_flash_toggle;
      ImageView storiesFlashToggle = ViewBindings.findChildViewById(rootView, id);
      if (storiesFlashToggle == null) {
        break missingId;
      }

      id = R.id.stories_gallery_picker;
      ImageView storiesGalleryPicker = ViewBindings.findChildViewById(rootView, id);
      if (storiesGalleryPicker == null) {
        break missingId;
      }

      id = R.id.stories_permission_camera_enabled;
      LinearLayout storiesPermissionCameraEnabled = ViewBindings.findChildViewById(rootView, id);
      if (storiesPermissionCameraEnabled == null) {
        break missingId;
      }

      id = R.id.stories_permission_enable_camera;
      Button storiesPermissionEnableCamera = ViewBindings.findChildViewById(rootView, id);
      if (storiesPermissionEnableCamera == null) {
        break missingId;
      }

      id = R.id.stories_permission_enable_mic;
      Button storiesPermissionEnableMic = ViewBindings.findChildViewById(rootView, id);
      if (storiesPermissionEnableMic == null) {
        break missingId;
      }

      id = R.id.stories_permission_image;
      ImageView storiesPermissionImage = ViewBindings.findChildViewById(rootView, id);
      if (storiesPermissionImage == null) {
        break missingId;
      }

      id = R.id.stories_permission_mic_enabled;
      LinearLayout storiesPermissionMicEnabled = ViewBindings.findChildViewById(rootView, id);
      if (storiesPermissionMicEnabled == null) {
        break missingId;
      }

      id = R.id.stories_permission_title;
      TextView storiesPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (storiesPermissionTitle == null) {
        break missingId;
      }

      id = R.id.stories_switch_camera;
      ImageView storiesSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (storiesSwitchCamera == null) {
        break missingId;
      }

      id = R.id.stories_video_texture_container;
      FrameLayout storiesVideoTextureContainer = ViewBindings.findChildViewById(rootView, id);
      if (storiesVideoTextureContainer == null) {
        break missingId;
      }

      id = R.id.story_record_text;
      TextView storyRecordText = ViewBindings.findChildViewById(rootView, id);
      if (storyRecordText == null) {
        break missingId;
      }

      id = R.id.video_too_short_error;
      MaterialCardView videoTooShortError = ViewBindings.findChildViewById(rootView, id);
      if (videoTooShortError == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children were found, so a root of
      // another type fails here with ClassCastException rather than through the missing-id path.
      return new FragmentStoriesCaptureBinding((ConstraintLayout) rootView, storiesCaptureButton,
          storiesCaptureClose, storiesFlashToggle, storiesGalleryPicker,
          storiesPermissionCameraEnabled, storiesPermissionEnableCamera,
          storiesPermissionEnableMic, storiesPermissionImage, storiesPermissionMicEnabled,
          storiesPermissionTitle, storiesSwitchCamera, storiesVideoTextureContainer,
          storyRecordText, videoTooShortError, viewFinder);
    }
    // Turns the numeric id left in id into its resource name, so a missing view_finder is reported
    // by a name ending in id/view_finder instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws during inflate or bind, a missing view surfaces at that moment and never
    // later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
