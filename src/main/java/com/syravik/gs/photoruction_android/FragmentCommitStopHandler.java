package com.syravik.gs.photoruction_android;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.syravik.gs.photoruction_android.ui.main.TabBarFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tab fragment (message obj) in the activity's fragment holder. While the activity's state
 * is saved, messages are kept and handled when it resumes (or on resume()), so no fragment
 * transaction is committed after the activity state is saved. A message sent while the activity
 * runs is handled at once, also while the page that owns this handler is paused or replaced.
 */
public class FragmentCommitStopHandler extends Handler {
    // what: 画面の切り替え
    private static final int MESSAGE_CHANGE_FRAGMENT = 1;

    private final List<Message> pendingMessages = new ArrayList<>();
    private FragmentActivity activity;

    public FragmentCommitStopHandler() {
        super(Looper.getMainLooper());
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The page is paused; messages wait only while the activity's state is saved. */
    public void pause() {
    }

    public void resume() {
        while (!pendingMessages.isEmpty()) {
            Message message = pendingMessages.remove(0);
            sendMessage(message);
        }
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        if (activity != null && activity.getSupportFragmentManager().isStateSaved()) {
            Message copy = Message.obtain();
            copy.copyFrom(msg);
            // one observer sends all the kept messages, so it is added with the first of them
            if (pendingMessages.isEmpty()) {
                activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onResume(@NonNull LifecycleOwner owner) {
                        owner.getLifecycle().removeObserver(this);
                        resume();
                    }
                });
            }
            pendingMessages.add(copy);
            return;
        }
        if (msg.what != MESSAGE_CHANGE_FRAGMENT || !(msg.obj instanceof Fragment) || activity == null
                || activity.isFinishing()) {
            return;
        }
        Fragment fragment = (Fragment) msg.obj;
        if (fragment.isAdded()) {
            return;
        }
        String tag = fragment instanceof TabBarFragment ? ((TabBarFragment) fragment).getTabBarFragmentTag() : null;
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_fragmentholder, fragment, tag)
                .commitAllowingStateLoss();
    }
}
