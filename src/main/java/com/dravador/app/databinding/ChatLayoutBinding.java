/*
 * Binds the chat_layout layout, exposing the chat_edit_text FormEditText and the recyclerView2
 * list under a ConstraintLayout root. inflate builds the view tree from the layout resource and
 * hands it to bind. bind resolves both children by ID and returns a binding only when both exist.
 * It can also be used alone on a root inflated elsewhere.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;

public final class ChatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FormEditText chatEditText;

  @NonNull
  public final RecyclerView recyclerView2;

  private ChatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormEditText chatEditText, @NonNull RecyclerView recyclerView2) {
    this.rootView = rootView;
    this.chatEditText = chatEditText;
    this.recyclerView2 = recyclerView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID most recently searched for, so after a break it names the first child
    // not found. For example, if chat_edit_text is present but recyclerView2 is not, id is
    // R.id.recyclerView2 when the error is built.
    missingId: {
      id = R.id.chat_edit_text;
      FormEditText chatEditText = ViewBindings.findChildViewById(rootView, id);
      if (chatEditText == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      return new ChatLayoutBinding((ConstraintLayout) rootView, chatEditText, recyclerView2);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
