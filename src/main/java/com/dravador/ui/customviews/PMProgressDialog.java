/*
 * The app's blocking progress dialog: a card with a spinner and a message. Shown as a plain
 * progress dialog it stays until hidden; shown as an auto-hide message it drops the spinner,
 * closes itself after a short delay and then tells its listener.
 */
package com.dravador.ui.customviews;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.dravador.core.databinding.DialogProgressBinding;

public class PMProgressDialog extends Dialog {

    /** How long an auto-hide message stays on screen. */
    public static final long AUTO_HIDE_DELAY_MS = 2000L;

    /** Told when an auto-hide message has closed itself. */
    public interface ProgressDialogAutoDismissListener {
        void dialogDismissed();
    }

    private final DialogProgressBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoHide = this::autoHideNow;
    private ProgressDialogAutoDismissListener autoDismissListener;

    public PMProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogProgressBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
    }

    public void setMessage(CharSequence message) {
        binding.customMessage.setText(message);
        binding.customMessage.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** Shows the spinner with the message until hide is called. */
    public void showProgress(CharSequence message) {
        handler.removeCallbacks(autoHide);
        autoDismissListener = null;
        binding.progressBar.setVisibility(View.VISIBLE);
        setMessage(message);
        if (!isShowing()) {
            show();
        }
    }

    /** Shows the message alone, closes after AUTO_HIDE_DELAY_MS and then calls the listener. */
    public void showAutoHide(CharSequence message, ProgressDialogAutoDismissListener listener) {
        handler.removeCallbacks(autoHide);
        autoDismissListener = listener;
        binding.progressBar.setVisibility(View.GONE);
        setMessage(message);
        if (!isShowing()) {
            show();
        }
        handler.postDelayed(autoHide, AUTO_HIDE_DELAY_MS);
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
