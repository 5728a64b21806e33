// Stand-in for Realm Java (an in-memory store): Realm.init, configurations, instances, write
// transactions, copies in and out, deletes and queries over RealmStore. One instance per thread and
// configuration, counted like Realm's (each getInstance needs a close). Instances of the same
// configuration share the data; one writer at a time, as in Realm.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    static volatile Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> CACHE = ThreadLocal.withInitial(HashMap::new);

    private final RealmConfiguration configuration;
    final RealmStore store;
    private int references;
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.of(configuration);
    }

    /** A new application (as in each Robolectric test) starts afresh, with its own files dir. */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (applicationContext != app) {
            applicationContext = app;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration c = getDefaultConfiguration();
        if (c == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return getInstance(c);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        Map<String, Realm> cache = CACHE.get();
        Realm realm = cache.get(configuration.getPath());
        if (realm == null || realm.references == 0) {
            realm = new Realm(configuration);
            cache.put(configuration.getPath(), realm);
        }
        realm.references++;
        return realm;
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    public static boolean compactRealm(RealmConfiguration configuration) {
        // Nothing is compacted and the result is always true, whereas Realm rewrites the file and
        // can report false.
        return true;
    }

    @Override
    public void close() {
        if (references > 0 && --references == 0 && inTransaction) cancelTransaction();
    }

    public boolean isClosed() {
        return references == 0;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Empty body: nothing is refreshed here, unlike Realm, which moves the instance to the newest
     * data version.
     */
    public void refresh() {
    }

    // ---- transactions

    public void beginTransaction() {
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getPath());
        store.writeLock.lock();
        inTransaction = true;
        store.begin();
    }

    public void commitTransaction() {
        checkInTransaction();
        store.commit();
        inTransaction = false;
        store.writeLock.unlock();
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.rollback();
        inTransaction = false;
        store.writeLock.unlock();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (inTransaction) cancelTransaction();
            throw e;
        }
    }

    private void checkInTransaction() {
        if (!inTransaction)
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    // ---- writes

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        if (RealmStore.pk(clazz) != null)
            throw new io.realm.exceptions.RealmException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        @SuppressWarnings("unchecked") E o = (E) RealmStore.newInstance(clazz);
        store.add(o);
        return o;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        @SuppressWarnings("unchecked") E o = (E) RealmStore.newInstance(clazz);
        RealmStore.set(o, RealmStore.pk(clazz), primaryKeyValue);
        store.add(o);
        return o;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        return store.copyIn(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyIn(objects, false);
    }

    /** Objects whose primary key is already stored update the stored object in place. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        checkHasPrimaryKey(object);
        return store.copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        for (E o : objects) checkHasPrimaryKey(o);
        return copyIn(objects, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel o : objects) checkHasPrimaryKey(o);
        copyIn(objects, true);
    }

    private <E> List<E> copyIn(Iterable<E> objects, boolean update) {
        checkInTransaction();
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> out = new ArrayList<>();
        for (E o : objects) out.add(store.copyIn(o, update, done));
        return out;
    }

    private static void checkHasPrimaryKey(Object object) {
        if (object != null && RealmStore.pk(RealmStore.modelClass(object.getClass())) == null)
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        store.remove(store.rows(clazz));
    }

    public void deleteAll() {
        checkInTransaction();
        store.clear();
    }

    // ---- reads

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        // There is no check that this instance is still open, whereas Realm throws
        // IllegalStateException when a closed instance is used.
        return new RealmQuery<>(store, () -> store.rows(clazz));
    }

    /** A detached deep copy: changing it does not change the stored object. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return RealmStore.copyOut(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> out = new ArrayList<>();
        for (E o : realmObjects) out.add(RealmStore.copyOut(o, done));
        return out;
    }

}
