/*
 * Loads the tag names shown by ProjectTagDetailFragment and keeps them in entity, which getEntity
 * returns. Tag ids come from tagInfo when it has them. Otherwise they come from the
 * comma-separated tag_ids of the project's first stored user record. All repository calls run
 * directly on the caller's thread.
 */
package com.syravik.gs.photoruction_android.ui.project_info.tag

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.ui.project_info.TagInfoModel
import com.syravik.gs.photoruction_android.utils.ParseUtils

/**
 * The [AndroidViewModel] of a fragment that displays detailed project tag information.
 *
 * @param app The application of [ProjectTagDetailFragment].
 */
class ProjectTagDetailViewModel(app: Application) : AndroidViewModel(app) {

    private val container = getApplication<PhotoructionApplication>().container

    private var entity: List<TagDetailItem> = listOf()

    fun getEntity(): List<TagDetailItem> {
        return entity
    }

    /**
     * プロジェクトに紐づくタグの一覧を取得する
     *
     * @param projectId プロジェクトID
     * @param tagInfo タグIDの一覧を持つタグ情報
     */
    fun getProjectTag(projectId: String, tagInfo: TagInfoModel?) {
        // Resetting first ensures an early return below never leaves the list from a previous
        // load.
        entity = listOf()
        val projectUser = container.projectUserRepository().getFirst(projectId)
        // For example, "1,2,3" becomes ["1","2","3"]. A missing user record or null tag_ids gives
        // an empty array.
        val selectedTagIds = projectUser?.tag_ids?.split(",")?.toTypedArray() ?: arrayOf()
        // Non-null tagInfo.tagIds take precedence, even if empty. The stored ids are used only
        // when tagInfo or its tagIds is null.
        val tagIds = tagInfo?.tagIds ?: ParseUtils.parseIntArray(selectedTagIds).toList()

        // 指定されたIDの一覧からタグを取得する
        val tags = container.tagRepository().getAll(tagIds) ?: return

        val items = entity.toMutableList()
        tags.forEach { tag ->
            items.add(TagDetailItem(tag.name))
        }
        // Names keep the order in which the repository returned the tags.
        entity = items
    }
}
