/*
 * Binds the QR code screen layout, a ConstraintLayout with a toolbar, help text, a QR image view
 * and a scanner button. Inflation always goes through bind, which resolves the four required
 * children one after another. The id variable tracks which lookup is in progress, so the error
 * after the labeled block can name the first view that is absent. A successful call yields a
 * holder whose public fields point straight at the views.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PMGlideImageView qrImage;

  @NonNull
  public final MaterialButton qrScanner;

  private FragmentQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView helpText,
      @NonNull PMToolbar pmToolBar, @NonNull PMGlideImageView qrImage,
      @NonNull MaterialButton qrScanner) {
    this.rootView = rootView;
    this.helpText = helpText;
    this.pmToolBar = pmToolBar;
    this.qrImage = qrImage;
    this.qrScanner = qrScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Breaking out of this block skips the constructor call, so control reaches the exception
    // while id still holds the ID that failed; for example, if qr_image is absent, the message
    // names qr_image even when qr_scanner is missing too.
    missingId: {
      id = R.id.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.qr_image;
      PMGlideImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.qr_scanner;
      MaterialButton qrScanner = ViewBindings.findChildViewById(rootView, id);
      if (qrScanner == null) {
        break missingId;
      }

      return new FragmentQrcodeBinding((ConstraintLayout) rootView, helpText, pmToolBar, qrImage,
          qrScanner);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
