// Stand-in for Realm Java (an in-memory store): base class of the model classes. An object is
// managed while the store holds it; a deleted managed object is no longer valid.
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {

    public static <E extends RealmModel> boolean isValid(E object) {
        return RealmStore.OWNER.get(object) != RealmStore.DELETED;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return RealmStore.OWNER.get(object) != null;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmStore store = RealmStore.OWNER.get(object);
        if (store == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        if (store == RealmStore.DELETED) throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        store.remove(Collections.singleton(object));
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public boolean isManaged() {
        return isManaged(this);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

}
