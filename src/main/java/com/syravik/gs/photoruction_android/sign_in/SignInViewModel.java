/*
 * Runs the sign-in flow for one view. signIn and sendPinCode turn credentials into a request map
 * with SignInQueryBuilder and post it through a SignInApiService built from the current
 * HttpClient. The result or error goes to the registered SignInView on the Android main thread.
 * syncData reuses the same credentials to run one sync helper per common table and then reports
 * onSyncSuccess. The view, the client and a weak reference to the context are shared state, and a
 * private helper writes changed Realm lists, pruning project-user rows.
 */
package com.syravik.gs.photoruction_android.sign_in;

import android.content.Context;

import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data_sync.SyncOrganization;
import com.syravik.gs.photoruction_android.data_sync.SyncPhotoInfoCustomLabel;
import com.syravik.gs.photoruction_android.data_sync.SyncProjectCustomField;
import com.syravik.gs.photoruction_android.data_sync.SyncTag;
import com.syravik.gs.photoruction_android.data_sync.SyncTeam;
import com.syravik.gs.photoruction_android.data_sync.SyncUser;
import com.syravik.gs.photoruction_android.infra.network.HttpClient;
import com.syravik.gs.photoruction_android.type.CommonTableId;
import com.syravik.gs.photoruction_android.utils.SignInQueryBuilder;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The ViewModel for SignInContract.
 * We have the API request for signing in by a user, and we need to receive
 * the response result and ask View to update UI if necessary.
 */
@Deprecated
public class SignInViewModel implements SignInContract {
    /**
     * Receives every callback but stays null until setView, so a request started before that fails
     * when its result arrives.
     */
    private SignInContract.SignInView mView;
    /**
     * Reassigned from httpClient on each signIn and sendPinCode call, so it follows the latest
     * client.
     */
    private SignInApiService mService;
    private HttpClient httpClient;
    /**
     * Holds the context weakly so this object does not keep it alive; saveListProjectUser gives up
     * once the context has been collected.
     */
    private final WeakReference<Context> weakReference;

    /**
     * Refilled from every CommonTableId constant on each syncData call, in the enum's declaration
     * order.
     */
    private final List<CommonTableId> syncTables = new ArrayList<>();
    private final List<List<? extends RealmObject>> syncListData = new ArrayList<>();


    /**
     * @param context of Activity
     */
    public SignInViewModel(Context context) {
        weakReference = new WeakReference<>(context);
        httpClient = new HttpClient(context);
    }

    /**
     * @param context of Activity
     */
    public void updateHttpClient(Context context) {
        // Only calls made after this pick up the new client; requests already subscribed keep the
        // service they were built with.
        httpClient = new HttpClient(context);
    }

    @Override
    public void setView(SignInView view) {
        mView = view;
    }

    /**
     * @param mailAddress of this account
     * @param password    of this account
     */
    @Override
    public void signIn(String mailAddress, String password) {
        SignInQueryBuilder builder = new SignInQueryBuilder();
        builder.setMailAddress(mailAddress)
                .setPassword(password);
        startSignIn(builder);
    }

    /**
     * @param mailAddress of this account
     * @param password    of this account
     * @param UUID        of this device
     */
    @Override
    public void signIn(String mailAddress, String password, String UUID) {
        // An empty UUID falls back to the two-argument overload, so no uuid entry is added to the
        // map. UUID must not be null, since equals is called on it.
        if (UUID.equals("")) {
            signIn(mailAddress, password);
        } else {
            SignInQueryBuilder builder = new SignInQueryBuilder();
            builder.setMailAddress(mailAddress)
                    .setPassword(password)
                    .setUUID(UUID);
            startSignIn(builder);
        }
    }

    /**
     * session and last_id go unchanged to the user, team, tag and project-custom-field syncs. The
     * label sync takes no arguments, and the organization sync takes only the credentials.
     */
    public void syncData(String session, String mailAddress, String password, String uuid, Integer last_id, Context context) {
        SignInQueryBuilder builder = new SignInQueryBuilder();
        builder
                .setMailAddress(mailAddress)
                .setPassword(password)
                .setUUID(uuid);

        syncTables.clear();
        syncTables.addAll(Arrays.asList(CommonTableId.values()));

        syncListData.clear();
        // Each table gets a new helper built with the passed context rather than the weak
        // reference; any constant without a case is skipped.
        for (CommonTableId table : syncTables) {
            switch (table) {
                case USER:
                    SyncUser syncUser = new SyncUser(context);
                    syncUser.runSync(session, builder, last_id);
                    break;
                case TEAM:
                    SyncTeam syncTeam = new SyncTeam(context);
                    syncTeam.runSync(session, builder, last_id);
                    break;
                case TAG:
                    SyncTag syncTag = new SyncTag(context);
                    syncTag.runSync(session, builder, last_id);
                    break;
                case PROJECT_CUSTOM_FIELD:
                    SyncProjectCustomField syncProjectCustomField = new SyncProjectCustomField(context);
                    syncProjectCustomField.runSync(session, builder, last_id);
                    break;
                case PHOTO_INFO_CUSTOM_LABEL:
                    SyncPhotoInfoCustomLabel syncPhotoInfoCustomLabel = new SyncPhotoInfoCustomLabel(context);
                    syncPhotoInfoCustomLabel.runSync();
                    // falls through: the organization is synced as well
                case ORGANIZATION:
                    SyncOrganization syncOrganizationSave = new SyncOrganization(context);
                    syncOrganizationSave.runSync(mailAddress, password, uuid);
                    break;
            }
        }

        // Reported after runSync has returned for every table; this method itself never calls
        // onSyncError.
        mView.onSyncSuccess();
    }

    /**
     * @param changedDataList of any changes to be saved on Realm Database
     */
    private void saveListData(List<List<? extends RealmObject>> changedDataList) {
        // All lists are written in one transaction, so an exception rolls back every list.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realmTransaction -> {
            for (List<? extends RealmObject> changedList : changedDataList) {
                if (changedList.size() > 0) {
                    // The first element alone decides the branch. A list starting with an
                    // RLMProjectUser is filtered to project users and pruned. Any other non-empty
                    // list is upserted as is, and empty lists are skipped.
                    if (changedList.get(0) instanceof RLMProjectUser) {
                        List<RLMProjectUser> changedProjectUserList = new ArrayList<>();
                        for (RealmObject changed : changedList) {
                            if (changed instanceof RLMProjectUser) {
                                changedProjectUserList.add((RLMProjectUser) changed);
                            }
                        }
                        // Passes true as setLoginInfo for every cache deletion this triggers.
                        saveListProjectUser(realmTransaction, changedProjectUserList, true);
                    } else {
                        realmTransaction.copyToRealmOrUpdate(changedList);
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * @param realm            Realm Database instance
     * @param changedDataList of any changes to be saved on Realm Database
     * @param setLoginInfo     passed on when deleting the cache of removed projects
     */
    private void saveListProjectUser(Realm realm, List<RLMProjectUser> changedDataList, boolean setLoginInfo) {
        // With an empty list or a collected context nothing is pruned, and the final upsert is
        // skipped too.
        if (changedDataList.size() == 0 || this.weakReference == null || this.weakReference.get() == null) {
            return;
        }
        Context context = this.weakReference.get();
        AccountManager accountManager = new AccountManager(context);
        // Without a signed-in user id there is no owner to compare against, so the whole list is
        // dropped.
        if (accountManager.getUserId() == null) {
            return;
        }
        String userId = accountManager.getUserId().toString();

        List<Integer> newProjectIds = new ArrayList<>();
        List<Integer> allProjectIds = new ArrayList<>();
        List<Integer> pullProjectIds = new ArrayList<>();

        // get compound_id, and check to preserve the login date
        for (RLMProjectUser projectUser : changedDataList) {
            if (projectUser.getProjectId() != null && projectUser.getUserId() != null) {
                // The compound key joins the project id and user id, so project 12 and user 7 give
                // "12-7". Entries missing either id get no key and add no project id.
                String projectUserId = String.format("%s-%s", projectUser.getProjectId().toString(), projectUser.getUserId().toString());
                projectUser.setProjectUserId(projectUserId);

                RLMProjectUser currentProjectUser = realm.where(RLMProjectUser.class)
                        .equalTo("project_user_id", projectUser.getProjectUserId())
                        .findFirst();
                // An existing row keeps its login date across the upsert; a new row gets Date(1),
                // one millisecond after the epoch.
                if (currentProjectUser != null) {
                    projectUser.setLoginDate(currentProjectUser.getLoginDate());
                } else {
                    projectUser.setLoginDate(new Date(1));
                }

                newProjectIds.add(projectUser.getProjectId());
            }
        }

        // The signed-in user's stored rows are the baseline for finding projects that the incoming
        // list no longer contains.
        RealmResults<RLMProjectUser> currentProjectUsers = realm.where(RLMProjectUser.class)
                .equalTo("user_id", Integer.parseInt(userId))
                .findAll();
        for (RLMProjectUser projectUser : currentProjectUsers) {
            allProjectIds.add(projectUser.getProjectId());
        }

        // remove the cache and delete from realm which are not in list
        for (Integer id : allProjectIds) {
            if (!newProjectIds.contains(id)) {
                pullProjectIds.add(id);
            }
        }
        for (Integer pull : pullProjectIds) {
            // Cache removal and row deletion happen per dropped project; deleteFromRealm needs the
            // transaction opened in saveListData.
            accountManager.deleteCache(pull.toString(), userId, setLoginInfo);
            // Searches only this user's results, not the whole table, and deletes the first match.
            RLMProjectUser deleted = currentProjectUsers.where().equalTo("project_id", pull).findFirst();
            if (deleted != null) {
                deleted.deleteFromRealm();
            }
        }

        // update the data
        realm.copyToRealmOrUpdate(changedDataList);
    }

    /**
     * @param mailAddress of this account
     * @param password    of this account
     * @param UUID        of this device
     * @param pin         pin code sent with the request
     * @param osVersion   not sent with the request
     * @param appVersion  not sent with the request
     */
    @Override
    public void sendPinCode(String mailAddress, String password, String UUID, String pin, String osVersion, String appVersion) {
        SignInQueryBuilder builder = new SignInQueryBuilder();
        builder
                .setMailAddress(mailAddress)
                .setPassword(password)
                .setUUID(UUID)
                .setPin(pin);
        mService = httpClient.getRetrofit().create(SignInApiService.class);
        // The call runs on the io scheduler and both callbacks run on the main thread, so the view
        // can touch UI directly.
        mService.sendPinCode(builder.toQueryMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        signInEntity -> mView.onSuccess(signInEntity),
                        throwable -> mView.onError(throwable)
                );
    }


    /**
     * @param builder with login data
     */
    private void startSignIn(SignInQueryBuilder builder) {
        // Used by both signIn overloads; the result reaches the view the same way as in
        // sendPinCode.
        mService = httpClient.getRetrofit().create(SignInApiService.class);
        mService.signIn(builder.toQueryMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        signInEntity -> {
                            mView.onSuccess(signInEntity);
                        },
                        throwable -> mView.onError(throwable)
                );
    }
}
