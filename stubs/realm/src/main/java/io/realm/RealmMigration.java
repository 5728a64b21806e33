// Stand-in for Realm Java (an in-memory store): the migration callback. The in-memory store never
// opens an older file, so no migration is ever run.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
