/*
 * Binds a settings row with a RelativeLayout root holding two divider views and a title text view.
 * bind checks the full divider, then the partial divider, then the title, and throws naming the
 * first one absent. Otherwise it returns a binding whose settingsItemContainer is the root itself.
 * Both inflate forms end in bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class UserSettingsV2ButtonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View fullDivider;

  @NonNull
  public final View partialDivider;

  @NonNull
  public final RelativeLayout settingsItemContainer;

  @NonNull
  public final TextView title;

  private UserSettingsV2ButtonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View fullDivider, @NonNull View partialDivider,
      @NonNull RelativeLayout settingsItemContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.fullDivider = fullDivider;
    this.partialDivider = partialDivider;
    this.settingsItemContainer = settingsItemContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSettingsV2ButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingsV2ButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.user_settings_v2_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingsV2ButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the exception after the block names the failing child. With
    // both dividers present and the title missing, id is R.id.title when control leaves the block.
    missingId: {
      id = R.id.full_divider;
      View fullDivider = ViewBindings.findChildViewById(rootView, id);
      if (fullDivider == null) {
        break missingId;
      }

      id = R.id.partial_divider;
      View partialDivider = ViewBindings.findChildViewById(rootView, id);
      if (partialDivider == null) {
        break missingId;
      }

      // This cast sits between lookups but leaves id alone. If the root is not a RelativeLayout,
      // it throws ClassCastException rather than the missing-view exception.
      RelativeLayout settingsItemContainer = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new UserSettingsV2ButtonItemBinding((RelativeLayout) rootView, fullDivider,
          partialDivider, settingsItemContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
