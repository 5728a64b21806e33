/*
 * Loads stylized blackboards from the Realm repositories in the application container and joins
 * each one with attribute lookup tables and its Room annotations. It publishes either the built
 * item list or an empty-state signal through LiveData for a selection screen. Other calls build a
 * label extractor, fetch a reference diagram through a callback, send a scroll analytics event,
 * and store or restore the search conditions. Work runs on viewModelScope, which by default runs
 * on the main thread, so the LiveData values are set directly and the jobs are cancelled when the
 * ViewModel is cleared.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.camera.BlackboardInfo

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard
import com.syravik.gs.photoruction_android.data.repository.blackboard.StandardBlackboardSearchModel
import com.syravik.gs.photoruction_android.infra.repository.ReferenceDiagramRepository
import com.syravik.gs.photoruction_android.infra.repository.converter.BlackboardStandardConverter
import com.syravik.gs.photoruction_android.infra.repository.converter.StandardBlackboardAnnotationConverter
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.BlackboardFilter
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.FilterModel
import com.syravik.gs.photoruction_android.utils.LabelExtractor

import kotlinx.coroutines.launch

class BlackboardStandardListViewModel(
    app: Application
) : AndroidViewModel(app) {

    /**
     * The cast requires the hosting Application to be PhotoructionApplication; any other
     * Application fails with a ClassCastException when the ViewModel is constructed.
     */
    private val container = (app as PhotoructionApplication).container

    // 黒板リスト
    private val _itemList = MutableLiveData<List<StandardBlackboardItem>>()
    val itemList: LiveData<List<StandardBlackboardItem>> get() = _itemList

	// ラベル抽出モデル
	private val _labelExtractor = MutableLiveData<LabelExtractor>()
	val labelExtractor: LiveData<LabelExtractor> get() = _labelExtractor

	// 空リスト通知のLiveData
	private val _emptyList: MutableLiveData<Unit> = MutableLiveData()
	val emptyList: LiveData<Unit> get() = _emptyList

	// 空リスト通知（検索専用）のLiveData
	private val _emptySearchList: MutableLiveData<Unit> = MutableLiveData()
	val emptySearchList: LiveData<Unit> get() = _emptySearchList

	/**
	 * Nullable so that a null returned by the search repository can be published as it is; it
	 * stays unset until loadStandardBlackboardSearch has finished.
	 */
	private val _standardBlackboardSearchModel: MutableLiveData<StandardBlackboardSearchModel?> = MutableLiveData()
	val standardBlackboardSearchModel: LiveData<StandardBlackboardSearchModel?> get() = _standardBlackboardSearchModel

	// ラベル抽出データ取得
    fun fetchLabelExtractor() {
        // The extractor is built from the label of the currently open project, and observers
        // receive it only after this coroutine completes.
        viewModelScope.launch {
            _labelExtractor.value = LabelExtractor(
                context = getApplication(),
                photoInfoLabel = container
                    .roomPhotoInfoLabelRepository()
                    .findCurrentOpenProjectLabel()
            )
        }
    }

	// 定型黒板一覧取得
    fun getLayoutAll(
        filterModel: FilterModel,
        sekousha: String,
        tachiaisha: String,
        searchKeyword: String? = null
    ) {
        // The steps run in order: query by filter, stop early when empty, load lookup tables,
        // build items, then apply the keyword and choose which LiveData to emit.
        viewModelScope.launch {
			val rlmBlackboardList: List<RLMStylizedBlackboard> = container
				.rlmStylizedBlackboardRepository()
				.findAllByFilterModel(filterModel)

			// 空の場合
            if (rlmBlackboardList.isEmpty()) {
				// An empty result under the search-all filter that is not limited to my own boards
				// means there are no blackboards at all, so emptyList fires. Any narrower filter
				// fires emptySearchList instead.
				if (filterModel.isSearchAll() && !filterModel.isCreatedByMyself) {
                    _emptyList.value = Unit
                } else {
                    _emptySearchList.value = Unit
                }
                // Returning here leaves itemList untouched, so observers still hold whatever list
                // an earlier call published.
                return@launch
            }

			// Each table is loaded once per call, so the per-board lookups below are in-memory
			// linear finds. The cost grows with the number of boards times the table size.
			val rlmPpList = container.rlmPlaceRepository().findAllValue()
			val rlmFloorList = container.rlmFloorRepository().findAllValue()
			val rlmKnList = container.rlmKoujiNameRepository().findAllValue()
			val rlmKtList = container.rlmKoujiTypeRepository().findAllValue()
			val rlmKcList = container.rlmKoujiClassRepository().findAllValue()
			val rlmKsList = container.rlmKoujiSubRepository().findAllValue()
			val rlmLcList = container.rlmLargeClassRepository().findAllValue()
			val rlmClassList = container.rlmClassRepository().findAllValue()

			// BlackboardNormal形式のリスト
			val modelList = mutableListOf<StandardBlackboardItem>()
            rlmBlackboardList
				.filter {
					// This filter runs after the emptiness check. If it removes every blackboard
					// and there is no keyword, itemList receives an empty list and the empty
					// notification is sent below.
					BlackboardFilter.filter(it.blackboard_layout, it.type)
				}
				.forEach {
					// 属性値
					val ppInfo = it.pp_id?.let { id -> rlmPpList.find { v -> v.id == id }?.value }
					// A null id or an id absent from its table yields null, which is passed to the
					// converter as an empty string.
					val floorInfo = it.floor_id?.let { id -> rlmFloorList.find { v -> v.id == id }?.value }
					val knInfo = it.kn_id?.let { id -> rlmKnList.find { v -> v.id == id }?.value }
					val ktInfo = it.kt_id?.let { id -> rlmKtList.find { v -> v.id == id }?.value }
					val kcInfo = it.kc_id?.let { id -> rlmKcList.find { v -> v.id == id }?.value }
					val ksInfo = it.ks_id?.let { id -> rlmKsList.find { v -> v.id == id }?.value }
					val lcInfo = it.lc_id?.let { id -> rlmLcList.find { v -> v.id == id }?.value }
					val cInfo = it.c_id?.let { id -> rlmClassList.find { v -> v.id == id }?.value }

					// 黒板テキストプロパティ
					val boardStandardText = BlackboardStandardConverter.convert(
						// 黒板単体、属性値、参考図（後で読み込む）、施工者、立会者、写真区分
						it,
						ppInfo ?: "",
						floorInfo ?: "",
						knInfo ?: "",
						ktInfo ?: "",
						kcInfo ?: "",
						ksInfo ?: "",
						lcInfo ?: "",
						null,
						sekousha,
						tachiaisha,
						cInfo ?: "",
					) ?: BlackboardInfo()

					// 黒板注釈リスト
					val boardStandardAnnotationList =
						container
							.roomStandardBlackboardAnnotationRepository()
							.findAllByStandardBlackboardId(it.id)

					// 注釈記事テーブル
					val annotationMap = StandardBlackboardAnnotationConverter.convertToMap(
						annotationList = boardStandardAnnotationList
					)

					// Items keep the repository order of the blackboards that passed
					// BlackboardFilter.
					modelList.add(
						StandardBlackboardItem(
							// ID
							id = it.id,

							// 種別
							layoutId = it.type,

							// 黒板レイアウト
							layout = it.blackboard_layout,

							// Rファイル
							fileName = it.r_file ?: "",

							// 標準黒板テキストプロパティ
							standard = boardStandardText,

							// 注釈リスト
							annotations = annotationMap,
						)
					)
                }

			// 検索文字列あり
            if (!searchKeyword.isNullOrEmpty()) {
				// The keyword is matched against the converted items through
				// StandardBlackboardItem.contains rather than in the Realm query. For example, 10
				// built items with 3 matches publish a list of 3.
				_itemList.value = modelList.filter {
                    it.contains(searchKeyword)
                }
                // 検索リストが空だったら空のViewを表示する
                if (_itemList.value.isNullOrEmpty()) {
                    _emptySearchList.value = Unit
                }
            } else {
				_itemList.value = modelList
				if (modelList.isEmpty()) {
					// Same choice as the early return: search-all and not created by myself gives
					// emptyList, otherwise emptySearchList.
					if (filterModel.isSearchAll() && !filterModel.isCreatedByMyself) {
						_emptyList.value = Unit
					} else {
						_emptySearchList.value = Unit
					}
				}
            }
        }
    }

    /**
     * The result arrives through the callback rather than LiveData, so the caller has to deal with
     * a callback that comes after its view is gone.
     */
    fun getReferenceDiagram(
        fileName: String,
        id: String,
        callback: ReferenceDiagramRepository.Callback
    ) {
        viewModelScope.launch {
            container.referenceDiagramRepository().execute(
                context = getApplication(),
                fileName = fileName,
                id = id,
                callback = callback
            )
        }
    }

    // 黒板選択スクロールイベント送信
    fun sendEventScroll() {
        // Sent immediately on the calling thread with a single parameter pair that marks the
        // stylized list.
        container.firebaseAnalyticsUtils().sendEvent(
            "blackboard_selector_scroll",
            arrayOf("parameter" to "stylized")
        )
	}

	/**
	 * No completion is exposed, so a loadStandardBlackboardSearch started right after this is not
	 * made to wait for the store to finish.
	 */
	fun storeStandardBlackboardSearch(standardBlackboardSearchModel: StandardBlackboardSearchModel) {
		viewModelScope.launch {
			container.shootingScreenStandardBlackboardSearchRepository().storeStandardBlackboardSearch(standardBlackboardSearchModel)
		}
	}

	fun loadStandardBlackboardSearch() {
		viewModelScope.launch {
			_standardBlackboardSearchModel.value = container.shootingScreenStandardBlackboardSearchRepository().loadStandardBlackboardSearch()
		}
	}
}
