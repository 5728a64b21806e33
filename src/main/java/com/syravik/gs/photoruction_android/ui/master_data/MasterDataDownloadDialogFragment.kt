/*
 * Shows a dialog that cannot be cancelled while master data downloads. When the view model
 * publishes the saved data checksum, the checksum is stored through MasterDataUtils and the dialog
 * closes itself. The download starts only after that observer is registered.
 */
package com.syravik.gs.photoruction_android.ui.master_data

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.syravik.gs.photoruction_android.databinding.FragmentMasterDataDownloadBinding
import com.syravik.gs.photoruction_android.sync.option_data_sync.MasterDataUtils

class MasterDataDownloadDialogFragment : DialogFragment() {

    private var _binding: FragmentMasterDataDownloadBinding? = null
    /**
     * Throws if read before onCreateDialog inflates the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private val viewModel: MasterDataDownloadViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = FragmentMasterDataDownloadBinding.inflate(requireActivity().layoutInflater)
        return Dialog(requireActivity()).apply {
            setContentView(binding.root)
            // Removes the default dialog background so only the inflated layout is drawn.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Set on the fragment so back presses and outside taps cannot close the dialog before
            // the checksum arrives.
            this@MasterDataDownloadDialogFragment.isCancelable = false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each checksum is saved before dismiss runs, so the stored value exists once the dialog
        // is gone.
        viewModel.savedDataChecksum.observe(this) {
            MasterDataUtils().saveChecksum(requireContext(), it)
            dismiss()
        }
        viewModel.downloadMasterData(this.requireContext())
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

}
