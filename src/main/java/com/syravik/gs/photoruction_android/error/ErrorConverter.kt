/*
 * Maps a throwable to the Error subtype whose handle() reacts to it. ErrorCodeException is matched
 * by its string errorCode and Retrofit's HttpException by status code. Anything unmatched, whether
 * an unknown code, another status or another exception type, becomes UnknownError holding the
 * original throwable.
 */
package com.syravik.gs.photoruction_android.error

import android.content.Context
import com.syravik.gs.photoruction_android.sync.all_sync.ErrorCodeException
import retrofit2.HttpException

object ErrorConverter {
    /**
     * Pure mapping: the context is only passed into constructors, and no side effect happens until
     * the caller invokes handle().
     */
    fun convert(context: Context, throwable: Throwable): Error =
        when (throwable) {
            is ErrorCodeException ->
                when (throwable.errorCode) {
                    "do_not_project" ->
                        Error.DoNotProjectError(context)
                    "do_not_project_name" ->
                        Error.DoNotProjectNameError(context)
                    "failed_two_step_auth" ->
                        Error.FailedTwoStepAuthError(context)
                    "invalid_global_ip" ->
                        Error.InvalidGlobalIpError(context)
                    "invalid_plan" ->
                        Error.InvalidPlanError(context)
                    "limit_device" ->
                        Error.LimitDeviceError(context)
                    "login_error" ->
                        Error.LoginError(context)
                    "not_participation" ->
                        Error.NotParticipationError(context)
                    "over_trial" ->
                        Error.OverTrialError(context)
                    "shortage_license" ->
                        Error.ShortageLicenseError(context)
                    else ->
                        Error.UnknownError(throwable)
                }
            is HttpException ->
                when (throwable.code()) {
                    // 503 and 509 are absent from this list. For example, 502 yields SystemError,
                    // 503 yields MaintenanceError, and 509 or 404 falls through to UnknownError.
                    500, 501, 502, 504, 505, 506, 507, 508, 510, 511 ->
                        Error.SystemError
                    503 ->
                        Error.MaintenanceError
                    else ->
                        Error.UnknownError(throwable)
                }
            else ->
                Error.UnknownError(throwable)
        }
}
