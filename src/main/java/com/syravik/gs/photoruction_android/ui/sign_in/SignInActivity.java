/*
 * Runs the sign-in screen: e-mail/password sign-in, QR-code sign-in, a dialog for changing the API
 * host, and a tutorial pager that advances by itself. User actions and QR results go to
 * SignInViewModel, and its LiveData outputs come back to observers registered in onCreate, which
 * hide the progress view and then navigate, show a dialog or hand off to ErrorHandlingUtils. A new
 * host is accepted only if it passes both the Retrofit base-URL check and URL_PATTERN; it is then
 * saved through AppConfig and the app is sent to RestartActivity. The pager timer is started in
 * onResume and stopped in onPause.
 */
package com.syravik.gs.photoruction_android.ui.sign_in;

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

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.barcodereader.ui.BarcodeFormat;
import com.syravik.gs.photoruction_android.barcodereader.ui.BarcodeReaderResult;
import com.syravik.gs.photoruction_android.databinding.ActivitySignInBinding;
import com.syravik.gs.photoruction_android.ui.login_judge.FirebaseAnalyticsData;
import com.syravik.gs.photoruction_android.ui.project_list.ProjectListActivity;
import com.syravik.gs.photoruction_android.ui.restart.RestartActivity;
import com.syravik.gs.photoruction_android.ui.two_stage_auth.TwoStageAuthorizationActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class SignInActivity extends AppCompatActivity implements ScreenTransition {
  private SignInViewModel viewModel;
  private ActivitySignInBinding binding;
  /**
   * Registered as a field initializer because activity result launchers must be registered before
   * the activity is started; the scan result is handed to the view model, which later reports
   * through the observers set up in onCreate.
   */
  ActivityResultLauncher<BarcodeFormat> launcher = registerForActivityResult(BarcodeReaderResult.INSTANCE, result -> viewModel.loadAuthorizeInfo(result));
  /**
   * Must match the whole string: http or https, optional subdomain labels, one of two fixed hosts,
   * and at most a trailing slash, so any path or port fails.
   */
  private static final String URL_PATTERN = "^https?://([\\w\\-]+\\.)*(service-a\\.example|service-b\\.example)/?$";
  /**
   * Seconds between automatic page advances of the tutorial pager.
   */
  private static final long PAGER_SCROLL_TIME = 10;
  /**
   * Recreated in every onResume, because the one disposed in onPause cannot take new
   * subscriptions.
   */
  private CompositeSubscription compositeSubscription;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivitySignInBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    ((PhotoructionApplication)getApplication()).setForceLogoutInterval(0);
    viewModel = new ViewModelProvider(this).get(SignInViewModel.class);

    // A URL from a QR scan must be non-null and pass both checks before it is saved; null is
    // tested first so the checks never receive null.
    viewModel.getChangeConnectionUrl().observe(this, url -> {
      if (url != null && isMatchBaseUrl(url) && isMatchUrlPattern(url)) {
        changeConnectionUrl(url);
      } else {
        showErrorQrAuthSnackBar();
      }
    });

    // ログイン入力値を取得し、ログイン状態(またはprivateログイン情報)に関わらずログイン実行
    viewModel.getSignInInput().observe(this, mailPassword -> {
      binding.signInMailEdit.setText(mailPassword.getFirst());
      binding.signInPasswordEdit.setText(mailPassword.getSecond());
      viewModel.signIn(mailPassword.getFirst(), mailPassword.getSecond());
    });

    viewModel.getErrorSignInInput().observe(this, unit -> showErrorQrAuthSnackBar());

    binding.customApiHostSettings.setVisibility(View.VISIBLE);

    EditText editUrlView = new EditText(this);
    editUrlView.setInputType(InputType.TYPE_CLASS_TEXT);

    // Built once and reused on every click, so the same EditText keeps serving as its input view.
    AlertDialog dialog = new AlertDialog.Builder(this)
            .setTitle(R.string.input_connection_url)
            .setView(editUrlView)
            .setPositiveButton(getString(R.string.settings), (dialogInterface, i) -> {
                changeConnectionUrl(String.valueOf(editUrlView.getText()));
            })
            .setNegativeButton(getString(R.string.com_cancel), null)
            .create();

    editUrlView.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The prefill in the click handler runs after the dialog is shown, so it also updates
        // the button. The positive button is only looked up while the dialog is showing.
        if (!dialog.isShowing()) return;

        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Runs the same two checks as the QR path, so a host typed here is accepted on the same
        // terms.
        Boolean matchBaseUrl = isMatchBaseUrl(s.toString());
        Boolean matchUrlPattern = isMatchUrlPattern(s.toString());

        if (matchBaseUrl && matchUrlPattern) {
          positiveButton.setEnabled(true);
          positiveButton.setTextColor(ContextCompat.getColor(SignInActivity.this, R.color.blue_4));
        } else {
          positiveButton.setEnabled(false);
          positiveButton.setTextColor(ContextCompat.getColor(SignInActivity.this, R.color.gray));
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    binding.customApiHostSettings.setOnClickListener(view -> {
      dialog.show();
      // Prefills the dialog with the host that is currently saved, which also enables or disables
      // the positive button through the watcher.
      editUrlView.setText(
              new AppConfig(this).getApiHost(),
              TextView.BufferType.NORMAL
      );
    });

    binding.qrScanner.setOnClickListener(view -> moveToBarcodeReader());

    setupButton();
    setupViewPager();

    // 共通エラーハンドリングから遷移
    if (getIntent().getStringExtra("common_error_handling") != null) {
      Toast.makeText(SignInActivity.this, getString(R.string.toast_get_project_info_failed), Toast.LENGTH_SHORT).show();
    }

    viewModel.loadDecryptedTempSignInInput();
    Realm.init(this);

    // サインイン画面で、ネットワーク切断時にアラートを出す
    viewModel.isDisconnectNetwork().observe(this, isFail -> {
      String title = getString(R.string.alert_sign_in_error_dialog_title);
      String ok = getString(R.string.com_dialog_ok);
      // The network error text is used only when isFail is false; when it is true the dialog shows
      // a title with an empty message.
      String message = isFail ? "" : getString(R.string.com_error_network_title);
      new AlertDialog.Builder(this)
              .setTitle(title)
              .setMessage(message)
              .setPositiveButton(ok,null)
              .show();
    });

    // 2段階認証が必要な時の処理
    viewModel.getFinishAuthorization().observe(this, unit -> {
      // ログインプログレスを解除
      hideLoadingProgress();
      // 2段階認証画面に遷移
      moveToTwoStageAuthorization();
    });

    // サインインに成功した場合の処理
    viewModel.getFinishSignIn().observe(this, unit -> {
      // プロジェクト一覧へ
      moveToProjectList();
      hideLoadingProgress();
      // The sign-in screen is closed after starting the project list, so pressing back from there
      // does not return to it.
      finish();
    });

    // サインインに失敗した場合の処理
    viewModel.getSignInErrorCode().observe(this, (errorCode) -> {
      hideLoadingProgress();
      // The progress view is hidden first, so it does not stay over whatever ErrorHandlingUtils
      // shows.
      ErrorHandlingUtils.handleError(this, errorCode, null, null, true);
    });

    // システムエラーの場合の処理
    viewModel.getSystemError().observe(this, unit -> {
      hideLoadingProgress();
      new AlertDialog.Builder(this)
          .setMessage(getString(R.string.system_error_message))
          .setPositiveButton(getString(R.string.com_dialog_ok), null)
          .setCancelable(false)
          .show();
    });

    // メンテナンスの場合の処理
    viewModel.getMaintenanceError().observe(this, unit -> {
      hideLoadingProgress();
      new AlertDialog.Builder(this)
          .setMessage(getString(R.string.now_maintenance))
          .setPositiveButton(getString(R.string.com_dialog_ok), null)
          .setCancelable(false)
          .show();
    });

    viewModel.getFirebaseAnalyticsData().observe(this, this::sendFirebaseAnalyticsData);
  }

  private void sendFirebaseAnalyticsData(FirebaseAnalyticsData firebaseAnalyticsData) {
    viewModel.sendFirebaseUserProperty(firebaseAnalyticsData);
  }

  private void showErrorQrAuthSnackBar() {
    Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.snackbar_qr_auth_error_message), Snackbar.LENGTH_SHORT);
    snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
    snackbar.getView().setBackgroundResource(R.color.red_4);
    // The 1200 ms duration replaces the LENGTH_SHORT given to make.
    snackbar.setDuration(1200).show();
  }

  /**
   * Saves the host before asking for a restart; the dialog cannot be dismissed with back or an
   * outside tap, so OK, which opens RestartActivity, is the only way out.
   */
  private void changeConnectionUrl(String url) {
    new AppConfig(this).setApiHost(url);

    AlertDialog d = new AlertDialog.Builder(this)
            .setTitle(R.string.settings_restart_message)
            .setPositiveButton("OK", (i, j) -> moveToRestart(this))
            .setCancelable(false)
            .create();
    d.setCanceledOnTouchOutside(false);
    d.show();
  }

  @Override
  protected void onResume() {
    super.onResume();
    viewModel.fetchFirebaseAnalyticsData();
    compositeSubscription = new CompositeSubscription();
    compositeSubscription.add(timerObservable());
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Disposes the pending timer and every timer it chained, so the pager stops while the screen
    // is not visible.
    compositeSubscription.unsubscribe();
  }

  /**
   * Emits a single tick after PAGER_SCROLL_TIME on the main thread, so onNext may touch the pager
   * directly.
   */
  private Subscription timerObservable() {
    return Observable
        .timer(PAGER_SCROLL_TIME, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
        .subscribe(onNext());
  }

  private Action1<Long> onNext() {
    return aLong -> {
      // Wraps from the last page back to the first: on page 2, 2 + 1 equals FRAGMENT_COUNT (3), so
      // the pager goes to 0; on page 0 or 1 it moves to the next page.
      if (SignInViewPagerAdapter.FRAGMENT_COUNT == binding.signInViewpager.getCurrentItem() + 1) {
        binding.signInViewpager.setCurrentItem(0);
      } else {
        binding.signInViewpager.setCurrentItem(binding.signInViewpager.getCurrentItem() + 1);
      }
      // Each tick schedules the next one in the same composite, which turns the one-shot timer
      // into a repeating loop that onPause can stop.
      compositeSubscription.add(timerObservable());
    };
  }

  private void setupButton() {
    binding.signInButton.setOnClickListener(view -> {
      // Hiding the keyboard needs a window token, which only exists when some view has focus.
      if (getCurrentFocus() != null) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
      }
      showLoadingProgress();
      viewModel.signIn(
              binding.signInMailEdit.getText().toString(),
              binding.signInPasswordEdit.getText().toString()
      );
    });
  }

  private void setupViewPager() {
    SignInViewPagerAdapter adapter = new SignInViewPagerAdapter(getSupportFragmentManager());
    binding.signInViewpager.setAdapter(adapter);
    binding.signInViewpagerIndicator.setCount(adapter.getCount());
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

  private void showLoadingProgress() {
    binding.progressView.setVisibility(View.VISIBLE);
  }

  private void hideLoadingProgress() {
    binding.progressView.setVisibility(View.GONE);
  }

  /**
   * Retrofit's baseUrl rejects strings it cannot parse as an HTTP URL; any exception counts as no
   * match and is sent to the view model for recording.
   */
  private Boolean isMatchBaseUrl(String url) {
    try {
      // baseUrl throws if the URL cannot be used as a base URL
      new Retrofit.Builder().baseUrl(url);
      return true;
    } catch (Exception e) {
      viewModel.recordException(e);
      return false;
    }
  }

  private Boolean isMatchUrlPattern(String url) {
    return url.matches(URL_PATTERN);
  }

  @Override
  public void moveToTwoStageAuthorization() {
    Intent intent = new Intent(SignInActivity.this, TwoStageAuthorizationActivity.class);
    startActivity(intent);
  }

  @Override
  public void moveToProjectList() {
    Intent intent = new Intent(SignInActivity.this, ProjectListActivity.class);
    startActivity(intent);
  }

  @Override
  public void moveToRestart(Context context) {
    final Intent intent = RestartActivity.Companion.createIntent(context);
    startActivity(intent);
  }

  @Override
  public void moveToBarcodeReader() {
    // Asks the reader for the login-authorization format; the result arrives in the launcher
    // callback declared on the field above.
    launcher.launch(BarcodeFormat.LOGIN_AUTH);
  }
}
