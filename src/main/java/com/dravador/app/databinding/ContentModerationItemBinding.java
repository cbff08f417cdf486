/*
 * Gives typed access to the views of one content moderation item from the _content_moderation_item
 * layout: preface, question and moderation texts, the agree, not-sure and disagree options, an
 * info icon, two LinearLayout containers and an overlay view. The inflate overloads build the tree
 * and pass its root to bind, which resolves all ten children by id in a fixed order. Unlike the
 * other bindings, every field here is a separate child and none is the root itself. bind returns
 * only when every lookup succeeds, so each public field is non-null once an instance exists.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ContentModerationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView agree;

  /**
   * Typed only as View, so callers can change properties common to all views but must cast for
   * anything more specific.
   */
  @NonNull
  public final View blankOverlay;

  @NonNull
  public final PMTextView disAgree;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final LinearLayout moderationContentContainer;

  @NonNull
  public final PMTextView moderationText;

  @NonNull
  public final LinearLayout moderationTextContainer;

  @NonNull
  public final PMTextView notSure;

  @NonNull
  public final PMTextView prefaceTitleText;

  @NonNull
  public final PMTextView questionText;

  private ContentModerationItemBinding(@NonNull RelativeLayout rootView, @NonNull PMTextView agree,
      @NonNull View blankOverlay, @NonNull PMTextView disAgree, @NonNull ImageView infoIcon,
      @NonNull LinearLayout moderationContentContainer, @NonNull PMTextView moderationText,
      @NonNull LinearLayout moderationTextContainer, @NonNull PMTextView notSure,
      @NonNull PMTextView prefaceTitleText, @NonNull PMTextView questionText) {
    this.rootView = rootView;
    this.agree = agree;
    this.blankOverlay = blankOverlay;
    this.disAgree = disAgree;
    this.infoIcon = infoIcon;
    this.moderationContentContainer = moderationContentContainer;
    this.moderationText = moderationText;
    this.moderationTextContainer = moderationTextContainer;
    this.notSure = notSure;
    this.prefaceTitleText = prefaceTitleText;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentModerationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes do not become layout parameters, so the
    // caller must supply them when it attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentModerationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below does that when requested, and a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout._content_moderation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentModerationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in declaration order, each first storing its id; for example, if
    // not_sure is missing, the seven earlier lookups have succeeded and the exception names
    // not_sure, while preface_title_text and question_text are never searched.
    missingId: {
      id = R.id.agree;
      PMTextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.blank_overlay;
      View blankOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blankOverlay == null) {
        break missingId;
      }

      id = R.id.dis_agree;
      PMTextView disAgree = ViewBindings.findChildViewById(rootView, id);
      if (disAgree == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.moderation_content_container;
      LinearLayout moderationContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (moderationContentContainer == null) {
        break missingId;
      }

      id = R.id.moderation_text;
      PMTextView moderationText = ViewBindings.findChildViewById(rootView, id);
      if (moderationText == null) {
        break missingId;
      }

      id = R.id.moderation_text_container;
      LinearLayout moderationTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (moderationTextContainer == null) {
        break missingId;
      }

      id = R.id.not_sure;
      PMTextView notSure = ViewBindings.findChildViewById(rootView, id);
      if (notSure == null) {
        break missingId;
      }

      id = R.id.preface_title_text;
      PMTextView prefaceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (prefaceTitleText == null) {
        break missingId;
      }

      id = R.id.question_text;
      PMTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is always reported
      // before a root of the wrong type raises ClassCastException. Six parameters share the
      // PMTextView type, so the argument order must match the constructor exactly.
      return new ContentModerationItemBinding((RelativeLayout) rootView, agree, blankOverlay,
          disAgree, infoIcon, moderationContentContainer, moderationText, moderationTextContainer,
          notSure, prefaceTitleText, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id left in id, which is the first view the
    // search did not find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
