/*
 * Shows the text of an EditText one character per box across four TextViews. Every constructor
 * inflates the layout, binds the views and subscribes to text changes on the main thread, and each
 * change is turned into a string and spread over the boxes. When the text reaches exactly four
 * characters, the registered InputInterface gets it. That callback has no null check, so
 * setInterface must be called before a fourth character can be typed.
 */
package com.syravik.gs.photoruction_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syravik.gs.photoruction_android.R;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Class Name: FourCharacterTextBox
 * <p>
 * Description: Text view for input 4 characters
 */
public class FourCharacterTextBox extends FrameLayout {

    @BindView(R.id.four_character_edit)
    EditText editText;

    @BindView(R.id.four_character_text_first)
    TextView firstTextView;

    @BindView(R.id.four_character_text_second)
    TextView secondTextView;

    @BindView(R.id.four_character_text_third)
    TextView thirdTextView;

    @BindView(R.id.four_character_text_fourth)
    TextView fourthTextView;

    /**
     * Receives the finished four-character code and is set through setInterface.
     */
    private InputInterface inputInterface;

    public FourCharacterTextBox(Context context) {
        super(context);
        init(context);
    }

    public FourCharacterTextBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FourCharacterTextBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.view_four_character_text_box, this, true);
        // Fills the @BindView fields; this must run before setupEditText, which reads editText.
        ButterKnife.bind(this, layout);
        setupEditText();
    }

    public void initText(){
        // Clearing fires a change event, which blanks all four boxes through setText.
        editText.setText("");
    }

    private void setupEditText() {
        // Each text change, including the current text on subscribe, reaches setText(String);
        // errors are only printed.
        RxTextView.textChangeEvents(editText)
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(event -> event.text().toString())
                .subscribe(this::setText, Throwable::printStackTrace);
    }

    private void setText(String text) {
        Character first = null;
        Character second = null;
        Character third = null;
        Character fourth = null;

        // fall through so every character up to the text length is filled
        switch (text.length()) {
            // Each case falls through, so "AB" sets second to 'B' and then first to 'A', and third
            // and fourth stay null and show blank. Text of length 0 or longer than four matches no
            // case and blanks all four boxes.
            case 4:
                // The callback fires before the boxes are updated to show the fourth character.
                inputInterface.onFinishedInput(text);
                fourth = text.charAt(3);
            case 3:
                third = text.charAt(2);
            case 2:
                second = text.charAt(1);
            case 1:
                first = text.charAt(0);
        }

        setText(first, firstTextView);
        setText(second, secondTextView);
        setText(third, thirdTextView);
        setText(fourth, fourthTextView);
    }

    /**
     * A null character shows as an empty box.
     */
    private void setText(Character value, TextView textView) {
        if (value != null) {
            textView.setText(value.toString());
        } else {
            textView.setText("");
        }
    }

    public void setInterface(InputInterface inputInterface) {
        this.inputInterface = inputInterface;
    }

    public interface InputInterface {
        void onFinishedInput(String code);
    }

}
