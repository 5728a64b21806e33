// Stand-in for Realm Java (an in-memory store): thrown when an object is added with a primary key
// value that is already stored.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RealmException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
