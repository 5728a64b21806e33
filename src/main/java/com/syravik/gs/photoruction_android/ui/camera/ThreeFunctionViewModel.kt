/*
 * Holds the blackboard state that the camera screen and its fragments share: the values, layout,
 * annotations, selected blackboard id, the stylized-blackboard filter and the shooting-position
 * plan. Each is exposed as read-only LiveData backed by a private mutable field. init loads the
 * last-used values, selected id and annotations from repositories inside viewModelScope and then
 * signals finishInit. It also starts setup(false) for the saved filter. Selection methods snapshot
 * the state once into selectionBackup and then apply and persist the new choice.
 * onBlackboardSelected discards that snapshot, and resetSelectedBlackboard restores it.
 */
package com.syravik.gs.photoruction_android.ui.camera

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoTmpData
import com.syravik.gs.photoruction_android.infra.repository.converter.BlackboardFilterValueConverter
import com.syravik.gs.photoruction_android.infra.repository.converter.PhotoInfoTmpDataConverter
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.item.StylizedSearchItem
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.BlackboardSelectFromStandardViewModel
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.FilterModel
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.getFilterModel
import com.syravik.gs.photoruction_android.ui.camera.default_blackboard.Blackboard1st
import com.syravik.gs.photoruction_android.utils.Event
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 撮影画面（ThreeFunctionActivity）とその上のフラグメントで共有する黒板の状態
 * 黒板の値・レイアウト・注釈・選択中の黒板ID・定型黒板の絞り込み条件・撮影位置の図面を持つ
 */
class ThreeFunctionViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Every repository comes from this container, so the Application passed in must be a
     * PhotoructionApplication or construction fails on the cast.
     */
    private val container = (app as PhotoructionApplication).container

    private val _blackboardInfo = MutableLiveData<BlackboardInfo>()
    val blackboardInfo: LiveData<BlackboardInfo> get() = _blackboardInfo

    /**
     * Starts with the default layout for Blackboard1st.standardType, matching the initial
     * blackboardType, so observers have a layout before init finishes.
     */
    private val _blackboardLayout = MutableLiveData(defaultLayout(Blackboard1st.standardType))
    val blackboardLayout: LiveData<BlackboardLayoutModel> get() = _blackboardLayout

    /**
     * Maps annotation label to value. Checkbox annotations store CHECKED or an empty string.
     */
    private val _blackboardAnnotations = MutableLiveData<Map<String, String>>(emptyMap())
    val blackboardAnnotations: LiveData<Map<String, String>> get() = _blackboardAnnotations

    /**
     * Stays null until init finds a stored id or a selection is made. Its subtype tells which
     * source the layout came from.
     */
    private val _blackboardIdTmp = MutableLiveData<BlackboardId?>()
    val blackboardIdTmp: LiveData<BlackboardId?> get() = _blackboardIdTmp

    /** 選択中の黒板の種類番号（既定黒板・旧黒板の番号、またはレイアウトID） */
    var blackboardType: Int? = Blackboard1st.standardType
        private set

    /** 選択中の黒板のレイアウト(JSON)。既定黒板ではnull */
    var blackboardLayoutJson: String? = null
        private set

    /**
     * This is plain LiveData, not an Event, so an observer that attaches later still receives the
     * last Unit.
     */
    private val _finishInit = MutableLiveData<Unit>()
    val finishInit: LiveData<Unit> get() = _finishInit

    private val _finishFetch = MutableLiveData<Unit>()
    val finishFetch: LiveData<Unit> get() = _finishFetch

    // ---- 定型黒板の絞り込み ----
    private val _stylizedFilterModel = MutableLiveData<FilterModel>()
    val stylizedFilterModel: LiveData<FilterModel> get() = _stylizedFilterModel

    /** 絞り込みドロワーで選択中の条件（確定するとstylizedFilterModelになる） */
    var currentFilterModel: FilterModel = FilterModel()
        private set

    /**
     * A new Event is posted on every request, so repeated requests reach observers as distinct
     * values.
     */
    private val _filterNext = MutableLiveData<Event<Unit>>()
    val filterNext: LiveData<Event<Unit>> get() = _filterNext

    private val _clickedItem = MutableLiveData<Event<Unit>>()
    val clickedItem: LiveData<Event<Unit>> get() = _clickedItem

    private val _stylizedSearchItem = MutableLiveData(StylizedSearchItem())
    val stylizedSearchItem: LiveData<StylizedSearchItem> get() = _stylizedSearchItem

    // ---- 撮影位置の図面 ----
    private val _planItem = MutableLiveData<PlanItem>()
    val planItem: LiveData<PlanItem> get() = _planItem

    /**
     * These two are exposed through isDownloading() and isDownloadPlanSuccess() rather than
     * through properties.
     */
    private val _isDownloading = MutableLiveData(false)
    private val _isDownloadPlanSuccess = MutableLiveData<Event<Boolean>>()

    private val _onDismissPositionBottomSheetEvent = MutableLiveData<Event<Unit>>()
    val onDismissPositionBottomSheetEvent: LiveData<Event<Unit>> get() = _onDismissPositionBottomSheetEvent

    // ---- 階 ----
    /** 撮影中に選び直した階。空でなければ図面・黒板の階より優先 */
    var oldFloor: String? = null

    /** 図面の階 */
    var floor: String? = null

    /**
     * Both getters return an empty string when there is no info, no satsueikai or no floor.
     */
    val floorOfBlackboard: String get() = _blackboardInfo.value?.satsueikai ?: ""
    val floorOfPlan: String get() = floor ?: ""

    /** 黒板選択画面を開く前の状態。選択を取り消すと戻す */
    private var selectionBackup: Selection? = null

    /**
     * Snapshot of every selection-related field, so that closing the selection screen can undo all
     * of them together.
     */
    private data class Selection(
        val id: BlackboardId?,
        val type: Int?,
        val layoutJson: String?,
        val layout: BlackboardLayoutModel?,
        val info: BlackboardInfo?,
        val annotations: Map<String, String>?,
    )

    /**
     * 前回の撮影で使った黒板（一時保存した値・選択した黒板・注釈）を読み込み、終わったらfinishInitを通知する
     */
    fun init() {
        /**
         * viewModelScope runs on the main thread, so the repository results can be assigned to
         * .value directly.
         */
        viewModelScope.launch {
            val projectUser = container.projectUserRepository().findRLMProjectUser()
            val user = container.rlmUserRepository().findOne()
            val tmp = container.roomPhotoInfoTmpDataRepository().findCurrentProject()
            // A saved temporary record wins. Otherwise the values are built from the project and
            // user: koujimei falls back to the project name, and missing values become empty
            // strings.
            val info = tmp?.let { toBlackboardInfo(it) } ?: BlackboardInfo(
                projectId = projectUser?.projectId?.toString() ?: "",
                projectName = projectUser?.projectName ?: "",
                koujimei = projectUser?.projectName ?: "",
                sekousya = user?.companyName ?: "",
                tachiaisya = user?.userName ?: "",
            )
            _blackboardInfo.value = info

            // Looks up the layout according to the kind of stored id. With no match, or with null
            // type and JSON, applyLayout falls back to the Blackboard1st default layout.
            when (val id = container.roomSelectingBlackboardIdRepository().findOne()) {
                is TypeBlackboardId -> {
                    // A non-numeric id, or a failing layout lookup, gives null here. That leads to
                    // the default layout rather than an error.
                    val layout = id.value.toIntOrNull()?.let { runCatching { container.roomBlackboardLayoutRepository().findOne(it) }.getOrNull() }
                    applyLayout(id, layout?.id, layout?.layout)
                }
                is StandardBlackboardId -> {
                    val stylized = container.rlmStylizedBlackboardRepository().findOneById(id.value)
                    applyLayout(id, stylized?.type, stylized?.blackboard_layout)
                }
                is HistoryBlackboardId -> {
                    // Scans every history entry for a matching id. A null list or no match leaves
                    // type and layout null.
                    val history = container.rlmBlackboardHistoryRepository().findAll()
                        ?.firstOrNull { it?.id == id.value }
                    applyLayout(id, history?.type, history?.layout)
                }
                // With no stored id, the initial default layout and type are kept.
                null -> Unit
            }
            // Annotations are restored after the layout. associate keeps the last value when a
            // label repeats.
            val annotations = container.roomTmpBlackboardAnnotationsRepository().findAll()
            _blackboardAnnotations.value = annotations.associate { it.label to it.value }
            // Signalled only after the values, the layout and the annotations have all been set.
            _finishInit.value = Unit
        }
        // 定型黒板の一覧は保存済みの絞り込み条件を待つ
        setup(false)
    }

    /**
     * Sets the id, type, JSON and layout model together. It does not take a backup or persist
     * anything, which makes it suitable for restoring saved state.
     */
    private fun applyLayout(id: BlackboardId, type: Int?, layoutJson: String?) {
        _blackboardIdTmp.value = id
        blackboardType = type
        blackboardLayoutJson = layoutJson
        _blackboardLayout.value = toLayoutModel(type, layoutJson)
    }

    /**
     * A null JSON or a parse failure falls back to the default layout for the type, or for
     * Blackboard1st when the type is also null. For example, type 5 with unparsable JSON gives
     * defaultLayout(5).
     */
    private fun toLayoutModel(type: Int?, layoutJson: String?): BlackboardLayoutModel {
        val model = layoutJson?.let { runCatching { BlackboardModelParser().parser(it) }.getOrNull() }
        return model?.let { BlackBoardLayoutConverter.convert(it) } ?: defaultLayout(type ?: Blackboard1st.standardType)
    }

    /** 既定黒板は撮影時のレイアウト（セルを持つので直接編集でタップできる）。旧黒板はstandardTypeだけを持つ空のレイアウト（BlackboardViewが種類から描く） */
    private fun defaultLayout(type: Int) =
        BlackboardView.viewerOf(type)?.cameraView(null, getApplication())
            ?: BlackboardLayoutModel(emptyList(), emptyList(), "#282C35", "#ffffff", 0, type)

    /**
     * Only the listed fields are carried over from the saved record. Every other BlackboardInfo
     * field keeps its default.
     */
    private fun toBlackboardInfo(tmp: PhotoInfoTmpData) = BlackboardInfo(
        projectId = tmp.projectId,
        projectName = tmp.projectName,
        photoTitle = tmp.photoTitle,
        photoKubun = tmp.photoKubun,
        kousyu = tmp.kousyu,
        syubetsu = tmp.syubetsu,
        saibetsu = tmp.saibetsu,
        daibunrui = tmp.daibunrui,
        kubunyobi = tmp.kubunyobi,
        sekoukanrichi = tmp.sekoukanrichi,
        setsumeibun = tmp.setsumeibun,
        koujimei = tmp.koujimei,
        satsueikai = tmp.satsueikai,
        xtoori = tmp.xtoori,
        ytoori = tmp.ytoori,
        satsueikasyo = tmp.satsueikasyo,
        sankouzuTitle = tmp.sankouzuTitle,
        zyouhouyobi = tmp.zyouhouyobi,
        sekousya = tmp.sekousya,
        tachiaisya = tmp.tachiaisya,
        dateFormat = tmp.dateFormat,
        selectedHistoryPosition = tmp.selectedHistoryPosition,
        isSelectedHistory = tmp.isSelectedHistory,
        isRefBitmapChanged = tmp.isRefBitmapChanged,
        changeBlackboardInformationScrollY = tmp.changeBlackboardInformationScrollY,
        shootingDateShownFlag = tmp.shootingDateShownFlag,
    )

    /** 黒板の値を一時保存する（次回の撮影で復元する） */
    fun storePhotoInfoTmpData(info: BlackboardInfo?) {
        // A null info is ignored. Saving runs in a coroutine, and the caller is not told when it
        // finishes.
        info ?: return
        viewModelScope.launch {
            container.roomPhotoInfoTmpDataRepository()
                .insert(PhotoInfoTmpDataConverter.convert(info, container.accountManager))
        }
    }

    fun setBlackBoardInfo(info: BlackboardInfo) {
        _blackboardInfo.value = info
    }

    /** 1項目だけ書き換える（直接編集） */
    fun updateBlackboardInfo(code: PhotoInfoItem?, input: String) {
        // Mutates the current object in place and then reassigns it, which notifies observers even
        // though the reference is unchanged.
        val info = _blackboardInfo.value ?: BlackboardInfo()
        info.updateFromLabelCode(code, input)
        // A direct edit means the values no longer match a history entry.
        info.isSelectedHistory = false
        _blackboardInfo.value = info
    }

    fun setShootingDateShownFlag(flag: Boolean) {
        val info = _blackboardInfo.value ?: BlackboardInfo()
        info.shootingDateShownFlag = flag
        _blackboardInfo.value = info
    }

    /** 入力値を消す。工事名・施工者・立会者はプロジェクトとユーザーの値に戻す */
    fun resetBlackboardInfo() {
        // Builds a fresh info object. Only projectId, projectName, dateFormat and
        // shootingDateShownFlag are kept from the current one. koujimei, sekousya and tachiaisya
        // are reloaded from the project and user.
        viewModelScope.launch {
            val current = _blackboardInfo.value ?: BlackboardInfo()
            val projectUser = container.projectUserRepository().findRLMProjectUser()
            val user = container.rlmUserRepository().findOne()
            _blackboardInfo.value = BlackboardInfo(
                projectId = current.projectId,
                projectName = current.projectName,
                koujimei = projectUser?.projectName ?: current.projectName,
                sekousya = user?.companyName ?: "",
                tachiaisya = user?.userName ?: "",
                dateFormat = current.dateFormat,
                shootingDateShownFlag = current.shootingDateShownFlag,
            )
            // Keeps every label but blanks its value, for example {"A" to "x"} becomes {"A" to
            // ""}, and then saves the result.
            _blackboardAnnotations.value = _blackboardAnnotations.value.orEmpty().mapValues { "" }
            container.roomTmpBlackboardAnnotationsRepository().storeAll(_blackboardAnnotations.value.orEmpty())
        }
    }

    fun setXAxis(xAxis: String?) {
        // Null or empty leaves the current axis value in place.
        if (xAxis.isNullOrEmpty()) return
        updateBlackboardInfo(XAxis, xAxis)
    }

    fun setYAxis(yAxis: String?) {
        if (yAxis.isNullOrEmpty()) return
        updateBlackboardInfo(YAxis, yAxis)
    }

    // ---- 注釈 ----

    fun getAnnotationValue(label: String): String? = _blackboardAnnotations.value?.get(label)

    /**
     * Writes into a copy of the map, adding the label if it is absent, and then saves the whole
     * map.
     */
    fun updateAnnotation(label: String, value: String) {
        val annotations = _blackboardAnnotations.value.orEmpty().toMutableMap()
        annotations[label] = value
        _blackboardAnnotations.value = annotations
        viewModelScope.launch {
            container.roomTmpBlackboardAnnotationsRepository().storeAll(annotations)
        }
    }

    fun updateCheckBoxAnnotation(label: String, checked: Boolean) {
        updateAnnotation(label, if (checked) CHECKED else "")
    }

    /**
     * Takes the stored annotation value, not the label.
     */
    fun getCheckBoxAnnotationValue(value: String?): Boolean = value == CHECKED

    // ---- 黒板の選択 ----

    /** 履歴・定型黒板の選択。値・レイアウト・注釈をすぐに反映する */
    fun selectBlackboard(
        id: BlackboardId,
        model: BlackboardLayoutModel?,
        type: Int?,
        layout: String?,
        info: BlackboardInfo?,
        annotations: Map<String, String> = emptyMap(),
    ) {
        // Only the first selection while the selection screen is open takes a snapshot. Cancelling
        // therefore returns to the state from before the screen opened.
        backupSelectionIfNeeded()
        _blackboardIdTmp.value = id
        blackboardType = type
        blackboardLayoutJson = layout
        _blackboardLayout.value = model ?: toLayoutModel(type, layout)
        // A null info leaves the current values. The current projectId and shooting-date flag are
        // kept, and isSelectedHistory is true only for a history id.
        if (info != null) {
            val current = _blackboardInfo.value
            _blackboardInfo.value = info.copy(
                projectId = current?.projectId ?: info.projectId,
                shootingDateShownFlag = current?.shootingDateShownFlag ?: info.shootingDateShownFlag,
                isSelectedHistory = id is HistoryBlackboardId,
            )
        }
        // Replaces all annotations. The default empty map clears them.
        _blackboardAnnotations.value = annotations
        storeSelection(id, annotations)
    }

    /** レイアウト（種別）の選択。黒板の値はそのまま */
    fun selectBlackboard(
        blackboardId: TypeBlackboardId,
        layoutDetail: BlackboardLayoutModel,
        id: Int?,
        layout: String,
        annotations: Map<String, String>,
    ) {
        backupSelectionIfNeeded()
        _blackboardIdTmp.value = blackboardId
        blackboardType = id
        blackboardLayoutJson = layout
        _blackboardLayout.value = layoutDetail
        // 既存の注釈の値は同じ項目名なら引き継ぐ
        val current = _blackboardAnnotations.value.orEmpty()
        // Keys come from the new layout only, and existing values win. For example, current {A=1,
        // B=2} and new {A="", C=x} give {A=1, C=x}.
        val merged = annotations.mapValues { (key, value) -> current[key] ?: value }
        _blackboardAnnotations.value = merged
        storeSelection(blackboardId, merged)
    }

    fun selectBlackboard(
        id: TypeBlackboardId,
        layoutModel: BlackboardLayoutModel?,
        layoutId: Int?,
        layout: String?,
    ) {
        // Passes an empty annotation map, so after the merge this overload clears all annotations.
        // A null layout JSON is stored as an empty string.
        selectBlackboard(
            id,
            layoutModel ?: toLayoutModel(layoutId, layout),
            layoutId,
            layout ?: "",
            emptyMap(),
        )
    }

    private fun backupSelectionIfNeeded() {
        if (selectionBackup != null) return
        // The info is copied so that later in-place edits to the live object's fields do not reach
        // the snapshot.
        selectionBackup = Selection(
            _blackboardIdTmp.value,
            blackboardType,
            blackboardLayoutJson,
            _blackboardLayout.value,
            _blackboardInfo.value?.copy(),
            _blackboardAnnotations.value,
        )
    }

    /**
     * Persists asynchronously, the id first and then the annotations. init reads both back.
     */
    private fun storeSelection(id: BlackboardId, annotations: Map<String, String>) {
        viewModelScope.launch {
            container.roomSelectingBlackboardIdRepository().updateBlackboardId(id)
            container.roomTmpBlackboardAnnotationsRepository().storeAll(annotations)
        }
    }

    /** 黒板選択画面で「完了」 */
    fun onBlackboardSelected() {
        // Commits the choice by dropping the snapshot, so the next selection takes a new one.
        selectionBackup = null
    }

    /** 黒板選択画面を閉じた（選択を取り消す） */
    fun resetSelectedBlackboard() {
        // Does nothing without a snapshot. A null layout or info in the snapshot leaves the
        // current value, and null annotations become empty.
        val backup = selectionBackup ?: return
        selectionBackup = null
        _blackboardIdTmp.value = backup.id
        blackboardType = backup.type
        blackboardLayoutJson = backup.layoutJson
        backup.layout?.let { _blackboardLayout.value = it }
        backup.info?.let { _blackboardInfo.value = it }
        _blackboardAnnotations.value = backup.annotations.orEmpty()
        viewModelScope.launch {
            backup.id?.let { container.roomSelectingBlackboardIdRepository().updateBlackboardId(it) }
            container.roomTmpBlackboardAnnotationsRepository().storeAll(backup.annotations.orEmpty())
        }
    }

    /** 撮影画面の起動時に定型黒板IDが渡された場合（業務などから） */
    fun fetchStylizedBlackboardById(id: String) {
        viewModelScope.launch {
            val stylized = container.rlmStylizedBlackboardRepository().findOneById(id)
            if (stylized != null) {
                // 撮影画面の定型黒板タブで選ぶのと同じ黒板（値・参考図）にする。業務の図面の通り芯は残す
                val item = BlackboardSelectFromStandardViewModel.items(container, listOf(stylized)).single()
                // apply mutates item.standard, which becomes the new info. The x and y axes are
                // copied from the current values so that those already set are kept.
                val info = item.standard.apply {
                    referenceDiagram = container.referenceDiagramRepository().findByFileNameAndId(getApplication(), item.fileName, item.id)
                    xtoori = _blackboardInfo.value?.xtoori
                    ytoori = _blackboardInfo.value?.ytoori
                }
                // A null annotation value is stored as an empty string.
                val annotations = container.roomStandardBlackboardAnnotationRepository()
                    .findAllByStandardBlackboardId(stylized.id)
                    .associate { it.annotationLabel to (it.annotationValue ?: "") }
                selectBlackboard(
                    StandardBlackboardId(stylized.id),
                    null,
                    item.layoutId,
                    item.layout,
                    info,
                    annotations,
                )
                // Commits immediately, so a later cancel on the selection screen does not revert
                // to the state from before this fetch.
                onBlackboardSelected()
            }
            // Signalled whether or not the blackboard was found.
            _finishFetch.value = Unit
        }
    }

    // ---- 参考図 ----

    /** 端末のファイルから選んだ画像を参考図にする */
    fun setReferenceDiagramFromFolder(data: Intent?, context: Context) {
        val uri = data?.data ?: return
        // A missing stream, or an image that fails to decode, leaves the reference diagram
        // unchanged.
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
        setReferenceDiagram(bitmap)
    }

    /** 手描き・撮影した参考図（Applicationに置かれる）を参考図にする */
    fun setReferenceDiagramFromHandwriting(data: Intent?) {
        // The bitmap is read from the application's sankouzu field. When that field is null,
        // nothing changes.
        val bitmap = (getApplication<Application>() as PhotoructionApplication).sankouzu ?: return
        setReferenceDiagram(bitmap)
    }

    /**
     * Marks the diagram as changed and the values as no longer from history, then reassigns the
     * same instance so observers are notified.
     */
    private fun setReferenceDiagram(bitmap: Bitmap) {
        val info = _blackboardInfo.value ?: BlackboardInfo()
        info.referenceDiagram = bitmap
        info.isRefBitmapChanged = true
        info.isSelectedHistory = false
        _blackboardInfo.value = info
    }

    // ---- 定型黒板の絞り込み ----

    /** 保存されている絞り込み条件を読み込む */
    fun setup(isKeepDrawer: Boolean) {
        viewModelScope.launch {
            val filterValue = container.roomBlackboardFilterValueRepository().findOne()
            val data = BlackboardFilterValueConverter.convert(
                filterValue, container.blackboardValueRepository(), getApplication(), isKeepDrawer,
            )
            // currentFilterModel gets a copy, so edits made in the drawer do not change the
            // confirmed model until it is confirmed.
            currentFilterModel = data.copy()
            _stylizedFilterModel.value = data
        }
    }

    fun updateSelfMadeSwitch(checked: Boolean) {
        val model = _stylizedFilterModel.value ?: FilterModel()
        // The confirmed model also gets isKeepDrawer = false, while the model being edited keeps
        // its own value of that flag.
        _stylizedFilterModel.value = model.copy(isCreatedByMyself = checked, isKeepDrawer = false)
        currentFilterModel = currentFilterModel.copy(isCreatedByMyself = checked)
    }

    fun updateBlackboardFilterValue() {
        // Persists only the confirmed model. Nothing is saved before setup has produced one.
        val model = _stylizedFilterModel.value ?: return
        viewModelScope.launch {
            container.roomBlackboardFilterValueRepository()
                .insertOne(FilterModelConverter.convert(model, container.accountManager))
        }
    }

    fun setStylizedSearchItem(item: StylizedSearchItem?) {
        _stylizedSearchItem.value = item ?: StylizedSearchItem()
    }

    /** 次の絞り込み項目へ（値を選んで続ける） */
    fun nextFilter(filterId: Int, filterDetailId: String, value: String) {
        // When getFilterModel returns null, no value is added, but the next step is still
        // signalled. addValue changes currentFilterModel in place.
        getFilterModel(filterId, filterDetailId, value)?.let { currentFilterModel.addValue(it) }
        _filterNext.value = Event(Unit)
    }

    /** 値を選んで絞り込みを確定する */
    fun selectFilter(filterId: Int, filterDetailId: String, value: String) {
        getFilterModel(filterId, filterDetailId, value)?.let { currentFilterModel.addValue(it) }
        // Confirms a copy, so later addValue calls on the model being edited do not alter the
        // confirmed one.
        _stylizedFilterModel.value = currentFilterModel.copy()
    }

    /** 絞り込み条件を空にする（自作スイッチはそのまま） */
    fun resetFilter() {
        // Only the self-made switch survives, and it is taken from the confirmed model, not from
        // the one being edited.
        currentFilterModel = FilterModel(isCreatedByMyself = _stylizedFilterModel.value?.isCreatedByMyself ?: false)
    }

    /** 選択中の条件で絞り込みを確定する */
    fun restoreCurrentFilter() {
        _stylizedFilterModel.value = currentFilterModel.copy()
    }

    fun moveFilterNext() {
        _filterNext.value = Event(Unit)
    }

    fun onClickedItem() {
        _clickedItem.value = Event(Unit)
    }

    // ---- 撮影位置の図面 ----

    /** 図面を読み込む。IDが無い場合はユーザー設定のカメラ用図面 */
    fun loadPlanItem(planId: String? = null) {
        viewModelScope.launch {
            // An explicit id wins over the user's camera plan setting. A null or empty id posts
            // nothing.
            val id = planId ?: container.rlmUserSettingsRepository().findOne()?.cam_plan_id
            if (id.isNullOrEmpty()) return@launch
            // The plan is built on the IO dispatcher. Any failure returns null and leaves planItem
            // unchanged.
            val item = withContext(Dispatchers.IO) {
                runCatching { PlanItem.newInstance(getApplication(), id) }.getOrNull()
            } ?: return@launch
            _planItem.value = item
        }
    }

    fun isDownloading(): LiveData<Boolean> = _isDownloading

    fun isDownloadPlanSuccess(): LiveData<Event<Boolean>> = _isDownloadPlanSuccess

    /** 図面（タイルzip）をダウンロードして1枚の画像にする */
    fun downloadPlan() {
        // Without a plan, neither the downloading flag nor the result event changes.
        val item = _planItem.value ?: return
        _isDownloading.value = true
        viewModelScope.launch {
            val context: Context = getApplication()
            val accountManager = AccountManager(context)
            // The whole sequence runs on IO, and any exception turns into a result of false.
            val success = withContext(Dispatchers.IO) {
                runCatching {
                    // Downloads only when the zip is not already local. get() blocks this IO
                    // thread until the download completes.
                    if (!item.hasLocalZip(context, accountManager)) {
                        PlanDownloadManager.getInstance()
                            .downloadFuture(item, PlanDownloadManager.FILE_ZIP)?.get()
                    }
                    // Merges the tiles only when the zip is present and the merged image is
                    // missing. The run is synchronous, and because the listener ignores the
                    // callbacks, the result is judged by the file alone.
                    if (item.hasLocalZip(context, accountManager) && !item.bigImageFile(context, accountManager).exists()) {
                        PlanMergeTileImageTask(context, item, object : PlanMergeTileImageTask.PlanMergeTileImageTaskListener {
                            override fun didBeginMergePlanTileImage(planItem: PlanItem) = Unit
                            override fun didFinishMergePlanTileTask(planItem: PlanItem, takeFile: File?, error: Error?) = Unit
                        }).run()
                    }
                    // Success means the merged big image exists once the steps above have
                    // finished.
                    item.bigImageFile(context, accountManager).exists()
                }.getOrDefault(false)
            }
            // The flag is cleared before the result event is posted.
            _isDownloading.value = false
            _isDownloadPlanSuccess.value = Event(success)
        }
    }

    fun notifyPositionBottomSheetDismiss() {
        _onDismissPositionBottomSheetEvent.value = Event(Unit)
    }

    /**
     * CHECKED is both stored in annotation values and compared against them. Changing it would
     * make values saved earlier read as unchecked.
     */
    companion object {
        /** チェックボックスの注釈がオンの時の値 */
        const val CHECKED = "チェックあり"
    }
}
