// Stand-in for the Dropbox Chooser SDK: launch starts the Dropbox chooser intent for a result (no Dropbox app is installed here, so
// nothing answers it); Result reads the picked file's link, name and size from the result Intent's extras.
package com.dropbox.chooser.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public class DbxChooser {
    public static final String ACTION_CHOOSER = "com.dropbox.android.intent.action.GET_DIRECT_LINK";
    public static final String EXTRA_APP_KEY = "EXTRA_APP_KEY";

    public enum ResultType {
        DIRECT_LINK
    }

    private final String appKey;
    private ResultType resultType = ResultType.DIRECT_LINK;

    public DbxChooser(String appKey) {
        this.appKey = appKey;
    }

    public DbxChooser forResultType(ResultType resultType) {
        this.resultType = resultType;
        return this;
    }

    public void launch(Fragment fragment, int requestCode) {
        try {
            fragment.startActivityForResult(chooserIntent(), requestCode);
        } catch (ActivityNotFoundException e) {
            // No chooser installed: nothing is picked.
        }
    }

    public void launch(Activity activity, int requestCode) {
        try {
            activity.startActivityForResult(chooserIntent(), requestCode);
        } catch (ActivityNotFoundException e) {
            // No chooser installed: nothing is picked.
        }
    }

    private Intent chooserIntent() {
        return new Intent(ACTION_CHOOSER).putExtra(EXTRA_APP_KEY, appKey);
    }

    public static class Result {
        public static final String EXTRA_LINK = "link";
        public static final String EXTRA_NAME = "name";
        public static final String EXTRA_SIZE = "size";

        private final Intent intent;

        public Result(Intent intent) {
            this.intent = intent;
        }

        public Uri getLink() {
            String link = intent == null ? null : intent.getStringExtra(EXTRA_LINK);
            return link == null ? null : Uri.parse(link);
        }

        public String getName() {
            return intent == null ? null : intent.getStringExtra(EXTRA_NAME);
        }

        public long getSize() {
            return intent == null ? -1 : intent.getLongExtra(EXTRA_SIZE, -1);
        }
    }
}
