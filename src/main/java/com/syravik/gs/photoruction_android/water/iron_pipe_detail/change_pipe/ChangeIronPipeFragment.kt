/*
 * Shows one iron pipe's symbol image, its catalogue values and a dot marking a junction, and sends
 * rotate and flip taps to an ActionRotateFlipListener. The host then passes the new angle and flip
 * state back through updateSymbolUI, the junction angles through updateDataAngle and the junction
 * through setPositionJunction. All three store their values first, so calls made before the view
 * exists take effect once initView runs. The dot's place is found by mirroring and rotating the
 * junction's point on the symbol, scaling it into the image view and pushing it outward along the
 * junction's direction in two passes.
 */
package com.syravik.gs.photoruction_android.water.iron_pipe_detail.change_pipe

import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipeSymbol
import com.syravik.gs.photoruction_android.databinding.FragmentChangeIronPipeBinding
import com.syravik.gs.photoruction_android.utils.Utils
import com.syravik.gs.photoruction_android.water.calculatorAngleJunction
import com.syravik.gs.photoruction_android.water.convertAngle
import com.syravik.gs.photoruction_android.water.draw_water.WaterJunctionTemplate
import com.syravik.gs.photoruction_android.water.draw_water.WaterPipeDetail
import com.syravik.gs.photoruction_android.water.filter_water.enums.JointTypeCodeEnum
import com.syravik.gs.photoruction_android.water.filter_water.enums.PipeTypeEnum
import com.syravik.gs.photoruction_android.water.getImageSVGFromFile
import com.syravik.gs.photoruction_android.water.integerFormatDecimal
import com.syravik.gs.photoruction_android.water.iron_pipe_detail.ActionRotateFlipListener
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A fragment the framework recreates takes its listener from the host activity and its pipe from its
 * saved state.
 */
class ChangeIronPipeFragment(

    var listener: ActionRotateFlipListener? = null,
    var sourceAngle: Float = 0f
) : Fragment() {
    private lateinit var viewModel: ChangeIronPipeViewModel
    /**
     * Set to true when a rotate or flip tap is accepted, and reset to false each time the view is
     * created.
     */
    private  var isAnimation = false
    /**
     * Shared by both buttons, so a flip tapped 300 ms after a rotate is ignored as well, because
     * 300 is less than timeClick.
     */
    private var mLastClickTime: Long = 0
    private val timeAnimation = 300L
    private val timeClick = 500L
    /**
     * Given in dp and turned into pixels in calculatorNewPoint; marginImage is used for the
     * image-width pass and marginLayout for the layout-height pass.
     */
    private val marginImage = 20F
    private val marginLayout = 10F
    /**
     * angle and isFlipped are kept even while the binding is missing, so initView can apply them
     * once the view exists.
     */
    private var angle = 0f
    private var isFlipped = false

    private lateinit var binding: FragmentChangeIronPipeBinding
    /**
     * Read from the arguments; when it is empty, no dot is placed on first layout even if
     * selectedJunction is set.
     */
    private var junctionId = ""
    var selectedJunction: WaterJunctionTemplate? = null
    /**
     * Passed with the junction's own angle to calculatorAngleJunction; a new value only moves the
     * dot on the next setPositionJunction call.
     */
    private var angleOpposite = 0f
    private var angleChoice = 0f

    /**
     * Must be assigned before onViewCreated, because initView reads it unconditionally; a recreated
     * fragment takes it back from its saved state in onCreate.
     */
    lateinit var ironPipeDetail: WaterPipeDetail

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps a listener passed to the constructor; otherwise the host must implement
        // ActionRotateFlipListener, or the cast throws ClassCastException.
        if (listener == null) listener = context as ActionRotateFlipListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { ironPipeDetail = it.getSerializable("IRON_PIPE_DETAIL") as WaterPipeDetail }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("IRON_PIPE_DETAIL", ironPipeDetail)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentChangeIronPipeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isAnimation = false
        initView()
        // initView runs before initViewModel; nothing in initView reads viewModel.
        initViewModel()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[ChangeIronPipeViewModel::class.java]
    }

    fun updateSymbolUI(angle: Float, isFlipped: Boolean, isClickFlip: Boolean, isRotate: Boolean) {
        this.angle = angle
        this.isFlipped = isFlipped
        /**
         * If the binding is not initialized, return
         *
         */
        if (!::binding.isInitialized) return
        // A flip tap, or a first draw of a flipped pipe, sets the rotation at once and animates
        // scaleY between 1 and -1. A rotation animates only the angle, and any other call just
        // sets the angle.
        if (isClickFlip || (!isRotate && isFlipped)) {
            binding.imgWater.rotation = angle
            binding.imgWater.animate().scaleY(if (binding.imgWater.scaleY == 1f) -1f else 1f)
        } else if (!isRotate) {
            binding.imgWater.rotation = angle
            // Leaves scaleY at 1 when it is 1 and sets any other value to -1, so an existing
            // mirror survives the update.
            binding.imgWater.scaleY = if (binding.imgWater.scaleY == 1f) 1f else -1f
        } else {
            binding.imgWater.scaleY = if (binding.imgWater.scaleY == 1f) 1f else -1f
            binding.imgWater.animate().rotation(angle).withEndAction {
                // Sets the exact final angle when the animation ends.
                binding.imgWater.rotation = angle
            }.start()
        }
    }
    fun updateDataAngle(angleOpposite: Float, angleChoice: Float) {
        this.angleOpposite = angleOpposite
        this.angleChoice = angleChoice
    }

    private fun initView() {
        junctionId = arguments?.getString("JUNCTION_ID") ?: ""
        updateSymbolUI(angle, isFlipped, isClickFlip = false, isRotate = false)
        // Runs after layout, so updateSourcePosition reads measured sizes that are not zero.
        binding.imgWater.post {
            if (junctionId.isNotEmpty() && selectedJunction != null) {
                setPositionJunction(selectedJunction!!)
            }
        }

        // A null code is looked up as 0; a code with no enum match shows an empty string.
        val valueConnectionFormat =
            JointTypeCodeEnum.getByValue(ironPipeDetail.template.jointTypeCode ?: 0)
                ?.jointTypeName?.let { getString(it) } ?: ""
        val valueTubeShape =
            PipeTypeEnum.getByValue(ironPipeDetail.template.pipeTypeCode ?: 0)
                ?.pipeTypeName?.let { getString(it) } ?: ""
        binding.tvValueConnectionFormat.text = valueConnectionFormat
        binding.tvValueNominalDiameter.text = ironPipeDetail.template.nominalDiameter.toString()
        binding.tvValueTubeShape.text = valueTubeShape
        // A null length becomes -1, which is shown as "-".
        val length = ironPipeDetail.template.length ?: -1
        binding.tvValueEffectiveLength.text =
            if (length == -1) "-" else integerFormatDecimal(length)
        val angleDisplay = ironPipeDetail.template.angleDisplay
        binding.tvValueAngle.text =
            if (angleDisplay.isNullOrEmpty()) "-" else angleDisplay
        val branchNominalDiameter = ironPipeDetail.template.branchNominalDiameter ?: 0
        binding.tvValueBranchPipeDiameter.text =
            if (branchNominalDiameter > 0) branchNominalDiameter.toString() else "-"
        // Rotate and flip are enabled only while the detail has no id, and the button styling
        // follows the same test.
        binding.btnRotate.isEnabled = ironPipeDetail.id == null
        binding.btnFlip.isEnabled = ironPipeDetail.id == null
        if (ironPipeDetail.id == null) {
            updateUIButtonRotateFlip(R.drawable.bg_item_water, R.color.deep_gray)
        } else {
            updateUIButtonRotateFlip(R.drawable.bg_item_water_disable, R.color.white)
        }

        binding.btnRotate.setOnClickListener {
            // Taps closer than timeClick to the last accepted tap on either button are dropped.
            if (SystemClock.elapsedRealtime() - mLastClickTime < timeClick) return@setOnClickListener
            mLastClickTime = SystemClock.elapsedRealtime()
            isAnimation = true
            listener?.onRotate()
        }

        binding.btnFlip.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < timeClick) return@setOnClickListener
            mLastClickTime = SystemClock.elapsedRealtime()
            isAnimation = true
            listener?.onFlip()
        }

        setImagePipe()
    }

    private fun updateUIButtonRotateFlip(bgBtn: Int, textColor: Int) {
        binding.btnRotate.setBackgroundResource(bgBtn)
        binding.btnFlip.setBackgroundResource(bgBtn)
        binding.btnRotate.setTextColor(
            ContextCompat.getColor(
                requireContext(), textColor
            )
        )
        binding.btnFlip.setTextColor(
            ContextCompat.getColor(
                requireContext(), textColor
            )
        )
    }

    private fun setImagePipe() {
        // With no files directory nothing is drawn; with no symbolPath the image view is left as
        // it was.
        val dirFile = requireContext().filesDir?.path ?: return
        ironPipeDetail.template.symbolPath?.let {
            val imageSVGBitmap = getImageSVGFromFile(
                dirFile,
                it
            )
            binding.imgWater.setImageBitmap(imageSVGBitmap)
        }
    }
    /**
     * Stores the junction before checking the binding, so a call made before the view exists is
     * replayed by initView. It returns with no dot move if the symbol row is not found.
     */
    fun setPositionJunction(selectedJunction: WaterJunctionTemplate) {
        this.selectedJunction = selectedJunction
        if (!::binding.isInitialized) return

        val ironPipeSymbol = PhotoWaterMasterData.getInstance(requireContext())
            .waterIronPipeSymbolDao().getWaterIronPipeSymbolById(ironPipeDetail.template.ironPipeSymbolId) ?: return

        val junctionAngle = calculatorAngleJunction(selectedJunction.angle, angleOpposite, angleChoice, isFlipped)
        val junctionPosition = calculateJunctionPosition(selectedJunction, ironPipeSymbol, junctionAngle)

        binding.dotSymbolView.updatePoint(junctionPosition.x, junctionPosition.y)
    }

    private fun calculateJunctionPosition(
        junctionTemplate: WaterJunctionTemplate,
        ironPipeSymbol: WaterIronPipeSymbol,
        junctionAngle: Float
    ): PointF {
        // Mirrors y about the symbol height when flipped. For example, a height of 100 and y of 30
        // gives 70, which is then rotated about the symbol centre and divided by width and height
        // into fractions.
        val correctedY = if (isFlipped) ironPipeSymbol.height - junctionTemplate.y else junctionTemplate.y

        val rotatedPoint = rotatePoint(
            PointF(junctionTemplate.x.toFloat(), correctedY.toFloat()),
            PointF(ironPipeSymbol.width.toFloat() / 2f, ironPipeSymbol.height.toFloat() / 2f),
            angle
        )

        val normalizedPoint = PointF(
            rotatedPoint.x / ironPipeSymbol.width.toFloat(),
            rotatedPoint.y / ironPipeSymbol.height.toFloat()
        )

        return updateSourcePosition(ironPipeSymbol, normalizedPoint, junctionAngle)
    }

    private fun updateSourcePosition(
        ironPipeSymbol: WaterIronPipeSymbol,
        junctionPoint: PointF,
        junctionAngle: Float
    ): PointF {
        // Width of the imageView and height of the image layout
        val imageViewWidth = binding.imgWater.measuredWidth
        // The width comes from imgWater but the height comes from the surrounding layoutImage.
        val imageViewHeight = binding.layoutImage.measuredHeight

        // Calculate length ratio from symbol to imageView
        val maxSymbolSide = max(ironPipeSymbol.width.toDouble(), ironPipeSymbol.height.toDouble())
        // The longer symbol side fills the view width: a 200 by 100 symbol in a 400 px view gives
        // a ratio of 2.
        val lengthRatio = imageViewWidth.toDouble() / maxSymbolSide

        // Convert junction point to new position on imageView

        val startPointX = if (ironPipeSymbol.width > ironPipeSymbol.height) {
            0F
        } else {
            (imageViewWidth - ironPipeSymbol.width * lengthRatio).toFloat() / 2
        }
        val startPointY = if (ironPipeSymbol.width > ironPipeSymbol.height) {
            (imageViewWidth - ironPipeSymbol.height * lengthRatio).toFloat() / 2
        } else {
            0F
        }

        // Calculate the new point on imageView
        val junctionAngleInCircle = convertAngle(180 - junctionAngle)

        // The first pass works in the image's square of width imageViewWidth; the second repeats
        // the push within the layout height using the smaller margin.
        var newPoint = calculatorNewPoint(
            (startPointX + junctionPoint.x * ironPipeSymbol.width * lengthRatio).toFloat(),
            (startPointY + junctionPoint.y * ironPipeSymbol.height * lengthRatio).toFloat(),
            imageViewWidth,
            marginImage,
            junctionAngleInCircle
        )

        newPoint = calculatorNewPoint(
            newPoint.x,
            newPoint.y,
            imageViewHeight,
            marginLayout,
            junctionAngleInCircle
        )

        return newPoint

    }

    /**
     * Takes the distance to the nearer edge on each axis of a square of side sizeImageView. It
     * divides the x distance by cos and the y distance by sin, moves the point by the smaller
     * absolute result along the angle, then adds the padding to both coordinates. With size 400,
     * origin (100,150) and a zero angle: x gives 100 and y gives infinity, so the point moves to
     * (200,150) plus padding.
     */
    private fun calculatorNewPoint(
        junctionOriginX: Float,
        junctionOriginY: Float,
        sizeImageView: Int,
        paddingDp: Float,
        junctionAngleInCircle: Float
    ): PointF {
        val newX = sizeImageView - junctionOriginX
        val newY = sizeImageView - junctionOriginY

        val minValueImageView = if (junctionOriginY < newY) {
            junctionOriginY
        } else {
            newY
        }

        val minValueNewImageView = if (junctionOriginX < newX) {
            junctionOriginX
        } else {
            newX
        }

        // Get min value can draw with size new imageView
        var xyValue = minValueNewImageView / (cos(junctionAngleInCircle.toDouble()).toFloat())

        val xyValueY = minValueImageView / sin(junctionAngleInCircle.toDouble()).toFloat()

        // A zero cos gives an infinite xyValue, so the y result is taken; a zero sin gives an
        // infinite y result, so the x result is kept.
        if (!((abs(xyValue)) < (abs(xyValueY)))) {
            xyValue = xyValueY
        }

        xyValue = abs(xyValue)

        val paddingPixel = Utils.convertDpToPixel(paddingDp, requireContext()).toInt()
        val newPointX = (junctionOriginX + xyValue * (cos(junctionAngleInCircle.toDouble())).toFloat())
        val newPointY = (junctionOriginY + xyValue * (sin(junctionAngleInCircle.toDouble())).toFloat() + paddingPixel)

        return PointF(newPointX + paddingPixel, newPointY)
    }
    /**
     * Rounds to four places, half-even, from the exact binary value of the double; 1.23456 becomes
     * 1.2346.
     */
    private fun formatFloatDecimal(axis: Double): Double {
        return BigDecimal(axis).setScale(4, RoundingMode.HALF_EVEN).toDouble()
    }

    /**
     * Converts to polar form about origin, keeps the distance (3,4 from the origin stays at 5),
     * and adds the angle converted by convertAngle to the atan2 result before converting back.
     */
    private fun rotatePoint(point: PointF, origin: PointF, angleDegree: Float): PointF {
        val x = point.x - origin.x
        val y = point.y - origin.y

        val distance = sqrt((x.pow(2) + y.pow(2)))
        val angleRadian = atan2(y.toDouble(), x.toDouble()).toFloat() + convertAngle(angleDegree)

        val newX = origin.x + cos(angleRadian.toDouble()).toFloat() * distance
        val newY = origin.y + distance * sin(angleRadian.toDouble()).toFloat()

        return PointF(newX, newY)
    }
}
