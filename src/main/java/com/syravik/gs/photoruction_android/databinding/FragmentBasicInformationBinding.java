/*
 * Binds the basic-information layout to typed references for its eight views. The inflate methods
 * build fragment_basic_information and hand its root to bind. bind looks up the create-project
 * button, the name field, a guideline, three text labels, the spinner and the error text, then
 * passes them with the root to the private constructor. Any missing view stops binding with a
 * NullPointerException naming that view's resource. The root must be a ConstraintLayout.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentBasicInformationBinding implements ViewBinding {

    @NonNull

    public final Button btnCreateProject;

    @NonNull

    public final EditText edtProjectName;

    @NonNull

    public final Guideline guideline;

    @NonNull

    public final TextView msgMaximumPhoto;

    @NonNull

    public final Spinner spinner;

    @NonNull

    public final TextView textProject;

    @NonNull

    public final TextView textProjectType;

    @NonNull

    public final TextView tvMessageError;

    /**
     * Only the constructor sets this and getRoot returns it; every public field was found below it
     * by bind.
     */
    private final ConstraintLayout rootView;


    private FragmentBasicInformationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCreateProject, @NonNull EditText edtProjectName, @NonNull Guideline guideline, @NonNull TextView msgMaximumPhoto, @NonNull Spinner spinner, @NonNull TextView textProject, @NonNull TextView textProjectType, @NonNull TextView tvMessageError) {
        this.rootView = rootView;
        this.btnCreateProject = btnCreateProject;
        this.edtProjectName = edtProjectName;
        this.guideline = guideline;
        this.msgMaximumPhoto = msgMaximumPhoto;
        this.spinner = spinner;
        this.textProject = textProject;
        this.textProjectType = textProjectType;
        this.tvMessageError = tvMessageError;
    }


    @Override

    @NonNull

    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull

    public static FragmentBasicInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so nothing is attached and the root gets
        // no container-based layout params.
        return inflate(inflater, null, false);
    }


    @NonNull

    public static FragmentBasicInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when attachToParent is true, then calls addView itself,
        // so the same root is bound either way. A null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_basic_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull

    public static FragmentBasicInformationBinding bind(@NonNull View rootView) {

        // A missing view breaks out of the block with its id, reported below.
        int id;
        missingId:
        {
            // Lookups run in this fixed order, so when several views are missing only the first
            // one reached is reported, and the views after it are never searched.
            id = R.id.btn_create_project;
            Button btnCreateProject = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateProject == null) {
                break missingId;
            }

            id = R.id.edtProjectName;
            EditText edtProjectName = ViewBindings.findChildViewById(rootView, id);
            if (edtProjectName == null) {
                break missingId;
            }

            // A Guideline must be found like the other views; if the layout lacks it, binding
            // fails even though it is only a layout helper.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.msgMaximumPhoto;
            TextView msgMaximumPhoto = ViewBindings.findChildViewById(rootView, id);
            if (msgMaximumPhoto == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.textProject;
            TextView textProject = ViewBindings.findChildViewById(rootView, id);
            if (textProject == null) {
                break missingId;
            }

            id = R.id.textProjectType;
            TextView textProjectType = ViewBindings.findChildViewById(rootView, id);
            if (textProjectType == null) {
                break missingId;
            }

            id = R.id.tvMessageError;
            TextView tvMessageError = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageError == null) {
                break missingId;
            }

            // Reached only when all eight lookups return a view; the cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new FragmentBasicInformationBinding((ConstraintLayout) rootView, btnCreateProject, edtProjectName, guideline, msgMaximumPhoto, spinner, textProject, textProjectType, tvMessageError);
        }
        // At each break, id equals the failed lookup, e.g. R.id.spinner when the spinner is
        // absent. getResourceName turns that into the qualified name ending in id/spinner, which
        // the exception message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
