/*
 * Shows the tag names linked to one project, in a screen whose toolbar has a back button. On view
 * creation it reads the project id and optional tag info from the navigation arguments and asks
 * the view model to load the tags. It then reads the loaded list once and shows either an
 * empty-state label or a vertical list with dividers. getProjectTag must run before
 * setRecyclerView, because the list is read only once. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.syravik.gs.photoruction_android.ui.project_info.tag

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
import com.syravik.gs.photoruction_android.databinding.FragmentProjectTagDetailBinding

class ProjectTagDetailFragment : Fragment() {
    /**
     * Holds the view binding only while the view exists, so the fragment does not keep a destroyed
     * view hierarchy alive.
     */
    private var _binding: FragmentProjectTagDetailBinding? = null
    /**
     * Non-null shortcut that throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val args: ProjectTagDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProjectTagDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初期化
        val model: ProjectTagDetailViewModel by viewModels()
        // The view model is scoped to this fragment, but getProjectTag still reloads the list each
        // time the view is recreated.
        val projectId = args.projectId
        val tagInfo = args.tagInfo

        // ツールバーのセットアップ
        setupToolbar()

        // ModelからProjectTagを取得
        model.getProjectTag(projectId, tagInfo)

        // ProjectTagsの一覧を表示
        setRecyclerView(model)
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped, so the RecyclerView stops
        // referencing it.
        binding.recyclerTag.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * ProjectTagの一覧をセットする
     *
     * @param model The [ProjectTagDetailViewModel] instance.
     */
    private fun setRecyclerView(model: ProjectTagDetailViewModel) {
        val entity = model.getEntity()
        // The list is empty when no tag ids resolved or the repository returned null.
        if (entity.isEmpty()) {
            binding.emptyProjectTag.visibility = View.VISIBLE
            binding.emptyProjectTagLabel.text = getString(
                R.string.empty_data_format, getString(R.string.tag)
            )
            // Returning here leaves the list without an adapter, so only the empty-state label
            // shows.
            return
        }
        binding.emptyProjectTag.visibility = View.GONE

        val adapter = TagDetailAdapter(entity)
        // The orientation comes from a default LinearLayoutManager, which is vertical, so it
        // matches the layout manager set below.
        val itemDecoration = DividerItemDecoration(
            context,
            LinearLayoutManager(context).orientation
        )
        itemDecoration.setDrawable(
          ContextCompat.getDrawable(requireContext(), R.drawable.recycler_divider)!!
        )
        binding.recyclerTag.adapter = adapter
        binding.recyclerTag.addItemDecoration(itemDecoration)
        binding.recyclerTag.layoutManager = LinearLayoutManager(context)
    }

    /**
     * ツールバーのセットアップ
     */
    private fun setupToolbar() {
        // ツールバー
        val toolbar = binding.toolbar
        toolbar.title = getString(R.string.tag)
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)

        // 「戻る」ボタン
        activity.supportActionBar.let {
            it!!.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_nav_back)
        }

        toolbar.setNavigationOnClickListener {
            // The back arrow pops this destination off the navigation back stack instead of
            // finishing the activity.
            findNavController().popBackStack()
        }
    }
}
