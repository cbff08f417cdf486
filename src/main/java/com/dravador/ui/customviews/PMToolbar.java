/*
 * The app's tool bar: a left button (back arrow or close cross; by default it goes back in the
 * hosting activity), a title or the app logo, a text "next action" button and an optional image
 * button on the right, and whatever custom view a screen adds. Screens set it up in their
 * setupToolbar; makeDark switches it to light content on a dark bar. On a page shown as a dialog,
 * the left button's default closes that dialog.
 */
package com.dravador.ui.customviews;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravador.resources.R;

public class PMToolbar extends Toolbar {

    private static final float ELEVATION_DP = 4f;

    private final PMButton nextActionButton;
    private ImageButton customButton;
    private TextView customButtonWord;
    private int backArrowTint;
    private View.OnClickListener leftButtonOnClickListener;
    private boolean leftButtonShown = true;
    @DrawableRes
    private int leftIcon = androidx.appcompat.R.drawable.abc_ic_ab_back_material;

    public PMToolbar(Context context) {
        this(context, null);
    }

    public PMToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
    }

    public PMToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backArrowTint = Color.BLACK;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PMToolbar);
            backArrowTint = a.getColor(R.styleable.PMToolbar_back_arrow_tint, backArrowTint);
            a.recycle();
        }
        nextActionButton = new PMButton(context);
        nextActionButton.setBackgroundColor(Color.TRANSPARENT);
        nextActionButton.setAllCaps(false);
        nextActionButton.setVisibility(GONE);
        addView(nextActionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        setNavigationOnClickListener(v -> {
            if (leftButtonOnClickListener != null) {
                leftButtonOnClickListener.onClick(v);
            } else {
                Activity activity = findActivity();
                Dialog dialog = findDialog();
                if (dialog != null) {
                    // a page shown as a dialog: back closes the dialog, as the device's back does
                    dialog.cancel();
                } else if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        applyLeftIcon();
    }

    public void setBackIcon() {
        leftIcon = androidx.appcompat.R.drawable.abc_ic_ab_back_material;
        applyLeftIcon();
    }

    public void setCloseIcon() {
        leftIcon = androidx.appcompat.R.drawable.abc_ic_clear_material;
        applyLeftIcon();
    }

    public void setCustomBackButton(@DrawableRes int icon) {
        leftIcon = icon;
        applyLeftIcon();
    }

    /**
     * Shows the back arrow in the given colour.
     */
    public void addBackArrow(int color) {
        backArrowTint = color;
        setBackIcon();
    }

    public void setLeftButtonOnClickListener(View.OnClickListener listener) {
        leftButtonOnClickListener = listener;
    }

    public void hideLeftButton() {
        leftButtonShown = false;
        setNavigationIcon(null);
    }

    public void showLeftButton() {
        leftButtonShown = true;
        applyLeftIcon();
    }

    /**
     * A dialog's tool bar has a cancel (close) button on the left; this removes it.
     */
    public void hideDialogCancelButton() {
        hideLeftButton();
    }

    /** Shows the text button at the right end; returns it, for screens that style it further. */
    public PMButton setNextActionButton(String text, View.OnClickListener listener) {
        nextActionButton.setText(text);
        nextActionButton.setOnClickListener(listener);
        nextActionButton.setVisibility(VISIBLE);
        return nextActionButton;
    }

    public PMButton getNextActionButton() {
        return nextActionButton;
    }

    /**
     * An image button at the right end, before the next action button.
     */
    public void setCutomRightImageButton(Drawable icon, View.OnClickListener listener) {
        if (customButton == null) {
            customButton = new ImageButton(getContext());
            customButton.setBackgroundColor(Color.TRANSPARENT);
            addView(customButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        customButton.setImageDrawable(icon);
        customButton.setOnClickListener(listener);
        customButton.setVisibility(VISIBLE);
        if (customButtonWord != null) {
            customButtonWord.setVisibility(GONE);
        }
    }

    /**
     * As above, with a word beside the icon (tapping either does the same).
     */
    public void setCutomRightImageButton(Drawable icon, CharSequence word, View.OnClickListener listener) {
        setCutomRightImageButton(icon, listener);
        if (customButtonWord == null) {
            customButtonWord = new TextView(getContext());
            customButtonWord.setTextColor(Color.BLACK);
            customButtonWord.setPaddingRelative(0, 0, (int) (12 * getResources().getDisplayMetrics().density), 0);
            // Laid out before the icon from the end, so it reads after the icon.
            addView(customButtonWord, indexOfChild(customButton), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        customButtonWord.setText(word);
        customButtonWord.setOnClickListener(listener);
        customButtonWord.setVisibility(VISIBLE);
    }

    /** Hides the right image button and its word: a page's fresh bar has none. */
    public void hideCustomRightImageButton() {
        if (customButton != null) {
            customButton.setVisibility(GONE);
        }
        if (customButtonWord != null) {
            customButtonWord.setVisibility(GONE);
        }
    }

    @Nullable
    public ImageButton getCustomButton() {
        return customButton;
    }

    /**
     * The view a screen added to the bar (other than the bar's own buttons), or null. Left without
     * a nullness annotation: pages that set a custom view read it directly, others check for null.
     */
    public View getCustomView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Class<?> type = child.getClass();
            boolean barOwn = child == nextActionButton || child == customButton || child == customButtonWord
                    || type == AppCompatTextView.class || type == AppCompatImageButton.class
                    || type == AppCompatImageView.class || type == ActionMenuView.class;
            if (!barOwn) {
                return child;
            }
        }
        return null;
    }

    /**
     * The left (back or close) button, or null while the bar shows none.
     */
    @Nullable
    public ImageButton getBackActionButton() {
        Drawable icon = getNavigationIcon();
        for (int i = 0; icon != null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == icon) {
                return (ImageButton) child;
            }
        }
        return null;
    }

    public void showLogoAsTitle() {
        setTitle(null);
        setLogo(R.drawable.img_text_logo_black);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void removeElevation() {
        ViewCompat.setElevation(this, 0f);
    }

    public void showElevation() {
        ViewCompat.setElevation(this, ELEVATION_DP * getResources().getDisplayMetrics().density);
    }

    /**
     * Light title, buttons and arrow on a dark bar.
     */
    public void makeDark() {
        setBackgroundColor(Color.BLACK);
        setTitleTextColor(Color.WHITE);
        nextActionButton.setTextColor(Color.WHITE);
        if (customButtonWord != null) {
            customButtonWord.setTextColor(Color.WHITE);
        }
        backArrowTint = Color.WHITE;
        applyLeftIcon();
    }

    private void applyLeftIcon() {
        if (!leftButtonShown) {
            return;
        }
        Drawable icon = ContextCompat.getDrawable(getContext(), leftIcon);
        if (icon != null) {
            icon = DrawableCompat.wrap(icon.mutate());
            DrawableCompat.setTint(icon, backArrowTint);
        }
        setNavigationIcon(icon);
    }

    /** The dialog of the page this bar is in, when that page is shown as a dialog. */
    @Nullable
    private Dialog findDialog() {
        try {
            Fragment page = FragmentManager.findFragment(this);
            return page instanceof DialogFragment && ((DialogFragment) page).getShowsDialog()
                    ? ((DialogFragment) page).getDialog() : null;
        } catch (IllegalStateException notInAPage) {
            return null;
        }
    }

    @Nullable
    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
