/*
 * The app's blocking progress dialog: a card with a spinner and a message. Shown as a plain
 * progress dialog it stays until hidden; shown as an auto-hide message it drops the spinner,
 * closes itself after a short delay and then tells its listener, with an icon beside it where one
 * is given. A page may give its own layout for the card (with the ids textView, progressBar and
 * imageView).
 */
package com.dravador.ui.customviews;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.dravador.core.databinding.DialogProgressBinding;

public class PMProgressDialog extends Dialog {

    /** How long an auto-hide message stays on screen. */
    public static final long AUTO_HIDE_DELAY_MS = 2000L;

    /** Told when an auto-hide message has closed itself; as a Runnable (what showError runs after its message) it hears the same. */
    public interface ProgressDialogAutoDismissListener extends Runnable {
        void dialogDismissed();

        @Override
        default void run() {
            dialogDismissed();
        }
    }

    private final TextView messageView;
    private final ProgressBar spinner;
    private final ImageView iconView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoHide = this::autoHideNow;
    private ProgressDialogAutoDismissListener autoDismissListener;

    public PMProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogProgressBinding binding = DialogProgressBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        messageView = binding.customMessage;
        spinner = binding.progressBar;
        iconView = null;
        setUp();
    }

    /** A card of the page's own layout: its textView, progressBar and imageView are used. */
    public PMProgressDialog(Context context, @LayoutRes int layout) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context).inflate(layout, null);
        setContentView(root);
        messageView = root.findViewById(com.dravador.app.R.id.textView);
        spinner = root.findViewById(com.dravador.app.R.id.progressBar);
        iconView = root.findViewById(com.dravador.app.R.id.imageView);
        setUp();
    }

    private void setUp() {
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
        setIcon(null);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** The icon beside the message (in the card's image view, else before the text); null for none. */
    public void setIcon(Drawable icon) {
        if (iconView != null) {
            iconView.setImageDrawable(icon);
            iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        } else {
            messageView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
    }

    /** Shows the spinner with the message until hide is called. */
    public void showProgress(CharSequence message) {
        handler.removeCallbacks(autoHide);
        autoDismissListener = null;
        spinner.setVisibility(View.VISIBLE);
        setMessage(message);
        setIcon(null);
        if (!isShowing()) {
            show();
        }
    }

    /** Shows the message alone, closes after AUTO_HIDE_DELAY_MS and then calls the listener. */
    public void showAutoHide(CharSequence message, ProgressDialogAutoDismissListener listener) {
        handler.removeCallbacks(autoHide);
        autoDismissListener = listener;
        spinner.setVisibility(View.GONE);
        setMessage(message);
        setIcon(null);
        if (!isShowing()) {
            show();
        }
        handler.postDelayed(autoHide, AUTO_HIDE_DELAY_MS);
    }

    /** As showAutoHide, with the icon beside the message. */
    public void showAutoHide(CharSequence message, Drawable icon, ProgressDialogAutoDismissListener listener) {
        showAutoHide(message, listener);
        setIcon(icon);
    }

    /** Closes the dialog now, without calling an auto-hide listener. */
    public void hide() {
        handler.removeCallbacks(autoHide);
        autoDismissListener = null;
        if (isShowing()) {
            dismiss();
        }
    }

    private void autoHideNow() {
        ProgressDialogAutoDismissListener listener = autoDismissListener;
        autoDismissListener = null;
        if (isShowing()) {
            dismiss();
        }
        if (listener != null) {
            listener.dialogDismissed();
        }
    }
}
