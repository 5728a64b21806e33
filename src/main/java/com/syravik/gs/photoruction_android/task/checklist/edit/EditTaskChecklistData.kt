/*
 * Loads a task's unsent checklist entries from Realm and converts them into editable list items
 * ordered by their sort value.
 */
package com.syravik.gs.photoruction_android.task.checklist.edit

import android.content.Context
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList
import com.syravik.gs.photoruction_android.task.checklist.edit.list.EditTaskChecklistItem
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import io.realm.RealmList

class EditTaskChecklistData {

    fun getUnsentTaskCheckList(
        context: Context,
        taskId: String
    ): RealmList<RLMUnsentTaskCheckList> {
        val realm = RealmConfigurationUtils(context)
        val data = realm.getCurrentChecklists(realm.instance, taskId)
        // The Realm is closed straight after the query, before the caller reads the result.
        realm.closeRealm()
        return data
    }


    fun getTaskCheckListItems(lists: RealmList<RLMUnsentTaskCheckList>): ArrayList<EditTaskChecklistItem> {
        val list = arrayListOf<EditTaskChecklistItem>()
        for (task in lists) {
            // Only id, title and sort are copied, so other checklist fields do not reach the
            // editing list.
            list += EditTaskChecklistItem().apply {
                this.id = task.id
                this.title = task.title
                this.sort = task.sort
            }
        }
        // Sorts ascending by sort, so values 3, 1, 2 come out in the order 1, 2, 3.
        list.sortWith { first, second -> first.sort - second.sort }
        return list
    }

}
