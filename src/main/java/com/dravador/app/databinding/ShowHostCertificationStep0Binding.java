/*
 * Binds the layout R.layout.show_host_certification_step_0, a ConstraintLayout holding a
 * MaterialButton, an image and two text views, to typed fields. inflate creates the view tree and
 * passes the root to bind. bind finds the four children by ID and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;

public final class ShowHostCertificationStep0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its get prefix, this is a field and not a getter; callers read it directly from the
   * binding.
   */
  @NonNull
  public final MaterialButton getStarted;

  @NonNull
  public final ImageView imgLivestream;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private ShowHostCertificationStep0Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton getStarted, @NonNull ImageView imgLivestream,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.getStarted = getStarted;
    this.imgLivestream = imgLivestream;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowHostCertificationStep0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowHostCertificationStep0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the inflater returns this layout's root rather
    // than parent.
    View root = inflater.inflate(R.layout.show_host_certification_step_0, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowHostCertificationStep0Binding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id set to the missing ID, which the throw
    // below reports.
    missingId: {
      id = R.id.get_started;
      MaterialButton getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.img_livestream;
      ImageView imgLivestream = ViewBindings.findChildViewById(rootView, id);
      if (imgLivestream == null) {
        break missingId;
      }

      // The message and title IDs are also used by ShopperDashboardListItemBinding, but each
      // lookup searches only under the rootView passed in, so the shared names do not interfere.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ShowHostCertificationStep0Binding((ConstraintLayout) rootView, getStarted,
          imgLivestream, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
