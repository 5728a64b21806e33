/*
 * Imports a single image from a remote link. It opens the URL and decodes the stream into a
 * bitmap, then writes a resized main image and a thumbnail to the app files directory. The photo
 * is recorded through saveUnsentData, and createTaskComment adds a task comment when that flag is
 * set. On success the listener gets a one-item list and run returns at once. Every other path,
 * including an undecodable image or any exception, ends in didImportError with a fixed string
 * resource. The context, ids, photo info and listener are inherited fields of ImportPhotoTask that
 * the constructor fills.
 */
package com.syravik.gs.photoruction_android.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.PhotoFileNameItem;
import com.syravik.gs.photoruction_android.utils.PictureUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

public final class DropBoxPictureImportTask extends ImportPhotoTask implements Runnable{

    private final String dropBoxLink;
    private final String taskChecklistId;
    private final boolean isTaskComment;


    public DropBoxPictureImportTask(Context context,
                                    String dropBoxLink,
                                    Integer userId,
                                    Integer projectId,
                                    PhotoInfo photoInfo,
                                    PhotosImportListener listener,
                                    boolean isTaskComment,
                                    String taskChecklistId){

        mContext = context;
        this.dropBoxLink = dropBoxLink;
        this.userId = userId;
        this.projectId = projectId;
        this.photoInfo = photoInfo;
        this.listener = listener;
        this.isTaskComment = isTaskComment;
        this.taskChecklistId = taskChecklistId;
    }

    @Override
    public void run() {

        try {

            URL url = new URL(dropBoxLink);
            // The stream is closed in the finally block even when decoding throws.
            InputStream inputStream = url.openConnection().getInputStream();

            android.graphics.Bitmap bmp;
            try {
                bmp = BitmapFactory.decodeStream(inputStream);
            } finally {
                inputStream.close();
            }

            // A null bitmap means the data was not an image. It falls through to the error report
            // below.
            if(bmp != null) {
                PhotoFileNameItem list = savePhotoFromBitmap(mContext, projectId, userId, bmp, photoInfo);
                // If the save returns null, or the listener is null, execution reaches the error
                // block. That block also does nothing when the listener is null.
                if(list != null && listener != null){
                    listener.didFinishImportPhotos(Collections.singletonList(list));
                    return;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if(listener != null){
            listener.didImportError(mContext.getString(R.string.alert_select_images_title));
        }

    }

    private PhotoFileNameItem savePhotoFromBitmap(Context context, Integer projectId, Integer selectedObjId, Bitmap bitmap, PhotoInfo photoInfo) {

        Date date = new Date();
        // The 17-digit stamp is split by position. Characters 0–3, 4–5 and 6–7 give a yyyy-MM-dd
        // date string, and 8–13 add HH:mm:ss for the time string. The milliseconds remain only in
        // baseStr, and the "N"-prefixed shareName built from it keeps file names distinct per
        // millisecond.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String baseStr = dateFormat.format(date);
        String longDateStr = baseStr.substring(0, 4) + "-" + baseStr.substring(4, 6) + "-" + baseStr.substring(6, 8);
        String longTimeStr = longDateStr + " " + baseStr.substring(8,10)+":"+baseStr.substring(10,12)+":"+baseStr.substring(12,14);
        String path = context.getFilesDir().getPath();
        String shareName = "N" + baseStr;

        File file = new File(path, photoFileName(projectId, selectedObjId, shareName, false));
        File fileThum = new File(path, photoFileName(projectId, selectedObjId, shareName, true));

        // This comment thumbnail name is built inline with the _commentThumb.jpg suffix, while the
        // other two names come from photoFileName.
        File commentThumnail = new File(path,"photo-"+projectId+"-"+selectedObjId+"-N"+baseStr+"_commentThumb.jpg");

        PhotoFileNameItem rtn = null;
        try {

            // The thumbnail uses ratio 1 and size 200. The main image uses 4:3 with size 1280 when
            // landscape, or 3:4 with size 960 otherwise. A square image counts as landscape
            // because of >=. For example, 3000×2000 takes 4/3 and 1280.
            Bitmap thumbBitmap = PictureUtils.createBitmap(bitmap, 1f,200);

            boolean landscape = bitmap.getWidth() >= bitmap.getHeight();

            float ratio = landscape ? (4f/3f) : (3f/4f);
            int size = landscape ? 1280 : 960;

            // A mutable ARGB_8888 copy is made. The same bitmap is saved to disk and passed to
            // createTaskComment.
            Bitmap origBitmap = PictureUtils.createBitmap(bitmap, ratio,size).copy(Bitmap.Config.ARGB_8888,true);

            savePhotoToLocalFiles(origBitmap, file);
            savePhotoToLocalFiles(thumbBitmap, fileThum);

            // 写真情報の保存
            rtn = saveUnsentData(context, projectId, selectedObjId, photoInfo, baseStr, longDateStr, longTimeStr, isTaskComment);

            // A task comment is made only when the unsent data was saved, because it needs
            // rtn.getId().
            if(isTaskComment && rtn != null){
                createTaskComment(context,rtn.getId(),commentThumnail,origBitmap,taskChecklistId);
            }


        } catch (Exception e) {
            // Files are removed on failure unless the unsent data was already saved. If the
            // exception came from createTaskComment, rtn is already set and is still returned.
            e.printStackTrace();
            if (rtn == null) {
                if (file.exists()) file.delete();
                if (fileThum.exists()) fileThum.delete();
            }
        }

        return rtn;
    }
}
