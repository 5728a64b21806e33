/*
 * Builds a serializable snapshot of a stylized blackboard and turns its id references into display
 * strings. The constructor opens a Realm from the account's configuration and resolves place,
 * floor, kouji name, type, class and sub values through getValue. It then copies the remaining
 * fields directly and closes the Realm, so the object holds only plain values afterwards. After
 * construction only knValue can be changed.
 */
package com.syravik.gs.photoruction_android.item;

import android.content.Context;

import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard;
import com.syravik.gs.photoruction_android.core.realm.attr.ValueInterface;
import com.syravik.gs.photoruction_android.data.AccountManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;

import java.io.Serializable;

public class BlackboardItem implements Serializable {

    private String id;
    private Integer type;
    private String ppValue;
    private String floorValue;
    private String xValue;
    private String yValue;
    private String ktValue;
    private String kcValue;
    private String ksValue;
    private String knValue;
    private String koujiValue;
    private String userName;
    /**
     * Starts null and is overwritten in the constructor by the blackboard's getR_file value.
     */
    private String refFileName = null;

    public BlackboardItem(RLMStylizedBlackboard blackboard, Context context) {

        final AccountManager accountManager = new AccountManager(context);
        final RealmConfiguration config = accountManager.getRealmConfig();
        // This Realm instance is local to the constructor and is closed at its end.
        final Realm realm = Realm.getInstance(config);

        this.id = blackboard.getId();
        this.ppValue = getValue(realm,blackboard.getPp_id(), new RLMPlace());

        this.floorValue = getValue(realm,blackboard.getFloor_id(), new RLMFloor());

        // The x and y values are never resolved from the blackboard; both are fixed to empty
        // strings.
        this.xValue = "";

        this.yValue = "";

        this.knValue = getValue(realm, blackboard.getKn_id(), new RLMKoujiName());

        this.ktValue = getValue(realm,blackboard.getKt_id(), new RLMKoujiType());

        this.kcValue = getValue(realm,blackboard.getKc_id(), new RLMKoujiClass());

        this.ksValue = getValue(realm,blackboard.getKs_id(), new RLMKoujiSub());

        this.koujiValue = blackboard.getKouji_value();
        this.type = blackboard.getType();
        this.refFileName = blackboard.getR_file();
        this.userName = blackboard.getUserName();
        //手放し

        realm.close();

    }

    /**
     * Dispatches the lookup through the ValueInterface that the passed instance implements. The
     * fresh instance only selects which model class is queried, and a class without that interface
     * throws ClassCastException.
     */
    private String getValue(Realm r, String pid, RealmObject realmObject){
        ValueInterface iRealmObject = (ValueInterface) realmObject;
        return iRealmObject.getValueByPrimaryKey(r, pid);
    }

    public Integer getType() {
        return type;
    }

    public String getPpValue() {
        return ppValue;
    }

    public String getFloorValue() {
        return floorValue;
    }

    public String getxValue() {
        return xValue;
    }

    public String getyValue() {
        return yValue;
    }

    public String getKtValue() {
        return ktValue;
    }

    public String getKcValue() {
        return kcValue;
    }

    public String getKsValue() {
        return ksValue;
    }

    public String getKoujiValue() {
        return koujiValue;
    }

    public String getId() {
        return id;
    }

    public String getRefFileName() { return refFileName; }

    /**
     * The only setter, letting callers replace the kouji name resolved in the constructor.
     */
    public void setKnValue(String knValue) {
        this.knValue = knValue;
    }

    public String getKnValue() {
        return knValue;
    }

    public String getUserName(){ return userName; }
}
