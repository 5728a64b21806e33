// Camera device stand-in (there is no camera here): what the lens is pointed at. The stand-in
// ProcessCameraProvider hands this picture to the bound use cases as their camera frames, and the stand-in
// ImageCapture takes it as its photo; while it is null the camera sees nothing and sends no frames or photos.
package stub.camera;

import android.graphics.Bitmap;

public final class Scene {
    public static volatile Bitmap picture;

    private Scene() {
    }
}
