/*
 * Builds the pipe summaries for a water daily-report form for one report date. Installed pipes
 * come from the Room tables of unsent and sent iron pipes. Each one is joined to its master-data
 * template for diameter and length, then grouped by diameter or by template id. Removed pipes come
 * from unsent and sent Realm records whose work type matches a fixed value. Their text quantity
 * and diameter fields are parsed, and the quantities are summed per diameter. Millimetre sums are
 * divided by 1000 before being formatted as metre strings.
 */
package com.syravik.gs.photoruction_android.ui.pspdf_form

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import com.syravik.gs.photoruction_android.data.db.room.ReportPipeByTubeTypeModel
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.water.checkFormatDiameter
import com.syravik.gs.photoruction_android.water.checkFormatNumber
import com.syravik.gs.photoruction_android.water.formatCreatedDate
import com.syravik.gs.photoruction_android.water.formatToUnitM
import com.syravik.gs.photoruction_android.water.create_daily_report.IronPipeModel
import com.syravik.gs.photoruction_android.water.create_daily_report.PhotoModel
import com.syravik.gs.photoruction_android.water.create_daily_report.ReportPipeByDiameterModel
import io.realm.Realm
import io.realm.RealmModel

class PspdfFormWaterViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Room database holding the unsent and sent iron pipe rows read by createListIronPipeCreated.
     */
    private val database: PhotoWaterDatabase = PhotoWaterDatabase.getInstance(application)
    /**
     * Master data queried for pipe templates, which supply nominal diameter, length, name and
     * unit.
     */
    private val dbMaster: PhotoWaterMasterData = PhotoWaterMasterData.getInstance(application)

    fun getListPipeReportCreate(dateReport: String): MutableList<ReportPipeByDiameterModel> {
        // Sorting first makes the distinct diameter set, which keeps insertion order, come out in
        // ascending order, with pipes that have no diameter grouped under 0.
        val listPipe = createListIronPipeCreated(dateReport).sortedBy { it.nominalDiameter }
        val setDiameterInCurrent = listPipe.map { it.nominalDiameter ?: 0 }.toSet()
        return setDiameterInCurrent.map {
            // The null-to-0 mapping here must match the one used to build the key set, or pipes
            // with no diameter would drop out of their group.
            val pipeCountByDiameter = listPipe.filter { pipe -> (pipe.nominalDiameter ?: 0) == it }
            // Sums the template length (length_2), not the measured length, and reduce cannot meet
            // an empty group because every key came from the list; for example, template lengths
            // 4000 and 5000 mm give 9000, which becomes 9.0 m.
            val size = pipeCountByDiameter.map { pipe -> pipe.length_2.toInt() }.reduce { sum, value -> sum + value }
            ReportPipeByDiameterModel(
                getApplication<Application>().getString(R.string.txt_pipe_install),
                it,
                convertMmToM(size.toLong())
            )
        }.toMutableList()
    }

    fun getListPipeDelete(dateReport: String): MutableList<ReportPipeByDiameterModel> {
        // The yyyy-MM-dd day string is used as a prefix match against shootingDateTime in both
        // Realm queries.
        val currentDateReport = dateReport.formatCreatedDate("yyyy-MM-dd")
        val realmUtils = RealmConfigurationUtils(getApplication<Application>())
        val pipesListInCurrent: MutableList<PhotoModel> = mutableListOf()
        // Unsent entries are added before sent photos; both are keyed by the parsed diameter,
        // where 0 means unparsable or unknown.
        pipesListInCurrent.addAll(getListUnsentPhoto(realmUtils, currentDateReport))
        pipesListInCurrent.addAll(getListPhoto(realmUtils, currentDateReport))
        val listPipeDelete = pipesListInCurrent.sortedBy { it.ksValue }
        val setDiameterInCurrent = listPipeDelete.map { it.ksValue }.toSet()
        return setDiameterInCurrent.map {
            val pipeCountByDiameter = listPipeDelete.filter { pipe -> pipe.ksValue == it }
            // koujiValue is summed and treated as millimetres by convertMmToM, and a value that
            // failed to parse contributes 0.
            val size = pipeCountByDiameter.map { pipe -> pipe.koujiValue }.reduce { sum, value -> sum + value }
            ReportPipeByDiameterModel(
                getApplication<Application>().getString(R.string.txt_pipe_remove),
                it,
                convertMmToM(size)
            )
        }.toMutableList()
    }

    private fun getListUnsentPhoto(
        realmUtils: RealmConfigurationUtils,
        currentDateReport: String
    ): MutableList<PhotoModel> {
        // Realm like uses * as its wildcard, so this matches any timestamp that begins with the
        // report day.
        val unsentList = realmUtils.instance.where(RLMUnsent::class.java)
            .equalTo("kt_value", "管撤去工")
            .like("shootingDateTime", "$currentDateReport*")
            .findAll()

        return unsentList.filter {
            // Keeps an unsent entry only when a matching photo row exists and is not marked
            // deleted.
            checkPhotoNotDeleted(realmUtils, it.id)
        }.map {
            // A parse failure leaves the diameter at 0 and keeps any value already parsed
            var koujiValue = 0L
            val nominalDiameter = try {
                val value = it.koujiValue.trim()
                if (checkFormatNumber(value)) {
                    // The catch below also covers a toLong or toInt that throws after the format
                    // check.
                    koujiValue = value.toLong()
                }
                val ksValue = it.ks_value.trim()
                getNominalDiameter(ksValue)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                0
            }

            PhotoModel(
                id = it.id,
                ksId = it.ks_id,
                koujiValue = koujiValue,
                ksValue = nominalDiameter
            )
        }.toMutableList()
    }


    /**
     * Returns true only when a photo with this id exists and has an empty deletedAt, so a missing
     * photo is treated like a deleted one.
     */
    private fun checkPhotoNotDeleted(realmUtils: RealmConfigurationUtils, id: String): Boolean {
        return realmUtils.instance.where(RLMPhoto::class.java)
            .equalTo("id", id)
            .equalTo("deletedAt", "")
            .findFirst() != null
    }

    private fun getListPhoto(
        realmUtils: RealmConfigurationUtils,
        currentDateReport: String
    ): MutableList<PhotoModel> {
        // If the work type row is absent, sent photos contribute nothing and only unsent entries
        // are counted.
        val ktPipeRemove =
            realmUtils.instance.where(RLMKoujiType::class.java).equalTo("value", "管撤去工")
                .findFirst() ?: return mutableListOf()
        val photoList = realmUtils.instance.where(RLMPhoto::class.java)
            .equalTo("kt_id", ktPipeRemove.id)
            .equalTo("deletedAt", "")
            .like("shootingDateTime", "$currentDateReport*")
            .findAll()

        // Photos whose id contains "N" are excluded from the sent list.
        return photoList.filter { !it.id.contains("N") }.map {
            val ksId = it.ks_id
            // A parse failure leaves the diameter at 0 and keeps any value already parsed
            var koujiValue = 0L
            val nominalDiameter = try {
                val value = it.koujiValue.trim()
                if (checkFormatNumber(value)) {
                    koujiValue = value.toLong()
                }
                // ks_id is resolved to its RLMKoujiSub row, and a missing row yields diameter 0.
                getValue(realmUtils.instance, RLMKoujiSub::class.java, ksId)?.let {
                    getNominalDiameter(it.value.trim())
                } ?: 0
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                0
            }

            PhotoModel(
                id = it.id,
                ksId = ksId,
                koujiValue = koujiValue,
                ksValue = nominalDiameter
            )
        }.toMutableList()
    }

    /**
     * Returns the first record of the given class whose id field equals id, or null when there is
     * none.
     */
    fun <T : RealmModel> getValue(realm: Realm, classRealm: Class<T>, id: String): T? {
        return realm.where(classRealm).equalTo("id", id).findFirst()
    }

    private fun getNominalDiameter(nominalDiameterInput: String): Int {
        return if (checkFormatDiameter(nominalDiameterInput)) {
            // Drops the first character and parses the rest, so an accepted value made of one
            // leading character followed by 150 yields 150; callers catch a failing toInt.
            val nominalDiameter = nominalDiameterInput.substring(1)
            nominalDiameter.toInt()
        } else 0
    }

    fun getListPipeReport(dateReport: String): MutableList<ReportPipeByTubeTypeModel> {
        // Counts pipes per template id, with null ids counted as 0L; sorting first keeps the count
        // map in ascending template id order.
        val listPipe = createListIronPipeCreated(dateReport).sortedBy { it.ironPipeTemplateId }
        return listPipe.map { it.ironPipeTemplateId ?: 0L }
            .groupingBy { it }
            .eachCount().map { (key, value) ->
                val name = dbMaster.waterIronPipeTemplateDao().getNameIronPipe(key)
                // Each group issues its own name and unit queries against the template DAO.
                val unit = dbMaster.waterIronPipeTemplateDao().getUnitIronPipe(key)
                ReportPipeByTubeTypeModel(
                    value,
                    key,
                    name,
                    unit
                )
            }.toMutableList()
    }

    private fun createListIronPipeCreated(dateReport: String): MutableList<IronPipeModel> {
        // The trailing % is the SQL LIKE wildcard, matching every timestamp on that day.
        val currentDate = "${dateReport.formatCreatedDate("yyyy-MM-dd")}%"

        val list = mutableListOf<IronPipeModel>()
        val unsendPipeList = database.unsentWaterIronPipeDao().getListPipeByDate(currentDate)
        // A null result from the unsent DAO becomes an empty id list before being passed to the
        // sent-pipe query.
        val listId = (database.unsentWaterIronPipeDao().getListUnsentPipe())?.map { it.id } ?: listOf()
        val sendPipeList = database.waterIronPipeDao().getListPipeByDate(currentDate, listId)

        list.addAll(unsendPipeList.map {
            // A missing template leaves nominalDiameter null and length_2 at 0, so the pipe adds
            // no length to its group.
            val pipeTemplate = dbMaster.waterIronPipeTemplateDao().getPipeTmp(it.ironPipeTemplateId)
            IronPipeModel(
                id = it.id,
                ironPipeTemplateId = it.ironPipeTemplateId,
                pipeViewId = it.pipeViewId,
                x = it.x,
                y = it.y,
                angle = it.angle,
                flags = it.flags,
                length = it.length,
                installedAt = it.installedAt,
                createdAt = it.createdAt,
                updatedAt = it.updatedAt,
                nominalDiameter = pipeTemplate?.nominalDiameter,
                length_2 = pipeTemplate?.length ?: 0
            )
        })
        list.addAll(sendPipeList.map {
            val pipeTemplate = dbMaster.waterIronPipeTemplateDao().getPipeTmp(it.ironPipeTemplateId)
            IronPipeModel(
                id = it.id.toString(),
                ironPipeTemplateId = it.ironPipeTemplateId,
                pipeViewId = it.pipeViewId.toString(),
                x = it.x,
                y = it.y,
                angle = it.angle,
                flags = it.flags,
                length = it.length,
                installedAt = it.installedAt,
                createdAt = it.createdAt,
                updatedAt = it.updatedAt,
                nominalDiameter = pipeTemplate?.nominalDiameter,
                length_2 = pipeTemplate?.length ?: 0
            )
        })
        return list
    }

    private fun convertMmToM(length: Long): String {
        // Float division, so 9000 mm becomes 9.0 before formatting; very large sums lose
        // precision.
        val value = length / 1000.0f
        return formatToUnitM(value)
    }

}
