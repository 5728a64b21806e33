/*
 * Turns an encrypted sign-in response into SignInInputs. convert passes the response's data field
 * and the given private key to RSACryptHelper.decrypt, then checks that the plaintext parses as a
 * JSON object, and only then maps it with a Moshi adapter. A null from any step makes the whole
 * result null.
 */
package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.data.api.response.EncryptedSignInInputsResponseJson
import com.syravik.gs.photoruction_android.infra.api.json.common.DecryptedSignInInputsJson
import com.syravik.gs.photoruction_android.infra.repository.model.RSACryptHelper
import com.syravik.gs.photoruction_android.infra.repository.model.SignInInputs
import com.squareup.moshi.Moshi
import java.security.PrivateKey
import org.json.JSONException
import org.json.JSONObject

object DecryptedSignInInputsConverter {
    fun convert(json: EncryptedSignInInputsResponseJson, privateKey: PrivateKey): SignInInputs? {
        return decryptedJsonConvert(RSACryptHelper.decrypt(
            json.data,
            privateKey
        ))?.run {
            // This block only runs when parsing produced a non-null object. The fields are copied
            // in the order email, password, url.
            SignInInputs(this.email,this.password, this.url)
        }
    }

    /**
     * 復号したサインイン情報をJsonパースする
     * @param decryptedData 復号したデータ
     * @return SignInInputsベースデータ
     */
    private fun decryptedJsonConvert(decryptedData: String): DecryptedSignInInputsJson? {
        // Text that JSONObject rejects returns null here instead of reaching Moshi, so plaintext
        // that is not a JSON object yields null rather than a parse exception.
        return if(!isJSON(decryptedData)) {
            null
        } else {
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(DecryptedSignInInputsJson::class.java)
            jsonAdapter.fromJson(decryptedData)
        }
    }

    /**
     * 文字列がJsonかをチェックする
     * @param test チェックする文字列
     * @return 判定結果
     */
    private fun isJSON(test: String) : Boolean {
        try {
            // The JSONObject is built only as a probe and then discarded. A JSON array or a bare
            // value also fails here, so only object text passes.
            JSONObject(test)
        } catch (ex: JSONException) {
            return false
        }
        return true
    }
}
