// Stand-in for CameraX's ImageCapture (androidx.camera:camera-core, served): CameraX takes a picture through
// Camera2, and there is no camera here. It takes the place of the served class (it comes first on the class
// path) with the members the app calls. As in CameraX, a capture that the stand-in ProcessCameraProvider has
// bound to a lifecycle that is at least started hands the picture the stand-in camera sees (stub.camera.Scene)
// to the callback, on the given executor, as a JPEG image (stub.camera.Photo) as its sensor lies in the device (held
// as Scene.held tells), with the rotation that makes it upright, that the callback closes; otherwise
// the callback gets ERROR_INVALID_CAMERA. Flash and capture mode change nothing in the picture.
package androidx.camera.core;

import android.graphics.Bitmap;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.lifecycle.Lifecycle;

import java.util.concurrent.Executor;

import stub.camera.Photo;
import stub.camera.Scene;

public final class ImageCapture extends UseCase {
    public static final int ERROR_CAPTURE_FAILED = 2;
    public static final int ERROR_INVALID_CAMERA = 4;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    private volatile int flashMode;
    private volatile Lifecycle lifecycle;
    private volatile int sensorOrientation;

    private ImageCapture(int flashMode) {
        super(new ImageCaptureConfig(OptionsBundle.emptyBundle()));
        this.flashMode = flashMode;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    /** Stand-in only: ProcessCameraProvider binds the capture to a lifecycle (null: unbound). */
    public void bindTo(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /** Stand-in only: ProcessCameraProvider binds the capture to a camera whose sensor lies so in the device. */
    public void bindTo(Lifecycle lifecycle, int sensorOrientation) {
        this.sensorOrientation = sensorOrientation;
        bindTo(lifecycle);
    }

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        Lifecycle l = lifecycle;
        Bitmap picture = Scene.picture;
        if (l == null || !l.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            executor.execute(() -> callback.onError(new ImageCaptureException(
                    ERROR_INVALID_CAMERA, "Not bound to a valid Camera [" + this + "]", null)));
        } else if (picture == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException(
                    ERROR_CAPTURE_FAILED, "The camera sees nothing", null)));
        } else {
            executor.execute(() -> callback.onCaptureSuccess(Photo.shot(picture, Scene.held, sensorOrientation)));
        }
    }

    @Override
    public UseCaseConfig<?> getDefaultConfig(boolean applyDefaultConfig, UseCaseConfigFactory factory) {
        return null;
    }

    @Override
    public UseCaseConfig.Builder<?, ?, ?> getUseCaseConfigBuilder(Config config) {
        return null;
    }

    public static final class Builder {
        private int flashMode = FLASH_MODE_OFF;

        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public Builder setFlashMode(int flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(flashMode);
        }
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
        }

        public void onError(ImageCaptureException exception) {
        }
    }
}
