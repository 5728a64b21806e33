/*
 * Shows field report templates in a RecyclerView and drives their download state. When a row is
 * tapped and its template is already downloaded, the title dialog opens. Otherwise the adapter
 * starts a background download whose callback writes the file path into Realm and then posts the
 * icon change back through the handler. The main-thread set `downloadingIds` stops a second
 * download from starting for the same id. `setFieldReportTmpItems` replaces the list, and
 * `onReloadData` fires after each successful download.
 */
package com.syravik.gs.photoruction_android.ui.field_report_template

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate
import com.syravik.gs.photoruction_android.databinding.AdapterGridFieldreporttemplateItemBinding
import com.syravik.gs.photoruction_android.fieldreport.fr_interface.fieldReportCreateNewInterface
import com.syravik.gs.photoruction_android.fieldreport.fr_interface.fieldReportDownloadInterface
import com.syravik.gs.photoruction_android.fieldreport.thread.FieldReportTmpDownloadPdfRunnable
import com.syravik.gs.photoruction_android.item.FieldReportTemplateItem
import com.syravik.gs.photoruction_android.ui.field_report_title_dialog.FieldReportTitleDialogFragment
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.utils.Utilities

class FieldReportTemplateAdapter : RecyclerView.Adapter<FieldReportTemplateAdapter.FieldReportTemplateViewHolder>() {

    /**
     * Keeps the row's views from its binding so that binding and icon changes don't need to look
     * them up again.
     */
    class FieldReportTemplateViewHolder(val binding: AdapterGridFieldreporttemplateItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var container: LinearLayout = binding.container
        var reportName: TextView = binding.reportName
        var reportDesp: TextView = binding.reportDesp
        var reportDownload: ImageView = binding.reportDownload
        var reportArrow: ImageView = binding.reportArrow
        var reportUnsent: ImageView = binding.reportUnsent
    }

    private var fieldReportTmpItems: MutableList<FieldReportTemplateItem> = mutableListOf()
    /**
     * Holds only the binding that was inflated last. Each row's views live in its own holder.
     */
    private lateinit var binding: AdapterGridFieldreporttemplateItemBinding
    /**
     * Assigned in onCreateViewHolder. showTitleDialog and the download callback read it, so they
     * throw if they run before any row has been created.
     */
    lateinit var context: Context
    private var fieldReportCreateNewInterface: fieldReportCreateNewInterface? = null
    private var onReloadData: OnReloadData? = null
    private val handler: Handler
    // Ids whose download is running; touched only on the main thread.
    private val downloadingIds = mutableSetOf<Any?>()

    init {
        fieldReportTmpItems = ArrayList()
        // The no-argument Handler binds to the looper of the thread that builds the adapter, so
        // the adapter must be constructed on the main thread.
        handler = Handler()
    }

    enum class ReportIconState {
        DOWNLOAD, ARROW, UNSENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldReportTemplateViewHolder {
        // showTitleDialog later casts this context to FieldReportTemplateActivity.
        context = parent.context

        binding = AdapterGridFieldreporttemplateItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FieldReportTemplateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FieldReportTemplateViewHolder, position: Int) {
        // The click lambda captures this item, so it stays fixed even if the holder is recycled
        // later.
        val item: FieldReportTemplateItem = fieldReportTmpItems[position]
        holder.container.setOnClickListener {
            if (item.isDownload) {
                showTitleDialog(item)
            } else {
                // add returns false when the id is already in the set. A second tap on the same
                // template before its first download ends is therefore ignored.
                if (!downloadingIds.add(item.id)) return@setOnClickListener
                // UNSENT marks a download in progress until the handler swaps it for ARROW or
                // DOWNLOAD.
                changeIcon(holder, ReportIconState.UNSENT)

                val frdi: fieldReportDownloadInterface = object: fieldReportDownloadInterface {
                    // UI updates here go through the handler because this callback comes from the
                    // download flow started on a separate thread below.
                    override fun fieldreportDownloadSuccess(filePath: String) {
                        // Opens a Realm instance on the callback's own thread and closes it before
                        // any UI work is posted.
                        val configurationUtils = RealmConfigurationUtils(context)
                        val result = configurationUtils.instance
                            .where(RLMFieldReportTemplate::class.java)
                            .equalTo("id", item.id)
                            .findAll()

                        // If no record matches the id, the transaction is skipped, but the icon
                        // still changes and the list still reloads.
                        if(result.size > 0) {
                            configurationUtils.instance.executeTransaction { realm ->
                                val fieldReportTemplate =
                                    result[0] as RLMFieldReportTemplate?
                                if (fieldReportTemplate != null) {
                                    fieldReportTemplate.isDownload = true
                                    fieldReportTemplate.filepath = filePath
                                    // Writes isDownload and filepath to the stored record, so the
                                    // next reload shows this template as downloaded.
                                    realm.copyToRealmOrUpdate(
                                        fieldReportTemplate
                                    )
                                }
                            }
                        }
                        configurationUtils.closeRealm()
                        try {
                            // Blocks the callback's thread for 500 ms before the UI update is
                            // posted.
                            Thread.sleep(500)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        // Posts the ARROW icon and a reload. Unlike the failure path, this does
                        // not check that the holder still shows this item.
                        sendHandler(holder, ReportIconState.ARROW, true)
                        // Posted after the icon and reload runnable, so the id is cleared only
                        // after both have run on the main thread.
                        handler.post { downloadingIds.remove(item.id) }
                        return
                    }

                    override fun fieldreportDownloadFail() {
                        handler.post {
                            downloadingIds.remove(item.id)
                            // The holder may have been recycled for another row, so the icon is
                            // reset only if it still shows this item.
                            if (isBoundTo(holder, item)) changeIcon(holder, ReportIconState.DOWNLOAD)
                        }
                        return
                    }
                }

                val runnable = FieldReportTmpDownloadPdfRunnable(context, item.id, frdi)
                // Starts a new thread for each accepted tap. The runnable reports back through
                // frdi.
                Thread(runnable).start()
            }
        }
        holder.reportName.text = item.name
        holder.reportDesp.text = item.description
        // Bind sets the icon from isDownload only, without checking downloadingIds.
        if (item.isDownload) {
            changeIcon(holder, ReportIconState.ARROW)
        } else {
            changeIcon(holder, ReportIconState.DOWNLOAD)
        }
    }

    override fun getItemCount(): Int {
        return fieldReportTmpItems.size
    }

    fun showTitleDialog(item: FieldReportTemplateItem) {
        // Joins the current date string and the template name directly, with no separator.
        val reportName: String = Utilities.getNowDate() + item.name
        val description: String =
            String.format(context.resources.getString(R.string.create_new_format), item.name)

        val fieldReportTitleDialogFragment = FieldReportTitleDialogFragment()
        fieldReportTitleDialogFragment.setTitle(description)
        fieldReportTitleDialogFragment.setReportName(reportName)
        fieldReportTitleDialogFragment.setItemId(item.id)
        fieldReportTitleDialogFragment.setPath(item.filepath)
        fieldReportTitleDialogFragment.setIsCreateTemplate(true)

        // The dialog gets the create-new listener only if one was set through
        // setFieldReportNewInterface.
        if(fieldReportCreateNewInterface != null) {
            fieldReportTitleDialogFragment.setFieldReportNewInterface(fieldReportCreateNewInterface!!)
        }
        // Throws ClassCastException if the adapter is hosted by any activity other than
        // FieldReportTemplateActivity.
        fieldReportTitleDialogFragment.show((context as FieldReportTemplateActivity).supportFragmentManager, null)
    }

    fun setOnReloadData(onReloadData: OnReloadData) {
        this.onReloadData = onReloadData
    }

    fun setFieldReportNewInterface(fieldReportCreateNewInterface: fieldReportCreateNewInterface) {
        this.fieldReportCreateNewInterface = fieldReportCreateNewInterface
    }

    /**
     * Moves an icon change onto the handler's thread. When isUpdate is true, it also calls the
     * reload listener, if one was set.
     */
    fun sendHandler(
        holder: FieldReportTemplateViewHolder,
        iconEnum: ReportIconState,
        isUpdate: Boolean = false
    ) {
        handler.post(Runnable {
            changeIcon(holder, iconEnum)
            if (isUpdate) onReloadData?.invoke()
        })
    }

    private fun isBoundTo(holder: FieldReportTemplateViewHolder, item: FieldReportTemplateItem): Boolean {
        // adapterPosition is NO_POSITION when the holder is no longer tied to a row.
        val pos = holder.adapterPosition
        // The bounds check matters because setFieldReportTmpItems may have put in a shorter list
        // while the download was running.
        return pos != RecyclerView.NO_POSITION && pos < fieldReportTmpItems.size &&
            fieldReportTmpItems[pos].id == item.id
    }

    fun setFieldReportTmpItems(fieldReportTmpItems: List<FieldReportTemplateItem>) {
        // Copies the given list, then rebinds every row, which also resets each row's icon from
        // isDownload.
        this.fieldReportTmpItems = fieldReportTmpItems.toMutableList()
        notifyDataSetChanged()
    }

    fun getFieldReportItems(idx: Int): FieldReportTemplateItem {
        // Throws IndexOutOfBoundsException when idx is outside the current list.
        return fieldReportTmpItems[idx]
    }

    /**
     * Each state makes exactly one of the three icons visible and hides the other two as GONE.
     */
    fun changeIcon(holder: FieldReportTemplateViewHolder, iconState: ReportIconState) {
        when (iconState) {
            ReportIconState.DOWNLOAD -> {
                holder.reportDownload.visibility = View.VISIBLE
                holder.reportArrow.visibility = View.GONE
                holder.reportUnsent.visibility = View.GONE
            }
            ReportIconState.ARROW -> {
                holder.reportDownload.visibility = View.GONE
                holder.reportArrow.visibility = View.VISIBLE
                holder.reportUnsent.visibility = View.GONE
            }
            ReportIconState.UNSENT -> {
                holder.reportDownload.visibility = View.GONE
                holder.reportArrow.visibility = View.GONE
                holder.reportUnsent.visibility = View.VISIBLE
            }
        }
    }
}
