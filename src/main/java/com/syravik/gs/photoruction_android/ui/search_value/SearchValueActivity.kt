/*
 * Hosts SearchValueFragment for choosing a value. createIntent packs the value type, the current
 * value, the transition source and an optional item list into extras. onCreate applies the
 * source's theme, inflates the layout and passes the same data to the fragment as arguments under
 * the BUNDLE_KEY_* names.
 */
package com.syravik.gs.photoruction_android.ui.search_value

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.databinding.ActivitySearchValueBinding
import com.syravik.gs.photoruction_android.type.ValueType

class SearchValueActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySearchValueBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Intents must come from createIntent, because without this extra the cast throws.
        val source = intent.getSerializableExtra(TRANSITION_SOURCE) as TransitionSource

        // setTheme runs before the binding is inflated so that the views pick up the source's
        // theme.
        setTheme(source.theme)

        binding = ActivitySearchValueBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val transaction = supportFragmentManager.beginTransaction()
        val fragment = SearchValueFragment()

        val bundle = Bundle().apply {
            val valueType: ValueType = intent.getSerializableExtra(INTENT_VALUE_TYPE) as ValueType
            val defValue = intent.getStringExtra(INTENT_VALUE)
            // The item list uses the literal key that createIntent writes, not one of the
            // constants.
            val targetString = intent.getStringArrayListExtra("key_black_board_item_list")
            putSerializable(BUNDLE_KEY_TRANSITION_SOURCE, source)
            putSerializable(BUNDLE_KEY_VALUE_TYPE, valueType)
            putString(BUNDLE_KEY_VALUE, defValue)
            // A null list and an empty list are both left out, so in either case the fragment
            // finds no BUNDLE_KEY_ITEM_LIST entry.
            if (targetString != null && targetString.isNotEmpty()) {
                putStringArrayList(BUNDLE_KEY_ITEM_LIST, targetString)
            }
        }
        fragment.arguments = bundle

        // replace keeps one fragment in the container, and on recreation a new fragment replaces
        // the restored one.
        transaction.replace(binding.container.id, fragment).commit()
    }

    companion object {
        private const val TRANSITION_SOURCE = "transition_source"
        private const val INTENT_VALUE_TYPE = "intent_value_type"
        private const val INTENT_VALUE = "intent_value"
        const val BUNDLE_KEY_TRANSITION_SOURCE = "bundle_key_transition_source"
        const val BUNDLE_KEY_VALUE_TYPE = "bundle_key_value_type"
        const val BUNDLE_KEY_VALUE = "bundle_key_value"
        const val BUNDLE_KEY_ITEM_LIST = "bundle_key_item_list"
        const val RESULT_VALUE = "result_value"

        fun createIntent(
            context: Context?,
            valueType: ValueType?,
            value: String?,
            transitionSource: TransitionSource
        ): Intent =
            createIntent(context, valueType, value, transitionSource, null)

        fun createIntent(
            context: Context?,
            valueType: ValueType?,
            value: String?,
            transitionSource: TransitionSource,
            targetString: ArrayList<String>?
        ): Intent {
            val intent = Intent(context, SearchValueActivity::class.java).apply {
                putExtra(INTENT_VALUE_TYPE, valueType)
                putExtra(INTENT_VALUE, value)
                putExtra(TRANSITION_SOURCE, transitionSource)
            }
            // Only a non-null list is stored, so the shorter overload adds no item-list extra.
            if (targetString != null) {
                intent.putExtra("key_black_board_item_list", targetString)
            }
            return intent
        }
    }
}
