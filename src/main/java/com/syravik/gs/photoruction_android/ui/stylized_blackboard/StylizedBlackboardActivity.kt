/*
 * Shows a two-column grid of standard blackboard templates and hands the picked id back to the
 * caller as the activity result. StylizedBlackboardActivity observes LiveData from
 * StylizedBlackboardViewModel. When the stored search keyword arrives, it is written into the
 * search field and the label extractor is fetched. Once a label extractor exists, each
 * filter-model change reloads the list using both the filter and the field's text. A keyword is
 * only committed by the IME search action, which stores it and reloads; the cancel button puts the
 * last committed keyword back into the field.
 */
package com.syravik.gs.photoruction_android.ui.stylized_blackboard

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.data.repository.blackboard.StandardBlackboardSearchModel
import com.syravik.gs.photoruction_android.databinding.ActivityStylizedBlackboardBinding
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.pager.FilterFragment
import com.syravik.gs.photoruction_android.ui.filter_settings.FilterSettingsActivity
import com.syravik.gs.photoruction_android.ui.login_judge.LoginJudgeActivity
import com.syravik.gs.photoruction_android.utils.LabelExtractor

class StylizedBlackboardActivity : AppCompatActivity(), ScreenTransition {

    /**
     * Copied from the application's bbMinWidth and bbMinHeight in onCreate.
     */
    private var templateWidth = 0
    private var templateHeight = 0
    /**
     * Set in onCreate from the screen density: 3 below 350 dpi, otherwise one hundredth of
     * templateWidth, so a 1250 px template gives 12.
     */
    private var padding: Int = 0
    internal val viewModel: StylizedBlackboardViewModel by viewModels()
    /**
     * Created on the first filter-button tap and reused on later taps, so the same dialog instance
     * is shown again.
     */
    private var filterBottomFragment: FilterFragment? = null
    /**
     * Id passed in as the "bb_id" extra, or an empty string when the extra is absent; list items
     * whose id matches it are built as selected.
     */
    private lateinit var bbId: String
    internal lateinit var binding: ActivityStylizedBlackboardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStylizedBlackboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bbId = intent.getStringExtra("bb_id") ?: ""

        val app = application as PhotoructionApplication
        // When app.xScreen is 0, the login judge screen is started in a fresh task and setup stops
        // here. This happens before templateWidth or any observer is set.
        if (app.xScreen == 0) {
            val intent = Intent(this, LoginJudgeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
            return
        }

        templateWidth = app.bbMinWidth
        templateHeight = app.bbMinHeight

        // 解像度 350dpi未満の場合paddingを3にする
        val dpi = resources.displayMetrics.densityDpi
        padding = if (dpi < 350) {
            3
        } else {
            // 解像度が高い場合はテンプレート幅の1%分をpaddingにする
            templateWidth / 100
        }

        setUpRecyclerView()
        setupToolbar()
    }

    /**
     * Wires the adapter, filter button, switch and all LiveData observers. It calls
     * viewModel.setup() last, so every observer is registered before the first load.
     */
    private fun setUpRecyclerView() {
        val adapter = StaticBlackboardAdapter(context = this)
        // A tap returns the tapped id with RESULT_OK and closes the screen.
        adapter.onSelectBlackboard = { id ->
            val intent = Intent()
            intent.putExtra("bb_id", id)
            setResult(RESULT_OK, intent)
            finish()
        }
        adapter.onBindReferenceDiagram = { imgPath, id, callback ->
            viewModel.getReferenceDiagram(imgPath, id, callback)
        }
        // When items are inserted, the grid jumps back to the top so a newly loaded list starts
        // from its first row.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                binding.rvStylizedBb.scrollToPosition(0)
            }
        })

        binding.rvStylizedBb.adapter = adapter
        binding.rvStylizedBb.layoutManager = GridLayoutManager(this, 2)
        // ドロワーレイアウトを無効に設定
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // Synchronously removes every fragment the manager holds when this runs, such as one
        // restored after recreation, so the filter button later shows only the instance kept in
        // filterBottomFragment.
        supportFragmentManager.fragments.forEach {
            supportFragmentManager
                .beginTransaction()
                .remove(it)
                .commitNow()
        }
        binding.filterButton.setOnClickListener {
            if (filterBottomFragment == null) {
                filterBottomFragment = FilterFragment()
            }

            // FilterBottomFragmentが存在しない、もしくはダイアログが無い場合のみ表示
            val existingFragment = supportFragmentManager.findFragmentByTag("TAG_FILTER_FRAGMENT")
            // Shows the dialog only if no FilterFragment is under the tag or it has no dialog,
            // which keeps repeated taps from stacking copies.
            if (existingFragment !is FilterFragment || existingFragment.dialog == null) {
                filterBottomFragment?.show(supportFragmentManager, "TAG_FILTER_FRAGMENT")
            }
        }
        binding.switchSelfMake.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateSelfMadeSwitch(isChecked)
        }

        // Filter changes are observed only after a label extractor has arrived, because the filter
        // text shown under the bar is built with it. Each filter change reloads the list with the
        // field's current text, syncs the self-made switch and closes the drawer.
        viewModel.labelExtractor.observe(this) { labelExtractor ->

            viewModel.stylizedFilterModel.observe(this@StylizedBlackboardActivity) { stylizedFilterModel ->
                viewModel.getLayoutAll(
                    stylizedFilterModel,
                    binding.standardBlackboardSearchText.text.toString(),
                )
                viewModel.updateBlackboardFilterValue()
                binding.switchSelfMake.isChecked = stylizedFilterModel.isCreatedByMyself
                val filterText = stylizedFilterModel.getFilterText(this@StylizedBlackboardActivity, labelExtractor)
                binding.filterText.text = filterText
                binding.drawerLayout.closeDrawer(binding.navView)
            }
        }
        setupStandardBlackboardSearch()

        // An empty result with no search hides the filter area. emptySearchList below keeps it
        // visible so the user can change the filter. Both clear the grid.
        viewModel.emptyList.observe(this) {
            binding.filterArea.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            binding.emptyView.text = getString(R.string.empty_fixed_black_board_message)
            adapter.submitList(emptyList())
        }

        viewModel.emptySearchList.observe(this) {
            binding.filterArea.visibility = View.VISIBLE
            binding.emptyView.visibility = View.VISIBLE
            binding.emptyView.text = getString(R.string.empty_search_black_board_template)
            adapter.submitList(emptyList())
        }

        viewModel.isShowProgressBar.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Each item is wrapped with its selected flag. If the label extractor has not loaded yet,
        // a LabelExtractor built with null is used instead.
        viewModel.itemList.observe(this) { list ->
            binding.emptyView.visibility = View.GONE
            val uiModel = list.map {
                val isSelect = it.id == bbId
                StandardBlackboardUiModel(
                    it.id,
                    it,
                    isSelect,
                    viewModel.labelExtractor.value ?: LabelExtractor(this, null),
                )
            }
            adapter.submitList(uiModel)
        }

        viewModel.setup()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.setTitle(R.string.bb)
        setSupportActionBar(toolbar)

        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        // Finishing without setResult leaves the result as RESULT_CANCELED, so no id is returned.
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Opens FilterSettingsActivity in standard-blackboard mode through the given launcher, so the
     * result goes back to whoever created that launcher.
     */
    override fun moveToFilterSettings(startForResult: ActivityResultLauncher<Intent>) {
        val intent = Intent(this, FilterSettingsActivity::class.java)
        intent.putExtra("filter_setting_type", FilterSettingsActivity.TYPE_STANDARD_BLACKBOARD_FILTER)
        startForResult.launch(intent)
    }

    private fun setupStandardBlackboardSearch() {
        // Last committed keyword, captured by the listeners below; the cancel button restores the
        // field to it.
        var prevSearchKeyword = ""
        viewModel.standardBlackboardSearchModel.observe(this@StylizedBlackboardActivity) { storedModel ->
            // Nothing stored yet counts as an empty keyword.
            val searchModel = storedModel ?: StandardBlackboardSearchModel("")
            binding.standardBlackboardSearchText.setText(searchModel.searchKeyword)
            // Called only after the stored keyword has been written into the field, so the filter
            // observer reads that keyword when it calls getLayoutAll.
            viewModel.fetchLabelExtractor()
            prevSearchKeyword = searchModel.searchKeyword
            // 起動時に検索バーの表示設定を変更
            if (searchModel.searchKeyword.isNotEmpty()) {
                // setText above fires the TextWatcher, which shows the clear icon for non-empty
                // text; this hides it again so the field starts unfocused without it.
                isVisibleClearIcon(false)
            }
        }
        viewModel.loadStandardBlackboardSearch()

        // 検索
        binding.standardBlackboardSearchText.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only IME_ACTION_SEARCH commits the keyword. It is stored, becomes the value
                // cancel restores, and reloads the list only when a filter model is already set.
                val searchKeyword = textView.text.toString()
                hideKeyboard()
                binding.standardBlackboardSearchCancel.visibility = View.GONE
                binding.standardBlackboardSearchText.clearFocus()
                isVisibleClearIcon(false)
                viewModel.storeStandardBlackboardSearch(StandardBlackboardSearchModel(searchKeyword))
                prevSearchKeyword = searchKeyword
                binding.standardBlackboardSearchText.setSelection(binding.standardBlackboardSearchText.text.length)
                viewModel.stylizedFilterModel.value?.let { stylizedFilterModel ->
                    binding.progressBar.visibility = View.VISIBLE
                    viewModel.getLayoutAll(stylizedFilterModel, searchKeyword)
                }
            }
            // Returns true for every editor action, so the field consumes them all, not only
            // search.
            true
        }

        // クリアアイコンタップで入力をクリア
        binding.standardBlackboardSearchText.onDrawableEndClick {
            // The TextWatcher already hides the icon for empty text. Requesting focus then shows
            // the cancel button through the focus listener.
            binding.standardBlackboardSearchText.setText("")
            isVisibleClearIcon(false)
            binding.standardBlackboardSearchText.requestFocus()
        }

        // クリアアイコン表示切替（EditText）
        binding.standardBlackboardSearchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The clear icon is shown only while the field has text, e.g. hidden for "" and shown
            // after typing "a".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    isVisibleClearIcon(false)
                } else {
                    isVisibleClearIcon(true)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // クリアアイコン表示切替（Focus）
        binding.standardBlackboardSearchText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.standardBlackboardSearchCancel.visibility = View.VISIBLE
                val text = binding.standardBlackboardSearchText.text
                if (text.isEmpty()) {
                    isVisibleClearIcon(false)
                } else {
                    isVisibleClearIcon(true)
                }
            }
        }

        // キャンセルボタン
        binding.standardBlackboardSearchCancel.setOnClickListener {
            standardBlackboardSearchCancel(prevSearchKeyword)
        }
    }

    /**
     * Puts the last committed keyword back without storing it or reloading the list. The icon is
     * hidden after setText because setText fires the TextWatcher, which would show it for
     * non-empty text.
     */
    private fun standardBlackboardSearchCancel(prevSearchKeyword: String) {
        hideKeyboard()
        binding.standardBlackboardSearchCancel.visibility = View.GONE
        binding.standardBlackboardSearchText.clearFocus()
        binding.standardBlackboardSearchText.setText(prevSearchKeyword)
        isVisibleClearIcon(false)
    }

    /**
     * Keeps the search icon in the left slot and puts the clear icon in the right slot only when
     * visibility is true; 0 leaves a slot empty.
     */
    private fun isVisibleClearIcon(visibility: Boolean) {
        if (visibility) {
            binding.standardBlackboardSearchText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_search_outline,
                0,
                R.drawable.icon_search_text_clear,
                0,
            )
        } else {
            binding.standardBlackboardSearchText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_search_outline,
                0,
                0,
                0,
            )
        }
    }

    /**
     * A finger lifted within compoundPaddingRight of the right edge counts as a tap on the clear
     * icon, which is set as the right drawable in RTL too. With right = 1000 and
     * compoundPaddingRight = 80, that is rawX ≥ 920. Other touches return false, so normal cursor
     * placement still works.
     */
    fun EditText.onDrawableEndClick(action: () -> Unit) {
        // Replaces any touch listener already set on this field.
        this.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val editText = v as EditText
                if (event.rawX >= (editText.right - editText.compoundPaddingRight)) {
                    action.invoke()
                    return@setOnTouchListener true
                }
            }
            false
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new View's window token is passed so the call needs no null
        // check.
        imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    }
}
