/*
 * Binds the action_sheet_closet_tools_header layout, a LinearLayout root with one required
 * TextView. Both inflate overloads pass the inflated root to bind. bind finds the title, throws if
 * it is absent, and otherwise wraps the root and the title.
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

public final class ActionSheetClosetToolsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closetNotificationTitle;

  private ActionSheetClosetToolsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closetNotificationTitle) {
    this.rootView = rootView;
    this.closetNotificationTitle = closetNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetClosetToolsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetClosetToolsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the LinearLayout root. A true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.action_sheet_closet_tools_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetClosetToolsHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // With a single lookup, the only id that can ever be reported missing is
      // closet_notification_title.
      id = R.id.closet_notification_title;
      TextView closetNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (closetNotificationTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; a missing title is
      // reported first, since the lookup runs before the cast.
      return new ActionSheetClosetToolsHeaderBinding((LinearLayout) rootView,
          closetNotificationTitle);
    }
    // getResourceName gives package:type/entry form, so the message ends in
    // :id/closet_notification_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
