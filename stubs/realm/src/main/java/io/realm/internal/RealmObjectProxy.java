// Stand-in for Realm Java (an in-memory store): the interface of Realm's generated proxy classes,
// which the model constructors test for. No class implements it here: the store keeps the model
// objects themselves.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
