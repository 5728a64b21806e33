/*
 * Handles the second step of sign-in, where the user enters a four-digit code. When the code box
 * reports four characters, the activity stores the code, shows progress and asks NetworkUtils to
 * check connectivity. onNetworkActive then sends the code, along with the saved account's email,
 * password and UUID, through SignInViewModel. A successful result is saved and followed by a data
 * sync that leads to the project list. A wrong code, a network failure or a sync failure each hide
 * the progress and show a dialog or toast. A separate view model fetches analytics data on each
 * resume and forwards it as user properties.
 */
package com.syravik.gs.photoruction_android.ui.two_stage_auth;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.api.entity.SignInEntity;
import com.syravik.gs.photoruction_android.databinding.ActivityTwoStageAuthorizationBinding;
import com.syravik.gs.photoruction_android.item.SignInItem;
import com.syravik.gs.photoruction_android.sign_in.SignInContract;
import com.syravik.gs.photoruction_android.sign_in.SignInViewModel;
import com.syravik.gs.photoruction_android.ui.login_judge.FirebaseAnalyticsData;
import com.syravik.gs.photoruction_android.ui.project_list.ProjectListActivity;
import com.syravik.gs.photoruction_android.view.NetworkUtils;
import com.syravik.gs.photoruction_android.view.activity.PhotoructionBaseActivity;

public class TwoStageAuthorizationActivity extends PhotoructionBaseActivity implements SignInContract.SignInView, NetworkUtils.NetworkInterface, FourCharacterTextBox.InputInterface {
    private ActivityTwoStageAuthorizationBinding binding;
    @Override
    public View getLayoutResource() {
        binding = ActivityTwoStageAuthorizationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    private SignInViewModel viewModel;
    private TwoStageAuthorizationViewModel twoStageAuthorizationViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This view model is scoped to the activity by ViewModelProvider. The SignInViewModel is
        // built directly instead and gets this activity as its view, so its results come back
        // through onSuccess, onError and the sync callbacks.
        twoStageAuthorizationViewModel = new ViewModelProvider(this).get(TwoStageAuthorizationViewModel.class);
        viewModel = new SignInViewModel(getApplicationContext());
        viewModel.setView(this);

        // Registers this activity to receive onFinishedInput once four characters are typed.
        binding.twoStageAuthorizationTexts.setInterface(this);

        // Keeps the keyboard shown, so the code can be typed without tapping the field first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        binding.toolbarClose.setOnClickListener(v-> {
            hideSoftInputFromWindow(v);
            finish();
        });

        // Each value fetched in onResume comes back through this observer and is forwarded as
        // Firebase user properties.
        twoStageAuthorizationViewModel.getFirebaseAnalyticsData().observe(this,this::sendFirebaseAnalyticsData);
    }

    private void sendFirebaseAnalyticsData(FirebaseAnalyticsData firebaseAnalyticsData){
        twoStageAuthorizationViewModel.sendFirebaseUserProperty(firebaseAnalyticsData);
    }

    /**
     * Set in onFinishedInput and read in onNetworkActive, so it carries the last complete code
     * across the connectivity check.
     */
    private String pinCode;

    @Override
    protected void onResume() {
        super.onResume();
        twoStageAuthorizationViewModel.fetchFirebaseAnalyticsData();
    }

    @Override
    public void onSuccess(SignInEntity entity) {
        SignInItem item = new SignInItem(entity);
        // An unsuccessful result is treated as a wrong code: the dialog's button clears the boxes
        // for another try.
        if (item.isResultSuccess()) {
            item.saveRealm(this);
            // Account取得
            AccountManager accountManager = new AccountManager(this);
            // Without a stored user id there is nothing to sync, so the flow ends the same way as
            // a failed sync.
            if (accountManager.getUserId() != null) {
                twoStageAuthorizationViewModel.sendUserIdForFirebase();
                viewModel.syncData(
                        accountManager.getUserId().toString(),
                        accountManager.getUserEmail(),
                        accountManager.getUserPassword(),
                        accountManager.getUUID(),
                        0,
                        this
                );
            } else {
                onSyncError();
            }
        } else {
            hideLoadingProgress();
            showErrorDialog();
        }
    }

    private void openProjectList() {
        final Intent intent = new Intent(this, ProjectListActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so the
        // project list becomes the root of a fresh task.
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
        Toast.makeText(this, getString(R.string.toast_get_project_info_failed), Toast.LENGTH_SHORT).show();
        // After a failed sync, the saved account data is cleared from preferences and this screen
        // closes.
        PhotoructionApplication application = (PhotoructionApplication) getApplicationContext();
        application.getContainer()
                .getAccountManager()
                .clearUserDataFromPref();
        finish();
    }

    @Override
    public void onError(Throwable error) {
        hideLoadingProgress();
        error.printStackTrace();
        // Clears the code boxes so the code can be entered again after the dialog.
        binding.twoStageAuthorizationTexts.initText();
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.alert_sign_in_error_dialog_title))
                .setMessage(getString(R.string.com_error_network_title))
                .setPositiveButton(getString(R.string.com_dialog_ok), null)
                .show();
    }

    @Override
    public void onNetworkActive(Integer networkId) {
        AccountManager accountManager = new AccountManager(this);
        // Combines the code stored in onFinishedInput with the credentials saved in AccountManager
        // for the request. The result arrives in onSuccess or onError.
        viewModel.sendPinCode(accountManager.getUserEmail(), accountManager.getUserPassword(),
                accountManager.getUUID(), pinCode, AccountManager.getVersionCode(), "4.28.1");
    }

    @Override
    public void onNetworkInactive(Integer networkId) {
        AccountManager accountManager = new AccountManager(this);
        final String title = getString(R.string.alert_sign_in_error_dialog_title);
        // The message is left empty when AccountManager reports network settings as enabled, and
        // otherwise shows the network error text.
        final String subMessage = accountManager.isNetworkSettingEnabled() ? "" : getString(R.string.com_error_network_title);
        final String retryText = this.getString(R.string.com_dialog_ok);

        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(subMessage)
                .setPositiveButton(retryText, null)
                .show();
        hideLoadingProgress();
    }

    //二段階認証番号を間違えていた場合
    private void showErrorDialog() {
        final String title = getString(R.string.alert_sign_in_error_dialog_title);
        final String message = getString(R.string.alert_mistake_two_stage_authorization_number_message);
        final String retryText = this.getString(R.string.com_dialog_ok);
        // Resetting the boxes sends an empty text through FourCharacterTextBox, so the next four
        // digits trigger onFinishedInput again.
        DialogInterface.OnClickListener onClickListener = (DialogInterface dialog, int which) ->{
            //数字をリセット
            binding.twoStageAuthorizationTexts.initText();
        };
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(retryText, onClickListener)
                .show();
    }

    //自動的に4文字の入力が終わったときに呼ばれる。
    @Override
    public void onFinishedInput(String code) {
        showLoadingProgress();
        this.pinCode = code;
        // Connectivity is checked first. The answer arrives in onNetworkActive, which sends the
        // code, or in onNetworkInactive, which shows an error dialog and hides the progress.
        NetworkUtils.checkNetwork(this, this, NetworkUtils.ID_NONE);
    }
}
