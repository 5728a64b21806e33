/*
 * Saves a blackboard image to app storage as a full-quality JPEG plus a small thumbnail, and
 * builds and deletes the file names these images use. Each instance holds the source bitmap, an 8%
 * scaled copy made in the constructor, an id and a SaveMode, which picks the naming scheme when
 * saveRefBitmap runs. HISTORY names carry the user id and the id, while STYLIZED names also carry
 * the project id and take refFileName as their id, which only the five-argument constructor sets.
 * The static name builders read the current user and project from AccountManager preferences.
 */
package com.syravik.gs.photoruction_android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.DateFormat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class BlackboardRefManager {

    /**
     * JPEG quality 100 for the full image and 10 for the thumbnail.
     */
    private static final Integer REF_QUALITY_ORIGINAL = 100;
    private static final Integer REF_QUALITY_THUMBNAIL = 10;
    /**
     * The thumbnail is 8% of each side of the source.
     */
    private static final Float BITMAP_SCALE_RATE = 0.08F;

    private final String id;
    private final SaveMode saveMode;
    private final Context context;
    private final Bitmap bitmap;
    private final Bitmap resizedBitmap;

    private String refFileName;

    /**
     * The id comes from the current time; refFileName stays null in this constructor.
     */
    public BlackboardRefManager(Context context, Bitmap bitmap, SaveMode saveMode) {
        this.context = context;
        this.bitmap = bitmap;
        this.resizedBitmap = resizeBitmap(bitmap);
        this.id = generateBlackBoardId();
        this.saveMode = saveMode;
    }

    public BlackboardRefManager(Context context, Bitmap bitmap, String id, SaveMode saveMode, String refFileName) {
        this.context = context;
        this.bitmap = bitmap;
        this.resizedBitmap = resizeBitmap(bitmap);
        this.id = id;
        this.saveMode = saveMode;
        this.refFileName = refFileName;
    }

    /**
     * Writes the full image and then the thumbnail to filesDir. In STYLIZED mode both names use
     * refFileName, otherwise both use id.
     */
    public void saveRefBitmap() {
        String refFileName;
        String thumbnailFileName;
        if (saveMode.equals(SaveMode.STYLIZED)) {
            refFileName = generateStylizedRefFileName();
            thumbnailFileName = generateStylizedThumbnailFileName();
        }
        else {
            refFileName = generateRefFileName();
            thumbnailFileName = generateThumbnailFileName();
        }
        saveRefBitmap(this.bitmap, REF_QUALITY_ORIGINAL, refFileName);
        saveRefBitmap(this.resizedBitmap, REF_QUALITY_THUMBNAIL, thumbnailFileName);
    }

    /**
     * Encodes the image to JPEG, decodes it, and encodes it again at the same quality before
     * writing. On any exception the partly written file is deleted, and an error on close is
     * ignored.
     */
    private void saveRefBitmap(Bitmap image, int quality, String fileName) {
        File file = new File(context.getFilesDir().getPath(), fileName);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            byte[] data = this.toByteArray(image, quality);
            byte[] compressedData = this.compressBitmap(data, quality);
            outputStream.write(compressedData);
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        } finally {
            if (outputStream != null)
                try {
                    outputStream.close();
                }
                catch (Exception e0) { /* ignore */ }
        }
    }

    /**
     * A 4000x3000 bitmap becomes 320x240. A side under 7 pixels rounds to 0, e.g. 6 * 0.08 = 0.48.
     * Scaling is done without filtering.
     */
    private Bitmap resizeBitmap(Bitmap bitmap) {
        final int height = bitmap.getHeight();
        final int width = bitmap.getWidth();
        final Float rate = BITMAP_SCALE_RATE;
        final int newHeight = Math.round(height * rate);
        final int newWidth = Math.round(width * rate);
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
    }

    /**
     * Gives null for null input; decodeByteArray also gives null for bytes it cannot decode.
     */
    private Bitmap byteToBitmap(byte[] byteArray) {
        if (byteArray != null) {
            return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        }
        return null;
    }

    private byte[] toByteArray(Bitmap image, int quality) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        return stream.toByteArray();
    }

    private byte[] compressBitmap(byte[] data, int compressVal) {
        Bitmap bitmap = byteToBitmap(data);
        ByteArrayOutputStream blob = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, compressVal, blob);
        return blob.toByteArray();
    }

    private String generateBlackBoardId(){
        return generateBlackBoardId(Calendar.getInstance());
    }

    /**
     * The id is 17 digits running from year to millisecond, so ids sort by time. Two ids made in
     * the same millisecond are equal.
     */
    public static String generateBlackBoardId(Calendar calendar){
        return (String) DateFormat.format("yyyyMMddHHmmssSSS", calendar);
    }

    private String generateRefFileName() {
        return generateRefFileName(context, id);
    }

    public static String generateRefFileName(Context context, String baseId) {
        AccountManager manager = new AccountManager(context);
        return getRefFileName(manager.getUserId(), baseId);
    }

    private String generateStylizedRefFileName() {
        return generateStylizedRefFileName(context, refFileName);
    }

    private String generateOldStylizedRefFileName(){
        return generateOldStylizedRefFileName(context, id);
    }


    /**
     * The refId given takes the place of the timestamp id.
     */
    public static String generateStylizedRefFileName(Context context, String refId) {
        AccountManager manager = new AccountManager(context);
        return getStylizedRefFileName(manager.getUserProjectId(), manager.getUserId(), refId);
    }

    public static String generateOldStylizedRefFileName(Context context, String baseId){
        AccountManager manager = new AccountManager(context);
        return getOldStylizedRefFileName(manager.getUserProjectId(), manager.getUserId(), baseId);
    }

    private String generateThumbnailFileName() {
        return generateThumbnailFileName(context, id);
    }

    public static String generateThumbnailFileName(Context context, String baseId) {
        AccountManager manager = new AccountManager(context);
        return getRefThumbnailFileName(manager.getUserId(), baseId);
    }

    private String generateStylizedThumbnailFileName() {
        return generateStylizedThumbnailFileName(context, refFileName);
    }

    private String generateOldStylizedThumbnailFileName(){
        return generateOldStylizedThumbnailFileName(context, id);
    }

    private static String generateStylizedThumbnailFileName(Context context, String refId) {
        AccountManager manager = new AccountManager(context);
        return getStylizedRefThumbnailFileName(manager.getUserProjectId(), manager.getUserId(), refId);
    }

    private static String generateOldStylizedThumbnailFileName(Context context, String baseId){
        AccountManager manager = new AccountManager(context);
        return getOldStylizedRefThumbnailFileName(manager.getUserProjectId(), manager.getUserId(), baseId);
    }

    /**
     * Deletes only the history image and thumbnail of the current user; stylized files are left
     * alone.
     */
    public static void deleteRefFiles(Context context, String refId){
        Integer accountId = new AccountManager(context).getUserId();
        String refFileName = getRefFileName(accountId, refId);
        String thumbnailFileName = getRefThumbnailFileName(accountId, refId);
        deleteFile(context, refFileName);
        deleteFile(context, thumbnailFileName);
    }

    private static void deleteFile(Context context, String fileName) {
        File file = new File(context.getFilesDir().getPath() + "/" + fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * User 34 and id X give "bbHistory-ref-34-X.jpg", which AccountManager's deleteImage matches
     * by prefix.
     */
    private static String getRefFileName(Integer accountId, String bitmapId) {
        return "bbHistory" + "-" + "ref" + "-" + accountId + "-" + bitmapId + ".jpg";
    }

    private static String getRefThumbnailFileName(Integer accountId, String bitmapId) {
        return "bbHistory" + "-" + "ref" + "-" + accountId + "-" + bitmapId + "_" + "thum" + ".jpg";
    }

    /**
     * Project 12, user 34 and id S give "bbStylized-ref-12-34-S", with no extension added, unlike
     * the thumbnail and the old format.
     */
    public static String getStylizedRefFileName(Integer projectId, Integer accountId, String styledId) {
        return "bbStylized" + "-" + "ref" + "-" + projectId + "-" + accountId + "-" + styledId;
    }

    public static String getStylizedRefThumbnailFileName(Integer projectId, Integer accountId, String styledId) {
        return "bbStylized" + "-" + "ref" + "-" + projectId + "-" + accountId + "-" + styledId + "_" + "thum" + ".jpg";
    }

    /**
     * Older scheme that appends ".jpg" to a timestamp id.
     */
    public static String getOldStylizedRefFileName(Integer projectId, Integer accountId, String baseId){
        return "bbStylized" + "-" + "ref" + "-" + projectId + "-" + accountId + "-" + baseId + ".jpg";
    }

    private static String getOldStylizedRefThumbnailFileName(Integer projectId, Integer accountId, String baseId){
        return "bbStylized" + "-" + "ref" + "-" + projectId + "-" + accountId + "-" + baseId + "_" + "thum" + ".jpg";
    }

    public String getId() {
        return id;
    }

    /**
     * Selects the naming scheme used by saveRefBitmap.
     */
    public enum SaveMode {
        HISTORY,
        STYLIZED
    }
}
