/*
 * Shows a dialog with four text fields, one for each part of an IPv4 address. When the set button
 * is pressed and all four fields are valid, it builds a development server URL on port 9292,
 * passes it to both the environment config and the session, and closes the dialog. Invalid input
 * leaves the dialog open and changes nothing.
 */
package com.dravador.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.config.EnvConfig;

    public class PMSetIPDialog extends DialogFragment {


    /**
     * Kept as a field so the click listener can still look up the octet fields after
     * onCreateDialog has returned.
     */
    View dialoglayout;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        dialoglayout = inflater.inflate(R.layout.set_ip_dialog, null);


        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(dialoglayout);
        AlertDialog dialog =  builder.create();
        Button button = (Button)dialoglayout.findViewById(R.id.setButton);
        // The listener is attached only if the inflated layout contains the set button; without
        // it, the dialog has no way to apply an address.
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText octet1edittext = (EditText)dialoglayout.findViewById(R.id.octet1);
                    EditText octet2edittext = (EditText)dialoglayout.findViewById(R.id.octet2);
                    EditText octet3edittext = (EditText)dialoglayout.findViewById(R.id.octet3);
                    EditText octet4edittext = (EditText)dialoglayout.findViewById(R.id.octet4);

                    String octet1 = octet1edittext.getText().toString();
                    String octet2 = octet2edittext.getText().toString();
                    String octet3 = octet3edittext.getText().toString();
                    String octet4 = octet4edittext.getText().toString();

                    if (isOctet(octet1) && isOctet(octet2) && isOctet(octet3) && isOctet(octet4)) {
                        String url = "http://" + octet1 + "." + octet2 + "." + octet3 + "." + octet4 + ":9292";
                        EnvConfig.setupDevIP(url);
                        PMApplicationSession.GetPMSession().setDevIP(url);
                        PMSetIPDialog.this.dismiss();
                    }
                }
            });
        }
        return dialog;
    }

    /**
     * Accepts one to three ASCII digits whose value is at most 255. Leading zeros pass, so 007 is
     * accepted and written into the URL exactly as typed.
     */
    private static boolean isOctet(String s) {
        if (s == null || s.isEmpty() || s.length() > 3) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        // Cannot throw or overflow here because the string is known to be one to three digits.
        return Integer.parseInt(s) <= 255;
    }

    /**
     * Cancelling does nothing, so neither the config nor the session is updated.
     */
    @Override
    public void onCancel(DialogInterface dialog)
    {
    }
}
