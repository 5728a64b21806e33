/*
 * Rebuilds one large plan image from the tiles packed in the plan's local zip archive, and reports
 * start and finish through the listener. run finds the zip and reads the divinfo entry for the
 * target size of level "400". It then extracts that folder's tiles into a cache folder and
 * stitches them row by row with combineImages, filling gaps with white. The result is cropped to
 * the divinfo size and saved as PNG, with a quarter-size thumbnail when a version is set. The
 * listener then gets the saved file or an Error, and the cache folder is emptied before use and
 * again at the end.
 */
package com.syravik.gs.photoruction_android.plan_runnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.item.VersionItem;
import com.syravik.gs.photoruction_android.utils.Utilities;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.annotation.Nullable;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

import rx.Observable;

/**
 * PlanMergeTileImageTask
 * 将本地zip文件中的Plan分块图像合并为一张大图；
 */
public final class PlanMergeTileImageTask implements Runnable {
    /**
     * Callbacks from run, invoked on whatever thread runs the task. The finish callback gets a
     * file and no error on success, or no file and an Error on failure.
     */
    public interface PlanMergeTileImageTaskListener {
        void didBeginMergePlanTileImage(PlanItem planItem);

        /**
         *
         * @param takeFile  合并后的图像文件
         */
        void didFinishMergePlanTileTask(PlanItem planItem, @Nullable File takeFile, @Nullable Error error);
    }

    PlanItem plan;
    Context context;
    /**
     * Optional version. When set, it chooses the zip name and the output file, and it turns on
     * thumbnail writing.
     */
    VersionItem mPlanVersion;
    PlanMergeTileImageTaskListener listener;

    public PlanMergeTileImageTask(Context context, PlanItem plan, PlanMergeTileImageTaskListener listener) {
        this.context = context;
        this.plan = plan;
        this.listener = listener;
    }

    /**
     * Targets a specific version: its zip is read and its image and thumbnail files are written
     * instead of the plan's defaults.
     */
    public PlanMergeTileImageTask(Context context, PlanItem plan, PlanMergeTileImageTaskListener listener, VersionItem version) {
        this(context, plan, listener);
        this.mPlanVersion = version;
    }

    @Override
    public void run() {

        if (listener != null) {
            listener.didBeginMergePlanTileImage(plan);
        }
        AccountManager manager = new AccountManager(context);
        File filesDir = context.getFilesDir();
        String localZipFilePath = plan.getLocalZipPath(manager);
        // The zip lives under the app's private files directory, at the plan's local zip path
        // resolved with the account manager.
        File packageDir = new File(filesDir, localZipFilePath);
        // 本地zip文件所在目录
        String zipPath = packageDir.getPath();
        String zipfile;

        // Without a version the plan's own zip name is used; otherwise the version's zip is used.
        if (mPlanVersion == null) {
            zipfile = plan.zipName();
        } else {
            zipfile = mPlanVersion.getZipfile();
        }
        // 此plan对应的zip文件
        File zipFile = new File(zipPath, zipfile);
        // A missing zip ends the task early with an error, before the temp folder is touched.
        if (!zipFile.exists()) {
            didGetError("Local zip file not exist");
            return;
        }

        File cacheDir = context.getCacheDir();
        File mergeTemp = new File(cacheDir, "MergeTemp");
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipFile);
            // All tiles are extracted into one shared cache folder. It is created if absent, or
            // else emptied, because leftover tiles from an earlier run would be merged too.
            if (!mergeTemp.exists()) {
                if (!mergeTemp.mkdirs()) {
                    throw new FileNotFoundException("Cannot create merge temp folder in caches dir");
                }
            } else {
                FileUtils.cleanDirectory(mergeTemp);
            }
            String divInfo = getDivInfo(zip);
            if (divInfo == null) {
                throw new FileNotFoundException("Cannot found div info");
            }
            // divinfo is split on single spaces, and only a component starting with "400," is
            // used. For example, "400,1500,1000" gives blockWidth 1500 and blockHeight 1000; if
            // several components match, the last one wins.
            String[] components = divInfo.split(" ");
            float blockWidth = 0, blockHeight = 0;
            for (String comp : components) {
                if (comp.startsWith("400,")) {
                    String[] wh = comp.split(",");
                    if (wh.length != 3) {
                        throw new NoSuchFieldException("Div info format not match");
                    }
                    blockWidth = Float.parseFloat(wh[1]);
                    blockHeight = Float.parseFloat(wh[2]);
                }
            }
            // A missing or zero size is rejected here, since it would give the crop a zero width
            // or height.
            if (blockWidth == 0 || blockHeight == 0) {
                throw new NoSuchFieldException("Div info format not match");
            }
            // Only tiles under the "400" folder are merged, the same level whose size was just
            // read.
            List<TileImagePeace> tileImagePeaces = getTileImagePeaces(zip, mergeTemp, "400");
            Bitmap bitmap = createBigImage(tileImagePeaces);
            if (bitmap != null) {
                // Two rows of three 512-pixel tiles merge to 1536x1024, and this crops it to
                // 1500x1000 from the top-left corner. If the merged image is smaller than the
                // block size, createBitmap throws and the catch below reports it.
                Bitmap cropped = Bitmap.createBitmap(bitmap, 0, 0, (int)blockWidth, (int)blockHeight);
                bitmap = cropped;
            }

            if (bitmap != null) {
                boolean success = saveBigImage(context, manager, plan, bitmap);
                if (success) {
                    if (listener != null) {
                        // A version with a non-empty id reports its versioned image file;
                        // otherwise the plan's big image file is reported.
                        if (mPlanVersion != null && mPlanVersion.getId() != null && !mPlanVersion.getId().isEmpty()) {
                           listener.didFinishMergePlanTileTask(plan, plan.getImageFile(context, manager, mPlanVersion), null);
                        } else {
                            listener.didFinishMergePlanTileTask(plan, plan.bigImageFile(context, manager), null);
                        }
                    }
                }
                else {
                    didGetError("Cannot load bitmap from zip file");
                }
            }
            else {
                didGetError("Cannot load bitmap from zip file");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            didGetError(e.getLocalizedMessage());
        }
        finally {
            // Cleanup runs on every path, and its own errors are swallowed so they cannot replace
            // the result already reported.
            try {
                if (zip != null) {
                    zip.close();
                }
                if (mergeTemp.exists()) {
                    FileUtils.cleanDirectory(mergeTemp);
                }
            }
            catch (Exception e) {
                // 清除失败
            }
        }
    }


    /**
     * Wraps the message in an Error and reports a finish with no file.
     */
    private void didGetError(String error) {
        if (listener != null) {
            listener.didFinishMergePlanTileTask(plan, null, new Error(error));
        }
    }
    /**
     * One extracted tile whose grid position comes from its file name, "row-column" before the
     * extension. For example, "2-5.png" is row 2, column 5.
     */
    public class TileImagePeace {
        private File file;
        private int row;
        private int column;
        public TileImagePeace(File file) {
            this.file = file;
            String removeExt = FilenameUtils.removeExtension(file.getName());
            String[] components = removeExt.split("-");
            // Names without exactly one dash get -1 for both values, and -1 is also the default
            // passed for a part that does not parse. Such tiles are never placed, because
            // createBigImage only looks up cells from 0 upward.
            if (components.length == 2) {
                this.row = Utilities.parseWithDefault(components[0], -1);
                this.column = Utilities.parseWithDefault(components[1], -1);
            }
            else {
                this.row = -1;
                this.column = -1;
            }
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        public File getFile() {
            return file;
        }
    }

    /**
     * Reads the divinfo entry as text, joining its lines with nothing between them. Any failure,
     * including a missing entry (getInputStream then throws on null), returns null.
     */
    @Nullable
    private String getDivInfo(ZipFile zip) {
        ZipEntry divInfo = zip.getEntry("divinfo");
        try {
            InputStream inputStream = zip.getInputStream(divInfo);
            StringBuilder divInfoContent = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String readLine;
            while ((readLine = reader.readLine()) != null) {
                divInfoContent.append(readLine);
            }
            return divInfoContent.toString();
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies each non-directory entry whose first path part equals folderName into des, flattened
     * to its file name, and wraps each copy as a tile. The zip is closed before returning, so it
     * cannot be read afterwards.
     */
    private List<TileImagePeace> getTileImagePeaces(ZipFile zip, File des, String folderName) throws IOException {
        List<TileImagePeace> tileImagePeaces = new ArrayList<>();

        final int BUFFER = 8192;

        Enumeration<? extends ZipEntry> entries = zip.entries();

        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            if (entry.isDirectory()) {
                continue;
            }
            String name = entry.getName();
            // Entry names are split on the platform separator, which is "/" on Android, as in a
            // name like "400/0-1.png".
            String[] components = name.split(File.separator);
            if (components.length > 0 && components[0].equals(folderName)) {
                File file = new File(name);
                String filename = file.getName();
                File destEntry = new File(des.getPath(), filename);

                BufferedInputStream inputStream = new BufferedInputStream(zip.getInputStream(entry));
                int count;

                byte[] data = new byte[BUFFER];
                FileOutputStream fos = new FileOutputStream(destEntry);
                BufferedOutputStream dest = new BufferedOutputStream(fos,
                        BUFFER);
                // Both streams are closed even when copying fails, and the exception then
                // propagates up to run.
                try {
                    while ((count = inputStream.read(data, 0, BUFFER)) != -1) {
                        dest.write(data, 0, count);
                    }
                    dest.flush();
                } finally {
                    dest.close();
                    inputStream.close();
                }


                tileImagePeaces.add(new TileImagePeace(destEntry));

            }
        }

        zip.close();
        return tileImagePeaces;
    }

    /**
     * Builds a grid of maxRow+1 by maxColumn+1 cells from the tiles' positions. Cells in each row
     * are joined left to right, then the rows are stacked top to bottom. An empty list makes
     * Collections.max throw.
     */
    @Nullable
    private Bitmap createBigImage(List<TileImagePeace> tileImagePeaces) {

        List<Integer> rows = Observable.from(tileImagePeaces)
                .map(tile -> tile.getRow())
                .toList()
                .toBlocking().single();
        List<Integer> columns = Observable.from(tileImagePeaces)
                .map(tile -> tile.getColumn())
                .toList()
                .toBlocking().single();

        int maxRow = Collections.max(rows);
        int maxColumn = Collections.max(columns);

        Bitmap bitmapResult = null;
        for (int row = 0; row <= maxRow; row++) {
            final int currentRow = row;
            List<TileImagePeace> rowTiles = Observable.from(tileImagePeaces)
                    .filter(tileImagePeace -> tileImagePeace.getRow() == currentRow)
                    .toList()
                    .toBlocking().single();

            Bitmap rowBitmap = null;
            for (int column = 0; column <= maxColumn; column++) {
                final int currentColumn = column;
                List<TileImagePeace> cellTiles = Observable.from(rowTiles)
                        .filter(rowTileImagePeace -> rowTileImagePeace.getColumn() == currentColumn)
                        .toList()
                        .toBlocking().single();
                TileImagePeace cellTile = null;
                // A cell is used only when exactly one tile claims it and that tile's file exists.
                // No tile, or duplicate tiles, fall through to the white placeholder.
                if (cellTiles.size() == 1) {
                    cellTile = cellTiles.get(0);
                    if (cellTile.getFile().exists()) {
                        cellTile = cellTiles.get(0);
                    }
                    else {
                        cellTile = null;
                    }
                }

                Bitmap cellBitmap = null;
                if (cellTile != null && cellTile.getFile().exists()) {
                    // decodeFile returns null for an undecodable file, which also leads to the
                    // placeholder.
                    cellBitmap = BitmapFactory.decodeFile(cellTile.getFile().getAbsolutePath());
                }
                // 缺失的分块用512x512的白色图像代替
                if (cellBitmap == null) {
                    cellBitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
                    Canvas cellBitmapCanvas = new Canvas(cellBitmap);
                    cellBitmapCanvas.drawColor(Color.WHITE);
                    cellBitmapCanvas.drawBitmap(cellBitmap, 0, 0, null);
                }

                // The first cell starts the row; later cells are appended to its right.
                if (rowBitmap == null) {
                    rowBitmap = cellBitmap;
                }
                else {
                    rowBitmap = combineImages(rowBitmap, cellBitmap, true);
                }
            }

            // The first row starts the result; later rows are appended below it.
            if (bitmapResult == null) {
                bitmapResult = rowBitmap;
            }
            else {
                bitmapResult = combineImages(bitmapResult, rowBitmap, false);
            }
        }

        return bitmapResult;
    }

    /**
     * Draws two bitmaps into a new ARGB_8888 bitmap. With sameRow they sit side by side, sized to
     * the sum of widths by the larger height, so 1024x512 and 512x512 give 1536x512. Otherwise
     * they are stacked, sized to the larger width by the sum of heights. Any area not covered
     * stays transparent.
     */
    private Bitmap combineImages(Bitmap c, Bitmap s, boolean sameRow) {
        Bitmap cs = null;

        int width, height = 0;

        if (sameRow) {
            width = c.getWidth() + s.getWidth();
            height = c.getHeight() > s.getHeight() ? c.getHeight() : s.getHeight();
        } else {
            width = c.getWidth() > s.getWidth() ? c.getWidth() : s.getWidth();
            height = c.getHeight() + s.getHeight();
        }

        cs = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas comboCanvas = new Canvas(cs);

        if (sameRow) {
            comboCanvas.drawBitmap(c, 0f, 0f, null);
            comboCanvas.drawBitmap(s, c.getWidth(), 0f, null);
        } else {
            comboCanvas.drawBitmap(c, 0f, 0f, null);
            comboCanvas.drawBitmap(s, 0f, c.getHeight(), null);
        }

        return cs;
    }

    /**
     * Writes the bitmap as lossless PNG to the plan's or the version's image file; for a version
     * it writes a quarter-size thumbnail first. Returns false if any step in the try fails.
     */
    private boolean saveBigImage(Context context, AccountManager manager, PlanItem plan, Bitmap bitmap) {
        File bigImageFile;
        if (mPlanVersion == null) {
            bigImageFile = plan.bigImageFile(context, manager);
        } else {
            bigImageFile = plan.getImageFile(context, manager, mPlanVersion);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        byte[] byteArray = bytes.toByteArray();
        FileOutputStream out = null;
        try {
            if (mPlanVersion != null) {
                // 缩略图为原图的四分之一大小
                int h = bitmap.getHeight() / 4;
                // Integer division, so 1500x1000 gives 375x250. A side under 4 pixels becomes 0,
                // createScaledBitmap throws, and the method returns false.
                int w = bitmap.getWidth() / 4;

                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, false);

                bytes = new ByteArrayOutputStream();
                scaled.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                byte[] thumbByteArray = bytes.toByteArray();
                File imageThumbFile = plan.getImageThumbFile(context, manager, mPlanVersion);
                out = new FileOutputStream(imageThumbFile);
                out.write(thumbByteArray);
                out.close();
            }
            // The full image is written after the thumbnail, so a thumbnail failure leaves the
            // full image unwritten.
            out = new FileOutputStream(bigImageFile);
            out.write(byteArray);
            out.close();
        }
        catch (Exception e)
        {
            if (out != null) {
                try {
                    out.close();
                }
                catch (IOException localException) {
                    localException.printStackTrace();
                }
            }
            return false;
        }
        finally
        {
            if (out != null) {
                try {
                    out.close();
                }
                catch (IOException localException) {
                    localException.printStackTrace();
                }
            }
        }
        return true;
    }
}
