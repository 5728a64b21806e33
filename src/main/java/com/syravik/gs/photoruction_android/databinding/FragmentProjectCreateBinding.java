/*
 * Binds the project-creation layout, whose root is a CoordinatorLayout, and exposes its forty-one
 * child views as final typed fields. These cover labels, EditText and Spinner inputs, section
 * groups and bars, the create button, a scroll view and a toolbar. The inflate overloads build the
 * view tree and hand it to bind. bind looks up every child by ID in a fixed order and constructs
 * the binding only when all of them are present. If any is missing, bind stops at the first gap
 * and throws a NullPointerException that names that ID.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentProjectCreateBinding implements ViewBinding {
  /**
   * This field is exposed only through getRoot, typed as CoordinatorLayout, so callers can use
   * CoordinatorLayout methods on the root without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView basicInfo;

  /**
   * This field is typed as plain View, as are createButtonBar, detailedInfoBar and templateBar, so
   * only View methods are available on it without a further cast.
   */
  @NonNull
  public final View basicInfoBar;

  @NonNull
  public final ConstraintLayout basicInfoGroup;

  @NonNull
  public final TextView blackboardTemplate;

  @NonNull
  public final TextView blackboardTemplateGuidance;

  @NonNull
  public final TextView checklistTemplate;

  @NonNull
  public final Spinner checklistTemplateInput;

  @NonNull
  public final TextView contractor;

  @NonNull
  public final EditText contractorInput;

  @NonNull
  public final Button createButton;

  @NonNull
  public final View createButtonBar;

  @NonNull
  public final TextView deliveryDate;

  /**
   * This field is bound as a TextView, unlike contractorInput, orderingPartyInput and
   * projectNameInput. Its getText therefore returns a CharSequence rather than an Editable.
   * startDateInput is declared the same way.
   */
  @NonNull
  public final TextView deliveryDateInput;

  @NonNull
  public final TextView detailedInfo;

  @NonNull
  public final View detailedInfoBar;

  @NonNull
  public final ConstraintLayout detailedInfoGroup;

  @NonNull
  public final TextView errorDateRelation;

  @NonNull
  public final TextView inspectionInputInfo;

  @NonNull
  public final Spinner inspectionInputInfoInput;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageError;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView orderingParty;

  @NonNull
  public final EditText orderingPartyInput;

  @NonNull
  public final TextView photoAttributeLabelGuidance;

  @NonNull
  public final TextView photoAttributeLabelTemplate;

  @NonNull
  public final TextView photoInputInfo;

  @NonNull
  public final Spinner photoInputInfoInput;

  @NonNull
  public final TextView pictureLimit;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final EditText projectNameInput;

  @NonNull
  public final TextView projectType;

  @NonNull
  public final ConstraintLayout projectTypeGroup;

  @NonNull
  public final Spinner projectTypeInput;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startDateInput;

  @NonNull
  public final TextView template;

  @NonNull
  public final TextView templateAnnotation;

  @NonNull
  public final View templateBar;

  @NonNull
  public final ConstraintLayout templateGroup;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. An AppCompatActivity's
   * setSupportActionBar accepts this type.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor's forty-two parameters are matched to bind's call by position only. Because
   * many share the type TextView, swapping two of them still compiles but wires labels to the
   * wrong fields. The constructor is private, so an instance exists only after bind has found
   * every view.
   */
  private FragmentProjectCreateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView basicInfo, @NonNull View basicInfoBar,
      @NonNull ConstraintLayout basicInfoGroup, @NonNull TextView blackboardTemplate,
      @NonNull TextView blackboardTemplateGuidance, @NonNull TextView checklistTemplate,
      @NonNull Spinner checklistTemplateInput, @NonNull TextView contractor,
      @NonNull EditText contractorInput, @NonNull Button createButton,
      @NonNull View createButtonBar, @NonNull TextView deliveryDate,
      @NonNull TextView deliveryDateInput, @NonNull TextView detailedInfo,
      @NonNull View detailedInfoBar, @NonNull ConstraintLayout detailedInfoGroup,
      @NonNull TextView errorDateRelation, @NonNull TextView inspectionInputInfo,
      @NonNull Spinner inspectionInputInfoInput, @NonNull TextView message,
      @NonNull TextView messageError, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView orderingParty, @NonNull EditText orderingPartyInput,
      @NonNull TextView photoAttributeLabelGuidance, @NonNull TextView photoAttributeLabelTemplate,
      @NonNull TextView photoInputInfo, @NonNull Spinner photoInputInfoInput,
      @NonNull TextView pictureLimit, @NonNull TextView projectName,
      @NonNull EditText projectNameInput, @NonNull TextView projectType,
      @NonNull ConstraintLayout projectTypeGroup, @NonNull Spinner projectTypeInput,
      @NonNull TextView startDate, @NonNull TextView startDateInput, @NonNull TextView template,
      @NonNull TextView templateAnnotation, @NonNull View templateBar,
      @NonNull ConstraintLayout templateGroup, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.basicInfo = basicInfo;
    this.basicInfoBar = basicInfoBar;
    this.basicInfoGroup = basicInfoGroup;
    this.blackboardTemplate = blackboardTemplate;
    this.blackboardTemplateGuidance = blackboardTemplateGuidance;
    this.checklistTemplate = checklistTemplate;
    this.checklistTemplateInput = checklistTemplateInput;
    this.contractor = contractor;
    this.contractorInput = contractorInput;
    this.createButton = createButton;
    this.createButtonBar = createButtonBar;
    this.deliveryDate = deliveryDate;
    this.deliveryDateInput = deliveryDateInput;
    this.detailedInfo = detailedInfo;
    this.detailedInfoBar = detailedInfoBar;
    this.detailedInfoGroup = detailedInfoGroup;
    this.errorDateRelation = errorDateRelation;
    this.inspectionInputInfo = inspectionInputInfo;
    this.inspectionInputInfoInput = inspectionInputInfoInput;
    this.message = message;
    this.messageError = messageError;
    this.nestedScrollView = nestedScrollView;
    this.orderingParty = orderingParty;
    this.orderingPartyInput = orderingPartyInput;
    this.photoAttributeLabelGuidance = photoAttributeLabelGuidance;
    this.photoAttributeLabelTemplate = photoAttributeLabelTemplate;
    this.photoInputInfo = photoInputInfo;
    this.photoInputInfoInput = photoInputInfoInput;
    this.pictureLimit = pictureLimit;
    this.projectName = projectName;
    this.projectNameInput = projectNameInput;
    this.projectType = projectType;
    this.projectTypeGroup = projectTypeGroup;
    this.projectTypeInput = projectTypeInput;
    this.startDate = startDate;
    this.startDateInput = startDateInput;
    this.template = template;
    this.templateAnnotation = templateAnnotation;
    this.templateBar = templateBar;
    this.templateGroup = templateGroup;
    this.toolbar = toolbar;
  }

  /**
   * This is a covariant override: the ViewBinding interface declares getRoot as returning View,
   * and this one narrows the type to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This form delegates with no parent and no attach, so the root gets no container layout params
   * and is left detached. It suits a fragment that returns getRoot from its view-creation
   * callback.
   */
  @NonNull
  public static FragmentProjectCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at the inflater, and parent serves only to build the root's layout
    // params. Insertion happens in the following branch. That branch dereferences parent, so
    // attachToParent set to true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_project_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind takes the freshly inflated root, so the binding is the same whether or not the root was
    // added to parent. The fields refer to views inside that root.
    return bind(root);
  }

  @NonNull
  public static FragmentProjectCreateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run top to bottom in the same order as the constructor's parameters, and the first
      // null ends the block. For example, if both contractor_input and toolbar are missing, the
      // break happens at contractor_input, and only that name appears in the message.
      id = R.id.basic_info;
      TextView basicInfo = ViewBindings.findChildViewById(rootView, id);
      if (basicInfo == null) {
        break missingId;
      }

      id = R.id.basic_info_bar;
      View basicInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoBar == null) {
        break missingId;
      }

      id = R.id.basic_info_group;
      ConstraintLayout basicInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoGroup == null) {
        break missingId;
      }

      id = R.id.blackboard_template;
      TextView blackboardTemplate = ViewBindings.findChildViewById(rootView, id);
      if (blackboardTemplate == null) {
        break missingId;
      }

      id = R.id.blackboard_template_guidance;
      TextView blackboardTemplateGuidance = ViewBindings.findChildViewById(rootView, id);
      if (blackboardTemplateGuidance == null) {
        break missingId;
      }

      id = R.id.checklist_template;
      TextView checklistTemplate = ViewBindings.findChildViewById(rootView, id);
      if (checklistTemplate == null) {
        break missingId;
      }

      id = R.id.checklist_template_input;
      // findChildViewById is generic, so this assignment casts its result to Spinner. A view that
      // exists under this ID but is of another class throws ClassCastException here instead of
      // being reported as missing.
      Spinner checklistTemplateInput = ViewBindings.findChildViewById(rootView, id);
      if (checklistTemplateInput == null) {
        break missingId;
      }

      id = R.id.contractor;
      TextView contractor = ViewBindings.findChildViewById(rootView, id);
      if (contractor == null) {
        break missingId;
      }

      id = R.id.contractor_input;
      EditText contractorInput = ViewBindings.findChildViewById(rootView, id);
      if (contractorInput == null) {
        break missingId;
      }

      id = R.id.create_button;
      // The lookup is declared as Button, so any Button subclass under this ID, AppCompatButton
      // included, passes the cast.
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.create_button_bar;
      View createButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (createButtonBar == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      TextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.delivery_date_input;
      // Any TextView subclass, EditText included, satisfies this lookup, because the field asks
      // only for TextView.
      TextView deliveryDateInput = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateInput == null) {
        break missingId;
      }

      id = R.id.detailed_info;
      TextView detailedInfo = ViewBindings.findChildViewById(rootView, id);
      if (detailedInfo == null) {
        break missingId;
      }

      id = R.id.detailed_info_bar;
      View detailedInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (detailedInfoBar == null) {
        break missingId;
      }

      id = R.id.detailed_info_group;
      ConstraintLayout detailedInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailedInfoGroup == null) {
        break missingId;
      }

      id = R.id.error_date_relation;
      TextView errorDateRelation = ViewBindings.findChildViewById(rootView, id);
      if (errorDateRelation == null) {
        break missingId;
      }

      id = R.id.inspection_input_info;
      TextView inspectionInputInfo = ViewBindings.findChildViewById(rootView, id);
      if (inspectionInputInfo == null) {
        break missingId;
      }

      id = R.id.inspection_input_info_input;
      Spinner inspectionInputInfoInput = ViewBindings.findChildViewById(rootView, id);
      if (inspectionInputInfoInput == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_error;
      TextView messageError = ViewBindings.findChildViewById(rootView, id);
      if (messageError == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.ordering_party;
      TextView orderingParty = ViewBindings.findChildViewById(rootView, id);
      if (orderingParty == null) {
        break missingId;
      }

      id = R.id.ordering_party_input;
      EditText orderingPartyInput = ViewBindings.findChildViewById(rootView, id);
      if (orderingPartyInput == null) {
        break missingId;
      }

      id = R.id.photo_attribute_label_guidance;
      TextView photoAttributeLabelGuidance = ViewBindings.findChildViewById(rootView, id);
      if (photoAttributeLabelGuidance == null) {
        break missingId;
      }

      id = R.id.photo_attribute_label_template;
      TextView photoAttributeLabelTemplate = ViewBindings.findChildViewById(rootView, id);
      if (photoAttributeLabelTemplate == null) {
        break missingId;
      }

      id = R.id.photo_input_info;
      TextView photoInputInfo = ViewBindings.findChildViewById(rootView, id);
      if (photoInputInfo == null) {
        break missingId;
      }

      id = R.id.photo_input_info_input;
      Spinner photoInputInfoInput = ViewBindings.findChildViewById(rootView, id);
      if (photoInputInfoInput == null) {
        break missingId;
      }

      id = R.id.picture_limit;
      TextView pictureLimit = ViewBindings.findChildViewById(rootView, id);
      if (pictureLimit == null) {
        break missingId;
      }

      id = R.id.project_name;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.project_name_input;
      EditText projectNameInput = ViewBindings.findChildViewById(rootView, id);
      if (projectNameInput == null) {
        break missingId;
      }

      id = R.id.project_type;
      TextView projectType = ViewBindings.findChildViewById(rootView, id);
      if (projectType == null) {
        break missingId;
      }

      id = R.id.project_type_group;
      ConstraintLayout projectTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (projectTypeGroup == null) {
        break missingId;
      }

      id = R.id.project_type_input;
      Spinner projectTypeInput = ViewBindings.findChildViewById(rootView, id);
      if (projectTypeInput == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_date_input;
      TextView startDateInput = ViewBindings.findChildViewById(rootView, id);
      if (startDateInput == null) {
        break missingId;
      }

      id = R.id.template;
      TextView template = ViewBindings.findChildViewById(rootView, id);
      if (template == null) {
        break missingId;
      }

      id = R.id.template_annotation;
      TextView templateAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (templateAnnotation == null) {
        break missingId;
      }

      id = R.id.template_bar;
      View templateBar = ViewBindings.findChildViewById(rootView, id);
      if (templateBar == null) {
        break missingId;
      }

      id = R.id.template_group;
      ConstraintLayout templateGroup = ViewBindings.findChildViewById(rootView, id);
      if (templateGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the last lookup. Getting past it means all forty-one views were found and each
      // passed its type cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView adds a requirement on the layout's root, which must be a
      // CoordinatorLayout. Any other root class throws ClassCastException here, after all lookups
      // have already passed.
      return new FragmentProjectCreateBinding((CoordinatorLayout) rootView, basicInfo,
          basicInfoBar, basicInfoGroup, blackboardTemplate, blackboardTemplateGuidance,
          checklistTemplate, checklistTemplateInput, contractor, contractorInput, createButton,
          createButtonBar, deliveryDate, deliveryDateInput, detailedInfo, detailedInfoBar,
          detailedInfoGroup, errorDateRelation, inspectionInputInfo, inspectionInputInfoInput,
          message, messageError, nestedScrollView, orderingParty, orderingPartyInput,
          photoAttributeLabelGuidance, photoAttributeLabelTemplate, photoInputInfo,
          photoInputInfoInput, pictureLimit, projectName, projectNameInput, projectType,
          projectTypeGroup, projectTypeInput, startDate, startDateInput, template,
          templateAnnotation, templateBar, templateGroup, toolbar);
    }
    // Only a break reaches this line, with id holding the ID of the first failed lookup.
    // getResourceName turns that number into package:type/entry form, so the message reads as, for
    // example, id/contractor_input rather than a raw integer. The local String shares its name
    // with the block label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
