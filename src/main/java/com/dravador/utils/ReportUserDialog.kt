/*
 * The sheet for reporting a user's closet: one row per reason (replica, harassment, item not
 * allowed, mistagged item, transaction off the app, offensive item, spam). Tapping a reason
 * closes the sheet and hands the reason's code to the listener, which sends the report.
 */
package com.dravador.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dravador.app.databinding.ReportClosetBinding
import com.dravador.ui.PMContainerActivity

class ReportUserDialog(
    private val activity: PMContainerActivity,
    private val listener: ReportReasonListener,
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ReportClosetBinding.inflate(activity.layoutInflater, container, false)
        mapOf(
            binding.designerReplicaButton to REASON_REPLICA,
            binding.harassmentButton to REASON_HARASSMENT,
            binding.itemNotAllowedButton to REASON_ITEM_NOT_ALLOWED,
            binding.mistaggedItem to REASON_MISTAGGED,
            binding.nonPMTransactionButton to REASON_OFFLINE_TRANSACTION,
            binding.offensiveItemButton to REASON_OFFENSIVE,
            binding.spamButton to REASON_SPAM,
        ).forEach { (row, reason) ->
            row.setOnClickListener {
                dismiss()
                listener.onReasonSelected(reason)
            }
        }
        return binding.root
    }

    companion object {
        const val REASON_REPLICA = "replica"
        const val REASON_HARASSMENT = "harassment"
        const val REASON_ITEM_NOT_ALLOWED = "item_not_allowed"
        const val REASON_MISTAGGED = "mistagged"
        const val REASON_OFFLINE_TRANSACTION = "offline_transaction"
        const val REASON_OFFENSIVE = "offensive"
        const val REASON_SPAM = "spam"
    }
}
