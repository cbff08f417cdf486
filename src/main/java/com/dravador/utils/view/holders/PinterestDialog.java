/*
 * The Pinterest connection dialog. Before connecting (PRE_CONN) it offers to connect now or to go
 * on without; after connecting (POST_CONN) it confirms with a "got it" button. The caller's click
 * listener gets each button's click and decides what follows, such as dismissing the dialog.
 */
package com.dravador.utils.view.holders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dravador.app.R;

public class PinterestDialog extends DialogFragment {

    public enum PINTEREST_DIALOG_MODE { PRE_CONN, POST_CONN }

    private PINTEREST_DIALOG_MODE current_mode = PINTEREST_DIALOG_MODE.PRE_CONN;
    private View.OnClickListener clickListener;

    public PINTEREST_DIALOG_MODE getCurrent_mode() {
        return current_mode;
    }

    public void setCurrent_mode(PINTEREST_DIALOG_MODE current_mode) {
        this.current_mode = current_mode;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        if (current_mode == PINTEREST_DIALOG_MODE.POST_CONN) {
            view = inflater.inflate(R.layout.pinterest_post_connection_dialog, container, false);
            view.findViewById(R.id.gotIt_button).setOnClickListener(this::onButtonClick);
        } else {
            view = inflater.inflate(R.layout.pinterest_pre_connection_dialog, container, false);
            view.findViewById(R.id.connect_now).setOnClickListener(this::onButtonClick);
            view.findViewById(R.id.proceedListing_button).setOnClickListener(this::onButtonClick);
        }
        return view;
    }

    private void onButtonClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
