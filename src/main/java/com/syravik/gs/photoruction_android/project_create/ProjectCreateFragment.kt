/*
 * Collects the fields for a new project and submits them through ProjectCreateViewModel, then
 * opens SyncAllActivity with the id that comes back. onViewCreated checks the stored user's
 * permission in Realm, fills the type and template spinners, and subscribes to the view-model
 * LiveData. Each input or view-model event updates one of four Boolean fields and then calls
 * checkCreateButtonEnable, which enables the create button only while all four are true. The date
 * pickers report back through onActivityResult, using request code 100 for the start date and 200
 * for the delivery date. The raw picker strings stay in startDate and deliveryDate and are reduced
 * to date-only form when the create button is pressed.
 */
package com.syravik.gs.photoruction_android.project_create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentProjectCreateBinding
import com.syravik.gs.photoruction_android.project_create.comunicate_api.AttrTemplate
import com.syravik.gs.photoruction_android.project_create.comunicate_api.ChecklistTemplate
import com.syravik.gs.photoruction_android.project_create.comunicate_api.InspectionTemplate
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.ui.sync_all.SyncAllActivity
import com.syravik.gs.photoruction_android.utils.AccountManager
import com.syravik.gs.photoruction_android.ui.loading_dialog_with_message_dialog.LoadingDialogWithMessageFragment
import com.syravik.gs.photoruction_android.view.fragment.dialog.FromFragmentDatePickerFragment

import io.realm.Realm

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ProjectCreateFragment : Fragment() {
    lateinit var binding: FragmentProjectCreateBinding
    private var mAlertDialog: AlertDialog? = null
    /**
     * Starts false, so the create button stays disabled until the name field holds non-blank text.
     */
    private var projectNameFlg = false
    private lateinit var viewModel: ProjectCreateViewModel
    /**
     * Lazy, so the Realm lookup in judgeUser runs on first use inside onViewCreated, when
     * requireContext is valid; the same User then drives the type selector, license checks and
     * template visibility.
     */
    private val user by lazy { judgeUser() }

    /**
     * Cleared by notEnoughLicense and set again by checkLicenseResponse; it starts true, so the
     * button is not blocked before the first license answer arrives.
     */
    private var createNumFlg: Boolean = true
    /**
     * Only checkDateRelationship changes it, so it stays true while either date is unset.
     */
    private var dateRelationFlg = true
    /**
     * Set false only when the stored user record blocks project creation; no code here sets it
     * back.
     */
    private var creationPermissionFlg = true

    /**
     * Holds the picker's raw string in yyyy-MM-dd'T'HH:mm'Z' form, and empty means no date chosen;
     * the raw form is kept so it can be handed back to the picker as its initial value.
     */
    private var startDate = ""
    private var deliveryDate = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentProjectCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the LiveData observed below belongs to this screen instance.
        viewModel = ViewModelProvider(this).get(ProjectCreateViewModel::class.java)

        // Templates are fetched and the template group shown only when the User reports template
        // use; otherwise the template spinners are never filled.
        if (user.isUseTemplate()) {
            viewModel.getListTemplate()
            binding.templateGroup.isVisible = true
        }
        // プロジェクト作成権限の確認
        val realm = Realm.getDefaultInstance()
        val accountManager = AccountManager(requireContext())
        // copyFromRealm detaches the record, so its fields can still be read after realm.close()
        // on the next lines.
        val rlmUser = realm.where(RLMUser::class.java)
            .equalTo("id", accountManager.userId).findFirst()?.let { realm.copyFromRealm(it) }
        realm.close()

        if (rlmUser != null) {
            if (rlmUser.isProjectBlocked != null) {
                // Only the exact string "1" blocks creation; a null or any other value leaves
                // permission granted. Pressing OK finishes the host activity, not just the dialog.
                if (rlmUser.isProjectBlocked == "1") {
                    creationPermissionFlg = false
                    AlertDialog.Builder(requireContext())
                        .setMessage(getString(R.string.message_can_not_permission_create_project))
                        .setPositiveButton(R.string.com_dialog_ok) { dialog, which ->
                            requireActivity().finish()
                        }
                        .show()
                }

            }
        }
        createToolbar()

        // プロジェクト名：変更有無の検出
        binding.projectNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // isNullOrBlank treats whitespace-only input as empty, so a name of three spaces
                // keeps the button disabled.
                if (s.isNullOrBlank()) {
                    projectNameFlg = false
                } else {
                    projectNameFlg = true
                }
                checkCreateButtonEnable()
            }
        })

        // プロジェクトタイプ
        binding.projectTypeGroup.visibility = user.isVisibleTypeSelector()
        // The spinner lists each type's nameType label in the order that projectTypeIs returns
        // them.
        setupProjectTypeSpinner(user.projectTypeIs())
        if(user.isSizeLimitCheckInit()){
            // The initial license check uses index 0, the entry the spinner shows first, so
            // projectTypeIs must return at least one type here.
            viewModel.checkLicense(user.projectTypeIs()[0].type)
        }

        // Each selection re-runs the license check for the chosen type and updates the picture
        // limit label. The answer arrives later through checkLicenseResponse or notEnoughLicense.
        binding.projectTypeInput.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // selectedItem is the nameType label added in setupProjectTypeSpinner, mapped
                    // back to its ProjectType here.
                    val type =
                        ProjectType.valueOf(binding.projectTypeInput.selectedItem.toString())
                    viewModel.checkLicense(type.type)

                    val textId = type.pictureLimit
                    binding.pictureLimit.text = getString(textId)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // nothing
                }
            }

        // 作成上限数
        viewModel.checkLicenseResponse.observe(viewLifecycleOwner, Observer { response ->
            binding.message.visibility = View.VISIBLE
            // The success branch hides the error text and re-enables the name field in case an
            // earlier type had no license left.
            binding.messageError.visibility = View.GONE
            binding.projectNameInput.isEnabled = true
            createNumFlg = true
            // The type label goes into the message only when the user can choose between several
            // types. With remainProject 3, the message is filled with "3" and the label; with a
            // single type it is filled with "3" and an empty string.
            val type = if (user.projectTypeIs().size > 1) {
                binding.projectTypeInput.selectedItem.toString()
            } else {
                ""
            }
            val formatted = getString(
                R.string.message_remain_project, response.license?.remainProject.toString(),
                type
            )
            binding.message.text = formatted
            checkCreateButtonEnable()
        })

        viewModel.notEnoughLicense.observe(viewLifecycleOwner, Observer {
            binding.message.visibility = View.GONE
            binding.messageError.visibility = View.VISIBLE
            // While no project can be created for the chosen type, the name field is locked and
            // createNumFlg holds the button disabled whatever the name is.
            binding.projectNameInput.isEnabled = false
            createNumFlg = false
            val type = if (user.projectTypeIs().size > 1) {
                binding.projectTypeInput.selectedItem.toString()
            } else {
                ""
            }
            val formatted = getString(
                R.string.message_can_not_create_project,
                type
            )
            binding.messageError.text = formatted
            checkCreateButtonEnable()
        })

        // テンプレート
        val spinnerPhotoTemplateAdapter = setupPhotoTemplateSpinner()
        val spinnerInspectionTemplateAdapter = setupInspectionTemplateSpinner()
        val spinnerCheckListTemplateAdapter = setupChecklistTemplateSpinner()
        viewModel.listTemplateResponse.observe(
            viewLifecycleOwner,
            Observer { templateData ->
                spinnerPhotoTemplateAdapter.addAll(templateData.sortedAttrTemplates())
                // A "standard default" entry with id 0 is appended after the sorted server
                // templates, so its position equals the number of server templates. The
                // default-index helper then decides which entry starts selected.
                spinnerPhotoTemplateAdapter.add(
                    AttrTemplate(
                        0,
                        getString(R.string.txt_default_standard),
                        "",
                        ""
                    )
                )
                binding.photoInputInfoInput.setSelection(templateData.attrsDefaultIndex())
                spinnerPhotoTemplateAdapter.notifyDataSetChanged()

                spinnerInspectionTemplateAdapter.addAll(templateData.sortedInspectionTemplates())
                spinnerInspectionTemplateAdapter.add(
                    InspectionTemplate(
                        0,
                        getString(R.string.txt_default_standard),
                        "",
                        ""
                    )
                )
                binding.inspectionInputInfoInput.setSelection(templateData.inspectionAttrsDefaultIndex())
                spinnerInspectionTemplateAdapter.notifyDataSetChanged()

                spinnerCheckListTemplateAdapter.addAll(templateData.sortedChecklistTemplates())
                spinnerCheckListTemplateAdapter.add(
                    ChecklistTemplate(
                        0,
                        getString(R.string.txt_default_standard),
                        "",
                        ""
                    )
                )
                binding.checklistTemplateInput.setSelection(templateData.checklistTemplateDefaultIndex())
                spinnerCheckListTemplateAdapter.notifyDataSetChanged()
            })

        /// 工事の開始日の日付
        binding.startDateInput.setOnClickListener {
            val dlg = FromFragmentDatePickerFragment()
            // An earlier choice is passed back under DEADLINE_SETTED so the picker opens on it;
            // with none set, the picker gets no arguments.
            if (startDate.isNotEmpty()) {
                dlg.arguments = Bundle().apply {
                    putString("DEADLINE_SETTED", startDate)
                }
            }
            // setTargetFragment sends the picker's result to this fragment's onActivityResult,
            // where request code 100 selects the start-date branch.
            dlg.setTargetFragment(this, 100)
            dlg.show(parentFragmentManager, "TAG_DATE_PICKER_START_DATE")
        }

        /// 工事の引き渡し日の日付
        binding.deliveryDateInput.setOnClickListener {
            val dlg = FromFragmentDatePickerFragment()
            if (deliveryDate.isNotEmpty()) {
                dlg.arguments = Bundle().apply {
                    putString("DEADLINE_SETTED", deliveryDate)
                }
            }
            // Request code 200 selects the delivery-date branch of onActivityResult.
            dlg.setTargetFragment(this, 200)
            dlg.show(parentFragmentManager, "TAG_DATE_PICKER_DELIVERY_DATE")
        }

        //// 作成ボタン
        val message = getString(R.string.message_over_sixty_secound)
        // The message bundle and the loading dialog are built once here and the same instance is
        // reused on every click.
        val bundle = Bundle().apply {
            putString("MESSAGE", message)
        }
        val loadingDialog = LoadingDialogWithMessageFragment().apply {
            arguments = bundle
        }

        binding.createButton.setOnClickListener {
            loadingDialog.show(parentFragmentManager, "LoadingDialogWithMessageFragment")

            val projectType = ProjectType.valueOf(
                binding.projectTypeInput.selectedItem.toString()
            ).type
            val projectName = binding.projectNameInput.text.toString()
            val contractor = binding.contractorInput.text.toString()
            val orderingParty = binding.orderingPartyInput.text.toString()

            // Line breaks are stripped from each text field, so "Site\nA" is sent as "SiteA".
            val newProjectName = projectName.replace("\n", "")
            val newContractor = contractor.replace("\n", "")
            val newOrderingParty = orderingParty.replace("\n", "")

            // The 'Z' in the pattern is a quoted literal, so the parse and the format both use the
            // device time zone and the calendar day does not shift; only the yyyy-MM-dd part is
            // kept.
            val newStartDate = if (startDate.isNotEmpty()) {
                val calendar = parseCalendar(startDate)
                formatCalendar(calendar)
            } else {
                ""
            }

            val newDeliveryDate = if (deliveryDate.isNotEmpty()) {
                val calendar = parseCalendar(deliveryDate)
                formatCalendar(calendar)
            } else {
                ""
            }

            // When the spinner shows no item view, the template id is sent as an empty string;
            // choosing the appended default entry sends "0".
            val photoTemplate = if (binding.photoInputInfoInput.childCount != 0) {
                spinnerPhotoTemplateAdapter.getItem(binding.photoInputInfoInput.selectedItemPosition)?.id.toString()
            } else {
                ""
            }
            val inspectionTemplate = if (binding.inspectionInputInfoInput.childCount != 0) {
                spinnerInspectionTemplateAdapter.getItem(binding.inspectionInputInfoInput.selectedItemPosition)?.id.toString()
            } else {
                ""
            }
            val checklistTemplate = if (binding.checklistTemplateInput.childCount != 0) {
                spinnerCheckListTemplateAdapter.getItem(binding.checklistTemplateInput.selectedItemPosition)?.id.toString()
            } else {
                ""
            }

            // The arguments are positional, so their order must match the ProjectCreatingData
            // constructor.
            val projectCreatingData = ProjectCreatingData(
                newProjectName,
                projectType,
                newContractor,
                newOrderingParty,
                newStartDate,
                newDeliveryDate,
                photoTemplate,
                inspectionTemplate,
                checklistTemplate
            )
            viewModel.createProject(projectCreatingData)
        }

        viewModel.createProjectResponse.observe(
            viewLifecycleOwner,
            Observer {
                // The new project id travels to SyncAllActivity as a string extra under
                // "project_id"; this fragment's activity is not finished here.
                val intent = Intent(requireContext(), SyncAllActivity::class.java).apply {
                    putExtra("project_id", it.projectId.toString())
                }
                startActivity(intent)
            })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            // The loading dialog is dismissed only when a fragment with its tag is present in the
            // fragment manager.
            loadingDialog.takeIf {
                parentFragmentManager.findFragmentByTag("LoadingDialogWithMessageFragment") != null
            }?.dismiss()
            // A null mAlertDialog counts as not showing, so the first error always opens a dialog,
            // and later errors are ignored while one is still on screen.
            if (!(mAlertDialog?.isShowing ?: false)) {
                mAlertDialog = AlertDialog.Builder(activity as AppCompatActivity)
                    .setTitle(it["ERROR_DIALOG_TITLE"])
                    .setMessage(it["ERROR_DIALOG_MESSAGE"])
                    .setPositiveButton(R.string.com_dialog_ok, null)
                    .show()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or any result other than RESULT_OK leaves the stored dates unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            100 -> {
                // The raw string is kept for submitting and reopening the picker; the field shows
                // it as a numeric date with year in the device locale, and then the date order is
                // checked again.
                startDate = data?.getStringExtra("SELECTED_DATE") ?: ""
                val startDateCal = Calendar.getInstance()
                startDateCal.time =
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm'Z'",
                        Locale.getDefault()
                    ).parse(startDate)
                val formattedStartDate = DateUtils.formatDateTime(context, startDateCal.timeInMillis,
                    DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NUMERIC_DATE)
                binding.startDateInput.text = formattedStartDate
                checkDateRelationship()
            }
            200 -> {
                // Mirrors the start-date branch for the delivery date and also re-runs the
                // date-order check.
                deliveryDate = data?.getStringExtra("SELECTED_DATE") ?: ""
                val deliveryDateCal = Calendar.getInstance()
                deliveryDateCal.time =
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm'Z'",
                        Locale.getDefault()
                    ).parse(deliveryDate)
                val formattedDeliveryDate = DateUtils.formatDateTime(context, deliveryDateCal.timeInMillis,
                    DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NUMERIC_DATE)
                binding.deliveryDateInput.text = formattedDeliveryDate
                checkDateRelationship()
            }
        }
    }

    /**
     * Reads the current user id from AccountManager and builds a User from a Realm instance that
     * is closed before the User is returned.
     */
    private fun judgeUser(): User {
        val accountManager = AccountManager(requireContext())
        val id = accountManager.userId
        val realm = Realm.getDefaultInstance()
        val user = User.valueOf(realm, id)
        realm.close()
        return user
    }

    /**
     * Installs the binding's toolbar as the activity's support action bar with a close icon. The
     * navigation click finishes the whole activity, and supportActionBar is non-null right after
     * setSupportActionBar.
     */
    private fun createToolbar() {
        (activity as AppCompatActivity).let {
            binding.toolbar.apply {
                setTitle(R.string.create_new_project)
                setTitleTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray_6
                    )
                )
            }
            it.setSupportActionBar(binding.toolbar)
            it.supportActionBar!!.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_close)
            }
            binding.toolbar.setNavigationOnClickListener { _ ->
                it.finish()
            }
        }
    }

    /**
     * The labels added here are what the selection listener and the create button later map back
     * to a ProjectType, so each label must resolve through ProjectType.valueOf.
     */
    private fun setupProjectTypeSpinner(projectTypes: Array<ProjectType>) {
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        projectTypes.forEach {
            adapter.add(it.nameType)
        }
        binding.projectTypeInput.adapter = adapter
    }

    /**
     * Shares the literal-'Z' pattern with onActivityResult, so any string the picker returned in
     * that form parses in the device time zone.
     */
    private fun parseCalendar(dateTime: String): Date {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.getDefault()).parse(dateTime)
    }

    private fun formatCalendar(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
    }

    /**
     * Does nothing until both dates are set. A start at or after the delivery time, including the
     * exact same minute, turns both fields red, shows the error and blocks creation; a later valid
     * choice restores gray and clears the block.
     */
    private fun checkDateRelationship() {
        if (startDate.isNotEmpty() && deliveryDate.isNotEmpty()) {
            val startDateCal = Calendar.getInstance()
            startDateCal.time =
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm'Z'",
                    Locale.getDefault()
                ).parse(startDate)
            val deliveryDateCal = Calendar.getInstance()
            deliveryDateCal.time =
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm'Z'",
                    Locale.getDefault()
                ).parse(deliveryDate)

            if (startDateCal.time >= deliveryDateCal.time) {
                binding.startDateInput.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_4
                    )
                )
                binding.deliveryDateInput.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_4
                    )
                )
                binding.errorDateRelation.visibility = View.VISIBLE
                dateRelationFlg = false
                checkCreateButtonEnable()
            } else {
                binding.startDateInput.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray_6
                    )
                )
                binding.deliveryDateInput.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray_6
                    )
                )
                binding.errorDateRelation.visibility = View.GONE
                dateRelationFlg = true
                checkCreateButtonEnable()
            }
        }
    }

    /**
     * The three template setups attach an empty adapter at once and return it, so the
     * listTemplateResponse observer can fill it and the create button can read the selected item's
     * id by position.
     */
    private fun setupPhotoTemplateSpinner(): ArrayAdapter<AttrTemplate> {
        val adapter = ArrayAdapter<AttrTemplate>(requireContext(), android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.photoInputInfoInput.adapter = adapter
        return adapter
    }

    private fun setupInspectionTemplateSpinner(): ArrayAdapter<InspectionTemplate> {
        val adapter = ArrayAdapter<InspectionTemplate>(requireContext(), android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.inspectionInputInfoInput.adapter = adapter
        return adapter
    }

    private fun setupChecklistTemplateSpinner(): ArrayAdapter<ChecklistTemplate> {
        val adapter = ArrayAdapter<ChecklistTemplate>(requireContext(), android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.checklistTemplateInput.adapter = adapter
        return adapter
    }

    /**
     * The button needs all four conditions: a non-blank name, a license that allows creation,
     * start before delivery or a date left unset, and a user who is not blocked.
     */
    private fun checkCreateButtonEnable() {
        binding.createButton.isEnabled =
            projectNameFlg && createNumFlg && dateRelationFlg && creationPermissionFlg
    }
}
