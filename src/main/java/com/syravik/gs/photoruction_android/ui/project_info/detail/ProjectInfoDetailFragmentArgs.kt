/*
 * Converts the project info detail screen's navigation arguments between this typed object and
 * either a Bundle or a SavedStateHandle, using the keys "project_id", "org_id" and "project_info".
 * toBundle and toSavedStateHandle write the values, and the two companion factories read them
 * back, so the key strings must stay identical in all four methods. When reading, project_id and
 * org_id are required and fail with IllegalArgumentException if absent. project_info is optional
 * and becomes null when its key is missing.
 */
package com.syravik.gs.photoruction_android.ui.project_info.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.syravik.gs.photoruction_android.ui.project_info.ProjectInfoModel
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ProjectInfoDetailFragmentArgs(
    val projectId: String,
    val orgId: Int,
    val projectInfo: ProjectInfoModel? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("project_id", this.projectId)
        // The branch is picked from ProjectInfoModel's runtime type. If the type is neither
        // Parcelable nor Serializable, project_info is never written, so fromBundle later reads it
        // back as null.
        if (Parcelable::class.java.isAssignableFrom(ProjectInfoModel::class.java)) {
            result.putParcelable("project_info", this.projectInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProjectInfoModel::class.java)) {
            result.putSerializable("project_info", this.projectInfo as Serializable?)
        }

        result.putInt("org_id", this.orgId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("project_id", this.projectId)
        if (Parcelable::class.java.isAssignableFrom(ProjectInfoModel::class.java)) {
            result.set("project_info", this.projectInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProjectInfoModel::class.java)) {
            result.set("project_info", this.projectInfo as Serializable?)
        }

        result.set("org_id", this.orgId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProjectInfoDetailFragmentArgs {
            // The Bundle's class loader is set to this app's loader so that a Parcelable or
            // Serializable project_info can be unmarshalled into ProjectInfoModel.
            bundle.classLoader = ProjectInfoDetailFragmentArgs::class.java.classLoader
            // The key is checked before reading because getString returns null both for a missing
            // key and for a stored null. Checking first gives each case its own error message.
            if (!bundle.containsKey("project_id")) {
                throw IllegalArgumentException("Required argument \"project_id\" is missing and does not have an android:defaultValue")
            } else {
                val projectId = bundle.getString("project_id")
                if (projectId == null) {
                    throw IllegalArgumentException("Argument \"project_id\" is marked as non-null but was passed a null value.")
                } else {
                    val projectInfo: ProjectInfoModel?
                    if (bundle.containsKey("project_info")) {
                        if (!Parcelable::class.java.isAssignableFrom(ProjectInfoModel::class.java) && !Serializable::class.java.isAssignableFrom(
                                ProjectInfoModel::class.java
                            )
                        ) {
                            throw UnsupportedOperationException("${ProjectInfoModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                        }

                        // The stored value is cast directly, so a value of any other type under
                        // this key fails with ClassCastException instead of becoming null.
                        projectInfo = bundle.get("project_info") as ProjectInfoModel?
                    } else {
                        projectInfo = null
                    }

                    // Presence must be checked first because getInt returns 0 for a missing key,
                    // which would otherwise pass silently as org id 0.
                    if (!bundle.containsKey("org_id")) {
                        throw IllegalArgumentException("Required argument \"org_id\" is missing and does not have an android:defaultValue")
                    } else {
                        val orgId = bundle.getInt("org_id")
                        return ProjectInfoDetailFragmentArgs(projectId, orgId, projectInfo)
                    }
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProjectInfoDetailFragmentArgs {
            if (!savedStateHandle.contains("project_id")) {
                throw IllegalArgumentException("Required argument \"project_id\" is missing and does not have an android:defaultValue")
            } else {
                // The value is read untyped and only cast at the return. A stored non-String value
                // therefore passes the null check and then fails with ClassCastException.
                val projectId = savedStateHandle.get<Any>("project_id")
                if (projectId == null) {
                    throw IllegalArgumentException("Argument \"project_id\" is marked as non-null but was passed a null value")
                } else {
                    val projectInfo: ProjectInfoModel?
                    if (savedStateHandle.contains("project_info")) {
                        if (!Parcelable::class.java.isAssignableFrom(ProjectInfoModel::class.java) && !Serializable::class.java.isAssignableFrom(
                                ProjectInfoModel::class.java
                            )
                        ) {
                            throw UnsupportedOperationException("${ProjectInfoModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                        }

                        projectInfo = savedStateHandle.get("project_info") as ProjectInfoModel?
                    } else {
                        projectInfo = null
                    }

                    if (!savedStateHandle.contains("org_id")) {
                        throw IllegalArgumentException("Required argument \"org_id\" is missing and does not have an android:defaultValue")
                    } else {
                        // Unlike the Bundle path, a SavedStateHandle can hold an explicit null for
                        // an Int key, so null has to be rejected here before the cast to Int.
                        val orgId = savedStateHandle.get<Any>("org_id")
                        if (orgId == null) {
                            throw IllegalArgumentException("Argument \"org_id\" of type integer does not support null values")
                        } else {
                            return ProjectInfoDetailFragmentArgs(projectId as String, orgId as Int, projectInfo)
                        }
                    }
                }
            }
        }
    }
}
