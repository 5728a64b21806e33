/*
 * A Realm.Transaction that carries a RealmConfigurationUtils, an unsent task, eleven strings, a
 * task category and an int, all fixed at construction. When Realm runs the transaction, execute
 * forwards every stored value plus the Realm to a static RealmConfigurationUtils method, so that
 * work happens inside the transaction.
 */
package com.syravik.gs.photoruction_android.utils;

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;

import io.realm.Realm;

public final class RealmConfigurationUtils$$ExternalSyntheticLambda19
        implements Realm.Transaction {
    /**
     * All fields are final, so one instance replays the same values each time execute is called.
     */
    public final RealmConfigurationUtils utils;
    public final RLMTaskCategory category;
    public final RLMUnsentTask task;
    public final String value10;
    public final String value11;
    public final String value12;
    public final String value2;
    public final String value3;
    public final String value4;
    public final String value5;
    public final String value6;
    public final String value7;
    public final String value8;
    public final String value9;
    public final int value13;

    /**
     * The string parameters text2 to text12 go to value2 to value12 in the same order, and number
     * goes to value13.
     */
    public RealmConfigurationUtils$$ExternalSyntheticLambda19(RealmConfigurationUtils realmConfigurationUtils,
                                                             RLMUnsentTask unsentTask,
                                                             String text2,
                                                             String text3,
                                                             String text4,
                                                             String text5,
                                                             String text6,
                                                             String text7,
                                                             String text8,
                                                             String text9,
                                                             String text10,
                                                             String text11,
                                                             String text12,
                                                             RLMTaskCategory taskCategory,
                                                             int number) {
        utils = realmConfigurationUtils;
        task = unsentTask;
        value2 = text2;
        value3 = text3;
        value4 = text4;
        value5 = text5;
        value6 = text6;
        value7 = text7;
        value8 = text8;
        value9 = text9;
        value10 = text10;
        value11 = text11;
        value12 = text12;
        category = taskCategory;
        value13 = number;
    }

    @Override
    public final void execute(Realm realm) {
        // Argument order matters: task, then value2 to value12, then category and value13, with
        // the Realm last. The strings are all the same type, so swapping two of them here would
        // still compile but would pass values to the wrong parameters.
        RealmConfigurationUtils.$r8$lambda$WvGjX2G_sU9ovhnrxpi2lEdYlC0(utils,
                task,
                value2,
                value3,
                value4,
                value5,
                value6,
                value7,
                value8,
                value9,
                value10,
                value11,
                value12,
                category,
                value13,
                realm
        );
    }
}
