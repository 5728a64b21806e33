// Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle, served): CameraX drives a
// camera device through Camera2, and there is none here. It takes the place of the served class (it comes first
// on the class path) with the members the app calls. A bound ImageAnalysis gets camera frames while its
// lifecycle is started: each frame is the picture the stand-in camera sees (stub.camera.Scene), and, as in
// CameraX, the next frame comes only once the analyzer has closed the last one. A bound ImageCapture (its
// stand-in) takes photos of that picture until unbindAll or the end of its lifecycle, with the sensor of the bound
// camera (back: 90, front: 270) and the device held as its accelerometer tells (Scene.held). A Preview shows no
// picture.
package androidx.camera.lifecycle;

import android.content.Context;
import android.view.OrientationEventListener;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import stub.camera.Frame;
import stub.camera.Scene;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private static final long FRAME_INTERVAL_MS = 100;

    private final List<Stream> streams = new ArrayList<>();
    private final List<ImageCapture> captures = new ArrayList<>();
    private static Context watched;
    private static OrientationEventListener pose;

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        watch(context.getApplicationContext());
        return Futures.immediateFuture(INSTANCE);
    }

    /**
     * The camera is fixed in the device: follows how the device is held (Scene.held), once per application (again
     * while the device has shown no accelerometer).
     */
    private static synchronized void watch(Context app) {
        if (app == watched && pose.canDetectOrientation()) return;
        if (pose != null) pose.disable();
        if (app != watched) Scene.held = 0;
        watched = app;
        pose = new OrientationEventListener(app) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation != ORIENTATION_UNKNOWN) Scene.held = orientation;
            }
        };
        pose.enable();
    }

    /** Binds the use cases to the owner's lifecycle; nothing in the app reads the returned Camera. */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                Stream s = new Stream((ImageAnalysis) useCase, owner.getLifecycle());
                synchronized (streams) {
                    streams.add(s);
                }
                owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onDestroy(LifecycleOwner o) {
                        s.end();
                    }
                });
                s.start();
            }
            if (useCase instanceof ImageCapture) {
                ImageCapture capture = (ImageCapture) useCase;
                capture.bindTo(owner.getLifecycle(), selector == CameraSelector.DEFAULT_FRONT_CAMERA ? 270 : 90);
                synchronized (captures) {
                    captures.add(capture);
                }
                owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onDestroy(LifecycleOwner o) {
                        capture.bindTo(null);
                    }
                });
            }
        }
        return null;
    }

    public void unbindAll() {
        synchronized (streams) {
            for (Stream s : streams) s.end();
            streams.clear();
        }
        synchronized (captures) {
            for (ImageCapture c : captures) c.bindTo(null);
            captures.clear();
        }
    }

    /** Frames for one bound ImageAnalysis, on the camera's own thread. */
    private static final class Stream extends Thread {
        private final ImageAnalysis analysis;
        private final Lifecycle lifecycle;
        private volatile boolean stopped;

        Stream(ImageAnalysis analysis, Lifecycle lifecycle) {
            super("camera-stand-in");
            setDaemon(true);
            this.analysis = analysis;
            this.lifecycle = lifecycle;
        }

        void end() {
            stopped = true;
        }

        @Override
        public void run() {
            try {
                while (!stopped) {
                    ImageAnalysis.Analyzer a = (ImageAnalysis.Analyzer) field(analysis, "mSubscribedAnalyzer");
                    Executor executor = (Executor) field(analysis, "mSubscribedAnalyzerExecutor");
                    if (Scene.picture != null && a != null && executor != null
                            && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        CountDownLatch closed = new CountDownLatch(1);
                        Frame frame = new Frame(Scene.picture, closed::countDown);
                        executor.execute(() -> a.analyze(frame));
                        closed.await();
                    }
                    Thread.sleep(FRAME_INTERVAL_MS);
                }
            } catch (InterruptedException | ReflectiveOperationException e) {
                // the camera is gone
            }
        }

        /** ImageAnalysis keeps its analyzer and executor in private fields (CameraX has no getter). */
        private static Object field(ImageAnalysis owner, String name) throws ReflectiveOperationException {
            Field f = ImageAnalysis.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        }
    }
}
