/*
 * Shows the detail of one share group: on creation it wires up a view model, asks it for the
 * detail using the stored account credentials and the share group id from the launching intent,
 * and titles the screen from the serialized ShareData extra. The request is asynchronous, and the
 * view model answers through onSuccess or onError. onSuccess fills the recycler with a
 * header-plus-photos adapter in a three-column grid. Tapping a photo opens
 * SharePhotosDetailActivity, the info text opens ShareInfoDetailActivity, and close finishes the
 * screen. Launch it through createIntent so the extras are stored under the keys the getters read.
 */
package com.syravik.gs.photoruction_android.ui.share_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.contract.ShareDetailContract;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.api.entity.ShareDetailEntity;
import com.syravik.gs.photoruction_android.data.api.entity.ShareEntity;
import com.syravik.gs.photoruction_android.databinding.ActivityShareDetailBinding;
import com.syravik.gs.photoruction_android.ui.share_info_detail.ShareInfoDetailActivity;
import com.syravik.gs.photoruction_android.ui.share_photos_detail.SharePhotosDetailActivity;
import com.syravik.gs.photoruction_android.view.activity.PhotoructionBaseActivity;

import java.util.ArrayList;

public class ShareDetailActivity extends PhotoructionBaseActivity implements ShareDetailContract.ShareDetailView {

    /**
     * createIntent stores its userProjectId argument under this key, and getShareGroupId and
     * getShareDetail read that same value back as the share group id.
     */
    private static final String ARGS_SHARE_GROUP_ID = "args_project_id";
    private static final String ARGS_USER_ID = "args_user_id";
    private static final String ARGS_SHARE_DATA = "args_share_data";

    private ShareDetailViewModel viewModel;
    private ActivityShareDetailBinding binding;

    /**
     * binding is assigned only here, so anything in onCreate that touches binding depends on this
     * having run first.
     */
    @Override
    public View getLayoutResource() {
        binding = ActivityShareDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setView must come before getShareDetail, because the view model's callbacks call back
        // into whatever view it holds when the response arrives.
        viewModel = new ShareDetailViewModel(getApplicationContext());
        viewModel.setView(this);

        // Only starts the request; the grid stays empty until onSuccess runs.
        getShareDetail();

        binding.titleTextView.setText(getShareData().getTitle());
        // The project id here comes from AccountManager, not from the intent, while the share
        // group id and share data come from the extras.
        binding.infoTextView.setOnClickListener(view -> startActivity(ShareInfoDetailActivity.createIntent(this, String.valueOf(new AccountManager(this).getUserProjectId()), getShareGroupId(), getShareData())));

        binding.closeTextView.setOnClickListener(view -> finish());
    }

    private void getShareDetail() {
        AccountManager accountManager = new AccountManager(this);
        Integer userProjectId = accountManager.getUserProjectId();
        String mailAddress = accountManager.getUserEmail();
        String password = accountManager.getUserPassword();
        String uuid = accountManager.getUUID();
        String os = AccountManager.getVersionCode();
        String appVersion = "4.28.1";

        // A missing share group extra defaults to 0, so the request is sent with share group id
        // "0".
        viewModel.getShareDetail(userProjectId.toString(), String.valueOf(getIntent().getIntExtra(ARGS_SHARE_GROUP_ID, 0)), mailAddress, password, uuid, os, appVersion);
    }

    private Integer getLoginUserId() {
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
        // Row clicks open the photo viewer with the tapped photo's pId, the whole share data, the
        // login user id from the intent and a false flag.
        ShareDetailAdapter adapter = new ShareDetailAdapter(getApplicationContext(), shareDetailEntity.getData().getComment(), (ArrayList<ShareDetailEntity.PhotoData>) shareDetailEntity.getData().getPhotoList(), (photoData, position) -> {
            Intent intent = SharePhotosDetailActivity.createIntent(this, photoData.getpId(), shareDetailEntity.getData(), getLoginUserId(), false);
            startActivity(intent);
        });
        binding.recycler.setAdapter(adapter);

        // Three columns: the header (position 0) spans all 3, and each photo takes 1. So positions
        // 1 to 3 fill the first photo row and position 4 starts the next.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){
            @Override
            public int getSpanSize(int position) {
                return (adapter.getViewType(position) == ShareDetailAdapter.ViewType.HEADER) ? 3 : 1;
            }
        });
        binding.recycler.setLayoutManager(layoutManager);
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        // Communication failures are shown only as a long toast; the screen stays open with
        // whatever was already bound.
        Toast.makeText(this, R.string.message_dialog_communication_failed, Toast.LENGTH_LONG).show();
    }

    /**
     * Each argument goes under its own extra key; shareGroup must be Serializable for
     * getShareData's cast to work.
     */
    public static Intent createIntent(Context context, Integer userProjectId, Integer userId, ShareEntity.ShareData shareGroup) {
        Intent intent = new Intent(context, ShareDetailActivity.class);
        intent.putExtra(ARGS_SHARE_GROUP_ID, userProjectId);
        intent.putExtra(ARGS_USER_ID, userId);
        intent.putExtra(ARGS_SHARE_DATA, shareGroup);
        return intent;
    }
}
