/*
 * Runs the sign-in screen's work and reports each outcome to the UI through LiveData pairs, each a
 * private mutable field with a read-only getter. signIn runs on the IO dispatcher: it checks
 * connectivity, calls the sign-in API, and stores the returned UUID, email and password. It then
 * either stops for two-stage authorization, or saves the user and runs syncData over the common
 * tables before posting finishSignIn. loadAuthorizeInfo and loadDecryptedTempSignInInput run on
 * the main dispatcher and fill the form, either from an authorization URL or from inputs stored
 * earlier because that URL's host differed from the configured API host. The remaining methods
 * pass user data and exceptions to the Firebase helpers held by the application container.
 */
package com.syravik.gs.photoruction_android.ui.sign_in

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.error.PhotoructionApiException
import com.syravik.gs.photoruction_android.data.api.request.SignInRequestJson
import com.syravik.gs.photoruction_android.data.db.sharedpreference.SharedPreferenceUtils
import com.syravik.gs.photoruction_android.data_sync.SyncOrganization
import com.syravik.gs.photoruction_android.data_sync.SyncPhotoInfoCustomLabel
import com.syravik.gs.photoruction_android.data_sync.SyncProjectCustomField
import com.syravik.gs.photoruction_android.data_sync.SyncTag
import com.syravik.gs.photoruction_android.data_sync.SyncTeam
import com.syravik.gs.photoruction_android.data_sync.SyncUser
import com.syravik.gs.photoruction_android.error.Error
import com.syravik.gs.photoruction_android.infra.network.NetworkConnectChecker
import com.syravik.gs.photoruction_android.type.CommonTableId
import com.syravik.gs.photoruction_android.ui.login_judge.FirebaseAnalyticsData
import com.syravik.gs.photoruction_android.utils.SignInQueryBuilder
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.net.UnknownHostException

class SignInViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Every collaborator comes from this container, so the Application passed in must be a
     * PhotoructionApplication or construction fails with a ClassCastException.
     */
    private val container = (app as PhotoructionApplication).container
    val signInInputRepository = container.signInInputRepository()
    val appConfig = container.appConfig()

    /**
     * Only signIn uses this dispatcher; because it runs off the main thread, its results reach the
     * LiveData fields through postValue rather than value.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * 認可情報に記載されていた接続先がトップメニュー側の接続先とは異なり、トップメニュー側の接続先に変更可能か
     */
    private val _changeConnectionUrl = MutableLiveData<String>()
    /**
     * Carries the authorization URL's connection URL when it differs from appConfig.apiHost; the
     * matching email and password are stored temporarily before this is set.
     */
    val changeConnectionUrl: LiveData<String>
        get() = _changeConnectionUrl

    /**
     * Email and password to fill into the form, taken from a valid authorization URL or from the
     * temporarily stored inputs.
     */
    private val _signInInput = MutableLiveData<Pair<String, String>>()
    val signInInput: LiveData<Pair<String, String>>
        get() = _signInInput

    /**
     * Set when the authorization URL holds no valid sign-in info or when reading it fails with one
     * of the handled exceptions.
     */
    private val _errorSignInInput = MutableLiveData<Unit>()
    val errorSignInInput: LiveData<Unit>
        get() = _errorSignInInput

    private val _isDisconnectNetwork = MutableLiveData<Boolean>()
    /**
     * Posted instead of a sign-in attempt when there is no connection; the value is the stored
     * setting_network_wifi_only flag (false when unset), not the connection state.
     */
    val isDisconnectNetwork: LiveData<Boolean>
        get() = _isDisconnectNetwork

    private val _finishAuthorization = MutableLiveData<Unit>()
    /**
     * Signals the two-stage authorization step; it is posted after the credentials are stored but
     * before the user ID is saved or any data is synced.
     */
    val finishAuthorization: LiveData<Unit>
        get() = _finishAuthorization

    private val _finishSignIn = MutableLiveData<Unit>()
    val finishSignIn: LiveData<Unit>
        get() = _finishSignIn

    private val _signInErrorCode = MutableLiveData<String>()
    /**
     * Holds the data field of the API error JSON, or an empty string when the exception carries
     * none.
     */
    val signInErrorCode: LiveData<String>
        get() = _signInErrorCode

    private val _systemError = MutableLiveData<Unit>()
    val systemError: LiveData<Unit>
        get() = _systemError

    private val _maintenanceError = MutableLiveData<Unit>()
    val maintenanceError: LiveData<Unit>
        get() = _maintenanceError

    private val _firebaseAnalyticsData = MutableLiveData<FirebaseAnalyticsData>()
    val firebaseAnalyticsData: LiveData<FirebaseAnalyticsData>
        get() = _firebaseAnalyticsData

    /**
     * Outcomes arrive as exactly one of isDisconnectNetwork, systemError, maintenanceError,
     * signInErrorCode, finishAuthorization or finishSignIn, unless the HTTP error maps to another
     * Error type or an uncaught exception ends the coroutine.
     */
    fun signIn(mailAddress: String, password: String) {
        viewModelScope.launch(dispatcher) {
            if (!NetworkConnectChecker.isConnected(getApplication())) {
                _isDisconnectNetwork.postValue(
                    SharedPreferenceUtils.get(
                        getApplication(),
                        "setting_network_wifi_only",
                        false
                    )
                )
                return@launch
            }
            // The UUID stored for this address is sent with the request and is later passed to
            // isTwoStageAuthorizationEnabled.
            val uuid = container.accountManager.getUUID(mailAddress)
            val signInRequestJson = SignInRequestJson(
                mailAddress = mailAddress,
                password = password,
                uuid = uuid,
                appVersion = appConfig.appVersion
            )
            val signInResponse = try {
                container.apiClient.signIn(requestBody = signInRequestJson)
            } catch (unauthorized: HttpException) {
                container.firebaseCrashlytics.recordException(unauthorized)
                val errorHandler = container.errorHandler
                // Only SystemError and MaintenanceError reach the UI; for any other result the
                // exception is recorded and the attempt ends with no LiveData update.
                when (errorHandler.handle(unauthorized)) {
                    is Error.SystemError -> {
                        _systemError.postValue(Unit)
                    }
                    is Error.MaintenanceError -> {
                        _maintenanceError.postValue(Unit)
                    }
                    else -> {}
                }
                return@launch
            } catch (e: PhotoructionApiException) {
                container.firebaseCrashlytics.recordException(e)
                val errorCode = e.errorJson?.data ?: ""
                _signInErrorCode.postValue(errorCode)
                return@launch
            }
            val accountManager = container.accountManager
            // The UUID is stored under the email the server returns, not the typed address; null
            // values from the response are passed straight through.
            accountManager.putUUID(
                signInResponse.data?.user?.email,
                signInResponse.data?.uuid
            )
            accountManager.putEmail(signInResponse.data?.user?.email)
            accountManager.putPassword(password)

            // Returning here leaves the user ID, project ID and user record unsaved and skips the
            // sync.
            if (signInResponse.isTwoStageAuthorizationEnabled(uuid)) {
                _finishAuthorization.postValue(Unit)
                return@launch
            }

            // ログイン情報を保存
            accountManager.putUserId(signInResponse.data?.user?.id?.toInt())
            // Resets the stored project selection to the signed-in default on every completed
            // sign-in.
            accountManager.putProjectId(AccountManager.SIGNED_IN_DEFAULT_VALUE)
            signInResponse.data?.user?.let {
                val userDataRepository = container.userDataRepository()
                userDataRepository.storeOrUpdate(it)
            }

            // ユーザデータを同期
            if (container.accountManager.userId != null) {
                // Reached only when a user ID was stored; if the response lacked one, both this
                // and the sync are skipped and finishSignIn is still posted.
                sendUserIdForFirebase()
                try {
                    // syncData runs synchronously in this coroutine; only PhotoructionApiException
                    // is caught, so other exceptions propagate out of the coroutine and nothing is
                    // posted.
                    syncData(
                        userId = accountManager.userId.toString(),
                        mailAddress = signInResponse.data?.user?.email ?: "",
                        password = password,
                        uuid = accountManager.getUUID(signInResponse.data?.user?.email)
                    )
                } catch (e: PhotoructionApiException) {
                    container.firebaseCrashlytics.recordException(e)
                    val errorCode = e.errorJson?.data ?: ""
                    _signInErrorCode.postValue(errorCode)
                    return@launch
                }
            }

            // 同期終わったよ
            _finishSignIn.postValue(Unit)
        }
    }

    /**
     * Each sync call blocks until it returns, so tables are synced one after another, and an
     * exception from any sync stops those after it.
     */
    private fun syncData(
        userId: String,
        mailAddress: String,
        password: String,
        uuid: String
    ) {
        val signInQueryBuilder = SignInQueryBuilder()
            .setMailAddress(mailAddress)
            .setPassword(password)
            .setUUID(uuid)

        // Every CommonTableId value is visited in declaration order; values without a branch fall
        // to the empty else.
        val commonTableId = mutableListOf<CommonTableId>().apply {
            val signInCommonTableIdList = CommonTableId.values().toList()
            addAll(signInCommonTableIdList)
        }
        for (id in commonTableId) {
            when (id) {
                CommonTableId.USER -> {
                    val syncUserData = SyncUser(getApplication())
                    // The four syncs that take the user ID all receive the same query builder and
                    // 0 as the third argument.
                    syncUserData.runSync(userId, signInQueryBuilder, 0)
                }
                CommonTableId.TEAM -> {
                    val syncTeam = SyncTeam(getApplication())
                    syncTeam.runSync(userId, signInQueryBuilder, 0)
                }
                CommonTableId.TAG -> {
                    val syncTag = SyncTag(getApplication())
                    syncTag.runSync(userId, signInQueryBuilder, 0)
                }
                CommonTableId.PROJECT_CUSTOM_FIELD -> {
                    val syncProjectCustomField = SyncProjectCustomField(getApplication())
                    syncProjectCustomField.runSync(userId, signInQueryBuilder, 0)
                }
                CommonTableId.PHOTO_INFO_CUSTOM_LABEL -> {
                    val syncPhotoInfoCustomLabel = SyncPhotoInfoCustomLabel(getApplication())
                    // This branch also runs the organization sync, so with ORGANIZATION also in
                    // the list SyncOrganization runs twice per sign-in.
                    syncPhotoInfoCustomLabel.runSync()

                    val syncOrganization = SyncOrganization(getApplication())
                    syncOrganization.runSync(mailAddress, password, uuid)
                }
                CommonTableId.ORGANIZATION -> {
                    val syncOrganization = SyncOrganization(getApplication())
                    syncOrganization.runSync(mailAddress, password, uuid)
                }
                else -> {
                    // 何もしない
                }
            }

        }
    }

    /**
     * 一時保存されていたログイン情報を読み込み、画面に反映
     */
    fun loadDecryptedTempSignInInput() {
        // Runs on the main dispatcher, so value is set directly; nothing is emitted when no
        // temporary inputs were stored.
        viewModelScope.launch {
            val signInInput = signInInputRepository.loadTempSignInInputs()
                ?: return@launch
            _signInInput.value = signInInput
        }
    }

    /**
     * 認可パラメータの情報をオブジェクトにマッピング
     *
     * @param authUrl 認可パラメータを含むURL
     */
    fun loadAuthorizeInfo(authUrl: String) {
        viewModelScope.launch {
            // An empty URL is ignored silently, without setting errorSignInInput.
            if (authUrl.isEmpty()) {
                return@launch
            }
            try {
                // 有効な認可情報か判断
                val signInInputs = signInInputRepository.getSignInInputs(authUrl)
                if (signInInputs == null) {
                    _errorSignInInput.value = Unit
                    return@launch
                }

                // 接続先が異なる場合確認ダイアログを表示
                if (compareUrl(appConfig.apiHost, signInInputs.connectionUrl)) {
                    // compareUrl strips one trailing slash from each side, so a host ending in "/"
                    // matches the same host without it and the form is filled directly.
                    _signInInput.value = signInInputs.email to signInInputs.pass
                } else {
                    // ログインフォームに入力するために一時的に保存
                    signInInputRepository.storeTempSignInInputs(signInInputs)
                    // The UI is expected to confirm the switch; the stored inputs are read back
                    // later by loadDecryptedTempSignInInput.
                    _changeConnectionUrl.value = signInInputs.connectionUrl
                }
            } catch (e: Exception) {
                // Only these four exception types become errorSignInInput after printing the stack
                // trace; any other exception is rethrown out of the coroutine.
                when (e) {
                    // 4xx or 5xx
                    is HttpException -> e.printStackTrace()
                    // invalid json
                    is JsonDataException -> e.printStackTrace()
                    // PhotoructionApi error
                    is PhotoructionApiException -> e.printStackTrace()
                    // ホスト名を解決できない
                    is UnknownHostException -> e.printStackTrace()
                    else -> throw e
                }
                _errorSignInInput.value = Unit
            }
        }
    }

    /**
     * 末尾の「/」を除いてURLを比較
     *
     * @param url1 URL1
     * @param url2 URL2
     * @return URLが同じ場合にtrue,異なる場合にfalse
     */
    internal fun compareUrl(url1: String, url2: String) =
        url1.removeSuffix("/") == url2.removeSuffix("/")

    /**
     * Firebase Analyticsに現在の利用者情報を送信
     */
    fun sendUserIdForFirebase() {
        // Called from signIn on the IO dispatcher once a user ID exists, after the account data
        // has been stored.
        container.firebaseCrashlyticsUtils().setUserId()
        container.firebaseAnalyticsUtils().setUserId()
        container.firebaseAnalyticsUtils().sendEvent("login")
    }

    /**
     * Forwards the given data unchanged; nothing in this class calls it.
     */
    fun sendFirebaseUserProperty(analyticsData: FirebaseAnalyticsData) {
        container.firebaseAnalyticsUtils().setUserProperty(analyticsData)
    }

    fun fetchFirebaseAnalyticsData() {
        viewModelScope.launch {
            // Kotlin's toString on a null value gives the text "null", so a missing user ID,
            // project ID or repository record produces that string instead of failing.
            _firebaseAnalyticsData.value = FirebaseAnalyticsData(
                container.accountManager.userId.toString(),
                container.accountManager.userProjectId.toString(),
                container.rlmUserRepository().findOne()?.orgId.toString(),
                container.projectUserRepository().findOne()?.orgId.toString()
            )
        }
    }

    /**
     * Returns whatever the Crashlytics helper returns, so callers can use it as an expression.
     */
    fun recordException(e: Exception) =
        container.firebaseCrashlyticsUtils().recordException(e)
}
