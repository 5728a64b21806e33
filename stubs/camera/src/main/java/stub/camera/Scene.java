// Camera device stand-in (there is no camera here): what the lens is pointed at. The stand-in
// ProcessCameraProvider hands this picture to the bound use cases as their camera frames, and the stand-in
// ImageCapture takes it as its photo; while it is null the camera sees nothing and sends no frames or photos.
// The picture is the scene upright, as a person sees it; how the device is held (held) decides which part of it
// the camera's 4:3 sensor takes and how the sensor lies over it (see Photo.shot).
package stub.camera;

import android.graphics.Bitmap;

public final class Scene {
    public static volatile Bitmap picture;

    /**
     * How the device is held, in degrees as android.view.OrientationEventListener tells it (0: upright, 90: its
     * left side up, 180: upside down, 270: its right side up). The stand-in ProcessCameraProvider follows the
     * device's accelerometer as the app's own OrientationEventListener does.
     */
    public static volatile int held;

    private Scene() {
    }
}
