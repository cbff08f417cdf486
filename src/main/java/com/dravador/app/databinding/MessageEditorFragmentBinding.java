/*
 * Binds the message editor layout, a LinearLayout root holding one PMEditTextClear, and exposes
 * that field once bind has found it. The one-argument inflate passes a null parent and no
 * attaching to the three-argument form, which inflates, optionally attaches, then calls bind.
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
import com.dravador.ui.customviews.PMEditTextClear;

public final class MessageEditorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMEditTextClear messageTextEdit;

  private MessageEditorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PMEditTextClear messageTextEdit) {
    this.rootView = rootView;
    this.messageTextEdit = messageTextEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEditorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEditorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding the view by hand keeps the value passed to bind equal
    // to the layout root in both cases.
    View root = inflater.inflate(R.layout.message_editor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEditorFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With a single required child there is one failure path, and the exception text is the fixed
    // prefix joined to the name that getResourceName returns for messageTextEdit.
    missingId: {
      id = R.id.messageTextEdit;
      PMEditTextClear messageTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageTextEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws before any instance exists.
      return new MessageEditorFragmentBinding((LinearLayout) rootView, messageTextEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
