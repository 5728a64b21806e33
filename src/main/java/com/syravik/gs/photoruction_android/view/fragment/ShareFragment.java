/*
 * Lists the share groups of the signed-in user's project as a bottom-navigation tab. onViewCreated
 * creates a ShareViewModel and requests the groups with stored account data, then sets up the
 * list, pull-to-refresh and toolbar. A pull repeats the same request. The view model answers
 * through onSuccess, which builds a ShareListAdapter whose row and info taps open
 * ShareDetailActivity or ShareInfoDetailActivity, or through onError. Both stop the spinner and
 * set the empty label.
 */
package com.syravik.gs.photoruction_android.view.fragment;

import com.syravik.gs.photoruction_android.ui.main.TabBarFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.contract.ShareContract;
import com.syravik.gs.photoruction_android.rest.entity.ShareEntity;
import com.syravik.gs.photoruction_android.share.ShareViewModel;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.view.activity.ShareDetailActivity;
import com.syravik.gs.photoruction_android.view.activity.ShareInfoDetailActivity;
import com.syravik.gs.photoruction_android.view.adapter.ShareListAdapter;

public class ShareFragment extends TabBarFragment implements ShareContract.ShareView, SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Returned by getTabBarFragmentTag to identify this tab's fragment.
	 */
	public static final String TAG_FRAGMENT_SHARE = "tag_frag_share";

	private ShareViewModel viewModel;
	private SwipeRefreshLayout swiperefreshLayout;
	private RecyclerView recyclerView;
	private TextView emptyMessage;

	public static ShareFragment newInstance() {
		return new ShareFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_share, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Toolbar toolbar = view.findViewById(R.id.toolbar);

		viewModel = new ShareViewModel(getContext());
		viewModel.setView(this);

		// The request goes out before recyclerView, swiperefreshLayout and emptyMessage are looked
		// up below. onSuccess and onError use those views, so this relies on the reply arriving
		// after onViewCreated returns.
		getShareGroups();

		recyclerView = view.findViewById(R.id.recycler);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		// The divider lines follow the layout manager's orientation.
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(dividerItemDecoration);

		swiperefreshLayout = (SwipeRefreshLayout) view.findViewById(jp.co.concores.photoruction_android.R.id.swipe_refresh);
		emptyMessage = view.findViewById(R.id.empty_share_list_label);
		// Registers this fragment as the refresh listener, so a pull calls onRefresh.
		setupSwipeRefreshLayout();

		toolbar.setTitle(R.string.share);
		FragmentActivity activity = getActivity();
		if (activity != null) {
			AppCompatActivity parentActivity = (AppCompatActivity) activity;
			parentActivity.setSupportActionBar(toolbar);
			ActionBar actionBar = parentActivity.getSupportActionBar();
			if (actionBar != null) {
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setHomeAsUpIndicator(R.drawable.ic_nav_back);
				// Enabling the options menu lets onOptionsItemSelected receive the home arrow; it
				// is turned on only when an action bar exists.
				this.setHasOptionsMenu(true);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The home arrow acts as the back button, and the superclass result is still returned.
			getActivity().onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public AHBottomNavigationItem getTabBarItem() {
		return new AHBottomNavigationItem(R.string.share, R.drawable.ic_sharing, R.color.blue_4);
	}

	private void getShareGroups() {
		AccountManager accountManager = new AccountManager(getContext());
		// toString is called on userProjectId, so a project id must be stored for the signed-in
		// user.
		Integer userProjectId = accountManager.getUserProjectId();
		String userEmail =  accountManager.getUserEmail();
		String password = accountManager.getUserPassword();
		String uuid = accountManager.getUUID();
		String versionCode = AccountManager.getVersionCode();
		// The reply comes back in onSuccess or onError, which also stop the refresh spinner.
		viewModel.getShareGroups(userProjectId.toString(), userEmail, password, uuid,
                versionCode, "4.16.0");
	}

	private void setupSwipeRefreshLayout() {
		swiperefreshLayout.setColorSchemeResources(R.color.blue_4);
		swiperefreshLayout.setOnRefreshListener(this);
	}

	@Override
	public void onSuccess(ShareEntity shareEntity) {
		// Example: zero groups show the empty label, while three groups hide it.
		hideEmptyMessage(shareEntity.getData().size() > 0);
		swiperefreshLayout.setRefreshing(false);
		// A new adapter is built on every success, including each pull-to-refresh, and replaces
		// the previous list.
		ShareListAdapter adapter = new ShareListAdapter(getActivity().getApplicationContext(), shareEntity.getData(), new ShareListClickListener() {

			@Override
			public void onClickRow(ShareEntity.ShareData result) {
				Context context = ShareFragment.this.getContext();
				// Opens the detail screen with the share's id, its user id and the whole entry.
				ShareFragment.this.startActivity(ShareDetailActivity.createIntent(context, result.getId(), result.getUserId(), result));
			}

			@Override
			public void onClickInfoView(ShareEntity.ShareData result) {
				AccountManager accountManager = new AccountManager(ShareFragment.this.getContext());
				Integer userProjectId = accountManager.getUserProjectId();
				String projectId = String.valueOf(userProjectId);
				Context context = ShareFragment.this.getContext();
				// Opens the info screen with the current project id and the share id, both as
				// strings.
				ShareFragment.this.startActivity(ShareInfoDetailActivity.createIntent(context, projectId, String.valueOf(result.getId()), result));
			}
		});

		recyclerView.setAdapter(adapter);
	}

	@Override
	public void onError(Throwable throwable) {
		// On failure the empty label is shown, but the list keeps whatever adapter it already had.
		hideEmptyMessage(false);
		swiperefreshLayout.setRefreshing(false);
		throwable.printStackTrace();
	}

	private void hideEmptyMessage(boolean isList) {
		// isList true hides the label; false shows it.
		int visibility = isList ? View.GONE : View.VISIBLE;
		emptyMessage.setVisibility(visibility);
	}

	// MARK: - SwipeRefreshLayout.OnRefreshListener
	@Override
	public void onRefresh() {
		// Repeats the first request; the spinner is stopped in onSuccess or onError.
		getShareGroups();
	}

	// MARK: - Adapter delegate listener
	public interface ShareListClickListener {
		/**
		 * Implemented inline in onSuccess and handed to ShareListAdapter; each callback receives
		 * the tapped share entry.
		 */
		void onClickRow(ShareEntity.ShareData result);
		void onClickInfoView(ShareEntity.ShareData result);
	}

	@Override
	public String getTabBarFragmentTag() {
		return TAG_FRAGMENT_SHARE;
	}
}
