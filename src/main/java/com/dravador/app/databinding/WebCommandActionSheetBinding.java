/*
 * Wraps web_command_action_sheet, a LinearLayout root holding a PMToolbar and a PMRecyclerView.
 * bind checks the toolbar first, then the list, and fails fast on the first one that is absent.
 * inflate differs only in producing the tree itself.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMToolbar;

public final class WebCommandActionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PMRecyclerView webCommandActionSheet;

  private WebCommandActionSheetBinding(@NonNull LinearLayout rootView,
      @NonNull PMToolbar pmToolBar, @NonNull PMRecyclerView webCommandActionSheet) {
    this.rootView = rootView;
    this.pmToolBar = pmToolBar;
    this.webCommandActionSheet = webCommandActionSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebCommandActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, so the root gets no layout
    // params from a parent and the caller adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebCommandActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_command_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebCommandActionSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pmToolBar;
      // findChildViewById searches the views below rootView and skips rootView itself, so an ID
      // placed on the root would not satisfy this lookup.
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.web_command_action_sheet;
      PMRecyclerView webCommandActionSheet = ViewBindings.findChildViewById(rootView, id);
      if (webCommandActionSheet == null) {
        break missingId;
      }

      return new WebCommandActionSheetBinding((LinearLayout) rootView, pmToolBar,
          webCommandActionSheet);
    }
    // This line is reached only through a break, so id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
