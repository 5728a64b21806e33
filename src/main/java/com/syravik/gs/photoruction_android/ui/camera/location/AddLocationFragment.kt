/*
 * Inflates the add-location layout through view binding and returns its root as the fragment's
 * view; binding is assigned only in onCreateView, so reading it earlier throws.
 */
package com.syravik.gs.photoruction_android.ui.camera.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.syravik.gs.photoruction_android.databinding.FragmentAddLocationBinding

class AddLocationFragment : Fragment() {
    lateinit var binding: FragmentAddLocationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Passing false leaves attaching the view to the container to the fragment manager.
        binding = FragmentAddLocationBinding.inflate(inflater, container, false)
        return binding.root
    }
}
