package com.syravik.gs.photoruction_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.syravik.gs.photoruction_android.databinding.ViewCommentFormBinding;

/**
 * Comment footer with two forms: the create form (send, photo, template) and the edit form (save,
 * clear, photo, template). Only one of them is shown; edit mode shows the edit form.
 */
public class CommentFormView extends FrameLayout {
    private final ViewCommentFormBinding binding;
    private CommentFormViewListener listener;
    private boolean editMode = false;

    public CommentFormView(Context context) {
        this(context, null);
    }

    public CommentFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewCommentFormBinding.inflate(LayoutInflater.from(context), this, true);

        binding.create.commentRegister.setOnClickListener(v -> {
            if (listener != null) listener.onClickCommentCreate(binding.create.newComment);
        });
        binding.create.addCommentPhoto.setOnClickListener(v -> {
            if (listener != null) listener.onClickCommentPhoto();
        });
        binding.create.addCommentTemplate.setOnClickListener(v -> {
            if (listener != null) listener.onClickCommentTemplate();
        });
        binding.edit.commentEdit.setOnClickListener(v -> {
            if (listener != null) listener.onClickCommentEdit(binding.edit.newComment);
        });
        binding.edit.commentClear.setOnClickListener(v -> {
            if (listener != null) listener.onClickCommentClear(binding.edit.newComment);
        });
        binding.edit.addCommentPhoto.setOnClickListener(v -> {
            if (listener != null) listener.onClickCommentPhoto();
        });
        binding.edit.addCommentTemplate.setOnClickListener(v -> {
            if (listener != null) listener.onClickCommentTemplate();
        });
        View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
            if (listener != null) listener.onFocusChangeCommentForm(hasFocus);
        };
        binding.create.newComment.setOnFocusChangeListener(focusChangeListener);
        binding.edit.newComment.setOnFocusChangeListener(focusChangeListener);
        setEditMode(false);
    }

    public void setListener(CommentFormViewListener listener) {
        this.listener = listener;
    }

    /**
     * The text field of the form on screen.
     */
    public EditText getEditForm() {
        return editMode ? binding.edit.newComment : binding.create.newComment;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        binding.create.getRoot().setVisibility(editMode ? View.GONE : View.VISIBLE);
        binding.edit.getRoot().setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the edit form holding the comment, with the cursor at its end.
     */
    public void startEditMode(String comment) {
        setEditMode(true);
        EditText form = binding.edit.newComment;
        form.setText(comment);
        form.requestFocus();
        form.setSelection(form.getText().length());
    }

    /**
     * The template text is appended to the shown form, with one space in between unless the field
     * is empty. The cursor then moves to the end.
     */
    public void addCommentTemplateText(String text) {
        EditText form = getEditForm();
        String current = form.getText().toString();
        form.setText(current.concat(current.isEmpty() ? "" : " ").concat(text));
        form.setSelection(form.getText().length());
    }
}
