/*
 * Hosts the settings screen from its view binding and implements the ScreenTransition callback
 * that shares a zip file URI through the system chooser.
 */
package com.syravik.gs.photoruction_android.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.databinding.ActivitySettingBinding
import com.syravik.gs.photoruction_android.ui.user_profile.ScreenTransition

class SettingsActivity : AppCompatActivity(), ScreenTransition {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun openToShareZipFile(uri: Uri) {
        val intent = Intent()
        intent.run {
            action = Intent.ACTION_SEND
            type = "application/zip"
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        // If no installed app handles ACTION_SEND for a zip, the method returns silently;
        // otherwise the "android" package gets read access to the URI before the chooser opens.
        if (intent.resolveActivity(packageManager) != null) {
            grantUriPermission("android", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(intent, null))
        }
    }
}
