/*
 * Sends one pending photo-value deletion record to the server and updates the local Realm store to
 * match the outcome. run builds a JSON body from the credentials and the value ids that
 * createDataDelete gathers, and createDataDelete also stores those id lists in fields.
 * deleteValuePhotos posts the body synchronously and branches on the reply's "result" field. On
 * success, successHandling stamps a deletion time on each matching stored value and removes the
 * pending record in one transaction. On error, errorHandling clears the record's upload flag and
 * saves it.
 */
package com.syravik.gs.photoruction_android.api_set

import android.content.Context

import com.syravik.gs.photoruction_android.core.realm.attr.RLMClass
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType
import com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace
import com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet
import com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet
import com.syravik.gs.photoruction_android.core.realm.attr.ValueInterface
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto
import com.syravik.gs.photoruction_android.data.api.DeleteValuePhotoApiService
import com.syravik.gs.photoruction_android.infra.network.HttpClient
import com.syravik.gs.photoruction_android.item.DataDeletePhotoItem
import com.syravik.gs.photoruction_android.type.ValueType
import com.syravik.gs.photoruction_android.utils.DateFormatUtils
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults

import java.util.Calendar

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.apache.commons.lang3.StringUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * api for deleting value photo
 */
class ValuePhotoDeleteApiSet(
        private val context: Context,
        private val email: String,
        private val pass: String,
        private val projectId: String,
        private val rlmUnsentDataPhoto: RLMUnsentDataPhoto
) : Runnable {
    /**
     * Id lists copied from the pending record by createDataDelete and read later by
     * setDeleteAtInListValue, so createDataDelete must run first or reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listClass: List<String>
    private lateinit var listKoujiTypes: List<String>
    private lateinit var listKoujiClasses: List<String>
    private lateinit var listKoujiSubs: List<String>
    private lateinit var listKoujiNames: List<String>
    private lateinit var listLargeClasses: List<String>
    private lateinit var listXStreets: List<String>
    private lateinit var listYStreets: List<String>
    private lateinit var listFloors: List<String>
    private lateinit var listPlaces: List<String>
    private var apiService: DeleteValuePhotoApiService

    init {
        // The Retrofit service is created once per instance from the Retrofit that HttpClient
        // configures.
        val mRetrofit = HttpClient(context).retrofit
        apiService = mRetrofit.create(DeleteValuePhotoApiService::class.java)
    }

    /**
     * createDataDelete is evaluated inside the put of "data", before deleteValuePhotos is reached,
     * so the id lists are set before any handler reads them; only JSONException is caught here.
     */
    override fun run() {
        val jsonObjectValues = JSONObject()
        try {
            jsonObjectValues.put("user_email", email)
            jsonObjectValues.put("user_pass", pass)
            jsonObjectValues.put("data", createDataDelete().toJSON())
            jsonObjectValues.put("restore", false)
            deleteValuePhotos(jsonObjectValues, projectId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun deleteValuePhotos(jsonObject: JSONObject, projectId: String) {
        // The whole JSON object is serialized to a string and sent as a UTF-8 JSON body.
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonObject.toString())
        try {
            val mCall = apiService.deleteValue(projectId, body)
            // execute runs the call synchronously and blocks the calling thread; when body() is
            // null the text becomes "", and JSONObject("") throws, so that path ends in
            // errorHandling through the catch.
            val response = mCall.execute().body()
            val bodyString = response?.string() ?: ""
            val jsonObject = JSONObject(bodyString)
            // getString throws if "result" is absent, which also leads to errorHandling; a result
            // other than "error" or "success" runs neither handler and leaves the record as it is.
            if (jsonObject.getString("result") == "error") {
                //delete failed
                errorHandling()
            }
            if (jsonObject.getString("result") == "success") {
                successHandling()
            }
        } catch (e: Exception) {
            // Exceptions thrown from inside successHandling are caught here as well, so
            // errorHandling then runs after it.
            errorHandling()
            e.printStackTrace()
        }
    }

    /**
     * Marks the stored values of the given type that were sent for deletion as deleted now.
     */
    private fun setDeleteAtInListValue(valueType: ValueType, realm: Realm) {
        // The timestamp is computed once, so every value marked in this call gets the same
        // deleteAt string in the DateTime_Hyphen format.
        val date = Calendar.getInstance().time
        val format = DateFormatUtils.DateFormat.DateTime_Hyphen
        val nowDate = DateFormatUtils.format(date, format.toString())
        val mListValue : List<ValueInterface>
        // Each branch pairs a Realm model class with the id list captured for it; for example,
        // PHOTO_DIVISION with listClass ["3","7"] loads the RLMClass rows whose id is 3 or 7, and
        // any type not listed here marks nothing.
        when (valueType) {
            ValueType.PHOTO_DIVISION -> {
                mListValue = getListValueDeleted(RLMClass::class.java, listClass, realm)
            }
            ValueType.TYPE_OF_WORKS -> {
                mListValue = getListValueDeleted(RLMKoujiType::class.java, listKoujiTypes, realm)
            }
            ValueType.CLASSIFICATION -> {
                mListValue = getListValueDeleted(RLMKoujiClass::class.java, listKoujiClasses, realm)
            }
            ValueType.SUB_DIVISION -> {
                mListValue = getListValueDeleted(RLMKoujiSub::class.java, listKoujiSubs, realm)
            }
            ValueType.PHOTO_LARGE_CLASSIFICATION -> {
                mListValue = getListValueDeleted(RLMLargeClass::class.java, listLargeClasses, realm)
            }
            ValueType.CONSTRUCTION_NAME -> {
                mListValue = getListValueDeleted(RLMKoujiName::class.java, listKoujiNames, realm)
            }
            ValueType.TAKE_PICTURE_FLOOR -> {
                mListValue = getListValueDeleted(RLMFloor::class.java, listFloors, realm)
            }
            ValueType.X_STREET -> {
                mListValue = getListValueDeleted(RLMXStreet::class.java, listXStreets, realm)
            }
            ValueType.Y_STREET -> {
                mListValue = getListValueDeleted(RLMYStreet::class.java, listYStreets, realm)
            }
            ValueType.TAKING_PLACE -> {
                mListValue = getListValueDeleted(RLMPlace::class.java, listPlaces, realm)
            }
            else -> {
                mListValue = emptyList()
            }
        }
        // These are managed objects, so setDeleteAt must run inside the write transaction opened
        // by successHandling.
        for (value in mListValue) {
            value.setDeleteAt(nowDate)
        }

    }

    private fun <E : RealmModel> getListValueDeleted(mClass: Class<E>, listIdValue: List<String>, realm: Realm): List<ValueInterface> {
        // An empty id list returns at once, so no query is built for a type with nothing to
        // delete.
        if (listIdValue.isEmpty()) return emptyList()
        // Ids with no local row simply produce no match, and each matching row appears once
        // however often its id is repeated.
        val listValue: RealmResults<E> = realm.where(mClass).`in`("id", listIdValue.toTypedArray()).findAll()
        val list = mutableListOf<ValueInterface>()
        // Rows whose class does not implement ValueInterface are skipped without notice.
        for (value in listValue) if (value is ValueInterface) {
            list.add(value)
        }
        return list
    }

    private fun successHandling() {
        val realmUtils = RealmConfigurationUtils(context)
        // These ten types are exactly the ones that setDeleteAtInListValue maps to a model class.
        val select = listOf(ValueType.PHOTO_DIVISION, ValueType.TYPE_OF_WORKS,
                ValueType.CLASSIFICATION, ValueType.SUB_DIVISION, ValueType.PHOTO_LARGE_CLASSIFICATION,
                ValueType.CONSTRUCTION_NAME, ValueType.TAKE_PICTURE_FLOOR, ValueType.X_STREET,
                ValueType.Y_STREET, ValueType.TAKING_PLACE)
        try {
            // Marking the values and removing the pending record happen in one transaction, and
            // executeTransaction cancels the whole transaction if the block throws, so either all
            // of these changes are saved or none are.
            realmUtils.instance.executeTransaction { realm ->
                if (realm == null) return@executeTransaction
                //update deleteAt
                for (value in select) {
                    setDeleteAtInListValue(value, realm)
                }
                //delete from realm
                rlmUnsentDataPhoto.deleteFromRealm()
            }
        } finally {
            // The instance is closed after the transaction on every path, including when it throws.
            realmUtils.closeRealm()
        }

    }

    /**
     * The pending record is kept, with its upload flag reset to false, and written back with
     * copyToRealmOrUpdate inside a transaction.
     */
    private fun errorHandling() {
        val realmUtils = RealmConfigurationUtils(context)
        try {
            realmUtils.instance.executeTransaction { realm ->
                rlmUnsentDataPhoto.setUpload(false)
                realm.copyToRealmOrUpdate(rlmUnsentDataPhoto)
            }
        } finally {
            realmUtils.closeRealm()
        }
    }

    /**
     * @return DataDeletePhotoItem
     */
    private fun createDataDelete(): DataDeletePhotoItem {
        // Each id list is saved in its field and, when it is not empty, joined with commas into
        // the request item; for example, ["3","7"] becomes "3,7". An empty list leaves that item
        // field unset.
        val item = DataDeletePhotoItem()
        listClass = rlmUnsentDataPhoto.listClasses
        if (listClass.isNotEmpty()) {
            item.setpClass(StringUtils.join(listClass, ","))
        }
        listKoujiTypes = rlmUnsentDataPhoto.listKoujiTypes
        if (listKoujiTypes.isNotEmpty()) {
            item.setpKoujiType(StringUtils.join(listKoujiTypes, ","))
        }
        listKoujiClasses = rlmUnsentDataPhoto.listKoujiClasses
        if (listKoujiClasses.isNotEmpty()) {
            item.setpKoujiClass(StringUtils.join(listKoujiClasses, ","))
        }
        listKoujiSubs = rlmUnsentDataPhoto.listKoujiSubs
        if (listKoujiSubs.isNotEmpty()) {
            item.setpKoujiSub(StringUtils.join(listKoujiSubs, ","))
        }
        listKoujiNames = rlmUnsentDataPhoto.listKoujiNames
        if (listKoujiNames.isNotEmpty()) {
            item.setpKoujiName(StringUtils.join(listKoujiNames, ","))
        }
        listLargeClasses = rlmUnsentDataPhoto.listLargeClasses
        if (listLargeClasses.isNotEmpty()) {
            item.setpLargeClass(StringUtils.join(listLargeClasses, ","))
        }
        listXStreets = rlmUnsentDataPhoto.listXStreets
        if (listXStreets.isNotEmpty()) {
            item.setpXStreet(StringUtils.join(listXStreets, ","))
        }
        listYStreets = rlmUnsentDataPhoto.listYStreets
        if (listYStreets.isNotEmpty()) {
            item.setpYStreet(StringUtils.join(listYStreets, ","))
        }
        listFloors = rlmUnsentDataPhoto.listFloors
        if (listFloors.isNotEmpty()) {
            item.setFloor(StringUtils.join(listFloors, ","))
        }
        listPlaces = rlmUnsentDataPhoto.listPlaces
        if (listPlaces.isNotEmpty()) {
            item.setpPlace(StringUtils.join(listPlaces, ","))
        }
        return item
    }

}
