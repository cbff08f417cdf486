/*
 * Binds the love_note_list_footer layout: a ConstraintLayout root with one required child,
 * seeAllTextButton, a TextView. inflate creates the layout, attaches it only when asked, and
 * passes the root to bind. bind looks the child up by ID and throws a NullPointerException naming
 * it if it is absent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class LoveNoteListFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID among the root's descendants; a view with this ID but another class makes the
   * lookup throw ClassCastException.
   */
  @NonNull
  public final TextView seeAllTextButton;

  private LoveNoteListFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView seeAllTextButton) {
    this.rootView = rootView;
    this.seeAllTextButton = seeAllTextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoveNoteListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoveNoteListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the root is attached below, and only when requested.
    View root = inflater.inflate(R.layout.love_note_list_footer, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoveNoteListFooterBinding bind(@NonNull View rootView) {
    // Leaves the block when the child view is missing and reports its ID.
    int id;
    missingId: {
      // Stored before the lookup so the error path below can name it.
      id = R.id.see_all_text_button;
      TextView seeAllTextButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTextButton == null) {
        break missingId;
      }

      // The root is cast only here, after the child lookup succeeds; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new LoveNoteListFooterBinding((ConstraintLayout) rootView, seeAllTextButton);
    }
    // Reached only when see_all_text_button is absent; getResourceName gives its
    // package:id/see_all_text_button form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
