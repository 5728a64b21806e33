// Stand-in for Realm Java (an in-memory store): plain holder for the app's Migration (never run
// here); every class name resolves to a schema holder.
package io.realm;

public class RealmSchema {
    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema();
    }

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema();
    }

    public boolean contains(String className) {
        return false;
    }

}
