/*
 * Shows a full-width loading dialog with a caller-supplied message that the user cannot dismiss.
 * The message is read from the fragment arguments in onCreate and written into the inflated layout
 * in onCreateDialog. The dialog is widened to the screen in onStart. The view binding is released
 * in onDestroyView.
 */
package com.syravik.gs.photoruction_android.ui.loading_dialog_with_message_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.syravik.gs.photoruction_android.databinding.DialogLoadingWithMessageBinding

class LoadingDialogWithMessageFragment : DialogFragment() {
    companion object {
        // 初期表示文言 バンドルキー
        const val MESSAGE = "MESSAGE"
    }
    // 画面部品
    private var _binding: DialogLoadingWithMessageBinding? = null
    /**
     * Non-null only between onCreateDialog and onDestroyView; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!
    // ダイアログの表示メッセージ
    lateinit var message: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ダイアログの表示メッセージを取得
        message = arguments?.getString(MESSAGE) ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogLoadingWithMessageBinding.inflate(requireActivity().layoutInflater)

        // メッセージを表示
        binding.message.text = message

        return Dialog(requireActivity()).apply {
            setContentView(binding.root)
            // A transparent window background leaves only the layout's own drawing visible.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With cancelling off, back presses and outside taps do not close it, so the showing
            // code must dismiss it.
            isCancelable = false
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        val window = dialog.window!!
        // 画面幅に合わせる
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not hold the destroyed views.
        _binding = null
        super.onDestroyView()
    }
}
