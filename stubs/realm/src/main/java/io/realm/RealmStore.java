// Stand-in for Realm Java (an in-memory store): the tables of one configuration, kept in memory,
// and the reflection that reads and copies the model fields. Not part of the Realm API.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    /**
     * Which store holds an object (managed), or DELETED once it was removed. Weak keys, so deleted
     * objects can be collected; model classes keep Object's identity equals/hashCode.
     */
    static final Map<Object, RealmStore> OWNER = Collections.synchronizedMap(new WeakHashMap<>());
    static final RealmStore DELETED = new RealmStore();

    final ReentrantLock writeLock = new ReentrantLock();
    volatile long version;
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private final Map<Class<?>, Map<Object, Object>> pkIndex = new HashMap<>();
    private Map<Class<?>, List<Object>> undo;

    /** The store of a configuration. A store whose file was deleted since (deleteRealm, or by hand) starts empty. */
    static synchronized RealmStore of(RealmConfiguration config) {
        RealmStore store = STORES.computeIfAbsent(config.getPath(), k -> new RealmStore());
        if (config.getRealmDirectory() != null) {
            // The file is only created empty, to mark the store as present. The tables live in
            // memory, so unlike Realm, which keeps its data in that file, nothing stored survives
            // the end of the process.
            File file = new File(config.getPath());
            if (!file.exists()) {
                store.clear();
                try {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                } catch (java.io.IOException ignored) {
                }
            }
        }
        return store;
    }

    static synchronized boolean delete(RealmConfiguration config) {
        RealmStore store = STORES.remove(config.getPath());
        if (store != null) store.clear();
        return new File(config.getPath()).delete() || store != null;
    }

    synchronized void clear() {
        for (List<Object> t : tables.values()) for (Object o : t) OWNER.put(o, DELETED);
        tables.clear();
        pkIndex.clear();
        version++;
    }

    synchronized <E> List<E> rows(Class<E> c) {
        @SuppressWarnings("unchecked") List<E> t = (List<E>) tables.get(c);
        return t == null ? new ArrayList<>() : new ArrayList<>(t);
    }

    // ---- transactions (membership of the tables is rolled back; field changes are not)

    synchronized void begin() {
        undo = new HashMap<>();
        version++;
    }

    synchronized void commit() {
        undo = null;
        version++;
    }

    synchronized void rollback() {
        if (undo != null) {
            for (Map.Entry<Class<?>, List<Object>> e : undo.entrySet()) {
                for (Object o : tables.get(e.getKey())) OWNER.put(o, DELETED);
                for (Object o : e.getValue()) OWNER.put(o, this);
                tables.put(e.getKey(), e.getValue());
                pkIndex.remove(e.getKey());
                for (Object o : e.getValue()) index(e.getKey(), o);
            }
        }
        undo = null;
        version++;
    }

    private List<Object> table(Class<?> c) {
        List<Object> t = tables.computeIfAbsent(c, k -> new ArrayList<>());
        if (undo != null && !undo.containsKey(c)) undo.put(c, new ArrayList<>(t));
        return t;
    }

    private void index(Class<?> c, Object o) {
        Field pk = pk(c);
        if (pk != null) pkIndex.computeIfAbsent(c, k -> new HashMap<>()).put(key(get(o, pk)), o);
    }

    synchronized Object findByPk(Class<?> c, Object key) {
        Map<Object, Object> m = pkIndex.get(c);
        return m == null ? null : m.get(key(key));
    }

    synchronized void add(Object o) {
        Class<?> c = modelClass(o.getClass());
        Field pk = pk(c);
        if (pk != null && findByPk(c, get(o, pk)) != null)
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + get(o, pk) + " .");
        table(c).add(o);
        index(c, o);
        OWNER.put(o, this);
        for (Field f : fields(c)) {
            Object v = get(o, f);
            if (v == null && RealmList.class.isAssignableFrom(f.getType())) set(o, f, v = new RealmList<>()); // a managed list is never null
            if (v instanceof RealmList) ((RealmList<?>) v).store = this;
            LinkingObjects link = f.getAnnotation(LinkingObjects.class);
            if (link != null) set(o, f, backlinks(o, elementClass(f), link.value()));
        }
        version++;
    }

    private RealmResults<Object> backlinks(Object target, Class<?> from, String field) {
        return new RealmResults<>(this, () -> {
            List<Object> out = new ArrayList<>();
            for (Object x : rows(from)) {
                Object v = get(x, field(modelClass(x.getClass()), field));
                if (v == target || v instanceof List && containsSame((List<?>) v, target)) out.add(x);
            }
            return out;
        });
    }

    /** Removes objects, and drops links and list entries that point at them, as Realm does. */
    synchronized void remove(Collection<?> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(objects);
        if (gone.isEmpty()) return;
        for (Object o : gone) {
            Class<?> c = modelClass(o.getClass());
            if (OWNER.get(o) != this) continue;
            OWNER.put(o, DELETED);
            Field pk = pk(c);
            if (pk != null && pkIndex.containsKey(c)) pkIndex.get(c).remove(key(get(o, pk)));
        }
        for (Class<?> c : new ArrayList<>(tables.keySet())) {
            List<Object> t = tables.get(c);
            boolean hit = false;
            for (Object o : t) if (gone.contains(o)) { hit = true; break; }
            if (hit) table(c).removeIf(gone::contains);
            for (Field f : fields(c)) {
                if (f.getAnnotation(LinkingObjects.class) != null) continue;
                if (RealmModel.class.isAssignableFrom(f.getType())) {
                    for (Object o : t) if (gone.contains(get(o, f))) set(o, f, null);
                } else if (List.class.isAssignableFrom(f.getType())) {
                    for (Object o : t) {
                        Object v = get(o, f);
                        if (v != null) ((List<?>) v).removeIf(gone::contains);
                    }
                }
            }
        }
        version++;
    }

    // ---- copies

    /** Copies an unmanaged object (and what it links to) into the store and returns the stored object. */
    @SuppressWarnings("unchecked")
    synchronized <E> E copyIn(E obj, boolean update, Map<Object, Object> done) {
        if (obj == null) return null;
        if (OWNER.get(obj) == this) return obj;
        if (done.containsKey(obj)) return (E) done.get(obj);
        Class<?> c = modelClass(obj.getClass());
        Field pk = pk(c);
        Object target = pk == null ? null : findByPk(c, get(obj, pk));
        if (target != null && !update)
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + get(obj, pk) + " .");
        boolean fresh = target == null;
        if (fresh) target = newInstance(c);
        done.put(obj, target);
        for (Field f : fields(c)) {
            if (f.getAnnotation(LinkingObjects.class) != null) continue;
            Object v = get(obj, f);
            if (v == null && RealmList.class.isAssignableFrom(f.getType())) v = new RealmList<>(); // a managed list is never null
            if (v instanceof RealmModel) {
                v = copyIn(v, update, done);
            } else if (v instanceof List) {
                RealmList<Object> l = new RealmList<>();
                for (Object e : (List<?>) v) l.addRaw(e instanceof RealmModel ? copyIn(e, update, done) : plain(e));
                l.store = this;
                v = l;
            } else {
                v = plain(v);
            }
            set(target, f, v);
        }
        if (fresh) add(target);
        else version++;
        return (E) target;
    }

    /** A detached deep copy (backlinks are left null). */
    @SuppressWarnings("unchecked")
    static <E> E copyOut(E obj, Map<Object, Object> done) {
        if (!(obj instanceof RealmModel)) return (E) plain(obj);
        if (done.containsKey(obj)) return (E) done.get(obj);
        Class<?> c = modelClass(obj.getClass());
        Object copy = newInstance(c);
        done.put(obj, copy);
        for (Field f : fields(c)) {
            if (f.getAnnotation(LinkingObjects.class) != null) continue;
            Object v = get(obj, f);
            if (v instanceof RealmModel) {
                v = copyOut(v, done);
            } else if (v instanceof List) {
                RealmList<Object> l = new RealmList<>();
                for (Object e : (List<?>) v) l.addRaw(copyOut(e, done));
                v = l;
            } else {
                v = plain(v);
            }
            set(copy, f, v);
        }
        return (E) copy;
    }

    private static Object plain(Object v) {
        if (v instanceof Date) return new Date(((Date) v).getTime());
        if (v instanceof byte[]) return ((byte[]) v).clone();
        return v;
    }

    static boolean containsSame(List<?> list, Object o) {
        for (Object e : list) if (e == o) return true;
        return false;
    }

    // ---- reflection

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Optional<Field>> PKS = new ConcurrentHashMap<>();

    /** The model class of an object: the class right below RealmObject (or the top RealmModel class). */
    static Class<?> modelClass(Class<?> c) {
        while (c.getSuperclass() != null && c.getSuperclass() != RealmObject.class
                && c.getSuperclass() != Object.class && RealmModel.class.isAssignableFrom(c.getSuperclass()))
            c = c.getSuperclass();
        return c;
    }

    /** Persisted fields: non-static, non-transient and not @Ignore. */
    static List<Field> fields(Class<?> c) {
        return FIELDS.computeIfAbsent(c, k -> {
            List<Field> out = new ArrayList<>();
            for (Class<?> x = k; x != null && x != RealmObject.class && x != Object.class; x = x.getSuperclass()) {
                for (Field f : x.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.getAnnotation(Ignore.class) != null) continue;
                    f.setAccessible(true);
                    out.add(f);
                }
            }
            return out;
        });
    }

    static Field field(Class<?> c, String name) {
        for (Field f : fields(c)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + c.getSimpleName() + "'.");
    }

    static Field pk(Class<?> c) {
        return PKS.computeIfAbsent(c, k -> {
            for (Field f : fields(k)) if (f.getAnnotation(PrimaryKey.class) != null) return Optional.of(f);
            return Optional.empty();
        }).orElse(null);
    }

    static Class<?> elementClass(Field f) {
        return (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
    }

    static Object key(Object k) {
        if (k instanceof Byte || k instanceof Short || k instanceof Integer || k instanceof Long) return ((Number) k).longValue();
        return k;
    }

    static Object get(Object o, Field f) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object o, Field f, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object newInstance(Class<?> c) {
        try {
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + c.getName(), e);
        }
    }

    /** The values at a (dotted) field path of an object; lists on the way are walked, the last one too if flat. */
    static void values(Object o, String[] path, int i, boolean flat, List<Object> out) {
        Object v = get(o, field(modelClass(o.getClass()), path[i]));
        if (i == path.length - 1) {
            if (flat && v instanceof List) out.addAll((List<?>) v);
            else out.add(v);
        } else if (v instanceof List) {
            for (Object e : (List<?>) v) if (e != null) values(e, path, i + 1, flat, out);
        } else if (v != null) {
            values(v, path, i + 1, flat, out);
        }
    }
}
