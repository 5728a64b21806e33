/*
 * Wraps a sign-in API response, keeping the returned user data on success or the error text on
 * failure. After a success, saveRealm stores the account's UUID, saves the user through
 * RLMUserUtils with the given password and keep-signed-in flag, and writes the user into the
 * default Realm.
 */
package com.syravik.gs.photoruction_android.item;

import android.content.Context;

import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.api.entity.ExtendedUserEntity;
import com.syravik.gs.photoruction_android.data.api.entity.SignInEntity;
import com.syravik.gs.photoruction_android.data.api.entity.UserEntity;
import com.syravik.gs.photoruction_android.utils.RLMUserUtils;

import io.realm.Realm;

/**
 * The constructor opens the default Realm and closes it at once on a failed result; otherwise only
 * the three-argument saveRealm closes it. Call saveRealm at most once per instance.
 */
public class SignInItem {
    private Realm realm;
    private String result;
    private ExtendedUserEntity data;
    private String errorCode;


    public SignInItem(SignInEntity signIn){
        realm = Realm.getDefaultInstance();
        result= signIn.getResult();
        if(isResultSuccess())
            data = signIn.getData();
        else {
            errorCode = signIn.getStringData();
            realm.close();
        }

    }

    public boolean isResultSuccess(){
        // Compared case-sensitively with the literal "success"; any other text counts as failure.
        return result.equals("success");
    }

    /**
     * Reads the stored password from AccountManager, and the chained overload then keeps the user
     * signed in.
     */
    public void saveRealm(Context context){
        String password =  new AccountManager(context).getUserPassword();
        saveRealm(context, password);
    }

    public void saveRealm(Context context, String password){
        saveRealm(context, password, true);
    }

    /**
     * Precondition: isResultSuccess() is true, since data is only set on success.
     */
    public void saveRealm(Context context, String password, Boolean keepSignedIn){
        new AccountManager(context).putUUID(data.getUser().getEmail(),data.getUuid());
        UserEntity userEntity = data.getUser();
        // The password is set on the entity before parse and saveUserData read it, so both the
        // Realm copy and the saved user data carry it.
        userEntity.setPassword(password);
        RLMUser rlmUser = RLMUserUtils.parse(userEntity);
        RLMUserUtils rlmUserUtils = new RLMUserUtils(userEntity);
        rlmUserUtils.saveUserData(context,keepSignedIn);
        // The lambda's realm parameter shadows the field. copyToRealmOrUpdate inserts the user or
        // replaces the stored one with the same primary key.
        realm.executeTransaction(realm -> {
            realm.copyToRealmOrUpdate(rlmUser);
        });
        realm.close();
    }

    /**
     * Only meaningful after a successful result, because data is null otherwise.
     */
    public Integer getUserId() {
        return data.getUser().getId();
    }
}
