/*
 * Wraps Java's RSA support: it creates a 2048-bit key pair, rebuilds public and private keys from
 * their encoded bytes, and encrypts or decrypts text as Base64. Text round-trips only when encrypt
 * and decrypt are given keys from the same pair, since both use the same transformation.
 */
package com.syravik.gs.photoruction_android.infra.repository.model

import android.util.Base64
import java.io.FileNotFoundException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object RSACryptHelper {
    private const val RSA_ALGORITHM = "RSA"
    private const val RSA_KEY_SIZE = 2048
    private const val RSA_SPECIFIED_TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    fun generateKey(): RSAKeyPair {
        val random = SecureRandom()
        val generator = KeyPairGenerator.getInstance(RSA_ALGORITHM).also {
            it.initialize(RSA_KEY_SIZE, random)
        }
        val keyPair = generator.generateKeyPair()
        // Wrapping the pair in RSAKeyPair lets callers export both keys as Base64 text.
        return RSAKeyPair(keyPair.public, keyPair.private)
    }

    fun convertPublicKeyFromByteArray(byteArray: ByteArray): RSAPublicKey {
        // Expects X.509 SubjectPublicKeyInfo bytes, the format of PublicKey.encoded, such as a
        // Base64-decoded RSAKeyPair.publicKeyString.
        val spec = X509EncodedKeySpec(byteArray)
        val keyFactory = KeyFactory.getInstance(RSA_ALGORITHM)
        return keyFactory.generatePublic(spec) as RSAPublicKey
    }

    fun encrypt(plainText: String, publicKey: Key): String {
        val cipher = Cipher.getInstance(RSA_SPECIFIED_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // toByteArray encodes as UTF-8; with a 2048-bit key and PKCS#1 padding, at most 245 bytes
        // fit, and longer text throws IllegalBlockSizeException.
        val cryptText = cipher.doFinal(plainText.toByteArray())

        // DEFAULT inserts line breaks into the Base64 output; Base64.decode in decrypt accepts
        // them.
        return Base64.encodeToString(cryptText, Base64.DEFAULT)
    }

    fun convertPrivateKeyFromByteArray(byteArray: ByteArray): RSAPrivateKey {
        // Expects PKCS#8 bytes, the format of PrivateKey.encoded.
        val spec = PKCS8EncodedKeySpec(byteArray)
        val keyFactory = KeyFactory.getInstance(RSA_ALGORITHM)
        return keyFactory.generatePrivate(spec) as RSAPrivateKey
    }

    fun decrypt(encryptText: String, privateKey: Key): String {
        try {
            val cipher = Cipher.getInstance(RSA_SPECIFIED_TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, privateKey)
            val decodedTextByteArray = Base64.decode(encryptText, Base64.DEFAULT)
            val plainText = cipher.doFinal(decodedTextByteArray)

            // Decodes as UTF-8, matching the encoding used by encrypt.
            return String(plainText)
        } catch (ex: FileNotFoundException) {
            ex.printStackTrace()
        } catch (ex: NoSuchAlgorithmException) {
            ex.printStackTrace()
        } catch (ex: NoSuchPaddingException) {
            ex.printStackTrace()
        } catch (ex: InvalidKeyException) {
            ex.printStackTrace()
        } catch (ex: BadPaddingException) {
            ex.printStackTrace()
        } catch (ex: IllegalBlockSizeException) {
            ex.printStackTrace()
        }

        // Reached only after one of the caught exceptions has been printed, so the caller gets an
        // empty string rather than an exception.
        return ""
    }
}
