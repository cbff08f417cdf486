/*
 * Binds the user_list_fragment_v2 layout, whose CoordinatorLayout root contains an app bar, an
 * included header and a recycler view. The included header is not stored as a plain view: bind
 * hands it to UserListHeaderBinding.bind, so this binding owns a nested binding whose four
 * children are checked as well. The inflate overloads feed bind. Any missing child, here or inside
 * the header, ends in a NullPointerException naming the missing id.
 */
package com.dravador.app.databinding;

import android.view.View;

import com.dravador.app.R;

public final class UserListFragmentV2Binding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  @androidx.annotation.NonNull
  public final com.google.android.material.appbar.AppBarLayout poshboxAppbarLayout;

  @androidx.annotation.NonNull
  public final UserListHeaderBinding userListFilterWidget;

  @androidx.annotation.NonNull
  public final com.dravador.ui.customviews.PMRecyclerView userListView;

  private UserListFragmentV2Binding(
          @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
          @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
          @androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout poshboxAppbarLayout,
          @androidx.annotation.NonNull UserListHeaderBinding userListFilterWidget,
          @androidx.annotation.NonNull com.dravador.ui.customviews.PMRecyclerView userListView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.poshboxAppbarLayout = poshboxAppbarLayout;
    this.userListFilterWidget = userListFilterWidget;
    this.userListView = userListView;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UserListFragmentV2Binding inflate(
          @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UserListFragmentV2Binding inflate(
          @androidx.annotation.NonNull android.view.LayoutInflater inflater,
          @androidx.annotation.Nullable android.view.ViewGroup parent,
          boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens by hand, so attachToParent true
    // requires a non-null parent.
    android.view.View root = inflater.inflate(R.layout.user_list_fragment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UserListFragmentV2Binding bind(@androidx.annotation.NonNull android.view.View rootView) {

    int id;
    missingId: {
      // The root view itself is the coordinator layout
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) rootView;

      // The root cast above runs before any lookup. A non-CoordinatorLayout root therefore throws
      // ClassCastException even when every child is present.
      id = R.id.poshbox_appbar_layout;
      com.google.android.material.appbar.AppBarLayout poshboxAppbarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (poshboxAppbarLayout == null) {
        break missingId;
      }

      id = R.id.user_list_filterWidget;
      // Found as a plain View because it is handed on whole to the header binding rather than used
      // directly.
      View userListFilterWidget = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userListFilterWidget == null) {
        break missingId;
      }
      // If the header lacks one of its own children, UserListHeaderBinding.bind throws its own
      // NullPointerException, naming that inner id rather than user_list_filterWidget. The outer
      // id is never used in that case.
      UserListHeaderBinding userListFilterWidgetBinding = UserListHeaderBinding.bind(userListFilterWidget);

      id = R.id.userListView;
      com.dravador.ui.customviews.PMRecyclerView userListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userListView == null) {
        break missingId;
      }

      // The root is cast again, so the root and coordinatorLayout fields refer to the same object,
      // and getRoot returns that view.
      return new UserListFragmentV2Binding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView,
              coordinatorLayout, poshboxAppbarLayout, userListFilterWidgetBinding, userListView);
    }
    // getResourceName returns the full resource name in the form package:type/entry. A missing
    // list view therefore reads "Missing required view with ID: <package>:id/userListView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
