/*
 * Hosts the photo picking flow. On first creation it reads a selection limit and a starting count
 * from the launching intent and shows a PhotoSelectFragment. After that it acts as the
 * ScreenTransition that drives navigation: photo detail is stacked over the picker, filter
 * settings and photo info open as separate activities, and backToPspdfForm returns the chosen
 * photos as the result. Both view models are scoped to this activity.
 */
package com.syravik.gs.photoruction_android.ui.field_report_photo

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.databinding.ActivityPhotoBinding
import com.syravik.gs.photoruction_android.ui.field_report_photo.photo_detail.PhotoDetailFragment
import com.syravik.gs.photoruction_android.ui.field_report_photo.photo_detail.PhotoDetailViewModel
import com.syravik.gs.photoruction_android.ui.field_report_photo.photo_select.PhotoSelectFragment
import com.syravik.gs.photoruction_android.ui.field_report_photo.photo_select.PhotoUiModel
import com.syravik.gs.photoruction_android.ui.field_report_photo.photo_select.PhotoViewModel
import com.syravik.gs.photoruction_android.ui.filter_settings.FilterSettingsActivity
import com.syravik.gs.photoruction_android.ui.photo_info.PhotoInfoActivity

class PhotoActivity : AppCompatActivity(),
    ScreenTransition
{

    lateinit var binding : ActivityPhotoBinding

    val viewModel by viewModels<PhotoViewModel>()
    val photoDetailViewModel by viewModels<PhotoDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra falls back to Int.MAX_VALUE, so no practical cap applies, and the
        // starting count falls back to 0.
        val selectPhotoLimit = intent.getIntExtra("select_photo_limit", Int.MAX_VALUE)
        val selectingPhotoNum = intent.getIntExtra("default_selecting_photo_num", 0)
        // On recreation the fragment manager restores the existing fragment, so returning here
        // avoids stacking a second picker.
        if (savedInstanceState != null) return
        val fragment = PhotoSelectFragment.create(selectingPhotoNum, selectPhotoLimit)
        supportFragmentManager.beginTransaction().run {
            // replace keeps exactly one fragment in the container at launch.
            replace(binding.fragmentContainer.id, fragment)
            commit()
        }
    }

    // 他画面への遷移

    override fun moveToFilterSettings(startForResult: ActivityResultLauncher<Intent>){
        val intent = Intent(this, FilterSettingsActivity::class.java).apply {
            putExtra("filter_setting_type", FilterSettingsActivity.TYPE_PHOTO_FILTER)
        }
        startForResult.launch(intent)
    }

    override fun moveToPhotoDetail(photoIdMaps: List<Map<String, Boolean>>, position: Int){
        val fragment = PhotoDetailFragment.create(photoIdMaps, position,true)
        supportFragmentManager.beginTransaction().run {
            // add, unlike replace, keeps the picker alive underneath, so its selection survives,
            // and the back stack entry lets Back pop only the detail.
            add(binding.fragmentContainer.id, fragment)
            addToBackStack(null)
            commit()
        }
    }

    // startActivityForResult is deprecated, and its use here is kept on purpose with request code
    // 0.
    @Suppress("DEPRECATION")
    override fun moveToInfo(photoId: String){
        val intent = Intent(this, PhotoInfoActivity::class.java).apply {
            // A single id is wrapped in an array because the info screen takes an array of photo
            // ids.
            putExtra("key_photo_ids", arrayOf(photoId))
            putExtra("trash_mode", false)
            putExtra("multiple_selection", -1)
            putExtra("from_task_comment_photo", true)
        }
        startActivityForResult(intent, 0)
    }

    override fun backToPspdfForm(selectPhotoUiModels: List<PhotoUiModel>, withBlackboard: Boolean){
        val intent = Intent()
        // Copying into an ArrayList is needed because putParcelableArrayListExtra accepts only
        // ArrayList, not List.
        val ar = arrayListOf<PhotoUiModel>()
        ar.addAll(selectPhotoUiModels)
        intent.putParcelableArrayListExtra("selectedPhotos", ar)
        intent.putExtra("withBlackboard", withBlackboard)
        // The result must be set before finish() so the caller receives it together with
        // RESULT_OK.
        setResult(RESULT_OK, intent)
        finish()
    }
}
