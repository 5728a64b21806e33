// Stand-in for ML Kit's barcode scanner entry point (com.google.mlkit:barcode-scanning). ML Kit is served and
// its classes (Barcode, InputImage, Task) are used as they are, but its detector is native and Android-only.
// This class takes the place of the served BarcodeScanning (it comes first on the class path): its scanner
// reads the luminance of the InputImage (camera frame, bitmap or NV21/YV12 bytes) and decodes it with ZXing
// (com.google.zxing:core), returning ML Kit Barcode objects: format, value type (URL or text), raw and display
// value, URL bookmark, corner points (clockwise from the top-left, in the upright image) and bounding box.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.detector.FinderPattern;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new ZxingScanner();
    }

    private static final class ZxingScanner implements BarcodeScanner {
        @Override
        public Task<List<Barcode>> process(InputImage image) {
            try {
                // The scan runs at once on the calling thread and the Task comes back already
                // complete, whereas ML Kit runs detection in the background and completes the Task
                // later.
                return Tasks.forResult(scan(image));
            } catch (RuntimeException e) {
                return Tasks.forException(e);
            }
        }

        @Override
        public Task<List<Barcode>> process(MlImage image) {
            // This always fails here, while ML Kit's scanner also accepts MlImage input.
            return Tasks.forException(new UnsupportedOperationException("MlImage input"));
        }

        @Override
        public Task<List<Barcode>> process(Bitmap bitmap, int rotationDegrees) {
            return process(InputImage.fromBitmap(bitmap, rotationDegrees));
        }

        @Override
        public Task<List<Barcode>> process(Image image, int rotationDegrees) {
            return process(InputImage.fromMediaImage(image, rotationDegrees));
        }

        @Override
        public Task<List<Barcode>> process(Image image, int rotationDegrees, android.graphics.Matrix matrix) {
            return process(InputImage.fromMediaImage(image, rotationDegrees, matrix));
        }

        @Override
        public Task<List<Barcode>> process(ByteBuffer buffer, int width, int height, int rotationDegrees, int format) {
            return process(InputImage.fromByteBuffer(buffer, width, height, rotationDegrees, format));
        }

        @Override
        public int getDetectorType() {
            return TYPE_BARCODE_SCANNING;
        }

        @Override
        public Feature[] getOptionalFeatures() {
            return new Feature[0];
        }

        @Override
        public void close() {
        }
    }

    /** Decodes one barcode of the image; an empty list when there is none (as ML Kit answers). */
    static List<Barcode> scan(InputImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        LuminanceSource source;
        if (image.getMediaImage() != null) {
            Image.Plane y = image.getMediaImage().getPlanes()[0];
            source = new PlanarYUVLuminanceSource(bytes(y.getBuffer(), y.getRowStride() * (h - 1) + w),
                    y.getRowStride(), h, 0, 0, w, h, false);
        } else if (image.getBitmapInternal() != null) {
            int[] argb = new int[w * h];
            image.getBitmapInternal().getPixels(argb, 0, w, 0, 0, w, h);
            source = new RGBLuminanceSource(w, h, argb);
        } else if (image.getByteBuffer() != null) {
            // NV21 and YV12 both start with the full-size Y plane
            source = new PlanarYUVLuminanceSource(bytes(image.getByteBuffer(), w * h), w, h, 0, 0, w, h, false);
        } else {
            return Collections.emptyList();
        }
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                    Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        } catch (ReaderException e) {
            return Collections.emptyList();
        }
        // At most one barcode is ever returned, while ML Kit reports every barcode it finds in the
        // image.
        return Collections.singletonList(new Barcode(new ZxingSource(result, corners(result, image))));
    }

    private static byte[] bytes(ByteBuffer buffer, int length) {
        ByteBuffer b = buffer.duplicate();
        b.rewind();
        byte[] out = new byte[Math.min(length, b.remaining())];
        b.get(out);
        return out;
    }

    /** The code's four corners, clockwise from the top-left, turned upright by the image's rotation. */
    private static Point[] corners(Result result, InputImage image) {
        ResultPoint[] p = result.getResultPoints();
        float[][] c;
        if (p != null && p.length >= 3) {
            // ZXing's 2D points: bottom-left, top-left and top-right finder centres; the code's corners lie
            // half a finder pattern (3.5 modules) further out
            float m = p[1] instanceof FinderPattern ? 3.5f * ((FinderPattern) p[1]).getEstimatedModuleSize() : 0f;
            float ux = p[2].getX() - p[1].getX(), uy = p[2].getY() - p[1].getY();
            float vx = p[0].getX() - p[1].getX(), vy = p[0].getY() - p[1].getY();
            float ul = (float) Math.hypot(ux, uy), vl = (float) Math.hypot(vx, vy);
            ux = ux / ul * m; uy = uy / ul * m; vx = vx / vl * m; vy = vy / vl * m;
            c = new float[][]{
                    {p[1].getX() - ux - vx, p[1].getY() - uy - vy},
                    {p[2].getX() + ux - vx, p[2].getY() + uy - vy},
                    {p[2].getX() + p[0].getX() - p[1].getX() + ux + vx, p[2].getY() + p[0].getY() - p[1].getY() + uy + vy},
                    {p[0].getX() - ux + vx, p[0].getY() - uy + vy}};
        } else if (p != null && p.length == 2) {
            // a 1D code: its scan line
            c = new float[][]{{p[0].getX(), p[0].getY()}, {p[1].getX(), p[1].getY()},
                    {p[1].getX(), p[1].getY()}, {p[0].getX(), p[0].getY()}};
        } else {
            return null;
        }
        int w = image.getWidth(), h = image.getHeight();
        Point[] out = new Point[4];
        for (int i = 0; i < 4; i++) {
            float x = c[i][0], y = c[i][1];
            switch (image.getRotationDegrees()) {
                case 90: out[i] = new Point(Math.round(h - y), Math.round(x)); break;
                case 180: out[i] = new Point(Math.round(w - x), Math.round(h - y)); break;
                case 270: out[i] = new Point(Math.round(y), Math.round(w - x)); break;
                default: out[i] = new Point(Math.round(x), Math.round(y));
            }
        }
        return out;
    }

    private static int format(com.google.zxing.BarcodeFormat f) {
        switch (f) {
            case QR_CODE: return Barcode.FORMAT_QR_CODE;
            case AZTEC: return Barcode.FORMAT_AZTEC;
            case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
            case PDF_417: return Barcode.FORMAT_PDF417;
            case CODE_128: return Barcode.FORMAT_CODE_128;
            case CODE_39: return Barcode.FORMAT_CODE_39;
            case CODE_93: return Barcode.FORMAT_CODE_93;
            case CODABAR: return Barcode.FORMAT_CODABAR;
            case EAN_13: return Barcode.FORMAT_EAN_13;
            case EAN_8: return Barcode.FORMAT_EAN_8;
            case ITF: return Barcode.FORMAT_ITF;
            case UPC_A: return Barcode.FORMAT_UPC_A;
            case UPC_E: return Barcode.FORMAT_UPC_E;
            // ZXing can also decode MaxiCode and RSS (GS1 DataBar) codes, which ML Kit does not
            // read; here they come back as FORMAT_UNKNOWN.
            default: return Barcode.FORMAT_UNKNOWN;
        }
    }

    /** What ML Kit's Barcode reads: the decoded ZXing result. Structured types other than URLs read as text. */
    private static final class ZxingSource implements BarcodeSource {
        private final Result result;
        private final Point[] corners;
        private final ParsedResult parsed;

        ZxingSource(Result result, Point[] corners) {
            this.result = result;
            this.corners = corners;
            this.parsed = ResultParser.parseResult(result);
        }

        @Override
        public int getFormat() {
            return format(result.getBarcodeFormat());
        }

        @Override
        public int getValueType() {
            return parsed instanceof URIParsedResult ? Barcode.TYPE_URL : Barcode.TYPE_TEXT;
        }

        @Override
        public Rect getBoundingBox() {
            // For a 1D code the corners trace only the scan line, so this box has no area, while
            // ML Kit's box covers the whole barcode.
            if (corners == null) return null;
            Rect r = new Rect(corners[0].x, corners[0].y, corners[0].x, corners[0].y);
            for (Point p : corners) r.union(p.x, p.y);
            return r;
        }

        @Override
        public Barcode.UrlBookmark getUrl() {
            if (!(parsed instanceof URIParsedResult)) return null;
            URIParsedResult u = (URIParsedResult) parsed;
            return new Barcode.UrlBookmark(u.getTitle(), u.getURI());
        }

        @Override
        public String getDisplayValue() {
            return parsed.getDisplayResult();
        }

        @Override
        public String getRawValue() {
            return result.getText();
        }

        @Override
        public byte[] getRawBytes() {
            return result.getRawBytes();
        }

        @Override
        public Point[] getCornerPoints() {
            return corners;
        }

        /**
         * This and the other structured-data getters below always give null here, even for a
         * contact, Wi-Fi or other such code, which ML Kit parses into these objects.
         */
        @Override
        public Barcode.CalendarEvent getCalendarEvent() {
            return null;
        }

        @Override
        public Barcode.ContactInfo getContactInfo() {
            return null;
        }

        @Override
        public Barcode.DriverLicense getDriverLicense() {
            return null;
        }

        @Override
        public Barcode.Email getEmail() {
            return null;
        }

        @Override
        public Barcode.GeoPoint getGeoPoint() {
            return null;
        }

        @Override
        public Barcode.Phone getPhone() {
            return null;
        }

        @Override
        public Barcode.Sms getSms() {
            return null;
        }

        @Override
        public Barcode.WiFi getWifi() {
            return null;
        }
    }
}
