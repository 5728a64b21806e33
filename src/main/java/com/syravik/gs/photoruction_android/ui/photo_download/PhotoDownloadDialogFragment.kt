/*
 * Shows a dialog with a transparent background that downloads a batch of photos through
 * PhotoDownloadViewModel, shows the progress and reports the outcome to the host context. onAttach
 * requires that host to implement PhotoDownloadListener. show packs the arguments into a new
 * instance, and onViewCreated reads them back, sizes the progress bar and starts the download.
 * Error and finish events notify the listener before the dialog dismisses itself, and a cancel
 * also counts as an error.
 */
package com.syravik.gs.photoruction_android.ui.photo_download

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.DialogFragmentPhotoDownloadBinding

class PhotoDownloadDialogFragment: DialogFragment() {

    private var _binding: DialogFragmentPhotoDownloadBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<PhotoDownloadViewModel>()
    private lateinit var listener: PhotoDownloadListener

    companion object {
        private const val ARGUMENT = "photo_download_argument"
    }

    /**
     * Builds and shows a separate instance rather than this one. An empty array returns without
     * showing anything.
     */
    fun show(
        fragmentManager: FragmentManager,
        photoDownloadArguments: Array<PhotoDownloadArgument>
    ) {
        if (photoDownloadArguments.isEmpty()) {
            return
        }
        val fragment = PhotoDownloadDialogFragment()
        val bundle = Bundle()
        bundle.putParcelableArray(ARGUMENT, photoDownloadArguments)
        fragment.arguments = bundle
        fragment.show(fragmentManager, "PhotoDownloadDialogFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = DialogFragmentPhotoDownloadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        // 將 Dialog 的背景設置為透明
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each progress value is formatted into the picture_download string resource.
        viewModel.progress.observe(viewLifecycleOwner) {
            binding.progressValue.text = requireContext().getString(R.string.picture_download, it)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            listener.onError()
            dismiss()
        }
        viewModel.finish.observe(viewLifecycleOwner) {
            listener.onSuccess(it)
            dismiss()
        }
        // The progress bar max is the photo count, for example 3 photos give a max of 3. An empty
        // array makes takeIf return null, so the lambda after the elvis is invoked, reporting an
        // error and dismissing.
        getArgument().takeIf { it.isNotEmpty() }?.let {
            binding.progressBar.max = it.size
            viewModel.downloadPhotos(requireContext(), it)
        } ?: {
            listener.onError()
            dismiss()
        }()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is rethrown with a message that names the offending context.
            listener = context as PhotoDownloadListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement DialogListener")
        }
    }

    override fun onDestroyView() {
        // Dropping the binding here stops the fragment from holding the destroyed view.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Closing the dialog by back press or by tapping outside it is reported to the listener as an
     * error.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onError()
    }

    private fun getArgument():  Array<PhotoDownloadArgument> {
        return this.arguments?.run {
            // API 33 and later use the typed getter. Older releases cast each element and drop any
            // that do not match. A missing bundle or key yields an empty array.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.getParcelableArray(ARGUMENT, PhotoDownloadArgument::class.java)
            } else {
                this.getParcelableArray(ARGUMENT)?.mapNotNull { it as? PhotoDownloadArgument }?.toTypedArray()
            }
        } ?: arrayOf()
    }
}
