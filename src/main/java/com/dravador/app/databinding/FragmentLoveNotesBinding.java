/*
 * Binds the love-notes screen to typed fields: an empty-state icon and text, plus a RecyclerView
 * for the notes. inflate loads the layout and calls bind, which resolves the three children under
 * a ConstraintLayout root and throws naming the first one it cannot find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FragmentLoveNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyLoveNotesIcon;

  @NonNull
  public final TextView emptyLoveNotesText;

  @NonNull
  public final RecyclerView loveNotesRecyclerview;

  /**
   * Reached only from bind, after all three views have been found, so none of the public fields is
   * ever null.
   */
  private FragmentLoveNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyLoveNotesIcon, @NonNull TextView emptyLoveNotesText,
      @NonNull RecyclerView loveNotesRecyclerview) {
    this.rootView = rootView;
    this.emptyLoveNotesIcon = emptyLoveNotesIcon;
    this.emptyLoveNotesText = emptyLoveNotesText;
    this.loveNotesRecyclerview = loveNotesRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoveNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the caller places getRoot in the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoveNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root that bind needs. When
    // attachToParent is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_love_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoveNotesBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Checks run in field order: icon, text, then list. If both the text and the list are absent,
    // the message names empty_love_notes_text.
    missingId: {
      id = R.id.empty_love_notes_icon;
      ImageView emptyLoveNotesIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoveNotesIcon == null) {
        break missingId;
      }

      id = R.id.empty_love_notes_text;
      TextView emptyLoveNotesText = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoveNotesText == null) {
        break missingId;
      }

      id = R.id.love_notes_recyclerview;
      RecyclerView loveNotesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (loveNotesRecyclerview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new FragmentLoveNotesBinding((ConstraintLayout) rootView, emptyLoveNotesIcon,
          emptyLoveNotesText, loveNotesRecyclerview);
    }
    // After a break, id still holds the missing view's id, and getResourceName supplies its full
    // name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
