// Stand-in for Realm Java (an in-memory store): plain holder so that the app's Migration compiles.
// The in-memory store never migrates a file, so this has no tables: queries find nothing.
package io.realm;

import java.util.ArrayList;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(null, ArrayList::new);
    }

    public DynamicRealmObject createObject(String className) {
        return new DynamicRealmObject();
    }

}
