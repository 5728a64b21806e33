/*
 * Handles the second sign-in step, where the user types a PIN into a four-character box.
 * onFinishedInput stores the PIN, shows progress and starts a network check. On an active network,
 * onNetworkActive sends the PIN with the stored email, password and UUID through SignInViewModel.
 * When the response succeeds, the data is saved, a sync starts, and a successful sync replaces the
 * task with the project list. A rejected PIN or a failed request shows a dialog whose OK button
 * empties the boxes, and a failed sync clears the stored user data and closes the screen.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.ActivityTwoStageAuthorizationBinding;
import com.syravik.gs.photoruction_android.item.SignInItem;
import com.syravik.gs.photoruction_android.rest.entity.SignInEntity;
import com.syravik.gs.photoruction_android.sign_in.SignInContract;
import com.syravik.gs.photoruction_android.sign_in.SignInViewModel;
import com.syravik.gs.photoruction_android.ui.project_list.ProjectListActivity;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.view.FourCharacterTextBox;
import com.syravik.gs.photoruction_android.view.NetworkUtils;

public class TwoStageAuthorizationActivity extends PhotoructionBaseActivity implements SignInContract.SignInView,
        NetworkUtils.NetworkInterface,
        FourCharacterTextBox.InputInterface {
    /**
     * Assigned only in getLayoutResource, so that must have run before onMAMCreate touches binding
     * below.
     */
    private  ActivityTwoStageAuthorizationBinding binding;
    private SignInViewModel viewModel;
    /**
     * Holds the PIN between onFinishedInput and the later network callback that sends it.
     */
    private String pin_code;

    @Override
    public View getLayoutResource() {
        binding = ActivityTwoStageAuthorizationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onMAMCreate(@Nullable Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);

        viewModel = new SignInViewModel(getApplicationContext());
        // Registers this screen so the view model can report its results back here.
        viewModel.setView(this);

        binding.twoStageAuthorizationTexts.setInterface(this);

        Window w = getWindow();
        // Keeps the keyboard up so the PIN can be typed right away.
        w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        binding.toolbarClose.setOnClickListener(v -> {
            hideSoftInputFromWindow(v);
            finish();
        });
    }

    @Override
    public void onSuccess(SignInEntity object) {
        SignInItem item = new SignInItem(object);

        if (item.isResultSuccess()) {
            // データの保存
            item.saveRealm(this);
            AccountManager accountManager = new AccountManager(this);
            // If no user id is stored, no sync is started.
            if (accountManager.getUserId() != null) {
                viewModel.syncData(accountManager.getUserId().toString(), accountManager.getUserEmail(),
                        accountManager.getUserPassword(), accountManager.getUUID(),
                        0, this);
            }
        } else {
            hideLoadingProgress();
            showErrorDialog();

        }

    }

    private void openProjectList() {
        Intent intent = new Intent(this, ProjectListActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so back from the project list does not
        // return to the sign-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSyncSuccess() {
        openProjectList();
        hideLoadingProgress();
    }

    @Override
    public void onSyncError() {
        hideLoadingProgress();
        Toast.makeText(this, getString(R.string.toast_get_project_info_failed),Toast.LENGTH_SHORT).show();
        // A failed sync discards the saved sign-in before closing, so the user must sign in again.
        new AccountManager(this).clearUserDataFromPref();
        finish();
    }

    @Override
    public void onError(Throwable e) {
        hideLoadingProgress();
        // Errors are logged and a dialog is shown whose OK button empties the PIN boxes.
        e.printStackTrace();
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(getString(R.string.alert_sign_in_error_dialog_title))
                .setPositiveButton(getString(R.string.com_dialog_ok), (dialog, which) -> binding.twoStageAuthorizationTexts.initText())
                .show();
    }

    @Override
    public void onNetworkActive(Integer id) {
        AccountManager accountManager = new AccountManager(this);
        // The stored password and UUID are sent with the PIN, so the first sign-in step must
        // already have saved them.
        viewModel.sendPinCode(accountManager.getUserEmail(), accountManager.getUserPassword(), accountManager.getUUID(),
                pin_code, AccountManager.getVersionCode(), "4.16.0");
    }

    @Override
    public void onNetworkInactive(Integer id) {
        AccountManager accountManager = new AccountManager(this);
        String networkSettingCheck;
        // When the network setting is enabled the message is blank; otherwise the network error
        // title is shown as the message.
        if (accountManager.isNetworkSettingEnabled()) {
            networkSettingCheck = "";
        } else {
            networkSettingCheck = getString(R.string.com_error_network_title);
        }
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(getString(R.string.alert_sign_in_error_dialog_title))
                .setMessage(networkSettingCheck)
                .setPositiveButton(getString(R.string.com_dialog_ok), null)
                .show();
        hideLoadingProgress();
    }

    /**
     * error dialog
     */
    private void showErrorDialog() {
        String title = getString(R.string.alert_sign_in_error_dialog_title);
        String message = getString(R.string.alert_mistake_two_stage_authorization_number_message);
        String ok = getString(R.string.com_dialog_ok);

        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(ok, (dialog, which) -> binding.twoStageAuthorizationTexts.initText())
                .show();
    }

    /**
     * run when input is completed.
     * @param pin_code : string
     */
    @Override
    public void onFinishedInput(String pin_code) {
        // Progress is shown before the check, and every outcome path above hides it again.
        showLoadingProgress();
        this.pin_code = pin_code;
        NetworkUtils.checkNetwork(this, this, NetworkUtils.ID_NONE);
    }


}
