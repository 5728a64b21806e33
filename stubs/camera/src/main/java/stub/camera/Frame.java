// Camera device stand-in: one camera frame, as CameraX's ImageAnalysis hands it to an analyzer: a YUV_420_888
// image (android.media.Image) made from the picture the stand-in camera sees (Scene.picture).
package stub.camera;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import java.nio.ByteBuffer;

/**
 * Each analyzer frame is an ImageProxy over a YUV_420_888 image built from the picture; closing it
 * marks the image invalid and runs onClose, which the frame source waits on before it sends the
 * next frame.
 */
public final class Frame implements ImageProxy {
    private final YuvImage image;
    private final Runnable onClose;
    private Rect crop;

    public Frame(Bitmap picture, Runnable onClose) {
        this.image = new YuvImage(picture);
        this.onClose = onClose;
        this.crop = new Rect(0, 0, picture.getWidth(), picture.getHeight());
    }

    @Override
    public void close() {
        image.close();
        onClose.run();
    }

    @Override
    public Rect getCropRect() {
        return crop;
    }

    @Override
    public void setCropRect(Rect rect) {
        crop = rect == null ? new Rect(0, 0, getWidth(), getHeight()) : rect;
    }

    @Override
    public int getFormat() {
        return ImageFormat.YUV_420_888;
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public PlaneProxy[] getPlanes() {
        Image.Plane[] planes = image.getPlanes();
        PlaneProxy[] out = new PlaneProxy[planes.length];
        for (int i = 0; i < planes.length; i++) {
            Image.Plane p = planes[i];
            out[i] = new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return p.getRowStride();
                }

                @Override
                public int getPixelStride() {
                    return p.getPixelStride();
                }

                @Override
                public ByteBuffer getBuffer() {
                    return p.getBuffer();
                }
            };
        }
        return out;
    }

    @Override
    public ImageInfo getImageInfo() {
        // Every frame here reports a rotation of 0, whereas CameraX's ImageAnalysis reports the
        // turn that makes the frame upright for the sensor and the target rotation.
        return info(image.getTimestamp(), 0);
    }

    /** What the stand-in camera tells of a shot: the turn that makes it upright, untransformed, with no tags. */
    static ImageInfo info(long timestamp, int rotationDegrees) {
        return new ImageInfo() {
            @Override
            public TagBundle getTagBundle() {
                return TagBundle.emptyBundle();
            }

            @Override
            public long getTimestamp() {
                return timestamp;
            }

            @Override
            public int getRotationDegrees() {
                return rotationDegrees;
            }

            @Override
            public Matrix getSensorToBufferTransformMatrix() {
                return new Matrix();
            }

            @Override
            public void populateExifData(ExifData.Builder builder) {
                builder.setOrientationDegrees(rotationDegrees);
            }
        };
    }

    @Override
    public Image getImage() {
        return image;
    }

    /** The picture as a YUV_420_888 image: full-size Y (luma) plane, half-size U and V planes. */
    private static final class YuvImage extends Image {
        private final int width;
        private final int height;
        private final long timestamp = System.nanoTime();
        private final Plane[] planes;

        YuvImage(Bitmap picture) {
            width = picture.getWidth();
            height = picture.getHeight();
            int[] argb = new int[width * height];
            picture.getPixels(argb, 0, width, 0, 0, width, height);
            byte[] y = new byte[width * height];
            int cw = (width + 1) / 2, ch = (height + 1) / 2;
            byte[] u = new byte[cw * ch];
            byte[] v = new byte[cw * ch];
            for (int i = 0; i < argb.length; i++) {
                int r = (argb[i] >> 16) & 0xff, g = (argb[i] >> 8) & 0xff, b = argb[i] & 0xff;
                y[i] = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
                int x = i % width, row = i / width;
                if (x % 2 == 0 && row % 2 == 0) {
                    u[row / 2 * cw + x / 2] = (byte) ((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
                    v[row / 2 * cw + x / 2] = (byte) ((112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
                }
            }
            planes = new Plane[]{plane(y, width), plane(u, cw), plane(v, cw)};
            mIsImageValid = true;
        }

        private static Plane plane(byte[] data, int rowStride) {
            return new Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return ByteBuffer.wrap(data);
                }
            };
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        /** Hidden in the SDK but abstract in the platform: no transform, no scaling. */
        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public void close() {
            mIsImageValid = false;
        }
    }
}
