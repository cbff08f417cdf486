/*
 * Binds the user_interactions_list_item layout, a LinearLayout root holding an avatar image view
 * and a name text view. The inflate overloads create the views and pass them to bind. bind
 * resolves both children by id and either returns a complete binding or throws, naming the first
 * id it could not find.
 */
package com.dravador.app.databinding;

import com.dravador.app.R;

public final class UserInteractionsListItemBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final com.dravador.ui.customviews.PMGlideImageView interactionAvataar;

  @androidx.annotation.NonNull
  public final com.dravador.ui.customviews.PMTextView interactionName;

  private UserInteractionsListItemBinding(
          @androidx.annotation.NonNull android.widget.LinearLayout rootView,
          @androidx.annotation.NonNull com.dravador.ui.customviews.PMGlideImageView interactionAvataar,
          @androidx.annotation.NonNull com.dravador.ui.customviews.PMTextView interactionName) {
    this.rootView = rootView;
    this.interactionAvataar = interactionAvataar;
    this.interactionName = interactionName;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UserInteractionsListItemBinding inflate(
          @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UserInteractionsListItemBinding inflate(
          @androidx.annotation.NonNull android.view.LayoutInflater inflater,
          @androidx.annotation.Nullable android.view.ViewGroup parent,
          boolean attachToParent) {
    // The parent only supplies layout params for the root, since the inflater is told not to
    // attach. A true attachToParent needs a non-null parent, or addView throws a
    // NullPointerException.
    android.view.View root = inflater.inflate(R.layout.user_interactions_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UserInteractionsListItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {

    int id;
    // The avatar is checked before the name. If both are absent, the error names
    // interactionAvataar, because the first break ends the block.
    missingId: {
      id = R.id.interactionAvataar;
      com.dravador.ui.customviews.PMGlideImageView interactionAvataar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (interactionAvataar == null) {
        break missingId;
      }

      id = R.id.interactionName;
      com.dravador.ui.customviews.PMTextView interactionName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (interactionName == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; a different root type fails this cast with
      // ClassCastException.
      return new UserInteractionsListItemBinding((android.widget.LinearLayout) rootView,
              interactionAvataar, interactionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
