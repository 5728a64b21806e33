/*
 * Copies an RLMUser's id, names, kana names, company and email into plain fields, so the values
 * stay readable after the Realm that produced the record is closed. rlmUser must be non-null.
 */
package com.syravik.gs.photoruction_android.data;

import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;

public class UserItem {
    private Integer id;
    private String userFirstName;
    private String userFirstNameKana;
    private String userLastName;
    private String userLastNameKana;
    private String email;
    private String companyName;

    public UserItem(RLMUser rlmUser) {
        this.id = rlmUser.getId();
        this.userFirstName = rlmUser.getUserFirstName();
        this.userLastName = rlmUser.getUserLastName();
        this.userFirstNameKana = rlmUser.getUserFirstNameKana();
        this.userLastNameKana = rlmUser.getUserLastNameKana();
        this.companyName = rlmUser.getCompanyName();
        this.email = rlmUser.getEmail();
    }

    public Integer getId() {
        return id;
    }

    /**
     * Joins first and last name with one space; a null part appears as the text "null".
     */
    public String getName() {
        return userFirstName + " " + userLastName;
    }

    public String getNameKana() {
        return userFirstNameKana + " " + userLastNameKana;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmail() {
        return email;
    }

}
