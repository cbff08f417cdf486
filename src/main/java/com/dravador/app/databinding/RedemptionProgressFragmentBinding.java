/*
 * Binds the redemption_progress_fragment layout into one object with a typed field per view: a
 * RelativeLayout root holding a scroll view, a button, a PMTextView and an image. Callers inflate
 * through either inflate overload or pass an existing view to bind. bind resolves each child by ID
 * and either returns a complete binding or throws, so no field is ever null.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class RedemptionProgressFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final Button goToMyBalance;

  @NonNull
  public final PMTextView progressDesc;

  @NonNull
  public final ImageView progressImg;

  private RedemptionProgressFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView content, @NonNull Button goToMyBalance,
      @NonNull PMTextView progressDesc, @NonNull ImageView progressImg) {
    this.rootView = rootView;
    this.content = content;
    this.goToMyBalance = goToMyBalance;
    this.progressDesc = progressDesc;
    this.progressImg = progressImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedemptionProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedemptionProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.redemption_progress_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedemptionProgressFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so the error below can name it.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if several views are absent
      // only the earliest in this order is named.
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.goToMyBalance;
      Button goToMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (goToMyBalance == null) {
        break missingId;
      }

      id = R.id.progressDesc;
      PMTextView progressDesc = ViewBindings.findChildViewById(rootView, id);
      if (progressDesc == null) {
        break missingId;
      }

      id = R.id.progressImg;
      ImageView progressImg = ViewBindings.findChildViewById(rootView, id);
      if (progressImg == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type that still
      // holds all four IDs fails with ClassCastException rather than the missing-ID error.
      return new RedemptionProgressFragmentBinding((RelativeLayout) rootView, content,
          goToMyBalance, progressDesc, progressImg);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
