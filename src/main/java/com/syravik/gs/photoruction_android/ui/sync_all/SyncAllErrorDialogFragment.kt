/*
 * Shows a one-button alert with the sync-all error message and reports the OK tap to the hosting
 * context. onAttach captures the listener, and onCreateDialog runs after it and builds the dialog
 * whose positive button calls that listener.
 */
package com.syravik.gs.photoruction_android.ui.sync_all

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.syravik.gs.photoruction_android.R

class SyncAllErrorDialogFragment : DialogFragment() {

    private lateinit var listener: SyncAllErrorDialogListener

    interface SyncAllErrorDialogListener {
        fun clickPositive()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that doesn't implement the interface fails the cast here, and that failure is
            // rethrown as NotImplementedError, so the dialog can't attach without a listener.
            listener = context as SyncAllErrorDialogListener
        } catch (e: Throwable) {
            throw NotImplementedError("SyncAllErrorDialogListenerを継承して下さい")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(getString(R.string.alert_sync_all_error_dialog_message))

        // listener is always set by now, since onAttach runs before onCreateDialog.
        builder.setPositiveButton(getString(R.string.ok)) { _, _ ->
            listener.clickPositive()
        }
        return builder.create()
    }

    companion object {
        fun newInstance(): SyncAllErrorDialogFragment {
            return SyncAllErrorDialogFragment()
        }
    }
}
