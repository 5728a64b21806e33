/*
 * Sorts a task into one of four pin types using its local Realm data, then turns a pin type and a
 * color string into a drawable, a scale and a label style. getPinType reads the parent task and
 * its unsent record. It counts the children as stored children minus those with a pending DELETE,
 * plus unsent children with any other operation. It then picks a type from whether any children
 * remain and whether either parent record has status 1. getResourceIdAndScaleLevel and
 * getTextStyle switch on that int to choose one of four color enums, and any unknown int falls
 * back to the ColorPinType branch.
 */
package com.syravik.gs.photoruction_android.pin_type

import android.content.Context
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import io.realm.Realm

class PinTypeDispatching {

    fun getPinType(context: Context, id: String): Int {
        // The Realm instance is closed when the use block exits, including through the return
        // below. Every result is copied with copyFromRealm so the objects stay readable after
        // closing.
        RealmConfigurationUtils(context).getInstance().use { realm ->
            // 親タスクを取得
            val parentTask = realm.where(RLMTask::class.java)
                .equalTo("id", id)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
                ?: RLMTask()

            // Missing records are replaced with fresh objects, so the status checks below need no
            // null handling.
            val parentUnsentTask = realm.where(RLMUnsentTask::class.java)
                .equalTo("task_id", id)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
                ?: RLMUnsentTask()

            // 子タスクを取得
            val childTasks = getChildTasks(realm, id)

            // ローカルからDELETE以外の操作の未送信子タスクを取得
            val unsentChildrenAdd = realm.where(RLMUnsentTask::class.java)
                .equalTo("parent_id", id)
                .notEqualTo("operation", UnsentPlanOperation.DELETE.value)
                .findAll()?.let { realm.copyFromRealm(it) } ?: emptyList()

            // For example, one stored child with a pending DELETE and no unsent additions leaves
            // both lists empty, so the parent branch decides. A single unsent ADD child under a
            // parent whose status is 0 gives ChildrenInCompleted (2).
            return if (childTasks.isEmpty() && unsentChildrenAdd.isEmpty()) {
                getParentPinType(parentTask, parentUnsentTask)
            } else {
                // 子タスクがある場合
                if (parentTask.status == 1 || parentUnsentTask.status == 1) {
                    PinTypeArray.HasChildrenCompleted.pinType
                } else {
                    PinTypeArray.ChildrenInCompleted.pinType
                }
            }
        }
    }

    /**
     * For example, stored children A and B with a pending DELETE whose task_id is B give [A].
     * Unsent children that are not deletions are counted separately by the caller.
     */
    private fun getChildTasks(realm: Realm, parentId: String): List<RLMTask> {
        // 子タスクを取得
        var childTasks =
            realm.where(RLMTask::class.java).equalTo("parent_id", parentId).findAll()
                ?.let { realm.copyFromRealm(it) }
                ?: emptyList()

        // ローカルから DELETE 操作の未送信タスクを取得
        val unsentDeleteTasks = realm.where(RLMUnsentTask::class.java)
            .equalTo("parent_id", parentId)
            .equalTo("operation", UnsentPlanOperation.DELETE.value)
            .findAll()?.let { realm.copyFromRealm(it) } ?: emptyList()

        // DELETE された子タスクを除外
        val deletedTaskIds = unsentDeleteTasks.map { it.task_id }.toSet()
        // The ids are held in a set, so each child costs one hash lookup instead of a scan of the
        // DELETE list.
        childTasks = childTasks.filterNot { deletedTaskIds.contains(it.id) }
        return childTasks
    }

    private fun getParentPinType(
        parentTask: RLMTask,
        parentUnsentTask: RLMUnsentTask
    ): Int {
        // Without children the test matches the children branch: only status 1 on either record
        // means completed, and any other status, including a fresh object's, counts as incomplete.
        return if (parentTask.status == 1 || parentUnsentTask.status == 1) {
            PinTypeArray.NoChildrenCompleted.pinType
        } else {
            PinTypeArray.NoChildrenInCompleted.pinType
        }
    }

    /**
     * Expects the int produced by getPinType. For example, 3 with "#5CD154" gives
     * SubDoneTaskColorPinType.GREEN's drawable with scale 1.0.
     */
    fun getResourceIdAndScaleLevel(pinType: Int, pinColor: String): Pair<Int, Float> {
        return when (pinType) {
            PinTypeArray.NoChildrenInCompleted.pinType -> {
                val colorPinType = ColorPinType.getPinTaskColor(pinColor)
                Pair(colorPinType.resource, colorPinType.scaleLevel)
            }

            PinTypeArray.NoChildrenCompleted.pinType -> {
                val doneTask = DoneTaskColorPinType.getPinSubTaskColor(pinColor)
                Pair(doneTask.resource, doneTask.scaleLevel)
            }

            PinTypeArray.ChildrenInCompleted.pinType -> {
                val subTask = SubTaskColorPinType.getPinSubTaskColor(pinColor)
                Pair(subTask.resource, subTask.scaleLevel)
            }

            PinTypeArray.HasChildrenCompleted.pinType -> {
                val subDoneTask = SubDoneTaskColorPinType.getPinSubTaskColor(pinColor)
                Pair(subDoneTask.resource, subDoneTask.scaleLevel)
            }

            else -> {
                val colorPinType = ColorPinType.getPinTaskColor(pinColor)
                Pair(colorPinType.resource, colorPinType.scaleLevel)
            }
        }
    }

    /**
     * Uses the same branch choice as getResourceIdAndScaleLevel, so the label style comes from the
     * same enum entry as the drawable.
     */
    fun getTextStyle(pinType: Int, pinColor: String, context: Context): PinTextStyle {
        return when (pinType) {
            PinTypeArray.NoChildrenInCompleted.pinType -> {
                val colorPinType = ColorPinType.getPinTaskColor(pinColor)
                colorPinType.getTextStyle(context)
            }

            PinTypeArray.NoChildrenCompleted.pinType -> {
                val doneTask = DoneTaskColorPinType.getPinSubTaskColor(pinColor)
                doneTask.getTextStyle(context)
            }

            PinTypeArray.ChildrenInCompleted.pinType -> {
                val subTask = SubTaskColorPinType.getPinSubTaskColor(pinColor)
                subTask.getTextStyle(context)
            }

            PinTypeArray.HasChildrenCompleted.pinType -> {
                val subDoneTask = SubDoneTaskColorPinType.getPinSubTaskColor(pinColor)
                subDoneTask.getTextStyle(context)
            }

            else -> {
                val colorPinType = ColorPinType.getPinTaskColor(pinColor)
                colorPinType.getTextStyle(context)
            }
        }
    }

    /**
     * The when branches compare against these ints, so the values must stay distinct or an earlier
     * branch would shadow a later one.
     */
    enum class PinTypeArray(val pinType: Int) {
        NoChildrenInCompleted(0),
        NoChildrenCompleted(1),
        ChildrenInCompleted(2),
        HasChildrenCompleted(3)
    }
}
