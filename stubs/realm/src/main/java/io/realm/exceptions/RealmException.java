// Stand-in for Realm Java (an in-memory store): Realm's general runtime exception.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
