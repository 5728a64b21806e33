/*
 * Saves a bitmap as a JPEG reference image and also as a small thumbnail in the app's files
 * directory. The thumbnail is scaled down in the constructor, and saveRefBitmap writes both files.
 * In HISTORY mode the names come from the user id and an id. In STYLIZED mode they come from the
 * project id, the user id and a file name the caller supplies. The static name builders and
 * deleteRefFiles let other code work out the same names, or remove history files, without an
 * instance; AccountManager supplies the ids each time a name is built.
 */
package com.syravik.gs.photoruction_android.data.repository.blackboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.DateFormat;

import com.syravik.gs.photoruction_android.data.AccountManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class BlackboardRefManager {

    public enum SaveMode {
        HISTORY,
        STYLIZED;
    }

    /**
     * Applied to both sides, so a 4000x3000 bitmap gives a 320x240 thumbnail.
     */
    private static final Float BITMAP_SCALE_RATE = 0.08F;
    private static final Integer REF_QUALITY_ORIGINAL = 100;
    /**
     * Both qualities are used twice per file, once for the first JPEG encode and again for the
     * re-encode in compressBitmap.
     */
    private static final Integer REF_QUALITY_THUMBNAIL = 10;

    private final Context context;
    private final Bitmap bitmap;
    private final Bitmap resizedBitmap;
    private final String id;
    private final SaveMode saveMode;
    /**
     * Only the five-argument constructor sets this, so with the three-argument constructor it
     * stays null.
     */
    private String refFileName; //スタイル化を保存する場合に外部から指定されるファイル名

    /**
     * The id is the current time down to the millisecond, so this form suits HISTORY saves, which
     * name files by id.
     */
    public BlackboardRefManager(Context context, Bitmap bitmap, SaveMode saveMode) {
        this.context = context;
        this.bitmap = bitmap;
        this.resizedBitmap = this.resizeBitmap(this.bitmap);
        // 履歴用ファイル名のIDを、日時を元に生成する
        this.id = generateBlackBoardId();
        this.saveMode = saveMode;
    }

    /**
     * IDとファイル名を外部から指定するためのコンストラクタ
     * @param context
     * @param bitmap
     * @param refId 参照写真のID
     * @param saveMode 保存モード
     * @param refFileName スタイル化モードで使う時のみ使用する
     */
    public BlackboardRefManager(Context context, Bitmap bitmap, String refId, SaveMode saveMode, String refFileName) {
        this.context = context;
        this.bitmap = bitmap;
        // The thumbnail is built eagerly, so a bitmap too small to scale fails here, before
        // anything is saved.
        this.resizedBitmap = this.resizeBitmap(this.bitmap);
        this.id = refId;
        this.saveMode = saveMode;
        this.refFileName = refFileName;
    }

    public void saveRefBitmap() {
        String exportFileName;
        String exportThumbnailName;
        // A null saveMode throws NullPointerException here, before any file is written.
        if(this.saveMode.equals(SaveMode.STYLIZED)){
            //スタイル化の画像を保存しようとしている
            exportFileName = this.generateStylizedRefFileName();
            exportThumbnailName = this.generateStylizedThumbnailFileName();
        }else{
            //通常の写真を保存しようとしている
            exportFileName = this.generateRefFileName();
            exportThumbnailName = this.generateThumbnailFileName();
        }
        //オリジナル画像を保存
        this.saveRefBitmap(this.bitmap, REF_QUALITY_ORIGINAL ,exportFileName);
        //サムネイルを保存
        this.saveRefBitmap(this.resizedBitmap, REF_QUALITY_THUMBNAIL ,exportThumbnailName);
    }

    /**
     * Encodes the bitmap to JPEG, decodes it and re-encodes it at the same quality, then writes
     * the bytes to filesDir/fileName and replaces any file of that name. Every exception is
     * printed and swallowed, so the caller never learns whether the save worked.
     */
    private void saveRefBitmap(Bitmap bitmap, int quality, String fileName) {
        FileOutputStream fos = null;
        File file = new File(context.getFilesDir().getPath(), fileName);
        try {
            // Encoding happens before the stream is opened, so an encoding error leaves an existing
            // file untouched.
            byte[] originalByte = this.toByteArray(bitmap, quality);
            byte[] compressedByte = this.compressBitmap(originalByte, quality);
            //ファイルが存在する場合、自動で上書きされる
            fos = new FileOutputStream(file);
            //ファイルの保存処理
            fos.write(compressedByte);
        } catch (Exception e) {
            e.printStackTrace();
            // fos is non-null only once the file has been opened and truncated, so only a
            // half-written file is removed and an earlier copy is never deleted by a failed
            // encode.
            if (fos != null) {
                file.delete();
            }
        } finally {
            // Close errors are ignored; the bytes were already written or the file was already
            // removed.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
            }
        }
    }

    //    リサイズ
    private Bitmap resizeBitmap(Bitmap bitmap) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // Math.round makes sides under 7 px scale to 0 (6 * 0.08 = 0.48 rounds to 0), and
        // createScaledBitmap rejects a width or height of 0.
        int resizedHeight = Math.round(height * BITMAP_SCALE_RATE.floatValue());
        int resizedWidth = Math.round(width * BITMAP_SCALE_RATE.floatValue());
        // filter=false uses nearest-neighbour sampling, which is faster but rougher.
        return Bitmap.createScaledBitmap(bitmap, resizedWidth, resizedHeight, false);
    }


    private Bitmap byteToBitmap(byte[] imgByte) {
        Bitmap imgBitmap = null;

        // decodeByteArray also returns null when the bytes are not a decodable image.
        imgBitmap = imgByte != null
                ? BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length)
                : null;

        return imgBitmap;
    }

    private byte[] toByteArray(Bitmap bitmap, int _quality) {
        byte[] returnVal = null;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(format,  _quality, bos);
        returnVal = bos.toByteArray();
        return returnVal;
    }

    /**
     * A second JPEG pass over already-encoded data; if decoding yields null, compress throws
     * NullPointerException, which the caller catches, so nothing is written.
     */
    private byte[] compressBitmap(byte[] imgByte, int _compressVal) {
        byte[] returnVal = null;
        Bitmap imgBitmap = byteToBitmap(imgByte);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        imgBitmap.compress(format, _compressVal, bos);
        returnVal = bos.toByteArray();
        return returnVal;
    }


    public Bitmap getBitmap() {
        return bitmap;
    }


    private String generateBlackBoardId() {
        Calendar date = Calendar.getInstance();
        return BlackboardRefManager.generateBlackBoardId(date);
    }

    public static String generateBlackBoardId(Calendar date) {
        // Gives a 17-character string of digits: year, month, day, hour, minute, second and
        // milliseconds. Two ids made in the same millisecond collide, and so do their file names.
        return (String) DateFormat.format("yyyyMMddHHmmssSSS", date);
    }

    private String generateRefFileName() {
        return BlackboardRefManager.generateRefFileName(this.context, this.id);
    }

    public static String generateRefFileName(Context context, String refId) {
        final AccountManager accountManager = new AccountManager(context);
        final Integer userId = accountManager.getUserId();
        // For example, userId 5 and refId "A1" give "bbHistory-ref-5-A1.jpg".
        return BlackboardRefManager.getRefFileName(userId, refId);
    }

    private String generateStylizedRefFileName() {
        return BlackboardRefManager.generateStylizedRefFileName(this.context, this.refFileName);
    }

    private String generateOldStylizedRefFileName(){
        return BlackboardRefManager.generateOldStylizedRefFileName(this.context, this.id);
    }

    /**
     * Unlike the history builder, this includes the project id, so the same refFileName under
     * different projects maps to different files.
     */
    public static String generateStylizedRefFileName(Context context, String refFileName) {
        final AccountManager accountManager = new AccountManager(context);
        final Integer projectId = accountManager.getUserProjectId();
        final Integer userId = accountManager.getUserId();
        return BlackboardRefManager.getStylizedRefFileName(projectId, userId, refFileName);
    }

    public static String generateOldStylizedRefFileName(Context context, String refId){
        final AccountManager accountManager = new AccountManager(context);
        final Integer projectId = accountManager.getUserProjectId();
        final Integer userId = accountManager.getUserId();
        return BlackboardRefManager.getOldStylizedRefFileName(projectId, userId, refId);
    }

    private String generateThumbnailFileName() {
        return BlackboardRefManager.generateThumbnailFileName(this.context, this.id);
    }

    public static String generateThumbnailFileName(Context context, String refId) {
        final AccountManager accountManager = new AccountManager(context);
        final Integer userId = accountManager.getUserId();
        return BlackboardRefManager.getRefThumbnailFileName(userId, refId);
    }


    private String generateStylizedThumbnailFileName() {
        return BlackboardRefManager.generateStylizedThumbnailFileName(this.context, this.refFileName);
    }

    private String generateOldStylizedThumbnailFileName(){
        return BlackboardRefManager.generateOldStylizedThumbnailFileName(this.context, this.id);
    }

    private static String generateStylizedThumbnailFileName(Context context, String refFileName) {
        final AccountManager accountManager = new AccountManager(context);
        final Integer projectId = accountManager.getUserProjectId();
        final Integer userId = accountManager.getUserId();
        return BlackboardRefManager.getStylizedRefThumbnailFileName(projectId, userId, refFileName);
    }

    private static String generateOldStylizedThumbnailFileName(Context context, String refId) {
        final AccountManager accountManager = new AccountManager(context);
        final Integer projectId = accountManager.getUserProjectId();
        final Integer userId = accountManager.getUserId();
        return BlackboardRefManager.getOldStylizedRefThumbnailFileName(projectId, userId, refId);
    }


    /**
     * Removes only the history original and its thumbnail; stylized files for the same id are left
     * in place, and files that are already gone are skipped.
     */
    public static void deleteRefFiles(Context context, String refId) {
        final AccountManager accountManager = new AccountManager(context);
        final Integer userId = accountManager.getUserId();

        //指定されたのファイルすべて削除
        BlackboardRefManager.deleteFile(context, BlackboardRefManager.getRefFileName(userId, refId));
        BlackboardRefManager.deleteFile(context, BlackboardRefManager.getRefThumbnailFileName(userId, refId));
    }

    private static void deleteFile(Context context, String filename) {
        // Builds the same path that saveRefBitmap writes to, so the names from getRefFileName and
        // getRefThumbnailFileName line up.
        File file = new File(context.getFilesDir().getPath() + "/" + filename);
        if (file.exists()) {
            file.delete();
        }
    }


    public String getId() {
        return this.id;
    }

    private static String getRefFileName(Integer userId, String id) {
        return "bbHistory-ref-" + userId + "-" + id + ".jpg";
    }

    private static String getRefThumbnailFileName(Integer userId, String id) {
        // Same prefix as the original, with "_thum.jpg" in place of ".jpg".
        return "bbHistory-ref-" + userId + "-" + id + "_thum.jpg";
    }

    public static String getStylizedRefFileName(Integer projectId, Integer userId, String refFileName) {
        // refFileName is appended as given, with no extension added, so projectId 3, userId 5 and
        // "a.jpg" give "bbStylized-ref-3-5-a.jpg".
        return "bbStylized-ref-" + projectId + "-" + userId + "-" + refFileName;
    }

    public static String getStylizedRefThumbnailFileName(Integer projectId, Integer userId, String refFileName) {
        // The suffix goes after the full refFileName, so "a.jpg" gives
        // "bbStylized-ref-3-5-a.jpg_thum.jpg".
        return "bbStylized-ref-" + projectId + "-" + userId + "-" + refFileName + "_thum.jpg";
    }

    public static String getOldStylizedRefFileName(Integer projectId, Integer userId, String refId) {
        // Builds the name from an id with ".jpg" appended, unlike getStylizedRefFileName, which
        // uses the caller's file name as is.
        return "bbStylized-ref-" + projectId + "-" + userId + "-" + refId + ".jpg";
    }

    private static String getOldStylizedRefThumbnailFileName(Integer projectId, Integer userId, String refId) {
        return "bbStylized-ref-" + projectId + "-" + userId + "-" + refId + "_thum.jpg";
    }

}
