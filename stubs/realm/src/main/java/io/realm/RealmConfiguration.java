// Stand-in for Realm Java (an in-memory store): a configuration names the store. Its path is
// <files dir>/<name> once Realm.init has run; the store keeps an empty file there so that deleting
// the file (as the app does on logout) empties the store. Schema version and migration are
// accepted and not used: the in-memory store never opens an older file.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final File directory;
    private final String name;

    private RealmConfiguration(Builder b) {
        directory = b.directory;
        name = b.name;
    }

    File getRealmDirectory() {
        return directory;
    }

    public String getPath() {
        return directory == null ? name : new File(directory, name).getAbsolutePath();
    }

    public static class Builder {
        private final File directory;
        private String name = DEFAULT_REALM_NAME;

        public Builder() {
            directory = Realm.applicationContext != null ? Realm.applicationContext.getFilesDir() : null;
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) throw new IllegalArgumentException("A non-empty filename must be provided");
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
