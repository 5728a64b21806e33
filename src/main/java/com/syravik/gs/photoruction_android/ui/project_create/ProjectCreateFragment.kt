/*
 * Collects a new project's name, type, contractor, ordering party, start and delivery dates and
 * optional templates, then submits them through ProjectCreateViewModel. onViewCreated starts the
 * permission check, the license check and the template fetch on the view model, and observes its
 * LiveData to update messages, inputs and spinners. Four boolean flags record name presence,
 * license availability, date order and creation permission, and checkCreateButtonEnable combines
 * them, so every path that changes a flag calls it afterwards. Picker dates arrive in
 * onActivityResult as raw strings, are shown in the device's numeric format and are sent as
 * yyyy-MM-dd; a successful create opens SyncAllActivity.
 */
package com.syravik.gs.photoruction_android.ui.project_create

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.databinding.FragmentProjectCreateBinding
import com.syravik.gs.photoruction_android.project_create.comunicate_api.AttrTemplate
import com.syravik.gs.photoruction_android.project_create.comunicate_api.ChecklistTemplate
import com.syravik.gs.photoruction_android.project_create.comunicate_api.InspectionTemplate
import com.syravik.gs.photoruction_android.ui.loading_dialog_with_message_dialog.LoadingDialogWithMessageFragment
import com.syravik.gs.photoruction_android.ui.sync_all.SyncAllActivity
import com.syravik.gs.photoruction_android.view.fragment.dialog.FromFragmentDatePickerFragment
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ProjectCreateFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if read outside
     * that window.
     */
    private var _binding: FragmentProjectCreateBinding? = null
    private val binding get() = _binding!!
    /**
     * Keeps the current error dialog so a new error does not stack a second dialog while one is
     * still showing.
     */
    private var mAlertDialog: AlertDialog? = null

    private val viewModel: ProjectCreateViewModel by viewModels()
    /**
     * Resolved lazily on first use in onViewCreated, because judgeUser needs requireContext and so
     * an attached fragment.
     */
    private val user by lazy { judgeUser() }

    /**
     * Only the name flag starts false, since the name field starts empty; the other three start
     * true and turn false only on a blocking event.
     */
    private var projectNameFlg = false
    private var createNumFlg = true
    private var dateRelationFlg = true
    private var creationPermissionFlg = true
    /**
     * Raw date strings returned by the picker; an empty string means no date chosen, and that
     * empty value is also what gets sent.
     */
    private var startDate: String = ""
    private var deliveryDate: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProjectCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only when isUseTemplate holds are templates fetched; otherwise the template spinners
        // stay empty and their ids are sent as empty strings.
        if (user.isUseTemplate()) {
            viewModel.getListTemplate()
            binding.templateGroup.visibility = View.VISIBLE
        }

        // Any emission, whatever its value, blocks creation for good, and the OK button closes the
        // whole host activity.
        viewModel.isBlockedCreateProject.observe(viewLifecycleOwner) {
            creationPermissionFlg = false
            AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.message_can_not_permission_create_project))
                .setPositiveButton(R.string.com_dialog_ok) { _, _ -> requireActivity().finish() }
                .show()
        }
        // Starts the permission check whose result arrives through the isBlockedCreateProject
        // observer above.
        viewModel.checkCreateProject()

        val toolbar = binding.toolbar
        // Assumes the host is an AppCompatActivity; the cast throws otherwise.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.apply {
            toolbar.setTitle(R.string.create_new_project)
            toolbar.setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.gray_6))
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close)
            // The close icon finishes the host activity rather than just leaving this fragment.
            toolbar.setNavigationOnClickListener {
                finish()
            }
        }

        binding.projectNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as no name, so "   " keeps the button disabled.
                projectNameFlg = !s.isNullOrBlank()
                checkCreateButtonEnable()
            }
        })

        // isVisibleTypeSelector already yields a View visibility constant.
        binding.projectTypeGroup.visibility = user.isVisibleTypeSelector()

        setupProjectTypeSpinner(user.projectTypeIs())
        // When isSizeLimitCheckInit holds, the license of the first type (index 0 of
        // projectTypeIs, which is also the spinner's first item) is checked at once.
        if (user.isSizeLimitCheckInit()) viewModel.checkLicense(user.projectTypeIs()[0].type)

        binding.projectTypeInput.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The selected label, a nameType added in setupProjectTypeSpinner, is mapped back
                // through ProjectType.valueOf to get its type code and picture-limit string
                // resource.
                val type = ProjectType.valueOf(binding.projectTypeInput.selectedItem.toString()).type
                viewModel.checkLicense(type)
                val pictureLimit = ProjectType.valueOf(binding.projectTypeInput.selectedItem.toString()).pictureLimit
                binding.pictureLimit.text = getString(pictureLimit)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        // License available: show the remaining count, hide the error, re-enable the name input
        // and allow creation again.
        viewModel.checkLicenseResponse.observe(viewLifecycleOwner) {
            binding.message.visibility = View.VISIBLE
            binding.messageError.visibility = View.GONE
            binding.projectNameInput.isEnabled = true
            createNumFlg = true
            // The type label is filled in only when more than one type exists; with a single type,
            // "" is passed as the format argument.
            val type = if (user.projectTypeIs().size > 1) binding.projectTypeInput.selectedItem.toString() else ""
            binding.message.text = getString(R.string.message_remain_project, it.license?.remainProject.toString(), type)
            checkCreateButtonEnable()
        }

        // License exhausted: the name input is disabled but projectNameFlg keeps its value;
        // createNumFlg alone keeps the button off.
        viewModel.notEnoughLicense.observe(viewLifecycleOwner) {
            binding.message.visibility = View.GONE
            binding.messageError.visibility = View.VISIBLE
            binding.projectNameInput.isEnabled = false
            createNumFlg = false
            val type = if (user.projectTypeIs().size > 1) binding.projectTypeInput.selectedItem.toString() else ""
            binding.messageError.text = getString(R.string.message_can_not_create_project, type)
            checkCreateButtonEnable()
        }

        // The adapters are created before the observer and the click listener so both can capture
        // them and read the same instances.
        val photoTemplateAdapter = setupPhotoTemplateSpinner()
        val inspectionTemplateAdapter = setupInspectionTemplateSpinner()
        val checklistTemplateAdapter = setupChecklistTemplateSpinner()
        viewModel.listTemplateResponse.observe(viewLifecycleOwner) { data ->
            photoTemplateAdapter.addAll(data.sortedAttrTemplates())
            photoTemplateAdapter.add(AttrTemplate(0, getString(R.string.txt_default_standard), "", ""))
            binding.photoInputInfoInput.setSelection(data.attrsDefaultIndex())
            photoTemplateAdapter.notifyDataSetChanged()

            inspectionTemplateAdapter.addAll(data.sortedInspectionTemplates())
            inspectionTemplateAdapter.add(InspectionTemplate(0, getString(R.string.txt_default_standard), "", ""))
            binding.inspectionInputInfoInput.setSelection(data.inspectionAttrsDefaultIndex())
            inspectionTemplateAdapter.notifyDataSetChanged()

            checklistTemplateAdapter.addAll(data.sortedChecklistTemplates())
            checklistTemplateAdapter.add(ChecklistTemplate(0, getString(R.string.txt_default_standard), "", ""))
            binding.checklistTemplateInput.setSelection(data.checklistTemplateDefaultIndex())
            checklistTemplateAdapter.notifyDataSetChanged()
        }

        binding.startDateInput.setOnClickListener {
            val datePicker = FromFragmentDatePickerFragment()
            // Passes the previous choice under "DEADLINE_SETTED" so the picker can open on it;
            // with no choice yet, no arguments are set.
            if (startDate.isNotEmpty()) {
                val args = Bundle()
                args.putString("DEADLINE_SETTED", startDate)
                datePicker.arguments = args
            }
            // The target fragment and request code route the picker's result back to
            // onActivityResult.
            datePicker.setTargetFragment(this, Constants.START_DATE_REQUEST_CODE)
            datePicker.show(parentFragmentManager, "TAG_DATE_PICKER_START_DATE")
        }
        binding.deliveryDateInput.setOnClickListener {
            val datePicker = FromFragmentDatePickerFragment()
            if (deliveryDate.isNotEmpty()) {
                val args = Bundle()
                args.putString("DEADLINE_SETTED", deliveryDate)
                datePicker.arguments = args
            }
            datePicker.setTargetFragment(this, Constants.DELIVERY_DATE_REQUEST_CODE)
            datePicker.show(parentFragmentManager, "TAG_DATE_PICKER_DELIVERY_DATE")
        }

        // A single loading dialog is built per view; each create click shows it and an error
        // dismisses it.
        val loadingDialogFragment = LoadingDialogWithMessageFragment()
        val args = Bundle()
        args.putString("MESSAGE", getString(R.string.message_over_sixty_secound))
        loadingDialogFragment.arguments = args
        binding.createButton.setOnClickListener{
            loadingDialogFragment.show(parentFragmentManager, "LoadingDialogWithMessageFragment")

            val type = ProjectType.valueOf(binding.projectTypeInput.selectedItem.toString()).type
            // Newlines are stripped from free text, so "A\nB" becomes "AB".
            val projectName = binding.projectNameInput.text.toString().replace("\n", "")
            val contractorName = binding.contractorInput.text.toString().replace("\n", "")
            val orderingPartyName = binding.orderingPartyInput.text.toString().replace("\n", "")
            var date = ""
            var dueDate = ""
            var photoTemplateId = ""
            var inspectionTemplateId = ""
            var checklistTemplateId = ""
            if (startDate.isNotEmpty()) {
                // Converts the raw picker string to yyyy-MM-dd, dropping the time part.
                date = formatCalendar(parseCalendar(startDate))
            }
            if (deliveryDate.isNotEmpty()) {
                dueDate = formatCalendar(parseCalendar(deliveryDate))
            }
            // Sends the selected template's id as a string; the appended default entry yields "0",
            // and an empty spinner leaves "".
            if (binding.photoInputInfoInput.childCount != 0) {
                photoTemplateId = photoTemplateAdapter.getItem(binding.photoInputInfoInput.selectedItemPosition)?.id.toString()
            }
            if (binding.inspectionInputInfoInput.childCount != 0) {
                inspectionTemplateId = inspectionTemplateAdapter.getItem(binding.inspectionInputInfoInput.selectedItemPosition)?.id.toString()
            }
            if(binding.checklistTemplateInput.childCount != 0) {
                checklistTemplateId = checklistTemplateAdapter.getItem(binding.checklistTemplateInput.selectedItemPosition)?.id.toString()
            }
            
            // Arguments are positional, so their order must match the ProjectCreatingData
            // constructor.
            val data = ProjectCreatingData(
                projectName,
                type,
                contractorName,
                orderingPartyName,
                date,
                dueDate,
                photoTemplateId,
                inspectionTemplateId,
                checklistTemplateId)
            viewModel.createProject(data)
        }

        // On success, opens SyncAllActivity with the new project id passed as a string extra.
        viewModel.createProjectResponse.observe(viewLifecycleOwner) {
            val intent = Intent(requireContext(), SyncAllActivity::class.java)
            intent.putExtra("project_id", it.projectId.toString())
            startActivity(intent)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            
            // Dismisses the loading dialog only when the fragment manager still holds it under its
            // tag.
            if (parentFragmentManager.findFragmentByTag("LoadingDialogWithMessageFragment") != null) {
                loadingDialogFragment.dismiss()
            }
            // Builds a dialog from the map's title and message entries only if no previous error
            // dialog is still showing.
            if (mAlertDialog == null || mAlertDialog?.isShowing == false) {
                mAlertDialog = AlertDialog.Builder(appCompatActivity)
                    .setTitle(it["ERROR_DIALOG_TITLE"])
                    .setMessage(it["ERROR_DIALOG_MESSAGE"])
                    .setPositiveButton(R.string.com_dialog_ok, null)
                    .show()
            }
        }

    }

    override fun onDestroyView() {
        // Drops the view binding; the observers are tied to viewLifecycleOwner and stop with the
        // view as well.
        _binding = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the previous date, its text and the flags unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // 100: start date picker, 200: delivery date picker
        when (requestCode) {
            Constants.START_DATE_REQUEST_CODE -> {
                startDate = data?.getStringExtra("SELECTED_DATE") ?: ""
                val calendar = Calendar.getInstance()
                // Parsed with the same pattern as parseCalendar; 'Z' is a quoted literal, so the
                // time is read in the default time zone.
                calendar.time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.getDefault()).parse(startDate)
                // Shows a numeric date with the year, in the device locale's order.
                val dateStr = DateUtils.formatDateTime(
                    context,
                    calendar.getTimeInMillis(),
                    DateUtils.FORMAT_SHOW_DATE
                            or DateUtils.FORMAT_SHOW_YEAR
                            or DateUtils.FORMAT_NUMERIC_DATE
                )
                binding.startDateInput.text = dateStr
                // Re-checks the date order after each change, so a fix to either date can clear
                // the error.
                checkDateRelationship()
            }
            Constants.DELIVERY_DATE_REQUEST_CODE -> {
                deliveryDate = data?.getStringExtra("SELECTED_DATE") ?: ""
                val calendar = Calendar.getInstance()
                calendar.time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.getDefault()).parse(deliveryDate)
                val dateStr = DateUtils.formatDateTime(
                    context,
                    calendar.getTimeInMillis(),
                    DateUtils.FORMAT_SHOW_DATE
                            or DateUtils.FORMAT_SHOW_YEAR
                            or DateUtils.FORMAT_NUMERIC_DATE
                )
                binding.deliveryDateInput.text = dateStr
                checkDateRelationship()
            }
        }
    }

    /**
     * Reads the account id, builds the User from the default Realm and closes the Realm before
     * returning.
     */
    private fun judgeUser(): User {
        val accountId = AccountManager(requireContext()).getUserId()
        val realm = Realm.getDefaultInstance()
        val user = User.valueOf(realm, accountId)
        realm.close()
        return user
    }

    /**
     * Adds the labels in the same order as projectTypes, so spinner index 0 matches
     * projectTypes[0].
     */
    private fun setupProjectTypeSpinner(projectTypes: Array<ProjectType>) {
        val adapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )
        projectTypes.forEach { adapter.add(it.nameType) }

        binding.projectTypeInput.adapter = adapter
    }

    private fun parseCalendar(dateTime: String): Date {
        val rawFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.getDefault())
        // The !! throws if the string does not match the pattern.
        return rawFormat.parse(dateTime)!!
    }

    private fun formatCalendar(date: Date): String {
        // Keeps only the date part, matching the format sent in ProjectCreatingData.
        val expectedFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return expectedFormat.format(date)
    }

    // The start date must be strictly before the delivery date
    private fun checkDateRelationship() {
        // Compares only when both dates are set; until then dateRelationFlg keeps its current
        // value.
        if (startDate.isEmpty() || deliveryDate.isEmpty()) return

        val start = Calendar.getInstance()
        start.time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.getDefault()).parse(startDate)
        val end = Calendar.getInstance()
        end.time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.getDefault()).parse(deliveryDate)

        // Equal instants also fail, so picking the same date and time for both marks both fields
        // red.
        if (start.time >= end.time) {
            binding.startDateInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_4))
            binding.deliveryDateInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_4))
            binding.errorDateRelation.visibility = View.VISIBLE
            dateRelationFlg = false
            checkCreateButtonEnable()
        } else {
            binding.startDateInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_6))
            binding.deliveryDateInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_6))
            binding.errorDateRelation.visibility = View.GONE
            dateRelationFlg = true
            checkCreateButtonEnable()
        }
    }

    /**
     * Starts with an empty adapter that the listTemplateResponse observer fills; the spinner text
     * comes from each template's toString.
     */
    private fun setupPhotoTemplateSpinner(): ArrayAdapter<AttrTemplate> {
        val adapter = ArrayAdapter<AttrTemplate>(
            requireContext(),
            android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )

        binding.photoInputInfoInput.adapter = adapter
        return adapter
    }
    private fun setupInspectionTemplateSpinner(): ArrayAdapter<InspectionTemplate> {
        val adapter = ArrayAdapter<InspectionTemplate>(
            requireContext(),
            android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )

        binding.inspectionInputInfoInput.adapter = adapter
        return adapter
    }
    private fun setupChecklistTemplateSpinner(): ArrayAdapter<ChecklistTemplate> {
        val adapter = ArrayAdapter<ChecklistTemplate>(
            requireContext(),
            android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )

        binding.checklistTemplateInput.adapter = adapter
        return adapter
    }
    
    /**
     * The button is enabled only when all four flags are true; any single false flag disables it.
     */
    private fun checkCreateButtonEnable() {
        binding.createButton.isEnabled = projectNameFlg && createNumFlg && dateRelationFlg && creationPermissionFlg
    }
}
