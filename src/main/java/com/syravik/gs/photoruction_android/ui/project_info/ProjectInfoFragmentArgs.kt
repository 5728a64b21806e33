/*
 * Carries the six navigation arguments of the project-info screens and converts them to and from a
 * Bundle and a SavedStateHandle, using keys named after the properties. projectId and projectName
 * must be present and non-null, the three model keys must be present but may hold null, and orgId
 * may be absent, in which case it reads as -1. The writers emit every key, so a Bundle from
 * toBundle satisfies fromBundle. Each model is stored as Parcelable when its class implements it,
 * otherwise as Serializable, and a class with neither makes every conversion throw.
 */
package com.syravik.gs.photoruction_android.ui.project_info

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * -1 is the value that both readers and both newIntent overloads fall back to when no orgId is
 * given.
 */
data class ProjectInfoFragmentArgs(
  val projectId: String,
  val projectName: String,
  val projectInfo: ProjectInfoModel?,
  val teamInfo: TeamInfoModel?,
  val tagInfo: TagInfoModel?,
  val orgId: Int = -1
) : NavArgs {
  /**
   * Builds the Bundle used as Intent extras or destination arguments; every model key is written
   * even when its value is null, because fromBundle requires the key to exist.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("projectId", this.projectId)
    result.putString("projectName", this.projectName)
    // The check is on the declared class, not on the value, so a null projectInfo still takes a
    // Parcelable or Serializable branch and is stored as a null entry; Parcelable wins when a
    // class implements both.
    if (Parcelable::class.java.isAssignableFrom(ProjectInfoModel::class.java)) {
      result.putParcelable("projectInfo", this.projectInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ProjectInfoModel::class.java)) {
      result.putSerializable("projectInfo", this.projectInfo as Serializable?)
    } else {
      // Thrown whether or not the value is null, since neither bundle method can hold this type.
      throw UnsupportedOperationException(ProjectInfoModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(TeamInfoModel::class.java)) {
      result.putParcelable("teamInfo", this.teamInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TeamInfoModel::class.java)) {
      result.putSerializable("teamInfo", this.teamInfo as Serializable?)
    } else {
      throw UnsupportedOperationException(TeamInfoModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(TagInfoModel::class.java)) {
      result.putParcelable("tagInfo", this.tagInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TagInfoModel::class.java)) {
      result.putSerializable("tagInfo", this.tagInfo as Serializable?)
    } else {
      throw UnsupportedOperationException(TagInfoModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // For example, newIntent with a null orgId stores -1 under this key.
    result.putInt("orgId", this.orgId)
    return result
  }

  /**
   * Mirrors toBundle key for key so a SavedStateHandle can be filled with the same arguments; the
   * same unsupported model classes fail here too.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("projectId", this.projectId)
    result.set("projectName", this.projectName)
    if (Parcelable::class.java.isAssignableFrom(ProjectInfoModel::class.java)) {
      result.set("projectInfo", this.projectInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ProjectInfoModel::class.java)) {
      result.set("projectInfo", this.projectInfo as Serializable?)
    } else {
      throw UnsupportedOperationException(ProjectInfoModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(TeamInfoModel::class.java)) {
      result.set("teamInfo", this.teamInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TeamInfoModel::class.java)) {
      result.set("teamInfo", this.teamInfo as Serializable?)
    } else {
      throw UnsupportedOperationException(TeamInfoModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(TagInfoModel::class.java)) {
      result.set("tagInfo", this.tagInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TagInfoModel::class.java)) {
      result.set("tagInfo", this.tagInfo as Serializable?)
    } else {
      throw UnsupportedOperationException(TagInfoModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("orgId", this.orgId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProjectInfoFragmentArgs {
      // Setting the class loader first lets the Bundle unmarshal the model classes when they are
      // read below.
      bundle.classLoader = ProjectInfoFragmentArgs::class.java.classLoader
      val __projectId : String?
      if (bundle.containsKey("projectId")) {
        // A present key holding null is rejected separately from a missing key, giving distinct
        // messages; an empty string passes both checks.
        __projectId = bundle.getString("projectId")
        if (__projectId == null) {
          throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
      }
      val __projectName : String?
      if (bundle.containsKey("projectName")) {
        __projectName = bundle.getString("projectName")
        if (__projectName == null) {
          throw IllegalArgumentException("Argument \"projectName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectName\" is missing and does not have an android:defaultValue")
      }
      val __projectInfo : ProjectInfoModel?
      if (bundle.containsKey("projectInfo")) {
        // Only the class is checked; the stored value may be null, and bundle.get returns it
        // untyped before the nullable cast.
        if (Parcelable::class.java.isAssignableFrom(ProjectInfoModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ProjectInfoModel::class.java)) {
          __projectInfo = bundle.get("projectInfo") as ProjectInfoModel?
        } else {
          throw UnsupportedOperationException(ProjectInfoModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The model is nullable but has no default, so its key must be present even when the value
        // is null.
        throw IllegalArgumentException("Required argument \"projectInfo\" is missing and does not have an android:defaultValue")
      }
      val __teamInfo : TeamInfoModel?
      if (bundle.containsKey("teamInfo")) {
        if (Parcelable::class.java.isAssignableFrom(TeamInfoModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TeamInfoModel::class.java)) {
          __teamInfo = bundle.get("teamInfo") as TeamInfoModel?
        } else {
          throw UnsupportedOperationException(TeamInfoModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"teamInfo\" is missing and does not have an android:defaultValue")
      }
      val __tagInfo : TagInfoModel?
      if (bundle.containsKey("tagInfo")) {
        if (Parcelable::class.java.isAssignableFrom(TagInfoModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TagInfoModel::class.java)) {
          __tagInfo = bundle.get("tagInfo") as TagInfoModel?
        } else {
          throw UnsupportedOperationException(TagInfoModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tagInfo\" is missing and does not have an android:defaultValue")
      }
      val __orgId : Int
      // orgId is the only optional argument: a bundle without this key, such as one built by hand
      // with just the two strings and three models, yields -1.
      if (bundle.containsKey("orgId")) {
        __orgId = bundle.getInt("orgId")
      } else {
        __orgId = -1
      }
      // Arguments are passed by position in declaration order, so reordering the constructor
      // parameters means changing this call.
      return ProjectInfoFragmentArgs(__projectId, __projectName, __projectInfo, __teamInfo, __tagInfo, __orgId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProjectInfoFragmentArgs {
      // Follows the same rules as fromBundle, but values come back through the handle's generic
      // get operator and no class loader is set.
      val __projectId : String?
      if (savedStateHandle.contains("projectId")) {
        __projectId = savedStateHandle["projectId"]
        if (__projectId == null) {
          throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
      }
      val __projectName : String?
      if (savedStateHandle.contains("projectName")) {
        __projectName = savedStateHandle["projectName"]
        if (__projectName == null) {
          throw IllegalArgumentException("Argument \"projectName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectName\" is missing and does not have an android:defaultValue")
      }
      val __projectInfo : ProjectInfoModel?
      if (savedStateHandle.contains("projectInfo")) {
        if (Parcelable::class.java.isAssignableFrom(ProjectInfoModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ProjectInfoModel::class.java)) {
          __projectInfo = savedStateHandle["projectInfo"]
        } else {
          throw UnsupportedOperationException(ProjectInfoModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectInfo\" is missing and does not have an android:defaultValue")
      }
      val __teamInfo : TeamInfoModel?
      if (savedStateHandle.contains("teamInfo")) {
        if (Parcelable::class.java.isAssignableFrom(TeamInfoModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TeamInfoModel::class.java)) {
          __teamInfo = savedStateHandle["teamInfo"]
        } else {
          throw UnsupportedOperationException(TeamInfoModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"teamInfo\" is missing and does not have an android:defaultValue")
      }
      val __tagInfo : TagInfoModel?
      if (savedStateHandle.contains("tagInfo")) {
        if (Parcelable::class.java.isAssignableFrom(TagInfoModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TagInfoModel::class.java)) {
          __tagInfo = savedStateHandle["tagInfo"]
        } else {
          throw UnsupportedOperationException(TagInfoModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tagInfo\" is missing and does not have an android:defaultValue")
      }
      val __orgId : Int?
      if (savedStateHandle.contains("orgId")) {
        __orgId = savedStateHandle["orgId"]
        // A present orgId key holding null throws here, while a missing key falls back to -1.
        if (__orgId == null) {
          throw IllegalArgumentException("Argument \"orgId\" of type integer does not support null values")
        }
      } else {
        __orgId = -1
      }
      return ProjectInfoFragmentArgs(__projectId, __projectName, __projectInfo, __teamInfo,
          __tagInfo, __orgId)
    }
  }
}
