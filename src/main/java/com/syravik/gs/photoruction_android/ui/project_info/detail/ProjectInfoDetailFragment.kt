/*
 * Shows a project's info entries. It reads projectId, projectInfo and orgId from the navigation
 * arguments, asks ProjectInfoDetailViewModel for the entries, and shows them either in a divided
 * vertical list or as an empty-state label. The view binding exists only between onCreateView and
 * onDestroyView. The toolbar becomes the activity's support action bar, with a back arrow that
 * pops the navigation back stack.
 */
package com.syravik.gs.photoruction_android.ui.project_info.detail

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentProjectInfoDetailBinding

class ProjectInfoDetailFragment : Fragment() {

    private var _binding: FragmentProjectInfoDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private val args: ProjectInfoDetailFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProjectInfoDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, and the delegate creates it lazily on first
        // use in getProjectInfo below.
        val viewModel: ProjectInfoDetailViewModel by viewModels()
        val projectId = args.projectId
        val projectInfo = args.projectInfo
        val orgId = args.orgId
        setupToolbar()
        // This must come before setRecyclerView, which reads viewModel.entity once, right after
        // this call, without observing later changes.
        viewModel.getProjectInfo(projectId, projectInfo, orgId)
        setRecyclerView(viewModel)
    }

    override fun onDestroyView() {
        // Detaches the adapter while the binding is still reachable, before the binding reference
        // is dropped.
        binding.recyclerInfo.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun setRecyclerView(viewModel: ProjectInfoDetailViewModel) {
        val projects = viewModel.entity
        // With entries present, the placeholder is hidden and the list is built. Otherwise the
        // list is left without an adapter.
        if (!projects.isEmpty()) {
            binding.emptyProjectInfo.visibility = View.GONE
            val adapter: RecyclerView.Adapter<*> = InfoDetailAdapter(projects)
            val dividerItemDecoration = DividerItemDecoration(
                context,
                LinearLayoutManager(context).orientation
            )
            // getDrawable can return null. The !! below makes a missing divider drawable throw
            // instead of showing an undivided list.
            val itemDecoration: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.recycler_divider)
            dividerItemDecoration.setDrawable(itemDecoration!!)
            binding.recyclerInfo.adapter = adapter
            binding.recyclerInfo.addItemDecoration(dividerItemDecoration)
            // The default vertical orientation matches the divider orientation, which is taken
            // from the throwaway LinearLayoutManager above.
            binding.recyclerInfo.layoutManager = LinearLayoutManager(context)
        } else {
            // No entries: show the empty-state placeholder instead of the list
            binding.emptyProjectInfo.visibility = View.VISIBLE
            // The project_info string is passed as the format argument of empty_data_format.
            binding.emptyProjectInfoLabel.text = getString(R.string.empty_data_format, getString(R.string.project_info))
        }
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = binding.toolbar
        toolbar.title = getString(R.string.project_info)
        // This assumes the host activity is an AppCompatActivity; any other host throws a
        // ClassCastException on this cast.
        val activity: AppCompatActivity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        val actionBar: ActionBar? = activity.supportActionBar
        // setSupportActionBar has just installed the toolbar, which is what the !! relies on.
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_nav_back)
        toolbar.setNavigationOnClickListener {
            // The back arrow returns to the previous destination rather than finishing the
            // activity.
            findNavController().popBackStack()
        }
    }

}
