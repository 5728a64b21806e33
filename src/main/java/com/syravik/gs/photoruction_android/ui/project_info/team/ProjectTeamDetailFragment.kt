/*
 * Shows a project's team members in a divided list under a toolbar with a back arrow. The
 * navigation arguments give a project id and optional team info, which onViewCreated passes to the
 * view model's getProjectTeam. setRecyclerView then reads the view model's entity list once, with
 * no observation of later changes. An empty list shows an empty-state label instead of setting up
 * the list. The binding lives only from onCreateView to onDestroyView.
 */
package com.syravik.gs.photoruction_android.ui.project_info.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentProjectTeamDetailBinding

class ProjectTeamDetailFragment : Fragment() {

    private var _binding: FragmentProjectTeamDetailBinding? = null

    private val args: ProjectTeamDetailFragmentArgs by navArgs()

    /**
     * Throws when called outside onCreateView to onDestroyView, because _binding is null there.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProjectTeamDetailBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The delegate is scoped to this fragment, so a recreated view gets the same view model
        // instance while the fragment lives.
        val viewModel: ProjectTeamDetailViewModel by viewModels()
        val projectId = args.projectId
        val teamInfo = args.teamInfo

        setupToolbar()

        viewModel.getProjectTeam(projectId, teamInfo)

        setRecyclerView(viewModel)

    }

    override fun onDestroyView() {
        // This runs before _binding is cleared, because the binding getter throws once _binding is
        // null.
        binding.recyclerTeam.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun setRecyclerView(viewModel: ProjectTeamDetailViewModel) {
        val items = viewModel.entity

        // With an empty entity, the label is formatted from empty_data_format with the join_team
        // string, and the method returns without giving the list an adapter.
        if (items.isEmpty()) {
            binding.emptyProjectTeam.visibility = View.VISIBLE
            binding.emptyProjectTeamLabel.text = getString(
                R.string.empty_data_format,
                getString(R.string.join_team)
            )
            return
        }

        binding.emptyProjectTeam.visibility = View.GONE
        val adapter = TeamDetailAdapter(items)
        // Used only for its orientation to set the divider direction; the RecyclerView gets its
        // own LinearLayoutManager below.
        val layoutManager = LinearLayoutManager(context)
        val touchHelper = DividerItemDecoration(context, layoutManager.orientation)
        // Throws NullPointerException if the divider drawable cannot be loaded.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.recycler_divider)!!

        touchHelper.setDrawable(drawable)

        with(binding.recyclerTeam) {
            this.adapter = adapter
            addItemDecoration(touchHelper)
            this.layoutManager = LinearLayoutManager(this@ProjectTeamDetailFragment.context)
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.title = getString(R.string.join_team)
        val activity: AppCompatActivity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        val supportActionBar = activity.supportActionBar!!
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_nav_back)
        // The back arrow pops this fragment off the navigation back stack.
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

}
