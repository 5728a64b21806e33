package com.syravik.gs.photoruction_android.bim.utils

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.DialogIosBinding

/**
 * Shows a dialog built from the dialog_ios layout with a string resource as its message. The close
 * button dismisses it and then passes the clicked view to the listener.
 */
fun Context.showDialogIos(@StringRes stringRes: Int, listener: (View) -> Unit) {
    val builder = AlertDialog.Builder(this)
    val inflater = LayoutInflater.from(this)
    val view = inflater.inflate(R.layout.dialog_ios, null)
    val binding = DialogIosBinding.bind(view)
    builder.setView(view)
    val dialog: AlertDialog = builder.create()
    dialog.show()
    // With back press and outside taps disabled, the close button is the only way to close it.
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)

    binding.tvMessageDialogIos.text = getText(stringRes)
    binding.btnCloseDialogIOS.setOnClickListener {
        dialog.dismiss()
        listener(it)
    }

    // A transparent window background leaves only the inflated layout's own background visible.
    dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.transparent)))
}
