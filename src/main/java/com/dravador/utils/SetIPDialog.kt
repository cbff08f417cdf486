/*
 * Shows a dialog with four text fields, builds an HTTP address on port 9191 from their contents
 * when the set button is pressed, and stores that address in both EnvConfig and the current
 * PMApplicationSession before closing.
 */
package com.dravador.utils

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.config.EnvConfig

class SetIPDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val view = requireActivity().layoutInflater.inflate(R.layout.set_ip_dialog, null)
        builder.setView(view)
        // The fields below are looked up on the inflated view rather than on the dialog, so they
        // can be found before the dialog is shown.
        val dialog = builder.create()
        val setButton = view.findViewById<Button>(R.id.setButton)
        val octet1 = view.findViewById<EditText>(R.id.octet1)
        val octet2 = view.findViewById<EditText>(R.id.octet2)
        val octet3 = view.findViewById<EditText>(R.id.octet3)
        val octet4 = view.findViewById<EditText>(R.id.octet4)

        setButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val octet1String = octet1.text.toString()
                val octet2String = octet2.text.toString()
                val octet3String = octet3.text.toString()
                val octet4String = octet4.text.toString()

                // If any field is blank, the click does nothing and the dialog stays open;
                // otherwise the text of each field is used exactly as typed.
                if (octet1String.isNotBlank()
                    && octet2String.isNotBlank()
                    && octet3String.isNotBlank()
                    && octet4String.isNotBlank()
                ) {

                    val value = "http://$octet1String.$octet2String.$octet3String.$octet4String:9191"

                    // Both EnvConfig and the session receive the same string.
                    EnvConfig.setupDevIP(value)
                    val session = PMApplicationSession.GetPMSession()
                    session.devIP = value

                    // Dismissal happens only after both stores are updated, so a closed dialog
                    // means the address was saved.
                    dismiss()
                }
            }
        })

        return dialog
    }
}
