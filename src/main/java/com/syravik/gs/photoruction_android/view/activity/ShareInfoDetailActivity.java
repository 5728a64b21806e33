/*
 * Shows one share group's status, expiration date, link and password, and lets the user switch
 * sharing on or off, pick or clear a deadline, send the changes, and copy the link and password.
 * createIntent packs the project ID, share group ID and share data into the intent. onMAMCreate
 * fills the views from that data and asks the view model for the link and password and for the
 * group list. The view model reports back through onSuccess, onSuccessShareEntity, onSuccessUpdate
 * and onError. The expiration date is held only as yyyy-MM-dd text in rightExpirationDateTextView,
 * which the handlers read, parse and write.
 */
package com.syravik.gs.photoruction_android.view.activity;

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
import com.syravik.gs.photoruction_android.contract.ShareInfoDetailContract;
import com.syravik.gs.photoruction_android.databinding.ActivityShareInfoDetailBinding;
import com.syravik.gs.photoruction_android.item.ShareDataItem;
import com.syravik.gs.photoruction_android.rest.entity.ShareEntity;
import com.syravik.gs.photoruction_android.rest.entity.ShareInfoDetailEntity;
import com.syravik.gs.photoruction_android.rest.entity.ShareInfoUpdateEntity;
import com.syravik.gs.photoruction_android.share_info_detail.ShareInfoDetailViewModel;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.view.dialog.DatePickerDialogFragment;
import com.microsoft.intune.mam.client.content.MAMClipboard;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;

/**
 * Show information about a share.
 * The layout contains:
 *   - Share status.
 *   - Share expiration date.
 *   - Share link.
 *   - Share password.
 *
 * User has option to stop a share or copy link and password of a share to the clipboard.
 */
public class ShareInfoDetailActivity extends PhotoructionBaseActivity implements ShareInfoDetailContract.ShareInfoDetailView,
        DatePickerDialog.OnDateSetListener {

    /**
     * Intent extra keys that createIntent writes and the three getters read back, so both sides
     * must use the same constants.
     */
    private static final String KEY_PROJECT_ID = "key_project_id";
    private static final String KEY_SHARE_GROUP_ID = "key_share_group_id";
    private static final String KEY_SHARE_DATA = "key_share_data";

    /**
     * Created in onMAMCreate and given this activity as its view, so request results come back
     * through the contract callbacks below.
     */
    private ShareInfoDetailViewModel viewModel;

    private ActivityShareInfoDetailBinding binding;

    @Override
    public View getLayoutResource() {
        // Inflates the binding that the view methods read through the binding field.
        binding = ActivityShareInfoDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onMAMCreate(final Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);

        viewModel = new ShareInfoDetailViewModel(getApplicationContext());
        viewModel.setView(this);

        setupViews();

        // Link and password come only from this request, while getShareGroups refreshes status and
        // date for the matching group in onSuccessShareEntity.
        getShareInfoDetail();
        getShareGroups();

        binding.closeTextView.setOnClickListener(v -> finish());

        binding.expirationDateLayout.setOnClickListener(v -> {
            final String dateString = binding.rightExpirationDateTextView.getText().toString();
            final Calendar calendar = Calendar.getInstance();
            // With no date shown, the picker opens at today plus seven days.
            calendar.add(Calendar.DAY_OF_MONTH, 7);
            int year = calendar.get(Calendar.YEAR);
            // Calendar months are 0-based, so one is added to match the 1-based month in the
            // yyyy-MM-dd text, then subtracted again for the picker.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            if (!dateString.isEmpty()) {
                // Splits yyyy-MM-dd on "-" into year, month and day, so text "…-05-…" gives month
                // 5 and the picker receives 4.
                final List<String> dateList = Arrays.asList(dateString.split("-"));
                year = Integer.valueOf(dateList.get(0));
                month = Integer.valueOf(dateList.get(1));
                day = Integer.valueOf(dateList.get(2));
            }

            final DatePickerDialogFragment fragment = DatePickerDialogFragment.newInstance(year, month - 1, day);
            fragment.show(getSupportFragmentManager(), "DatePickerDialogFragment");
        });

        // Clearing the text makes the refresh button send a null date, and the text watcher hides
        // this reset button.
        binding.resetDeadline.setOnClickListener(v -> binding.rightExpirationDateTextView.setText(""));

        binding.refreshButton.setOnClickListener(v -> {
            final String dateString = binding.rightExpirationDateTextView.getText().toString();
            Date expirationDate = null;

            if (!dateString.isEmpty()) {
                final List<String> dateList = Arrays.asList(dateString.split("-"));
                final Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, Integer.valueOf(dateList.get(0)));
                calendar.set(Calendar.MONTH, Integer.valueOf(dateList.get(1)) - 1);
                calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(dateList.get(2)));
                // Sets the deadline to the last second of the chosen day, so the share stays open
                // through that whole day.
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);

                expirationDate = calendar.getTime();
            }

            // The progress indicator shown here is dismissed in onError, or in
            // onSuccessShareEntity after onSuccessUpdate reloads the groups.
            showHud();
            // Sends the switch state, the deadline (null when the field is empty) and the password
            // currently shown.
            viewModel.updateShareInfo(getProjectId(), getShareGroupId(), binding.statusSwitch.isChecked(),
                     expirationDate, binding.rightPasswordTextView.getText().toString());
        });

        binding.copyInfoTextView.setOnClickListener(v -> {
            final String copyString = getString(R.string.url_and_password_prefix_format,
                     binding.rightLinkTextView.getText().toString(), binding.rightPasswordTextView.getText().toString());
            final ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // With no clipboard service, returns without copying and without showing the toast.
            if (clipboardManager == null) {
                return;
            }

            final ClipData clipData = ClipData.newPlainText("", copyString);
            // Sets the clip through MAMClipboard rather than directly on the manager; the clip
            // label is an empty string.
            MAMClipboard.setPrimaryClip(clipboardManager, clipData);
            Toast.makeText(ShareInfoDetailActivity.this, getString(R.string.toast_clipboard_copy), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Set up view data.
     *
     * @param entity Share data used to set up views.
     */
    private void setupViews(final ShareEntity.ShareData entity) {
        // Runs once with the intent's share data and again each time onSuccessShareEntity finds
        // the matching group.
        final ShareDataItem model = new ShareDataItem(entity);
        final Calendar calendar = Calendar.getInstance();
        // Because yyyy-MM-dd is zero-padded, comparing these strings as text orders them by date.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final String todayFormatString = simpleDateFormat.format(calendar.getTime());

        // Registered before setChecked below, so the initial setChecked call can trigger it when
        // the switch state changes.
        binding.statusSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.statusTextView.setText(R.string.sharing);
            } else {
                binding.statusTextView.setText(R.string.sharing_stop);
            }
            enableDate(isChecked);

            // Only when sharing is switched on and the shown date is before today; an empty date
            // also counts, since any non-empty string compares greater than "".
            if(isChecked && todayFormatString.compareTo(binding.rightExpirationDateTextView.getText().toString()) > 0) {
                // Adds 7 days to a copy of the calendar captured when the views were set up, not
                // to the shown date.
                final Calendar deadline = (Calendar) calendar.clone();
                deadline.add(Calendar.DAY_OF_MONTH, 7);
                binding.rightExpirationDateTextView.setText(simpleDateFormat.format(deadline.getTime()));
            }
        });

        // A close date already in the past forces the switch off, whatever status the server
        // reports.
        if(!model.getFormattedCloseDateString().equals("") && todayFormatString.compareTo(model.getFormattedCloseDateString()) > 0) {
            binding.statusSwitch.setChecked(false);
            enableDate(false);
        } else {
            binding.statusSwitch.setChecked(model.isActiveShareStatus());
            enableDate(model.isActiveShareStatus());
        }

        // Runs after setChecked, so the server's close date replaces any seven-day default the
        // listener wrote during setChecked.
        binding.rightExpirationDateTextView.setText(model.getFormattedCloseDateString());
    }

    /**
     * Disabling the layout blocks opening the date picker; the grey text shows that the date is
     * inactive.
     */
    private void enableDate(boolean isEnable) {
        binding.expirationDateLayout.setEnabled(isEnable);
        binding.rightExpirationDateTextView.setTextColor(isEnable ? Color.BLACK : Color.GRAY);
    }

    private void setupViews() {
        // Registered before setupViews(entity) writes the date, so the reset button's visibility
        // follows that first text too.
        binding.rightExpirationDateTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.resetDeadline.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
        setupViews(getShareData());
    }

    private void getShareInfoDetail() {
        viewModel.getShareInfo(getProjectId(), getShareGroupId());
    }

    @Override
    public void onSuccess(final ShareInfoDetailEntity shareInfoDetailEntity) {
        // Fills the link and password that the copy and refresh handlers later read from these
        // views.
        binding.rightLinkTextView.setText(shareInfoDetailEntity.getData().getShareLink());
        binding.rightPasswordTextView.setText(shareInfoDetailEntity.getData().getSharePassword());
    }

    @Override
    public void onSuccessUpdate(final ShareInfoUpdateEntity shareInfoDetailEntity) {
        Toast.makeText(this, getString(R.string.toast_complete_update_info), Toast.LENGTH_SHORT).show();
        // Reloads the group list so the views show the saved state; that reload's success also
        // dismisses the progress indicator shown by the refresh button.
        getShareGroups();
    }

    /**
     * Get all share groups.
     */
    private void getShareGroups() {
        final AccountManager accountManager = new AccountManager(this);
        // The project ID here comes from AccountManager, not from the intent extra used by the
        // other requests.
        final Integer projectId = accountManager.getUserProjectId();

        final String email = accountManager.getUserEmail();
        final String password = accountManager.getUserPassword();
        final String uuid = accountManager.getUUID();
        final String versionCode = AccountManager.getVersionCode();

        viewModel.getShareGroups(projectId.toString(), email, password, uuid,
                 versionCode, "4.16.0");
    }

    @Override
    public void onSuccessShareEntity(final ShareEntity shareEntity) {
        dismissHud();

        // Keeps only the group whose ID, as a string, equals the intent's share group ID, and sets
        // up the views again with it; with no match, nothing changes.
        Observable.from(shareEntity.getData())
                .filter(shareData -> String.valueOf(shareData.getId()).equals(getShareGroupId()))
                .subscribe(this::setupViews, Throwable::printStackTrace);
    }

    @Override
    public void onError(final Throwable e) {
        dismissHud();
        e.printStackTrace();
        // Any failed request ends here, both loads and the update.
        Toast.makeText(this, R.string.message_dialog_communication_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDateSet(final DatePicker view, final int year, final int month, final int dayOfMonth) {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // The month from the DatePicker is already 0-based, so it goes into Calendar.MONTH
        // unchanged.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Written in the same yyyy-MM-dd form the click handlers parse; the text watcher then
        // shows the reset button.
        binding.rightExpirationDateTextView.setText(simpleDateFormat.format(calendar.getTime()));
    }

    /**
     * Get project ID.
     *
     * @return Project ID.
     */
    private String getProjectId() {
        return getIntent().getStringExtra(KEY_PROJECT_ID);
    }

    /**
     * Get share group ID.
     *
     * @return Share group ID.
     */
    private String getShareGroupId() {
        return getIntent().getStringExtra(KEY_SHARE_GROUP_ID);
    }

    /**
     * Get share data.
     *
     * @return ShareData from intent.
     */
    private ShareEntity.ShareData getShareData() {
        // Returns the share data written by createIntent, which setupViews() uses before any
        // server data arrives.
        return (ShareEntity.ShareData) getIntent().getSerializableExtra(KEY_SHARE_DATA);
    }

    /**
     * Create an intent to start ShareInfoDetailActivity.
     * @param context Context to create intent.
     * @param projectId Project ID to set to intent.
     * @param shareGroupId Share group ID to set to intent.
     * @param model Share entity to set to intent.
     * @return An Intent of ShareInfoDetailActivity.
     */
    public static Intent createIntent(final Context context, final String projectId,
                                      final String shareGroupId, final ShareEntity.ShareData model) {
        final Intent intent = new Intent(context, ShareInfoDetailActivity.class);
        intent.putExtra(KEY_PROJECT_ID, projectId);
        intent.putExtra(KEY_SHARE_GROUP_ID, shareGroupId);
        // Read back by getShareData through getSerializableExtra and cast to
        // ShareEntity.ShareData.
        intent.putExtra(KEY_SHARE_DATA, model);
        return intent;
    }
}
