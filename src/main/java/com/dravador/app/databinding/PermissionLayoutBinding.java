/*
 * Binds permission_layout, the live show's camera and microphone prompt, holding typed references
 * to its root and seven child views.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravador.app.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for permission_layout, the live show's camera and microphone prompt: its image and
 * title, a button to allow each permission and the note that replaces the button once allowed.
 */
public final class PermissionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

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

  private PermissionLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull LinearLayout storiesPermissionCameraEnabled,
      @NonNull Button storiesPermissionEnableCamera, @NonNull Button storiesPermissionEnableMic,
      @NonNull ImageView storiesPermissionImage, @NonNull LinearLayout storiesPermissionMicEnabled,
      @NonNull TextView storiesPermissionTitle) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.storiesPermissionCameraEnabled = storiesPermissionCameraEnabled;
    this.storiesPermissionEnableCamera = storiesPermissionEnableCamera;
    this.storiesPermissionEnableMic = storiesPermissionEnableMic;
    this.storiesPermissionImage = storiesPermissionImage;
    this.storiesPermissionMicEnabled = storiesPermissionMicEnabled;
    this.storiesPermissionTitle = storiesPermissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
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

      return new PermissionLayoutBinding((LinearLayout) rootView, closeIcon,
          storiesPermissionCameraEnabled,
          storiesPermissionEnableCamera, storiesPermissionEnableMic, storiesPermissionImage,
          storiesPermissionMicEnabled, storiesPermissionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
