/*
 * Carries this screen's navigation arguments, a required project id and an optional TeamInfoModel.
 * It converts them to and from a Bundle or a SavedStateHandle under the keys "project_id" and
 * "team_info". The writers and readers use the same keys. Team info is stored as Parcelable when
 * TeamInfoModel implements it, otherwise as Serializable.
 */
package com.syravik.gs.photoruction_android.ui.project_info.team

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.syravik.gs.photoruction_android.ui.project_info.TeamInfoModel

import java.io.Serializable

data class ProjectTeamDetailFragmentArgs(
  val projectId: String,
  val teamInfo: TeamInfoModel? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("project_id", this.projectId)
    // Parcelable is checked first, so a type implementing both is stored as Parcelable. If it
    // implements neither, no team_info entry is written.
    if (Parcelable::class.java.isAssignableFrom(TeamInfoModel::class.java)) {
      result.putParcelable("team_info", this.teamInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TeamInfoModel::class.java)) {
      result.putSerializable("team_info", this.teamInfo as Serializable?)
    }

    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("project_id", this.projectId)
    if (Parcelable::class.java.isAssignableFrom(TeamInfoModel::class.java)) {
      result.set("team_info", this.teamInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TeamInfoModel::class.java)) {
      result.set("team_info", this.teamInfo as Serializable?)
    }

    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProjectTeamDetailFragmentArgs {
      // Sets the class loader so that a Parcelable TeamInfoModel can be unmarshalled with this
      // app's classes.
      bundle.classLoader = ProjectTeamDetailFragmentArgs::class.java.classLoader
      val __projectId : String?
      if (bundle.containsKey("project_id")) {
        __projectId = bundle.getString("project_id")
        if (__projectId == null) {
          throw IllegalArgumentException("Argument \"project_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"project_id\" is missing and does not have an android:defaultValue")
      }

      val __teamInfo : TeamInfoModel?
      if (bundle.containsKey("team_info")) {
        // Enums are Serializable, so this check also covers the Enum case named in the message.
        if (Parcelable::class.java.isAssignableFrom(TeamInfoModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TeamInfoModel::class.java)) {
          // A team_info key that holds null yields null, the same as an absent key.
          __teamInfo = bundle.get("team_info") as TeamInfoModel?
        } else {
          throw UnsupportedOperationException(TeamInfoModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key falls back to null, matching the constructor default.
        __teamInfo = null
      }
      return ProjectTeamDetailFragmentArgs(__projectId, __teamInfo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProjectTeamDetailFragmentArgs {
      val __projectId : String?
      if (savedStateHandle.contains("project_id")) {
        // Example: a handle holding project_id "p1" and no team_info gives
        // ProjectTeamDetailFragmentArgs("p1", null).
        __projectId = savedStateHandle["project_id"]
        if (__projectId == null) {
          throw IllegalArgumentException("Argument \"project_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"project_id\" is missing and does not have an android:defaultValue")
      }

      val __teamInfo : TeamInfoModel?
      if (savedStateHandle.contains("team_info")) {
        if (Parcelable::class.java.isAssignableFrom(TeamInfoModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TeamInfoModel::class.java)) {
          __teamInfo = savedStateHandle["team_info"]
        } else {
          throw UnsupportedOperationException(TeamInfoModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __teamInfo = null
      }
      return ProjectTeamDetailFragmentArgs(__projectId, __teamInfo)
    }
  }
}
