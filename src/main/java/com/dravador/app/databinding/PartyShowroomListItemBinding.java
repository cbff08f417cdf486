/*
 * Holds the four views of one party showroom list entry under a LinearLayout root: a cover image,
 * an icon, a title and a description. The inflate overloads build the view and pass it to bind,
 * which finds each child by id in a fixed order and throws on the first one absent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class PartyShowroomListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMGlideImageView partyCovershotImageView;

  @NonNull
  public final ImageView showroomCovershotIconView;

  @NonNull
  public final PMTextView showroomDescriptionTextView;

  @NonNull
  public final PMTextView showroomTitleTextView;

  private PartyShowroomListItemBinding(@NonNull LinearLayout rootView,
      @NonNull PMGlideImageView partyCovershotImageView,
      @NonNull ImageView showroomCovershotIconView,
      @NonNull PMTextView showroomDescriptionTextView, @NonNull PMTextView showroomTitleTextView) {
    this.rootView = rootView;
    this.partyCovershotImageView = partyCovershotImageView;
    this.showroomCovershotIconView = showroomCovershotIconView;
    this.showroomDescriptionTextView = showroomDescriptionTextView;
    this.showroomTitleTextView = showroomTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyShowroomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent to the inflater while not attaching lets it size the root from the parent's
   * layout params; the root is added by hand only when asked, so bind always receives this item's
   * own root.
   */
  @NonNull
  public static PartyShowroomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.party_showroom_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyShowroomListItemBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for early returns: every failed lookup breaks out with id still
    // naming that view, and only the full success path returns from inside.
    missingId: {
      id = R.id.partyCovershotImageView;
      PMGlideImageView partyCovershotImageView = ViewBindings.findChildViewById(rootView, id);
      if (partyCovershotImageView == null) {
        break missingId;
      }

      id = R.id.showroomCovershotIconView;
      ImageView showroomCovershotIconView = ViewBindings.findChildViewById(rootView, id);
      if (showroomCovershotIconView == null) {
        break missingId;
      }

      id = R.id.showroomDescriptionTextView;
      PMTextView showroomDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (showroomDescriptionTextView == null) {
        break missingId;
      }

      // Title is checked last, so it is reported only when the three views before it were all
      // found.
      id = R.id.showroomTitleTextView;
      PMTextView showroomTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (showroomTitleTextView == null) {
        break missingId;
      }

      // All four views are non-null here; the cast requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new PartyShowroomListItemBinding((LinearLayout) rootView, partyCovershotImageView,
          showroomCovershotIconView, showroomDescriptionTextView, showroomTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
