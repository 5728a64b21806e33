/*
 * Lets the user edit the blackboard's fields by tapping its cells, shown over the camera screen.
 * Each tap on the blackboard view is turned into fractions of the view's size and matched against
 * the layout's cells. A text cell opens an input field, and the reference-diagram cell opens a
 * chooser that hands navigation to the host through ScreenTransition. Typed text goes into the
 * activity-scoped ThreeFunctionViewModel, and its blackboardInfo LiveData is observed to redraw
 * the view. findLabel loads label names, and once photoInfoLabel emits they replace the extractor
 * created with null.
 */
package com.syravik.gs.photoruction_android.ui.camera.direct_edit

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentDirectEditBinding
import com.syravik.gs.photoruction_android.ui.camera.PhotoInfoItem
import com.syravik.gs.photoruction_android.ui.camera.PhotographedDate
import com.syravik.gs.photoruction_android.ui.camera.ReferenceDiagram
import com.syravik.gs.photoruction_android.ui.camera.ScreenTransition
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionViewModel
import com.syravik.gs.photoruction_android.utils.LabelExtractor

class DirectEditFragment : Fragment() {

    private val viewModel: DirectEditViewModel by viewModels()
    /**
     * Scoped to the activity, so resets and updates made here are seen by every other fragment
     * that shares this ViewModel.
     */
    private val threeFunctionViewModel: ThreeFunctionViewModel by activityViewModels()
    /**
     * Assigned only when the host context implements ScreenTransition, and the reference-diagram
     * choices read it, so the host must implement it or the lateinit read throws.
     */
    private lateinit var screenTransition: ScreenTransition
    private lateinit var binding: FragmentDirectEditBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is ScreenTransition){
            screenTransition = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDirectEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var extractor = LabelExtractor(requireContext(), null)
        // Shared by the touch listener and the text watcher, and null until a label cell is
        // tapped, so text changes before any tap reach updateBlackboardInfo with a null label.
        var selectedLabelCode: PhotoInfoItem? = null

        viewModel.findLabel()

        //何もないところをタップしたらfragmentを閉じる
        binding.rootLayout.setOnClickListener{
            parentFragmentManager.popBackStack()
        }

        //リセットボタンを押したらBlackboardInfoがリセットされ、入力欄もリセットされる
        binding.resetButton.setOnClickListener {
            val dialogBuilder = AlertDialog.Builder(requireContext())
                .setTitle(R.string.reset_attention_title)
                .setMessage(R.string.reset_attention_message)
                .setPositiveButton(R.string.com_reset){ _, _ ->
                    threeFunctionViewModel.resetBlackboardInfo()
                    // setText fires the text watcher, so the last selected label is also written
                    // back as an empty string after the reset.
                    binding.inputField.setText("")
                }
                .setNegativeButton(R.string.com_cancel, null)
            dialogBuilder.show()
        }
        binding.checkButton.setOnClickListener{
            parentFragmentManager.popBackStack()
        }

        //グリッドのセルを押したらキーボードを立ち上げる。参考図のセルなら選択肢のダイアログを出す
        binding.blackboardView.setOnTouchListener { v, event ->
            if (event.action != MotionEvent.ACTION_UP) return@setOnTouchListener true
            //タップ座標をviewのサイズに対する割合に変換する
            val x = event.x / v.width
            val y = event.y / v.height
            // Cell points are fractions of the view, so a tap at 200px on a 400px-wide view gives
            // x = 0.5; the comparisons are strict, so a tap exactly on a cell border matches no
            // cell.
            val target = binding.blackboardView.blackboardLayout.cells.firstOrNull { //targetには、nullまたはタップされた位置のCellが入っている
                it.startPoint.x < x && it.endPoint.x > x
                        && it.startPoint.y < y && it.endPoint.y > y
            }
            //検知されたセルが、ラベルのあるセルか確認しなければならない
            if (target == null || !target.isLabel) return@setOnTouchListener true
            // The photographed-date cell cannot be edited here, so the tap is consumed and nothing
            // happens.
            if (target.labelCode == PhotographedDate) return@setOnTouchListener true
            // Set before the input field is refilled below, so the watcher triggered by that
            // setText writes to the newly tapped label, not the previous one.
            selectedLabelCode = target.labelCode

            //タップした部分が参考図であれば入力欄ではなく選択肢のダイアログを出す
            if (target.labelCode == ReferenceDiagram) {
                var textArray = resources.getTextArray(R.array.reference_diagram_items)
                // With no diagram, index 3 is never offered, and branch 3 still null-checks
                // referenceDiagram before opening the existing drawing.
                if(threeFunctionViewModel.blackboardInfo.value?.referenceDiagram == null){
                    //すでに参考図がなければ最後の選択肢を出さない
                    textArray = textArray.dropLast(1).toTypedArray()
                }
                val dialogBuilder = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.reference_diagram_title)
                    .setItems(textArray) { _, which ->
                        when (which) {
                            0 -> screenTransition.moveToDrawing()//描くを選ぶ
                            1 -> screenTransition.moveToReferenceDiagramCamera()//撮影を選ぶ
                            2 -> screenTransition.moveToFileSelector()//選択するを選ぶ
                            3 -> threeFunctionViewModel.blackboardInfo.value?.referenceDiagram?.
                                let { screenTransition.moveToDrawingAlreadyExist(it)}
                        }
                    }
                    .setNegativeButton(R.string.com_cancel, null)
                dialogBuilder.show()
                return@setOnTouchListener true
            }

            //参考図を押したとき以外はキーボードを立ち上げる
            binding.inputBox.visibility = View.VISIBLE
            // The current value is formatted with the layout's dateFormat; the resulting watcher
            // call writes the same text back for this label.
            binding.inputField.setText(threeFunctionViewModel.blackboardInfo.value?.getFromLabelCode(target.labelCode,binding.blackboardView.blackboardLayout.dateFormat))
            binding.inputField.hint = extractor.getLabel(target.labelCode)//hintにそのラベルの名前を出しておく
            binding.inputField.requestFocus() //入力欄にフォーカスを当てる
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.inputField, InputMethodManager.SHOW_IMPLICIT)
            return@setOnTouchListener true
        }

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit sends the whole field text, not only the change, for the currently
                // selected label.
                threeFunctionViewModel.updateBlackboardInfo(selectedLabelCode, s.toString())
            }
        })

        //正方形のレイアウトを作る
        binding.blackboardView.post {
            // post runs after layout, when width is known; setting the height equal to the width
            // makes the blackboard square before it is shown.
            binding.blackboardView.setHeight(binding.blackboardView.width)
            binding.blackboardView.visibility = View.VISIBLE
        }

        threeFunctionViewModel.blackboardLayout.observe(viewLifecycleOwner) {
            binding.blackboardView.setBlackboardLayout(it)
        }

        viewModel.photoInfoLabel.observe(viewLifecycleOwner){
            // The touch listener captures the extractor variable, so hints shown after this point
            // also use the new label names.
            extractor = LabelExtractor(requireContext(), it)
            binding.blackboardView.setExtractor(extractor)
            binding.blackboardView.invalidate()
        }

        threeFunctionViewModel.blackboardInfo.observe(viewLifecycleOwner){
            // invalidate forces a redraw so edits from the input field, the reset, or other
            // screens appear immediately.
            binding.blackboardView.setBlackboardInfo(it)
            binding.blackboardView.invalidate()
        }
    }
}
