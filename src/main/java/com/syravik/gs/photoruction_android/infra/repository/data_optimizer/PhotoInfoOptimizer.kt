/*
 * Merges several stored photo records into one editable PhotoInfo, then reduces an edited
 * PhotoInfo to only the fields that changed, then writes those fields back into an RLMPhoto and
 * its RLMUnsent record. The three public methods form that pipeline in order:
 * optimizeSinglePhotoInfoFromMultiRealmData, extractPhotoInfo,
 * optimizeRealmDataAndDeleteImageName. Between the last two steps a null field means "leave as is"
 * and an empty string means "cleared", which adds that field's key to the comma-joined delete list
 * on RLMUnsent. Reference files move between stored names and local File objects through
 * ReferenceFile.
 */
package com.syravik.gs.photoruction_android.infra.repository.data_optimizer

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.infra.repository.model.DataSet
import com.syravik.gs.photoruction_android.infra.repository.model.PhotoInfo
import com.syravik.gs.photoruction_android.infra.repository.model.ReferenceFile
import java.io.File

/**
 * Stateless helper object; every method works only on its arguments, and the write-back method
 * mutates the records passed to it.
 */
object PhotoInfoOptimizer {

    /**
     * Builds one PhotoInfo for a multi-photo selection: all ids are kept, and every other field
     * keeps its value only when all photos agree, otherwise it becomes an empty string. Coded
     * fields get the shared id and an empty name. For example, titles "A","A" give "A", while
     * "A","B" give "". The list must not be empty, because getReferenceFile indexes its first
     * element.
     */
    fun optimizeSinglePhotoInfoFromMultiRealmData(basePath: String, accountManager: AccountManager, rlmPhotoList: List<RLMPhoto>): PhotoInfo {
        return PhotoInfo(
            ids = rlmPhotoList.map { it.id },
            title = getFirstIfAllIsEqual(rlmPhotoList) { it.title },
            photoClass = DataSet(
                getFirstIfAllIsEqual(rlmPhotoList) { it.c_id }, ""
            ),
            koujiType = DataSet(
                getFirstIfAllIsEqual(rlmPhotoList) { it.kt_id }, ""
            ),
            koujiClass = DataSet(
                getFirstIfAllIsEqual(rlmPhotoList) { it.kc_id }, ""
            ),
            koujiSub = DataSet(
                getFirstIfAllIsEqual(rlmPhotoList) { it.ks_id }, ""
            ),
            shootDateTime = getFirstIfAllIsEqual(rlmPhotoList) { it.shootingDateTime },
            largeClass = DataSet(
                getFirstIfAllIsEqual(rlmPhotoList) { it.lc_id }, ""
            ),
            koujiClassYobi = getFirstIfAllIsEqual(rlmPhotoList) { it.koujiClassYobi },
            koujiValue = getFirstIfAllIsEqual(rlmPhotoList) { it.koujiValue },
            conDescription = getFirstIfAllIsEqual(rlmPhotoList) { it.conDescription },
            builder = getFirstIfAllIsEqual(rlmPhotoList) { it.builder },
            photographer = getFirstIfAllIsEqual(rlmPhotoList) { it.photographer },
            koujiName = DataSet(
                getFirstIfAllIsEqual(rlmPhotoList) { it.kn_id }, ""
            ),
            planId = getFirstIfAllIsEqual(rlmPhotoList) { it.plan_id },
            planPointX = getFirstIfAllIsEqual(rlmPhotoList) { it.p_xPoint },
            planPointY = getFirstIfAllIsEqual(rlmPhotoList) { it.p_yPoint },
            floor = DataSet(
                getFirstIfAllIsEqual(rlmPhotoList) { it.floor_id }, ""
            ),
            xAxis = DataSet(
                getFirstIfAllIsEqual(rlmPhotoList) { it.x_id }, ""
            ),
            yAxis = DataSet(
                getFirstIfAllIsEqual(rlmPhotoList) { it.y_id }, ""
            ),
            photoPlace = DataSet(
                getFirstIfAllIsEqual(rlmPhotoList) { it.pp_id }, ""
            ),
            referenceTitle = getFirstIfAllIsEqual(rlmPhotoList) { it.r_title },
            referenceFile = getReferenceFile(basePath, accountManager, rlmPhotoList),
            referenceInfoYobi = getFirstIfAllIsEqual(rlmPhotoList) { it.r_infoYobi }
        )
    }

    // Returns the selected value when every photo shares it, otherwise an empty string.
    private fun getFirstIfAllIsEqual(rlmPhotoList: List<RLMPhoto>, selector: (RLMPhoto) -> String?): String {
        // An empty list has no common value, so every field becomes "".
        val firstValue = rlmPhotoList.getOrNull(0) ?: return ""
        // A null on the first photo yields "" even when every photo is null.
        val baseValue = selector(firstValue) ?: return ""
        // A later null never equals a non-null base, so one missing value empties the field.
        return if (rlmPhotoList.all { baseValue == selector(it) }) baseValue else ""
    }
    private fun getReferenceFile(basePath: String, accountManager: AccountManager, rlmPhotoList: List<RLMPhoto>): File? {
        // The first photo's id locates the reference file; a null id means no file. Indexing [0]
        // throws on an empty list.
        val pId = rlmPhotoList.map{it.id}[0] ?: return null
        // When photos reference different files, this is "", and convertFile then returns null.
        val referenceFilePath = getFirstIfAllIsEqual(rlmPhotoList) { it.r_fileName }
        return convertFile(basePath, accountManager, pId, referenceFilePath)
    }

    private fun convertFile(basePath: String, accountManager: AccountManager, photoId: String, rFilePath: String): File? {
        // An empty name means there is no shared reference, so no File is built.
        if (rFilePath.isEmpty()) {
            return null
        }
        return generateLocalFile(basePath, accountManager, photoId, rFilePath)
    }

    // Names starting with "ref-" are already local file names; others are original reference names.
    private fun generateLocalFile(basePath: String, accountManager: AccountManager, photoId: String, rFilePath: String): File? {
        // A "ref-" name is joined straight onto basePath with no photo id, while any other name is
        // resolved per photo and account by ReferenceFile.generate.
        return if (rFilePath.startsWith("ref-")) File("$basePath/$rFilePath")
            else ReferenceFile.generate(basePath, accountManager, photoId, rFilePath)
    }


    /**
     * Produces a diff: each field is the updated value when it differs from the current one, or
     * null when unchanged. ids always come from the update, and shootDateTime is always null, so
     * it is never written back. Coded fields compare and carry only the name; their id slot is
     * left as an empty string.
     */
    fun extractPhotoInfo(currentPhotoInfo: PhotoInfo, updatePhotoInfo: PhotoInfo): PhotoInfo {
        return PhotoInfo(
            ids = updatePhotoInfo.ids,
            title = getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.title },
            photoClass = DataSet("", getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.photoClass.name }),
            koujiType = DataSet("", getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.koujiType.name }),
            koujiClass = DataSet("", getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.koujiClass.name }),
            koujiSub = DataSet("", getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.koujiSub.name }),
            shootDateTime = null,
            largeClass = DataSet("", getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.largeClass.name }),
            koujiClassYobi =  getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.koujiClassYobi },
            koujiValue =  getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.koujiValue },
            conDescription =  getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.conDescription },
            builder =  getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.builder },
            photographer =  getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.photographer },
            koujiName =  DataSet("", getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.koujiName.name }),
            planId =  getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.planId },
            planPointX =  getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.planPointX },
            planPointY =  getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.planPointY },
            floor =  DataSet("", getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.floor.name }),
            xAxis =  DataSet("", getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.xAxis.name }),
            yAxis =  DataSet("", getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.yAxis.name }),
            photoPlace =  DataSet("", getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.photoPlace.name }),
            referenceTitle =  getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.referenceTitle },
            referenceFile =  getExtractFile(currentPhotoInfo, updatePhotoInfo) { it.referenceFile },
            referenceInfoYobi =  getExtractValue(currentPhotoInfo, updatePhotoInfo) { it.referenceInfoYobi }
        )
    }

    // Returns the updated value when it differs from the current one, otherwise null.
    private fun getExtractValue(currentPhotoInfo: PhotoInfo, updatePhotoInfo: PhotoInfo, selector: (PhotoInfo) -> String?): String? {
        // Only the current value may stay null; a null update is normalised to "" before
        // comparing.
        val currentValue = selector(currentPhotoInfo)
        val updateValue = selector(updatePhotoInfo) ?: ""
        // Worked cases: current "A" and update "A" give null; current "A" and update null give "";
        // current null and update null also give "", because null differs from "", so the field is
        // later treated as cleared.
        return if ((currentValue == null && updateValue.isNotEmpty()) || currentValue != updateValue) updateValue else null
    }

    private fun getExtractFile(currentPhotoInfo: PhotoInfo, updatePhotoInfo: PhotoInfo, selector: (PhotoInfo) -> File?): File? {
        val currentValue = selector(currentPhotoInfo)
        val updateValue = selector(updatePhotoInfo)
        // File equality compares pathnames. A change from a file to null returns null, which is
        // the same result as no change.
        return if (currentValue != updateValue) updateValue else null
    }

    /**
     * Applies a diffed PhotoInfo: each non-null field is written to both rlmPhoto and rlmUnsent,
     * and its delete key is set or cleared. Coded fields store the id (or "" when the id is null)
     * on both records, and the name only on rlmUnsent as the *_value field. Returns both records
     * plus the reference file name they held before being overwritten, or "" when the reference
     * did not change.
     */
    fun optimizeRealmDataAndDeleteImageName(basePath: String, accountManager: AccountManager, rlmPhoto: RLMPhoto, rlmUnsent: RLMUnsent, photoInfo: PhotoInfo): PhotoInfoStoreData {
        var deleteFlagList = rlmUnsent.getDeleteFlgAsList()

        photoInfo.title?.let{
            rlmPhoto.title = it
            rlmUnsent.title = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "title")
        }

        // Stays "" unless a new reference file is applied, so the caller only gets a name when one
        // was replaced.
        var r_fileName = ""
        // For coded fields, the name decides whether the field is applied and whether it is
        // flagged for deletion; the id alone never triggers a write.
        photoInfo.photoClass.name?.let{
            val pId = photoInfo.photoClass.id ?: ""
            rlmPhoto.c_id = pId
            rlmUnsent.c_id = pId
            rlmUnsent.c_value = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "c_id")
        }

        photoInfo.koujiType.name?.let{
            val pId = photoInfo.koujiType.id ?: ""
            rlmPhoto.kt_id = pId
            rlmUnsent.kt_id = pId
            rlmUnsent.kt_value = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "kt_id")
        }

        photoInfo.koujiClass.name?.let{
            val pId = photoInfo.koujiClass.id ?: ""
            rlmPhoto.kc_id = pId
            rlmUnsent.kc_id = pId
            rlmUnsent.kc_value = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "kc_id")
        }

        photoInfo.koujiSub.name?.let{
            val pId = photoInfo.koujiSub.id ?: ""
            rlmPhoto.ks_id = pId
            rlmUnsent.ks_id = pId
            rlmUnsent.ks_value = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "ks_id")
        }

        photoInfo.largeClass.name?.let{
            val pId = photoInfo.largeClass.id ?: ""
            rlmPhoto.lc_id = pId
            rlmUnsent.lc_id = pId
            rlmUnsent.lc_value = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "lc_id")
        }

        photoInfo.koujiClassYobi?.let{
            rlmPhoto.koujiClassYobi = it
            rlmUnsent.koujiClassYobi = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "kouji_class_yobi")
        }

        photoInfo.koujiValue?.let{
            rlmPhoto.koujiValue = it
            rlmUnsent.koujiValue = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "kouji_value")
        }

        photoInfo.conDescription?.let{
            rlmPhoto.conDescription = it
            rlmUnsent.conDescription = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "description")
        }

        photoInfo.builder?.let{
            rlmPhoto.builder = it
            rlmUnsent.builder = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "builder")
        }

        photoInfo.photographer?.let{
            rlmPhoto.photographer = it
            rlmUnsent.photographer = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "photographer")
        }

        photoInfo.koujiName.name?.let{
            val pId = photoInfo.koujiName.id ?: ""
            rlmPhoto.kn_id = pId
            rlmUnsent.kn_id = pId
            rlmUnsent.kn_value = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "kn_id")
        }

        photoInfo.planId?.let{
            rlmPhoto.plan_id = it
            rlmUnsent.plan_id = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "plan_id")
        }

        photoInfo.planPointX?.let{
            rlmPhoto.p_xPoint = it
            rlmUnsent.p_xPoint = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "p_x_point")
        }

        photoInfo.planPointY?.let{
            rlmPhoto.p_yPoint = it
            rlmUnsent.p_yPoint = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "p_y_point")
        }

        photoInfo.floor.name?.let{
            val pId = photoInfo.floor.id ?: ""
            rlmPhoto.floor_id = pId
            rlmUnsent.floor_id = pId
            rlmUnsent.floor_value = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "floor_id")
        }

        photoInfo.xAxis.name?.let{
            val pId = photoInfo.xAxis.id ?: ""
            rlmPhoto.x_id = pId
            rlmUnsent.x_id = pId
            rlmUnsent.x_value = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "x_id")
        }

        photoInfo.yAxis.name?.let{
            val pId = photoInfo.yAxis.id ?: ""
            rlmPhoto.y_id = pId
            rlmUnsent.y_id = pId
            rlmUnsent.y_value = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "y_id")
        }

        photoInfo.photoPlace.name?.let{
            val pId = photoInfo.photoPlace.id ?: ""
            rlmPhoto.pp_id = pId
            rlmUnsent.pp_id = pId
            rlmUnsent.pp_value = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "pp_id")
        }

        photoInfo.referenceTitle?.let{
            rlmPhoto.r_title = it
            rlmUnsent.r_title = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "r_title")
        }

        photoInfo.referenceFile?.let{
            // Captured before the new name overwrites rlmPhoto.r_fileName below.
            r_fileName = rlmPhoto.r_fileName ?: ""
            // The first id resolves the file name, mirroring getReferenceFile, which also uses the
            // first photo.
            val pId = photoInfo.ids[0]
            // Maps the local File back to the name stored in the records, the reverse of
            // generateLocalFile.
            val originalReferenceName = convertOriginalReferenceNameFromFile(basePath, accountManager, pId, it)
            rlmPhoto.r_fileName = originalReferenceName
            rlmUnsent.r_fileName = originalReferenceName
            // The delete flag follows the converted stored name, not the File.
            updateDeleteFlagList(originalReferenceName, deleteFlagList, deleteKey = "r_file")
        }

        photoInfo.referenceInfoYobi?.let{
            rlmPhoto.r_infoYobi = it
            rlmUnsent.r_infoyobi = it
            updateDeleteFlagList(it, deleteFlagList, deleteKey = "r_info_yobi")
        }

        // The delete list is persisted only when operation is nonzero; with operation 0 the stored
        // flags are cleared to "" regardless of what the steps above collected.
        rlmUnsent.deleteFlg = if (rlmUnsent.operation != 0) deleteFlagList.joinToString(",") else ""

        return PhotoInfoStoreData(rlmPhoto, rlmUnsent, r_fileName)
    }

    // An empty value marks the key for deletion; any other value clears the mark.
    private fun updateDeleteFlagList(value: String, deleteFlagList: MutableList<String>, deleteKey: String) {
        // The contains check keeps each key at most once, so repeated clears never duplicate it in
        // the joined string.
        if (value.isEmpty() && !deleteFlagList.contains(deleteKey)) {
            deleteFlagList.add(deleteKey)
        } else if (value.isNotEmpty()) {
            deleteFlagList.remove(deleteKey)
        }
    }

    /**
     * Thin wrapper that passes the same basePath, account and photo id used when the file was
     * generated.
     */
    private fun convertOriginalReferenceNameFromFile(basePath: String, accountManager: AccountManager, pId: String, referenceFile: File): String {
        return ReferenceFile.getOriginalFileName(basePath, accountManager, pId, referenceFile)
    }
}
