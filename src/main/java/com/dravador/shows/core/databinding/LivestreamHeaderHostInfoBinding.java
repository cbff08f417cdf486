/*
 * Binds the livestream_header_host_info layout, a LinearLayout holding a host TextView and a user
 * ImageView. inflate always delegates to bind, which looks up host and user_image and throws a
 * NullPointerException naming whichever is missing first. The root is cast and stored twice, as
 * rootView and as hostInfoLayout. LivestreamItemBinding calls this bind on its included host-info
 * view.
 */
package com.dravador.shows.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.shows.core.R;

public final class LivestreamHeaderHostInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView host;

  @NonNull
  public final LinearLayout hostInfoLayout;

  @NonNull
  public final ImageView userImage;

  private LivestreamHeaderHostInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView host,
      @NonNull LinearLayout hostInfoLayout, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.host = host;
    this.hostInfoLayout = hostInfoLayout;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivestreamHeaderHostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivestreamHeaderHostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.livestream_header_host_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivestreamHeaderHostInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks here to the throw below with id naming that view.
    missingId: {
      id = R.id.host;
      TextView host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, so hostInfoLayout and rootView
      // are the same LinearLayout. id still holds R.id.host, which is already found, and is
      // reassigned before the next check.
      LinearLayout hostInfoLayout = (LinearLayout) rootView;

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new LivestreamHeaderHostInfoBinding((LinearLayout) rootView, host, hostInfoLayout,
          userImage);
    }
    // getResourceName resolves the failed ID through rootView's resources to name it in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
