/*
 * Shows and edits one share group's settings: an on/off sharing switch, an expiration date, and
 * the share link and password. On creation it fills the controls from the ShareData passed in the
 * launching Intent. It then asks ShareInfoDetailViewModel for the link and password and for a
 * fresh list of share groups, and the results come back on the main thread through the
 * ShareInfoDetailView callbacks. Saving sends the switch state, date and password. A successful
 * save triggers another share-group fetch, whose result redraws the switch and date and hides the
 * progress HUD. The date is kept as yyyy-MM-dd text in rightExpirationDateTextView.
 */
package com.syravik.gs.photoruction_android.ui.share_info_detail;

import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.api.entity.ShareEntity;
import com.syravik.gs.photoruction_android.data.api.entity.ShareInfoDetailEntity;
import com.syravik.gs.photoruction_android.data.api.entity.ShareInfoUpdateEntity;
import com.syravik.gs.photoruction_android.databinding.ActivityShareInfoDetailBinding;
import com.syravik.gs.photoruction_android.item.ShareDataItem;
import com.syravik.gs.photoruction_android.ui.date_picker_dialog.DatePickerDialogFragment;
import com.syravik.gs.photoruction_android.view.activity.PhotoructionBaseActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class ShareInfoDetailActivity extends PhotoructionBaseActivity implements ShareInfoDetailContract.ShareInfoDetailView, DatePickerDialog.OnDateSetListener {

    private ActivityShareInfoDetailBinding binding;
    private ShareInfoDetailViewModel viewModel;

    private static final String KEY_PROJECT_ID = "key_project_id";
    private static final String KEY_SHARE_GROUP_ID = "key_share_group_id";
    private static final String KEY_SHARE_DATA = "key_share_data";

    /**
     * Builds the launch Intent. getProjectId, getShareGroupId and getShareData read the three
     * extras back, so the keys must stay in step.
     */
    public static Intent createIntent(Context context, String projectId, String shareGroupId, ShareEntity.ShareData shareData) {
        Intent intent = new Intent(context, ShareInfoDetailActivity.class);
        intent.putExtra(KEY_PROJECT_ID, projectId);
        intent.putExtra(KEY_SHARE_GROUP_ID, shareGroupId);
        intent.putExtra(KEY_SHARE_DATA, shareData);
        return intent;
    }

    @Override
    public View getLayoutResource() {
        binding = ActivityShareInfoDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is set before any request starts, because the view model's callbacks call it
        // directly.
        viewModel = new ShareInfoDetailViewModel(getApplicationContext());
        viewModel.setView(this);

        // setupViews runs before the requests, so the controls already show the Intent's values
        // while the server results are pending.
        setupViews();
        getShareInfoDetail();
        getShareGroups();

        binding.closeTextView.setOnClickListener(v -> finish());

        binding.expirationDateLayout.setOnClickListener(v -> {
            String dateString = binding.rightExpirationDateTextView.getText().toString();
            int year, monthOfYear, dayOfMonth;

            // With no date shown, the picker opens at seven days from today. monthOfYear is held
            // one-based here to match the text: a text month of 03 gives 3, and the picker
            // receives 2, the zero-based March.
            Calendar defaultCal = Calendar.getInstance();
            defaultCal.add(Calendar.DAY_OF_MONTH, 7);
            year = defaultCal.get(Calendar.YEAR);
            monthOfYear = defaultCal.get(Calendar.MONTH) + 1;
            dayOfMonth = defaultCal.get(Calendar.DAY_OF_MONTH);
            // Expects the yyyy-MM-dd form written by onDateSet and the switch listener. Other text
            // makes the index lookup or Integer.valueOf throw.
            if (!dateString.isEmpty()) {
                List<String> dateStrings = Arrays.asList(dateString.split("-"));
                year = Integer.valueOf(dateStrings.get(0));
                monthOfYear = Integer.valueOf(dateStrings.get(1));
                dayOfMonth = Integer.valueOf(dateStrings.get(2));
            }

            DatePickerDialogFragment dialog = DatePickerDialogFragment.newInstance(year, monthOfYear - 1, dayOfMonth);
            dialog.show(getSupportFragmentManager(), "DatePickerDialogFragment");
        });

        // Clearing the text also hides this button through the watcher added in setupViews(), and
        // a later save then sends a null date.
        binding.resetDeadline.setOnClickListener(v -> binding.rightExpirationDateTextView.setText(""));

        binding.refreshButton.setOnClickListener(v -> {
            String dateString = binding.rightExpirationDateTextView.getText().toString();
            Date date = null;
            // An empty field sends a null date. Otherwise the date is set to the last second of
            // that day, so sharing lasts through the whole chosen day.
            if (!dateString.isEmpty()) {
                List<String> dateStrings = Arrays.asList(dateString.split("-"));
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, Integer.valueOf(dateStrings.get(0)));
                calendar.set(Calendar.MONTH, Integer.valueOf(dateStrings.get(1)) - 1);
                calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(dateStrings.get(2)));
                // 「23:59:59」に変更
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                date = calendar.getTime();
            }
            // The HUD shown here is dismissed when the follow-up share-group fetch succeeds in
            // onSuccessShareEntity, or when a request fails in onError.
            showHud();

            viewModel.updateShareInfo(getProjectId(), getShareGroupId(), binding.statusSwitch.isChecked(), date, binding.rightPasswordTextView.getText().toString());
        });

        binding.copyInfoTextView.setOnClickListener(v -> {
            String copyStr = getString(R.string.url_and_password_prefix_format, binding.rightLinkTextView.getText().toString(), binding.rightPasswordTextView.getText().toString());
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // getSystemService may return null; in that case the copy is skipped without any
            // message.
            if (clipboard == null) {
                return;
            }
            ClipData clip = ClipData.newPlainText("", copyStr);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(ShareInfoDetailActivity.this, getString(R.string.toast_clipboard_copy), Toast.LENGTH_SHORT).show();
        });
    }

    private void setupViews(ShareEntity.ShareData shareData) {
        ShareDataItem shareDataItem = new ShareDataItem(shareData);
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDateString = dateFormat.format(calendar.getTime());
        // Attached before setChecked below, so the initial state also updates the status label and
        // the date's enabled look. setChecked fires this listener only when the state actually
        // changes.
        binding.statusSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.statusTextView.setText(R.string.sharing);
            } else {
                binding.statusTextView.setText(R.string.sharing_stop);
            }
            enableDate(isChecked);

            if (isChecked) {
                // String order matches date order because both sides are zero-padded yyyy-MM-dd.
                // When sharing is switched on, a past date is replaced by today plus seven days.
                // An empty field is replaced too, because any non-empty string sorts after an
                // empty one.
                if (currentDateString.compareTo(binding.rightExpirationDateTextView.getText().toString()) > 0) {
                    Calendar deadline = Calendar.getInstance();
                    deadline.set(Calendar.DATE, deadline.get(Calendar.DATE) + 7);
                    binding.rightExpirationDateTextView.setText(dateFormat.format(deadline.getTime()));
                }
            }
        });

        // A close date that has already passed forces the switch off, whatever the server's active
        // flag says. An empty close date falls through to that flag.
        if (!shareDataItem.getFormattedCloseDateString().equals("") && currentDateString.compareTo(shareDataItem.getFormattedCloseDateString()) > 0) {
            binding.statusSwitch.setChecked(false);
            enableDate(false);
        } else {
            binding.statusSwitch.setChecked(shareDataItem.isActiveShareStatus());
            enableDate(shareDataItem.isActiveShareStatus());
        }

        // Set last, so it overwrites any default date the listener wrote while setChecked ran
        // above.
        binding.rightExpirationDateTextView.setText(shareDataItem.getFormattedCloseDateString());
    }

    private void enableDate(boolean enabled) {
        binding.expirationDateLayout.setEnabled(enabled);
        binding.rightExpirationDateTextView.setTextColor(enabled ? Color.BLACK : Color.GRAY);
    }

    private void setupViews() {
        // Keeps the reset button visible only while a date is shown. It is registered before
        // setupViews(ShareData) writes the first date, so that value is covered too.
        binding.rightExpirationDateTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.resetDeadline.setVisibility(!s.toString().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });

        ShareEntity.ShareData shareData = getShareData();
        setupViews(shareData);
    }

    private void getShareInfoDetail() {
        viewModel.getShareInfo(getProjectId(), getShareGroupId());
    }

    @Override
    public void onSuccess(ShareInfoDetailEntity data) {
        binding.rightLinkTextView.setText(data.getData().getShareLink());
        binding.rightPasswordTextView.setText(data.getData().getSharePassword());
    }

    @Override
    public void onSuccessUpdate(ShareInfoUpdateEntity data) {
        Toast.makeText(ShareInfoDetailActivity.this, getString(R.string.toast_complete_update_info), Toast.LENGTH_SHORT).show();
        // Refetches the groups so the controls show the saved values as the server now returns
        // them. That fetch's result also hides the HUD shown on save.
        getShareGroups();
    }

    // 共有情報更新後に最新の共有情報を取得して更新
    private void getShareGroups() {
        AccountManager accountManager = new AccountManager(this);
        // The project id comes from the stored account, not from the Intent's project id. toString
        // throws if the account returns a null id.
        Integer projectId = accountManager.getUserProjectId();
        String mailAddress = accountManager.getUserEmail();
        String password = accountManager.getUserPassword();
        String uuid = accountManager.getUUID();
        String os = AccountManager.getVersionCode();
        String appVersion = "4.28.1";
        viewModel.getShareGroups(projectId.toString(), mailAddress, password, uuid, os, appVersion);
    }

    @Override
    public void onSuccessShareEntity(ShareEntity entity) {
        dismissHud();
        // Only the group whose id, as a string, equals the Intent's share group id redraws the
        // controls. When none matches, nothing changes.
        Observable.from(entity.getData())
                .filter(shareData -> String.valueOf(shareData.getId()).equals(getShareGroupId()))
                .subscribe(data -> {
                    setupViews(data);
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    @Override
    public void onError(Throwable e) {
        dismissHud();
        e.printStackTrace();
        Toast.makeText(this, R.string.message_dialog_communication_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear arrives zero-based from the picker, so it goes into Calendar unchanged. Only
        // the date part is written out.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        binding.rightExpirationDateTextView.setText(dateFormat.format(calendar.getTime()));
    }

    private String getProjectId() {
        return getIntent().getStringExtra(KEY_PROJECT_ID);
    }

    private String getShareGroupId() {
        return getIntent().getStringExtra(KEY_SHARE_GROUP_ID);
    }

    /**
     * Returns null if the Intent lacks the extra. setupViews(ShareData) passes the value straight
     * into ShareDataItem.
     */
    private ShareEntity.ShareData getShareData() {
        return (ShareEntity.ShareData) getIntent().getSerializableExtra(KEY_SHARE_DATA);
    }
}
