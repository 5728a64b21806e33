// Stand-in for Realm Java (an in-memory store): RealmList is a plain ArrayList. Once its owner is
// stored it is "managed": an unmanaged model object added to it is copied into the store (updated
// by primary key where the class has one), as Realm does.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.IdentityHashMap;

public class RealmList<E> extends ArrayList<E> {
    transient RealmStore store;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        addAll(Arrays.asList(objects));
    }

    @SuppressWarnings("unchecked")
    private E in(E e) {
        if (store == null || !(e instanceof RealmModel)) return e;
        store.version++;
        return store.copyIn(e, RealmStore.pk(RealmStore.modelClass(e.getClass())) != null, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    void addRaw(Object e) {
        super.add((E) e);
    }

    @Override
    public boolean add(E e) {
        return super.add(in(e));
    }

    @Override
    public void add(int index, E e) {
        super.add(index, in(e));
    }

    @Override
    public E set(int index, E e) {
        return super.set(index, in(e));
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        for (E e : c) add(e);
        return !c.isEmpty();
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        for (E e : c) add(index++, e);
        return !c.isEmpty();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(store, () -> new ArrayList<>(this));
    }

    public E first() {
        return get(0);
    }

    public E last() {
        return get(size() - 1);
    }

    public E first(E defaultValue) {
        return isEmpty() ? defaultValue : get(0);
    }

    public E last(E defaultValue) {
        return isEmpty() ? defaultValue : get(size() - 1);
    }

    public boolean deleteAllFromRealm() {
        ArrayList<E> all = new ArrayList<>(this);
        clear();
        if (store != null) store.remove(all);
        return !all.isEmpty();
    }
}
