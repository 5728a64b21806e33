/*
 * Shows the detail of one share. The screen is opened through createIntent with a share group id,
 * a user id and a ShareEntity.ShareData, and on creation it asks ShareDetailViewModel to load the
 * detail with the stored account credentials. The ViewModel replies through the ShareDetailView
 * callbacks. onSuccess builds a ShareDetailAdapter from the returned comment and photo list and
 * lays it out in a three-column grid where header rows span the full width. Tapping a photo opens
 * SharePhotosDetailActivity, the info label opens ShareInfoDetailActivity, and the close label
 * finishes the activity.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.syravik.gs.photoruction_android.contract.ShareDetailContract;
import com.syravik.gs.photoruction_android.databinding.ActivityShareDetailBinding;
import com.syravik.gs.photoruction_android.rest.entity.ShareDetailEntity;
import com.syravik.gs.photoruction_android.rest.entity.ShareEntity;
import com.syravik.gs.photoruction_android.share_detail.ShareDetailViewModel;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.view.adapter.ShareDetailAdapter;

import java.util.ArrayList;

public class ShareDetailActivity extends PhotoructionBaseActivity implements ShareDetailContract.ShareDetailView {

    private static final String ARGS_USER_ID = "args_user_id";
    private static final String ARGS_SHARE_GROUP_ID = "args_project_id";
    private static final String ARGS_SHARE_DATA = "args_share_data";

    private ActivityShareDetailBinding binding;
    private ShareDetailViewModel viewModel;

    /**
     * binding is assigned only here, so the code in onMAMCreate that follows the super call relies
     * on this having run by then.
     */
    @Override
    public View getLayoutResource() {
        binding = ActivityShareDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        viewModel = new ShareDetailViewModel(getApplicationContext());
        // The view is registered before the request starts, so the ViewModel has a target for
        // onSuccess or onError.
        viewModel.setView(this);
        getShareDetail();
        binding.titleTextView.setText(getShareData().getTitle());
        binding.infoTextView.setOnClickListener(view -> {
            // This user id comes from AccountManager, while the photo-row handler in onSuccess
            // uses the user id extra from the intent.
            String userId = String.valueOf(new AccountManager(this).getUserProjectId());
            startActivity(ShareInfoDetailActivity.createIntent(this, userId, getShareGroupId(), getShareData()));
        });
        binding.closeTextView.setOnClickListener(view -> {
            finish();
        });
    }

    private void getShareDetail() {
        AccountManager accountManager = new AccountManager(this);
        Integer userId = accountManager.getUserProjectId();
        String mail = accountManager.getUserEmail();
        String password = accountManager.getUserPassword();
        String uuid = accountManager.getUUID();
        String currCode = AccountManager.getVersionCode();
        String latestCode = "4.16.0";

        // If the share group extra is absent, getIntExtra returns 0 and the request is sent with
        // "0".
        viewModel.getShareDetail(userId.toString(), String.valueOf(getIntent().getIntExtra(ARGS_SHARE_GROUP_ID, 0)), mail, password, uuid, currCode, latestCode);
    }

    private Integer getUserId() {
        return getIntent().getIntExtra(ARGS_USER_ID, 0);
    }

    private String getShareGroupId() {
        return String.valueOf(getIntent().getIntExtra(ARGS_SHARE_GROUP_ID, 0));
    }

    private ShareEntity.ShareData getShareData() {
        return (ShareEntity.ShareData) getIntent().getSerializableExtra(ARGS_SHARE_DATA);
    }

    @Override
    public void onSuccess(ShareDetailEntity shareDetailEntity) {
        // The cast needs getPhotoList to return an ArrayList at runtime; any other List
        // implementation throws ClassCastException here.
        ShareDetailAdapter adapter = new ShareDetailAdapter(getApplicationContext(), shareDetailEntity.getData().getComment(), (ArrayList<ShareDetailEntity.PhotoData>) shareDetailEntity.getData().getPhotoList(), new ShareDetailAdapter.OnClickRowListener() {
            @Override
            public void onClickRow(ShareDetailEntity.PhotoData photoData, Integer position) {
                Intent intent = SharePhotosDetailActivity.createIntent(ShareDetailActivity.this, photoData.getpId(), shareDetailEntity.getData(), getUserId(), false);
                startActivity(intent);
            }
        });
        binding.recycler.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // With 3 spans per row, a header returns 3 and fills its own row, and photos return 1
        // each. A header at position 0 followed by photos at 1 to 4 puts photos 1 to 3 on the
        // second row and photo 4 on the third.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getViewType(position) == ShareDetailAdapter.ViewType.HEADER) {
                    return 3;
                }
                return 1;
            }
        });
        binding.recycler.setLayoutManager(layoutManager);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    public static Intent createIntent(Context context, Integer shareGroupId, Integer userId, ShareEntity.ShareData shareEntity) {
        Intent intent = new Intent(context, ShareDetailActivity.class);
        // An Integer argument resolves to putExtra(String, Serializable). getIntExtra still reads
        // it back because the stored object is an Integer, and a null argument reads back as the
        // default 0.
        intent.putExtra(ARGS_SHARE_GROUP_ID, shareGroupId);
        intent.putExtra(ARGS_USER_ID, userId);
        intent.putExtra(ARGS_SHARE_DATA, shareEntity);
        return intent;
    }
}
