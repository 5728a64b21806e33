/*
 * Screen for creating a new photo share. Photo ids arrive in the launching intent and are shown as
 * a three-column grid under a header. The screen hands them to NewShareViewModel, which holds the
 * editable values. Pressing save validates the password, asks for confirmation, and sends the
 * share on a background thread; on success it returns the server result to the caller and closes.
 * Tapping a photo opens the detail screen. The comment edited there is copied back onto the
 * matching photos when that screen returns. The date picker callback writes the chosen expiry into
 * the view model.
 */
package com.syravik.gs.photoruction_android.ui.new_share;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.DatePicker;

import androidx.recyclerview.widget.GridLayoutManager;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.ActivityNewShareBinding;
import com.syravik.gs.photoruction_android.data.api.entity.ShareDetailEntity;
import com.syravik.gs.photoruction_android.data.api.entity.ShareNewEntity;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.utils.image_cache.ImageCacheManager;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;
import com.syravik.gs.photoruction_android.ui.share_photos_detail.SharePhotosDetailActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewShareActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, NewShareAdapter.NewShareAdapterListener {

    /**
     * Intent extra key holding the ArrayList of photo id strings to share.
     */
    public static final String ARGS_LIST_PHOTO_ID = "args_list_photo_id";
    public static final String LOG_TAG = "SHARE_PHOTO";

    /**
     * Result extra key holding the ShareNewEntity.ResultData returned on a successful save.
     */
    public static final String ARGS_RESULT_DATA = "args_result_data";
    public static final int REQUEST_CODE_SHOW_PHOTO = 1;

    private ActivityNewShareBinding binding;

    private NewShareAdapter mAdapter;
    private NewShareViewModel viewModel;
    /**
     * Kept so a save still in flight can be cancelled when the screen is destroyed.
     */
    private Subscription saveSubscription;

    // --------------------------------------------------------------------------------------------------------------------
    //
    // Life cycle
    //
    // --------------------------------------------------------------------------------------------------------------------

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);

        binding = ActivityNewShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The view model must exist before makeUI and bindViewModel, since both read from it.
        initVariables();

        makeUI();

        bindViewModel();

        binding.txvClose.setOnClickListener((v) -> finish());
        binding.txvSave.setOnClickListener((v) -> {
            Log.d(LOG_TAG, "Did press save with comment: " + viewModel.getComment());
            hideKeyboard();
            // An empty or null password shows an alert instead of the confirmation dialog; the
            // request is sent only after the user confirms.
            if (viewModel.isValid()) {
                createDialog(null, getString(R.string.alert_new_share_title), getString(R.string.com_start), (dialog, which) -> {
                    startSave();
                }, getString(R.string.com_cancel), (dialog, which) -> {
                });
            } else {
                showAlert(null, getString(R.string.input_password), getString(R.string.com_return), null, true);
            }
        });
    }

    @Override
    public void onMAMResume() {
        super.onMAMResume();
        // Rebinds every cell on return to the screen, so edits made elsewhere show up.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMAMActivityResult(int requestCode, int resultCode, Intent data) {
        super.onMAMActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SHOW_PHOTO && resultCode == RESULT_OK) {
            ShareDetailEntity.ShareData shareData = (ShareDetailEntity.ShareData) data.getSerializableExtra("arg_share_date");
            // get data of photos and update to list
            for (ShareDetailEntity.PhotoData photoData : viewModel.getListPhotos()) {
                // Finds the returned photo with the same id and copies its comment. If no photo
                // matches, first emits an error, and single rethrows it here.
                ShareDetailEntity.PhotoData photoResult = Observable.from(shareData.getPhotoList())
                        .first((item) -> item.getpId().equals(photoData.getpId()))
                        .toBlocking()
                        .single();
                photoData.setComment(photoResult.getComment());
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMAMDestroy() {
        if (saveSubscription != null) {
            // Cancelling stops the save callbacks from touching alerts or the progress indicator
            // after the screen is gone.
            saveSubscription.unsubscribe();
        }
        // Clears the cached photo drawings for these ids when the screen closes, just as
        // initVariables does when it opens.
        ImageCacheManager.getInstance().clearCacheDrawPhotos(getApplicationContext(), viewModel.getListPhotoId());
        super.onMAMDestroy();
    }

    // --------------------------------------------------------------------------------------------------------------------
    //
    // Setup
    //
    // --------------------------------------------------------------------------------------------------------------------

    void initVariables() {
        ArrayList<String> listPhotoId = getIntent().getStringArrayListExtra(ARGS_LIST_PHOTO_ID);
        viewModel = new NewShareViewModel(this, listPhotoId);
        // Clears any cached drawings for these photos before the grid is built, so the screen
        // starts without them.
        ImageCacheManager.getInstance().clearCacheDrawPhotos(this, viewModel.getListPhotoId());
    }

    void makeUI() {
        mAdapter = new NewShareAdapter(this, viewModel);
        mAdapter.setListener(this);
        binding.recyclerView.setAdapter(mAdapter);
        // layout
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the header spans the full row
                if (mAdapter.getItemViewType(position) == NewShareAdapter.ITEM_TYPE_HEADER) {
                    return 3;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    void bindViewModel() {
        binding.txvTitle.setText(viewModel.getViewTitle());
    }

    // --------------------------------------------------------------------------------------------------------------------
    //
    // New Share
    //
    // --------------------------------------------------------------------------------------------------------------------

    private void startSave() {
        showHud();
        // The request runs on a new thread and its result is delivered on the main thread, because
        // the callbacks show dialogs and finish the activity.
        saveSubscription = viewModel.saveNewShare()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((shareData) -> {
                    if (shareData.isSuccess()) {
                        saveSuccess(shareData.getData());
                    } else {
                        // Only two server error messages show an alert; any other failure message
                        // just dismisses the progress indicator.
                        if ("limit_share_photos".equals(shareData.getErrorMessage())) {
                            // Show picture count over
                            showAlert("", getString(R.string.alert_share_picture_over_selected_message), getString(R.string.com_return), null, false);
                        } else if ("share_blocked".equals(shareData.getErrorMessage())) {
                            // Show alert forbidden
                            showAlert(null, getString(R.string.shared_failure), getString(R.string.com_return), null, false);
                        }
                    }
                    dismissHud();
                }, (throwable) -> {
                    dismissHud();
                    // show alert save error
                    showAlert(getString(R.string.shared_failure), getString(R.string.alert_share_picture_failed_message_retry), getString(R.string.com_return), null, false);
                });
    }

    /**
     * Returns the server result to the calling screen under ARGS_RESULT_DATA with RESULT_OK, then
     * closes.
     */
    private void saveSuccess(ShareNewEntity.ResultData resultData) {
        Intent intent = new Intent();
        intent.putExtra(ARGS_RESULT_DATA, resultData);
        setResult(RESULT_OK, intent);
        finish();
    }

    // --------------------------------------------------------------------------------------------------------------------
    //
    // Date picker dialog
    //
    // --------------------------------------------------------------------------------------------------------------------

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Starts from the current time and replaces only year, month and day. The month index from
        // DatePicker is zero-based, like Calendar.MONTH, so it is passed through unchanged.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String dateStr = DateFormatUtils.format(new Date(calendar.getTimeInMillis()), "yyyy-MM-dd");
        viewModel.setDate(dateStr);
        // Only the first item is rebound, so it picks up the new date.
        mAdapter.notifyItemChanged(0);
    }

    // --------------------------------------------------------------------------------------------------------------------
    //
    // NewShareAdapterListener
    //
    // --------------------------------------------------------------------------------------------------------------------

    @Override
    public void didSelectPhoto(int position) {
        // Wraps the current comment and the view model's photo list into a ShareData for the
        // detail screen. Any edits come back through onMAMActivityResult under
        // REQUEST_CODE_SHOW_PHOTO.
        ShareDetailEntity.ShareData shareData = new ShareDetailEntity.ShareData(viewModel.getComment(), viewModel.getListPhotos());
        AccountManager accountManager = new AccountManager(this);
        Intent intent = SharePhotosDetailActivity.createIntent(this, shareData.getPhotoList().get(position)
                .getpId(), shareData, accountManager.getUserId(), true);
        startActivityForResult(intent, REQUEST_CODE_SHOW_PHOTO);
    }
}
