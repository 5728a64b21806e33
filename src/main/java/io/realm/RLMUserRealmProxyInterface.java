/*
 * Declares the accessors for a stored user record. Several numeric fields are boxed Integer values
 * and can be null: id, company_id, org_id, org_auth and force_logout_interval. Most other values,
 * including tokens and the pricing plan, are strings. is_option_water is a boxed Boolean and can
 * also be null.
 */
package io.realm;

public interface RLMUserRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$pass();
    public void realmSet$pass(String value);
    public String realmGet$create_datetime();
    public void realmSet$create_datetime(String value);
    public String realmGet$update_datetime();
    public void realmSet$update_datetime(String value);
    public String realmGet$user_lastName();
    public void realmSet$user_lastName(String value);
    public String realmGet$user_firstName();
    public void realmSet$user_firstName(String value);
    public String realmGet$user_lastName_kana();
    public void realmSet$user_lastName_kana(String value);
    public String realmGet$user_firstName_kana();
    public void realmSet$user_firstName_kana(String value);
    /**
     * is_project_blocked and end_trial_flg are strings rather than booleans, so callers compare
     * their text instead of testing a flag.
     */
    public String realmGet$is_project_blocked();
    public void realmSet$is_project_blocked(String value);
    public Integer realmGet$company_id();
    public void realmSet$company_id(Integer value);
    public String realmGet$company_name();
    public void realmSet$company_name(String value);
    public String realmGet$domain();
    public void realmSet$domain(String value);
    public Integer realmGet$org_id();
    public void realmSet$org_id(Integer value);
    public Integer realmGet$org_auth();
    public void realmSet$org_auth(Integer value);
    public String realmGet$end_trial_flg();
    public void realmSet$end_trial_flg(String value);
    /**
     * Each of the six token fields, box_token through dropboxOrgManageToken, is a separate
     * nullable string with its own accessor pair.
     */
    public String realmGet$box_token();
    public void realmSet$box_token(String value);
    public String realmGet$org_box_token();
    public void realmSet$org_box_token(String value);
    public String realmGet$org_box_manage_token();
    public void realmSet$org_box_manage_token(String value);
    /**
     * team_ids is a single string rather than a list, so any number of team ids are packed into
     * and parsed out of it by callers.
     */
    public String realmGet$team_ids();
    public void realmSet$team_ids(String value);
    /**
     * force_logout_interval is a boxed Integer, so null is possible; its unit is not stated here.
     */
    public Integer realmGet$force_logout_interval();
    public void realmSet$force_logout_interval(Integer value);
    public String realmGet$dropboxToken();
    public void realmSet$dropboxToken(String value);
    public String realmGet$dropboxOrgToken();
    public void realmSet$dropboxOrgToken(String value);
    public String realmGet$dropboxOrgManageToken();
    public void realmSet$dropboxOrgManageToken(String value);
    public String realmGet$pricingPlan();
    public void realmSet$pricingPlan(String value);
    public Boolean realmGet$is_option_water();
    public void realmSet$is_option_water(Boolean value);
}
