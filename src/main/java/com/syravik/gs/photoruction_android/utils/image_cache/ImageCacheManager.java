/*
 * Stores a full-size JPEG and a thumbnail of each drawn photo in a draw_photos folder of the app
 * cache, naming the files by photo id. A single instance is set by init together with the executor
 * that does the writes, and getInstance throws until init has run. cacheDrawPhoto resolves both
 * paths on the calling thread and writes the files in the background, while clearCacheDrawPhotos
 * deletes them on the calling thread.
 */
package com.syravik.gs.photoruction_android.utils.image_cache;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * Keeps drawn copies of share photos (full size and a thumbnail) in the app's cache directory.
 * init() must run once (Application.onCreate) before getInstance().
 */
public class ImageCacheManager {
    private static final String DRAW_DIR = "draw_photos";
    /**
     * Longest side of a thumbnail, in pixels.
     */
    private static final int THUMB_SIZE = 300;

    private static ImageCacheManager sInstance;

    private final ThreadExecutor executor;

    private ImageCacheManager(ThreadExecutor executor) {
        this.executor = executor;
    }

    public static synchronized void init(ThreadExecutor executor) {
        // Calling init again replaces the instance and its executor.
        sInstance = new ImageCacheManager(executor);
    }

    public static synchronized ImageCacheManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("ImageCacheManager.init() has not been called");
        }
        return sInstance;
    }

    private File getDrawDir(Context context) {
        File dir = new File(context.getCacheDir(), DRAW_DIR);
        if (!dir.exists()) {
            // The folder is created on each lookup if it is missing, so a cleared cache directory
            // is rebuilt before the next write.
            dir.mkdirs();
        }
        return dir;
    }

    // 描画済み写真のキャッシュファイル (存在しない場合もある)
    public File getFileForCacheDrawImage(Context context, String photoId) {
        return new File(getDrawDir(context), photoId + ".jpg");
    }

    // 描画済み写真のサムネイルのキャッシュファイル
    public File getFileForCacheThumbDrawImage(Context context, String photoId) {
        return new File(getDrawDir(context), photoId + "_thumb.jpg");
    }

    /**
     * Writes the drawn bitmap and its thumbnail on the executor; the bitmap must not be recycled
     * before the write ends.
     */
    public void cacheDrawPhoto(Context context, String photoId, Bitmap bitmap) {
        final File file = getFileForCacheDrawImage(context, photoId);
        final File thumbFile = getFileForCacheThumbDrawImage(context, photoId);
        executor.execute(() -> {
            write(bitmap, file);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // The scale only ever shrinks: 1200x900 gives 0.25 and a 300x225 thumbnail, while a
            // 200x100 photo keeps scale 1.
            float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(w, h));
            // Math.max(1, ...) keeps a very thin side from becoming 0: 3000x5 scaled by 0.1 gives
            // 300x1.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (w * scale)), Math.max(1, (int) (h * scale)), true);
            write(thumb, thumbFile);
        });
    }

    public void clearCacheDrawPhotos(Context context, List<String> photoIds) {
        if (photoIds == null) {
            return;
        }
        for (String photoId : photoIds) {
            // A photo with no cached files is passed over, because delete then returns false and
            // the result is ignored.
            getFileForCacheDrawImage(context, photoId).delete();
            getFileForCacheThumbDrawImage(context, photoId).delete();
        }
    }

    private static void write(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A write error is logged and dropped, so a failed full-size file does not stop the
            // thumbnail from being written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Timber.e(e);
        }
    }
}
