package com.syravik.gs.photoruction_android.infra.repository

class TaskCheckUnsentDateRepository(
    private val realmUnsentTaskRepository: RealmUnsentTaskRepository,
    private val realmTaskRepository: RealmTaskRepository,
    private val planTaskItemRepository: PlanTaskItemRepository

) {
    /**
     * Returns true when unsent data exists for [taskIds] or any of their children.
     *
     * Strategy:
     *  1. Resolve all child task IDs that belong to each parent task (both children found in the
     *     unsent tasks and children found in the stored tasks).
     *  2. For every resolved id check the four unsent sources: task, task comment,
     *     task checklists and task field reports.
     */
    fun hasUnsentTasks(vararg taskIds: String): Boolean {
        // Expand taskIds to include children (both stored and unsent)
        val expandedIds = mutableListOf<String>()
        // Only direct children are added. Their own children are not looked up.
        for (taskId in taskIds) {
            expandedIds.add(taskId)
            // Children found among the unsent tasks
            val unsentChildren = realmUnsentTaskRepository.findChildTaskByParentId(taskId)
            // Children found among the stored tasks
            val existingChildren = realmTaskRepository.findChildTaskByParentId(taskId)
            // Unsent children are added without a duplicate check, so an id may be checked twice.
            // Stored children are skipped if already listed.
            unsentChildren?.forEach { expandedIds.add(it.task_id) }
            existingChildren?.forEach { task ->
                if (task.id !in expandedIds) expandedIds.add(task.id)
            }
        }

        // Check every expanded identifier across all unsent sources
        for (id in expandedIds) {
            // Stops at the first id with any unsent data.
            if (planTaskItemRepository.findUnsentTask(id) != null
                || planTaskItemRepository.findUnsentTaskComment(id) != null
                || planTaskItemRepository.findUnsentTaskCheckLists(id) != null
                || planTaskItemRepository.findUnsentTaskFieldReports(id) != null
            ) return true
        }
        // Also reached when no task ids are given.
        return false
    }
}
