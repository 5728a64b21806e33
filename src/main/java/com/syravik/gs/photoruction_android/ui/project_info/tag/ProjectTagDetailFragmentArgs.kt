/*
 * Carries the tag detail screen's two navigation arguments, a required project id and an optional
 * TagInfoModel. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "project_id" and "tag_info". Writers store tagInfo as Parcelable when TagInfoModel implements
 * it, otherwise as Serializable, otherwise not at all. Readers throw IllegalArgumentException when
 * project_id is missing or null, and return null for a missing tag_info. Implementing NavArgs lets
 * the fragment's navArgs() build it from the fragment's arguments through fromBundle.
 */
package com.syravik.gs.photoruction_android.ui.project_info.tag

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.syravik.gs.photoruction_android.ui.project_info.TagInfoModel

import java.io.Serializable

data class ProjectTagDetailFragmentArgs(
    val projectId: String,
    val tagInfo: TagInfoModel? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("project_id", this.projectId)
        // Parcelable is checked first, so a type that implements both is written as Parcelable. If
        // it implements neither, tag_info is skipped and a later read yields null.
        if (Parcelable::class.java.isAssignableFrom(TagInfoModel::class.java)) {
            result.putParcelable("tag_info", this.tagInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagInfoModel::class.java)) {
            result.putSerializable("tag_info", this.tagInfo as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["project_id"] = this.projectId
        if (Parcelable::class.java.isAssignableFrom(TagInfoModel::class.java)) {
            result["tag_info"] = this.tagInfo as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(TagInfoModel::class.java)) {
            result["tag_info"] = this.tagInfo as Serializable?
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProjectTagDetailFragmentArgs {
            // Points the Bundle at this app's class loader so it can unparcel a TagInfoModel.
            bundle.classLoader = ProjectTagDetailFragmentArgs::class.java.classLoader
            val projectId: String
            if (bundle.containsKey("project_id")) {
                // A key that is present but holds null is rejected just like a missing key,
                // because projectId is non-null.
                projectId = bundle.getString("project_id") ?: throw IllegalArgumentException(
                    "Argument \"project_id\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"project_id\" is missing and does not have an android:defaultValue")
            }
            val tagInfo: TagInfoModel?
            if (bundle.containsKey("tag_info")) {
                if (Parcelable::class.java.isAssignableFrom(TagInfoModel::class.java)
                    || Serializable::class.java.isAssignableFrom(TagInfoModel::class.java)
                ) {
                    // Raw get followed by a cast; a stored value of another type fails here with
                    // ClassCastException.
                    tagInfo = bundle.get("tag_info") as TagInfoModel?
                } else {
                    throw UnsupportedOperationException(
                        TagInfoModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // An absent key maps to null, the same default as the constructor.
                tagInfo = null
            }
            return ProjectTagDetailFragmentArgs(projectId, tagInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProjectTagDetailFragmentArgs {
            val projectId: String
            // Same rules as fromBundle, but no class loader is set before reading.
            if (savedStateHandle.contains("project_id")) {
                projectId = savedStateHandle.get<String>("project_id") ?: throw IllegalArgumentException(
                    "Argument \"project_id\" is marked as non-null but was passed a null value"
                )
            } else {
                throw IllegalArgumentException("Required argument \"project_id\" is missing and does not have an android:defaultValue")
            }
            val tagInfo: TagInfoModel?
            if (savedStateHandle.contains("tag_info")) {
                if (Parcelable::class.java.isAssignableFrom(TagInfoModel::class.java)
                    || Serializable::class.java.isAssignableFrom(TagInfoModel::class.java)
                ) {
                    // The typed get is not checked at runtime here, so a wrong stored type
                    // surfaces later where tagInfo is used.
                    tagInfo = savedStateHandle.get<TagInfoModel?>("tag_info")
                } else {
                    throw UnsupportedOperationException(
                        TagInfoModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                tagInfo = null
            }
            return ProjectTagDetailFragmentArgs(projectId, tagInfo)
        }
    }
}
