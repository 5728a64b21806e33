/*
 * A Box folder browser that lets the user pick a file or bookmark and returns it as the activity
 * result under EXTRA_BOX_FILE. Launch intents come from getLaunchIntent or IntentBuilder; they
 * check the folder and session, put the folder and user id extras, and store the session in a
 * static field that the logout button uses later. On creation the activity opens its starting
 * item, checks the network and sets up the logout button with a confirmation dialog. The logout
 * button is shown only at the first browsed level: opening a folder hides it, and going back to
 * the first entry shows it again.
 */
package com.syravik.gs.photoruction_android.ui.select_file_box;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.box.androidsdk.browse.activities.BoxBrowseActivity;
import com.box.androidsdk.content.models.BoxBookmark;
import com.box.androidsdk.content.models.BoxFile;
import com.box.androidsdk.content.models.BoxFolder;
import com.box.androidsdk.content.models.BoxItem;
import com.box.androidsdk.content.models.BoxSession;
import com.box.androidsdk.content.utils.SdkUtils;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.BoxBrowseSdkActivityFileBinding;
import com.syravik.gs.photoruction_android.view.NetworkUtils;
import com.eclipsesource.json.JsonObject;

import java.util.ArrayList;

public class SelectFileBoxActivity extends BoxBrowseActivity  implements NetworkUtils.NetworkInterface {
    /**
     * Key of the chosen BoxFile or BoxBookmark in the result intent.
     */
    public static final String EXTRA_BOX_FILE = "extraBoxFile";

    /**
     * Key of the allowed extensions list, put only when IntentBuilder has one.
     */
    public static final String EXTRA_BOX_EXTENSION_FILTER = "extraBoxExtensionFilter";
    private BoxBrowseSdkActivityFileBinding binding;

    /**
     * Set each time getLaunchIntent runs, so the last built intent's session is the one logged
     * out; while it is null, the Yes button does nothing.
     */
    private static BoxSession session;

    /**
     * Each opened folder adds a back stack entry; with two entries, popping returns to the first
     * level, so the logout button is shown again, and with zero or one entry the activity
     * finishes.
     */
    @Override
    public void onBackPressed() {
        FragmentManager manager = this.getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            int count = manager.getBackStackEntryCount();
            if (count == 2) {
                binding.btnLogout.setVisibility(View.VISIBLE);
            }
            this.getSupportFragmentManager().popBackStack();
        } else {
            this.finish();
        }
    }

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        binding = BoxBrowseSdkActivityFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before getSupportActionBar(), because the action bar is set up here.
        initToolbar();

        // Opens the starting item only when the back stack is empty, so a recreated activity with
        // a restored back stack does not push it again.
        if (this.getSupportFragmentManager().getBackStackEntryCount() < 1){
            onItemClick(mItem);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(mItem.getName());
            }
        }

        NetworkUtils.checkNetwork(this,this, NetworkUtils.ID_NONE);
        // Must follow onItemClick(mItem), because opening a folder hides the button.
        binding.btnLogout.setVisibility(View.VISIBLE);
        binding.btnLogout.setOnClickListener(v -> {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(R.string.title_dialog_logout_box);
            alert.setMessage(R.string.message_logout_box);

            alert.setPositiveButton(R.string.com_dialog_yes, (dialog, whichButton) -> {
                // Without a session, the dialog closes and the activity stays open.
                if(session != null){
                    session.logout();
                    this.finish();
                }
            });

            alert.setNegativeButton(R.string.com_cancel, (dialog, which) -> {
                dialog.dismiss();
            });
            alert.setCancelable(true);
            alert.show();
        });
    }

    /**
     * Nothing to do while the network is reachable.
     */
    @Override
    public void onNetworkActive(Integer netWorkId) {
    }

    @Override
    public void onNetworkInactive(Integer netWorkId) {
        String message = getString(R.string.com_error_network);
        String ok = getString(R.string.com_dialog_ok);
        String title = getString(R.string.com_error_network_title);
        // The OK button has no listener and only dismisses the dialog.
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(ok, null).show();
    }

    @Override
    protected void initToolbar(){
        // The layout must contain box_action_bar; the navigation arrow calls onBackPressed, so it
        // follows the same back stack rules.
        Toolbar toolbar = (Toolbar) findViewById(R.id.box_action_bar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_box_browsesdk_arrow_back_grey_24dp);
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }

    @Override
    public void onItemClick(BoxItem item) {
        // The superclass handles navigation first; files and bookmarks then end the activity with
        // RESULT_OK, and folders hide the logout button.
        super.onItemClick(item);
        if (item instanceof BoxFile || item instanceof BoxBookmark) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(EXTRA_BOX_FILE, item);
            setResult(RESULT_OK, returnIntent);
            finish();
        } else if (item instanceof BoxFolder) {
            binding.btnLogout.setVisibility(View.GONE);
        }
    }

// launch intent methods
    public static Intent getLaunchIntent(Context context, final BoxFolder rootFolder, final BoxSession session) {
        // Throws IllegalArgumentException for a null folder, a blank folder id, a null session or
        // user, or a blank user id; on success it also overwrites the static session.
        if (rootFolder == null || SdkUtils.isBlank(rootFolder.getId())) {
            throw new IllegalArgumentException("A valid folder must be provided to browse");
        }

        if (session == null || session.getUser() == null || SdkUtils.isBlank(session.getUser().getId())) {
            throw new IllegalArgumentException("A valid user must be provided to browse");
        }

        Intent result = new Intent(context, SelectFileBoxActivity.class);
        result.putExtra("extraItem", rootFolder);
        result.putExtra("extraUserId", session.getUser().getId());
        SelectFileBoxActivity.session = session;
        return result;
    }

    public static IntentBuilder createIntentBuilder(final Context context, final BoxSession session) {
        return new IntentBuilder(context, session);
    }

    @Deprecated
    public static Intent getLaunchIntent(Context context, final String rootId, final BoxSession session) {
        return SelectFileBoxActivity.createIntentBuilder(context, session).setStartingFolder(BoxFolder.createFromId(rootId))
                .createIntent();
    }

    @Deprecated
    public static Intent getLaunchIntent(Context context, final String rootFolderName, final String rootId, final BoxSession session) {
        // Adds "name" to the JSON built from the id, so the folder carries a title as well as its
        // id.
        JsonObject newFolderJson = BoxFolder.createFromId(rootId).toJsonObject().add("name", rootFolderName);
        return SelectFileBoxActivity.createIntentBuilder(context, session).setStartingFolder(new BoxFolder(newFolderJson))
                .createIntent();
    }

    @Deprecated
    public static Intent getLaunchIntent(Context context, String rootId, final ArrayList<String> extensionFilter, final BoxSession session) {
        return SelectFileBoxActivity.createIntentBuilder(context, session).setStartingFolder(BoxFolder.createFromId(rootId))
                .setAllowedExtensions(extensionFilter).createIntent();
    }

    public static class IntentBuilder extends BoxBrowseActivity.IntentBuilder<IntentBuilder> {
        /**
         * Stays null unless setAllowedExtensions is called, in which case addExtras leaves the
         * filter out.
         */
        ArrayList<String> mAllowedExtensions;
        BoxSession boxSession;
        Context context;

        protected IntentBuilder(final Context context, final BoxSession session) {
            super(context, session);
            boxSession = session;
            this.context = context;
        }

        public IntentBuilder setAllowedExtensions(final ArrayList<String> allowedExtensions) {
            mAllowedExtensions = allowedExtensions;
            return this;
        }

        @Override
        protected void addExtras(Intent intent) {
            if (mAllowedExtensions != null) {
                intent.putExtra(EXTRA_BOX_EXTENSION_FILTER, mAllowedExtensions);
            }
            // The filter extra is added before the inherited extras.
            super.addExtras(intent);
        }

        @Override
        protected Intent createLaunchIntent() {
            // Builds the base intent through getLaunchIntent with a folder whose id is "0", so the
            // same argument checks and the static session assignment apply.
            BoxFolder rootFolder = BoxFolder.createFromId("0");
            return getLaunchIntent(context, rootFolder,boxSession);
        }
    }
}
