// Stand-in for the Box Android Browse SDK: the folder-browser activity the app subclasses. It reads the starting item and user id
// from its launch intent. Box's file storage can't be had here: the signed-in account's files are the app's files dir, folder
// "box" (Box's root folder, id "0"); a sub-folder's id is its path below that folder, a file's id is its path too. onItemClick on a
// folder shows its items in the SDK's container view (box_browsesdk_fragment_container) on the back stack, as the SDK does; a tap
// on an item calls onItemClick with it.
package com.box.androidsdk.browse.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.box.androidsdk.content.models.BoxFile;
import com.box.androidsdk.content.models.BoxFolder;
import com.box.androidsdk.content.models.BoxItem;
import com.box.androidsdk.content.models.BoxSession;
import com.eclipsesource.json.JsonObject;
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        if (item instanceof BoxFolder) {
            Bundle args = new Bundle();
            args.putSerializable(EXTRA_ITEM, item);
            Fragment fragment = new FolderFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(getResources().getIdentifier("box_browsesdk_fragment_container", "id", getPackageName()), fragment)
                    .addToBackStack(item.getId())
                    .commit();
        }
    }

    /** The items of a folder of the local Box storage: folders first, then files, each by name. */
    static List<BoxItem> listFolder(Context context, String folderId) {
        File root = new File(context.getFilesDir(), "box");
        File dir = "0".equals(folderId) ? root : new File(root, folderId);
        File[] files = dir.listFiles();
        List<BoxItem> items = new ArrayList<>();
        if (files == null) {
            return items;
        }
        Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareTo(b.getName()));
        for (File f : files) {
            String id = root.toURI().relativize(f.toURI()).getPath().replaceAll("/$", "");
            JsonObject json = new JsonObject().add("id", id).add("name", f.getName());
            items.add(f.isDirectory() ? new BoxFolder(json) : new BoxFile(json.add("size", f.length())));
        }
        return items;
    }

    /** One folder's items as a list of names. */
    public static class FolderFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            BoxItem folder = (BoxItem) requireArguments().getSerializable(EXTRA_ITEM);
            List<BoxItem> items = listFolder(requireContext(), folder.getId());
            List<String> names = new ArrayList<>();
            for (BoxItem item : items) {
                names.add(item.getName());
            }
            ListView list = new ListView(requireContext());
            list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
            list.setOnItemClickListener((parent, view, position, id) -> ((BoxBrowseActivity) requireActivity()).onItemClick(items.get(position)));
            return list;
        }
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
