/*
 * Accessor pairs through which Realm reads and writes the six String fields of RLMTaskCategory;
 * every getter has a matching setter.
 */
package io.realm;

public interface com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCategoryRealmProxyInterface {
    public String realmGet$color();
    public String realmGet$created_at();
    public String realmGet$id();
    public String realmGet$text();
    public String realmGet$updated_at();
    public String realmGet$user_id();
    /**
     * The setters follow in the same order as the getters.
     */
    public void realmSet$color(String color);
    public void realmSet$created_at(String created_at);
    public void realmSet$id(String id);
    public void realmSet$text(String text);
    public void realmSet$updated_at(String updated_at);
    public void realmSet$user_id(String user_id);
}
