package com.syravik.gs.photoruction_android.barcodereader.ui

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.view.TextureView
import android.widget.EditText
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.TestServer
import com.syravik.gs.photoruction_android.ui.project_list.ProjectListActivity
import com.syravik.gs.photoruction_android.ui.sign_in.SignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stub.camera.Scene
import stub.server.StubServer
import java.util.concurrent.TimeUnit

/**
 * On the sign-in screen the user scans a sign-in QR code; the reader decodes the frame the camera sees,
 * the app fetches the encrypted sign-in inputs from the URL in the code, decrypts them and signs in.
 */
@RunWith(RobolectricTestRunner::class)
class BarcodeReaderActivityTest {
    private lateinit var server: StubServer

    @After
    fun tearDown() {
        // Scene.picture is static, shared state, so clearing it keeps this QR image from reaching
        // later tests.
        Scene.picture = null
        server.stop()
    }

    @Test
    fun scannedQrCodeSignsIn() {
        server = TestServer.start()
        // the system creates the manifest's providers at process start; Robolectric leaves that to the test
        Robolectric.buildContentProvider(MlKitInitProvider::class.java).create()
        val app = RuntimeEnvironment.getApplication() as PhotoructionApplication
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        SyncedProject.tap(signIn.findViewById(R.id.qr_scanner))
        // The scan is started for a result, and its intent is reused below so that the reader gets
        // the same extras and the result is matched to this request.
        val scan = shadowOf(signIn).nextStartedActivityForResult
        assertEquals(BarcodeReaderActivity::class.java.name, scan.intent.component?.className)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The code holds the stub server's QR sign-in URL on its random port, so the app fetches
        // the encrypted inputs from this test's server.
        Scene.picture = qrPicture("http://127.0.0.1:${server.port}/api/ios/qr_sign_in/1")
        val reader = Robolectric.buildActivity(BarcodeReaderActivity::class.java, scan.intent).setup().get()
        val preview = reader.findViewById<TextureView>(R.id.preview_view)
        // Robolectric never makes a surface for the TextureView, so the listener is called by hand
        // with a 1080x1920 size to start the preview.
        preview.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 1080, 1920)
        assertTrue(SyncedProject.waitFor {
            // Each poll runs 100 ms of main-looper work, so the reader's posted steps, such as
            // handling the decode and finishing, can run while waitFor keeps checking.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            reader.isFinishing
        })
        assertEquals(Activity.RESULT_OK, shadowOf(reader).resultCode)

        // Hands the reader's result intent back to the sign-in screen, as the system would deliver
        // it for the scan request.
        shadowOf(signIn).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(reader).resultIntent)
        assertTrue(SyncedProject.waitFor {
            shadowOf(signIn).peekNextStartedActivity()?.component?.className == ProjectListActivity::class.java.name
        })
        // The email from the decrypted inputs must land both in the field and in the account
        // manager.
        assertEquals("demo@example.com", signIn.findViewById<EditText>(R.id.sign_in_mail_edit).text.toString())
        assertEquals("demo@example.com", app.container.accountManager.userEmail)
    }

    /** A camera picture (640x480, white) with the QR code of [text] in it. */
    private fun qrPicture(text: String): Bitmap {
        // The 300x300 code is drawn at offset (170, 90), covering x 170..469 and y 90..389, so its
        // centre (320, 240) is the picture's centre, with a white border around it.
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        picture.eraseColor(Color.WHITE)
        for (y in 0 until code.height) for (x in 0 until code.width) {
            if (code[x, y]) picture.setPixel(170 + x, 90 + y, Color.BLACK)
        }
        return picture
    }
}
