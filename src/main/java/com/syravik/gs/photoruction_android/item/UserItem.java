/*
 * Read-only snapshot of a stored user, copied field by field from an RLMUser. The name getters
 * join first and last parts for display.
 */
package com.syravik.gs.photoruction_android.item;

import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;

public class UserItem {

    private Integer id;
    private String userFirstName;
    private String userLastName;
    private String userFirstNameKana;
    private String userLastNameKana;
    private String companyName;
    private String email;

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
     * Joins first and last name with a single space, e.g. "A" and "B" give "A B"; Java string
     * concatenation renders a null part as "null".
     */
    public String getName() {
        return userFirstName + " " + userLastName;
    }

    /**
     * Same joining rule as getName, applied to the kana name fields.
     */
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
