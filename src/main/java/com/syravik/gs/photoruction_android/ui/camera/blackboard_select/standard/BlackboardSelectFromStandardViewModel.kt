/*
 * Loads the stylized blackboards for the camera's blackboard picker, keeps those matching the
 * search conditions and the layout filter, and publishes them as LiveData for the screen.
 * getLayoutAll runs in viewModelScope. It builds labelExtractor from the open project's label and
 * filters blackboards through matches. It then either fires one of two Unit events or hands the
 * survivors to items. items lives in the companion object and takes the container as a parameter,
 * so it needs no view model instance.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard
import com.syravik.gs.photoruction_android.camera.BlackboardInfo

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.repository.converter.BlackboardStandardConverter
import com.syravik.gs.photoruction_android.item.BlackboardItem
import com.syravik.gs.photoruction_android.item.StylizedSearchItem
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.BlackboardFilter
import com.syravik.gs.photoruction_android.utils.LabelExtractor

import kotlinx.coroutines.launch

class BlackboardSelectFromStandardViewModel(app: Application) :
    AndroidViewModel(app) {

    /**
     * The cast requires the Application to be a PhotoructionApplication; any other type throws
     * ClassCastException when the view model is built.
     */
    private val container = (app as PhotoructionApplication).container

    /**
     * Assigned only inside getLayoutAll's coroutine, so reading it before that coroutine runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var labelExtractor: LabelExtractor

    private val _itemList = MutableLiveData<List<StandardBlackboardItem>>()
    val itemList: LiveData<List<StandardBlackboardItem>> = _itemList

    /**
     * Fired when nothing matches and no condition was set at all.
     */
    private val _emptyList = MutableLiveData<Unit>()
    val emptyList: LiveData<Unit> = _emptyList

    /**
     * Fired when nothing matches and at least one condition or the made-by-self flag was set.
     */
    private val _emptySearchList = MutableLiveData<Unit>()
    val emptySearchList: LiveData<Unit> = _emptySearchList
    /**
     * Each call launches its own coroutine, and a later call does not cancel an earlier one.
     */
    fun getLayoutAll(stylizedSearchItem: StylizedSearchItem) {
        viewModelScope.launch {
            val roomPhotoInfoLabel =
                container.roomPhotoInfoLabelRepository().findCurrentOpenProjectLabel()
            labelExtractor = LabelExtractor(getApplication<Application>(), roomPhotoInfoLabel)
            // 検索条件に合う RlmStylizedBlackboard を取得し、レイアウトでフィルタリング
            // 検索条件（値の一致と自作）に合う RlmStylizedBlackboard を取得
            val userName = container.rlmUserRepository().findOne()?.userName
            // userName is read once, so every blackboard is compared with the same value. If no
            // user is found, the made-by-self condition keeps only blackboards whose user_name is
            // also null.
            val rlmStylizedBlackboards = container.rlmStylizedBlackboardRepository().findAll().filter {
                matches(stylizedSearchItem, it, userName)
            }

            // Emptiness is checked before the layout filter. If BlackboardFilter later drops every
            // match, _itemList receives an empty list and neither empty event fires.
            if (rlmStylizedBlackboards.size == 0) {
                // Example: all seven values null or "" with isMadeWithSelf false fires _emptyList.
                // Setting only ktValue = "x" fires _emptySearchList.
                if (isSearchAll(stylizedSearchItem)) {
                    _emptyList.value = Unit
                } else {
                    _emptySearchList.value = Unit
                }
                // Returning here leaves _itemList holding whatever list an earlier call published.
                return@launch
            }
            // レイアウトと種別でフィルタリング
            val filteredLayouts = rlmStylizedBlackboards.filter { rlmStylizedBlackboard ->
                BlackboardFilter.filter(
                    rlmStylizedBlackboard.blackboard_layout,
                    rlmStylizedBlackboard.type
                )
            }

            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // once the suspend lookups in items finish.
            _itemList.value = items(container, filteredLayouts)
        }
    }

    /** 条件が1つも無い（自作も指定しない）全件検索かどうか */
    private fun isSearchAll(item: StylizedSearchItem): Boolean =
        listOf(item.koujiValue, item.ktValue, item.kcValue, item.floorValue, item.knValue, item.ppValue, item.ksValue)
            .all { it.isNullOrEmpty() } && !item.isMadeWithSelf

    /** 指定された値（名前）がすべて一致する定型黒板だけを残す。黒板の各IDは検索画面の候補と同じBlackboardItemで名前にする */
    private fun matches(item: StylizedSearchItem, blackboard: RLMStylizedBlackboard, userName: String?): Boolean {
        // A null or empty condition matches anything; otherwise the strings must be exactly equal,
        // so condition "A" against a null value fails.
        fun same(condition: String?, value: String?) = condition.isNullOrEmpty() || condition == value
        // The ID-based fields are compared by the names BlackboardItem derives, while kouji is
        // compared with the blackboard's raw kouji_value.
        val names = BlackboardItem(blackboard, getApplication<Application>())
        return same(item.koujiValue, blackboard.kouji_value) &&
            same(item.ktValue, names.ktValue) &&
            same(item.kcValue, names.kcValue) &&
            same(item.floorValue, names.floorValue) &&
            same(item.knValue, names.knValue) &&
            same(item.ppValue, names.ppValue) &&
            same(item.ksValue, names.ksValue) &&
            (!item.isMadeWithSelf || blackboard.user_name == userName)
    }

    /**
     * items loads the eight lookup lists and the user once per call. It then resolves each
     * blackboard's IDs with linear firstOrNull scans, so the work grows with the number of
     * blackboards times the list sizes.
     */
    companion object {
        /** 定型黒板を一覧の項目（各IDを名前にした値・施工者・立会者の黒板）にする。業務から撮影画面に渡された定型黒板も同じ値にする */
        suspend fun items(container: Container, rlmStylizedBlackboards: List<RLMStylizedBlackboard>): List<StandardBlackboardItem> {
            /** 場所 */
            val places = container.rlmPlaceRepository().findAllValue()
            /** 階層 */
            val floors = container.rlmFloorRepository().findAllValue()
            /** 工事名 */
            val koujiNames = container.rlmKoujiNameRepository().findAllValue()
            /** 工事種別 */
            val koujiTypes = container.rlmKoujiTypeRepository().findAllValue()
            /** 工事件名 */
            val koujiClasses = container.rlmKoujiClassRepository().findAllValue()
            /** 工事小分類 */
            val koujiSubs = container.rlmKoujiSubRepository().findAllValue()
            /** 大分類 */
            val largeClasses = container.rlmLargeClassRepository().findAllValue()
            /** 小分類 */
            val classes = container.rlmClassRepository().findAllValue()
            // The same user supplies the company and user names for every entry; a missing user
            // gives "" for both.
            val user = container.rlmUserRepository().findOne()

            // An ID that is null, or not present in its list, resolves to null and reaches the
            // converter as "". When IDs are duplicated, the first matching entry wins.
            return rlmStylizedBlackboards.map { rlmStylizedBlackboard ->
                val placeName = rlmStylizedBlackboard.pp_id?.let { ppId ->
                    val place = places.firstOrNull {
                        it.id == ppId
                    }
                    place?.value
                }
                val floorName = rlmStylizedBlackboard.floor_id?.let { floorId ->
                    val floor = floors.firstOrNull {
                        it.id == floorId
                    }
                    floor?.value
                }
                val koujiName = rlmStylizedBlackboard.kn_id?.let { knId ->
                    val koujiName = koujiNames.firstOrNull {
                        it.id == knId
                    }
                    koujiName?.value
                }
                val koujiType = rlmStylizedBlackboard.kt_id?.let { ktId ->
                    val koujiType = koujiTypes.firstOrNull {
                        it.id == ktId
                    }
                    koujiType?.value
                }
                val koujiClass = rlmStylizedBlackboard.kc_id?.let { kcId ->
                    val koujiClass = koujiClasses.firstOrNull {
                        it.id == kcId
                    }
                    koujiClass?.value
                }
                val koujiSub = rlmStylizedBlackboard.ks_id?.let { ksId ->
                    val koujiSub = koujiSubs.firstOrNull {
                        it.id == ksId
                    }
                    koujiSub?.value
                }
                val largeClass = rlmStylizedBlackboard.lc_id?.let { lcId ->
                    val largeClass = largeClasses.firstOrNull {
                        it.id == lcId
                    }
                    largeClass?.value
                }
                // Backticks are needed because class is a Kotlin keyword.
                val `class` = rlmStylizedBlackboard.c_id?.let { cId ->
                    val xClass = classes.firstOrNull {
                        it.id == cId
                    }
                    xClass?.value
                }
                // fileName falls back to "" when r_file is null. A null result from the converter
                // is replaced by a default BlackboardInfo, and annotations is always empty.
                StandardBlackboardItem(
                    id = rlmStylizedBlackboard.id,
                    layoutId = rlmStylizedBlackboard.type,
                    layout = rlmStylizedBlackboard.blackboard_layout,
                    fileName = rlmStylizedBlackboard.r_file ?: "",
                    standard = BlackboardStandardConverter.convert(
                        rlmStylizedBlackboard,
                        placeName ?: "",
                        floorName ?: "",
                        koujiName ?: "",
                        koujiType ?: "",
                        koujiClass ?: "",
                        koujiSub ?: "",
                        largeClass ?: "",
                        null,
                        user?.companyName ?: "",
                        user?.userName ?: "",
                        `class` ?: ""
                    ) ?: BlackboardInfo(),
                    annotations = emptyMap(),
                )
            }
        }
    }
}
