/*
 * Binds the actionbar_search_v3 layout in the same way: its RelativeLayout root and one required
 * child, typed as PMSearchWidgetV3. inflate builds the tree from R.layout.actionbar_search_v3 and
 * bind checks the child, then constructs the binding or throws.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMSearchWidgetV3;

public final class ActionbarSearchV3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionbarSearchLayout;

  @NonNull
  public final PMSearchWidgetV3 searchWidget;

  private ActionbarSearchV3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionbarSearchLayout, @NonNull PMSearchWidgetV3 searchWidget) {
    this.rootView = rootView;
    this.actionbarSearchLayout = actionbarSearchLayout;
    this.searchWidget = searchWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarSearchV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the view is added to it by
   * addView once inflation, done with attachToRoot false, has finished.
   */
  @NonNull
  public static ActionbarSearchV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actionbar_search_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarSearchV3Binding bind(@NonNull View rootView) {
    // Cast ahead of the lookup, so ClassCastException for a non-RelativeLayout root comes before
    // any missing-view error; this field and rootView are one object.
    RelativeLayout actionbarSearchLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      // The lookup for R.id.searchWidget returns a view that is cast to PMSearchWidgetV3, so a
      // view of another class with this id throws ClassCastException rather than taking the break.
      id = R.id.searchWidget;
      PMSearchWidgetV3 searchWidget = ViewBindings.findChildViewById(rootView, id);
      if (searchWidget == null) {
        break missingId;
      }

      return new ActionbarSearchV3Binding((RelativeLayout) rootView, actionbarSearchLayout,
          searchWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
