package com.syravik.gs.photoruction_android.view;

import android.widget.EditText;

/**
 * Callbacks of CommentFormView. The form passed in is the text field the tapped button belongs to.
 */
public interface CommentFormViewListener {
    void onClickCommentCreate(EditText form);

    void onClickCommentPhoto();

    void onClickCommentTemplate();

    void onClickCommentEdit(EditText form);

    void onClickCommentClear(EditText form);

    void onFocusChangeCommentForm(boolean hasFocus);
}
