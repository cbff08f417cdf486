/*
 * Binds a LinearLayout status row for a promo video upload. The row has a message text and an
 * error options container, plus delete and try again texts. All paths end in bind, which resolves
 * the four children by id and throws with the resource name of the first one missing. The
 * resulting fields are final and set once.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class PromoVideoUploadStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  /**
   * Found as a child by id; this LinearLayout is distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout errorOptions;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tryAgain;

  private PromoVideoUploadStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView delete, @NonNull LinearLayout errorOptions, @NonNull TextView message,
      @NonNull TextView tryAgain) {
    this.rootView = rootView;
    this.delete = delete;
    this.errorOptions = errorOptions;
    this.message = message;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoVideoUploadStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoVideoUploadStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root; attaching by hand requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.promo_video_upload_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoVideoUploadStatusLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked in the order delete, error_options, message, try_again. When several are absent,
      // only the first in that order is reported.
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.error_options;
      LinearLayout errorOptions = ViewBindings.findChildViewById(rootView, id);
      if (errorOptions == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.try_again;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of any other type.
      return new PromoVideoUploadStatusLayoutBinding((LinearLayout) rootView, delete, errorOptions,
          message, tryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
