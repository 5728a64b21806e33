// Stand-in for Realm Java (an in-memory store): field attributes named by the app's Migration.
package io.realm;

public enum FieldAttribute {
    INDEXED, REQUIRED, PRIMARY_KEY
}
