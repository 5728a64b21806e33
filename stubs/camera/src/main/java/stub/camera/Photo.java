// Camera device stand-in: one photo, as CameraX's ImageCapture hands it to OnImageCapturedCallback: a JPEG image
// (one plane whose buffer holds the JPEG bytes) of the picture the stand-in camera sees (Scene.picture), as the
// camera's sensor lies in the device (sensor-oriented), with the rotation that makes it upright.
package stub.camera;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public final class Photo implements ImageProxy {
    private final byte[] jpeg;
    private final int width;
    private final int height;
    private final long timestamp = System.nanoTime();
    private final int rotationDegrees;
    private Rect crop;

    /**
     * What a device's camera takes of the scene: its 4:3 sensor is fixed in the device, turned by sensorOrientation
     * (90 for a back camera, 270 for a front one) from the screen's upright, and the camera screen keeps its
     * natural orientation. The sensor frames the part of the scene that fits it as the device is held (a device
     * held upright frames a 3:4 part of a landscape scene), the image is that part as it lies on the sensor, and
     * rotationDegrees (the sensor orientation) is the turn that makes it upright on the screen.
     */
    public static Photo shot(Bitmap scene, int held, int sensorOrientation) {
        int turn = (Math.round(held / 90f) * 90 + sensorOrientation) % 360;
        float aspect = turn % 180 == 0 ? 4f / 3 : 3f / 4;
        int w = scene.getWidth(), h = scene.getHeight();
        int cw = Math.min(w, Math.round(h * aspect)), ch = Math.min(h, Math.round(w / aspect));
        Matrix onSensor = new Matrix();
        onSensor.postRotate(-turn);
        return new Photo(Bitmap.createBitmap(scene, (w - cw) / 2, (h - ch) / 2, cw, ch, onSensor, true), sensorOrientation);
    }

    public Photo(Bitmap picture, int rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        jpeg = out.toByteArray();
        width = picture.getWidth();
        height = picture.getHeight();
        crop = new Rect(0, 0, width, height);
    }

    /** Holds nothing but the bytes. */
    @Override
    public void close() {
    }

    @Override
    public Rect getCropRect() {
        return crop;
    }

    @Override
    public void setCropRect(Rect rect) {
        crop = rect == null ? new Rect(0, 0, width, height) : rect;
    }

    @Override
    public int getFormat() {
        return ImageFormat.JPEG;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public PlaneProxy[] getPlanes() {
        return new PlaneProxy[]{new PlaneProxy() {
            @Override
            public int getRowStride() {
                return 0;
            }

            @Override
            public int getPixelStride() {
                return 0;
            }

            @Override
            public ByteBuffer getBuffer() {
                return ByteBuffer.wrap(jpeg);
            }
        }};
    }

    @Override
    public ImageInfo getImageInfo() {
        return Frame.info(timestamp, rotationDegrees);
    }

    /** A JPEG from the stand-in camera has no android.media.Image behind it. */
    @Override
    public Image getImage() {
        return null;
    }
}
