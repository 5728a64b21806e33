/*
 * Declares the accessors for a pending photo-data entry: a string id, an isUpload flag, and ten
 * RealmList<String> fields. Each of those fields holds a list of plain string values rather than
 * links to other objects.
 */
package io.realm;

public interface RLMUnsentDataPhotoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$isUpload();
    public void realmSet$isUpload(boolean value);
    /**
     * Each list setter takes a whole RealmList<String>, so callers replace a list at once rather
     * than add single entries through this interface.
     */
    public RealmList<String> realmGet$listFloors();
    public void realmSet$listFloors(RealmList<String> value);
    public RealmList<String> realmGet$listClasses();
    public void realmSet$listClasses(RealmList<String> value);
    public RealmList<String> realmGet$listLargeClasses();
    public void realmSet$listLargeClasses(RealmList<String> value);
    public RealmList<String> realmGet$listPlaces();
    public void realmSet$listPlaces(RealmList<String> value);
    public RealmList<String> realmGet$listXStreets();
    public void realmSet$listXStreets(RealmList<String> value);
    public RealmList<String> realmGet$listYStreets();
    public void realmSet$listYStreets(RealmList<String> value);
    public RealmList<String> realmGet$listKoujiNames();
    public void realmSet$listKoujiNames(RealmList<String> value);
    public RealmList<String> realmGet$listKoujiTypes();
    public void realmSet$listKoujiTypes(RealmList<String> value);
    public RealmList<String> realmGet$listKoujiClasses();
    public void realmSet$listKoujiClasses(RealmList<String> value);
    public RealmList<String> realmGet$listKoujiSubs();
    public void realmSet$listKoujiSubs(RealmList<String> value);
}
