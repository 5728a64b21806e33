/*
 * Holds the floor values from the blackboard, the plan and the inspection, and decides whether a
 * floor selector should be shown.
 */
package com.syravik.gs.photoruction_android.camera

data class DialogFloorValue(
    val floorOfBlackboard: String,
    val floorOfPlan: String,
    val floorOfInspection: String,
){
    /**
     * Returns true only when the blackboard floor and the compared floor are both non-empty and
     * differ. The compared floor is the inspection floor when the flag is set, and the plan floor
     * otherwise. For example, blackboard "2F" and plan "3F" give true, and an empty plan gives
     * false.
     */
    fun isShowSelector(isFromInspection: Boolean = false): Boolean {
        return if(isFromInspection) {
            this.floorOfBlackboard.isNotEmpty() &&
                    this.floorOfInspection.isNotEmpty() &&
                    this.floorOfBlackboard != this.floorOfInspection
        }else{
            this.floorOfBlackboard.isNotEmpty() &&
                    this.floorOfPlan.isNotEmpty() &&
                    this.floorOfBlackboard != this.floorOfPlan
        }
    }

    fun getInspectionOrPlan(): String {
        // Prefers the inspection floor and falls back to the plan floor, which may itself be
        // empty.
        return if (floorOfInspection.isNotEmpty()) floorOfInspection else floorOfPlan
    }
}
