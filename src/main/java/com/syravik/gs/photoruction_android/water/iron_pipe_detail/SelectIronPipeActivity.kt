/*
 * Lets the user pick, rotate and flip a pipe symbol attached to an optional source junction, or
 * edit and delete an existing pipe. onCreate reads the pipe and junction from the intent, then
 * creates the view model and subscribes to its LiveData. It then derives the starting angles and
 * builds two tabs that host a symbol-change fragment and an information fragment. Angle and flip
 * state live in the activity and are copied into the view model and the change fragment after each
 * rotate or flip callback. Results go back to the caller through setResult before finish: a new
 * pipe id, a delete flag, or plain RESULT_OK after edits.
 */
package com.syravik.gs.photoruction_android.water.iron_pipe_detail

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.ActivitySelectIronPipeBinding
import com.syravik.gs.photoruction_android.view.activity.BaseActivity
import com.syravik.gs.photoruction_android.water.calculatorAngleOpposite
import com.syravik.gs.photoruction_android.water.draw_water.JunctionItem
import com.syravik.gs.photoruction_android.water.draw_water.WaterJunctionTemplate
import com.syravik.gs.photoruction_android.water.draw_water.WaterPipeDetail
import com.syravik.gs.photoruction_android.water.iron_pipe_detail.change_pipe.ChangeIronPipeFragment
import com.syravik.gs.photoruction_android.water.iron_pipe_detail.information_pipe.IronPipeInformationFragment
import com.syravik.gs.photoruction_android.water.splice_water.SpliceDetailActivity
import com.google.android.material.tabs.TabLayout

class SelectIronPipeActivity : BaseActivity(), ActionRotateFlipListener {

    /**
     * Elapsed-realtime stamp of the last accepted add tap, compared against timeClick to drop
     * double taps.
     */
    private var mLastClickTime: Long = 0L
    /**
     * Junction chosen on the new pipe; updateAngle copies its angle into angleChoice.
     */
    var selectedJunction: WaterJunctionTemplate? = null
    private lateinit var ironPipeDetail: WaterPipeDetail
    private lateinit var viewModel: SelectIronPipeViewModel
    private val timeClick = 500L
    /**
     * Final symbol angle, derived in updateAngle from angleOpposite and angleChoice.
     */
    private var angle: Float = 0f
    private var angleOpposite: Float = 0f
    private var angleChoice: Float = 0f
    var sourceAngle: Float = 0f
    private var angleUser: Float = 0f
    /**
     * Toggled by onFlip; it decides whether updateAngle subtracts or adds angleChoice.
     */
    private var isFlipped: Boolean = false
    private var junctionId:Long = 0
    private lateinit var changeIronPipeFragment: ChangeIronPipeFragment
    var sourceJunction: JunctionItem? = null
    /**
     * oldLength and oldInstalledDate are captured at the end of setupData so onBackPressed can
     * tell whether the information tab changed the pipe.
     */
    private var oldLength:Int = 0
    private var oldInstalledDate:String? = ""

    private lateinit var binding: ActivitySelectIronPipeBinding

    companion object {
        /**
         * Held in the companion, so it outlives this activity; getDataFromIntent sets it to the
         * source junction's template id, or 0 when there is none.
         */
        var ironPipeJunctionSelected: Long? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectIronPipeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters here. initViewModel needs ironPipeDetail, setupData calls the view model,
        // and initTabLayout hands setupData's angles to the fragment. LiveData reaches observers
        // only once the activity is started, which is after changeIronPipeFragment is assigned.
        getDataFromIntent()
        initViewModel()
        setupData()
        initTabLayout()
        initView()
    }


    private fun setupData() {
        // With no source junction this is -180 - angleUser. Kotlin's % keeps the dividend's sign,
        // so 450 gives 90 and -400 gives -40.
        sourceAngle = ((sourceJunction?.angle ?: (-180f - angleUser)) % 360f)
        // A non-empty id marks an existing pipe, so its stored angles and flip state are restored
        // and delete replaces add.
        if (!ironPipeDetail.id.isNullOrEmpty()) {
            angle = ironPipeDetail.angle
            angleOpposite = ironPipeDetail.angleOpposite
            angleChoice = ironPipeDetail.angleChoice
            binding.layoutDelete.visibility = View.VISIBLE
            binding.btnAddSymbol.visibility = View.GONE
            binding.tvMessageError.visibility = View.INVISIBLE
            isFlipped = ironPipeDetail.isFlipped
        } else {
            // For a new pipe the opposite angle comes from the source angle, the first connectable
            // junction is preselected, and angle is derived from both.
            angleOpposite = calculatorAngleOpposite(sourceAngle)
            selectedJunction = viewModel.findFirstConnectableJunction(sourceAngle)
            viewModel.selectedJunction = selectedJunction
            updateAngle()
            binding.layoutDelete.visibility = View.GONE
            binding.btnAddSymbol.visibility = View.VISIBLE
            binding.tvMessageError.visibility = View.GONE
        }
        // Mirrors the activity's angle state into the view model so later rotate and save calls
        // there see the same values.
        viewModel.apply {
            angleChoice = this@SelectIronPipeActivity.angleChoice
            angleOpposite = this@SelectIronPipeActivity.angleOpposite
            isFlipped = this@SelectIronPipeActivity.isFlipped
        }
        oldLength = ironPipeDetail.length ?: 0
        oldInstalledDate = ironPipeDetail.installedDate
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[SelectIronPipeViewModel::class.java]
        viewModel.setupData(ironPipeDetail, sourceJunction)

        // Fires with the new pipe id after saveNewWaterPipe succeeds.
        viewModel.createPipeId.observe(this, Observer {
            onSelectIronPipe(it)
        })

        // Opens the splice screen with request code 104.
        viewModel.createSplice.observe(this, Observer {
            val intent = Intent(this, SpliceDetailActivity::class.java)
            intent.putExtra("SPLICE_ID", it)
            startActivityForResult(intent, 104)
        })
        // Each template emitted replaces selectedJunction, recomputes angle and redraws the symbol
        // as a rotation. Angle data and junction position in the fragment are refreshed only when
        // a source junction exists, and the position only for a non-null template.
        viewModel.ironWaterJunctionTemplate.observe(this) { template ->
            selectedJunction = template
            updateAngle()
            changeIronPipeFragment.updateSymbolUI(angle, isFlipped, isClickFlip = false, isRotate = true)
            sourceJunction?.let {
                changeIronPipeFragment.run {
                    updateDataAngle(this@SelectIronPipeActivity.angleOpposite, this@SelectIronPipeActivity.angleChoice)
                    if (template != null) setPositionJunction(template)
                }
            }
        }

        viewModel.deleteSuccess.observe(this) { isDeleted ->
            if (isDeleted) {
                // Reuses the launching intent, so the caller gets back its original extras plus
                // DELETE_SUCCESS.
                val intent = intent
                intent.putExtra("DELETE_SUCCESS", true)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                showMessageError(getString(R.string.message_can_not_delete_iron_pipe), View.INVISIBLE)
            }
        }
    }

    /**
     * Shows the message for 3000 ms, then sets stateView. INVISIBLE keeps the text's layout space,
     * while GONE collapses it.
     */
    private fun showMessageError(message: String, stateView: Int) {
        binding.tvMessageError.text = message
        binding.tvMessageError.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            binding.tvMessageError.visibility = stateView
        }, 3000)
    }

    private fun onSelectIronPipe(newIdIronPipe: String) {
        val intent = Intent()
        intent.putExtra("ID_NEW_IRON_PIPE", newIdIronPipe)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun getDataFromIntent() {
        // The pipe extra is cast as non-null, so a missing extra throws. The junction extra may be
        // absent and then stays null.
        ironPipeDetail = intent.getSerializableExtra("IRON_PIPE_TEMPLATE_MODEL") as WaterPipeDetail
        sourceJunction = intent.getSerializableExtra("JUNCTION_DETAIL_MODEL") as JunctionItem?
        junctionId = sourceJunction?.template?.id ?: 0
        ironPipeJunctionSelected = junctionId
    }

    private fun initTabLayout() {
        with(binding.tabLayout) {
            addTab(newTab().setText(getString(R.string.txt_change_symbol_information)))
            addTab(newTab().setText(getString(R.string.txt_symbol_details)))
        }

        // For example, a source angle of 90 gives 270, and the fragment receives -270. With no
        // source junction it receives 0.
        val degrees: Float = if (sourceJunction != null) {
            sourceJunction!!.angle + 180f
        } else {
            0f
        }
        changeIronPipeFragment = ChangeIronPipeFragment(this, -degrees)
        changeIronPipeFragment.apply {
            this.ironPipeDetail = this@SelectIronPipeActivity.ironPipeDetail
            this.selectedJunction = this@SelectIronPipeActivity.selectedJunction
            this.updateSymbolUI(
                this@SelectIronPipeActivity.angle,
                this@SelectIronPipeActivity.isFlipped,
                this@SelectIronPipeActivity.isFlipped,
                isRotate = false
            )
            this.updateDataAngle(this@SelectIronPipeActivity.angleOpposite, this@SelectIronPipeActivity.angleChoice)
        }

        // Both callbacks write straight into ironPipeDetail, the same object onBackPressed
        // compares against the snapshot.
        val ironPipeInformationFragment = IronPipeInformationFragment(
            { lengthNew ->
                this@SelectIronPipeActivity.ironPipeDetail.length = lengthNew
            },
            { installedDate ->
                this@SelectIronPipeActivity.ironPipeDetail.installedDate = installedDate
            },
            ironPipeDetail
        )
        // Tab 0 is selected first, so the symbol-change fragment is shown at start.
        replaceFragment(changeIronPipeFragment)

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions follow the order in which the tabs were added above.
                when (tab?.position) {
                    0 -> {
                        replaceFragment(changeIronPipeFragment)
                    }

                    1 -> {
                        replaceFragment(ironPipeInformationFragment)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.btnAddSymbol.setOnClickListener {
            // Ignore repeated taps within timeClick milliseconds
            if (SystemClock.elapsedRealtime() - mLastClickTime < timeClick) return@setOnClickListener
            mLastClickTime = SystemClock.elapsedRealtime()
            saveData()
        }

        binding.btnDeletePipe.setOnClickListener {
            deleteData()
        }
    }

    private fun deleteData() {
        val nameDialog = getString(R.string.txt_title_dialog_delete_pipe)
        val message = getString(R.string.message_delete_iron_pipe)
        val buttonPositive = getString(R.string.com_dialog_ok)
        val buttonNegative = getString(R.string.com_cancel)

        val dialog = AlertDialog.Builder(this)
        with(dialog) {
            setTitle(nameDialog)
            setMessage(message)
            // Deletion runs only after confirmation; the outcome arrives through the deleteSuccess
            // observer.
            setPositiveButton(buttonPositive) { _, _ ->
                viewModel.deleteData(ironPipeDetail)
            }
            setNegativeButton(buttonNegative, null)
        }

        dialog.show()
    }

    /**
     * Any touch hides the keyboard while a view has focus; the event is still dispatched as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (currentFocus != null) {
            val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(event)
    }

    private fun saveData() {
        // Saves only when the view model accepts the pair of junctions. Otherwise an error shows
        // and then collapses.
        val isConnectionTemplate =
            viewModel.checkConnectionSpliceTemplate(sourceJunction, selectedJunction)
        if (isConnectionTemplate) {
            viewModel.saveNewWaterPipe(ironPipeDetail,
                selectedJunction,
                sourceJunction,
                angle,
                angleOpposite,
                angleChoice,
                isFlipped)

        } else {
            val message = getString(R.string.message_not_connect_junction_same_type)
            showMessageError(message, View.GONE)
        }
    }

    /**
     * Each switch builds a fresh arguments bundle. JUNCTION_ID is added only for a new pipe, as a
     * string that is null when there is no source junction.
     */
    private fun replaceFragment(fragment: Fragment) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val bundle = Bundle()
        bundle.putSerializable("IRON_PIPE_TEMPLATE_MODEL", ironPipeDetail.template)
        if (ironPipeDetail.id.isNullOrEmpty()) bundle.putString("JUNCTION_ID", sourceJunction?.template?.id?.toString())
        fragment.arguments = bundle
        fragmentManager.beginTransaction().replace(R.id.rootLayout, fragment).commit()
    }

    private fun updateAngle() {
        selectedJunction?.let { angleChoice = it.angle }
        // Example: with angleOpposite 90 and angleChoice 30, angle is 120 unflipped and 60
        // flipped.
        val selectedAngle = if (isFlipped) angleOpposite - angleChoice else angleOpposite + angleChoice
        angle = selectedAngle
        // Only angleChoice is pushed here; angleOpposite in the view model is left as setupData
        // set it.
        viewModel.angleChoice = angleChoice
    }

    override fun onRotate() {
        // The new junction comes back through the ironWaterJunctionTemplate observer rather than
        // here.
        viewModel.rotateNextJunction()
    }

    override fun onFlip() {
        // Unlike rotation, a flip is applied locally at once, then mirrored to the view model.
        isFlipped = !isFlipped
        viewModel.isFlipped = isFlipped

        updateAngle()
        changeIronPipeFragment.updateSymbolUI(angle, isFlipped, isClickFlip = true, isRotate = false)

        // The fragment is repositioned only when both a source and a selected junction exist.
        sourceJunction?.let {
            selectedJunction?.let {
                changeIronPipeFragment.run {
                    updateDataAngle(this@SelectIronPipeActivity.angleOpposite, this@SelectIronPipeActivity.angleChoice)
                    setPositionJunction(it)
                }
            }
        }
    }

    override fun onBackPressed() {
        // An existing pipe whose length or installed date changed is saved and RESULT_OK is set,
        // with a null length counting as 0. A new pipe, or no change, just finishes without
        // setting a result here.
        if(!ironPipeDetail.id.isNullOrEmpty() && (oldLength == (ironPipeDetail.length ?: 0) && oldInstalledDate == ironPipeDetail.installedDate).not()){
            viewModel.updateDataIronPipe(ironPipeDetail)
            setResult(RESULT_OK)
        }
        finish()
    }

    private fun initView() {

    }


}
