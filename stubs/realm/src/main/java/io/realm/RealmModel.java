// Stand-in for Realm Java (an in-memory store): marker interface of model classes.
package io.realm;

public interface RealmModel {
}
