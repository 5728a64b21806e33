/*
 * Loads task items from the database on a background coroutine and posts the resulting list to the
 * default EventBus rather than returning it. The tab and the related-data label are mapped to a
 * status and a page type before the query runs.
 */
package com.syravik.gs.photoruction_android.runnable

import android.content.Context
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.ui.main.task.TaskFragment.TaskPageType
import com.syravik.gs.photoruction_android.ui.main.task.TaskFragment.TaskStatus
import com.syravik.gs.photoruction_android.ui.main.task.TaskFragment.TaskTab
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class GetListTaskRunnable (val context: Context) {

    fun runGetTasks(strRelatedData: String, taskTab: TaskTab, categoryId: String, memberIds: String) {

        //非同期で、DBから情報を取得する
        GlobalScope.launch {
            // The query runs on the IO dispatcher and the caller returns at once, so results
            // arrive only to EventBus subscribers.
            withContext(Dispatchers.IO) {
                val mRealmConfiguration = RealmConfigurationUtils(context)
                val type = getStatus(taskTab)
                val filterType = getTaskPagetype(strRelatedData)
                val lst = mRealmConfiguration.loadAllTaskItem(categoryId, filterType, memberIds, type)
                mRealmConfiguration.closeRealm()
                EventBus.getDefault().post(lst)
            }
        }
    }

    private fun getStatus(taskTab: TaskTab): TaskStatus {
        // With no else branch, this when must cover every TaskTab, so adding a tab needs a mapping
        // here.
        return when (taskTab) {
            TaskTab.INCOMPLETE -> TaskStatus.UNCHECKED
            TaskTab.COMPLETE -> TaskStatus.CHECKED
            TaskTab.ALL -> TaskStatus.ALL
        }
    }

    /**
     * The label is compared with localized string resources, so it must match the resource text
     * exactly; any unmatched label selects ALL.
     */
    private fun getTaskPagetype(strRelatedData: String): TaskPageType {
        val zumen = context.getString(R.string.zumen)
        val nonspecify = context.getString(R.string.empty_related_data)
        val koutei = context.getString(R.string.koutei)
        return when (strRelatedData) {
            zumen -> TaskPageType.PLAN
            nonspecify -> TaskPageType.NON
            koutei -> TaskPageType.PROCESS
            else -> TaskPageType.ALL
        }
    }
}
