/*
 * Binds the feed_item_sifu_center_text layout, a LinearLayout root with fourteen required child
 * views. These are five banner views (arrow, image, a CardView item, its container, text), a
 * news_item RelativeLayout, and eight sifu_center_text views (arrow, arrow container, avatar,
 * content, divider, icon, message, time). bind looks them up by id in a fixed order, stops at the
 * first missing one, and throws with that view's resource name. The constructor only stores views
 * bind has already found, so no public field is null after a successful bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class FeedItemSifuCenterTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerArrow;

  @NonNull
  public final PMGlideImageView bannerImage;

  @NonNull
  public final CardView bannerItem;

  @NonNull
  public final RelativeLayout bannerItemContainer;

  @NonNull
  public final PMTextView bannerText;

  @NonNull
  public final RelativeLayout newsItem;

  @NonNull
  public final ImageView sifuCenterTextArrow;

  @NonNull
  public final FrameLayout sifuCenterTextArrowContainer;

  @NonNull
  public final PMGlideImageView sifuCenterTextAvatar;

  @NonNull
  public final PMGlideImageView sifuCenterTextContent;

  @NonNull
  public final View sifuCenterTextDivider;

  @NonNull
  public final PMGlideImageView sifuCenterTextIcon;

  @NonNull
  public final PMTextView sifuCenterTextMessage;

  @NonNull
  public final PMTextView sifuCenterTextTime;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private FeedItemSifuCenterTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bannerArrow, @NonNull PMGlideImageView bannerImage,
      @NonNull CardView bannerItem, @NonNull RelativeLayout bannerItemContainer,
      @NonNull PMTextView bannerText, @NonNull RelativeLayout newsItem,
      @NonNull ImageView sifuCenterTextArrow,
      @NonNull FrameLayout sifuCenterTextArrowContainer,
      @NonNull PMGlideImageView sifuCenterTextAvatar,
      @NonNull PMGlideImageView sifuCenterTextContent, @NonNull View sifuCenterTextDivider,
      @NonNull PMGlideImageView sifuCenterTextIcon, @NonNull PMTextView sifuCenterTextMessage,
      @NonNull PMTextView sifuCenterTextTime) {
    this.rootView = rootView;
    this.bannerArrow = bannerArrow;
    this.bannerImage = bannerImage;
    this.bannerItem = bannerItem;
    this.bannerItemContainer = bannerItemContainer;
    this.bannerText = bannerText;
    this.newsItem = newsItem;
    this.sifuCenterTextArrow = sifuCenterTextArrow;
    this.sifuCenterTextArrowContainer = sifuCenterTextArrowContainer;
    this.sifuCenterTextAvatar = sifuCenterTextAvatar;
    this.sifuCenterTextContent = sifuCenterTextContent;
    this.sifuCenterTextDivider = sifuCenterTextDivider;
    this.sifuCenterTextIcon = sifuCenterTextIcon;
    this.sifuCenterTextMessage = sifuCenterTextMessage;
    this.sifuCenterTextTime = sifuCenterTextTime;
  }

  /**
   * Returns the LinearLayout root, the same object whose children were searched in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemSifuCenterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemSifuCenterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent can still supply layout params. addView below then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.feed_item_sifu_center_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemSifuCenterTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in the order listed, and the first null breaks out with id holding that lookup's
    // id. For example, if the five banner views exist but news_item does not, id is R.id.news_item
    // and the message names it, while the sifu_center_text views are never searched.
    missingId: {
      id = R.id.banner_arrow;
      // Each result is cast to the declared local type, so a view with the right id but another
      // class throws ClassCastException rather than breaking out.
      ImageView bannerArrow = ViewBindings.findChildViewById(rootView, id);
      if (bannerArrow == null) {
        break missingId;
      }

      id = R.id.banner_image;
      PMGlideImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_item;
      CardView bannerItem = ViewBindings.findChildViewById(rootView, id);
      if (bannerItem == null) {
        break missingId;
      }

      id = R.id.banner_item_container;
      RelativeLayout bannerItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemContainer == null) {
        break missingId;
      }

      id = R.id.banner_text;
      PMTextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.news_item;
      RelativeLayout newsItem = ViewBindings.findChildViewById(rootView, id);
      if (newsItem == null) {
        break missingId;
      }

      id = R.id.sifu_center_text_arrow;
      ImageView sifuCenterTextArrow = ViewBindings.findChildViewById(rootView, id);
      if (sifuCenterTextArrow == null) {
        break missingId;
      }

      id = R.id.sifu_center_text_arrow_container;
      FrameLayout sifuCenterTextArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (sifuCenterTextArrowContainer == null) {
        break missingId;
      }

      id = R.id.sifu_center_text_avatar;
      PMGlideImageView sifuCenterTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sifuCenterTextAvatar == null) {
        break missingId;
      }

      id = R.id.sifu_center_text_content;
      PMGlideImageView sifuCenterTextContent = ViewBindings.findChildViewById(rootView, id);
      if (sifuCenterTextContent == null) {
        break missingId;
      }

      // The divider is bound as a plain View, so any view class with this id satisfies the lookup.
      id = R.id.sifu_center_text_divider;
      View sifuCenterTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (sifuCenterTextDivider == null) {
        break missingId;
      }

      id = R.id.sifu_center_text_icon;
      PMGlideImageView sifuCenterTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (sifuCenterTextIcon == null) {
        break missingId;
      }

      id = R.id.sifu_center_text_message;
      PMTextView sifuCenterTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (sifuCenterTextMessage == null) {
        break missingId;
      }

      id = R.id.sifu_center_text_time;
      PMTextView sifuCenterTextTime = ViewBindings.findChildViewById(rootView, id);
      if (sifuCenterTextTime == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed. A missing child is therefore
      // reported before a root of the wrong type would throw ClassCastException.
      return new FeedItemSifuCenterTextBinding((LinearLayout) rootView, bannerArrow, bannerImage,
          bannerItem, bannerItemContainer, bannerText, newsItem, sifuCenterTextArrow,
          sifuCenterTextArrowContainer, sifuCenterTextAvatar, sifuCenterTextContent,
          sifuCenterTextDivider, sifuCenterTextIcon, sifuCenterTextMessage, sifuCenterTextTime);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
