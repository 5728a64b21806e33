/*
 * Runs the sign-in screen: an auto-advancing pager, an email and password form, and a dialog that
 * changes the API host and then restarts the app. Tapping sign-in hides the keyboard and asks
 * NetworkUtils to check connectivity. onNetworkActive then hands the credentials to
 * SignInViewModel, whose callbacks onSuccess, onSyncSuccess, onSyncError and onError decide what
 * follows. A successful result either goes to two-stage authorization or saves the account and
 * syncs data before opening the project list. The pager timer lives in compositeSubscription,
 * which is created on resume and released on pause.
 */
package com.syravik.gs.photoruction_android.sign_in;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.ActivitySignInBinding;
import com.syravik.gs.photoruction_android.item.SignInItem;
import com.syravik.gs.photoruction_android.rest.entity.SignInEntity;
import com.syravik.gs.photoruction_android.ui.project_list.ProjectListActivity;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.view.NetworkUtils;
import com.syravik.gs.photoruction_android.view.activity.TwoStageAuthorizationActivity;
import com.syravik.gs.photoruction_android.view.adapter.SignInViewPagerAdapter;
import com.microsoft.intune.mam.client.widget.MAMEditText;

import io.realm.Realm;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class SignInActivity extends MAMAppCompatActivity implements SignInContract.SignInView, NetworkUtils.NetworkInterface {

    /**
     * Seconds between automatic page turns; each turn schedules the next one, so this is the whole
     * interval.
     */
    private static final long PAGER_SCROLL_TIME = 10;
    /**
     * Must match the whole string: http or https, "//" not followed by another slash, any run of
     * URL characters, then one of the two listed domains with an optional trailing slash, so any
     * path after the domain is rejected.
     */
    private static final String URL_PATTERN = "^https?://(?!/)[\\w!?/+\\-_~=;.,*&@#$%()'\\[\\]]*(portal-one\\.example|portal-two\\.example)/?$";
    private ActivitySignInBinding binding;
    /**
     * Holds the pending pager timer; a new one is made on each resume because an unsubscribed
     * CompositeSubscription unsubscribes anything added to it afterwards.
     */
    private CompositeSubscription compositeSubscription;
    private SignInViewModel mViewModel;

    @Override
    public void onMAMCreate(final Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        binding = ActivitySignInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The view model gets the application context and this activity as its view, so its
        // results come back through the SignInContract callbacks below.
        mViewModel = new SignInViewModel(getApplicationContext());
        mViewModel.setView(this);

        // The host settings entry is made visible unconditionally.
        binding.customApiHostSettings.setVisibility(View.VISIBLE);
        // Shown after a new host is saved; it can't be cancelled, so OK is the only way out, and
        // OK starts RestartActivity from the application context.
        final AlertDialog restartConfirmDialog = new AlertDialog.Builder(this)
                .setTitle("\u8A2D\u5B9A\u3092\u53CD\u6620\u3055\u305B\u308B\u305F\u3081\u306B\u30A2\u30D7\u30EA\u3092\u518D\u8D77\u52D5\u3057\u307E\u3059")
                .setPositiveButton("OK", ((dialog, which) -> {
                    final Context applicationContext = this.getApplicationContext();
                    applicationContext.startActivity( RestartActivity.Companion.createIntent(applicationContext) );
                }))
                .setCancelable(false).create();
        final EditText editText = new MAMEditText(this);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // Host entry dialog: the positive button writes the text through AppConfig.setApiHost and
        // then shows the restart confirmation.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("\u63A5\u7D9A\u5148URL\u3092\u5165\u529B")
                .setView(editText)
                .setPositiveButton(getString(R.string.settings), ((dialog1, which) -> {
                    String baseUrl = String.valueOf(editText.getText());
                    final AppConfig appConfig = new AppConfig(this);
                    appConfig.setApiHost(baseUrl);
                    restartConfirmDialog.setCanceledOnTouchOutside(false);
                    restartConfirmDialog.show();
                }))
                .setNegativeButton(getString(R.string.com_cancel), null ).create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Changes made while the dialog is hidden, such as the prefill from setText in the
                // click handler, are ignored, so getButton is only read while the dialog is
                // showing.
                if (!dialog.isShowing()) return;
                final Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                final Boolean isMatchSchema = isMatchBaseUrl( charSequence.toString() );
                final Boolean isMatchUrlPattern = isMatchUrlPattern( charSequence.toString() );
                if ( isMatchSchema && isMatchUrlPattern ){
                    positiveButton.setEnabled(true);
                    positiveButton.setTextColor(ContextCompat.getColor(SignInActivity.this, R.color.blue_4));
                } else{
                    positiveButton.setEnabled(false);
                    positiveButton.setTextColor(ContextCompat.getColor(SignInActivity.this, R.color.gray));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Prefills the stored host before show(), so the dialog opens with the current value.
        binding.customApiHostSettings.setOnClickListener(view -> {
            final AppConfig appConfig = new AppConfig(this);
            editText.setText(appConfig.getApiHost(), TextView.BufferType.NORMAL);
            dialog.show();
        });
        setupButton();
        setupViewPager();

        // Only the presence of this extra is checked; its value is never read.
        if (getIntent().getStringExtra("common_error_handling") != null) {
            Toast.makeText(this, getString(R.string.toast_get_project_info_failed), Toast.LENGTH_SHORT).show();
        }

        Realm.init(this);
    }

    @Override
    public void onMAMResume() {
        super.onMAMResume();
        // A fresh composite is needed here because onMAMPause unsubscribed the previous one.
        compositeSubscription = new CompositeSubscription();
        compositeSubscription.add(timerObservable());
    }

    @Override
    public void onMAMPause() {
        super.onMAMPause();
        // Cancels the pending timer; this also ends the chain, since the next timer is only
        // scheduled from onNext.
        compositeSubscription.unsubscribe();
    }

    private Subscription timerObservable() {
        // A one-shot timer that fires once on the main thread after PAGER_SCROLL_TIME seconds;
        // repetition comes from onNext adding a new timer.
        return Observable.timer(PAGER_SCROLL_TIME, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(onNext());
    }

    private Action1<Long> onNext() {
        // The wrap point is the literal 3, not viewPagerAdapter.getCount().
        return sec -> {
            // page index cycles 0->1->2->0->1....
            if (3 == binding.signInViewpager.getCurrentItem() + 1)
                binding.signInViewpager.setCurrentItem(0);
            else
                binding.signInViewpager.setCurrentItem(binding.signInViewpager.getCurrentItem() + 1);

            // Re-arms the timer in the same composite, so the unsubscribe at pause cancels
            // whichever timer is pending.
            compositeSubscription.add(timerObservable());
        };
    }

    private void setupButton() {
        binding.signInButton.setOnClickListener(v -> clickSignInButton());
    }

    /**
     * checkNetwork receives this activity as its NetworkInterface; the sign-in request itself
     * starts in onNetworkActive.
     */
    private void clickSignInButton() {
        // Hide soft keyboard
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        // check network
        NetworkUtils.checkNetwork(this, this, NetworkUtils.ID_NONE);
    }

    private void setupViewPager() {
        SignInViewPagerAdapter viewPagerAdapter = new SignInViewPagerAdapter(getSupportFragmentManager());
        binding.signInViewpager.setAdapter(viewPagerAdapter);
        // The indicator takes the adapter's page count and follows onPageSelected, so both timer
        // turns and swipes update it.
        binding.signInViewpagerIndicator.setCount(viewPagerAdapter.getCount());
        binding.signInViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.signInViewpagerIndicator.setCurrentPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onSuccess(SignInEntity response) {
        SignInItem signInItem = new SignInItem(response);
        if (signInItem.isResultSuccess()) {
            if (signInItem.isTwoStageAuthorizationEnabled(this)) {
                // Two-stage path: the entered password is saved with the basic user data before
                // the next screen opens; the progress view is hidden, and this activity is not
                // finished.
                signInItem.saveBasicUserInformation(this, binding.signInPasswordEdit.getText().toString());
                startActivity( new Intent(this, TwoStageAuthorizationActivity.class) );
                hideLoadingProgress();
            } else {
                // saveRealm stores the account, and AccountManager then reads back the id, email,
                // password and UUID that syncData needs; if getUserId() is null, no sync starts
                // and the progress view stays visible.
                signInItem.saveRealm(this, binding.signInPasswordEdit.getText().toString());
                final AccountManager accountManager = new AccountManager( this );
                if (accountManager.getUserId() != null) {
                    mViewModel.syncData(
                            accountManager.getUserId().toString(),
                            accountManager.getUserEmail(),
                            accountManager.getUserPassword(), 
                            accountManager.getUUID(), 
                            0, 
                            this
                    );
                }
            }
        } else {
            hideLoadingProgress();
            // A failed result passes the response's string data to ErrorHandlingUtils after hiding
            // the progress view.
            ErrorHandlingUtils.handleError(this, response.getStringData(), null, null, true);
        }
    }

    @Override
    public void onSyncSuccess() {
        // Finishing after the project list starts keeps Back from returning to sign-in.
        startActivity(new Intent(this, ProjectListActivity.class));
        hideLoadingProgress();
        finish();
    }

    @Override
    public void onSyncError() {
        hideLoadingProgress();
        Toast.makeText(this, getString(R.string.toast_get_project_info_failed), Toast.LENGTH_SHORT).show();
        // Clears the user data that saveRealm stored, so a failed sync does not leave a
        // half-signed-in account.
        new AccountManager(this).clearUserDataFromPref();
    }

    @Override
    public void onError(Throwable e) {
        // Network or request failures are only logged; the form stays as entered.
        e.printStackTrace();
        hideLoadingProgress();
    }

    @Override
    public void onNetworkActive(Integer id) {
        showLoadingProgress();
        // The UUID is looked up by the entered email before the request is sent.
        final String uuid = new AccountManager(this).getUUID( binding.signInMailEdit.getText().toString() );
        mViewModel.signIn(
                binding.signInMailEdit.getText().toString(), 
                binding.signInPasswordEdit.getText().toString(), 
                uuid
        );
    }

    @Override
    public void onNetworkInactive(Integer id) {
        // Create Exception Dialog
        final AccountManager accountManager = new AccountManager(this);
        final String errorTitle = getString(R.string.alert_sign_in_error_dialog_title);
        final String alertButton = getString(R.string.com_dialog_ok);
        // When the network setting is enabled, the message is empty and only the title is shown.
        String errorMessage = accountManager.isNetworkSettingEnabled() ? "" : getString(R.string.com_error_network_title);

        new AlertDialog.Builder(this)
                .setTitle(errorTitle)
                .setMessage(errorMessage)
                .setPositiveButton(alertButton, null)
                .show();
    }

    private void showLoadingProgress(){
        binding.progressView.setVisibility(View.VISIBLE);
    }

    private void hideLoadingProgress(){
        binding.progressView.setVisibility(View.GONE);
    }
    
    /**
     * Retrofit.Builder.baseUrl throws IllegalArgumentException for a scheme other than http or
     * https, an unparseable URL, or a path not ending in "/"; any exception counts as no match.
     */
    private Boolean isMatchBaseUrl(final String spyTarget) {
        try {
            new Retrofit.Builder().baseUrl(spyTarget);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }
    
    /**
     * String.matches requires the entire input to match, not just a substring.
     */
    private Boolean isMatchUrlPattern(final String spyTarget){
        return  spyTarget.matches(URL_PATTERN);
    }

}
