/*
 * Builds the plan view's filter tree from a preferences store supplied by the application
 * container, and writes user changes back to that store. getListFilterPlan assembles three
 * top-level items: All, Task and Annotation. Task's children are task categories read from Realm,
 * and Annotation's children include two nested groups, shapes and measurements, alongside a
 * one-item task filter setting list. storeFilerPlanItemCheck saves check states by fixed list
 * positions, so the order in which the getters add items must stay the same as the indices it
 * reads. Expanded states and the task filter setting are saved by their own methods, each a single
 * batched edit.
 */
package com.syravik.gs.photoruction_android.utils

import android.content.Context

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.item.FilterPlanItem
import com.syravik.gs.photoruction_android.item.ListFilterPlan
import com.syravik.gs.photoruction_android.item.TaskFilerPlanItem

import io.realm.Sort

import kotlin.jvm.JvmStatic

/**
 * Class for storing and retrieving plan view filter settings.
 * Uses SharedPreferences for persistence.
 */
object FilterPlanUtils {

    /**
     * Each key names one stored value. When a key is missing, the readers below treat check keys
     * as true and expanded keys as false, so a fresh install shows everything checked and every
     * group collapsed.
     */
    private const val PREF_KEY_FILTER_EXPANDED_TASK = "filter_expanded_task"
    private const val PREF_KEY_FILTER_EXPANDED_ANNOTATION = "filter_expanded_annotation"
    private const val PREF_KEY_FILTER_IS_CHECK_ALL = "filter_is_check_all"
    private const val PREF_KEY_FILTER_IS_CHECK_TASK = "filter_is_check_task"
    /**
     * Unlike its neighbours, this key holds a comma-separated string of checked category ids
     * rather than a boolean. Whether it exists at all decides the first-time behaviour in
     * getTaskCategories.
     */
    private const val PREF_KEY_FILTER_IS_CHECK_TASK_CATEGORIES = "filter_is_check_task_categories"
    private const val PREF_KEY_FILTER_IS_CHECK_ANNOTATION = "filter_is_check_annotation"
    private const val PREF_KEY_FILTER_IS_CHECK_ANNOTATION_ARROW = "filter_is_check_annotation_arrow"
    private const val PREF_KEY_FILTER_IS_CHECK_ANNOTATION_PEN = "filter_is_check_annotation_pen"
    private const val PREF_KEY_FILTER_IS_CHECK_ANNOTATION_HIGHLIGHTER = "filter_is_check_annotation_highlighter"
    private const val PREF_KEY_FILTER_IS_CHECK_ANNOTATION_TEXT = "filter_is_check_annotation_text"
    private const val PREF_KEY_FILTER_IS_CHECK_ANNOTATION_SHAPE = "filter_is_check_annotation_shape"
    private const val PREF_KEY_FILTER_IS_CHECK_ANNOTATION_SHAPE_RECT = "filter_is_check_annotation_shape_rect"
    private const val PREF_KEY_FILTER_EXPANDED_SHAPE = "filter_expanded_shape"
    private const val PREF_KEY_FILTER_IS_CHECK_ANNOTATION_SHAPE_ELLIPSE = "filter_is_check_annotation_shape_ellipse"
    private const val PREF_KEY_FILTER_IS_CHECK_ANNOTATION_SHAPE_CROSS = "filter_is_check_annotation_shape_cross"
    private const val PREF_KEY_FILTER_IS_CHECK_ANNOTATION_SHAPE_LINE = "filter_is_check_annotation_shape_line"
    private const val PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT = "filter_is_check_annotation_measurement"
    private const val PREF_KEY_FILTER_EXPANDED_MEASUREMENT = "filter_expanded_measurement"
    private const val PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_DIMENSION_LINE = "filter_is_check_annotation_measurement_dimension_line"
    private const val PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_DIMENSION_RECTANGLE = "filter_is_check_annotation_measurement_dimension_rectangle"
    private const val PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_DIMENSION_POLYGON = "filter_is_check_annotation_measurement_dimension_polygon"
    private const val PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_DIMENSION_FREE_LINE = "filter_is_check_annotation_measurement_dimension_free_line"
    private const val PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_AREA_RECTANGLE = "filter_is_check_annotation_measurement_area_rectangle"
    private const val PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_AREA_POLYGON = "filter_is_check_annotation_measurement_area_polygon"
    private const val PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_AREA_FREE_LINE = "filter_is_check_annotation_measurement_area_free_line"

    /**
     * This key is read with a default of true in two places, getTaskFilerPlanItemList and
     * getTaskFilterSettingNumber, so both agree on the value before anything is stored.
     */
    private const val PREF_KEY_TASK_FILTER_SETTING_NUMBER = "task_filter_setting_number"

    /**
     * Get the filter plan items based on SharedPreferences.
     */
    @JvmStatic
    fun getListFilterPlan(context: Context): ListFilterPlan {
        // Each call rebuilds the whole tree from storage and opens and closes a Realm instance to
        // load the categories. Callers get fresh objects, not a cached instance.
        return ListFilterPlan(getFilterPlanItemList(context), getTaskFilerPlanItemList(context))
    }

    /**
     * Get the filter plan items based on SharedPreferences.
     */
    private fun getFilterPlanItemList(context: Context): List<FilterPlanItem> {
        // The cast expects the application object to be PhotoructionApplication. If it is a
        // different class, the call throws ClassCastException before any preference is read.
        val sharedPref = (context.applicationContext as PhotoructionApplication)
            .container.planViewItemFilterPrefs()
        // Get expanded setting
        val isExpandedTask = sharedPref.getBoolean(PREF_KEY_FILTER_EXPANDED_TASK, false)
        // Only the two top-level groups read their expanded flags here. The shape and measurement
        // flags are read in getAnnotations.
        val isExpandedAnnotation = sharedPref.getBoolean(PREF_KEY_FILTER_EXPANDED_ANNOTATION, false)

        // Items are added in a fixed order: All at 0, Task at 1, Annotation at 2.
        // storeFilerPlanItemCheck writes list[0], list[1] and list[2] with that layout in mind.
        val list = ArrayList<FilterPlanItem>()
        // "All" item
        list.add(
            FilterPlanItem(
                sharedPref.getBoolean(PREF_KEY_FILTER_IS_CHECK_ALL, true),
                text = context.resources.getString(R.string.com_all)
            )
        )
        // "Task" item
        list.add(
            FilterPlanItem(
                sharedPref.getBoolean(PREF_KEY_FILTER_IS_CHECK_TASK, true),
                text = context.resources.getString(R.string.task),
                list = getTaskCategories(context),
                isExpanded = isExpandedTask
            )
        )
        // "Annotation" item
        list.add(
            FilterPlanItem(
                sharedPref.getBoolean(PREF_KEY_FILTER_IS_CHECK_ANNOTATION, true),
                text = context.resources.getString(R.string.annotation),
                list = getAnnotations(context),
                isExpanded = isExpandedAnnotation
            )
        )
        // The All item carries no children or expanded state here, only its check flag and label.
        return list
    }

    /**
     * Get the task categories from the database.
     */
    private fun getTaskCategories(context: Context): List<FilterPlanItem.ChildItem> {
        // The same preferences store is fetched in every method rather than passed in. Each helper
        // can therefore be called on its own with just a Context.
        val sharedPref = (context.applicationContext as PhotoructionApplication)
            .container.planViewItemFilterPrefs()

        // Get checked task categories string
        val categoriesString = sharedPref.getString(PREF_KEY_FILTER_IS_CHECK_TASK_CATEGORIES, null)
        // A stored string such as "3,7" becomes ["3","7"]. An empty stored string, written when no
        // category was checked, splits into a single empty string, so no real id matches it.
        val checkedCategories = categoriesString?.split(",") ?: emptyList()

        // Children follow the sort order below, so their positions depend on the database
        // contents. For that reason they are stored by id, not by index.
        val list = ArrayList<FilterPlanItem.ChildItem>()
        val realmUtils = RealmConfigurationUtils(context)
        // Categories are ordered by color descending, then by created_at ascending for categories
        // sharing a color.
        val categories = realmUtils.rlmTaskCategoryAll.sort(
            "color", Sort.DESCENDING,
            "created_at", Sort.ASCENDING
        )

        // A null string means the category key has never been written. An empty string is
        // different: it means the user saved with nothing checked.
        val isFirstTimeSetup = categoriesString == null

        // If the Realm query returns no categories, the Task item is built with an empty child
        // list.
        for (category in categories) {
            // A category whose id is null is always checked, because no stored entry could refer
            // to it.
            var isChecked = category.id == null ||
                checkedCategories.contains(category.id)
            // This reduces to isChecked = isFirstTimeSetup || isChecked. For example, with "3"
            // stored, categories 3 and 5 come out checked and unchecked. With nothing stored, both
            // come out checked.
            if (isFirstTimeSetup || isChecked) {
                isChecked = true
            }

            // Color, text and id are copied into the ChildItem inside the loop. That way the list
            // holds plain values, not Realm objects, once the Realm is closed below.
            list.add(
                FilterPlanItem.ChildItem(
                    isChecked,
                    color = category.color,
                    text = category.text,
                    icon = null,
                    categoryId = category.id
                )
            )
        }
        // The Realm is closed only after every category has been read. If an exception is thrown
        // inside the loop, this line is skipped.
        realmUtils.closeRealm()
        return list
    }

    /**
     * Get the annotations.
     */
    private fun getAnnotations(context: Context): List<FilterPlanItem.ChildItem> {
        // Annotation children have fixed positions. Arrow 0, pen 1, highlighter 2, text 3, shape 4
        // and measurement 5 match the list[2].list[i] indices in storeFilerPlanItemCheck.
        val sharedPref = (context.applicationContext as PhotoructionApplication)
            .container.planViewItemFilterPrefs()
        // Get expanded settings
        val isExpandedShape = sharedPref.getBoolean(PREF_KEY_FILTER_EXPANDED_SHAPE, false)
        // These two flags belong to the nested shape and measurement groups, not to the Annotation
        // item itself.
        val isExpandedMeasurement = sharedPref.getBoolean(PREF_KEY_FILTER_EXPANDED_MEASUREMENT, false)

        // Every annotation child defaults to checked when its key is absent.
        val list = ArrayList<FilterPlanItem.ChildItem>()
        list.add(
            FilterPlanItem.ChildItem(
                sharedPref.getBoolean(PREF_KEY_FILTER_IS_CHECK_ANNOTATION_ARROW, true),
                text = context.resources.getString(
                    R.string.annotation_arrow
                ),
                icon = R.drawable.ic_arrow_point
            )
        )
        // Pen sits at index 1, which the store method writes through
        // PREF_KEY_FILTER_IS_CHECK_ANNOTATION_PEN.
        list.add(
            FilterPlanItem.ChildItem(
                sharedPref.getBoolean(PREF_KEY_FILTER_IS_CHECK_ANNOTATION_PEN, true),
                text = context.resources.getString(
                    R.string.annotation_pen
                ),
                icon = R.drawable.ic_freehand_pen
            )
        )
        // Highlighter sits at index 2.
        list.add(
            FilterPlanItem.ChildItem(
                sharedPref.getBoolean(PREF_KEY_FILTER_IS_CHECK_ANNOTATION_HIGHLIGHTER, true),
                text = context.resources.getString(
                    R.string.annotation_highlighter
                ),
                icon = R.drawable.ic_freehand_marker
            )
        )
        // Text is the last leaf before the two nested groups, at index 3.
        list.add(
            FilterPlanItem.ChildItem(
                sharedPref.getBoolean(PREF_KEY_FILTER_IS_CHECK_ANNOTATION_TEXT, true),
                text = context.resources.getString(R.string.annotation_text),
                icon = R.drawable.ic_text
            )
        )
        // The shape group sits at index 4. Its check flag is stored apart from its four children,
        // so the parent and child flags are saved independently.
        list.add(
            FilterPlanItem.ChildItem(
                sharedPref.getBoolean(PREF_KEY_FILTER_IS_CHECK_ANNOTATION_SHAPE, true),
                text = context.resources.getString(R.string.annotation_figure),
                icon = R.drawable.ic_shapes,
                list = getShapes(context),
                isExpanded = isExpandedShape
            )
        )
        // The measurement group sits at index 5, and its children come from getMeasures.
        list.add(
            FilterPlanItem.ChildItem(
                sharedPref.getBoolean(PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT, true),
                text = context.resources.getString(
                    R.string.annotation_measurement
                ),
                icon = R.drawable.ic_measure,
                list = getMeasures(context),
                isExpanded = isExpandedMeasurement
            )
        )
        // The returned list always has six entries. Its length is fixed and does not depend on
        // stored data.
        return list
    }

    /**
     * Get the shapes.
     */
    private fun getShapes(context: Context): List<FilterPlanItem.ChildItem> {
        // Each shape's check state is read straight from its own key, with true as the default.
        val sharedPref = (context.applicationContext as PhotoructionApplication)
            .container.planViewItemFilterPrefs()
        val list = ArrayList<FilterPlanItem.ChildItem>()
        list.add(
            FilterPlanItem.ChildItem(
                sharedPref.getBoolean(
                    PREF_KEY_FILTER_IS_CHECK_ANNOTATION_SHAPE_RECT,
                    true
                ),
                text = context.resources.getString(R.string.annotation_rectangle),
                icon = R.drawable.ic_rectangle
            )
        )
        list.add(
            FilterPlanItem.ChildItem(
                sharedPref.getBoolean(
                    PREF_KEY_FILTER_IS_CHECK_ANNOTATION_SHAPE_ELLIPSE,
                    true
                ),
                text = context.resources.getString(R.string.annotation_ellipse),
                icon = R.drawable.ic_oval
            )
        )
        // Cross sits at index 2 of the shape group.
        list.add(
            FilterPlanItem.ChildItem(
                sharedPref.getBoolean(PREF_KEY_FILTER_IS_CHECK_ANNOTATION_SHAPE_CROSS, true),
                text = context.resources.getString(R.string.annotation_cross),
                icon = R.drawable.ic_cross
            )
        )
        // Line is the last shape, at index 3.
        list.add(
            FilterPlanItem.ChildItem(
                sharedPref.getBoolean(
                    PREF_KEY_FILTER_IS_CHECK_ANNOTATION_SHAPE_LINE,
                    true
                ),
                text = context.resources.getString(R.string.annotation_line),
                icon = R.drawable.ic_straight_line
            )
        )
        // The shape children have no nested lists and no expanded flag.
        return list
    }

    /**
     * Get the measures.
     */
    private fun getMeasures(context: Context): List<FilterPlanItem.ChildItem> {
        // Measurement children are read the same way as shapes, one key each, defaulting to true.
        val sharedPref = (context.applicationContext as PhotoructionApplication)
            .container.planViewItemFilterPrefs()
        val list = ArrayList<FilterPlanItem.ChildItem>()
        list.add(
            FilterPlanItem.ChildItem(
                sharedPref.getBoolean(
                    PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_DIMENSION_LINE,
                    true
                ),
                text = context.resources.getString(
                    R.string.annotation_dimension_line
                ),
                icon = R.drawable.ic_measure_line
            )
        )
        list.add(
            FilterPlanItem.ChildItem(
                sharedPref.getBoolean(
                    PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_DIMENSION_RECTANGLE,
                    true
                ),
                text = context.resources.getString(
                    R.string.annotation_dimension_rectangle
                ),
                icon = R.drawable.ic_measure_rectangle
            )
        )
        // The dimension polygon sits at index 2.
        list.add(
            FilterPlanItem.ChildItem(
                sharedPref.getBoolean(
                    PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_DIMENSION_POLYGON,
                    true
                ),
                text = context.resources.getString(
                    R.string.annotation_dimension_polygon
                ),
                icon = R.drawable.ic_measure_polygon
            )
        )
        // The dimension free line is the last dimension entry, at index 3.
        list.add(
            FilterPlanItem.ChildItem(
                sharedPref.getBoolean(
                    PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_DIMENSION_FREE_LINE,
                    true
                ),
                text = context.resources.getString(
                    R.string.annotation_dimension_free_line
                ),
                icon = R.drawable.ic_measure_free
            )
        )
        // The area entries begin here, at index 4.
        list.add(
            FilterPlanItem.ChildItem(
                sharedPref.getBoolean(
                    PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_AREA_RECTANGLE,
                    true
                ),
                text = context.resources.getString(
                    R.string.annotation_area_rectangle
                ),
                icon = R.drawable.ic_area_rectangle
            )
        )
        // The area polygon sits at index 5.
        list.add(
            FilterPlanItem.ChildItem(
                sharedPref.getBoolean(
                    PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_AREA_POLYGON,
                    true
                ),
                text = context.resources.getString(
                    R.string.annotation_area_polygon
                ),
                icon = R.drawable.ic_area_polygon
            )
        )
        // The area free line is the last child, at index 6.
        list.add(
            FilterPlanItem.ChildItem(
                sharedPref.getBoolean(
                    PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_AREA_FREE_LINE,
                    true
                ),
                text = context.resources.getString(
                    R.string.annotation_area_free_line
                ),
                icon = R.drawable.ic_area_freehand
            )
        )
        // The returned list always holds seven entries.
        return list
    }

    /**
     * Store the filter plan items to SharedPreferences.
     */
    fun storeFilerPlanItemCheck(context: Context, filterPlan: ListFilterPlan) {
        // The method expects a tree shaped like the one from getListFilterPlan. Indices are
        // hard-coded, so a shorter list throws IndexOutOfBoundsException.
        val sharedPref = (context.applicationContext as PhotoructionApplication)
            .container.planViewItemFilterPrefs()
        // All writes go through one editor. If an index lookup throws before apply(), none of the
        // changes in this call reach the store.
        with(sharedPref.edit()) {
            // All's check state is saved, but not its relation to the other items. Any linkage
            // between them is decided by whoever toggled the tree.
            putBoolean(
                PREF_KEY_FILTER_IS_CHECK_ALL,
                filterPlan.list[0].isCheck
            )
            // This saves the Task parent flag only. The categories are saved separately, by id, as
            // a string.
            putBoolean(
                PREF_KEY_FILTER_IS_CHECK_TASK,
                filterPlan.list[1].isCheck
            )

            // Store task categories as comma separated string
            val checkedCategories = filterPlan.list[1].list
                .filter { it.isCheck }
                .joinToString(",") { it.categoryId.toString() }
            // Only checked categories are joined, for example ids 3 and 7 give "3,7". With none
            // checked, an empty string is stored. Later reads then skip first-time setup and leave
            // every category with a non-null id unchecked.
            putString(
                PREF_KEY_FILTER_IS_CHECK_TASK_CATEGORIES,
                checkedCategories
            )

            // Index 2 must be the Annotation item for these writes to land on the right keys.
            putBoolean(
                PREF_KEY_FILTER_IS_CHECK_ANNOTATION,
                filterPlan.list[2].isCheck
            )
            // Arrow is the first annotation child.
            putBoolean(
                PREF_KEY_FILTER_IS_CHECK_ANNOTATION_ARROW,
                filterPlan.list[2].list[0].isCheck
            )
            putBoolean(
                PREF_KEY_FILTER_IS_CHECK_ANNOTATION_PEN,
                filterPlan.list[2].list[1].isCheck
            )
            putBoolean(
                PREF_KEY_FILTER_IS_CHECK_ANNOTATION_HIGHLIGHTER,
                filterPlan.list[2].list[2].isCheck
            )
            putBoolean(
                PREF_KEY_FILTER_IS_CHECK_ANNOTATION_TEXT,
                filterPlan.list[2].list[3].isCheck
            )
            // The shape parent flag is written before its four children, at list[2].list[4].
            putBoolean(
                PREF_KEY_FILTER_IS_CHECK_ANNOTATION_SHAPE,
                filterPlan.list[2].list[4].isCheck
            )
            // The shape children are written by position, matching getShapes.
            putBoolean(
                PREF_KEY_FILTER_IS_CHECK_ANNOTATION_SHAPE_RECT,
                filterPlan.list[2].list[4].list[0].isCheck
            )
            putBoolean(
                PREF_KEY_FILTER_IS_CHECK_ANNOTATION_SHAPE_ELLIPSE,
                filterPlan.list[2].list[4].list[1].isCheck
            )
            putBoolean(
                PREF_KEY_FILTER_IS_CHECK_ANNOTATION_SHAPE_CROSS,
                filterPlan.list[2].list[4].list[2].isCheck
            )
            putBoolean(
                PREF_KEY_FILTER_IS_CHECK_ANNOTATION_SHAPE_LINE,
                filterPlan.list[2].list[4].list[3].isCheck
            )
            // The measurement parent flag sits at list[2].list[5].
            putBoolean(
                PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT,
                filterPlan.list[2].list[5].isCheck
            )
            // The seven measurement children are written by position, matching getMeasures.
            putBoolean(
                PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_DIMENSION_LINE,
                filterPlan.list[2].list[5].list[0].isCheck
            )
            putBoolean(
                PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_DIMENSION_RECTANGLE,
                filterPlan.list[2].list[5].list[1].isCheck
            )
            putBoolean(
                PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_DIMENSION_POLYGON,
                filterPlan.list[2].list[5].list[2].isCheck
            )
            putBoolean(
                PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_DIMENSION_FREE_LINE,
                filterPlan.list[2].list[5].list[3].isCheck
            )
            // The area entries start at index 4 of the measurement group.
            putBoolean(
                PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_AREA_RECTANGLE,
                filterPlan.list[2].list[5].list[4].isCheck
            )
            putBoolean(
                PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_AREA_POLYGON,
                filterPlan.list[2].list[5].list[5].isCheck
            )
            putBoolean(
                PREF_KEY_FILTER_IS_CHECK_ANNOTATION_MEASUREMENT_AREA_FREE_LINE,
                filterPlan.list[2].list[5].list[6].isCheck
            )

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a following read in this process sees the new values.
            apply()
        }
    }

    /**
     * Store the expanded states to SharedPreferences.
     */
    fun storeFilterExpanded(context: Context, filterPlan: ListFilterPlan) {
        // Expansion is saved apart from check states, so toggling a group open or closed does not
        // rewrite any check key.
        val sharedPref = (context.applicationContext as PhotoructionApplication)
            .container.planViewItemFilterPrefs()
        // The four flags come from ListFilterPlan and go into one batched edit.
        with(sharedPref.edit()) {
            putBoolean(PREF_KEY_FILTER_EXPANDED_TASK, filterPlan.isExpandedTask())
            putBoolean(PREF_KEY_FILTER_EXPANDED_ANNOTATION, filterPlan.isExpandedAnnotation())
            putBoolean(PREF_KEY_FILTER_EXPANDED_SHAPE, filterPlan.isExpandedShape())
            putBoolean(PREF_KEY_FILTER_EXPANDED_MEASUREMENT, filterPlan.isExpandedMeasurement())
            apply()
        }
    }

    /**
     * Get the task filter items based on SharedPreferences.
     */
    private fun getTaskFilerPlanItemList(context: Context): List<TaskFilerPlanItem> {
        // The task filter list always holds exactly one item. Its label comes from resources and
        // its state from the stored key.
        val sharedPref = (context.applicationContext as PhotoructionApplication)
            .container.planViewItemFilterPrefs()
        return listOf(
            TaskFilerPlanItem(
                context.getString(R.string.task_filter_setting_number),
                sharedPref.getBoolean(PREF_KEY_TASK_FILTER_SETTING_NUMBER, true)
            )
        )
    }

    /**
     * Store the task filter setting number to SharedPreferences.
     */
    fun storeTaskFilterSettingNumber(context: Context, isCheck: Boolean) {
        // Only this single key is written. The rest of the filter tree is left untouched.
        val sharedPref = (context.applicationContext as PhotoructionApplication)
            .container.planViewItemFilterPrefs()
        with(sharedPref.edit()) {
            putBoolean(PREF_KEY_TASK_FILTER_SETTING_NUMBER, isCheck)
            apply()
        }
    }

    /**
     * Get the task filter setting number.
     */
    fun getTaskFilterSettingNumber(context: Context): Boolean {
        // This returns the same value that getTaskFilerPlanItemList puts into its single item,
        // true until something else is stored.
        val sharedPref = (context.applicationContext as PhotoructionApplication)
            .container.planViewItemFilterPrefs()
        return sharedPref.getBoolean(PREF_KEY_TASK_FILTER_SETTING_NUMBER, true)
    }
}
