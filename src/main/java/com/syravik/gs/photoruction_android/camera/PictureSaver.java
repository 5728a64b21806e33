/*
 * Saves a camera frame, or an image read from a content URI, as JPEG files in the app's files
 * directory and records it as a pending upload. The run method picks the path. The camera path
 * rotates and scales the frame, writes a plain and an optional blackboard version, copies and
 * overrides EXIF tags, passes each file through a native routine, then cuts a square thumbnail.
 * Both paths end in saveUnsentData, which stores an RLMPhoto and RLMUnsent pair, or in
 * createTaskComment, which first shows a confirm screen when the activity was opened for a task or
 * splice comment. The file-name and output-file fields are filled while saving and read later by
 * those steps.
 */
package com.syravik.gs.photoruction_android.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.PhotoFileNameItem;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.task.memo.TaskCommentFragment;
import com.syravik.gs.photoruction_android.ui.camera.BlackboardView;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.utils.GPS;
import com.syravik.gs.photoruction_android.utils.PictureUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.utils.SharedPreferenceUtils;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;
import com.syravik.gs.photoruction_android.water.WaterExtensionKt;
import com.syravik.gs.photoruction_android.water.WaterUnsentOperation;
import com.syravik.gs.photoruction_android.water.db.PhotoWaterDatabase;
import com.syravik.gs.photoruction_android.water.db.entity.UnsentWaterSpliceComments;
import com.syravik.gs.photoruction_android.water.splice_water.SpliceDetailActivity;
import com.microsoft.intune.mam.client.content.MAMContentResolverManagement;

import io.realm.Realm;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.sanselan.ImageReadException;
import org.apache.sanselan.ImageWriteException;
import org.apache.sanselan.Sanselan;
import org.apache.sanselan.formats.jpeg.JpegImageMetadata;
import org.apache.sanselan.formats.jpeg.exifRewrite.ExifRewriter;
import org.apache.sanselan.formats.tiff.TiffImageMetadata;
import org.apache.sanselan.formats.tiff.constants.TagInfo;
import org.apache.sanselan.formats.tiff.write.TiffOutputDirectory;
import org.apache.sanselan.formats.tiff.write.TiffOutputField;
import org.apache.sanselan.formats.tiff.write.TiffOutputSet;

public class PictureSaver implements Runnable {

    /**
     * Context the saver was created with; later code casts it to ThreeFunctionActivity, Activity
     * or BaseActivity, so it must be the hosting activity, not an application context.
     */
    private final Context mContext;
    /**
     * Internal files directory of the app; every JPEG written here (original, blackboard,
     * thumbnail, reference, comment thumbnail) lands in this one flat folder.
     */
    private final File mOutputDir;
    /**
     * Encoded image bytes from the camera, decoded once with BitmapFactory at the start of the
     * camera path.
     */
    private final byte[] mData;
    final CameraShutterInterface shutterInterface;
    final BlackboardInfo blackBoardInfo;
    private final boolean fromLibrary;
    /**
     * Content URI read by the library path, both for its EXIF orientation and for the bitmap
     * itself.
     */
    private Uri libraryUri;
    /**
     * Square thumbnail bitmap that saveUnsentData posts into the photo_thumbnail view; the camera
     * path clears it before building a new one.
     */
    private Bitmap tmpMap;
    /**
     * Set only by the constructors that take a location; when it stays null no GPS tags are
     * written.
     */
    private Location currentLocation;
    private final BlackboardView mBlackboardView;
    /**
     * Decides whether a blackboard copy is drawn and saved, and whether that copy or the plain one
     * feeds the thumbnail, the comment preview and the document file name.
     */
    final boolean isShownBlackBoard;
    /**
     * Rotation in degrees applied to frames when cameraType is not 0; the reverse-portrait case
     * tests it against 90.
     */
    private final int sensorOrientation;
    /**
     * Device orientation at capture: 0 portrait, 1 landscape, 2 reverse portrait, 3 reverse
     * landscape; any other value leaves the decoded frame unrotated.
     */
    private final int orientationFlag;
    /**
     * Boxed ids from AccountManager, embedded in every file name and used as Realm query keys;
     * saveUnsentData calls toString on both, so they must not be null there.
     */
    private final Integer userId, projectId;
    private final int cameraType;
    /**
     * Target sizes used only when the resolution setting is 0 (low); the landscape case takes the
     * width field and the portrait case takes the height field as output width.
     */
    private final int maxWidthPicture, maxHeightPicture;

    /**
     * File whose EXIF block is copied into the original and blackboard outputs; it is deleted once
     * both copies are done.
     */
    private final File exifInfo;
    /**
     * File names recorded into PhotoFileNameItem; names hold the project id, user id and a
     * 17-digit timestamp prefixed with N.
     */
    private String fileNameOrg;
    private String fileNameTmp;
    private String fileNameBb;
    private String fileNameRef;
    /**
     * Set only by the checklist constructor; when present, the comment is stored as a checklist
     * comment and returned in the result bundle.
     */
    private String taskChecklistId;
    private String spliceChecklistId;

    /**
     * Path handed to completeDocumentCapture; stays null unless the activity reports a document
     * picture.
     */
    private String outputFileName;

    /**
     * Output files; outputFileOrg and outputFileBb are swapped to their final names when the
     * native routine returns 0, so later readers see the post-native path.
     */
    File outputFileOrg;
    File outputFileTmp;
    File outputFileBb;
    File outputFileRef;


    /**
     * Base constructor: stores capture settings, reads the project and user ids once from
     * AccountManager, and marks the result as a camera capture.
     */
    PictureSaver(Context context, byte[] data, boolean isShownBlackBoard, int sensorOrientation, int orientationFlag, int cameraType,
                 CameraShutterInterface shutterInterface, BlackboardView blackboardView, File exifinfo, int MaxWidthforPicture, int MaxHeightforPicture, BlackboardInfo blackboardInfo) {
        this.mContext = context;
        // Wraps getFilesDir's path in a new File, giving the same internal directory.
        mOutputDir = new File(mContext.getFilesDir().getPath());
        this.mData = data;
        this.isShownBlackBoard = isShownBlackBoard;
        this.sensorOrientation = sensorOrientation;
        this.orientationFlag = orientationFlag;
        this.cameraType = cameraType;

        // Turns on drawing cache for the camera layout held in a static on CameraFragment, so that
        // layout must already exist when a saver is built.
        CameraFragment.mRelativeLayout.setDrawingCacheEnabled(true);

        AccountManager accountManager = new AccountManager(mContext);
        projectId = accountManager.getUserProjectId();
        userId = accountManager.getUserId();
        this.shutterInterface = shutterInterface;

        this.mBlackboardView = blackboardView;

        this.exifInfo = exifinfo;

        // Each constructor here leaves this false, so run takes the camera path for savers built
        // through them.
        fromLibrary = false;

        this.maxWidthPicture = MaxWidthforPicture;
        this.maxHeightPicture = MaxHeightforPicture;

        this.blackBoardInfo = blackboardInfo;
    }

    /**
     * Adds a capture location on top of the base constructor so GPS tags are written into the EXIF
     * blocks.
     */
    PictureSaver(Context context, byte[] data, boolean isShownBlackBoard, int sensorOrientation, int orientationFlag, int cameraType, Location receivedLocation,
                 CameraShutterInterface shutterInterface, BlackboardView blackboardView, File exifInfo, int MaxWidthforPicture, int MaxHeightforPicture, BlackboardInfo blackboardInfo) {
        this(context, data, isShownBlackBoard, sensorOrientation, orientationFlag, cameraType, shutterInterface, blackboardView, exifInfo, MaxWidthforPicture, MaxHeightforPicture, blackboardInfo);
        this.currentLocation = receivedLocation;
    }
    /**
     * Adds checklist ids on top of the location constructor; a null taskChecklistId later selects
     * a plain task comment instead of a checklist comment.
     */
    PictureSaver(Context context, byte[] data, boolean isShownBlackBoard, int sensorOrientation, int orientationFlag, int cameraType, Location currentLocation,
                 CameraShutterInterface shutterInterface, BlackboardView blackboardView, File exifInfo, int MaxWidthforPicture, int MaxHeightforPicture, String taskChecklistId, String spliceChecklistId, BlackboardInfo blackboardInfo) {
        this(context, data, isShownBlackBoard, sensorOrientation, orientationFlag, cameraType, currentLocation, shutterInterface
                , blackboardView, exifInfo, MaxWidthforPicture, MaxHeightforPicture, blackboardInfo);

        this.taskChecklistId = taskChecklistId;
        this.spliceChecklistId = spliceChecklistId;
    }

    @Override
    public void run() {

        if (fromLibrary) {
            savePictureFromLibrary();
        } else {
            savePictureFromCamera();

            //帳票写真
            if (mContext instanceof ThreeFunctionActivity) {
                ThreeFunctionActivity activity = (ThreeFunctionActivity) mContext;
                if (activity.isDocumentPicture()) {
                    int shootingPhotoCount = activity.getShootingPhotoCount();
                    // The count is raised inside saveUnsentData, so a capture that went to the
                    // comment screen or failed before saving leaves it unchanged and skips this
                    // call.
                    if (shootingPhotoCount > 0 && outputFileName != null) {
                        activity.completeDocumentCapture(outputFileName);
                    }
                }
            }
        }
    }

    /**
     * Library path: reads orientation from the URI's EXIF, rotates the bitmap upright, writes a
     * 4:3 or 3:4 original and a 200-pixel square thumbnail, then saves records or opens the
     * comment screen.
     */
    private void savePictureFromLibrary() {
        // 現在の日時を取得
        Date dateTime = new Date();
        // The 17-character timestamp (year, month, day, hour, minute, second, millisecond) is
        // sliced by fixed offsets into a date and a date-time string, so the pattern must keep
        // that length and order.
        String strDateTime = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(dateTime);
        String strDate = strDateTime.substring(0, 4) + "-" + strDateTime.substring(4, 6) + "-" + strDateTime.substring(6, 8);
        String strDateTimeFormat = strDate + " " + strDateTime.substring(8, 10) + ":" + strDateTime.substring(10, 12) + ":" + strDateTime.substring(12, 14);

        // Library originals are written straight to the _org name; unlike the camera path there is
        // no temporary name and no native step.
        fileNameOrg = "photo-" + projectId + "-" + userId + "-N" + strDateTime + "_org.jpg";
        fileNameTmp = "photo-" + projectId + "-" + userId + "-N" + strDateTime + "_tmp.jpg";

        outputFileOrg = new File(mOutputDir, fileNameOrg);
        outputFileTmp = new File(mOutputDir, fileNameTmp);

        //画像の向きの調整
        //画像の向きを取得
        int imageOrientation = 0;
        // Opens the URI only to read EXIF orientation; an IOException here is printed and leaves
        // the rotation at 0.
        try (InputStream inputStream = MAMContentResolverManagement.openInputStream(mContext.getContentResolver(), libraryUri)) {
            // A null stream ends the method before any file is created.
            if (inputStream == null) return;
            ExifInterface exifInterface = new ExifInterface(inputStream);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations are handled; flip and transpose values, and the normal
            // value, leave imageOrientation at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    imageOrientation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    imageOrientation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    imageOrientation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        //画像の回転を行う
        Matrix matrix = new Matrix();
        matrix.postRotate(imageOrientation);
        //以下２枚の画像生成と保存
        FileOutputStream outputStreamOrg = null;
        FileOutputStream outputStreamTmp = null;
        try {
            //画像指定を取得
            Bitmap bmp = PictureUtils.getBitmapFromUri(mContext, libraryUri);
            // Bakes the EXIF rotation into the pixels, so later crops and the landscape test see
            // the upright image.
            bmp = Bitmap.createBitmap(
                    bmp,
                    0, 0,
                    bmp.getWidth(),
                    bmp.getHeight(),
                    matrix,
                    true
            );

            //オリジナルサイズの画像生成---------------------------------------------------------------
            Bitmap bitmapTmp = createBitmap(bmp, 1.0f, 200);

            //横長かどうかの確認
            boolean isLandscape = bmp.getWidth() >= bmp.getHeight();

            // Example: an upright 3000x4000 image is portrait, so createBitmap crops at 3:4 and
            // scales to 960x1280; a 4000x3000 image becomes 1280x960.
            Bitmap bitmapOrg = createBitmap(bmp, isLandscape ? (float) 4 / 3 : (float) 3 / 4, isLandscape ? 1280 : 960);
            // Copies into a mutable ARGB_8888 bitmap before compressing at quality 100.
            bitmapOrg = bitmapOrg.copy(Bitmap.Config.ARGB_8888, true);

            ByteArrayOutputStream byteArrayOrg = new ByteArrayOutputStream();
            bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOrg);
            byte[] byteOrg = byteArrayOrg.toByteArray();

            // The thumbnail and original are written before any record is stored, so a later
            // failure can delete both files.
            outputStreamOrg = new FileOutputStream(outputFileOrg);
            outputStreamOrg.write(byteOrg);

            //サムネイル画像生成---------------------------------------------------------------
            ByteArrayOutputStream byteArrayTmp = new ByteArrayOutputStream();
            bitmapTmp.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayTmp);
            byte[] byteTmp = byteArrayTmp.toByteArray();

            outputStreamTmp = new FileOutputStream(outputFileTmp);
            outputStreamTmp.write(byteTmp);

            tmpMap = bitmapTmp;
            // Opened from a task comment or splice comment screen, the photo goes to the confirm
            // screen; otherwise it is saved as unsent right away.
            if (mContext instanceof ThreeFunctionActivity && (((ThreeFunctionActivity) mContext).getIntent().getStringExtra("TaskCommentFragment") != null || ((ThreeFunctionActivity) mContext).getIntent().getStringExtra("FROM_SPLICE_COMMENT_FRAGMENT") != null)) {
                createTaskComment(strDateTime, strDate, strDateTimeFormat, (ThreeFunctionActivity) mContext);
            } else {
                saveUnsentData(strDateTime, strDate, strDateTimeFormat);
                if (mContext instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) mContext;

                    // showAlert touches views, so it is posted to the UI thread; the alert reports
                    // the photo as loaded.
                    activity.runOnUiThread(() -> activity.showAlert(
                            mContext.getResources().getString(R.string.loaded),
                            mContext.getResources().getString(R.string.alert_camera_save_photo_message),
                            mContext.getResources().getString(R.string.com_return),
                            null,
                            true
                    ));
                }
            }
        } catch (Exception e) {
            // Any exception, including a null bitmap from the URI, removes whichever output files
            // were already created so no half-saved pair remains.
            e.printStackTrace();
            if (outputFileOrg.exists()) {
                outputFileOrg.delete();
            }
            if (outputFileTmp.exists()) {
                outputFileTmp.delete();
            }
        } finally {
            // Both streams are closed here on every outcome; a close failure is only printed.
            if (outputStreamOrg != null) {
                try {
                    outputStreamOrg.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStreamTmp != null) {
                try {
                    outputStreamTmp.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 画像を指定の縦横比で中央からcropし、指定の幅にresizeする
     *
     * @param bitmap          元画像
     * @param ratio           縦横比（幅 / 高さ）。1:1の場合は1が指定される
     * @param releaseringSize 出力画像の幅
     * @return 加工後の画像
     */
    private Bitmap createBitmap(Bitmap bitmap, float ratio, int releaseringSize) {
        int x = 0;
        int y = 0;
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        // First tries to keep the full height and derive the width from the ratio; the int cast
        // truncates.
        int width = (int) (bmpHeight * ratio);
        int height = bmpHeight;
        // The wanted width fits, so the crop is centred horizontally and keeps the full height.
        if (bmpWidth >= width) {
            x = (bitmap.getWidth() - width) / 2;
        } else {
            width = bmpWidth;
            height = (int) (bmpWidth / ratio);
            x = 0;
            y = (bitmap.getHeight() - height) / 2;
        }

        Bitmap baseMap = Bitmap.createBitmap(
                bitmap,
                x, y,
                width,
                height
        );

        // Output height is the size divided by the ratio, so ratio 4/3 at 1280 gives 960 and ratio
        // 3/4 at 960 gives 1280; the scale is unfiltered.
        return Bitmap.createScaledBitmap(baseMap, releaseringSize, (int) (releaseringSize / ratio), false);
    }

    /**
     * Camera path: decodes mData, rotates it to the capture orientation, scales it, writes the
     * original and optional blackboard JPEGs with rewritten EXIF, passes each through the native
     * routine, writes a square thumbnail, then stores records or opens the comment screen.
     */
    private void savePictureFromCamera() {

        // 現在の日時を取得
        Date dateTime = new Date();
        String strDateTime = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(dateTime);
        String strDate = strDateTime.substring(0, 4) + "-" + strDateTime.substring(4, 6) + "-" + strDateTime.substring(6, 8);
        String strDateTimeFormat = strDate + " " + strDateTime.substring(8, 10) + ":" + strDateTime.substring(10, 12) + ":" + strDateTime.substring(12, 14);

        // Original and blackboard files start under _orgTmp and _bbTmp names; the native step
        // later writes the _org and _bb files.
        fileNameOrg = "photo-" + projectId + "-" + userId + "-N" + strDateTime + "_orgTmp.jpg";
        fileNameTmp = "photo-" + projectId + "-" + userId + "-N" + strDateTime + "_tmp.jpg";
        if (isShownBlackBoard) {
            fileNameBb = "photo-" + projectId + "-" + userId + "-N" + strDateTime + "_bbTmp.jpg";
        }
        // The camera path needs a ThreeFunctionActivity context; any other context fails this
        // cast.
        ThreeFunctionActivity threeFunctionActivity = (ThreeFunctionActivity) mContext;
        // With a reference diagram, an empty stylized name leads to a ref-prefixed file made here;
        // otherwise the name points at the stylized reference and nothing is written for it here.
        if (blackBoardInfo.getReferenceDiagram() != null) {
            String refName = threeFunctionActivity.getStylizedBbRefName();
            if (refName == null || refName.isEmpty()) {
                fileNameRef = "ref-" + projectId + "-" + userId + "-N" + strDateTime + ".jpg";
            } else {
                fileNameRef = "bbStylized-ref-" + projectId + "-" + userId + "-" + refName;
            }

        }

        outputFileOrg = new File(mOutputDir, fileNameOrg);
        outputFileTmp = new File(mOutputDir, fileNameTmp);
        // Reset so a saver with no blackboard carries a null file, which later decides whether the
        // blackboard block runs.
        outputFileBb = null;
        if (isShownBlackBoard) {
            outputFileBb = new File(mOutputDir, fileNameBb);
        }
        outputFileRef = null;
        if (blackBoardInfo.getReferenceDiagram() != null) {
            outputFileRef = new File(mOutputDir, fileNameRef);
        }

        //画像の回転などの処理-----------------------------------------------------------
        Matrix matrix = new Matrix();
        {
            //左右反転させ、前カメラで撮影した時も不自然にならないようにする。
            float[] mirrorY = {-1f, 0, 0, 0, 1f, 0, 0, 0, 1f};
            // The matrix {-1,0,0; 0,1,0; 0,0,1} negates x, a horizontal mirror; it is part only of
            // the matrix used when cameraType is 0.
            Matrix matrixB1 = new Matrix();
            matrixB1.setValues(mirrorY);
            matrix.postConcat(matrixB1);
        }
        byte[] picture = mData;
        Bitmap bmp = BitmapFactory.decodeByteArray(picture, 0, picture.length, null);

        // Rotation-only matrix for other camera types; it carries no mirror.
        Matrix transCameraMatrix = new Matrix();
        //縦向き
        if (orientationFlag == 0) {
            // Portrait: camera type 0 adds 90 degrees after the mirror; other types rotate by the
            // sensor orientation.
            if (cameraType == 0) {
                matrix.postRotate(90);
            } else {
                transCameraMatrix.postRotate(sensorOrientation);
            }
            bmp = Bitmap.createBitmap(
                    bmp,
                    0, 0,
                    bmp.getWidth(),
                    bmp.getHeight(),
                    cameraType == 0 ? matrix : transCameraMatrix,
                    true
            );
        }
        //横向き
        else if (orientationFlag == 1) {
            if (cameraType == 0) {
                // A 0-degree rotation still runs createBitmap, so camera type 0 gets the mirror
                // alone in landscape.
                matrix.postRotate(0);
            } else {
                transCameraMatrix.postRotate(0);
            }
            bmp = Bitmap.createBitmap(
                    bmp,
                    0, 0,
                    bmp.getWidth(),
                    bmp.getHeight(),
                    cameraType == 0 ? matrix : transCameraMatrix,
                    true
            );
        }
        //逆縦向き
        else if (orientationFlag == 2) {
            if (cameraType == 0) {
                matrix.postRotate(270);
            } else {
                // Reverse portrait on other camera types rotates -90 when the sensor reports 90,
                // and -270 for any other sensor value.
                transCameraMatrix.postRotate(sensorOrientation == 90 ? -90f : -270f);
            }
            bmp = Bitmap.createBitmap(
                    bmp,
                    0, 0,
                    bmp.getWidth(),
                    bmp.getHeight(),
                    cameraType == 0 ? matrix : transCameraMatrix,
                    true
            );
        }
        //逆横向き
        else if (orientationFlag == 3) {
            if (cameraType == 0) {
                // Reverse landscape turns by 180 degrees; camera type 0 mirrors first.
                matrix.postRotate(180);
            } else {
                transCameraMatrix.postRotate(-180);
            }
            bmp = Bitmap.createBitmap(
                    bmp,
                    0, 0,
                    bmp.getWidth(),
                    bmp.getHeight(),
                    cameraType == 0 ? matrix : transCameraMatrix,
                    true
            );
        }

        AccountManager accountManager = new AccountManager(mContext);
        // 画質調整
        int photoSizeSetting = SharedPreferenceUtils.get(mContext, accountManager.getUserId() + "-SETTING_PHOTO_RESOLUTION", 1);
        boolean isHighResolution = photoSizeSetting != 0;
        Point size = new Point();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getSize(size);
        //撮影された写真の向き（0:縦 1:横 2:逆縦 3:逆横）
        boolean orientationLandscape = orientationFlag != 0 && orientationFlag != 2;

        // High resolution fixes 1280x960 landscape or 960x1280 portrait; otherwise the width comes
        // from the max fields. Example: low resolution portrait with maxHeightPicture 600 gives
        // width 600 and height (int)(600*4/3)=800.
        int releaseringWidth = isHighResolution ? orientationLandscape ? 1280 : 960 : orientationLandscape ? maxWidthPicture : maxHeightPicture;
        int releaseringHeight = isHighResolution ? orientationLandscape ? 960 : 1280 : (int) (releaseringWidth * (orientationLandscape ? (float) 3 / 4 : (float) 4 / 3));

        // The scale ignores the source aspect ratio, so a frame that is not already 4:3 or 3:4 is
        // stretched to fit.
        Bitmap bitmap = Bitmap.createScaledBitmap(bmp, releaseringWidth, releaseringHeight, true);
        // The copy makes the bitmap mutable so the Canvas below can draw the blackboard onto it.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArray);
        // The original bytes are taken before the blackboard is drawn, so the original file
        // carries no overlay even though the same bitmap is drawn on next.
        byte[] byteOrg = byteArray.toByteArray();

        byte[] byteBb = null;
        if (isShownBlackBoard) {
            PhotoructionApplication application = (PhotoructionApplication) threeFunctionActivity.getApplication();

            // Screen width from the application object; the preview is treated as 4:3, so a width
            // of 1080 gives screenY 1440.
            int screenX = application.getX_screen();
            // 画面サイズは4:3として扱う
            int screenY = screenX * 4 / 3;
            // The canvas draws straight into the scaled bitmap, which is why the original bytes
            // had to be taken first.
            Canvas canvasOrg = new Canvas(bitmap);
            canvasOrg.save();
            //画面縦向き
            if (orientationFlag == 0) {
                // Portrait maps view coordinates to bitmap pixels proportionally; multiplying
                // before dividing keeps integer precision. Example: 960-wide bitmap, screen 1080,
                // view left 108 gives x offset 96.
                canvasOrg.translate(bitmap.getWidth() * mBlackboardView.getLeft() / screenX, bitmap.getHeight() * mBlackboardView.getTop() / screenY);
                mBlackboardView.blackBoardDraw(canvasOrg, mBlackboardView.getWidth() * bitmap.getWidth() / screenX, mBlackboardView.getHeight() * bitmap.getHeight() / screenY);
            }
            //画面横向き
            else if (orientationFlag == 1) {
                // Landscape swaps axes: the view's top sets the bitmap x, and the gap right of the
                // view sets the bitmap y, because view positions are in portrait screen
                // coordinates while the picture is turned.
                canvasOrg.translate(bitmap.getWidth() * mBlackboardView.getTop() / screenY, bitmap.getHeight() * (screenX - mBlackboardView.getRight()) / screenX);
                // Width and height passed to the draw call are swapped to match the turned
                // picture.
                mBlackboardView.blackBoardDraw(canvasOrg, mBlackboardView.getHeight() * bitmap.getWidth() / screenY, mBlackboardView.getWidth() * bitmap.getHeight() / screenX);
                canvasOrg.restore();
            }
            //画面逆縦向き
            else if (orientationFlag == 2) {
                // Reverse portrait measures from the opposite edges, using the gaps right of and
                // below the view.
                canvasOrg.translate(bitmap.getWidth() * (screenX - mBlackboardView.getRight()) / screenX, bitmap.getHeight() * (screenY - mBlackboardView.getBottom()) / screenY);
                mBlackboardView.blackBoardDraw(canvasOrg, mBlackboardView.getWidth() * bitmap.getWidth() / screenX, mBlackboardView.getHeight() * bitmap.getHeight() / screenY);
                canvasOrg.restore();
            }
            //画面逆横向き
            else if (orientationFlag == 3) {
                // Reverse landscape swaps axes again, with the gap below the view as x and the
                // view's left as y.
                canvasOrg.translate(bitmap.getWidth() * (screenY - mBlackboardView.getBottom()) / screenY, bitmap.getHeight() * mBlackboardView.getLeft() / screenX);
                mBlackboardView.blackBoardDraw(canvasOrg, mBlackboardView.getHeight() * bitmap.getWidth() / screenY, mBlackboardView.getWidth() * bitmap.getHeight() / screenX);
                canvasOrg.restore();
            }
            ByteArrayOutputStream byteArrayBb = new ByteArrayOutputStream();
            // These bytes contain the overlay and become the blackboard file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayBb);
            byteBb = byteArrayBb.toByteArray();
        }
        byte[] byteRef = null;
        // Reference bytes are produced only for a generated ref- name; a stylized name skips them.
        if (blackBoardInfo.getReferenceDiagram() != null) {
            String refName = threeFunctionActivity.getStylizedBbRefName();
            if (refName == null || refName.isEmpty()) {
                ByteArrayOutputStream byteArrayRef = new ByteArrayOutputStream();
                blackBoardInfo.getReferenceDiagram().compress(Bitmap.CompressFormat.JPEG, 100, byteArrayRef);
                byteRef = byteArrayRef.toByteArray();
            }
        }

        FileOutputStream outputStreamOrg = null;
        FileOutputStream outputStreamBb = null;
        // EXIF date-time format, with colons in the date as well as the time, built from the same
        // timestamp slices.
        String timeformat = strDateTime.substring(0, 4) + ":" + strDateTime.substring(4, 6) + ":" + strDateTime.substring(6, 8) + " " + strDateTime.substring(8, 10) + ":" + strDateTime.substring(10, 12) + ":" + strDateTime.substring(12, 14);

        try {
            // Both files are fully written before EXIF work starts in the finally block, which
            // reopens them by path.
            outputStreamOrg = new FileOutputStream(outputFileOrg);
            outputStreamOrg.write(byteOrg);
            if (isShownBlackBoard) {
                outputStreamBb = new FileOutputStream(outputFileBb);
                outputStreamBb.write(byteBb);
            }
            if (blackBoardInfo.getReferenceDiagram() != null) {
                String refName = threeFunctionActivity.getStylizedBbRefName();
                if (refName == null || refName.isEmpty()) {
                    // The reference diagram is written as-is with no EXIF and no native step.
                    try (FileOutputStream outputStreamRef = new FileOutputStream(outputFileRef)) {
                        outputStreamRef.write(byteRef);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            // Write errors are only printed; the finally block still tries to process whatever
            // stream was opened.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStreamOrg != null) {
                try {
                    outputStreamOrg.close();

                    // EXIF is copied from the capture's EXIF file first, so the tags set just
                    // below overwrite the copied date, orientation, size and GPS values rather
                    // than being overwritten by them.
                    copyExifData(exifInfo, outputFileOrg, null);

                    ExifInterface exif = new ExifInterface(outputFileOrg.getAbsolutePath());
                    exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, timeformat);
                    exif.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, timeformat);
                    // Characters 14 to 16 of the timestamp are the milliseconds, stored as
                    // sub-second values.
                    exif.setAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIGINAL, strDateTime.substring(14, 17));
                    exif.setAttribute(ExifInterface.TAG_SUBSEC_TIME_DIGITIZED, strDateTime.substring(14, 17));
                    // Pixels were already rotated into place, so the orientation tag is reset to
                    // normal to stop viewers from rotating again.
                    exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
                    // Pixel dimensions follow the scaled bitmap: 960x1280 for portrait and
                    // 1280x960 for landscape at high resolution, else the computed width and
                    // height.
                    if (orientationFlag == 0 || orientationFlag == 2) {
                        exif.setAttribute(ExifInterface.TAG_PIXEL_X_DIMENSION, String.valueOf(isHighResolution ? 960 : releaseringWidth));
                        exif.setAttribute(ExifInterface.TAG_PIXEL_Y_DIMENSION, String.valueOf(isHighResolution ? 1280 : releaseringHeight));
                    } else {
                        exif.setAttribute(ExifInterface.TAG_PIXEL_X_DIMENSION, String.valueOf(isHighResolution ? 1280 : releaseringWidth));
                        exif.setAttribute(ExifInterface.TAG_PIXEL_Y_DIMENSION, String.valueOf(isHighResolution ? 960 : releaseringHeight));
                    }

                    // GPS reference and value strings come from the GPS helper for latitude and
                    // longitude; no altitude or timestamp tags are set.
                    if (currentLocation != null) {
                        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, GPS.latitudeRef(currentLocation.getLatitude()));
                        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, GPS.convert(currentLocation.getLatitude()));
                        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, GPS.longitudeRef(currentLocation.getLongitude()));
                        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, GPS.convert(currentLocation.getLongitude()));
                    }
                    // Writes the changed tags back into the temporary original before the native
                    // step reads it.
                    exif.saveAttributes();

                    //改ざん防止のためのNDK
                    String orgInputPass = outputFileOrg.toString();
                    String outputName = "photo-" + projectId + "-" + userId + "-N" + strDateTime + "_org.jpg";
                    String orgOutputPass = new File(mOutputDir, outputName).toString();
                    // The native routine reads the temporary file and writes the final _org file;
                    // a return code of 0 is treated as success.
                    int rC = NDKMethod(orgInputPass, orgOutputPass);
                    if (rC == 0) {
                        Log.d("改ざん検知", "成功");
                        // On success the temporary file is removed and the field now points at the
                        // native output, which the thumbnail and preview read.
                        outputFileOrg.delete();
                        outputFileOrg = new File(mOutputDir, outputName);
                    } else {
                        // On a non-zero code the temporary file is kept and the field still names
                        // it.
                        Log.d("改ざん検知", "異常終了" + rC);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //BBある場合
            if (outputStreamBb != null) {
                try {
                    outputStreamBb.close();
                    // The blackboard file gets the same EXIF copy, tag overrides and native pass
                    // as the original, ending as a _bb file on success.
                    copyExifData(exifInfo, outputFileBb, null);
                    ExifInterface exifb = new ExifInterface(outputFileBb.getAbsolutePath());
                    exifb.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, timeformat);
                    exifb.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, timeformat);
                    exifb.setAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIGINAL, strDateTime.substring(14, 17));
                    exifb.setAttribute(ExifInterface.TAG_SUBSEC_TIME_DIGITIZED, strDateTime.substring(14, 17));
                    exifb.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
                    if (orientationFlag == 0 || orientationFlag == 2) {
                        exifb.setAttribute(ExifInterface.TAG_PIXEL_X_DIMENSION, String.valueOf(isHighResolution ? 960 : releaseringWidth));
                        exifb.setAttribute(ExifInterface.TAG_PIXEL_Y_DIMENSION, String.valueOf(isHighResolution ? 1280 : releaseringHeight));
                    } else {
                        exifb.setAttribute(ExifInterface.TAG_PIXEL_X_DIMENSION, String.valueOf(isHighResolution ? 1280 : releaseringWidth));
                        exifb.setAttribute(ExifInterface.TAG_PIXEL_Y_DIMENSION, String.valueOf(isHighResolution ? 960 : releaseringHeight));
                    }
                    if (currentLocation != null) {
                        exifb.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, GPS.latitudeRef(currentLocation.getLatitude()));
                        exifb.setAttribute(ExifInterface.TAG_GPS_LATITUDE, GPS.convert(currentLocation.getLatitude()));
                        exifb.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, GPS.longitudeRef(currentLocation.getLongitude()));
                        exifb.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, GPS.convert(currentLocation.getLongitude()));
                    }
                    exifb.saveAttributes();

                    //改ざん防止のためのNDK
                    String bbInputPass = outputFileBb.toString();
                    String output = "photo-" + projectId + "-" + userId + "-N" + strDateTime + "_bb.jpg";

                    String bbOutputPass = new File(mOutputDir, output).toString();
                    int rCbb = NDKMethod(bbInputPass, bbOutputPass);
                    if (rCbb == 0) {
                        Log.d("改ざん検知", "成功");
                        outputFileBb.delete();
                        outputFileBb = new File(mOutputDir, output);
                    } else {
                        Log.d("改ざん検知", "異常終了" + rCbb);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The capture's EXIF file is removed after both copies, whether or not they succeeded.
            exifInfo.delete();
        }

        //サムネイルの作成-----------------------------------------------------------------------------------------------

        tmpMap = null;
        BitmapRegionDecoder oFlagment = null;
        //decodeRegionを実行するためBitmapRegionDecoderを作る
        try {
            // The thumbnail is cut from the blackboard file when one exists, so it shows the
            // overlay.
            oFlagment = BitmapRegionDecoder.newInstance(isShownBlackBoard ? String.valueOf(outputFileBb) : String.valueOf(outputFileOrg), false);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Without a decoder the capture stops here: the shutter is re-enabled and the shooting
        // flag reset on the UI thread, and no record is stored.
        if (oFlagment == null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                shutterInterface.activatingShutter();
                ThreeFunctionActivity.shootingFlag = 0;
            });
            return;
        }

        //decodeRegionで切り取る領域の決定
        Rect rect = (orientationFlag != 0 && orientationFlag != 2) ? new Rect((releaseringWidth - releaseringHeight) / 2, 0, (releaseringWidth + releaseringHeight) / 2, releaseringHeight) : new Rect(0, (releaseringHeight - releaseringWidth) / 2, releaseringWidth, (releaseringHeight + releaseringWidth) / 2);
        //decodeRegionの実行
        Bitmap btimapTmp = oFlagment.decodeRegion(rect, null);
        // The square region is scaled to 200x200 and kept in tmpMap for the thumbnail view.
        tmpMap = Bitmap.createScaledBitmap(btimapTmp, 200, 200, false);

        ByteArrayOutputStream byteArrayTmp = new ByteArrayOutputStream();
        tmpMap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayTmp);
        byte[] byteTmp = byteArrayTmp.toByteArray();

        FileOutputStream outputStreamTmp = null;

        try {
            // The thumbnail file is written under the _tmp name; failures are only printed.
            outputStreamTmp = new FileOutputStream(outputFileTmp);
            outputStreamTmp.write(byteTmp);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStreamTmp != null) {
                try {
                    outputStreamTmp.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Same choice as the library path: comment flows open the confirm screen, all others save
        // immediately.
        if (threeFunctionActivity.getIntent().getStringExtra("TaskCommentFragment") != null || threeFunctionActivity.getIntent().getStringExtra("FROM_SPLICE_COMMENT_FRAGMENT") != null) {
            createTaskComment(strDateTime, strDate, strDateTimeFormat, threeFunctionActivity);
        } else {
            saveUnsentData(strDateTime, strDate, strDateTimeFormat);
        }
        // For document pictures the result path is the blackboard file when shown, else the
        // original, using the post-native file fields.
        if (threeFunctionActivity.isDocumentPicture()) {
            if (isShownBlackBoard) {
                if (outputFileBb != null) {
                    outputFileName = outputFileBb.toString();
                }
            } else {
                if (outputFileOrg != null) {
                    outputFileName = outputFileOrg.toString();
                }
            }
        }
    }

    /**
     * Switches the camera screen into a confirm view for a task or splice comment photo. Retake
     * deletes the files and reopens the camera; confirm stores the photo, writes a comment
     * thumbnail, records the comment and finishes the activity with RESULT_OK.
     */
    private void createTaskComment(String strDateTime, String strDate, String strDateTimeFormat, ThreeFunctionActivity mThreeFunctionActivity) {
        // Everything runs on the main looper because it changes views and sets click listeners.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Hides camera controls, preview and blackboard toggles, and shows the comment image
            // and its layout.
            mThreeFunctionActivity.findViewById(R.id.fragment_camera_bottom_shutter_button).setVisibility(View.GONE);
            if (isShownBlackBoard) {
                View vDynamicBlackboard = mThreeFunctionActivity.findViewById(R.id.dynamic_blackboardview);
                vDynamicBlackboard.setVisibility(View.INVISIBLE);
            }
            mThreeFunctionActivity.findViewById(R.id.vertical_layout).setVisibility(View.GONE);
            mThreeFunctionActivity.findViewById(R.id.close_button).setVisibility(View.GONE);
            mThreeFunctionActivity.findViewById(R.id.fragment_camera_bottom_change).setVisibility(View.GONE);
            mThreeFunctionActivity.findViewById(R.id.blackboard).setVisibility(View.GONE);
            mThreeFunctionActivity.findViewById(R.id.position_setting).setVisibility(View.GONE);
            mThreeFunctionActivity.findViewById(R.id.photo_info).setVisibility(View.GONE);
            mThreeFunctionActivity.findViewById(R.id.dynamic_bb_visibility).setVisibility(View.GONE);
            mThreeFunctionActivity.findViewById(R.id.PreviewDynamicTexture).setVisibility(View.GONE);
            mThreeFunctionActivity.findViewById(R.id.taskCommentImageView).setVisibility(View.VISIBLE);
            mThreeFunctionActivity.findViewById(R.id.layout_taskComment).setVisibility(View.VISIBLE);
            mThreeFunctionActivity.findViewById(R.id.toolbar_close_no_toolbar).setVisibility(View.GONE);
            // The preview shows the blackboard file when one was made, else the original.
            if (isShownBlackBoard) {
                Bitmap b = BitmapFactory.decodeFile(outputFileBb.getAbsolutePath());

                ((ImageView) mThreeFunctionActivity.findViewById(R.id.taskCommentImageView)).setImageBitmap(b);
            } else {
                Bitmap b = BitmapFactory.decodeFile(outputFileOrg.getAbsolutePath());

                ((ImageView) mThreeFunctionActivity.findViewById(R.id.taskCommentImageView)).setImageBitmap(b);
            }
            // Retake handler: removes the files for this shot, restores the camera controls and
            // re-enables the shutter.
            mThreeFunctionActivity.findViewById(R.id.restartShooting).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches remove the original, thumbnail and, when shown, blackboard
                    // files; only the order differs.
                    if (taskChecklistId == null) {
                        if (isShownBlackBoard) {
                            outputFileOrg.delete();
                            outputFileBb.delete();
                            outputFileTmp.delete();
                        } else {
                            outputFileOrg.delete();
                            outputFileTmp.delete();
                        }
                    } else {
                        outputFileOrg.delete();
                        outputFileTmp.delete();
                        if (isShownBlackBoard) {
                            outputFileBb.delete();
                        }
                    }
                    // Only a generated ref- file belongs to this shot, so a stylized reference
                    // name is not deleted.
                    if (outputFileRef != null && fileNameRef.startsWith("ref-")) {
                        outputFileRef.delete();
                    }

                    shutterInterface.activatingShutter();

                    mThreeFunctionActivity.findViewById(R.id.taskCommentImageView).setVisibility(View.INVISIBLE);
                    mThreeFunctionActivity.findViewById(R.id.layout_taskComment).setVisibility(View.INVISIBLE);
                    // Both handlers are cleared so a later tap cannot act on files that are
                    // already deleted.
                    mThreeFunctionActivity.findViewById(R.id.restartShooting).setOnClickListener(null);
                    mThreeFunctionActivity.findViewById(R.id.decidePhoto).setOnClickListener(null);

                    if (isShownBlackBoard) {
                        mThreeFunctionActivity.findViewById(R.id.dynamic_blackboardview).setVisibility(View.VISIBLE);
                    }

                    mThreeFunctionActivity.findViewById(R.id.fragment_camera_bottom_change).setVisibility(View.VISIBLE);
                    mThreeFunctionActivity.findViewById(R.id.vertical_layout).setVisibility(View.VISIBLE);
                    mThreeFunctionActivity.findViewById(R.id.close_button).setVisibility(View.VISIBLE);
                    // Resetting the static flag to 0 lets shooting resume.
                    ThreeFunctionActivity.shootingFlag = 0;

                }
            });
            // Flag 2 is set while the confirm screen is showing.
            ThreeFunctionActivity.shootingFlag = 2;
            mThreeFunctionActivity.findViewById(R.id.decidePhoto).setOnClickListener(v -> {
                // Confirm stores the photo and unsent records first; in this flow saveUnsentData
                // marks the record fixed as 2 and skips the thumbnail list.
                saveUnsentData(strDateTime, strDate, strDateTimeFormat);

                if (isShownBlackBoard) {
                    Bitmap b = BitmapFactory.decodeFile(outputFileBb.getAbsolutePath());
                    // The comment thumbnail is a plain 240x320 for portrait or 320x240 for
                    // landscape, scaled without cropping.
                    b = (orientationFlag == 0 || orientationFlag == 2) ? Bitmap.createScaledBitmap(b, 240, 320, true).copy(Bitmap.Config.ARGB_8888, true) : Bitmap.createScaledBitmap(b, 320, 240, true).copy(Bitmap.Config.ARGB_8888, true);
                    ByteArrayOutputStream byteArrayTmp = new ByteArrayOutputStream();
                    b.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayTmp);
                    byte[] byteTmp = byteArrayTmp.toByteArray();
                    // The _commentThumb name shares the shot's timestamp, so it pairs with the
                    // photo id N plus that timestamp.
                    File tmpFile = new File(mOutputDir, "photo-" + projectId + "-" + userId + "-N" + strDateTime + "_commentThumb.jpg");
                    FileOutputStream outputStreamTmp = null;
                    try {
                        outputStreamTmp = new FileOutputStream(tmpFile);
                        outputStreamTmp.write(byteTmp);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (outputStreamTmp != null) {
                            try {
                                outputStreamTmp.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                } else {
                    Bitmap b = BitmapFactory.decodeFile(outputFileOrg.getAbsolutePath());
                    b = (orientationFlag == 0 || orientationFlag == 2) ? Bitmap.createScaledBitmap(b, 240, 320, true).copy(Bitmap.Config.ARGB_8888, true) : Bitmap.createScaledBitmap(b, 320, 240, true).copy(Bitmap.Config.ARGB_8888, true);
                    ByteArrayOutputStream byteArrayTmp = new ByteArrayOutputStream();
                    b.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayTmp);
                    byte[] byteTmp = byteArrayTmp.toByteArray();
                    File tmpFile = new File(mOutputDir, "photo-" + projectId + "-" + userId + "-N" + strDateTime + "_commentThumb.jpg");
                    FileOutputStream outputStreamTmp = null;
                    try {
                        outputStreamTmp = new FileOutputStream(tmpFile);
                        outputStreamTmp.write(byteTmp);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (outputStreamTmp != null) {
                            try {
                                outputStreamTmp.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // The bundle carries task_checklist_id back to the caller only for checklist
                // comments.
                Bundle bundle = new Bundle();

                AccountManager accountManager = new AccountManager(mContext);
                RealmDefaultUtils realmDefaultUtils = new RealmDefaultUtils(mContext);

                RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(mContext);
                if (mThreeFunctionActivity.getIntent().getStringExtra("TaskCommentFragment") != null) {
                    if (taskChecklistId == null) {
                        // The comment refers to the photo by the same N plus timestamp id the
                        // photo record uses, with an empty text.
                        realmConfigurationUtils.addTaskComment(TaskCommentFragment.taskId, "", realmDefaultUtils.getUserName(String.valueOf(accountManager.getUserId())), "N" + strDateTime);
                    } else {
                        realmConfigurationUtils.addTaskChecklistComment(TaskCommentFragment.taskId, taskChecklistId, "", realmDefaultUtils.getUserName(String.valueOf(accountManager.getUserId())), "N" + strDateTime);
                        bundle.putString("task_checklist_id", taskChecklistId);
                    }


                }

                // A splice comment is queued as an unsent ADD row in the Room database instead of
                // Realm.
                if (mThreeFunctionActivity.getIntent().getStringExtra("FROM_SPLICE_COMMENT_FRAGMENT") != null) {
                    String now = WaterExtensionKt.getCreatedDate();

                    PhotoWaterDatabase photoDatabase = PhotoWaterDatabase.Companion.getInstance(mContext);

                    UnsentWaterSpliceComments unsentWaterSpliceComment = new UnsentWaterSpliceComments();

                    // The comment id is a separate N-prefixed JST timestamp with milliseconds,
                    // taken now, not the photo timestamp.
                    unsentWaterSpliceComment.setId("N" + DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTimeWithMilliSec_NonSeparate));
                    unsentWaterSpliceComment.setOperation(WaterUnsentOperation.ADD.getValue());
                    unsentWaterSpliceComment.setUserId(String.valueOf(accountManager.getUserId()));
                    unsentWaterSpliceComment.setUserName(realmDefaultUtils.getUserName(String.valueOf(accountManager.getUserId())));
                    unsentWaterSpliceComment.setSpliceId(SpliceDetailActivity.Companion.getSpliceId());
                    unsentWaterSpliceComment.setPhotoId("N" + strDateTime);
                    unsentWaterSpliceComment.setCreatedAt(now);
                    unsentWaterSpliceComment.setUpdatedAt(now);
                    // A missing checklist id is stored as an empty string.
                    unsentWaterSpliceComment.setSpliceCheckItemResultId(spliceChecklistId != null ? spliceChecklistId : "");
                    photoDatabase.unsentWaterSpliceCommentDao().insertData(unsentWaterSpliceComment);
                }

                // Both Realm helpers are closed before the activity finishes.
                realmDefaultUtils.closeRealm();
                realmConfigurationUtils.closeRealm();

                mThreeFunctionActivity.findViewById(R.id.decidePhoto).setOnClickListener(null);
                mThreeFunctionActivity.findViewById(R.id.restartShooting).setOnClickListener(null);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The result is returned with RESULT_OK and the activity finishes, ending the
                // camera screen.
                mThreeFunctionActivity.setResult(Activity.RESULT_OK, intent);
                mThreeFunctionActivity.finish();
            });
        });
    }

    /**
     * Builds an RLMPhoto and matching RLMUnsent from the blackboard fields and stores both in one
     * Realm transaction, then updates the camera UI. It expects a Realm user row for userId, since
     * its id and company id are read without a null check.
     */
    private void saveUnsentData(String strDateTime, String strDate, String strDateTimeFormat) {
        ThreeFunctionActivity threeFunctionActivity = (ThreeFunctionActivity) mContext;
        //写真データ保存
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(mContext);
        // Opens the default Realm for user lookups; it is closed after the write.
        Realm mRealm = Realm.getDefaultInstance();
        RLMUser user = mRealm.where(RLMUser.class).equalTo("id", userId).findFirst();
        // Project membership rows are keyed as project id, a hyphen, then user id.
        RLMProjectUser projectUser = mRealm.where(RLMProjectUser.class).equalTo("project_user_id", projectId.toString() + "-" + userId.toString()).findFirst();


        RLMPhoto rlmPhoto = new RLMPhoto();
        RLMUnsent rlmUnsent = new RLMUnsent();

        // Photo and unsent records share the id N plus the 17-digit timestamp, which keys the
        // pair.
        rlmPhoto.setId("N" + strDateTime);
        rlmPhoto.setUser_id(user.getId().toString());
        rlmPhoto.setCompany_id(user.getCompanyId().toString());
        rlmPhoto.setHasBbPhoto(isShownBlackBoard);
        // Parent id 0 on the photo; the unsent record instead gets the N id as its p_id.
        rlmPhoto.setP_id(0L);


        ThreeFunctionActivity activityInstance = threeFunctionActivity;

        rlmPhoto.setTitle(blackBoardInfo.getPhotoTitle());
        // Each attribute resolves its id in three steps: the master table by value, then an
        // earlier unsent record with the same text, else the photo's own N id as a new id. An
        // empty or null value stores an empty id.
        if (blackBoardInfo.getSatsueikasyo() != null && !blackBoardInfo.getSatsueikasyo().isEmpty()) {
            RLMPlace place = realmConfigurationUtils.getRLMPlace("value", blackBoardInfo.getSatsueikasyo());
            if (place != null) {
                rlmPhoto.setPp_id(place.getId());
                rlmUnsent.setPp_id(place.getId());
            } else {
                RLMUnsent callUnsent = realmConfigurationUtils.getRLMUnsent("pp_value", blackBoardInfo.getSatsueikasyo());
                if (callUnsent != null) {
                    rlmPhoto.setPp_id(callUnsent.getPp_id());
                    rlmUnsent.setPp_id(callUnsent.getPp_id());
                } else {
                    // Fallback ids reuse the photo's N id, so several new values from one shot
                    // share that same id.
                    rlmPhoto.setPp_id("N" + strDateTime);
                    rlmUnsent.setPp_id("N" + strDateTime);
                }
            }
        } else {
            rlmPhoto.setPp_id("");
            rlmUnsent.setPp_id("");
        }

        //分類
        if (blackBoardInfo.getPhotoKubun() != null && !blackBoardInfo.getPhotoKubun().isEmpty()) {
            RLMClass classes = realmConfigurationUtils.getRLMClass("value", blackBoardInfo.getPhotoKubun());
            if (classes != null) {
                rlmPhoto.setC_id(classes.getId());
                rlmUnsent.setC_id(classes.getId());
            } else {
                RLMUnsent callUnsent = realmConfigurationUtils.getRLMUnsent("c_value", blackBoardInfo.getPhotoKubun());
                if (callUnsent != null) {
                    rlmPhoto.setC_id(callUnsent.getC_id());
                    rlmUnsent.setC_id(callUnsent.getC_id());
                } else {
                    rlmPhoto.setC_id("N" + strDateTime);
                    rlmUnsent.setC_id("N" + strDateTime);
                }

            }
        } else {
            rlmPhoto.setC_id("");
            rlmUnsent.setC_id("");
        }
        //工種
        if (blackBoardInfo.getKousyu() != null && !blackBoardInfo.getKousyu().isEmpty()) {
            RLMKoujiType kouji = realmConfigurationUtils.getRLMKoujiType("value", blackBoardInfo.getKousyu());
            if (kouji != null) {
                rlmPhoto.setKt_id(kouji.getId());
                rlmUnsent.setKt_id(kouji.getId());
            } else {
                RLMUnsent callUnsent = realmConfigurationUtils.getRLMUnsent("kt_value", blackBoardInfo.getKousyu());
                if (callUnsent != null) {
                    rlmPhoto.setKt_id(callUnsent.getKt_id());
                    rlmUnsent.setKt_id(callUnsent.getKt_id());
                } else {
                    rlmPhoto.setKt_id("N" + strDateTime);
                    rlmUnsent.setKt_id("N" + strDateTime);
                }
            }
        } else {
            rlmPhoto.setKt_id("");
            rlmUnsent.setKt_id("");
        }

        //種別
        if (blackBoardInfo.getSyubetsu() != null && !blackBoardInfo.getSyubetsu().isEmpty()) {
            RLMKoujiClass kClass = realmConfigurationUtils.getRLMKoujiClass("value", blackBoardInfo.getSyubetsu());
            if (kClass != null) {
                rlmPhoto.setKc_id(kClass.getId());
                rlmUnsent.setKc_id(kClass.getId());
            } else {
                RLMUnsent callUnsent = realmConfigurationUtils.getRLMUnsent("kc_value", blackBoardInfo.getSyubetsu());
                if (callUnsent != null) {
                    rlmPhoto.setKc_id(callUnsent.getKc_id());
                    rlmUnsent.setKc_id(callUnsent.getKc_id());
                } else {
                    rlmPhoto.setKc_id("N" + strDateTime);
                    rlmUnsent.setKc_id("N" + strDateTime);
                }
            }
        } else {
            rlmPhoto.setKc_id("");
            rlmUnsent.setKc_id("");
        }

        //細別
        if (blackBoardInfo.getSaibetsu() != null && !blackBoardInfo.getSaibetsu().isEmpty()) {
            RLMKoujiSub sub = realmConfigurationUtils.getRLMKoujiSub("value", blackBoardInfo.getSaibetsu());
            if (sub != null) {
                rlmPhoto.setKs_id(sub.getId());
                rlmUnsent.setKs_id(sub.getId());
            } else {
                RLMUnsent callUnsent = realmConfigurationUtils.getRLMUnsent("ks_value", blackBoardInfo.getSaibetsu());
                if (callUnsent != null) {
                    rlmPhoto.setKs_id(callUnsent.getKs_id());
                    rlmUnsent.setKs_id(callUnsent.getKs_id());
                } else {
                    rlmPhoto.setKs_id("N" + strDateTime);
                    rlmUnsent.setKs_id("N" + strDateTime);
                }
            }
        } else {
            rlmPhoto.setKs_id("");
            rlmUnsent.setKs_id("");
        }
        rlmPhoto.setShootingDate(strDate);
        rlmPhoto.setShootingDateTime(strDateTimeFormat);
        rlmPhoto.setBuilder(blackBoardInfo.getSekousya());
        rlmPhoto.setPhotographer(blackBoardInfo.getTachiaisya());
        // Same lookup for the kouji name, searching unsent records by kn_value.
        if (blackBoardInfo.getKoujimei() != null && !blackBoardInfo.getKoujimei().isEmpty()) {
            RLMKoujiName kName = realmConfigurationUtils.getRLMKoujiName("value", blackBoardInfo.getKoujimei());
            if (kName != null) {
                rlmPhoto.setKn_id(kName.getId());
                rlmUnsent.setKn_id(kName.getId());
            } else {
                RLMUnsent callUnsent = realmConfigurationUtils.getRLMUnsent("kn_value", blackBoardInfo.getKoujimei());
                if (callUnsent != null) {
                    rlmPhoto.setKn_id(callUnsent.getKn_id());
                    rlmUnsent.setKn_id(callUnsent.getKn_id());
                } else {
                    rlmPhoto.setKn_id("N" + strDateTime);
                    rlmUnsent.setKn_id("N" + strDateTime);
                }
            }
        } else {
            rlmPhoto.setKn_id("");
            rlmUnsent.setKn_id("");
        }

        // Same lookup for the large class, searching unsent records by lc_value.
        if (blackBoardInfo.getDaibunrui() != null && !blackBoardInfo.getDaibunrui().isEmpty()) {
            RLMLargeClass lClass = realmConfigurationUtils.getRLMLargeClass("value", blackBoardInfo.getDaibunrui());
            if (lClass != null) {
                rlmPhoto.setLc_id(lClass.getId());
                rlmUnsent.setLc_id(lClass.getId());
            } else {
                RLMUnsent callUnsent = realmConfigurationUtils.getRLMUnsent("lc_value", blackBoardInfo.getDaibunrui());
                if (callUnsent != null) {
                    rlmPhoto.setLc_id(callUnsent.getLc_id());
                    rlmUnsent.setLc_id(callUnsent.getLc_id());
                } else {
                    rlmPhoto.setLc_id("N" + strDateTime);
                    rlmUnsent.setLc_id("N" + strDateTime);
                }
            }
        } else {
            rlmPhoto.setLc_id("");
            rlmUnsent.setLc_id("");
        }

        rlmPhoto.setKoujiClassYobi(blackBoardInfo.getKubunyobi());
        rlmPhoto.setKoujiValue(blackBoardInfo.getSekoukanrichi());
        rlmPhoto.setConDescription(blackBoardInfo.getSetsumeibun());
        // Same lookup for the floor, searching unsent records by floor_value.
        if (blackBoardInfo.getSatsueikai() != null && !blackBoardInfo.getSatsueikai().isEmpty()) {
            RLMFloor floor = realmConfigurationUtils.getRLMFloor("value", blackBoardInfo.getSatsueikai());
            if (floor != null) {
                rlmPhoto.setFloor_id(floor.getId());
                rlmUnsent.setFloor_id(floor.getId());
            } else {
                RLMUnsent callUnsent = realmConfigurationUtils.getRLMUnsent("floor_value", blackBoardInfo.getSatsueikai());
                if (callUnsent != null) {
                    rlmPhoto.setFloor_id(callUnsent.getFloor_id());
                    rlmUnsent.setFloor_id(callUnsent.getFloor_id());
                } else {
                    rlmPhoto.setFloor_id("N" + strDateTime);
                    rlmUnsent.setFloor_id("N" + strDateTime);
                }
            }
        } else {
            rlmPhoto.setFloor_id("");
            rlmUnsent.setFloor_id("");
        }

        // Same lookup for the X street, searching unsent records by x_value.
        if (blackBoardInfo.getXtoori() != null && !blackBoardInfo.getXtoori().isEmpty()) {
            RLMXStreet xStreet = realmConfigurationUtils.getRLMXStreet("value", blackBoardInfo.getXtoori());
            if (xStreet != null) {
                rlmPhoto.setX_id(xStreet.getId());
                rlmUnsent.setX_id(xStreet.getId());
            } else {
                RLMUnsent callUnsent = realmConfigurationUtils.getRLMUnsent("x_value", blackBoardInfo.getXtoori());
                if (callUnsent != null) {
                    rlmPhoto.setX_id(callUnsent.getX_id());
                    rlmUnsent.setX_id(callUnsent.getX_id());
                } else {
                    rlmPhoto.setX_id("N" + strDateTime);
                    rlmUnsent.setX_id("N" + strDateTime);
                }

            }
        } else {
            rlmPhoto.setX_id("");
            rlmUnsent.setX_id("");
        }

        // Same lookup for the Y street, searching unsent records by y_value.
        if (blackBoardInfo.getYtoori() != null && !blackBoardInfo.getYtoori().isEmpty()) {
            RLMYStreet yStreet = realmConfigurationUtils.getRLMYStreet("value", blackBoardInfo.getYtoori());
            if (yStreet != null) {
                rlmPhoto.setY_id(yStreet.getId());
                rlmUnsent.setY_id(yStreet.getId());
            } else {
                RLMUnsent callUnsent = realmConfigurationUtils.getRLMUnsent("y_value", blackBoardInfo.getYtoori());
                if (callUnsent != null) {
                    rlmPhoto.setY_id(callUnsent.getY_id());
                    rlmUnsent.setY_id(callUnsent.getY_id());
                } else {
                    rlmPhoto.setY_id("N" + strDateTime);
                    rlmUnsent.setY_id("N" + strDateTime);
                }
            }
        } else {
            rlmPhoto.setY_id("");
            rlmUnsent.setY_id("");
        }

        // Plan position is stored only when a pin is set; otherwise the plan and point fields are
        // empty strings.
        if (activityInstance.isPinSetted()) {
            rlmPhoto.setPlan_id(activityInstance.getPlanId());
            rlmPhoto.setP_xPoint(activityInstance.getP_xPoint());
            rlmPhoto.setP_yPoint(activityInstance.getP_yPoint());
        } else {
            rlmPhoto.setPlan_id("");
            rlmPhoto.setP_xPoint("");
            rlmPhoto.setP_yPoint("");
        }


        rlmPhoto.setR_title("");
        rlmPhoto.setR_infoYobi("");
        // The reference file name is stored whenever a diagram exists, whether it is a generated
        // ref- name or a stylized name.
        if (blackBoardInfo.getReferenceDiagram() != null) {
            rlmPhoto.setR_fileName(fileNameRef);
            rlmUnsent.setR_fileName(fileNameRef);
        } else {
            rlmPhoto.setR_fileName("");
            rlmUnsent.setR_fileName("");
        }

        // Contractor comes from the project membership row and falls back to an empty string.
        if (projectUser != null && projectUser.getContractor() != null) {
            rlmPhoto.setContractor(projectUser.getContractor());
            rlmUnsent.setContractor(projectUser.getContractor());
        } else {
            rlmPhoto.setContractor("");
            rlmUnsent.setContractor("");
        }
        // Created and updated hold the date only, while the unsent timestamps below keep the full
        // 17 digits.
        rlmPhoto.setCreatedAt(strDate);
        rlmPhoto.setUpdatedAt(strDate);

        rlmPhoto.setDeletedAt("");
        rlmPhoto.setSerialNo("");
        rlmPhoto.setReqFlg("");
        rlmPhoto.setFreqFlg("");

        rlmUnsent.setId("N" + strDateTime);
        rlmUnsent.setUnsent_user_id(userId.toString());
        rlmUnsent.setP_id("N" + strDateTime);
        rlmUnsent.setShootingDate(strDate);
        rlmUnsent.setShootingDateTime(strDateTimeFormat);
        // The unsent record keeps the raw text values next to the resolved ids, which the lookup
        // above searches on later saves.
        rlmUnsent.setTitle(blackBoardInfo.getPhotoTitle());
        rlmUnsent.setLc_value(blackBoardInfo.getDaibunrui());
        rlmUnsent.setC_value(blackBoardInfo.getPhotoKubun());
        rlmUnsent.setKt_value(blackBoardInfo.getKousyu());
        rlmUnsent.setKc_value(blackBoardInfo.getSyubetsu());
        rlmUnsent.setKs_value(blackBoardInfo.getSaibetsu());
        rlmUnsent.setPp_value(blackBoardInfo.getSatsueikasyo());
        rlmUnsent.setKoujiClassYobi(blackBoardInfo.getKubunyobi());
        rlmUnsent.setKoujiValue(blackBoardInfo.getSekoukanrichi());
        rlmUnsent.setConDescription(blackBoardInfo.getSetsumeibun());
        rlmUnsent.setKn_value(blackBoardInfo.getKoujimei());
        rlmUnsent.setPhotographer(blackBoardInfo.getTachiaisya());
        rlmUnsent.setX_value(blackBoardInfo.getXtoori());
        rlmUnsent.setY_value(blackBoardInfo.getYtoori());
        if (activityInstance.isPinSetted()) {
            rlmUnsent.setPlan_id(activityInstance.getPlanId());
            rlmUnsent.setP_xPoint(activityInstance.getP_xPoint());
            rlmUnsent.setP_yPoint(activityInstance.getP_yPoint());
        } else {
            rlmUnsent.setPlan_id("");
            rlmUnsent.setP_xPoint("");
            rlmUnsent.setP_yPoint("");
        }

        rlmUnsent.setR_title(blackBoardInfo.getSankouzuTitle());
        rlmUnsent.setR_infoyobi(blackBoardInfo.getZyouhouyobi());

        rlmUnsent.setFloor_value(blackBoardInfo.getSatsueikai());


        rlmUnsent.setHasBbPhoto(isShownBlackBoard);

        rlmUnsent.setUnsent_created_at(strDateTime);
        rlmUnsent.setUnsent_updated_at(strDateTime);
        rlmUnsent.setDeleteFlg("");
        // Operation 0 and uploading false queue the record as a new, not yet uploading item.
        rlmUnsent.setOperation(0);
        rlmUnsent.setUploading(false);
        // Comment flows store fixed 2 and ordinary captures store fixed 1.
        if (threeFunctionActivity.getIntent().getStringExtra("TaskCommentFragment") != null || threeFunctionActivity.getIntent().getStringExtra("FROM_SPLICE_COMMENT_FRAGMENT") != null) {
            rlmUnsent.setFixed(2);
        } else {
            rlmUnsent.setFixed(1);
        }

        rlmUnsent.setBuilder(blackBoardInfo.getSekousya());

        // Both records are written in one transaction, inserting or replacing rows by primary key.
        realmConfigurationUtils.getInstance().executeTransaction(realm -> {
            realm.copyToRealmOrUpdate(rlmPhoto);
            realm.copyToRealmOrUpdate(rlmUnsent);
        });

        realmConfigurationUtils.closeRealm();
        mRealm.close();

        // Outside task comment flows the thumbnail view is updated and the shot is added to the
        // session list; a splice comment flow still takes this branch.
        if (threeFunctionActivity.getIntent().getStringExtra("TaskCommentFragment") == null) {
            new Handler(Looper.getMainLooper()).post(() -> ((ImageView) threeFunctionActivity.findViewById(R.id.photo_thumbnail)).setImageBitmap(tmpMap));

            PhotoFileNameItem photoFileNameItem = new PhotoFileNameItem();
            photoFileNameItem.setId("N" + strDateTime);
            photoFileNameItem.setFileNameOrg(fileNameOrg);
            photoFileNameItem.setFileNameBb(fileNameBb);
            photoFileNameItem.setFileNameThumbTmp(fileNameTmp);
            photoFileNameItem.setFileNameRef(fileNameRef);

            // Inserted at index 0, so the newest shot comes first in the list.
            activityInstance.getShootingPhotoDataSets().add(0, photoFileNameItem);

            // The raised count is what run checks before completing a document capture.
            threeFunctionActivity.setShootingPhotoCount(threeFunctionActivity.getShootingPhotoCount() + 1);
        }
        // With a blackboard the four blue mark views are shown before the shutter is re-enabled,
        // except in task comment flows.
        if (isShownBlackBoard) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (threeFunctionActivity.getIntent().getStringExtra("TaskCommentFragment") == null) {
                    CameraFragment.blueMarkView1.setVisibility(View.VISIBLE);
                    CameraFragment.blueMarkView2.setVisibility(View.VISIBLE);
                    CameraFragment.blueMarkView3.setVisibility(View.VISIBLE);
                    CameraFragment.blueMarkView4.setVisibility(View.VISIBLE);
                }
                // Re-enabling the shutter and resetting the flag on the UI thread ends the capture
                // cycle.
                shutterInterface.activatingShutter();
                ThreeFunctionActivity.shootingFlag = 0;
            });
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                shutterInterface.activatingShutter();
                ThreeFunctionActivity.shootingFlag = 0;
            });
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 100, Base64-encodes it with default flags, which
     * add line breaks, and logs the result before returning it.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String imageEncoded = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        Log.e("LOOK", imageEncoded);
        return imageEncoded;
    }

    /**
     * sourceのExif情報をdestinationへコピーする（excludeTagsに含まれるタグはdestinationから削除する）
     */
    static boolean copyExifData(File source, File destination, List<TagInfo> excludeTags) {
        File tempFile = null;
        OutputStream os = null;
        try {

            // The rewritten JPEG goes to a sibling .tmp file first, because the destination is
            // also the input being read.
            String fileName = destination.getAbsolutePath() + ".tmp";
            tempFile = new File(fileName);
            // 73 = 'I'（インテル形式のバイトオーダー）
            TiffOutputSet sanselanOutputSet = getSanselanOutputSet(source, 73);
            // The destination uses the source's byte order as its default, so a file without EXIF
            // gets a matching new set.
            TiffOutputSet tiffOutputSet = getSanselanOutputSet(destination, sanselanOutputSet.byteOrder);

            // A destination with its own EXIF in another byte order cannot take the source's
            // directories, so the copy is refused.
            if (sanselanOutputSet.byteOrder != tiffOutputSet.byteOrder)
                return false;
            // Makes sure an EXIF directory exists in the destination set even when the source has
            // none.
            tiffOutputSet.getOrCreateExifDirectory();

            List<?> outputDirectories = sanselanOutputSet.getDirectories();
            for (int i = 0; i < outputDirectories.size(); i++) {
                TiffOutputDirectory srcOutputDir = (TiffOutputDirectory) outputDirectories.get(i);

                // src allows null directories - dst doesn't.
                TiffOutputDirectory dstOutputDir = getOrCreateExifDirectory(tiffOutputSet, srcOutputDir);
                // A directory that could not be added is skipped rather than failing the whole
                // copy.
                if (null == dstOutputDir)
                    continue;

                List<?> outputFields = srcOutputDir.getFields();
                for (int j = 0; j < outputFields.size(); j++) {
                    TiffOutputField outputField = (TiffOutputField) outputFields.get(j);
                    // Excluded tags are removed from the destination instead of being copied; with
                    // a null list every field is copied.
                    if (excludeTags != null && excludeTags.contains(outputField.tagInfo)) {
                        dstOutputDir.removeField(outputField.tagInfo);
                        continue;
                    }
                    // The old field is removed first because a directory cannot hold the same tag
                    // twice.
                    dstOutputDir.removeField(outputField.tagInfo);
                    dstOutputDir.add(outputField);
                }
            }

            os = new BufferedOutputStream(new FileOutputStream(tempFile));
            // Lossless update rewrites only the EXIF segment, leaving the compressed image data as
            // it is.
            new ExifRewriter().updateExifMetadataLossless(destination, os, tiffOutputSet);
            os.close();
            os = null;

            // The temp file replaces the destination only after the destination is deleted; the
            // finally block then removes any temp file left behind.
            if (destination.delete()) {
                tempFile.renameTo(destination);
            }
        } catch (ImageReadException e) {
            e.printStackTrace();
            return false;
        } catch (ImageWriteException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (os != null)
                    os.close();
            } catch (IOException e) {
                // クローズ失敗は無視する
            }
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }
        }
        return true;
    }

    /**
     * 指定したJpegイメージファイルから TiffOutputSet を取得します。
     *
     * @param jpegImageFile    対象のJpegファイル
     * @param defaultByteOrder Exif情報が無い場合に使うバイトオーダー
     * @return TiffOutputSet（存在しなかった場合は新規作成）
     */
    private static TiffOutputSet getSanselanOutputSet(File jpegImageFile, int defaultByteOrder) throws IOException,
            ImageReadException, ImageWriteException {
        // getMetadata returns null when the file has no readable metadata, which falls through to
        // a new empty set.
        JpegImageMetadata jpegMetadata = (JpegImageMetadata) Sanselan.getMetadata(jpegImageFile);
        TiffOutputSet outputSet = null;
        TiffImageMetadata exif = null;

        if (null != jpegMetadata) {
            // note that exif might be null if no Exif metadata is found.
            exif = jpegMetadata.getExif();

            if (null != exif) {
                // 既存のExif情報を書き出し用のセットに変換する
                outputSet = exif.getOutputSet();
            }
        }

        // ★出力セットが無い場合は新規に作成します。バイトオーダーはExifがあればそのもの、
        //   無ければ defaultByteOrder を使用します。バイトオーダーが揃わないとディレクトリを結合することができません。
        if (null == outputSet) {
            outputSet = new TiffOutputSet((null != exif) ? exif.contents.header.byteOrder : defaultByteOrder);
        }

        return outputSet;
    }

    /**
     * Finds the destination directory of the same type as the source one, or adds an empty one;
     * returns null when the set refuses the new directory.
     */
    private static TiffOutputDirectory getOrCreateExifDirectory(TiffOutputSet outputSet,
                                                                TiffOutputDirectory srcDir) {
        TiffOutputDirectory dstDir = outputSet.findDirectory(srcDir.type);
        if (null != dstDir)
            return dstDir;

        // addDirectory throws when a directory of that type is already present, which
        // findDirectory above rules out for the usual case.
        dstDir = new TiffOutputDirectory(srcDir.type);
        try {
            outputSet.addDirectory(dstDir);
            return dstDir;
        } catch (ImageWriteException e) {
        }
        return null;
    }

    /**
     * Native routine taking an input path and an output path; callers treat 0 as success and then
     * use the output file in place of the input.
     */
    public static native int NDKMethod(String input, String output);

}
