/*
 * Keeps a sign-in email and password briefly on the device and fetches sign-in inputs from the
 * server, using a fresh RSA key pair from RSACryptHelper each time. For the local case, each value
 * is encrypted with the public key, the two ciphertexts go into SharedPreferences and the private
 * key bytes into a file. Loading reads and removes both, then decrypts. storeTempSignInInputs must
 * therefore run before loadTempSignInInputs, and each stored pair can be read once. All public
 * work runs on the injected dispatcher, which defaults to Dispatchers.IO.
 */
package com.syravik.gs.photoruction_android.infra.repository

import android.content.SharedPreferences

import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.request.EncryptedSignInInputsRequestJson
import com.syravik.gs.photoruction_android.data.api.response.EncryptedSignInInputsResponseJson
import com.syravik.gs.photoruction_android.infra.repository.converter.DecryptedSignInInputsConverter
import com.syravik.gs.photoruction_android.infra.repository.model.RSACryptHelper
import com.syravik.gs.photoruction_android.infra.repository.model.RSAKeyPair
import com.syravik.gs.photoruction_android.infra.repository.model.SignInInputs

import java.io.FileNotFoundException
import java.security.interfaces.RSAPrivateKey

import javax.crypto.BadPaddingException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignInInputRepository(
        private val apiClient: PhotoructionApiClient,
        private val sharedPreferences: SharedPreferences,
        private val rsaCryptHelper: RSACryptHelper,
        private val fileStorageFactory: FileStorageFactory,
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Each call generates a new key pair, so a second store replaces the key file and both
     * ciphertexts from the first.
     */
    suspend fun storeTempSignInInputs(signInInputs: SignInInputs) = withContext(dispatcher) {
        val keyPair = rsaCryptHelper.generateKey()
        val encryptEmail =
                rsaCryptHelper.encrypt(signInInputs.email, keyPair.publicKey)
        val encryptPass =
                rsaCryptHelper.encrypt(signInInputs.pass, keyPair.publicKey)
        try {
            // The key file is written before the preferences, so a FileNotFoundException here
            // leaves the preferences unchanged; the exception is only printed and the caller sees
            // no error.
            fileStorageFactory.storeFileByteArray(FILENAME, keyPair.privateKey.encoded)
            sharedPreferences.edit().let {
                it.putString(PREFERENCE_EMAIL, encryptEmail)
                it.putString(PREFERENCE_PASS, encryptPass)
                it.apply()
            }
        } catch (myException: FileNotFoundException) {
            myException.printStackTrace()
        }
    }

    // The stored inputs are removed on read, so they can be loaded only once.
    suspend fun loadTempSignInInputs(): Pair<String, String>? = withContext(dispatcher) {
        // A missing preference is read as an empty string, so absent values and empty values are
        // treated the same.
        val encryptEmail: String = sharedPreferences.getString(PREFERENCE_EMAIL, "") ?: ""
        val encryptPass: String = sharedPreferences.getString(PREFERENCE_PASS, "") ?: ""
        // The values are removed before decryption is tried, so a failed decryption leaves nothing
        // to read again.
        sharedPreferences.edit().let {
            it.remove(PREFERENCE_EMAIL)
            it.remove(PREFERENCE_PASS)
            it.apply()
        }
        // Null is returned here only when both values are empty; if one is present, decryption of
        // both still goes ahead.
        if (encryptEmail.isEmpty() && encryptPass.isEmpty()) {
            return@withContext null
        }

        // A BadPaddingException or a missing key file gives null; any other exception reaches the
        // caller.
        try {
            val privateKey: RSAPrivateKey = loadPrivateKey()
            val email = rsaCryptHelper.decrypt(encryptEmail, privateKey)
            val pass = rsaCryptHelper.decrypt(encryptPass, privateKey)
            return@withContext Pair(email, pass)
        } catch (myException: BadPaddingException) {
            return@withContext null
        } catch (myException: FileNotFoundException) {
            return@withContext null
        }
    }

    private fun loadPrivateKey(): RSAPrivateKey {
        val decodedKey = fileStorageFactory.loadFileByteArray(FILENAME)
        // The file is deleted before the bytes are converted, so the key is gone even if the
        // conversion throws.
        fileStorageFactory.deleteFile(FILENAME)
        return rsaCryptHelper.convertPrivateKeyFromByteArray(decodedKey)
    }

    /**
     * Only the public key string is sent; DecryptedSignInInputsConverter uses the matching private
     * key to decrypt the response. Errors from the API call reach the caller.
     */
    suspend fun getSignInInputs(authUrl: String): SignInInputs? = withContext(dispatcher) {
        val keyPair: RSAKeyPair = rsaCryptHelper.generateKey()
        val requestJson = EncryptedSignInInputsRequestJson(keyPair.publicKeyString)
        val responseJson: EncryptedSignInInputsResponseJson =
                apiClient.getEncryptedSignInInputs(authUrl, requestJson)
        DecryptedSignInInputsConverter.convert(responseJson, keyPair.privateKey)
    }

    companion object {
        private const val FILENAME = "tempSignInInputsKeyFile"
        private const val PREFERENCE_EMAIL = "encryptEmail"
        private const val PREFERENCE_PASS = "encryptPass"
    }
}
