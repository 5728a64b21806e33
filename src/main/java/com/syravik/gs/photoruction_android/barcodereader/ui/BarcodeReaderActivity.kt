/*
 * Hosts the barcode scanner screen: it shows a toolbar with a close button, places
 * BarcodeScannerFragment in the container and hands the request code from the launching intent to
 * the shared view model.
 */
package com.syravik.gs.photoruction_android.barcodereader.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.barcodereader.databinding.ActivityBarcodeReaderBinding

class BarcodeReaderActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBarcodeReaderBinding
    private val viewModel: BarcodeReaderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBarcodeReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        supportFragmentManager.beginTransaction().run {
            replace(R.id.container, BarcodeScannerFragment())
            commit()
        }
        // Runs on each creation, including after a configuration change, so the view model
        // receives the format again.
        viewModel.bootBarcodeScanner(BarcodeReaderResult.getInputValue(intent))
    }

    private fun setupToolbar() = with(binding) {
        val toolbar = binding.toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
        toolbar.setNavigationOnClickListener {
            // Finishing without a result makes the caller see a cancel, which BarcodeReaderResult
            // turns into an empty string.
            finish()
        }
    }
}
