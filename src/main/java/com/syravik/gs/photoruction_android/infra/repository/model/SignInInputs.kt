/*
 * Groups the email, password and connection URL into one immutable value for sign-in.
 */
package com.syravik.gs.photoruction_android.infra.repository.model

data class SignInInputs(
    val email: String,
    val pass: String,
    val connectionUrl: String
)
