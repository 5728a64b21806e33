/*
 * Holds an RSA key pair and exposes each key's encoded bytes as single-line Base64 text, because
 * NO_WRAP adds no line breaks.
 */
package com.syravik.gs.photoruction_android.infra.repository.model

import android.util.Base64
import java.security.PrivateKey
import java.security.PublicKey

data class RSAKeyPair(
    val publicKey: PublicKey,
    val privateKey: PrivateKey
) {

    val publicKeyString: String
        get() = Base64.encodeToString(publicKey.encoded, Base64.NO_WRAP)

    val privateKeyString: String
        get() = Base64.encodeToString(privateKey.encoded, Base64.NO_WRAP)
}
