/*
 * Imports one picture from a content Uri into the app's internal storage as a resized photo plus a
 * thumbnail, records it as unsent data and reports the outcome to a listener. run() decodes the
 * bitmap through MediaStore, passes it to savePhotoFromBitmap and then makes at most one listener
 * call: didFinishImportPhotos with a one-item list, or didImportError. The context, ids, photo
 * info and listener are inherited fields from ImportPhotoTask, set in the constructor, and the
 * helpers that name, write and record files are inherited too. When isTaskComment is true, a
 * comment photo is also created for taskChecklistId.
 */
package com.syravik.gs.photoruction_android.box_sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.camera.ImportPhotoTask;
import com.syravik.gs.photoruction_android.camera.PhotoInfo;
import com.syravik.gs.photoruction_android.camera.PhotosImportListener;
import com.syravik.gs.photoruction_android.item.PhotoFileNameItem;
import com.syravik.gs.photoruction_android.utils.PictureUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

public final class BoxPictureImportTask extends ImportPhotoTask implements Runnable {

    /**
     * Content Uri of the chosen picture, taken from selectedPicture and decoded in run().
     */
    private final Uri dropBoxLink;
    /**
     * Passed on to saveUnsentData; when true, a task comment photo is also created for
     * taskChecklistId.
     */
    private final boolean isTaskComment;
    private final String taskChecklistId;

    /**
     * Only copies the arguments into fields and checks none of them.
     */
    public BoxPictureImportTask(Context context, Uri selectedPicture, Integer userId, Integer projectId,
                                PhotoInfo photoInfo, PhotosImportListener listener,
                                boolean isTaskComment, String taskChecklistId) {

        this.mContext = context;
        this.dropBoxLink = selectedPicture;
        this.userId = userId;
        this.projectId = projectId;
        this.photoInfo = photoInfo;
        this.listener = listener;
        this.isTaskComment = isTaskComment;
        this.taskChecklistId = taskChecklistId;
    }

    /**
     * A null bitmap, a null saved item and any exception all fall through to the error report
     * below; a null listener gets no call at all, even on success.
     */
    @Override
    public void run() {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), dropBoxLink);
            if (bitmap != null) {
                PhotoFileNameItem item = savePhotoFromBitmap(mContext, this.projectId, this.userId,
                        bitmap, photoInfo);
                // The return sits inside this check so that a null item reaches the error report.
                if (item != null && listener != null) {
                    listener.didFinishImportPhotos(Collections.singletonList(item));
                    return;
                }
            }
        } catch (Exception ex) {
            // Decode and save failures are logged here and then reported through the error
            // callback below.
            ex.printStackTrace();
        }
        if (listener != null) {
            listener.didImportError(mContext.getString(R.string.alert_select_images_title));
        }

    }

    /*
    ** Save photo and thumbnail from bitmap to local files and record them as unsent data
    */
    private PhotoFileNameItem savePhotoFromBitmap(Context context, Integer projectId, Integer userId, Bitmap full,
                                             PhotoInfo info ) {
        // The 17-digit timeStamp is cut by position: characters 0-4, 4-6 and 6-8 give "yyyy-MM-dd"
        // for dateTime, and 8-14 add "HH:mm:ss" for dateTimeAdd, so milliseconds appear only in
        // the file names.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeStamp = simpleDateFormat.format(date);
        String dateTime = timeStamp.substring(0,4) + "-" + timeStamp.substring(4,6) + "-" + timeStamp.substring(6,8);
        String dateTimeAdd = dateTime + " " + timeStamp.substring(8,10) + ":" + timeStamp.substring(10,12) + ":" + timeStamp.substring(12,14);
        String internalStorage = context.getFilesDir().getPath();
        // This prefix goes in front of the timestamp in all three file names.
        String mPhotoType = "N";
        String fileName = photoFileName(projectId, userId, mPhotoType + timeStamp, false);
        String thumbName = photoFileName(projectId, userId, mPhotoType + timeStamp, true);
        File photo = new File(internalStorage, fileName);
        File thumb = new File(internalStorage,thumbName);
        // Written only in the task comment branch below.
        File nameCommentPhoto = new File (internalStorage, "photo-" + projectId + "-" + userId
           + "-" + mPhotoType + timeStamp + "_commentThumb.jpg");

        PhotoFileNameItem fileNameItem = null;
        Bitmap fullPhoto = null;
        try {
            Bitmap thumbnail = PictureUtils.createBitmap(full, 1.0f, 200);
            // Width >= height counts a square picture as landscape, so a 1000x1000 source takes
            // 1.3333334F and 1280, while a 900x1600 source takes 0.75F and 960.
            boolean isLandscape = full.getWidth() >= full.getHeight();
            float ratio = isLandscape ? 1.3333334F : 0.75F;
            int maxSize = isLandscape ? 1280 : 960;
            fullPhoto = PictureUtils.createBitmap(full, ratio, maxSize);
            // This mutable ARGB_8888 copy, not fullPhoto, is what gets saved and passed to
            // createTaskComment.
            Bitmap bitmap = fullPhoto.copy(Bitmap.Config.ARGB_8888, true);

            savePhotoToLocalFiles(bitmap, photo);
            savePhotoToLocalFiles(thumbnail, thumb);

            // The record is saved only after both files are written, so a failed write leaves no
            // record pointing at missing files.
            fileNameItem = saveUnsentData(context, projectId, userId, info,
                    timeStamp, dateTime, dateTimeAdd, isTaskComment);
            // save the comment photo for the task checklist
            if(isTaskComment && fileNameItem!=null){
            createTaskComment(context, fileNameItem.getId(), nameCommentPhoto, bitmap, taskChecklistId);
            }
            return fileNameItem;
        } catch (Exception ex) {
            ex.printStackTrace();

            // Removes the photo and thumbnail if they were written before the failure, unless
            // the unsent record that points to them was already saved.
            if (fileNameItem == null) {
                if (photo.exists()) photo.delete();
                if (thumb.exists()) thumb.delete();
            }
        }
         // Reached only after an exception: null if the record was not yet saved, otherwise the
         // saved item, which run() then reports as a success.
         return fileNameItem;
    }
}
