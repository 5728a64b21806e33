/*
 * Implements the share tab: on view creation it asks ShareViewModel for the user's share groups
 * and shows them in a RecyclerView. The request is built from AccountManager values and sent again
 * on every pull-to-refresh. Results come back through ShareContract.ShareView: onSuccess toggles
 * the "no records" label, stops the refresh spinner and installs a fresh ShareListAdapter, and
 * onError shows the label and stops the spinner. Row taps and info taps open ShareDetailActivity
 * or ShareInfoDetailActivity for the tapped ShareData.
 */
package com.syravik.gs.photoruction_android.ui.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.api.entity.ShareEntity;
import com.syravik.gs.photoruction_android.ui.main.TabBarFragment;
import com.syravik.gs.photoruction_android.ui.share_detail.ShareDetailActivity;
import com.syravik.gs.photoruction_android.ui.share_info_detail.ShareInfoDetailActivity;

/**
 * 共有ページのFragment
 */
public class ShareFragment extends TabBarFragment implements ShareContract.ShareView,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Returned by getTabBarFragmentTag so the tab bar can identify this fragment.
     */
    public static final String TAG_FRAGMENT_SHARE = "tag_frag_share";

    private ShareViewModel viewModel;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swiperefreshLayout;
    private TextView emptyMessage;

    public static ShareFragment newInstance() {
        return new ShareFragment();
    }

    /**
     * Viewを構築する<br>
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_share, container, false);
    }

    /**
     * Viewが生成された後のイベントを受け取る<br>
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Toolbarを構築
        Toolbar toolbar = view.findViewById(R.id.toolbar);

        // ViewModel
        viewModel = new ShareViewModel(getContext());
        // setView must come before getShareGroups, because the ViewModel calls back through the
        // stored view. The request is fired before recyclerView and emptyMessage are assigned
        // below. This works because results are delivered on the main thread, so they can only run
        // after this method has returned.
        viewModel.setView(ShareFragment.this);
        getShareGroups();

        // RecyclerView
        recyclerView = view.findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.getContext(), layoutManager.getOrientation());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // プルダウンの挙動対応
        swiperefreshLayout = view.findViewById(R.id.swipe_refresh);
        // 空の場合にレコード無しを表示
        emptyMessage = (TextView) view.findViewById(R.id.empty_share_list_label);

        // Pull-to-refresh calls onRefresh, which sends the same request again. The spinner is
        // stopped in onSuccess and in onError.
        setupSwipeRefreshLayout();

        //タイトルを設定
        toolbar.setTitle(R.string.share);

        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            // The cast assumes the hosting activity is an AppCompatActivity; any other
            // FragmentActivity throws ClassCastException here.
            AppCompatActivity appCompatActivity = (AppCompatActivity) fragmentActivity;
            appCompatActivity.setSupportActionBar(toolbar);
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                //「←」ボタンを表示
                actionBar.setDisplayHomeAsUpEnabled(true);
                //「←」ボタンのアイコンを設定
                actionBar.setHomeAsUpIndicator(R.drawable.ic_nav_back);

                //onOptionsItemSelectedを呼び出すのに必要
                setHasOptionsMenu(true);
            }
        }
    }

    /**
     * DestoryされたViewを開放する<br>
     */
    @Override
    public void onDestroyView() {
        // The adapter is detached before the view is destroyed, so the old RecyclerView no longer
        // refers to the adapter and its click listener.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * Toolbarの「←」ボタンを押された時に呼ばれる
     *
     * @param item are the ActionBar items.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //「←」ボタンを押されたら呼ばれる
            case android.R.id.home:
                //前の画面へ戻る
                getActivity().onBackPressed();
                // After going back, control still falls through to super, and its result is what
                // this method returns.
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getTabBarFragmentTag() {
        return TAG_FRAGMENT_SHARE;
    }

    @Override
    public AHBottomNavigationItem getTabBarItem() {
        // The tab's title, icon and color, in that order.
        return new AHBottomNavigationItem(R.string.share, R.drawable.ic_sharing, R.color.blue_4);
    }

    /**
     * Reads the project id, e-mail, password and UUID from AccountManager. The request fails with
     * NullPointerException if getUserProjectId returns null, because toString is called on it.
     */
    private void getShareGroups() {
        AccountManager accountManager = new AccountManager(getContext());
        Integer userProjectId = accountManager.getUserProjectId();
        String mailAddress = accountManager.getUserEmail();
        String password = accountManager.getUserPassword();
        String uuid = accountManager.getUUID();
        String os = AccountManager.getVersionCode();
        String appVersion = "4.28.1";
        // The project id is sent as a string, and the remaining values become query parameters in
        // ShareViewModel.
        viewModel.getShareGroups(userProjectId.toString(),
                mailAddress,
                password,
                uuid,
                os,
                appVersion);
    }

    /**
     * SwipeRefreshLayoutの設定<br>
     */
    private void setupSwipeRefreshLayout() {
        swiperefreshLayout.setColorSchemeResources(R.color.blue_4);
        // This fragment is the listener, so a swipe lands in onRefresh.
        swiperefreshLayout.setOnRefreshListener(this);
    }

    // ============================================================================================
    // implements ShareContract.ShareView
    // ============================================================================================
    @Override
    public void onSuccess(ShareEntity shareEntity) {
        // 共有設定された事例が０の場合
        if (shareEntity.getData().size() > 0) {
            // Hides the "no records" label when at least one share group came back; an empty list
            // makes it visible instead.
            emptyMessage.setVisibility(View.GONE);      // レコード無しを表示しない
        } else {
            emptyMessage.setVisibility(View.VISIBLE);   // レコード無しを表示
        }

        // The spinner is stopped for both the first load and any refresh, since both reach this
        // callback.
        swiperefreshLayout.setRefreshing(false);
        // Adapter
        ShareListAdapter adapter = new ShareListAdapter(
                getActivity().getApplicationContext(),
                shareEntity.getData(),
                new ShareListClickListener() {
                    @Override
                    public void onClickRow(ShareEntity.ShareData shareData) {
                        // A row tap opens the share detail with the share's id, its user id and
                        // the whole ShareData.
                        startActivity(ShareDetailActivity.createIntent(getContext(), shareData.getId(), shareData.getUserId(), shareData));
                    }

                    @Override
                    public void onClickInfoView(ShareEntity.ShareData shareData) {
                        AccountManager accountManager = new AccountManager(getContext());
                        // String.valueOf turns a null project id into the text "null" rather than
                        // throwing.
                        String projectId = String.valueOf(accountManager.getUserProjectId());
                        String shareGroupId = String.valueOf(shareData.getId());
                        startActivity(ShareInfoDetailActivity.createIntent(getContext(), projectId, shareGroupId, shareData));
                    }
                });
        // Each result replaces the whole adapter, so a refresh rebuilds every row instead of
        // updating the existing ones.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onError(Throwable throwable) {
        // On failure the label is shown, but the adapter from the last success, if any, stays
        // attached, so old rows can stay visible under it.
        emptyMessage.setVisibility(View.VISIBLE);   // レコード無しを表示
        swiperefreshLayout.setRefreshing(false);
        throwable.printStackTrace();
    }

    /**
     * The adapter calls back through these two methods when a row or an info control is tapped.
     */
    public interface ShareListClickListener {
        void onClickRow(ShareEntity.ShareData shareData);

        void onClickInfoView(ShareEntity.ShareData shareData);
    }

    /**
     * リフレッシュ時の処理
     *
     * @see androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener#onRefresh()
     */
    @Override
    public void onRefresh() {
        getShareGroups();
    }
}
