// Stand-in for Realm Java (an in-memory store): string matching mode of RealmQuery conditions.
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
