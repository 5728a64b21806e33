/*
 * A four-digit code entry widget: one edit field takes the typed text, and four text views show
 * its characters, one per box. RxBinding pushes each text change on the main thread into setText.
 * That method spreads the characters over the boxes and, when the text reaches four characters,
 * hands the whole code to the registered InputInterface. setInterface must be called before four
 * characters can be typed, and initText empties the field, which clears every box through the same
 * path.
 */
package com.syravik.gs.photoruction_android.ui.two_stage_auth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syravik.gs.photoruction_android.databinding.ViewFourCharacterTextBoxBinding;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import rx.android.schedulers.AndroidSchedulers;

public class FourCharacterTextBox extends FrameLayout {
    public FourCharacterTextBox(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FourCharacterTextBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FourCharacterTextBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private ViewFourCharacterTextBoxBinding binding;

    private void init(@NonNull Context context){
        binding = ViewFourCharacterTextBoxBinding.inflate(LayoutInflater.from(context), this, true);
        setupEditText();
    }

    public void initText(){
        binding.fourCharacterEdit.setText("");
    }

    private void setupEditText(){
        // The subscription lives as long as the view, and each change event is reduced to the
        // current full text before it reaches setText.
        RxTextView.textChangeEvents(binding.fourCharacterEdit)
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map((TextViewTextChangeEvent event) -> event.text().toString())
                .subscribe(this::setText, Throwable::printStackTrace);
    }

    private void setText(@NonNull String text){
        Character char0 = null,char1 = null,char2 = null,char3 = null;
        // The cases fall through on purpose. For "123", case 3 sets char2 to '3', then char1 to
        // '2' and char0 to '1', while char3 stays null, so the fourth box is blanked. A length of
        // zero or above four matches no case and blanks every box.
        switch (text.length()){
            case 4:
                // Fires on every change that leaves exactly four characters, before the boxes are
                // filled.
                inputInterface.onFinishedInput(text);
                char3 = text.charAt(3);
            case 3:
                char2 = text.charAt(2);
            case 2:
                char1 = text.charAt(1);
            case 1:
                char0 = text.charAt(0);
                break;
        }
        setText(char0, binding.fourCharacterTextFirst);
        setText(char1, binding.fourCharacterTextSecond);
        setText(char2, binding.fourCharacterTextThird);
        setText(char3, binding.fourCharacterTextFourth);
    }


    /**
     * A null character means the position is empty, so the box is cleared.
     */
    private void setText(Character character,TextView view){
        if(character!=null){
            view.setText(character.toString());
        }else{
            view.setText("");
        }
    }
    public interface InputInterface{
        void onFinishedInput(String code);
    }
    private InputInterface inputInterface;
    public void setInterface(InputInterface inputInterface){
        this.inputInterface = inputInterface;
    }
}
