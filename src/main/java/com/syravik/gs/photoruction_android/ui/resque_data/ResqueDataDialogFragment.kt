/*
 * Shows a non-cancelable dialog with a transparent window while the view model builds rescue data,
 * then hands the result to the parent fragment manager and closes. onCreateView starts the work
 * and observes the view model's path. When the path arrives, it becomes a content URI string sent
 * as a fragment result under REQUEST_KEY_RESQUE_DATA. The binding lives from onCreateDialog until
 * onDestroyView.
 */
package com.syravik.gs.photoruction_android.ui.resque_data

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.syravik.gs.photoruction_android.databinding.FragmentResqueDataDialogBinding
import java.io.File

class ResqueDataDialogFragment : DialogFragment() {

    private var _binding: FragmentResqueDataDialogBinding? = null
    /**
     * Throws if read before onCreateDialog sets the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    companion object {
        const val REQUEST_KEY_RESQUE_DATA = "REQUEST_RESQUE_DATA"
        const val RESQUE_DATA_URI = "RESQUE_DATA_URI"
    }

    private val viewModel: ResqueDataViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = FragmentResqueDataDialogBinding.inflate(requireActivity().layoutInflater)
        val dialog = Dialog(requireActivity())
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With cancelling off, back presses and outside taps do nothing, so the observer's dismiss
        // is the only way the dialog closes.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Hand the created data file back to the caller as a content URI, then close
        viewModel.createDataPath.observe(this) {
            // If the file does not exist, the result is still sent, just without RESQUE_DATA_URI,
            // so the listener must handle an empty bundle.
            val bundle = bundleOf()

            val dataFile = File(it)
            if (dataFile.exists()) {
                val dataUri = FileProvider.getUriForFile(
                    requireContext(),
                    "jp.co.concores.photoruction_android",
                    dataFile
                ).toString()

                bundle.putString(RESQUE_DATA_URI, dataUri)
            }
            parentFragmentManager.setFragmentResult(REQUEST_KEY_RESQUE_DATA, bundle)
            dialog?.dismiss()
        }

        viewModel.createResqueData(requireContext())

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
