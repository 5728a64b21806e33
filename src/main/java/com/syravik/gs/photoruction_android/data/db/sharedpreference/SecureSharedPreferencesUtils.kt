/*
 * Gives access to two preference stores cached in this singleton: an encrypted one built with an
 * AES256-GCM master key, and the app's default one. Each getter rebuilds its store when given a
 * context and returns the cached store on null. A null-context call made before any non-null call
 * therefore throws UninitializedPropertyAccessException. migrateData moves chosen keys into the
 * encrypted store once, and the typed accessors use only that store.
 */
package com.syravik.gs.photoruction_android.data.db.sharedpreference

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

object SecureSharedPreferencesUtils {
    lateinit var secureSharedPreferences: SharedPreferences
    lateinit var defaultSharedPreferences: SharedPreferences

    /** Retorna um SharedPreferences seguro usando EncryptedSharedPreferences */
    fun getSecurePreferences(context: Context?): SharedPreferences {
        if (context != null) {
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            // Preference keys use AES256-SIV, which is deterministic, so a key name always maps to
            // the same stored entry; values use AES256-GCM.
            secureSharedPreferences = EncryptedSharedPreferences.create(
                context,
                "encrypted_preferences",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
        return secureSharedPreferences
    }

    fun getSecureEditor(context: Context?): SharedPreferences.Editor {
        return getSecurePreferences(context).edit()
    }

    /** Retorna SharedPreferences padrão */
    fun getDefaultPreferences(context: Context?): SharedPreferences {
        if (context != null) {
            defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        } else {
            // On null the cached instance is kept; if none exists yet, reading it here throws.
            defaultSharedPreferences = defaultSharedPreferences
        }
        return defaultSharedPreferences
    }

    fun getDefaultEditor(context: Context?): SharedPreferences.Editor {
        return getDefaultPreferences(context).edit()
    }

    /**
     * Move as entradas de targetKeys do SharedPreferences padrão para EncryptedSharedPreferences
     * e depois as apaga do padrão.
     */
    fun migrateData(context: Context, migratedKey: String, targetKeys: List<String>) {
        if (targetKeys.isEmpty()) return

        val migrationFlagKey = migratedKey
        // The flag lives in the default store, so the copy runs only once per migratedKey.
        if (getDefaultPreferences(context).getBoolean(migrationFlagKey, false)) return

        val existingData = getDefaultPreferences(context).all.filterKeys { targetKeys.contains(it) }

        // Each value is committed synchronously to the encrypted store before its plain copy is
        // removed. For example, token="abc" and userId=5 go through putString and putInt, then
        // both leave the default store. Values of other types, such as string sets, stay where
        // they are, yet the flag is still set.
        existingData.forEach { (key, value) ->
            val saved = when (value) {
                is String -> getSecureEditor(context).putString(key, value).commit()
                is Int -> getSecureEditor(context).putInt(key, value).commit()
                is Long -> getSecureEditor(context).putLong(key, value).commit()
                is Float -> getSecureEditor(context).putFloat(key, value).commit()
                is Boolean -> getSecureEditor(context).putBoolean(key, value).commit()
                else -> false
            }
            if (saved) {
                getDefaultEditor(context).remove(key).apply()
            }
        }

        getDefaultEditor(context).putBoolean(migrationFlagKey, true).apply()
    }

    fun getString(context: Context?, key: String, defValue: String?): String? {
        return getSecurePreferences(context).getString(key, defValue)
    }

    fun putString(context: Context?, key: String, value: String?) {
        getSecureEditor(context).putString(key, value).apply()
    }

    fun getBoolean(context: Context?, key: String, defValue: Boolean): Boolean {
        return getSecurePreferences(context).getBoolean(key, defValue)
    }
}
