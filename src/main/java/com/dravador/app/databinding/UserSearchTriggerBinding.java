/*
 * Binds the user_search_trigger layout: a ConstraintLayout root holding a divider and four text
 * views. The inflate overloads create the hierarchy and pass it to bind. bind checks five children
 * in a fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException carrying the name of the first missing id.
 */
package com.dravador.app.databinding;

import com.dravador.app.R;

public final class UserSearchTriggerBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class with this id passes the lookup; only its presence is
   * checked.
   */
  @androidx.annotation.NonNull
  public final android.view.View divider2;

  @androidx.annotation.NonNull
  public final com.dravador.ui.customviews.PMTextView noListings;

  @androidx.annotation.NonNull
  public final com.dravador.ui.customviews.PMTextView userClosetByName;

  @androidx.annotation.NonNull
  public final com.dravador.ui.customviews.PMTextView userClosetText;

  @androidx.annotation.NonNull
  public final com.dravador.ui.customviews.PMTextView userSearchByPeople;

  private UserSearchTriggerBinding(
          @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
          @androidx.annotation.NonNull android.view.View divider2,
          @androidx.annotation.NonNull com.dravador.ui.customviews.PMTextView noListings,
          @androidx.annotation.NonNull com.dravador.ui.customviews.PMTextView userClosetByName,
          @androidx.annotation.NonNull com.dravador.ui.customviews.PMTextView userClosetText,
          @androidx.annotation.NonNull com.dravador.ui.customviews.PMTextView userSearchByPeople) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.noListings = noListings;
    this.userClosetByName = userClosetByName;
    this.userClosetText = userClosetText;
    this.userSearchByPeople = userSearchByPeople;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UserSearchTriggerBinding inflate(
          @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UserSearchTriggerBinding inflate(
          @androidx.annotation.NonNull android.view.LayoutInflater inflater,
          @androidx.annotation.Nullable android.view.ViewGroup parent,
          boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching is done explicitly,
    // so a true attachToParent with a null parent throws a NullPointerException.
    android.view.View root = inflater.inflate(R.layout.user_search_trigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UserSearchTriggerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {

    int id;
    // Order is divider2, no_listings, user_closet_by_name, user_closet_text,
    // user_search_by_people. If only user_closet_text is absent, the first three lookups succeed
    // and id is left at user_closet_text when the block breaks.
    missingId: {
      id = R.id.divider2;
      android.view.View divider2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.no_listings;
      // The remaining four lookups are assigned to PMTextView, so each of those ids must belong to
      // that class or the assignment throws ClassCastException.
      com.dravador.ui.customviews.PMTextView noListings = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noListings == null) {
        break missingId;
      }

      id = R.id.user_closet_by_name;
      com.dravador.ui.customviews.PMTextView userClosetByName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userClosetByName == null) {
        break missingId;
      }

      id = R.id.user_closet_text;
      com.dravador.ui.customviews.PMTextView userClosetText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userClosetText == null) {
        break missingId;
      }

      id = R.id.user_search_by_people;
      com.dravador.ui.customviews.PMTextView userSearchByPeople = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userSearchByPeople == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root fails this cast with
      // ClassCastException.
      return new UserSearchTriggerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
              divider2, noListings, userClosetByName, userClosetText, userSearchByPeople);
    }
    // Reached only through a break, so id always holds a resource that was looked up and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
