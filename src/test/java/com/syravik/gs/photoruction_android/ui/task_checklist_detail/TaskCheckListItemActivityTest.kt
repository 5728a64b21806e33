package com.syravik.gs.photoruction_android.ui.task_checklist_detail

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.SyncedProject
import com.syravik.gs.photoruction_android.SyncedProject.frames
import com.syravik.gs.photoruction_android.SyncedProject.query
import com.syravik.gs.photoruction_android.SyncedProject.tap
import com.syravik.gs.photoruction_android.SyncedProject.texts
import com.syravik.gs.photoruction_android.SyncedProject.unclipped
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment
import com.syravik.gs.photoruction_android.ui.picture.PictureFragment
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A checklist item tapped on a synced task's checklist tab opens with its name; renamed on its name screen and
 * commented on its comment screen, UnsentTableAPI brings the name and the comment to the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class TaskCheckListItemActivityTest {
    @get:Rule
    val project = SyncedProject.Downloaded()
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    /** Each test's view models take its own Application (the factory's singleton would keep the earlier test's). */
    @Before
    fun setUp() {
        SyncedProject.newViewModelFactory()
    }

    private fun syncedTitle(id: String): String? =
        query { it.instance.where(RLMTaskCheckList::class.java).equalTo("id", id).findFirst()?.title }

    /** Opens the task's second checklist item from the checklist tab of the task, as a user does. */
    private fun openItem(): TaskCheckListItemActivity {
        val intent = Intent(app, TaskDetailActivity::class.java).putExtra("task_id", "1").putExtra("plan_id", "1")
        val detail = Robolectric.buildActivity(TaskDetailActivity::class.java, intent).setup().get()
        tap(detail.findViewById(R.id.task_detail_check))
        val list = detail.findViewById<RecyclerView>(R.id.rv_task_checklist)
        assertTrue(frames { list.findViewHolderForAdapterPosition(1) != null })
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.content_checklist))
        return Robolectric.buildActivity(TaskCheckListItemActivity::class.java, shadowOf(detail).nextStartedActivityForResult.intent).setup().get()
    }

    @Test
    fun renamesAndCommentsTheItemOpenedFromTheChecklistTab() {
        val item = openItem()
        val name = { item.findViewById<TextView>(R.id.text_checklist_name)?.text?.toString() }
        assertTrue(frames { name() == "Cover thickness 60 mm" })

        tap(item.findViewById(R.id.item_checklist_name))
        assertTrue(frames { item.findViewById<View>(R.id.input_task_checklist_name)?.isShown == true })
        item.findViewById<EditText>(R.id.input_task_checklist_name).setText("Cover thickness 70 mm")
        tap(item.findViewById(R.id.button_input_done))
        assertTrue(frames { name() == "Cover thickness 70 mm" })

        tap(item.findViewById(R.id.item_checklist_comment))
        assertTrue(frames { item.findViewById<View>(R.id.check_list_comment_footer)?.isShown == true })
        val footer = item.findViewById<View>(R.id.check_list_comment_footer)
        footer.findViewById<EditText>(R.id.new_comment).also { tap(it) }.setText("Cover checked at B2")
        tap(footer.findViewById(R.id.comment_register))
        val comments = item.findViewById<RecyclerView>(R.id.recycler_view)
        val row = { (0 until comments.childCount).map { comments.getChildAt(it) }.firstOrNull { "Cover checked at B2" in texts(it) } }
        assertTrue(frames { row() != null })
        unclipped(row()!!)

        SyncedProject.sendUnsent(app)
        assertTrue(frames { syncedTitle("2") == "Cover thickness 70 mm" })
        assertEquals("Spacing within 200 mm", syncedTitle("1"))
        assertTrue(frames {
            query { it.instance.where(RLMTaskComment::class.java).equalTo("comment", "Cover checked at B2").equalTo("task_checklist_id", "2").count() } == 1L
        })
    }

    /** Two photo comments on the item, with no thumbnail on the device yet, each show the photo downloaded for them. */
    @Test
    fun photoCommentsShowTheirOwnPhotos() {
        // the thumbnail is kept on the device, as the photo tab sets it from the cache setting (on by default)
        PictureFragment.cache_save = true
        val photos = photoCommentPhotos()
        assertFalse(photos[0].sameAs(photos[1]))
        PictureFragment.cache_save = false
    }

    /** With the cache setting off, the photo comments show their downloaded photos all the same (only none is kept). */
    @Test
    fun photoCommentsShowTheirPhotosWithTheCacheOff() {
        PictureFragment.cache_save = false
        photoCommentPhotos()
    }

    /** The photos the item's comment screen shows for two photo comments on it (photos 1 and 2), once both are shown. */
    private fun photoCommentPhotos(): List<Bitmap> {
        query { u -> u.instance.executeTransaction { r ->
            listOf("1", "2").forEach { photo ->
                r.copyToRealm(RLMTaskComment().apply { id = "c$photo"; user_id = "1"; user_name = "Yamada Taro"; task_id = "1"
                    task_checklist_id = "2"; photo_id = photo; comment = ""; created_at = "2024-06-0$photo 10:00:00"; updated_at = created_at })
            }
        } }
        val item = openItem()
        tap(item.findViewById(R.id.item_checklist_comment))
        val comments = { item.findViewById<RecyclerView>(R.id.recycler_view) }
        val photos = { (0 until comments().childCount).mapNotNull { (comments().getChildAt(it).findViewById<ImageView>(R.id.comment_image)?.drawable as? BitmapDrawable)?.bitmap } }
        assertTrue(frames { photos().size == 2 })
        frames(2) { false }
        return photos()
    }
}
