// Stand-in for Realm Java (an in-memory store): sort order of RealmQuery.sort.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
