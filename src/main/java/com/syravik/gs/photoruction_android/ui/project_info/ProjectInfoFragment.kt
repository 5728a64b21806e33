/*
 * Shows the project-info menu screen. It reads ProjectInfoFragmentArgs from its arguments, titles
 * the host activity's toolbar with the project name, and routes each of three rows to a detail
 * destination, forwarding the project id plus the matching optional model. The view binding exists
 * only between onCreateView and onDestroyView, and the binding getter throws outside that span.
 */
package com.syravik.gs.photoruction_android.ui.project_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentProjectInfoBinding

class ProjectInfoFragment : Fragment() {

    private var _binding: FragmentProjectInfoBinding? = null
    private val args: ProjectInfoFragmentArgs by navArgs()
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProjectInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.setupToolbar(args.projectName)

        binding.projectInfo.setOnClickListener {
            // orgId arrives as -1 when the Intent was built with a null orgId.
            findNavController().navigate(ProjectInfoFragmentDirections.actionInfoFragmentToInfoDetailFragment(args.projectId, args.orgId, args.projectInfo))
        }

        binding.projectTeam.setOnClickListener {
            findNavController().navigate(ProjectInfoFragmentDirections.actionInfoFragmentToTeamDetailFragment(args.projectId, args.teamInfo))
        }

        binding.projectTag.setOnClickListener {
            findNavController().navigate(ProjectInfoFragmentDirections.actionInfoFragmentToTagDetailFragment(args.projectId, args.tagInfo))
        }
    }

    override fun onDestroyView() {
        // Clearing the binding lets the view tree be released while the fragment instance may
        // still sit on the back stack.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Runs on the host activity so it can install the fragment's toolbar as the action bar; the
     * back arrow finishes the whole activity instead of popping the navigation stack.
     */
    private fun AppCompatActivity.setupToolbar(title: String) {
        val toolbar = binding.toolbar
        toolbar.title = title
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_nav_back)
        }
        toolbar.setNavigationOnClickListener { finish() }
    }
}
