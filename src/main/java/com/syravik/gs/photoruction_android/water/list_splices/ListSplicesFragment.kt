/*
 * Lists splices and opens a detail screen for the tapped one. The ViewModel's listSpliceResult
 * refills a shared list that the adapter reads. The list reloads on resume, on an OK result from
 * the detail screen, on each refreshed emission and on a CallAPIDataSuccess event. Pull-to-refresh
 * asks the ViewModel for the user, and each rlmUser emission starts UnsentTableAPI on a background
 * thread. The binding exists only between onCreateView and onDestroyView.
 */
package com.syravik.gs.photoruction_android.water.list_splices

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.databinding.FragmentListSpliceBinding
import com.syravik.gs.photoruction_android.water.CallAPIDataSuccess
import com.syravik.gs.photoruction_android.water.model.SpliceModel
import com.syravik.gs.photoruction_android.water.splice_water.SpliceDetailActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

class ListSplicesFragment : Fragment() {
	private var _binding: FragmentListSpliceBinding? = null
	/**
	 * Throws if used outside the onCreateView to onDestroyView window.
	 */
	private val binding get() = _binding!!

	private lateinit var listSpliceAdapter: ListSpliceAdapter

	/**
	 * Time of the last accepted tap, compared with timeClick so that taps within 500 ms of it are
	 * ignored.
	 */
	private var mLastClickTime: Long = 0
	private val timeClick = 500L

	/**
	 * The same instance is handed to the adapter and refilled in place, so the adapter needs no
	 * new list.
	 */
	private val listSplice: ArrayList<SpliceModel> = arrayListOf()

	private lateinit var viewModel: ListSplicesViewModel
	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		_binding = FragmentListSpliceBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		viewModel = ViewModelProvider(this).get(ListSplicesViewModel::class.java)
		viewModel.rlmUser.observe(viewLifecycleOwner) {
			val mUser = AccountManager(context)
			val uApp = (requireActivity().application as PhotoructionApplication)
			// A fresh latch for each emission, so the thread started below waits on this run's
			// latch.
			uApp.latch3 = CountDownLatch(1)
			Thread(
					UnsentTableAPI(
							context, mUser.userEmail, mUser.userPassword, mUser.userProjectId.toString(),
							it.companyId.toString(), mUser.userId.toString(),
							uApp.isOnCellular() || uApp.checkWifiOnAndConnected()
					)
			).start()

			Thread {
				try {
					uApp.latch3?.await()

				} catch (e: InterruptedException) {
					e.printStackTrace()
				}
			}.start()
		}

		// initView must come first, because the observers in initData use the lateinit
		// listSpliceAdapter.
		initView()
		initData()
	}

	override fun onDestroyView() {
		// The adapter is detached while binding can still be read; once _binding is null, binding
		// throws.
		binding.rvSpliceList.adapter = null
		_binding = null
		super.onDestroyView()
	}


	private fun initView() = with(binding) {
		listSpliceAdapter = ListSpliceAdapter(listSplice) {
			onClickItem(it)
		}
		rvSpliceList.apply {
			adapter = listSpliceAdapter
			layoutManager = LinearLayoutManager(this@ListSplicesFragment.context, LinearLayoutManager.VERTICAL, false)
		}

		swipeRefresh.setOnRefreshListener {
			viewModel.fetchRlmUser()
		}
	}

	private fun initData() {
		viewModel.listSpliceResult.observe(viewLifecycleOwner) {
			listSplice.clear()
			listSplice.addAll(it)
			// A full notify is used because the whole list is replaced.
			listSpliceAdapter.notifyDataSetChanged()
			showMessageNotSplice()
		}

		viewModel.refreshed.observe(viewLifecycleOwner) {
			// A true value stops the refresh spinner, and the list then reloads.
			binding.swipeRefresh.isRefreshing = !it
			startThreadUpdateData()
		}
	}

	private fun startThreadUpdateData() {
		viewModel.getListSplice()
	}

	private fun onClickItem(spliceId: String) {
		// For example, with the last tap at 10,000 ms, a tap at 10,300 ms is 300 ms later, under
		// 500, and is ignored.
		if (SystemClock.elapsedRealtime() - mLastClickTime < timeClick) {
			return
		}

		mLastClickTime = SystemClock.elapsedRealtime()

		val intent = Intent(context, SpliceDetailActivity::class.java)
		intent.putExtra("SPLICE_ID", spliceId)
		// Request code 1002 is matched in onActivityResult to reload the list.
		startActivityForResult(intent, 1002)
	}

	private fun showMessageNotSplice() {
		// The empty-state message shows only when the list has no items.
		binding.noSplice.visibility = if (listSplice.isNotEmpty()) View.GONE else View.VISIBLE
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1002) {
				viewModel.getListSplice()
			}
		}
	}

	override fun onResume() {
		super.onResume()
		viewModel.getListSplice()
	}

	/**
	 * MAIN_ORDERED delivers on the main thread, so touching binding here happens on the UI thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
	fun onEvent(callAPIDataSuccess: CallAPIDataSuccess?) {
		if (callAPIDataSuccess != null) {
			startThreadUpdateData()
			if (binding.swipeRefresh.isRefreshing) {
				binding.swipeRefresh.isRefreshing = false
			}
		}
	}

	override fun onStart() {
		super.onStart()
		// The fragment is registered only from onStart to onStop, so events arrive only while the
		// view exists.
		EventBus.getDefault().register(this)
	}

	override fun onStop() {
		super.onStop()
		EventBus.getDefault().unregister(this)
	}
}
