/*
 * Binds the actionbar_search_v2 layout, whose root is a RelativeLayout holding a single required
 * PMSearchWidgetV2. inflate creates the tree and passes it to bind, which either returns the
 * binding or throws, naming the missing id.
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
import com.dravador.ui.customviews.PMSearchWidgetV2;

public final class ActionbarSearchV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionbarSearchLayout;

  @NonNull
  public final PMSearchWidgetV2 searchWidget;

  private ActionbarSearchV2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionbarSearchLayout, @NonNull PMSearchWidgetV2 searchWidget) {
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
  public static ActionbarSearchV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it after
   * the layout is inflated unattached.
   */
  @NonNull
  public static ActionbarSearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actionbar_search_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarSearchV2Binding bind(@NonNull View rootView) {
    // The root is both rootView and actionbarSearchLayout, and it is cast before the lookup, so a
    // wrong root type fails first.
    RelativeLayout actionbarSearchLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      // The found view is cast to PMSearchWidgetV2 on assignment, so a widget of another class
      // with this id throws ClassCastException.
      id = R.id.searchWidget;
      PMSearchWidgetV2 searchWidget = ViewBindings.findChildViewById(rootView, id);
      if (searchWidget == null) {
        break missingId;
      }

      return new ActionbarSearchV2Binding((RelativeLayout) rootView, actionbarSearchLayout,
          searchWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
