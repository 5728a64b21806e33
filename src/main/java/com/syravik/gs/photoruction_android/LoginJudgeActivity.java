/*
 * Decides which screen the app opens on. On creation it stores screen size, toolbar height and
 * derived minimum box sizes on PhotoructionApplication, then asks LoginJudgeViewModel for a login
 * status and opens the sign-in, project list or main screen to match. It also serves as the view
 * for SignInViewModel: a successful sign-in result is saved and followed by a data sync, and
 * either sync outcome leads to ProjectListActivity once sign-in has completed. Each resume sends a
 * screen view with user and project dimensions to the analytics tracker.
 */
package com.syravik.gs.photoruction_android;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.item.SignInItem;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;
import com.syravik.gs.photoruction_android.rest.entity.SignInEntity;
import com.syravik.gs.photoruction_android.sign_in.SignInActivity;
import com.syravik.gs.photoruction_android.sign_in.SignInContract;
import com.syravik.gs.photoruction_android.sign_in.SignInViewModel;
import com.syravik.gs.photoruction_android.ui.login_judge.LoginJudgeStatus;
import com.syravik.gs.photoruction_android.ui.login_judge.LoginJudgeViewModel;
import com.syravik.gs.photoruction_android.ui.login_judge.ScreenTransition;
import com.syravik.gs.photoruction_android.ui.project_list.ProjectListActivity;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.view.activity.MainActivity;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import io.realm.Realm;

public class LoginJudgeActivity extends MAMAppCompatActivity implements SignInContract.SignInView, ScreenTransition {

    /**
     * Set only after a successful sign-in result has been saved; startActivity checks it so the
     * sync callbacks open the project list only after that.
     */
    private boolean isDoneSignIn;
    private SignInViewModel mViewModel;
    private Tracker mTracker;

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        // Realm is initialised before any view model or Realm helper here runs, since later steps
        // read stored user data.
        Realm.init(this);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        PhotoructionApplication application = (PhotoructionApplication) getApplication();
        application.setX_screen(size.x);
        application.setY_screen(size.y);
        setToolBarHeight(application);
        float magnification = application.getXyMagnification();
        float magnification_2 = application.getxScreenWToBbMinW();
        // 画面サイズに合わせて、bb_min_width/bb_min_heigh変更
        application.setBbMinWidth((int) (size.x / magnification_2 * magnification));
        application.setBbMinHeight((int) (size.x / magnification_2));

        // tracker 取得
        mTracker = application.getDefaultTracker();

        // Sign In
        mViewModel = new SignInViewModel(getApplicationContext());
        // The view model reports sign-in and sync results back through the SignInView callbacks
        // below.
        mViewModel.setView(this);
        LoginJudgeViewModel viewModel = new ViewModelProvider(this).get(LoginJudgeViewModel.class);
        // Each status the view model posts is routed to showStartActivity while this activity is
        // active.
        viewModel.getLoginJudgeStatus().observe(this, this::showStartActivity);
        viewModel.checkLoginStatus();
    }

    private void showStartActivity(LoginJudgeStatus loginJudgeStatus) {
        // Only the three listed statuses start a screen; any other value leaves this activity
        // showing.
        switch (loginJudgeStatus) {
            case LOGIN:
                moveToSignIn();
                break;
            case PROJECT_LIST:
                moveToProjectList();
                break;
            case PROJECT_PAGE:
                moveToProjectPage();
                break;
        }
    }

    @Override
    public void onMAMResume() {
        super.onMAMResume();

        // Sent on every resume, not only on creation, so returning to this screen records another
        // screen view.
        sendDataToGoogleAnalytics();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied each time the window regains focus, because the system can clear these flags,
        // for example when the bars are revealed by a swipe.
        if (hasFocus) {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.VISIBLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    public void onSuccess(SignInEntity signInEntity) {
        SignInItem signInItem = new SignInItem(signInEntity);
        // The result is saved first, then AccountManager supplies the credentials for syncData. If
        // it has no user id, no sync starts and no screen is opened from here.
        if (signInItem.isResultSuccess()) {
            signInItem.saveRealm(this);
            isDoneSignIn = true;
            AccountManager accountManager = new AccountManager(this);
            if (accountManager.getUserId() != null) {
                mViewModel.syncData(accountManager.getUserId().toString(), accountManager.getUserEmail(), accountManager.getUserPassword(), accountManager.getUUID(), 0, this);
            }
        } else {
            // An unsuccessful result only shows the wrong email or password toast.
            showErrorToast();
        }
    }

    @Override
    public void onSyncSuccess() {
        startActivity();
    }

    @Override
    public void onSyncError() {
        // A failed sync still shows the toast and then continues to the project list if sign-in
        // has completed.
        showErrorToast();
        startActivity();
    }

    @Override
    public void onError(Throwable t) {
        // Errors reported through this callback are only printed; no screen change follows.
        t.printStackTrace();
    }

    private void showErrorToast() {
        Toast.makeText(this, getString(R.string.toast_mistake_email_or_pass_message), Toast.LENGTH_SHORT).show();
    }

    private void sendDataToGoogleAnalytics() {
        AccountManager accountManager = new AccountManager(this);
        RealmDefaultUtils realmDefaultUtils = new RealmDefaultUtils(this);
        RLMUser rlmUser = realmDefaultUtils.getRLMUserQueryFirst();
        RLMProjectUser rlmProjectUser = realmDefaultUtils.getRLMProjectUserQueryFirst();
        // Nothing is sent unless both a user row and a project user row exist in the default
        // Realm.
        if (rlmUser == null) {
            return;
        }


        if (rlmProjectUser == null) {
            return;
        }

        // String.valueOf turns a null id into the text "null". For dimensions 1 and 3, the "empty"
        // fallback therefore applies only when the id's text is itself empty. The org ids fall
        // back to "empty" on null as well.
        String userId = String.valueOf(accountManager.getUserId());
        String userOrgId = null;
        if (rlmUser.getOrgId() != null) {
            userOrgId = rlmUser.getOrgId().toString();
        }
        String projectId = String.valueOf(accountManager.getUserProjectId());
        String projectOrgId = null;
        if (rlmProjectUser.getOrgId() != null) {
            projectOrgId = rlmProjectUser.getOrgId().toString();
        }

        // 画面名をセット
        String screeName = getClass().getSimpleName();
        // The screen name is set on the tracker before the hit is built, so the screen view is
        // recorded under this class's simple name.
        mTracker.setScreenName(screeName);
        // アクセス解析
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        // Custom dimension indexes are 1 user id, 2 user org id, 3 project id and 4 project org
        // id. A missing value is sent as "empty" rather than left out.
        if (!userId.isEmpty()) {
            builder.setCustomDimension(1, userId);
        } else {
            builder.setCustomDimension(1, "empty");
        }
        if (userOrgId != null && !userOrgId.isEmpty()) {
            builder.setCustomDimension(2, userOrgId);
        } else {
            builder.setCustomDimension(2, "empty");
        }
        if (!projectId.isEmpty()) {
            builder.setCustomDimension(3, projectId);
        } else {
            builder.setCustomDimension(3, "empty");
        }
        if (projectOrgId != null && !projectOrgId.isEmpty()) {
            builder.setCustomDimension(4, projectOrgId);
        } else {
            builder.setCustomDimension(4, "empty");
        }
        mTracker.send(builder.build());
    }

    private void setToolBarHeight(PhotoructionApplication photoructionApplication) {
        TypedValue tv = new TypedValue();
        // If the theme does not resolve actionBarSize, the application's toolbar height is left
        // unchanged.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            photoructionApplication.setToolBarHeight(TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics()));
        }
    }
    
    private void startActivity() {
        // Shared by both sync callbacks; without a completed sign-in nothing is started.
        if (isDoneSignIn) {
            startActivity(new Intent(this, ProjectListActivity.class));
        }
    }

    @Override
    public void moveToSignIn() {
        // Each navigation target builds its intent with the application context and starts it from
        // this activity.
        startActivity(new Intent(getApplicationContext(), SignInActivity.class));
    }

    @Override
    public void moveToProjectList() {
        startActivity(new Intent(getApplicationContext(), ProjectListActivity.class));
    }

    @Override
    public void moveToProjectPage() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }
}
