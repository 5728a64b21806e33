/*
 * Runs a full sync of one project on a background thread and shows its progress as an animated
 * percentage. onCreate picks the project id and a mode flag from the intent, then starts AllSync
 * with a progress callback and an error callback. Progress is posted to the main thread, where it
 * stops the spinning animation and animates the bar and text toward the new value. When the shown
 * value reaches 100, syncComplete opens the next screen for the mode. Errors lead either to a
 * retry dialog or to syncAllErrorDialog, which opens a screen chosen by the same flag with a
 * "synchronize_error" extra.
 */
package com.syravik.gs.photoruction_android.ui.sync_all;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.sync.all_sync.AllSync;
import com.syravik.gs.photoruction_android.sync.all_sync.ErrorCodeException;
import com.syravik.gs.photoruction_android.ui.main.MainActivity;
import com.syravik.gs.photoruction_android.ui.project_list.ProjectListActivity;
import com.syravik.gs.photoruction_android.ui.settings.SettingsActivity;

import io.realm.Realm;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public class SyncAllActivity extends AppCompatActivity implements View.OnClickListener, SyncAllErrorDialogFragment.SyncAllErrorDialogListener {
    private ViewGroup layoutContent;
    private ProgressBar progressBar;
    private TextView txt_num_prog;
    private TextView txtProjectName;
    private Button btnCancel;
    /**
     * num_prog holds the last value reported by AllSync. progress is the value currently on screen
     * and is the start point of the next animation.
     */
    private float num_prog = 0;
    private ObjectAnimator preprogressAnimator;
    private ValueAnimator valueAnimator;
    int progress = 0;
    private Handler mHandler;
    private String email, pass;
    private Integer userId;
    private String uuid;
    private Thread thread;
    private String projectId;

    /**
     * 0 when opened with project_id, 1 for synchronize_restart, 2 for synchronize_restart_task. It
     * keeps its default of 0 when none of these extras is present.
     */
    private int synchro_flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synchronized_all);

        SyncAllViewModel viewModel = new ViewModelProvider(this).get(SyncAllViewModel.class);
        viewModel.syncBlackboardLayout();
        viewModel.updateProjectPolicy(this);

        layoutContent = (ViewGroup) findViewById(R.id.layoutContent);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        txt_num_prog = (TextView) findViewById(R.id.num_prog);
        txtProjectName = (TextView) findViewById(R.id.txtProjectName);

        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);

        setProgressBarDimensions();
        setProgressBarAnimation();

        AccountManager accountManager = new AccountManager(this);
        email = accountManager.getUserEmail();
        pass = accountManager.getUserPassword();
        userId = accountManager.getUserId();
        uuid = accountManager.getUUID();
        Intent i = getIntent();
        // The extras are checked in this order and the first non-null one wins. The restart modes
        // take the project id from AccountManager instead of the intent.
        if (i.getStringExtra("project_id") != null) {
            projectId = i.getStringExtra("project_id");
            synchro_flag = 0;
        } else if (i.getStringExtra("synchronize_restart") != null) {
            projectId = accountManager.getUserProjectId().toString();
            synchro_flag = 1;
        } else if (i.getStringExtra("synchronize_restart_task") != null) {
            projectId = accountManager.getUserProjectId().toString();
            synchro_flag = 2;
        }
        setProjectName();

        // Created on the main thread, so posts from the sync thread run there. It must exist
        // before thread.start, since the progress callback uses it.
        mHandler = new Handler();

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        thread = new Thread(new AllSync(
                this,
                okHttpClient,
                accountManager,
                projectId,
                new Function1<Integer, Unit>() {
                    // Called from the sync thread. The UI work is posted because views and
                    // animators must be touched on the main thread.
                    @Override
                    public Unit invoke(Integer result) {
                        mHandler.post(() -> {
                            num_prog = result;
                            // Stop the indeterminate rotation once real progress arrives
                            if (preprogressAnimator.isRunning()) {
                                preprogressAnimator.end();
                            }
                            setProgressValueAnimation();
                        });
                        return null;
                    }
                },
                new Function1<Throwable, Unit>() {
                    // Runs on the thread that reports the error. ErrorCodeException is handled
                    // through ErrorHandlingUtils and then navigates away. Timeouts, unknown hosts
                    // and interruption instead show SyncAllErrorDialogFragment on the UI thread,
                    // whose positive button reaches clickPositive. Any other error navigates right
                    // away.
                    @Override
                    public Unit invoke(Throwable throwable) {
                        viewModel.recordException(throwable);
                        if (throwable instanceof ErrorCodeException) {
                            handleError(((ErrorCodeException) throwable).getErrorCode());
                            syncAllErrorDialog();
                        } else if (throwable instanceof SocketTimeoutException || throwable instanceof InterruptedException || throwable instanceof UnknownHostException) {
                            runOnUiThread(() -> SyncAllErrorDialogFragment.Companion.newInstance().show(getSupportFragmentManager(), "SyncAllErrorDialogFragment"));
                        } else {
                            syncAllErrorDialog();
                        }
                        return null;
                    }
                }
        ));
        thread.start();
    }

    /**
     * Mode 0 opens MainActivity as a fresh task. Mode 1 returns to SettingsActivity with a
     * "synchronize_restart_done" extra. Mode 2 returns to MainActivity with CLEAR_TOP.
     */
    private void syncComplete() {
        if (synchro_flag == 0) {
            Intent intent = new Intent(SyncAllActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (synchro_flag == 1) {
            Intent intent = new Intent(SyncAllActivity.this, SettingsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("synchronize_restart_done", "synchronize_restart_done");
            startActivity(intent);
        } else if (synchro_flag == 2) {
            Intent intent = new Intent(SyncAllActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Despite the name, this shows no dialog. It opens ProjectListActivity, SettingsActivity or
     * MainActivity according to synchro_flag, each with the "synchronize_error" extra.
     */
    private void syncAllErrorDialog() {
        if (synchro_flag == 0) {
            Intent intent = new Intent(SyncAllActivity.this, ProjectListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("synchronize_error", "synchronize_error");
            startActivity(intent);
        } else if (synchro_flag == 1) {
            Intent intent = new Intent(SyncAllActivity.this, SettingsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("synchronize_error", "synchronize_error");
            startActivity(intent);
        } else if (synchro_flag == 2) {
            Intent intent = new Intent(SyncAllActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("synchronize_error", "synchronize_error");
            startActivity(intent);
        }
    }

    public void handleError(String errorCode) {
        ErrorHandlingUtils.handleError(this, errorCode, projectId, String.valueOf(userId));
    }

    /**
     * projectId must parse as an int for this lookup. The name comes from the default Realm, and
     * the label stays unchanged when no matching row exists.
     */
    private void setProjectName() {
        if (projectId != null) {
            Realm realmUser = Realm.getDefaultInstance();
            RLMProjectUser projectUser = realmUser.where(RLMProjectUser.class).equalTo("project_id", Integer.valueOf(Integer.parseInt(projectId))).findFirst();
            if (projectUser != null) {
                txtProjectName.setText(projectUser.getProjectName());
            }
            realmUser.close();
        }
    }

    /**
     * Left empty so the back key cannot leave while the sync runs. The cancel button is the only
     * user action here.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * btnCancel is the only view registered with this listener. It interrupts the sync thread;
     * what follows depends on how AllSync reacts to the interrupt.
     */
    @Override
    public void onClick(View view) {
        if (thread.isAlive()) {
            thread.interrupt();
        }
    }

    /**
     * Waits for the first layout so the width is known, then removes itself so the resize runs
     * once. Example: a 400 px wide layout gives a 600 × 600 bar.
     */
    private void setProgressBarDimensions() {
        layoutContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int newWidth = (int) (layoutContent.getWidth() * 1.5);

                ViewGroup.LayoutParams params = progressBar.getLayoutParams();
                params.width = newWidth;
                params.height = newWidth;
                progressBar.setLayoutParams(params);
            }
        });
    }

    /**
     * Spins the bar one turn per second, evenly and without end, until the first progress arrives.
     * The end and cancel handlers reset the rotation to 0 so the bar is shown upright.
     */
    private void setProgressBarAnimation() {

        preprogressAnimator = ObjectAnimator.ofFloat(progressBar, "rotation", 0f, 360f);

        preprogressAnimator.setDuration(1000);
        preprogressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        preprogressAnimator.setInterpolator(new LinearInterpolator());
        preprogressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                progressBar.setRotation(0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                progressBar.setRotation(0);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {}
        });

        preprogressAnimator.start();
    }

    /**
     * Any running animation is cancelled first, leaving progress at its last shown value, so the
     * next one starts from there. Example: progress 40 and num_prog 62.6 animate 40 to 63 over 750
     * ms. syncComplete fires only when the shown value equals exactly 100.
     */
    private void setProgressValueAnimation() {
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofInt(progress, Math.round(num_prog));
        valueAnimator.setDuration(750);
        valueAnimator.addUpdateListener(animation -> {
            progress = (int) animation.getAnimatedValue();
            if (txt_num_prog != null) {
                txt_num_prog.setText(progress + "%");
            }
            if (progressBar != null) {
                progressBar.setProgress(progress);
            }
            if (progress == 100) {
                syncComplete();
            }
        });
        valueAnimator.start();
    }

    /**
     * The dialog's positive button takes the same path as an unrecoverable error.
     */
    @Override
    public void clickPositive() {
        syncAllErrorDialog();
    }
}
