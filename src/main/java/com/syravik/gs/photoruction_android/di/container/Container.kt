/*
 * Builds and hands out the app's data-access objects from one PhotoructionApplication: API
 * clients, account state, Firebase handles, two Room databases, Realm access and a large set of
 * repositories. A small group of fields is created once, when the container is constructed, and is
 * shared by everything made later: the clients, accountManager, the Room databases and four RLM
 * repositories. Most other members are factory functions that build a new object on every call,
 * wiring in those shared fields and calling sibling factories, so one call can build a whole tree
 * of fresh repositories. SharedPreferences names and the water database are resolved at call time,
 * so they follow whatever account, project or instance is current when the factory runs. Property
 * initializers run top to bottom, so a field may only use fields declared above it.
 */
package com.syravik.gs.photoruction_android.di.container

import android.content.Context
import android.content.SharedPreferences

import androidx.room.Room

import com.syravik.gs.photoruction_android.AppConfig
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClientFactory
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import com.syravik.gs.photoruction_android.data.db.room.AppDatabase
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import com.syravik.gs.photoruction_android.data.repository.bim.BimRepository
import com.syravik.gs.photoruction_android.data.repository.blackboard.BlackboardPositionRepository
import com.syravik.gs.photoruction_android.data.repository.blackboard.BlackboardRefFileRepository
import com.syravik.gs.photoruction_android.data.repository.blackboard.BlackboardValueRepository
import com.syravik.gs.photoruction_android.data.repository.blackboard.StandardBlackboardSearchRepository
import com.syravik.gs.photoruction_android.data.repository.fieldreport.FieldReportRepository
import com.syravik.gs.photoruction_android.data.repository.fieldreport.FieldReportTemplateRepository
import com.syravik.gs.photoruction_android.data.repository.fieldreport.UnsentFieldReportRepository
import com.syravik.gs.photoruction_android.data.repository.floor.FloorRepository
import com.syravik.gs.photoruction_android.data.repository.floor.RLMFloorRepository
import com.syravik.gs.photoruction_android.data.repository.floor.RealmFloorRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.KoujiClassRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.KoujiNameRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.KoujiSubRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.KoujiTypeRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.RLMKoujiClassRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.RLMKoujiNameRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.RLMKoujiSubRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.RLMKoujiTypeRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.RealmKoujiClassRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.RealmKoujiNameRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.RealmKoujiSubRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.RealmKoujiTypeRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.RealmUnsentRepository
import com.syravik.gs.photoruction_android.data.repository.photo.CameraRotateLockRepository
import com.syravik.gs.photoruction_android.data.repository.photo.RLMClassRepository
import com.syravik.gs.photoruction_android.data.repository.photo.RLMLargeClassRepository
import com.syravik.gs.photoruction_android.data.repository.place.PlaceRepository
import com.syravik.gs.photoruction_android.data.repository.place.RLMPlaceRepository
import com.syravik.gs.photoruction_android.data.repository.place.RealmPlaceRepository
import com.syravik.gs.photoruction_android.data.repository.street.RLMXStreetRepository
import com.syravik.gs.photoruction_android.data.repository.street.RLMYStreetRepository
import com.syravik.gs.photoruction_android.data.repository.street.RealmXStreetRepository
import com.syravik.gs.photoruction_android.data.repository.street.RealmYStreetRepository
import com.syravik.gs.photoruction_android.data.repository.street.XStreetRepository
import com.syravik.gs.photoruction_android.data.repository.street.YStreetRepository
import com.syravik.gs.photoruction_android.error.ErrorHandler
import com.syravik.gs.photoruction_android.infra.firebase.FirebaseAnalyticsUtils
import com.syravik.gs.photoruction_android.infra.firebase.FirebaseCrashlyticsUtils
import com.syravik.gs.photoruction_android.infra.network.NetworkConnectChecker
import com.syravik.gs.photoruction_android.infra.repository.FileStorageFactory
import com.syravik.gs.photoruction_android.infra.repository.InspectionRepository
import com.syravik.gs.photoruction_android.infra.repository.InspectionSortRepository
import com.syravik.gs.photoruction_android.infra.repository.LargeClassRepository
import com.syravik.gs.photoruction_android.infra.repository.MasterDataDownloadRepository
import com.syravik.gs.photoruction_android.infra.repository.NameSearchHistoryRepository
import com.syravik.gs.photoruction_android.infra.repository.OrganizationRepository
import com.syravik.gs.photoruction_android.infra.repository.PaintObjectRepository
import com.syravik.gs.photoruction_android.infra.repository.PhotoClassRepository
import com.syravik.gs.photoruction_android.infra.repository.PhotoFilterValueRepository
import com.syravik.gs.photoruction_android.infra.repository.PhotoInfoRepository
import com.syravik.gs.photoruction_android.infra.repository.PhotoRepository
import com.syravik.gs.photoruction_android.infra.repository.PlanItemRepository
import com.syravik.gs.photoruction_android.infra.repository.PlanTaskItemRepository
import com.syravik.gs.photoruction_android.infra.repository.ProjectCustomFieldRepository
import com.syravik.gs.photoruction_android.infra.repository.ProjectCustomFieldValueRepository
import com.syravik.gs.photoruction_android.infra.repository.ProjectPolicyRepository
import com.syravik.gs.photoruction_android.infra.repository.ProjectUserRepository
import com.syravik.gs.photoruction_android.infra.repository.RLMBBHistoryRepository
import com.syravik.gs.photoruction_android.infra.repository.RLMFieldReportRepository
import com.syravik.gs.photoruction_android.infra.repository.RLMNoticeRepository
import com.syravik.gs.photoruction_android.infra.repository.RLMObjectRepository
import com.syravik.gs.photoruction_android.infra.repository.RLMPlanBrowsingHistoryRepository
import com.syravik.gs.photoruction_android.infra.repository.RLMPlanFolderRepository
import com.syravik.gs.photoruction_android.infra.repository.RLMPlanRepository
import com.syravik.gs.photoruction_android.infra.repository.RLMPlanVersionRepository
import com.syravik.gs.photoruction_android.infra.repository.RLMProblemRepository
import com.syravik.gs.photoruction_android.infra.repository.RLMResyncPartRepository
import com.syravik.gs.photoruction_android.infra.repository.RLMRoomRepository
import com.syravik.gs.photoruction_android.infra.repository.RLMStylizedBlackboardRepository
import com.syravik.gs.photoruction_android.infra.repository.RLMSubCompanyRepository
import com.syravik.gs.photoruction_android.infra.repository.RLMTaskCategoryRepository
import com.syravik.gs.photoruction_android.infra.repository.RLMUnsentDataPhotoRepository
import com.syravik.gs.photoruction_android.infra.repository.RLMUserRepository
import com.syravik.gs.photoruction_android.infra.repository.RLMUserSettingsRepository
import com.syravik.gs.photoruction_android.infra.repository.RealmClassRepository
import com.syravik.gs.photoruction_android.infra.repository.RealmInspectionRepository
import com.syravik.gs.photoruction_android.infra.repository.RealmLargeClassRepository
import com.syravik.gs.photoruction_android.infra.repository.RealmPhotoRepository
import com.syravik.gs.photoruction_android.infra.repository.RealmPlanLayersRepository
import com.syravik.gs.photoruction_android.infra.repository.RealmPlanRepository
import com.syravik.gs.photoruction_android.infra.repository.RealmStylizedBlackboardRepository
import com.syravik.gs.photoruction_android.infra.repository.RealmTaskCategoryRepository
import com.syravik.gs.photoruction_android.infra.repository.RealmTaskCheckListRepository
import com.syravik.gs.photoruction_android.infra.repository.RealmTaskCommentRepository
import com.syravik.gs.photoruction_android.infra.repository.RealmTaskMemberRepository
import com.syravik.gs.photoruction_android.infra.repository.RealmTaskRepository
import com.syravik.gs.photoruction_android.infra.repository.RealmUnsentTaskCheckListRepository
import com.syravik.gs.photoruction_android.infra.repository.RealmUnsentTaskCheckListsRepository
import com.syravik.gs.photoruction_android.infra.repository.RealmUnsentTaskCommentRepository
import com.syravik.gs.photoruction_android.infra.repository.RealmUnsentTaskRepository
import com.syravik.gs.photoruction_android.infra.repository.ReferenceDiagramRepository
import com.syravik.gs.photoruction_android.infra.repository.RoomBlackboardFilterValueRepository
import com.syravik.gs.photoruction_android.infra.repository.RoomBlackboardLayoutRepository
import com.syravik.gs.photoruction_android.infra.repository.RoomHistoryBlackboardAnnotationRepository
import com.syravik.gs.photoruction_android.infra.repository.RoomPhotoInfoLabelRepository
import com.syravik.gs.photoruction_android.infra.repository.RoomPhotoInfoTmpDataRepository
import com.syravik.gs.photoruction_android.infra.repository.RoomSelectingBlackboardIdRepository
import com.syravik.gs.photoruction_android.infra.repository.RoomStandardBlackboardAnnotationRepository
import com.syravik.gs.photoruction_android.infra.repository.RoomStandardBlackboardFilterRepository
import com.syravik.gs.photoruction_android.infra.repository.RoomTmpBlackboardAnnotationsRepository
import com.syravik.gs.photoruction_android.infra.repository.RoomUnsentPhotoAnnotationRepository
import com.syravik.gs.photoruction_android.infra.repository.SheetItemRepository
import com.syravik.gs.photoruction_android.infra.repository.SignInInputRepository
import com.syravik.gs.photoruction_android.infra.repository.SyncCommonTableRecordSumRepository
import com.syravik.gs.photoruction_android.infra.repository.SyncProjectRepository
import com.syravik.gs.photoruction_android.infra.repository.TagRepository
import com.syravik.gs.photoruction_android.infra.repository.TaskCheckListRepository
import com.syravik.gs.photoruction_android.infra.repository.TaskCheckUnsentDateRepository
import com.syravik.gs.photoruction_android.infra.repository.TaskCommentRepository
import com.syravik.gs.photoruction_android.infra.repository.TaskRepository
import com.syravik.gs.photoruction_android.infra.repository.TeamRepository
import com.syravik.gs.photoruction_android.infra.repository.UnsentProjectUserRepository
import com.syravik.gs.photoruction_android.infra.repository.UnsentWaterSpliceCheckItemResultRepository
import com.syravik.gs.photoruction_android.infra.repository.UserRepository
import com.syravik.gs.photoruction_android.infra.repository.WaterSpliceCheckItemResultRepository
import com.syravik.gs.photoruction_android.infra.repository.model.RSACryptHelper
import com.syravik.gs.photoruction_android.task_comment_photo_runnable.TCPDownloadApi
import com.syravik.gs.photoruction_android.ui.field_report.FieldReportDownloadPdfRunnableFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Constructing the container runs every property initializer below in declaration order, which
 * builds both API clients, both Room databases and the four eagerly made RLM repositories before
 * any factory function can be called. The app reference is the Context for Room,
 * SharedPreferences, Firebase Analytics and the repositories that take it directly.
 */
class Container(private val app: PhotoructionApplication) {
    /**
     * A new AppConfig is made from app on each call. Every factory that needs one, and each of the
     * two client factories, gets its own instance rather than a shared one.
     */
    fun appConfig(): AppConfig = AppConfig(app)

    /**
     * Built once at construction and shared by every repository below that takes apiClient. The
     * factory gets the same arguments as the one for apiClientWithGson; only the create method
     * differs.
     */
    val apiClient: PhotoructionApiClient =
        PhotoructionApiClientFactory(appConfig(), 60L).create()

    /**
     * Same factory arguments as apiClient, but built through createWithGsonConverter. The two
     * clients are separate instances, so swapping one for the other changes how that repository's
     * responses are converted.
     */
    val apiClientWithGson: PhotoructionApiClient =
        PhotoructionApiClientFactory(appConfig(), 60L).createWithGsonConverter()

    /**
     * Referenced without a constructor call, so this field exposes the single object declared
     * under that name. Code that uses NetworkConnectChecker directly shares the same object.
     */
    val networkConnectChecker = NetworkConnectChecker

    /**
     * One AccountManager for the whole container. Nearly every repository receives this same
     * instance, and the per-user and per-project preference names below read userId and
     * userProjectId from it each time they are built.
     */
    val accountManager = AccountManager(app)

    /**
     * Built once from app and exposed for callers. No repository in this container receives it.
     */
    val errorHandler = ErrorHandler(app)

    /**
     * Private, reached only through firebaseAnalyticsUtils(), which wraps it together with
     * accountManager on each call.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(app)

    /**
     * Public, and also handed to firebaseCrashlyticsUtils() on every call, so callers may use it
     * either raw or through that wrapper. getInstance here takes no Context, unlike the analytics
     * lookup above.
     */
    val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Private, and only signInInputRepository receives it.
     */
    private val fileStorageFactory = FileStorageFactory(app)

    /**
     * The main Room database, file "app_database", shared by every Room-backed repository through
     * its DAO getters or as a whole. Room chains the registered steps to reach the schema version:
     * a file at version 5 is upgraded by MIGRATION_5_6, then MIGRATION_6_7, then MIGRATION_7_8. If
     * AppDatabase's version is raised, the matching step has to be added here. Without a
     * connecting path and without a destructive fallback, Room throws when it opens the database.
     */
    private val room = Room
        .databaseBuilder(app, AppDatabase::class.java, "app_database")
        .addMigrations(AppDatabase.MIGRATION_1_2)
        .addMigrations(AppDatabase.MIGRATION_2_3)
        .addMigrations(AppDatabase.MIGRATION_3_4)
        .addMigrations(AppDatabase.MIGRATION_4_5)
        .addMigrations(AppDatabase.MIGRATION_5_6)
        .addMigrations(AppDatabase.MIGRATION_6_7)
        .addMigrations(AppDatabase.MIGRATION_7_8)
        .build()

    /**
     * A second Room database in "water_database.db", with its migration steps taken from the array
     * in PhotoWaterMasterData rather than listed one by one. Only masterDataDownloadRepository
     * receives it. It is a different class from the PhotoWaterDatabase that database() looks up
     * per call.
     */
    private val roomMasterData = Room
        .databaseBuilder(app, PhotoWaterMasterData::class.java, "water_database.db")
        .addMigrations(*PhotoWaterMasterData.ALL_MIGRATIONS)
        .build()

    /**
     * RealmFactory is passed as an object, not constructed, so every Realm repository here shares
     * it.
     */
    val realmFactory = RealmFactory

    /**
     * This field and the next three repositories are built once and shared by all callers, unlike
     * the factory functions below, which remake theirs on each call. These four take
     * accountManager before realmFactory.
     */
    val objectRepository = RLMObjectRepository(accountManager, realmFactory)

    val problemRepository = RLMProblemRepository(accountManager, realmFactory)

    val roomRepository = RLMRoomRepository(accountManager, realmFactory)

    val subCompanyRepository = RLMSubCompanyRepository(accountManager, realmFactory)

    /**
     * Built on each read, so it holds the water database of the project open now: getInstance
     * switches files with the project, and a repository built when the container was made kept
     * the file of the project open at start (none after a first sign-in). This is the only user of
     * apiClientWithGson in this class.
     */
    val bimRepository get() = BimRepository(appConfig(), database(), apiClientWithGson, accountManager)

    /**
     * Fetched through getInstance on every call rather than held in a field.
     */
    private fun database(): PhotoWaterDatabase = PhotoWaterDatabase.getInstance(app)

    /**
     * Returns the RSACryptHelper object itself, so each call yields the same object.
     * signInInputRepository gets it through this function.
     */
    fun rsaCryptHelper(): RSACryptHelper = RSACryptHelper

    /**
     * The name is fixed, not keyed by user or project, so one file serves whoever is signing in.
     * signInInputRepository reads and writes it together with apiClient and the crypt helper.
     */
    fun tempSignInInputsPrefs(): SharedPreferences =
        app.getSharedPreferences("tmp_sign_in_inputs", Context.MODE_PRIVATE)

    /**
     * The file name embeds accountManager.userId as read at this call. For example, userId 42
     * opens "blackboard_position_42", so each user keeps separate blackboard positions. Private,
     * reached only through blackboardPositionRepository().
     */
    private fun blackboardPositionInfoPrefs(): SharedPreferences =
        app.getSharedPreferences(
            "blackboard_position_${accountManager.userId}",
            Context.MODE_PRIVATE
        )

    /**
     * A fixed name shared across all accounts on the device. It is public, so the code that reads
     * it lives outside this class.
     */
    fun migrateHistoryBlackboardAnnotationPrefs(): SharedPreferences =
        app.getSharedPreferences(
            "migrate_History_Blackboard_Annotation",
            Context.MODE_PRIVATE
        )

    /**
     * Like the blackboard annotation migration file, this name has no user or project part. One
     * file holds its values for every account.
     */
    fun migrateTaskRankPrefs(): SharedPreferences =
        app.getSharedPreferences("migrate_task_rank", Context.MODE_PRIVATE)

    /**
     * Keyed by userId only. Switching projects keeps the same lock setting, while switching users
     * opens a different file.
     */
    private fun cameraRotateLockPrefs(): SharedPreferences =
        app.getSharedPreferences("camera_rotate_lock_${accountManager.userId}", Context.MODE_PRIVATE)

    /**
     * Keyed by project, then user. For example, userProjectId 7 with userId 42 opens
     * "shooting_screen_search_keyword_7_42", so the same user keeps separate keywords per project.
     * Swapping the order of the two ids would open different files and lose access to saved
     * keywords.
     */
    private fun shootingScreenSearchKeywordPrefs(): SharedPreferences =
        app.getSharedPreferences("shooting_screen_search_keyword_${accountManager.userProjectId}_${accountManager.userId}", Context.MODE_PRIVATE)

    /**
     * Same project-then-user pattern as the shooting-screen file, but with a different prefix.
     * Task search and shooting-screen search therefore keep separate keywords even for the same
     * project and user, though both feed StandardBlackboardSearchRepository.
     */
    private fun taskSearchKeywordPrefs(): SharedPreferences =
        app.getSharedPreferences("task_search_keyword_${accountManager.userProjectId}_${accountManager.userId}", Context.MODE_PRIVATE)

    /**
     * Keyed by userId only, and public, so callers receive the preferences directly rather than
     * through a repository.
     */
    fun planViewItemFilterPrefs(): SharedPreferences =
        app.getSharedPreferences("plan_view_item_filter_${accountManager.userId}", Context.MODE_PRIVATE)

    /**
     * A new wrapper on each call, pairing accountManager with the single FirebaseAnalytics
     * instance fetched at construction.
     */
    fun firebaseAnalyticsUtils(): FirebaseAnalyticsUtils =
        FirebaseAnalyticsUtils(accountManager, firebaseAnalytics)

    /**
     * A new wrapper on each call around the shared crashlytics field. roomPhotoInfoLabelRepository
     * and roomBlackboardLayoutRepository each build their own through this function.
     */
    fun firebaseCrashlyticsUtils(): FirebaseCrashlyticsUtils =
        FirebaseCrashlyticsUtils(accountManager, firebaseCrashlytics)

    /**
     * Public, and also used by photoRepository, which builds its own copy through this call.
     */
    fun realmPhotoRepository(): RealmPhotoRepository =
        RealmPhotoRepository(accountManager, realmFactory)

    /**
     * Each argument is built fresh, and each of the ten wrappers calls realmUnsentRepository()
     * itself. One call therefore creates ten separate RealmUnsentRepository instances and ten
     * Realm-backed repositories. Arguments are positional, with koujiName before largeClass here.
     */
    fun photoFilterValueRepository(): PhotoFilterValueRepository =
        PhotoFilterValueRepository(
            photoClassRepository(),
            koujiTypeRepository(),
            koujiClassRepository(),
            koujiSubRepository(),
            koujiNameRepository(),
            largeClassRepository(),
            floorRepository(),
            xStreetRepository(),
            yStreetRepository(),
            placeRepository()
        )

    /**
     * The same ten wrappers as photoFilterValueRepository, plus app, accountManager and a full
     * photoRepository() tree, which makes yet another RealmUnsentRepository. Here
     * largeClassRepository comes before koujiNameRepository, the reverse of
     * photoFilterValueRepository, so each argument list must keep the order its own constructor
     * declares.
     */
    fun photoInfoRepository(): PhotoInfoRepository =
        PhotoInfoRepository(
            app,
            accountManager,
            photoRepository(),
            photoClassRepository(),
            koujiTypeRepository(),
            koujiClassRepository(),
            koujiSubRepository(),
            largeClassRepository(),
            koujiNameRepository(),
            floorRepository(),
            xStreetRepository(),
            yStreetRepository(),
            placeRepository()
        )

    /**
     * Receives whatever PhotoWaterDatabase.getInstance returns at the moment of this call, not an
     * instance held by the container.
     */
    fun projectPolicyRepository(): ProjectPolicyRepository =
        ProjectPolicyRepository(
            accountManager,
            database(),
            apiClient
        )

    /**
     * Combines the shared apiClient with three Realm-backed repositories, each made fresh on this
     * call. taskRepository, and through it inspectionRepository, build a complete new
     * PhotoRepository each time they run.
     */
    fun photoRepository(): PhotoRepository =
        PhotoRepository(
            accountManager,
            apiClient,
            realmPhotoRepository(),
            realmUnsentRepository(),
            realmStylizedBlackBoardRepository()
        )

    /**
     * Every call makes a new instance. The photo class, kouji, floor, street and place wrappers,
     * photoRepository and taskCommentRepository each request their own.
     */
    fun realmUnsentRepository(): RealmUnsentRepository =
        RealmUnsentRepository(accountManager, realmFactory)

    /**
     * This wrapper and the nine after it share one shape: a private Realm-backed repository built
     * from accountManager and realmFactory, plus a fresh RealmUnsentRepository.
     */
    fun photoClassRepository(): PhotoClassRepository =
        PhotoClassRepository(realmClassRepository(), realmUnsentRepository())

    /**
     * Private, so the class repository is reachable only wrapped inside PhotoClassRepository.
     */
    private fun realmClassRepository(): RealmClassRepository =
        RealmClassRepository(accountManager, realmFactory)

    /**
     * Pairs the Realm kouji type repository with its own unsent repository. The unwrapped RLM
     * variant is offered separately by rlmKoujiTypeRepository.
     */
    fun koujiTypeRepository(): KoujiTypeRepository =
        KoujiTypeRepository(realmKoujiTypeRepository(), realmUnsentRepository())

    private fun realmKoujiTypeRepository(): RealmKoujiTypeRepository =
        RealmKoujiTypeRepository(accountManager, realmFactory)

    fun koujiClassRepository(): KoujiClassRepository =
        KoujiClassRepository(realmKoujiClassRepository(), realmUnsentRepository())

    private fun realmKoujiClassRepository(): RealmKoujiClassRepository =
        RealmKoujiClassRepository(accountManager, realmFactory)

    fun koujiSubRepository(): KoujiSubRepository =
        KoujiSubRepository(realmKoujiSubRepository(), realmUnsentRepository())

    private fun realmKoujiSubRepository(): RealmKoujiSubRepository =
        RealmKoujiSubRepository(accountManager, realmFactory)

    /**
     * Declared after koujiSub and before koujiName here. Consumers take these wrappers
     * positionally in differing orders.
     */
    fun largeClassRepository(): LargeClassRepository =
        LargeClassRepository(realmLargeClassRepository(), realmUnsentRepository())

    private fun realmLargeClassRepository(): RealmLargeClassRepository =
        RealmLargeClassRepository(accountManager, realmFactory)

    fun koujiNameRepository(): KoujiNameRepository =
        KoujiNameRepository(realmKoujiNameRepository(), realmUnsentRepository())

    private fun realmKoujiNameRepository(): RealmKoujiNameRepository =
        RealmKoujiNameRepository(accountManager, realmFactory)

    fun floorRepository(): FloorRepository =
        FloorRepository(realmFloorRepository(), realmUnsentRepository())

    /**
     * Private, but inspectionRepository and realmPlanLayerRepository use it directly, without the
     * unsent wrapper that floorRepository adds.
     */
    private fun realmFloorRepository(): RealmFloorRepository =
        RealmFloorRepository(accountManager, realmFactory)

    /**
     * The X and Y street wrappers are separate types with separate Realm repositories.
     * photoFilterValueRepository and photoInfoRepository use both, while blackboardValueRepository
     * uses neither.
     */
    fun xStreetRepository(): XStreetRepository =
        XStreetRepository(realmXStreetRepository(), realmUnsentRepository())

    private fun realmXStreetRepository(): RealmXStreetRepository =
        RealmXStreetRepository(accountManager, realmFactory)

    fun yStreetRepository(): YStreetRepository =
        YStreetRepository(realmYStreetRepository(), realmUnsentRepository())

    private fun realmYStreetRepository(): RealmYStreetRepository =
        RealmYStreetRepository(accountManager, realmFactory)

    fun placeRepository(): PlaceRepository =
        PlaceRepository(realmPlaceRepository(), realmUnsentRepository())

    private fun realmPlaceRepository(): RealmPlaceRepository =
        RealmPlaceRepository(accountManager, realmFactory)

    /**
     * The preferences file is chosen when this factory runs. A repository kept after the user
     * changes stays on the previous user's file.
     */
    fun blackboardPositionRepository(): BlackboardPositionRepository =
        BlackboardPositionRepository(blackboardPositionInfoPrefs())

    fun cameraRotateLockRepository(): CameraRotateLockRepository =
        CameraRotateLockRepository(cameraRotateLockPrefs())

    /**
     * Same repository type as taskStandardBlackboardSearchRepository. Only the preferences file
     * passed in differs, so the two never share saved keywords.
     */
    fun shootingScreenStandardBlackboardSearchRepository(): StandardBlackboardSearchRepository =
        StandardBlackboardSearchRepository(shootingScreenSearchKeywordPrefs())

    fun taskStandardBlackboardSearchRepository(): StandardBlackboardSearchRepository =
        StandardBlackboardSearchRepository(taskSearchKeywordPrefs())

    /**
     * Private, used only by photoRepository. It is a different type from the public
     * rlmStylizedBlackboardRepository further down.
     */
    private fun realmStylizedBlackBoardRepository(): RealmStylizedBlackboardRepository =
        RealmStylizedBlackboardRepository(accountManager, realmFactory)

    /**
     * Receives the whole Room database rather than a single DAO, unlike organizationRepository and
     * the other Room-backed repositories.
     */
    fun nameSearchHistoryRepository(): NameSearchHistoryRepository =
        NameSearchHistoryRepository(room)

    /**
     * Takes realmFactory before accountManager, the reverse of the Realm* factories above.
     * Constructor arguments are positional, so the order follows each class.
     */
    fun rlmUserSettingsRepository(): RLMUserSettingsRepository =
        RLMUserSettingsRepository(realmFactory, accountManager)

    /**
     * The only consumer of fileStorageFactory. It pairs the fixed sign-in preferences with the
     * crypt helper and apiClient.
     */
    fun signInInputRepository(): SignInInputRepository =
        SignInInputRepository(apiClient, tempSignInInputsPrefs(), rsaCryptHelper(), fileStorageFactory)

    /**
     * Private, and built fresh for each projectUserRepository call.
     */
    private fun syncCommonTableRecordSumRepository(): SyncCommonTableRecordSumRepository =
        SyncCommonTableRecordSumRepository(appConfig(), apiClient, accountManager)

    /**
     * Each call also builds a new record-sum repository. roomPhotoInfoLabelRepository and
     * roomBlackboardLayoutRepository pull in their own ProjectUserRepository through this
     * function.
     */
    fun projectUserRepository(): ProjectUserRepository =
        ProjectUserRepository(appConfig(), accountManager, realmFactory, apiClient, syncCommonTableRecordSumRepository())

    fun rlmUserRepository(): RLMUserRepository =
        RLMUserRepository(realmFactory, accountManager)

    fun syncProjectRepository(): SyncProjectRepository =
        SyncProjectRepository(realmFactory, accountManager)

    fun projectCustomFieldValueRepository(): ProjectCustomFieldValueRepository =
        ProjectCustomFieldValueRepository(accountManager, realmFactory, apiClient)

    fun projectCustomFieldRepository(): ProjectCustomFieldRepository =
        ProjectCustomFieldRepository(realmFactory)

    fun organizationRepository(): OrganizationRepository =
        OrganizationRepository(room.organizationDao(), apiClient, accountManager)

    fun teamRepository(): TeamRepository =
        TeamRepository(realmFactory)

    fun tagRepository(): TagRepository =
        TagRepository(realmFactory)

    /**
     * Named differently from the type it returns. rlmStylizedBlackboardRepository builds one
     * through this call, so the annotation repository that depends on it does too.
     */
    fun userDataRepository(): UserRepository =
        UserRepository(appConfig(), apiClient, accountManager, realmFactory)

    fun unsentFieldReportRepository(): UnsentFieldReportRepository =
        UnsentFieldReportRepository(accountManager, realmFactory)

    fun fieldReportRepository(): FieldReportRepository =
        FieldReportRepository(accountManager, realmFactory)

    fun fieldReportTemplateRepository(): FieldReportTemplateRepository =
        FieldReportTemplateRepository(accountManager, realmFactory)

    /**
     * Builds a deep tree on each call: Realm task, unsent task and category repositories, a
     * comment repository with its own three Realm repositories, a checklist repository with two
     * more, and a full photoRepository(). inspectionRepository calls this function as well, so it
     * repeats the whole tree.
     */
    fun taskRepository(): TaskRepository =
        TaskRepository(
            realmFactory,
            accountManager,
            realmTaskRepository(),
            realmUnsentTaskRepository(),
            realmTaskCategoryRepository(),
            taskCommentRepository(),
            taskCheckListRepository(),
            photoRepository()
        )

    fun realmTaskRepository(): RealmTaskRepository =
        RealmTaskRepository(realmFactory, accountManager)

    fun realmUnsentTaskRepository(): RealmUnsentTaskRepository =
        RealmUnsentTaskRepository(realmFactory, accountManager)

    /**
     * Unlike the other Realm task repositories, this one also takes appConfig and apiClient.
     */
    fun realmTaskMemberRepository(): RealmTaskMemberRepository =
        RealmTaskMemberRepository(appConfig(), apiClient, realmFactory, accountManager)

    fun realmTaskCategoryRepository(): RealmTaskCategoryRepository =
        RealmTaskCategoryRepository(realmFactory, accountManager)

    /**
     * Pairs the private Realm checklist repository with the plural
     * RealmUnsentTaskCheckListsRepository. The singular RealmUnsentTaskCheckListRepository is a
     * different type.
     */
    fun taskCheckListRepository(): TaskCheckListRepository =
        TaskCheckListRepository(
            realmTaskCheckListRepository(),
            realmUnsentTaskCheckListsRepository()
        )

    private fun realmTaskCheckListRepository(): RealmTaskCheckListRepository =
        RealmTaskCheckListRepository(realmFactory, accountManager)

    /**
     * Public, and also used by taskCheckListRepository. Its name differs from the next factory's
     * only by the trailing s.
     */
    fun realmUnsentTaskCheckListsRepository(): RealmUnsentTaskCheckListsRepository =
        RealmUnsentTaskCheckListsRepository(realmFactory, accountManager)

    fun realmUnsentTaskCheckListRepository(): RealmUnsentTaskCheckListRepository =
        RealmUnsentTaskCheckListRepository(realmFactory, accountManager)

    /**
     * Besides its own Realm comment repositories, this receives a fresh RealmUnsentRepository, the
     * general unsent store used by the photo and kouji wrappers.
     */
    fun taskCommentRepository(): TaskCommentRepository =
        TaskCommentRepository(
            realmFactory,
            accountManager,
            realmTaskCommentRepository(),
            realmUnsentTaskCommentRepository(),
            realmUnsentRepository()
        )

    fun realmTaskCommentRepository(): RealmTaskCommentRepository =
        RealmTaskCommentRepository(realmFactory, accountManager)

    fun realmUnsentTaskCommentRepository(): RealmUnsentTaskCommentRepository =
        RealmUnsentTaskCommentRepository(realmFactory, accountManager)

    /**
     * The inspection repository combines two no-argument Realm repositories, the plan layer
     * repository and the bare Realm floor repository. It also receives a complete taskRepository()
     * tree, which in turn includes a photoRepository().
     */
    fun inspectionRepository(): InspectionRepository =
        InspectionRepository(
            realmFactory,
            accountManager,
            realmInspectionRepository(),
            realmPlanLayerRepository(),
            realmPlanRepository(),
            realmFloorRepository(),
            taskRepository()
        )

    /**
     * Built with no arguments, unlike the other Realm* repositories, which take realmFactory and
     * accountManager.
     */
    private fun realmInspectionRepository(): RealmInspectionRepository = RealmInspectionRepository()

    /**
     * Uses rlmPlanRepository (RLMPlanRepository), whereas inspectionRepository's
     * realmPlanRepository() is the separate, argument-free RealmPlanRepository. The two plan types
     * are not interchangeable.
     */
    fun realmPlanLayerRepository(): RealmPlanLayersRepository =
        RealmPlanLayersRepository(
            realmFactory,
            accountManager,
            rlmPlanRepository(),
            realmFloorRepository()
        )

    private fun realmPlanRepository(): RealmPlanRepository = RealmPlanRepository()

    /**
     * The only user of roomMasterData, the database stored in "water_database.db".
     */
    fun masterDataDownloadRepository(): MasterDataDownloadRepository =
        MasterDataDownloadRepository(apiClient, accountManager, roomMasterData)

    /**
     * Takes the whole app Room database, like nameSearchHistoryRepository, together with
     * apiClient.
     */
    fun unsentProjectUserRepository(): UnsentProjectUserRepository =
        UnsentProjectUserRepository(accountManager, room, apiClient)

    fun fieldReportDownloadPdfRunnableFactory(): FieldReportDownloadPdfRunnableFactory =
        FieldReportDownloadPdfRunnableFactory()

    /**
     * Both water splice check repositories take database() at call time, so each gets the
     * PhotoWaterDatabase instance current at that moment.
     */
    fun unsentWaterSpliceCheckItemResultRepository(): UnsentWaterSpliceCheckItemResultRepository =
        UnsentWaterSpliceCheckItemResultRepository(database())

    fun waterSpliceCheckItemResultRepository(): WaterSpliceCheckItemResultRepository =
        WaterSpliceCheckItemResultRepository(database())

    /**
     * Each call builds its own ProjectUserRepository (with a new record-sum repository) and new
     * analytics and crashlytics wrappers around the shared Firebase handles.
     */
    fun roomPhotoInfoLabelRepository(): RoomPhotoInfoLabelRepository =
        RoomPhotoInfoLabelRepository(
            appConfig(),
            room.photoInfoLabelDao(),
            projectUserRepository(),
            apiClient,
            accountManager,
            firebaseAnalyticsUtils(),
            firebaseCrashlyticsUtils()
        )

    /**
     * This run of RLM factories takes realmFactory before accountManager. Each returns a new,
     * unwrapped Realm repository without the unsent store that the matching public wrappers above
     * add.
     */
    fun rlmClassRepository(): RLMClassRepository =
        RLMClassRepository(realmFactory, accountManager)

    fun rlmKoujiTypeRepository(): RLMKoujiTypeRepository =
        RLMKoujiTypeRepository(realmFactory, accountManager)

    fun rlmKoujiClassRepository(): RLMKoujiClassRepository =
        RLMKoujiClassRepository(realmFactory, accountManager)

    fun rlmKoujiSubRepository(): RLMKoujiSubRepository =
        RLMKoujiSubRepository(realmFactory, accountManager)

    fun rlmLargeClassRepository(): RLMLargeClassRepository =
        RLMLargeClassRepository(realmFactory, accountManager)

    fun rlmKoujiNameRepository(): RLMKoujiNameRepository =
        RLMKoujiNameRepository(realmFactory, accountManager)

    fun rlmFloorRepository(): RLMFloorRepository =
        RLMFloorRepository(realmFactory, accountManager)

    /**
     * Also used inside realmPlanLayerRepository, which builds its own copy through this call.
     */
    fun rlmPlanRepository(): RLMPlanRepository =
        RLMPlanRepository(realmFactory, accountManager)

    fun rlmPlanBrowsingHistoryRepository(): RLMPlanBrowsingHistoryRepository =
        RLMPlanBrowsingHistoryRepository(realmFactory, accountManager)

    fun rlmPlanVersionRepository(): RLMPlanVersionRepository =
        RLMPlanVersionRepository(realmFactory, accountManager)

    fun rlmXStreetRepository(): RLMXStreetRepository =
        RLMXStreetRepository(realmFactory, accountManager)

    fun rlmYStreetRepository(): RLMYStreetRepository =
        RLMYStreetRepository(realmFactory, accountManager)

    fun rlmPlaceRepository(): RLMPlaceRepository =
        RLMPlaceRepository(realmFactory, accountManager)

    /**
     * Builds its own projectUserRepository() and crashlytics wrapper per call, alongside the
     * blackboard layout DAO from the shared Room database.
     */
    fun roomBlackboardLayoutRepository(): RoomBlackboardLayoutRepository =
        RoomBlackboardLayoutRepository(
            appConfig(),
            apiClient,
            room.blackboardLayoutDao(),
            accountManager,
            projectUserRepository(),
            firebaseCrashlyticsUtils()
        )

    fun rlmTaskCategoryRepository(): RLMTaskCategoryRepository =
        RLMTaskCategoryRepository(realmFactory, accountManager)

    fun roomStandardBlackboardFilterRepository(): RoomStandardBlackboardFilterRepository =
        RoomStandardBlackboardFilterRepository(
            room.standardBlackboardFilterDao(),
            accountManager
        )

    /**
     * Pulls in rlmStylizedBlackboardRepository(), which in turn builds a userDataRepository(). One
     * call therefore creates three repositories plus a new AppConfig.
     */
    fun roomStandardBlackboardAnnotationRepository(): RoomStandardBlackboardAnnotationRepository =
        RoomStandardBlackboardAnnotationRepository(
            rlmStylizedBlackboardRepository(),
            appConfig(),
            apiClient,
            room.standardBlackboardAnnotationDao(),
            accountManager
        )

    /**
     * The only Room repository here that receives just a DAO, with no accountManager.
     */
    fun roomHistoryBlackboardAnnotationRepository(): RoomHistoryBlackboardAnnotationRepository =
        RoomHistoryBlackboardAnnotationRepository(room.historyBlackboardAnnotationDao())

    fun roomUnsentPhotoAnnotationRepository(): RoomUnsentPhotoAnnotationRepository =
        RoomUnsentPhotoAnnotationRepository(
            appConfig(),
            room.unsentPhotoAnnotationDao(),
            apiClient,
            accountManager
        )

    fun rlmBlackboardHistoryRepository(): RLMBBHistoryRepository =
        RLMBBHistoryRepository(realmFactory, accountManager)

    /**
     * The only factory taking a caller argument. Each call targets one photoId, so callers create
     * one per photo.
     */
    fun tcpDownloadApi(photoId: String): TCPDownloadApi = TCPDownloadApi(app, photoId)

    /**
     * Public counterpart to the private realmStylizedBlackBoardRepository. It differs by type and
     * by needing a UserRepository.
     */
    fun rlmStylizedBlackboardRepository(): RLMStylizedBlackboardRepository =
        RLMStylizedBlackboardRepository(realmFactory, accountManager, userDataRepository())

    fun referenceDiagramRepository(): ReferenceDiagramRepository =
        ReferenceDiagramRepository(appConfig(), apiClient, accountManager)

    fun roomPhotoInfoTmpDataRepository(): RoomPhotoInfoTmpDataRepository =
        RoomPhotoInfoTmpDataRepository(room.photoInfoTmpDataDao(), accountManager)

    fun roomSelectingBlackboardIdRepository(): RoomSelectingBlackboardIdRepository =
        RoomSelectingBlackboardIdRepository(
            room.selectingBlackboardIdDao(),
            accountManager
        )

    fun roomTmpBlackboardAnnotationsRepository(): RoomTmpBlackboardAnnotationsRepository =
        RoomTmpBlackboardAnnotationsRepository(
            room.tmpBlackboardAnnotationsDao(),
            accountManager
        )

    /**
     * Takes no dependencies from the container.
     */
    fun blackboardRefFileRepository(): BlackboardRefFileRepository =
        BlackboardRefFileRepository()

    fun rlmUnsentDataPhotoRepository(): RLMUnsentDataPhotoRepository =
        RLMUnsentDataPhotoRepository(realmFactory, accountManager)

    fun rlmPlanFolderRepository(): RLMPlanFolderRepository =
        RLMPlanFolderRepository(realmFactory, accountManager)

    fun planItemRepository(): PlanItemRepository =
        PlanItemRepository(realmFactory, accountManager)

    /**
     * Takes app as well as the Realm pair. taskCheckUnsentDateRepository builds one through this
     * call.
     */
    fun planTaskItemRepository(): PlanTaskItemRepository =
        PlanTaskItemRepository(app, realmFactory, accountManager)

    fun paintObjectRepository(): PaintObjectRepository =
        PaintObjectRepository(realmFactory, accountManager)

    fun sheetItemRepository(): SheetItemRepository =
        SheetItemRepository(realmFactory, accountManager)

    fun rlmResyncPartRepository(): RLMResyncPartRepository =
        RLMResyncPartRepository(realmFactory, accountManager)

    /**
     * Uses app and accountManager but no Realm or Room handle.
     */
    fun inspectionSortRepository(): InspectionSortRepository =
        InspectionSortRepository(app, accountManager)

    fun rlmFieldReportRepository(): RLMFieldReportRepository =
        RLMFieldReportRepository(realmFactory, accountManager)

    /**
     * Scoped with accountManager like the other blackboard Room repositories, and reads through
     * the shared app database's filter value DAO.
     */
    fun roomBlackboardFilterValueRepository(): RoomBlackboardFilterValueRepository =
        RoomBlackboardFilterValueRepository(
            room.blackboardFilterValueDao(),
            accountManager
        )

    /**
     * Built from eight RLM repositories and no unsent store: class, the four kouji kinds, large
     * class, floor and place, with no X or Y street. This differs from the ten wrappers
     * photoFilterValueRepository receives.
     */
    fun blackboardValueRepository(): BlackboardValueRepository =
        BlackboardValueRepository(
            rlmClassRepository(),
            rlmKoujiTypeRepository(),
            rlmKoujiClassRepository(),
            rlmKoujiSubRepository(),
            rlmKoujiNameRepository(),
            rlmLargeClassRepository(),
            rlmFloorRepository(),
            rlmPlaceRepository()
        )

    /**
     * Combines the Realm unsent task and task repositories with a PlanTaskItemRepository, each
     * built fresh on this call.
     */
    fun taskCheckUnsentDateRepository(): TaskCheckUnsentDateRepository =
        TaskCheckUnsentDateRepository(
            realmUnsentTaskRepository(),
            realmTaskRepository(),
            planTaskItemRepository()
        )

    /**
     * A new Realm-backed notice repository per call, sharing realmFactory and accountManager like
     * the other RLM factories.
     */
    fun rlmNoticeRepository(): RLMNoticeRepository =
        RLMNoticeRepository(realmFactory, accountManager)
}
