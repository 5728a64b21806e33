/*
 * Shows a non-cancelable dialog whose content is inflated from a view binding, on a transparent
 * window background. The user cannot close it with back or an outside tap, so the code that shows
 * it must also dismiss it.
 */
package com.syravik.gs.photoruction_android.ui.migration

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.syravik.gs.photoruction_android.databinding.FragmentMigrateHistoryBlackboardAnnotationBinding

class MigrateHistoryBlackboardAnnotationDialogFragment() : DialogFragment() {

    private var _binding: FragmentMigrateHistoryBlackboardAnnotationBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateDialog and onDestroyView; using it
     * outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = FragmentMigrateHistoryBlackboardAnnotationBinding.inflate(requireActivity().layoutInflater)
        val dialog = Dialog(requireActivity())
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = false

        return dialog
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment stops holding the inflated views once they are torn
        // down.
        _binding = null
        super.onDestroyView()
    }
}
