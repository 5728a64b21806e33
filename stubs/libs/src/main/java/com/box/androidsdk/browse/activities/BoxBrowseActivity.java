// Stand-in for the Box Android Browse SDK: the folder-browser activity the app subclasses. It reads the starting item and user id
// from its launch intent; with no Box service here it lists nothing (onItemClick opens no folder view).
package com.box.androidsdk.browse.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.box.androidsdk.content.models.BoxFolder;
import com.box.androidsdk.content.models.BoxItem;
import com.box.androidsdk.content.models.BoxSession;
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity;

public abstract class BoxBrowseActivity extends MAMAppCompatActivity {
    public static final String EXTRA_ITEM = "extraItem";
    public static final String EXTRA_USER_ID = "extraUserId";

    protected BoxItem mItem;
    protected String mUserId;

    @Override
    public void onMAMCreate(@Nullable Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        mItem = (BoxItem) getIntent().getSerializableExtra(EXTRA_ITEM);
        mUserId = getIntent().getStringExtra(EXTRA_USER_ID);
    }

    protected void initToolbar() {
    }

    public void onItemClick(BoxItem item) {
    }

    public abstract static class IntentBuilder<R> {
        protected final Context mContext;
        protected final BoxSession mSession;
        protected BoxFolder mFolder;

        protected IntentBuilder(Context context, BoxSession session) {
            mContext = context;
            mSession = session;
        }

        @SuppressWarnings("unchecked")
        public R setStartingFolder(BoxFolder folder) {
            mFolder = folder;
            return (R) this;
        }

        protected abstract Intent createLaunchIntent();

        protected void addExtras(Intent intent) {
        }

        public Intent createIntent() {
            Intent intent = createLaunchIntent();
            addExtras(intent);
            return intent;
        }
    }
}
