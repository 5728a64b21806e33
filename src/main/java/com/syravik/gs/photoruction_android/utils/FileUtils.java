package com.syravik.gs.photoruction_android.utils;

import android.content.Context;

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.data.AccountManager;

import java.io.File;

/**
 * Files of one unsent photo. Before upload they are named with the temporary id ("N..."); after
 * the server has answered they are renamed to the id it gave. Names follow PictureUtils:
 * "photo-&lt;projectId&gt;-&lt;userId&gt;-&lt;photoId&gt;_org.jpg" (and _bb, _thum), the reference
 * image keeps its own file name (r_fileName).
 */
public class FileUtils {

    private final File dir;
    private final String projectId;
    private final String userId;
    private final RLMUnsent unsent;

    public FileUtils(Context context, String projectId, RLMUnsent unsent) {
        this.dir = context.getFilesDir();
        this.projectId = projectId;
        this.userId = String.valueOf(new AccountManager(context).getUserId());
        this.unsent = unsent;
    }

    private File photoFile(String photoId, String suffix) {
        return new File(dir, "photo-" + projectId + "-" + userId + "-" + photoId + suffix);
    }

    public File specifyOldPhotoFileLocationOrg() {
        return photoFile(unsent.getId(), "_org.jpg");
    }

    public File specifyOldPhotoFileLocationBb() {
        return photoFile(unsent.getId(), "_bb.jpg");
    }

    public File specifyOldPhotoFileLocationRef() {
        String name = unsent.getR_fileName();
        return new File(dir, name == null ? "" : name);
    }

    public boolean renamePhotoFileOrg(String newPhotoId) {
        return rename(specifyOldPhotoFileLocationOrg(), photoFile(newPhotoId, "_org.jpg"));
    }

    public boolean renamePhotoFileBb(String newPhotoId) {
        return rename(specifyOldPhotoFileLocationBb(), photoFile(newPhotoId, "_bb.jpg"));
    }

    /**
     * The reference image takes the file name the uploaded photo record now holds.
     */
    public boolean renamePhotoFileRef(RLMPhoto rlmPhoto) {
        if (rlmPhoto == null || rlmPhoto.getR_fileName() == null || rlmPhoto.getR_fileName().isEmpty()) {
            return false;
        }
        return rename(specifyOldPhotoFileLocationRef(), new File(dir, rlmPhoto.getR_fileName()));
    }

    // 撮影時のサムネイル (_tmp) を本番のサムネイル名 (_thum) へ
    public boolean renamePhotoFileTmp(String newPhotoId) {
        return rename(photoFile(unsent.getId(), "_tmp.jpg"), photoFile(newPhotoId, "_thum.jpg"));
    }

    public boolean renameTaskCommentPhotoFileTmp(String newPhotoId) {
        return rename(photoFile(unsent.getId(), "_commentThumb.jpg"), photoFile(newPhotoId, "_commentThumb.jpg"));
    }

    private static boolean rename(File from, File to) {
        if (!from.exists() || from.equals(to)) {
            return false;
        }
        return from.renameTo(to);
    }
}
