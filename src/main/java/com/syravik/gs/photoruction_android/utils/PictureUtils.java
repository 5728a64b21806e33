/*
 * Manages a project's photos in two places: the image files in the app's private files directory
 * and the RLMPhoto and RLMUnsent records in a Realm database named after the current account.
 * Static helpers decode a content Uri into a Bitmap and crop and scale bitmaps. Instance methods
 * build per-photo file paths, write thumbnails, and carry out logical delete, restore and complete
 * delete. Each of these opens its own Realm, rewrites or removes the photo row, and queues an
 * RLMUnsent entry carrying an operation code in the same transaction. Photo ids containing "N" are
 * first passed through the application's photo id map. deleteImageFile completely deletes a batch
 * of records and then removes only the files that no remaining non-deleted photo still references.
 */
package com.syravik.gs.photoruction_android.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.db.realm.migration.Migration;
import com.syravik.gs.photoruction_android.item.PhotoItem;
import com.syravik.gs.photoruction_android.ui.main.MainActivity;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds only a Context, and its constructor also runs Realm.init. Every method that opens a Realm
 * relies on that, including the nested PictureUtils instances created inside some methods.
 */
public class PictureUtils {

    /**
     * Selects how createRLMPhoto sets deletedAt and which operation code createRLMUnsent stores:
     * DELETE gives 2, RESTORE gives 3, COMPLETE_DELETE gives 4. EDIT has no branch in either
     * method, so it sets neither value.
     */
    public enum OperationType {
        EDIT,
        DELETE,
        RESTORE,
        COMPLETE_DELETE
    }

    /**
     * Used for the files directory, string resources, AccountManager, the application object and
     * starting MainActivity, so it must stay valid for as long as this object is used.
     */
    private final Context context;

    public PictureUtils(Context context) {
        this.context = context;
        // Realm.getInstance cannot be called before Realm.init, so initialising here lets any
        // method open a Realm without extra setup by the caller.
        Realm.init(context);
    }

    /**
     * Opens the Uri read-only through the ContentResolver and decodes the full-size image straight
     * from the file descriptor, then closes the descriptor. BitmapFactory returns null when the
     * data cannot be decoded, and that null is passed on to the caller. A Uri that cannot be
     * opened surfaces as an IOException.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) throws IOException{
        ParcelFileDescriptor parcelFileDescriptor =
                context.getContentResolver().
                        openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Center-crops the source to the aspect ratio width/height and scales the crop to width by
     * width/aspect. For example, 3000x4000 with aspect 1.5 and width 300 gives rW=6000, which is
     * wider than the source. So rW becomes 3000, bH=2000 and y=(4000-2000)/2=1000. The 3000x2000
     * crop at (0,1000) is scaled to 300x200. Scaling passes filter=false, so no bilinear filtering
     * is applied.
     */
    public static Bitmap createBitmap(Bitmap bitmap, float aspect, int width) {
        int bW = bitmap.getWidth();
        int bH = bitmap.getHeight();
        int rW = (int) (bH * aspect);
        int x, y;
        // The source is wide enough for the full height, so the crop keeps every row and trims
        // equal columns from both sides. Example: 4000x3000 at aspect 1.0 gives rW=3000 and x=500.
        if (bW >= rW) {
            x = (bitmap.getWidth() - rW) / 2;
            y = 0;
        } else {
            // The source is too narrow, so the crop keeps the full width and derives the height
            // from it, trimming equal rows from the top and bottom.
            rW = bW;
            bH = (int) (bW / aspect);
            x = 0;
            y = (bitmap.getHeight() - bH) / 2;
        }

        // The output height depends only on the requested width and the aspect ratio, not on the
        // source size. The float-to-int cast truncates any fraction.
        int rH = (int) (width / aspect);
        return Bitmap.createScaledBitmap(Bitmap.createBitmap(bitmap, x, y, rW, bH), width, rH, false);
    }

    /**
     * Scans the rows in order and returns true at the first photo whose r file name equals
     * searchValue. An empty searchValue skips every row and yields false. Because of that, the
     * empty name is never reported as in use.
     */
    public static boolean checkImageFileUse(RealmResults<RLMPhoto> cursor, String searchValue) {
        for (RLMPhoto realmPhoto : cursor) {
            if (searchValue.isEmpty()) {
                continue;
            }
            if (searchValue.equals(realmPhoto.getR_fileName())){
                return true;
            }
        }
        return false;
    }

    public static void deleteImageFile(RealmResults<RLMPhoto> cursor, String fileName, Context context) {
    }

    //写真削除時の処理
    public void deleteImageFile(List<RLMPhoto> realmPhotoList) {
        // Each record is completely deleted through a second PictureUtils. Its distinct, non-empty
        // r file name is collected first. checkDeleteFile runs only after the whole loop, so none
        // of the removed rows can count as a user of a file.
        PictureUtils pictureUtils = new PictureUtils(context);
        List<String> fileKeys = new ArrayList<>();
        for (RLMPhoto realmPhoto : realmPhotoList) {
            // Photo ids containing "N" go through the application id map in
            // completeDeleteRLMPhoto. The same test sets the flag passed to PhotoItem here.
            Boolean isUn = false;
            if (realmPhoto.getId().contains("N")){
                isUn = true;
            }
            PhotoItem photoItem = new PhotoItem(realmPhoto, isUn);
            // Empty names never become delete keys. The contains check keeps one key per name when
            // several photos share a file.
            if (!realmPhoto.getR_fileName().isEmpty()) {
                if (!fileKeys.contains(realmPhoto.getR_fileName())){
                    fileKeys.add(realmPhoto.getR_fileName());
                }
            }
            pictureUtils.completeDeleteRLMPhoto(photoItem);
        }
        // Keeps only the names that no remaining row with deleteFlg false still references.
        List<String> deleteKeys = checkDeleteFile(fileKeys);

        //ファイル削除
        File directory = new File(context.getFilesDir().getPath());
        // The directory is listed once, and each key is then compared against every regular file,
        // so the cost grows with keys times files.
        File[] files = directory.listFiles();
        for (String deleteKey : deleteKeys) {
            for (File file : files) {
                if (file.isFile()) {
                    // A file is removed when its name equals the key or it is a "ref-...-<name>"
                    // file that completeDeleteRLMPhoto builds from the same r file name.
                    if (file.getName().equals(deleteKey)
                            || (file.getName().startsWith("ref-") && file.getName().endsWith("-" + deleteKey))){
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * Opens the current account's Realm and, for each name, queries the photos with deleteFlg
     * false, keeping the names that checkImageFileUse does not find. Example: for names [a.jpg,
     * b.jpg] with one live photo using a.jpg, the result is [b.jpg]. Rows already flagged deleted
     * do not protect a file.
     */
    private List<String> checkDeleteFile(List<String> fileNames) {
        List<String> deleteFileNames = new ArrayList<>();
        PictureUtils pictureUtils = new PictureUtils(context);
        RealmConfiguration config = pictureUtils.getConfiguration();
        Realm realm = Realm.getInstance(config);

        for (String fn : fileNames) {
            // The query runs again for every name against the same open instance. Each result is
            // read only while the Realm is open.
            RealmResults<RLMPhoto> realmPhotos = pictureUtils.getPhotos(realm);
            if (!checkImageFileUse(realmPhotos, fn)) {
                deleteFileNames.add(fn);
            }
        }

        // Closed only after the loop, because the RealmResults read inside it stay usable only
        // while this instance is open.
        realm.close();
        return deleteFileNames;
    }

    /**
     * The Realm file is named by the account's project user name. allowWritesOnUiThread lets the
     * synchronous executeTransaction calls in this class run on the main thread. deleteRLMPhoto,
     * restorePhoto, restorePhotos and completeDeleteRLMPhoto each build the same settings inline.
     * A schema version or migration change has to be made in all of them.
     */
    public RealmConfiguration getConfiguration() {
        AccountManager accountManager = new AccountManager(context);
        return new RealmConfiguration.Builder()
                .name(accountManager.getProjectUserName())
                .schemaVersion(33L)
                .migration(new Migration())
                .allowWritesOnUiThread(true)
                .build();
    }

    /**
     * Same settings as getConfiguration(), but the file name is built for the given user id. A
     * null userId throws NullPointerException on toString.
     */
    public RealmConfiguration getConfiguration(Integer userId) {
        AccountManager accountManager = new AccountManager(context);
        return new RealmConfiguration.Builder()
                .name(accountManager.getProjectUserName(userId.toString()))
                .schemaVersion(33L)
                .migration(new Migration())
                .allowWritesOnUiThread(true)
                .build();
    }

    /**
     * Returns only rows whose deleteFlg is false. These are the rows that checkDeleteFile treats
     * as still using a file.
     */
    public RealmResults<RLMPhoto> getPhotos(Realm realm) {
        return realm.where(RLMPhoto.class)
                .equalTo("deleteFlg", false).findAll();
    }


    /**
     * Converts the numeric id to text and resolves the path for the current account's user.
     */
    public File getOrgFile(long photoId) {
        String orgPhotoId = String.valueOf(photoId);
        return getOrgFile(orgPhotoId);
    }

    /**
     * Fills in the current account's user id and delegates to the three-argument form.
     */
    public File getOrgFile(String photoId) {
        AccountManager am = new AccountManager(context);
        return getOrgFile(am.getUserId(), photoId);
    }

    /**
     * Only builds a path and creates no file. The layout is
     * filesDir/photo-<projectId>-<userId>-<photoId>_org.jpg, for example photo-12-7-345_org.jpg.
     * The project id always comes from the current account, even when another userId is passed.
     */
    public File getOrgFile(Integer userId, String photoId) {
        AccountManager am = new AccountManager(context);

        return new File(context.getFilesDir().getPath() + "/" + "photo-" + am.getUserProjectId() + "-" + userId + "-" + photoId + "_org.jpg");
    }

    /**
     * Uses the same layout as the original file with the suffix _thum.jpg. saveThumbFile writes to
     * exactly this path.
     */
    public File getThumbFile(long photoId) {
        AccountManager am = new AccountManager(context);

        return new File(context.getFilesDir().getPath() + "/" + "photo-" + am.getUserProjectId() + "-" + am.getUserId() + "-" + photoId + "_thum.jpg");
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 in memory, then writes the bytes to the
     * thumbnail path, replacing any existing file. A null bitmap writes nothing. Any exception is
     * printed and swallowed, so the caller cannot tell a failed save from a successful one.
     */
    public void saveThumbFile(long photoId, Bitmap bmp) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (bmp != null) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] byteArray = baos.toByteArray();

                /* ファイルへ保存 */
                AccountManager am = new AccountManager(context);
                // This path has to stay identical to the one getThumbFile builds, or readers would
                // look for the thumbnail under a different name.
                File file = new File(context.getFilesDir().getPath() + "/" + "photo-" + am.getUserProjectId() + "-" + am.getUserId() + "-" + photoId + "_thum.jpg");
                // Try-with-resources closes the stream even when the write throws. The outer catch
                // then logs the error.
                try (FileOutputStream outStream = new FileOutputStream(file)) {
                    outStream.write(byteArray);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the numeric id to text and delegates to the String form.
     */
    public File getBlackBoardFile(long photoId) {
        String id = String.valueOf(photoId);
        return getBlackBoardFile(id);
    }

    /**
     * Blackboard image path: the same layout as the original file with the suffix _bb.jpg.
     */
    public File getBlackBoardFile(String photoId) {
        AccountManager am = new AccountManager(context);

        return new File(context.getFilesDir().getPath() + "/" + "photo-" + am.getUserProjectId() + "-" + am.getUserId() + "-" + photoId + "_bb.jpg");
    }

    /**
     * The file name comes from the commented_file_prefix_format string resource, formatted with
     * the project id, user id and photo id in that order. Changing the resource changes where
     * commented files are looked for.
     */
    public File getCommentedFile(long photoId) {
        AccountManager am = new AccountManager(context);

        return new File(context.getFilesDir().getPath() + "/" +
                context.getString(R.string.commented_file_prefix_format,
                        am.getUserProjectId(),am.getUserId(),String.valueOf( photoId)));
    }

    //ユーザの操作による写真の論理削除を行う。
    public void deleteRLMPhoto(PhotoItem photoItem) {

        //日付を取得
        Date date = new Date();
        // nowDate carries milliseconds and is used for the RLMUnsent id and timestamps.
        // nowFullDate goes into updatedAt and deletedAt.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String nowDate = format.format(date);
        // Slices the 17-digit yyyyMMddHHmmssSSS string at positions 0-4, 4-6, 6-8, 8-10, 10-12 and
        // 12-14 into yyyy-MM-dd HH:mm:ss. The last three millisecond digits are dropped.
        String nowFullDate = nowDate.substring(0, 4) + "-" + nowDate.substring(4, 6) + "-" + nowDate.substring(6, 8) + " " +
                nowDate.substring(8, 10) + ":" + nowDate.substring(10, 12) + ":" + nowDate.substring(12, 14);

        //DBのインスタンスを取得
        AccountManager am = new AccountManager(context);
        // Equivalent to getConfiguration() and must be kept in step with it.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name(am.getProjectUserName())
                .schemaVersion(33L)
                .migration(new Migration())
                .allowWritesOnUiThread(true)
                .build();
        Realm realm = Realm.getInstance(config);

        // An id containing "N" is first looked up in the application's photo id map. When an entry
        // exists, the caller's PhotoItem gets the mapped id before the database lookup.
        if (photoItem.getId().contains("N")) {
            //新規撮影写真の場合
            PhotoructionApplication application = (PhotoructionApplication) context.getApplicationContext();

            if (application.getPhotoIdSet().get(photoItem.getId()) != null) {
                // This mutates the PhotoItem passed in, so the caller sees the mapped id after the
                // call returns.
                photoItem.setId((String) application.getPhotoIdSet().get(photoItem.getId()));

                //写真IDが一致する写真をリロードする
                final RLMPhoto rlmPhoto = realm.where(RLMPhoto.class)
                        .equalTo("id", photoItem.getId()).findFirst();

                // The found row serves only as an existence check. The row actually written is
                // built from photoItem's values by createRLMPhoto, which stamps deletedAt and
                // updatedAt.
                if (rlmPhoto != null) {
                    //RLMPhotoを作成
                    final RLMPhoto newRLMPhoto = createRLMPhoto(photoItem, nowFullDate, OperationType.DELETE);

                    //RLMUnsentを作成
                    final RLMUnsent newRLMUnsent = createRLMUnsent(newRLMPhoto, nowDate, OperationType.DELETE);

                    //写真情報をDBに書き込む
                    realm.executeTransaction(new Realm.Transaction() {
                        // Updating the photo and queuing its unsent entry in one transaction means
                        // both are committed or neither is.
                        @Override
                        public void execute(Realm realm) {
                            //論理削除で更新
                            realm.copyToRealmOrUpdate(newRLMPhoto);

                            //UnSentのテーブルに登録
                            realm.copyToRealmOrUpdate(newRLMUnsent);
                        }
                    });
                } else {
                    //写真が見つからなかった場合の処理
                    Intent intent = new Intent(context, MainActivity.class);
                    // MainActivity receives this extra as a signal that the photo id was not
                    // found. The flags below clear the existing task and start the activity from a
                    // fresh one.
                    intent.putExtra("not_exist_id_error", "not_exist_id_error");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
            } else {
                // Without a map entry, the id is used exactly as given.
                final RLMPhoto copyRlmPhoto = realm.where(RLMPhoto.class)
                        .equalTo("id", photoItem.getId()).findFirst();
                if (copyRlmPhoto != null) {
                    //RLMPhotoを作成
                    final RLMPhoto newRLMPhoto = createRLMPhoto(photoItem, nowFullDate, OperationType.DELETE);

                    //RLMUnsentを作成
                    final RLMUnsent newRlmUnsent = createRLMUnsent(copyRlmPhoto, nowDate, OperationType.DELETE);

                    //写真情報をDBに書き込む
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            //論理削除で更新
                            realm.copyToRealmOrUpdate(newRLMPhoto);

                            //UnSentのテーブルに登録
                            realm.copyToRealmOrUpdate(newRlmUnsent);
                        }
                    });
                } else {
                    //写真が見つからなかった場合の処理
                    Intent intent = new Intent(context, MainActivity.class);
                    // This branch starts MainActivity with the extra but sets no intent flags.
                    intent.putExtra("not_exist_id_error", "not_exist_id_error");
                    context.startActivity(intent);
                }
            }
        } else {
            //既にアップロードされている場合
            //写真IDが一致する写真の情報を取得する
            final RLMPhoto rlmPhoto = realm.where(RLMPhoto.class)
                    .equalTo("id", photoItem.getId()).findFirst();

            // Uploaded photos skip the id map and are looked up by their own id.
            if (rlmPhoto != null) {
                final RLMPhoto newRLMPhoto = createRLMPhoto(photoItem, nowFullDate, OperationType.DELETE);

                //RLMUnsentを作成
                final RLMUnsent newRLMUnsent = createRLMUnsent(newRLMPhoto, nowDate, OperationType.DELETE);

                //写真情報をDBに書き込む
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        //論理削除で更新
                        realm.copyToRealmOrUpdate(newRLMPhoto);

                        //UnSentのテーブルに登録
                        realm.copyToRealmOrUpdate(newRLMUnsent);
                    }
                });
            } else {
                //写真が見つからなかった場合の処理
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("not_exist_id_error", "not_exist_id_error");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        }
        // Every branch ends here, after either the transaction or the redirect to MainActivity.
        realm.close();
    }

    //写真を元に戻す
    public void restorePhoto(PhotoItem photoItem) {
        //日付を取得
        Date date = new Date();
        // Same id mapping and branches as deleteRLMPhoto. With RESTORE, createRLMPhoto sets
        // deletedAt to an empty string and the unsent entry gets operation code 3.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String nowDate = format.format(date);
        String nowFullDate = nowDate.substring(0, 4) + "-" + nowDate.substring(4, 6) + "-" + nowDate.substring(6, 8) + " " +
                nowDate.substring(8, 10) + ":" + nowDate.substring(10, 12) + ":" + nowDate.substring(12, 14);

        //DBのインスタンスを取得
        AccountManager am = new AccountManager(context);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name(am.getProjectUserName())
                .schemaVersion(33L)
                .migration(new Migration())
                .allowWritesOnUiThread(true)
                .build();
        // Opened with the same settings as getConfiguration(), and closed at the end of the
        // method.
        Realm realm = Realm.getInstance(config);

        // The same "N" handling as in deleteRLMPhoto, including overwriting the PhotoItem's id
        // when the map has an entry.
        if (photoItem.getId().contains("N")) {
            //新規撮影写真の場合
            PhotoructionApplication application = (PhotoructionApplication) context.getApplicationContext();
            if (application.getPhotoIdSet().get(photoItem.getId()) != null) {
                photoItem.setId((String) application.getPhotoIdSet().get(photoItem.getId()));

                //写真IDが一致する写真をリロードする
                final RLMPhoto rlmPhoto = realm.where(RLMPhoto.class)
                        .equalTo("id", photoItem.getId()).findFirst();

                if (rlmPhoto != null) {
                    //RLMPhotoを作成
                    final RLMPhoto newRLMPhoto = createRLMPhoto(photoItem, nowFullDate, OperationType.RESTORE);

                    //RLMUnsentを作成
                    final RLMUnsent newRLMUnsent = createRLMUnsent(newRLMPhoto, nowDate, OperationType.RESTORE);

                    //写真情報をDBに書き込む
                    realm.executeTransaction(new Realm.Transaction() {
                        // The restored row and its unsent entry are committed together.
                        @Override
                        public void execute(Realm realm) {
                            //復元で更新
                            realm.copyToRealmOrUpdate(newRLMPhoto);

                            //UnSentのテーブルに登録
                            realm.copyToRealmOrUpdate(newRLMUnsent);
                        }
                    });
                } else {
                    //写真が見つからなかった場合の処理
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("not_exist_id_error", "not_exist_id_error");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }

            } else {
                //写真IDが一致する写真の情報を取得する
                final RLMPhoto rlmPhoto = realm.where(RLMPhoto.class)
                        .equalTo("id", photoItem.getId()).findFirst();

                // Without a map entry the given id is used as is, and the unsent entry is built
                // from the new object.
                if (rlmPhoto != null) {
                    //RLMPhotoを作成
                    final RLMPhoto newRLMPhoto = createRLMPhoto(photoItem, nowFullDate, OperationType.RESTORE);

                    //RLMUnsentを作成
                    final RLMUnsent newRLMUnsent = createRLMUnsent(newRLMPhoto, nowDate, OperationType.RESTORE);

                    //写真情報をDBに書き込む
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            //復元で更新
                            realm.copyToRealmOrUpdate(newRLMPhoto);

                            //UnSentのテーブルに登録
                            realm.copyToRealmOrUpdate(newRLMUnsent);
                        }
                    });
                } else {
                    //写真が見つからなかった場合の処理
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("not_exist_id_error", "not_exist_id_error");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
            }
        } else {
            //既にアップロードされている場合
            //写真IDが一致する写真の情報を取得する
            final RLMPhoto rlmPhoto = realm.where(RLMPhoto.class)
                    .equalTo("id", photoItem.getId()).findFirst();

            // Uploaded photos are looked up directly by their id.
            if (rlmPhoto != null) {
                final RLMPhoto newRLMPhoto = createRLMPhoto(photoItem, nowFullDate, OperationType.RESTORE);

                //RLMUnsentを作成
                final RLMUnsent newRLMUnsent = createRLMUnsent(newRLMPhoto, nowDate, OperationType.RESTORE);

                //写真情報をDBに書き込む
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        //復元で更新
                        realm.copyToRealmOrUpdate(newRLMPhoto);

                        //UnSentのテーブルに登録
                        realm.copyToRealmOrUpdate(newRLMUnsent);
                    }
                });
            } else {
                //写真が見つからなかった場合の処理
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("not_exist_id_error", "not_exist_id_error");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        }
        realm.close();
    }

    //写真を元に戻す
    public void restorePhotos(List<PhotoItem> photoItems) {
        //日付を取得
        Date date = new Date();
        // A single timestamp is shared by every item in the batch, so each unsent id is
        // <photoId>-<same nowDate>. If two items resolve to the same photo id, the second
        // copyToRealmOrUpdate overwrites the first unsent entry.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String nowDate = format.format(date);
        String nowFullDate = nowDate.substring(0, 4) + "-" + nowDate.substring(4, 6) + "-" + nowDate.substring(6, 8) + " " +
                nowDate.substring(8, 10) + ":" + nowDate.substring(10, 12) + ":" + nowDate.substring(12, 14);

        //DBのインスタンスを取得
        AccountManager am = new AccountManager(context);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name(am.getProjectUserName())
                .schemaVersion(33L)
                .migration(new Migration())
                .allowWritesOnUiThread(true)
                .build();
        // One Realm instance serves the whole loop, and each item gets its own transaction.
        Realm realm = Realm.getInstance(config);
        // A missing photo starts MainActivity, but the loop goes on to the next item. Earlier
        // items stay committed.
        for (PhotoItem photoItem:photoItems) {
            if (photoItem.getId().contains("N")) {
                //新規撮影写真の場合
                PhotoructionApplication application = (PhotoructionApplication) context.getApplicationContext();
                if (application.getPhotoIdSet().get(photoItem.getId()) != null) {
                    photoItem.setId((String) application.getPhotoIdSet().get(photoItem.getId()));

                    //写真IDが一致する写真をリロードする
                    final RLMPhoto rlmPhoto = realm.where(RLMPhoto.class)
                            .equalTo("id", photoItem.getId()).findFirst();

                    if (rlmPhoto != null) {
                        //RLMPhotoを作成
                        final RLMPhoto newRLMPhoto = createRLMPhoto(photoItem, nowFullDate, OperationType.RESTORE);

                        //RLMUnsentを作成
                        final RLMUnsent newRLMUnsent = createRLMUnsent(newRLMPhoto, nowDate, OperationType.RESTORE);

                        //写真情報をDBに書き込む
                        realm.executeTransaction(new Realm.Transaction() {
                            // Each item's photo update and unsent entry are committed together.
                            @Override
                            public void execute(Realm realm) {
                                //復元で更新
                                realm.copyToRealmOrUpdate(newRLMPhoto);

                                //UnSentのテーブルに登録
                                realm.copyToRealmOrUpdate(newRLMUnsent);
                            }
                        });
                    } else {
                        //写真が見つからなかった場合の処理
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("not_exist_id_error", "not_exist_id_error");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }

                } else {
                    //写真IDが一致する写真の情報を取得する
                    final RLMPhoto rlmPhoto = realm.where(RLMPhoto.class)
                            .equalTo("id", photoItem.getId()).findFirst();

                    // Unmapped "N" ids are looked up exactly as given.
                    if (rlmPhoto != null) {
                        //RLMPhotoを作成
                        final RLMPhoto newRLMPhoto = createRLMPhoto(photoItem, nowFullDate, OperationType.RESTORE);

                        //RLMUnsentを作成
                        final RLMUnsent newRLMUnsent = createRLMUnsent(newRLMPhoto, nowDate, OperationType.RESTORE);

                        //写真情報をDBに書き込む
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                //復元で更新
                                realm.copyToRealmOrUpdate(newRLMPhoto);

                                //UnSentのテーブルに登録
                                realm.copyToRealmOrUpdate(newRLMUnsent);
                            }
                        });
                    } else {
                        //写真が見つからなかった場合の処理
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("not_exist_id_error", "not_exist_id_error");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }
                }
            } else {
                //既にアップロードされている場合
                //写真IDが一致する写真の情報を取得する
                final RLMPhoto rlmPhoto = realm.where(RLMPhoto.class)
                        .equalTo("id", photoItem.getId()).findFirst();

                // Uploaded photos are looked up directly by their id.
                if (rlmPhoto != null) {
                    final RLMPhoto newRLMPhoto = createRLMPhoto(photoItem, nowFullDate, OperationType.RESTORE);

                    //RLMUnsentを作成
                    final RLMUnsent newRLMUnsent = createRLMUnsent(newRLMPhoto, nowDate, OperationType.RESTORE);

                    //写真情報をDBに書き込む
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            //復元で更新
                            realm.copyToRealmOrUpdate(newRLMPhoto);

                            //UnSentのテーブルに登録
                            realm.copyToRealmOrUpdate(newRLMUnsent);
                        }
                    });
                } else {
                    //写真が見つからなかった場合の処理
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("not_exist_id_error", "not_exist_id_error");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
            }
        }
        // Closed once, after all items are processed.
        realm.close();
    }

    //削除ボタン押下時、ごみ箱内からの写真削除を行う。
    public void completeDeleteRLMPhoto(PhotoItem photoItem) {
        //日付を取得
        Date date = new Date();
        // Only the millisecond timestamp is needed here, because the row is removed rather than
        // rewritten.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String nowDate = format.format(date);
        // Used to find an unsent entry for this photo whose uploading field is true.
        Boolean uploadingFlag = true;
        File file;

        //DBのインスタンスを取得
        AccountManager am = new AccountManager(context);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name(am.getProjectUserName())
                .schemaVersion(33L)
                .migration(new Migration())
                .allowWritesOnUiThread(true)
                .build();
        // Opened with the same settings as getConfiguration().
        Realm realm = Realm.getInstance(config);

        // An id containing "N" is looked up in the application id map first, as in deleteRLMPhoto.
        if (photoItem.getId().contains("N")) {
            //新規撮影写真の場合
            PhotoructionApplication application = (PhotoructionApplication) context.getApplicationContext();

            if (application.getPhotoIdSet().get(photoItem.getId()) != null) {
                // The caller's PhotoItem takes the mapped id, which then goes into the file names
                // below.
                photoItem.setId((String) application.getPhotoIdSet().get(photoItem.getId()));

                //写真IDが一致する写真をリロードする
                final RLMPhoto rlmPhoto = realm.where(RLMPhoto.class)
                        .equalTo("id", photoItem.getId()).findFirst();

                if (rlmPhoto != null) {
                    //RLMUnsentを作成
                    final RLMUnsent newRLMUnsent = createRLMUnsent(rlmPhoto, nowDate, OperationType.COMPLETE_DELETE);

                    //送信中の場合はファイルを削除しない
                    RLMUnsent failedUnsent = realm.where(RLMUnsent.class)
                            .equalTo("p_id", rlmPhoto.getId()).equalTo("uploading", uploadingFlag).findFirst();

                    if (failedUnsent == null) {
                        //写真ファイルを削除する
                        String fileName = "photo-" + am.getProjectUserName() + "-" + photoItem.getId() + "_org.jpg";
                        file = new File(context.getFilesDir().getPath(), fileName);
                        if (file.exists()) {
                            file.delete();
                        }

                        String bb_fileName = "photo-" + am.getProjectUserName() + "-" + photoItem.getId() + "_bb.jpg";
                        File bb_file = new File(context.getFilesDir().getPath(), bb_fileName);
                        if (bb_file.exists()) {
                            bb_file.delete();
                        }

                        // Uses the stored row's id, which equals photoItem's id after the mapping
                        // above.
                        String thum_fileName = "photo-" + am.getProjectUserName() + "-" + rlmPhoto.getId() + "_thum.jpg";
                        File thum_file = new File(context.getFilesDir().getPath(), thum_fileName);
                        if (thum_file.exists()) {
                            thum_file.delete();
                        }

                        //Refファイルの削除
                        String refFileName = "ref-" + am.getProjectUserName() + "-" + photoItem.getId() + "-" + rlmPhoto.getR_fileName();
                        file = new File(context.getFilesDir().getPath(), refFileName);
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    //写真情報をDBから削除する
                    realm.executeTransaction(new Realm.Transaction() {
                        // Removing the row and inserting the unsent entry share one transaction.
                        @Override
                        public void execute(Realm realm) {
                            // After this call the managed object can no longer be read, which is
                            // why newRLMUnsent was built beforehand.
                            rlmPhoto.deleteFromRealm();

                            //UnSentのテーブルに登録
                            realm.copyToRealmOrUpdate(newRLMUnsent);
                        }
                    });
                } else {
                    //写真が見つからなかった場合の処理
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("not_exist_id_error", "not_exist_id_error");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
            } else {
                // Unmapped "N" ids are looked up exactly as given.
                final RLMPhoto copyRlmPhoto = realm.where(RLMPhoto.class)
                        .equalTo("id", photoItem.getId()).findFirst();
                if (copyRlmPhoto != null) {

                    //RLMUnsentを作成
                    final RLMUnsent newRlmUnsent = createRLMUnsent(copyRlmPhoto, nowDate, OperationType.COMPLETE_DELETE);

                    //送信中の場合はファイルを削除しない
                    RLMUnsent failedUnsent = realm.where(RLMUnsent.class)
                            .equalTo("p_id", photoItem.getId()).equalTo("uploading", uploadingFlag).findFirst();

                    if (failedUnsent == null) {
                        //写真ファイルを削除する
                        String fileName = "photo-" + am.getProjectUserName() + "-" + photoItem.getId() + "_org.jpg";
                        file = new File(context.getFilesDir().getPath(), fileName);
                        if (file.exists()) {
                            file.delete();
                        }

                        String bb_fileName = "photo-" + am.getProjectUserName() + "-" + photoItem.getId() + "_bb.jpg";
                        File bb_file = new File(context.getFilesDir().getPath(), bb_fileName);
                        if (bb_file.exists()) {
                            bb_file.delete();
                        }

                        // In this branch a _tmp.jpg file is removed in place of the thumbnail and
                        // the ref file.
                        String tmp_fileName = "photo-" + am.getProjectUserName() + "-" + copyRlmPhoto.getId() + "_tmp.jpg";
                        File tmp_file = new File(context.getFilesDir().getPath(), tmp_fileName);
                        if (tmp_file.exists()) {
                            tmp_file.delete();
                        }

                        // The r file is removed by its plain name taken from photoItem, without
                        // the ref- prefix.
                        String rFileName = photoItem.getrFileName();
                        File rfile = new File(context.getFilesDir().getPath(), rFileName);
                        if (rfile.exists()) {
                            rfile.delete();
                        }
                    }

                    //写真情報をDBから削除する
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // The row is removed together with the unsent insert.
                            copyRlmPhoto.deleteFromRealm();

                            //UnSentのテーブルに登録
                            realm.copyToRealmOrUpdate(newRlmUnsent);
                        }
                    });
                } else {
                    //写真が見つからなかった場合の処理
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("not_exist_id_error", "not_exist_id_error");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
            }
        } else {
            //既にアップロードされている場合
            //写真IDが一致する写真の情報を取得する
            final RLMPhoto copyRlmPhoto = realm.where(RLMPhoto.class)
                    .equalTo("id", photoItem.getId()).findFirst();

            // Uploaded photos are looked up directly, and every file name in this branch uses the
            // stored row's id.
            if (copyRlmPhoto != null) {
                //RLMUnsentを作成
                final RLMUnsent newRLMUnsent = createRLMUnsent(copyRlmPhoto, nowDate, OperationType.COMPLETE_DELETE);

                //送信中の場合はファイルを削除しない
                RLMUnsent failedUnsent = realm.where(RLMUnsent.class)
                        .equalTo("p_id", copyRlmPhoto.getId()).equalTo("uploading", uploadingFlag).findFirst();

                if (failedUnsent == null) {
                    //写真ファイルを削除する
                    String fileName = "photo-" + am.getProjectUserName() + "-" + copyRlmPhoto.getId() + "_org.jpg";

                    file = new File(context.getFilesDir().getPath(), fileName);

                    if (file.exists()) {
                        file.delete();
                    }

                    String bb_fileName = "photo-" + am.getProjectUserName() + "-" + copyRlmPhoto.getId() + "_bb.jpg";
                    File bb_file = new File(context.getFilesDir().getPath(), bb_fileName);
                    if (bb_file.exists()) {
                        bb_file.delete();
                    }

                    String thum_fileName = "photo-" + am.getProjectUserName() + "-" + copyRlmPhoto.getId() + "_thum.jpg";
                    File thum_file = new File(context.getFilesDir().getPath(), thum_fileName);
                    if (thum_file.exists()) {
                        thum_file.delete();
                    }

                    //Refファイルの削除
                    String refFileName = "ref-" + am.getProjectUserName() + "-" + copyRlmPhoto.getId() + "-" + copyRlmPhoto.getR_fileName();
                    file = new File(context.getFilesDir().getPath(), refFileName);
                    if (file.exists()) {
                        file.delete();
                    }
                }

                //写真情報をDBから削除する
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // As above, the row is deleted only after its unsent entry has been built.
                        copyRlmPhoto.deleteFromRealm();

                        //UnSentのテーブルに登録
                        realm.copyToRealmOrUpdate(newRLMUnsent);
                    }
                });
            } else {
                //写真が見つからなかった場合の処理
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("not_exist_id_error", "not_exist_id_error");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        }
        // Reached on every branch, after either the transaction or the redirect.
        realm.close();
    }

    /**
     * Converts every RLMPhoto row, including rows with deleteFlg true, into a PhotoItem with false
     * as the second argument. toBlocking().single() waits until the whole list is built, so the
     * conversion finishes before the Realm is closed.
     */
    public List<PhotoItem> getPhotoItems() {
        RealmConfiguration config = getConfiguration();
        Realm realm = Realm.getInstance(config);
        RealmResults<RLMPhoto> rlmPhotos = realm.where(RLMPhoto.class).findAll();
        Observable<RLMPhoto> observable = Observable.from(rlmPhotos);
        List<PhotoItem> list = observable
                    .map(new Func1<RLMPhoto, PhotoItem>() {
                        @Override
                        public PhotoItem call(RLMPhoto rlmPhoto) {
                            return new PhotoItem(rlmPhoto,false);
                        }
                    }).toList().toBlocking().single();
        realm.close();
        return list;
    }

    /**
     * Opens the given user's Realm and removes every RLMPhoto row in one transaction. No files are
     * touched and no unsent entries are queued.
     */
    public void deletePhotos(Integer userId) {
        RealmConfiguration config = getConfiguration(userId);
        Realm realm = Realm.getInstance(config);
        // Declared final so the transaction callback can reach the query result.
        final RealmResults<RLMPhoto> result = realm.where(RLMPhoto.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                result.deleteAllFromRealm();
            }
        });
        realm.close();
    }

    /**
     * Opens a Realm through RealmConfigurationUtils for the given user and project. Inside a
     * single transaction, it sets deleteFlg on each supplied photo, stores it, and queues a
     * COMPLETE_DELETE unsent entry with operation code 4.
     */
    public void logicalDeleteFromRLMPhoto(String userId, String projectId, List<RLMPhoto> rlmPhotoList) {

        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        // One timestamp for the batch, so every unsent id is <photoId>-<nowDate>.
        String nowDate = format.format(date);

        RealmConfigurationUtils real = new RealmConfigurationUtils(context,userId,projectId);
        Realm realm = real.getInstance();
        final List<RLMPhoto> result = rlmPhotoList;
        realm.executeTransaction(new Realm.Transaction() {

            @Override
            public void execute(Realm realm) {
                for(RLMPhoto re : result) {
                    // The flag is set before the copy so the stored row carries deleteFlg true.
                    // Rows flagged this way drop out of getPhotos.
                    re.setDeleteFlg(true);
                    realm.copyToRealmOrUpdate(re);

                    //完全削除のRLMUnsentを作成
                    PictureUtils util = new PictureUtils(context);
                    // A new PictureUtils is built per photo, and its constructor runs Realm.init
                    // again.
                    final RLMUnsent rlmUnsent = util.createRLMUnsent(re, nowDate, OperationType.COMPLETE_DELETE);

                    //UnSentのテーブルに登録
                    realm.copyToRealmOrUpdate(rlmUnsent);
                }
            }
        });
    }

    /**
     * Builds an unmanaged RLMPhoto from photoItem's values for copyToRealmOrUpdate. updatedAt is
     * always the given time. deleteFlg is not set here, so the new object carries RLMPhoto's
     * default for it.
     */
    private RLMPhoto createRLMPhoto(PhotoItem photoItem,String nowFullDate,PictureUtils.OperationType operationType) {

        final RLMPhoto newRLMPhoto = new RLMPhoto();

        //作成したRLMPhotoに入力された値を格納する
        newRLMPhoto.setId(photoItem.getId());
        newRLMPhoto.setUser_id(photoItem.getUserId());
        newRLMPhoto.setCompany_id(photoItem.getCompanyId());
        newRLMPhoto.setHasBbPhoto(photoItem.isHasBbPhoto());
        newRLMPhoto.setP_id(photoItem.getpId());
        newRLMPhoto.setTitle(photoItem.getTitle());
        newRLMPhoto.setPp_id(photoItem.getPpId());
        newRLMPhoto.setC_id(photoItem.getcId());
        newRLMPhoto.setKt_id(photoItem.getKtId());
        newRLMPhoto.setKc_id(photoItem.getKcId());
        newRLMPhoto.setKs_id(photoItem.getKsId());
        newRLMPhoto.setShootingDate(photoItem.getShootingDate());
        newRLMPhoto.setShootingDateTime(photoItem.getShootingDateTime());
        newRLMPhoto.setPhotographer(photoItem.getPhotographer());
        newRLMPhoto.setKn_id(photoItem.getKnId());
        newRLMPhoto.setLc_id(photoItem.getLcId());
        newRLMPhoto.setKoujiClassYobi(photoItem.getKoujiClassYobi());
        newRLMPhoto.setKoujiValue(photoItem.getKoujiValue());
        newRLMPhoto.setConDescription(photoItem.getConDescription());
        newRLMPhoto.setPlan_id(photoItem.getPlanId());
        newRLMPhoto.setFloor_id(photoItem.getFloorId());
        newRLMPhoto.setX_id(photoItem.getxId());
        newRLMPhoto.setY_id(photoItem.getyId());
        newRLMPhoto.setP_xPoint(photoItem.getpXPoint());
        newRLMPhoto.setP_yPoint(photoItem.getpYPoint());
        newRLMPhoto.setR_title(photoItem.getrTitle());
        newRLMPhoto.setR_infoYobi(photoItem.getrInfoYobi());
        newRLMPhoto.setR_fileName(photoItem.getrFileName());
        newRLMPhoto.setContractor(photoItem.getContractor());
        newRLMPhoto.setCreatedAt(photoItem.getCreatedAt());
        newRLMPhoto.setBuilder(photoItem.getBuilder());
        newRLMPhoto.setUpdatedAt(nowFullDate);

        // DELETE stamps deletedAt and RESTORE clears it to an empty string. EDIT and
        // COMPLETE_DELETE leave deletedAt at the new object's default.
        if (operationType == PictureUtils.OperationType.DELETE) {
            newRLMPhoto.setDeletedAt(nowFullDate);
        } else if (operationType == PictureUtils.OperationType.RESTORE) {
            newRLMPhoto.setDeletedAt("");
        }

        newRLMPhoto.setSerialNo(photoItem.getSerialNo());
        newRLMPhoto.setReqFlg(photoItem.getReqFlg());
        newRLMPhoto.setFreqFlg(photoItem.getFreqFlg());

        return newRLMPhoto;
    }

    /**
     * Builds an unmanaged unsent entry that carries only the photo id, user id and shooting dates.
     * Every text attribute is blanked and hasBbPhoto is false. Example: photo "345" at nowDate D
     * gets the id "345-D", so two entries for one photo in the same millisecond would share an id.
     */
    public RLMUnsent createRLMUnsent(RLMPhoto rlmPhoto,String nowDate,OperationType operationType) {

        RLMUnsent rlmUnsent = new RLMUnsent();

        //Unsentのカラムを作成
        rlmUnsent.setId(rlmPhoto.getId() + "-" + nowDate);
        rlmUnsent.setUnsent_user_id(rlmPhoto.getUser_id());
        rlmUnsent.setP_id(rlmPhoto.getId());

        //写真撮影日
        rlmUnsent.setShootingDate(rlmPhoto.getShootingDate());
        rlmUnsent.setShootingDateTime(rlmPhoto.getShootingDateTime());

        //写真タイトル、属性
        rlmUnsent.setTitle("");
        rlmUnsent.setLc_id("");
        rlmUnsent.setLc_value("");
        rlmUnsent.setC_id("");
        rlmUnsent.setC_value("");
        rlmUnsent.setKt_id("");
        rlmUnsent.setKt_value("");
        rlmUnsent.setKc_id("");
        rlmUnsent.setKc_value("");
        rlmUnsent.setKs_id("");
        rlmUnsent.setKs_value("");
        rlmUnsent.setPp_id("");
        rlmUnsent.setPp_value("");
        rlmUnsent.setKoujiClassYobi("");
        rlmUnsent.setKoujiValue("");
        rlmUnsent.setConDescription("");

        rlmUnsent.setKn_id("");
        rlmUnsent.setKn_value("");
        rlmUnsent.setPhotographer("");
        rlmUnsent.setContractor("");

        rlmUnsent.setPlan_id("");
        rlmUnsent.setX_id("");
        rlmUnsent.setX_value("");
        rlmUnsent.setY_id("");
        rlmUnsent.setY_value("");
        rlmUnsent.setP_xPoint("");
        rlmUnsent.setP_yPoint("");

        rlmUnsent.setR_title("");
        rlmUnsent.setR_fileName("");
        rlmUnsent.setR_infoyobi("");

        rlmUnsent.setFloor_id("");
        rlmUnsent.setFloor_value("");

        rlmUnsent.setHasBbPhoto(false);
        rlmUnsent.setDeleteFlg("");

        //処理の種類
        if (operationType == OperationType.DELETE) {
            rlmUnsent.setOperation(2);
        } else if (operationType == OperationType.RESTORE) {
            rlmUnsent.setOperation(3);
        } else if (operationType == OperationType.COMPLETE_DELETE) {
            rlmUnsent.setOperation(4);
        }

        // New entries start out not uploading. completeDeleteRLMPhoto keeps the files only while
        // some entry for the photo has uploading set to true.
        rlmUnsent.setUploading(false);
        rlmUnsent.setFixed(0);
        // Both the created and updated times are the same raw 17-digit timestamp used in the id.
        rlmUnsent.setUnsent_created_at(nowDate);
        rlmUnsent.setUnsent_updated_at(nowDate);
        rlmUnsent.setBuilder("");
        return rlmUnsent;
    }
}
