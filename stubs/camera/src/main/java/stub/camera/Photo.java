// Camera device stand-in: one photo, as CameraX's ImageCapture hands it to OnImageCapturedCallback: a JPEG image
// (one plane whose buffer holds the JPEG bytes) of the picture the stand-in camera sees (Scene.picture).
package stub.camera;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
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
    private Rect crop;

    public Photo(Bitmap picture) {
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
        return Frame.info(timestamp);
    }

    /** A JPEG from the stand-in camera has no android.media.Image behind it. */
    @Override
    public Image getImage() {
        return null;
    }
}
