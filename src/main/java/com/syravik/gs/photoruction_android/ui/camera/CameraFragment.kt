/*
 * Runs the main shooting screen: a CameraX preview with a draggable blackboard overlay, rotation
 * tracking and lock, and import of photos from the device, Dropbox or Box. State flows in from
 * CameraViewModel and the activity-scoped ThreeFunctionViewModel through LiveData observers that
 * redraw the blackboard view. takePicture copies the JPEG bytes on a single-thread executor, and
 * savePicture hands them with the board's size, position and info to a PictureSaver on that same
 * executor, then runs the history check. The fragment also serves as callback for the saver and
 * the import tasks.
 */
package com.syravik.gs.photoruction_android.ui.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.camera.CameraShutterInterface
import com.syravik.gs.photoruction_android.camera.PhotosImportListener
import com.syravik.gs.photoruction_android.camera.PictureUriImportTask
import com.syravik.gs.photoruction_android.camera.UnsentPhotoIdCallback
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.repository.blackboard.CaptureBlackboardPosition
import com.syravik.gs.photoruction_android.data.repository.photo.CameraRotateLockModel
import com.syravik.gs.photoruction_android.databinding.FragmentCameraBinding
import com.syravik.gs.photoruction_android.item.PhotoFileNameItem
import com.syravik.gs.photoruction_android.ui.select_file_box.BoxSdkConfig
import com.syravik.gs.photoruction_android.ui.select_file_box.InstallBoxDialog
import com.syravik.gs.photoruction_android.view.activity.BaseActivity
import com.dropbox.chooser.android.DbxChooser
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 撮影画面のカメラ（CameraX）。プレビューの上に黒板を重ね、シャッターでPictureSaverに写真を渡す
 */
class CameraFragment : Fragment(), CameraShutterInterface, UnsentPhotoIdCallback, PhotosImportListener {

    companion object {
        private const val TASK_CHECKLIST_ID = "task_checklist_id"
        private const val SPLICE_CHECKLIST_ID = "splice_checklist_id"
        private const val REQUEST_CODE_DROPBOX = 202
        private const val REQUEST_CODE_FILE_BOX = 10011

        /**
         * Both checklist IDs may be null; onViewCreated reads them back into fields that are
         * passed on to the saver and the import tasks.
         */
        fun newInstance(taskChecklistId: String?, spliceChecklistId: String?) = CameraFragment().apply {
            arguments = Bundle().apply {
                putString(TASK_CHECKLIST_ID, taskChecklistId)
                putString(SPLICE_CHECKLIST_ID, spliceChecklistId)
            }
        }
    }

    private var _binding: FragmentCameraBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that can fire later, from
     * executors or posted runnables, use _binding.
     */
    private val binding get() = _binding!!

    private val viewModel: CameraViewModel by viewModels()
    /**
     * Scoped to the host activity, so the blackboard layout, info and annotations set on other
     * screens reach this fragment.
     */
    private val threeFunctionViewModel: ThreeFunctionViewModel by activityViewModels()

    private var screenTransition: ScreenTransition? = null
    private var taskChecklistId: String? = null
    private var spliceChecklistId: String? = null

    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    private var imageCapture: ImageCapture? = null
    private var isTorchOn = false
    private var orientationFlag: OrientationFlag = OrientationFlag.Rotation0
    private var isRotateLocked = false
    private var orientationListener: OrientationEventListener? = null
    /**
     * Runs capture callbacks and PictureSaver tasks one at a time, so a save finishes before the
     * next capture's callback starts.
     */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    private val threeFunctionActivity get() = activity as? ThreeFunctionActivity

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires; picked
     * images go to the view model's createBitmap.
     */
    private val pickImages = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.createBitmap(result.data)
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // A host that is not a ScreenTransition leaves every navigation tap doing nothing.
        if (context is ScreenTransition) screenTransition = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        taskChecklistId = arguments?.getString(TASK_CHECKLIST_ID)
        spliceChecklistId = arguments?.getString(SPLICE_CHECKLIST_ID)

        val blackboardView = binding.dynamicBlackboardview
        // These start loads whose results arrive through the observers registered below and
        // through view model fields read later, such as rlmUser and storageAccessModel.
        viewModel.getLabel()
        viewModel.fetchRlmUser()
        viewModel.fetchStorageAccessModel()
        viewModel.loadCameraRotateLock()
        viewModel.labelExtractor.observe(viewLifecycleOwner) {
            blackboardView.extractor = it
            blackboardView.invalidate()
        }
        threeFunctionViewModel.blackboardLayout.observe(viewLifecycleOwner) {
            blackboardView.blackboardLayout = it
            blackboardView.type = threeFunctionViewModel.blackboardType
            blackboardView.invalidate()
        }
        threeFunctionViewModel.blackboardInfo.observe(viewLifecycleOwner) {
            blackboardView.blackboardInfo = it
            blackboardView.invalidate()
        }
        threeFunctionViewModel.blackboardAnnotations.observe(viewLifecycleOwner) {
            blackboardView.annotations = it
            blackboardView.invalidate()
        }
        viewModel.blackboardPositionUiModel.observe(viewLifecycleOwner) { placeBlackboard(it) }
        viewModel.cameraRotateLocked.observe(viewLifecycleOwner) {
            isRotateLocked = it.cameraRotateLocked
            binding.fragmentCameraBottomRotateLock.isSelected = isRotateLocked
            // ロック中はリスナーが向きを更新しないので、ロックした時の向きに戻す
            if (isRotateLocked) {
                // The stored rotation is in degrees, e.g. 270f becomes Rotation270; any value
                // other than 90, 180 or 270 falls back to Rotation0.
                orientationFlag = when (it.rotation.toInt()) {
                    90 -> OrientationFlag.Rotation90
                    180 -> OrientationFlag.Rotation180
                    270 -> OrientationFlag.Rotation270
                    else -> OrientationFlag.Rotation0
                }
                // The board is placed again because its saved position and size differ per
                // rotation.
                viewModel.blackboardPositionUiModel.value?.let { placeBlackboard(it) }
            }
        }
        viewModel.cameraProvider.observe(viewLifecycleOwner) { bindCamera(it) }
        viewModel.uriList.observe(viewLifecycleOwner) { importUris(it) }
        // 黒板の保存（同じ黒板が続く場合は履歴に追加しない）
        viewModel.needToSave.observe(viewLifecycleOwner) { storeBlackboardHistory() }
        // The oldest history entry is dropped before the current one is stored, so the entry count
        // stays the same.
        viewModel.needToDelete.observe(viewLifecycleOwner) {
            viewModel.deleteOldestHistory()
            storeBlackboardHistory()
        }

        binding.closeButton.setOnClickListener { requireActivity().finish() }
        binding.toolbarCloseNoToolbar.setOnClickListener { requireActivity().finish() }
        binding.photoInfo.setOnClickListener { screenTransition?.moveToBlackboardInfoEdit() }
        binding.root.findViewById<View>(R.id.blackboard).setOnClickListener { screenTransition?.moveToSelectBlackboard() }
        binding.positionSetting.setOnClickListener { screenTransition?.moveToPositionSetting() }
        binding.photoThumbnail.setOnClickListener { screenTransition?.moveToShotPhoto() }
        binding.choosePhotos.setOnClickListener { showChooseSourceImageDialog() }
        blackboardView.setOnClickListener { screenTransition?.moveToDirectEdit() }
        binding.fragmentCameraBottomShutterButton.setOnClickListener { takePicture() }
        binding.fragmentCameraBottomFlash.setOnClickListener {
            isTorchOn = !isTorchOn
            binding.fragmentCameraBottomFlash.isSelected = isTorchOn
            // Flash only affects the capture use case; bindCamera reads isTorchOn, so the setting
            // carries over when the camera is rebound.
            imageCapture?.flashMode = if (isTorchOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
            viewModel.sendEventFlash(isTorchOn)
        }
        binding.fragmentCameraBottomChange.setOnClickListener {
            cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }
            viewModel.sendEventCameraChange(cameraSelector)
            // If the provider has not arrived yet, the rebind is skipped; the cameraProvider
            // observer binds with the new selector once it does.
            viewModel.cameraProvider.value?.let { bindCamera(it) }
        }
        binding.dynamicBbVisibility.setOnClickListener {
            val activity = threeFunctionActivity ?: return@setOnClickListener
            activity.setShownBlackBoardFlag(!activity.isShownBlackBoardFlag)
            // INVISIBLE keeps the view measured and laid out, so savePicture can still read its
            // size and bounds.
            blackboardView.visibility = if (activity.isShownBlackBoardFlag) View.VISIBLE else View.INVISIBLE
            // 四隅の青い丸（レイアウトで黒板の角に置く）も黒板と一緒に出し入れする
            listOf(binding.blueMarkView1, binding.blueMarkView2, binding.blueMarkView3, binding.blueMarkView4).forEach { it.visibility = blackboardView.visibility }
            viewModel.sendEventBlackboardVisibility(activity.isShownBlackBoardFlag)
        }
        binding.fragmentCameraBottomRotateLock.setOnClickListener {
            isRotateLocked = !isRotateLocked
            binding.fragmentCameraBottomRotateLock.isSelected = isRotateLocked
            // The degree value stored with the lock is what the cameraRotateLocked observer turns
            // back into orientationFlag when a saved lock is loaded.
            viewModel.storeCameraRotateLock(CameraRotateLockModel(isRotateLocked, orientationFlag.degree.toFloat()))
            viewModel.sendEventCameraOrientationLocked(isRotateLocked)
        }
        setupBlackboardDrag()

        // Posted so the preview has been laid out and has its real width and height before the
        // saved position is loaded for that size.
        binding.previewView.post {
            val preview = _binding?.previewView ?: return@post
            viewModel.loadBlackboardPosition(Pair(preview.width, preview.height))
        }
        orientationListener = object : OrientationEventListener(requireContext()) {
            override fun onOrientationChanged(orientation: Int) {
                // Nothing changes while locked or while the device lies flat
                // (ORIENTATION_UNKNOWN). Each band is 90 degrees wide; e.g. a reading of 100 gives
                // Rotation270, 200 gives Rotation180, and readings from 315 to 359 or 0 to 44 give
                // Rotation0.
                if (orientation == ORIENTATION_UNKNOWN || isRotateLocked) return
                val flag = when (orientation) {
                    in 45 until 135 -> OrientationFlag.Rotation270
                    in 135 until 225 -> OrientationFlag.Rotation180
                    in 225 until 315 -> OrientationFlag.Rotation90
                    else -> OrientationFlag.Rotation0
                }
                // Only a change of band sends the event and places the board again, so the many
                // per-degree callbacks within one band do no work.
                if (flag != orientationFlag) {
                    orientationFlag = flag
                    viewModel.sendEventRotateDevice(orientationFlagNumber())
                    viewModel.blackboardPositionUiModel.value?.let { placeBlackboard(it) }
                }
            }
        }
        // The answer arrives in onRequestPermissionsResult, which requests the provider only if
        // the first result is a grant.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            viewModel.requestCameraProvider()
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) viewModel.requestCameraProvider()
    }

    override fun onResume() {
        super.onResume()
        // The listener runs only while the fragment is resumed, so rotation is not tracked while
        // another screen is on top.
        orientationListener?.enable()
        // 参考図の撮影画面などがカメラを外しているので、戻るたびにつなぎ直す
        viewModel.cameraProvider.value?.let { bindCamera(it) }
    }

    override fun onPause() {
        super.onPause()
        orientationListener?.disable()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets queued PictureSaver tasks finish but accepts no new ones.
        cameraExecutor.shutdown()
    }

    /** 0:縦 1:横(左) 2:逆さ 3:横(右)。PictureSaverと解析イベントの番号 */
    private fun orientationFlagNumber(): Int = when (orientationFlag) {
        OrientationFlag.Rotation0 -> 0
        OrientationFlag.Rotation90 -> 1
        OrientationFlag.Rotation180 -> 2
        OrientationFlag.Rotation270 -> 3
    }

    private fun bindCamera(provider: ProcessCameraProvider) {
        val binding = _binding ?: return
        val preview = Preview.Builder().build().also {
            it.surfaceProvider = binding.previewView.surfaceProvider
        }
        // CAPTURE_MODE_MINIMIZE_LATENCY favours a faster shutter over image quality.
        val capture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setFlashMode(if (isTorchOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF)
            .build()
        try {
            // unbindAll releases whatever camera this process has bound before preview and capture
            // are bound to this fragment's view lifecycle; on failure the exception is recorded
            // and imageCapture keeps its earlier value.
            provider.unbindAll()
            provider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, capture)
            imageCapture = capture
        } catch (e: Exception) {
            viewModel.recordException(e)
        }
    }

    /** 回転ごとに保存された位置とサイズに黒板を置く */
    private fun placeBlackboard(uiModel: BlackboardPositionUiModel) {
        val binding = _binding ?: return
        // For example, saveValue (600, 400) and finalValue (40, 600) give a 600×400 board placed
        // 40 px from the left and 600 px from the top.
        val position = uiModel.get(orientationFlag)
        val params = RelativeLayout.LayoutParams(position.saveValue.first, position.saveValue.second)
        params.leftMargin = position.finalValue.first
        params.topMargin = position.finalValue.second
        binding.dynamicBlackboardview.layoutParams = params
        binding.dynamicBlackboardview.orientationFlag = orientationFlag
        binding.dynamicBlackboardview.invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupBlackboardDrag() {
        // These locals are captured by the touch listener and keep their values between the events
        // of one gesture.
        var startX = 0f
        var startY = 0f
        var moved = false
        binding.dynamicBlackboardview.setOnTouchListener { v, event ->
            val params = v.layoutParams as? RelativeLayout.LayoutParams ?: return@setOnTouchListener false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    viewModel.actionDown()
                    // startX and startY hold the finger's offset from the board's corner, so the
                    // board does not jump under the finger; e.g. touching at rawX 300 with
                    // leftMargin 100 stores 200, and moving to 350 sets leftMargin 150.
                    startX = event.rawX - params.leftMargin
                    startY = event.rawY - params.topMargin
                    moved = false
                }
                MotionEvent.ACTION_MOVE -> {
                    params.leftMargin = (event.rawX - startX).toInt()
                    params.topMargin = (event.rawY - startY).toInt()
                    // Assigning layoutParams again requests a new layout, so the move shows at
                    // once.
                    v.layoutParams = params
                    moved = true
                }
                MotionEvent.ACTION_UP -> {
                    // A gesture counts as a click when nothing moved or when isActionClick, which
                    // follows the actionDown call made on ACTION_DOWN, says so; performClick then
                    // runs the click listener that opens direct edit.
                    if (!moved || viewModel.isActionClick()) {
                        v.performClick()
                    } else {
                        val preview = binding.previewView
                        // A real drag stores the new margins with the preview and board sizes
                        // under the current rotation number.
                        viewModel.storeBlackboardPosition(
                            orientationFlagNumber(),
                            CaptureBlackboardPosition(preview.width, preview.height, params.leftMargin, params.topMargin, v.width, v.height),
                        )
                        viewModel.sendEventBlackboardOperation(true)
                    }
                }
            }
            // Returning true consumes every event, so the view keeps receiving the whole gesture,
            // MOVE and UP included.
            true
        }
    }

    private fun takePicture() {
        val activity = threeFunctionActivity ?: return
        val capture = imageCapture ?: return
        // Without blackboard info no photo is taken, so the tap only sends an event and the
        // shutter stays enabled.
        val info = threeFunctionViewModel.blackboardInfo.value
        if (info == null) {
            viewModel.sendEventBlackboardInfoIsNull()
            return
        }
        // The shutter stays disabled and shootingFlag stays 1 until activatingShutter runs;
        // onError below calls it directly.
        binding.fragmentCameraBottomShutterButton.isEnabled = false
        ThreeFunctionActivity.shootingFlag = 1
        viewModel.sendEventCameraShoot(isTorchOn, activity.isShownBlackBoardFlag, cameraSelector, orientationFlagNumber())
        capture.takePicture(cameraExecutor, object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                val buffer = image.planes[0].buffer
                // The bytes are copied before close because the plane buffer is invalid once the
                // ImageProxy is closed; the raw JPEG and its rotation go to savePicture without
                // decoding.
                val data = ByteArray(buffer.remaining()).also { buffer.get(it) }
                val rotation = image.imageInfo.rotationDegrees
                image.close()
                savePicture(data, rotation)
            }

            override fun onError(exception: ImageCaptureException) {
                viewModel.recordException(exception)
                activatingShutter()
            }
        })
    }

    /** 写真ファイル・黒板画像・Realmの写真と未送信レコードを書く（PictureSaver） */
    private fun savePicture(data: ByteArray, rotationDegrees: Int) {
        val activity = threeFunctionActivity ?: return
        val binding = _binding ?: return
        val info = threeFunctionViewModel.blackboardInfo.value ?: return
        val blackboardView = binding.dynamicBlackboardview
        // The board's bounds within its parent, read from the view's current layout.
        val blackboardPosition = Rect(blackboardView.left, blackboardView.top, blackboardView.right, blackboardView.bottom)
        // The JPEG bytes are also written to exif_tmp.jpg in the app's files directory, replacing
        // any earlier copy, and that File is handed to the saver.
        val exifInfo = File(activity.filesDir, "exif_tmp.jpg").apply { writeBytes(data) }
        val saver = PictureSaver(
            activity,
            data,
            rotationDegrees,
            activity.isShownBlackBoardFlag,
            orientationFlagNumber(),
            cameraSelector,
            activity.currentLocation,
            this,
            blackboardView,
            Pair(blackboardView.width, blackboardView.height),
            blackboardPosition,
            exifInfo,
            taskChecklistId,
            spliceChecklistId,
            info,
            this,
            viewModel.rlmUser,
            activity.taskIdExtra,
        )
        // The saver is queued on the same single thread that is running this callback, so it
        // starts only after this method returns.
        cameraExecutor.execute(saver)
        activity.runOnUiThread {
            // The two lambdas define what counts as different: the first compares type, layout
            // JSON, photo title and koujiValue with a history entry, and the second compares
            // annotations, with null annotations treated as an empty list.
            viewModel.checkRecentBlackBoardHistory(
                differentPart = { history ->
                    history.type != threeFunctionViewModel.blackboardType ||
                        history.layout != threeFunctionViewModel.blackboardLayoutJson ||
                        history.photoTitle != info.photoTitle ||
                        history.koujiValue != info.sekoukanrichi
                },
                differentAnnotation = { it != threeFunctionViewModel.blackboardAnnotations.value.orEmpty() },
            )
        }
    }

    /**
     * Does nothing when no blackboard info is set; the lambda lets the view model ask whether a
     * project name counts as edited for this info.
     */
    private fun storeBlackboardHistory() {
        val info = threeFunctionViewModel.blackboardInfo.value ?: return
        viewModel.storeBlackboardHistory(
            info,
            threeFunctionViewModel.blackboardType,
            threeFunctionViewModel.blackboardLayoutJson,
            threeFunctionViewModel.blackboardAnnotations.value,
            threeFunctionActivity?.stylizedBbRefName,
        ) { projectName -> info.isEditKoujimei(projectName) }
    }

    // CameraShutterInterface
    override fun activatingShutter() {
        // Can be called from background threads, so the reset is posted to the UI thread, and
        // _binding may already be null by then.
        activity?.runOnUiThread {
            ThreeFunctionActivity.shootingFlag = 0
            _binding?.fragmentCameraBottomShutterButton?.isEnabled = true
        }
    }

    // UnsentPhotoIdCallback
    override fun onCreatedUnsentPhotoId(photoId: String) {
        // Links the annotations shown now to the new unsent photo's id; the value may be null.
        viewModel.storeUnsentPhotoAnnotation(photoId, threeFunctionViewModel.blackboardAnnotations.value)
    }

    // ---- 写真の取り込み（端末・Dropbox・Box） ----

    private fun showChooseSourceImageDialog() {
        val storage = viewModel.storageAccessModel.value
        // With no storage info loaded, or with neither cloud service allowed, the sheet is skipped
        // and the device picker opens directly.
        if (storage == null || (!storage.canUseDropBox && !storage.canUseBox)) {
            choosePhotoFromLibrary()
            return
        }
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog)
        val sheet = layoutInflater.inflate(R.layout.fragment_photo_souce_bottom_sheet, null)
        dialog.setContentView(sheet)
        sheet.findViewById<TextView>(R.id.gallery).setOnClickListener {
            dialog.dismiss()
            choosePhotoFromLibrary()
        }
        sheet.findViewById<TextView>(R.id.dropbox).apply {
            visibility = if (storage.canUseDropBox) View.VISIBLE else View.GONE
            setOnClickListener {
                dialog.dismiss()
                // DIRECT_LINK asks the chooser for a link, which onActivityResult imports like a
                // local URI.
                DbxChooser("YOUR_DROPBOX_APP_KEY").forResultType(DbxChooser.ResultType.DIRECT_LINK)
                    .launch(this@CameraFragment, REQUEST_CODE_DROPBOX)
            }
        }
        sheet.findViewById<TextView>(R.id.btn_box).apply {
            visibility = if (storage.canUseBox) View.VISIBLE else View.GONE
            setOnClickListener {
                dialog.dismiss()
                choosePhotoFromBox()
            }
        }
        sheet.findViewById<TextView>(R.id.cancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun choosePhotoFromLibrary() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
            // 書類撮影・コメントの写真は1枚だけ
            val single = threeFunctionActivity?.isDocumentPicture == true || isTaskComment() || isSpliceComment()
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single)
        }
        pickImages.launch(intent)
    }

    private fun choosePhotoFromBox() {
        // getPackageInfo throws NameNotFoundException when the Box app is absent, and that is the
        // only installation check made.
        val installed = try {
            requireContext().packageManager.getPackageInfo(BoxSdkConfig.PACKAGE_BOX, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        if (installed) {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                setPackage(BoxSdkConfig.PACKAGE_BOX)
                type = "image/*"
            }
            @Suppress("DEPRECATION")
            startActivityForResult(intent, REQUEST_CODE_FILE_BOX)
        } else {
            InstallBoxDialog.newInstance().show(childFragmentManager, "InstallBoxDialog")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val activity = threeFunctionActivity
        // Cancelled results and a missing activity go to the default handler; only Dropbox and Box
        // results are handled here.
        if (resultCode != Activity.RESULT_OK || activity == null) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        when (requestCode) {
            REQUEST_CODE_DROPBOX -> {
                // A result with no link or no data URI is ignored without any message.
                val link = DbxChooser.Result(data).link ?: return
                importUris(listOf(link))
            }
            REQUEST_CODE_FILE_BOX -> {
                val uri = data?.data ?: return
                importUris(listOf(uri))
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun importUris(uris: List<android.net.Uri>) {
        val activity = threeFunctionActivity ?: return
        val accountManager = AccountManager(activity)
        val user = viewModel.getCurrentUser()
        val project = viewModel.getProjectInfo()
        // The HUD is dismissed by the import callbacks below, on success or on error.
        activity.showHud()
        uris.forEach { uri ->
            // one after another: each photo's id is the time of its import, to the millisecond
            AsyncTask.SERIAL_EXECUTOR.execute(
                PictureUriImportTask(
                    activity.applicationContext, uri, accountManager.userId, user.name ?: "",
                    accountManager.userProjectId, user, project, this, isTaskComment(), taskChecklistId,
                    activity.taskIdExtra,
                )
            )
        }
    }

    private fun isTaskComment(): Boolean = threeFunctionActivity?.isTaskComment == true

    /**
     * Detected by a string extra under that key on the activity's launch intent, whatever its
     * value.
     */
    private fun isSpliceComment(): Boolean =
        activity?.intent?.getStringExtra("FROM_SPLICE_COMMENT_FRAGMENT") != null


    // PhotosImportListener
    override fun didFinishImportPhotos(listPhotos: MutableList<PhotoFileNameItem>) {
        val activity = threeFunctionActivity ?: return
        // 書類撮影では最初の1枚で撮影を終える
        if (activity.isDocumentPicture && listPhotos.isNotEmpty()) {
            activity.runOnUiThread { activity.dismissHud() }
            // Only the first imported photo is used; the others are ignored.
            activity.completeDocumentCapture(File(activity.filesDir, listPhotos[0].fileNameOrg ?: "").path)
            return
        }
        // Comment flows return RESULT_OK and close the screen without touching the shooting list
        // or the thumbnail.
        if (isTaskComment() || isSpliceComment()) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
            return
        }
        // New photos go to the front of the list in import order, and the count grows by their
        // number; e.g. 3 imports with a count of 5 give 8.
        activity.shootingPhotoDataSets.addAll(0, listPhotos)
        activity.shootingPhotoCount = activity.shootingPhotoCount + listPhotos.size
        activity.runOnUiThread {
            // The thumbnail shows the first imported photo's temporary thumbnail file, but only if
            // that file exists.
            listPhotos.firstOrNull()?.fileNameThumbTmp?.let { name ->
                val file = File(activity.filesDir, name)
                if (file.exists()) _binding?.photoThumbnail?.setImageBitmap(BitmapFactory.decodeFile(file.path))
            }
            activity.dismissHud()
            activity.showAlert(
                getString(R.string.loaded), getString(R.string.alert_camera_save_photo_message),
                getString(R.string.com_return), null, true,
            )
        }
    }

    override fun didImportError(message: String) {
        // Showing an error needs only a BaseActivity, not ThreeFunctionActivity.
        val activity = activity as? BaseActivity ?: return
        activity.runOnUiThread {
            activity.dismissHud()
            activity.showAlert(null, message, getString(R.string.com_return), null, true)
        }
    }
}
