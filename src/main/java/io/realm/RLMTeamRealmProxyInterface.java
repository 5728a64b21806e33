/*
 * Declares the accessor pairs for a stored team record; the id is a boxed Integer and can be null,
 * while the name and both timestamps are strings.
 */
package io.realm;

public interface RLMTeamRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
}
