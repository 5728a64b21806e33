// Stand-in for Realm Java (an in-memory store): a query over the stored objects (or over a list),
// evaluated in Java. Conditions are ANDed; or() starts another AND-branch of the current group, so
// AND binds tighter than OR, as in Realm. sort and distinct apply in the order they are called.
package io.realm;

import java.util.*;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;
import java.util.regex.Pattern;

public class RealmQuery<E> {
    private final RealmStore store;
    private final Supplier<List<E>> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<UnaryOperator<List<E>>> ops = new ArrayList<>();
    private boolean not;

    private static final class Group {
        final List<List<Predicate<Object>>> branches = new ArrayList<>();
        final boolean negate;

        Group(boolean negate) {
            this.negate = negate;
            branches.add(new ArrayList<>());
        }

        Predicate<Object> predicate() {
            Predicate<Object> p = o -> {
                for (List<Predicate<Object>> b : branches) {
                    boolean all = true;
                    for (Predicate<Object> c : b) if (!c.test(o)) { all = false; break; }
                    if (all) return true;
                }
                return false;
            };
            return negate ? p.negate() : p;
        }
    }

    RealmQuery(RealmStore store, Supplier<List<E>> source) {
        this.store = store;
        this.source = source;
        groups.push(new Group(false));
    }

    private RealmQuery<E> add(Predicate<Object> p) {
        if (not) p = p.negate();
        not = false;
        List<List<Predicate<Object>>> b = groups.peek().branches;
        b.get(b.size() - 1).add(p);
        return this;
    }

    /** True if any value at the field path passes (list values count element by element). */
    private RealmQuery<E> cond(String field, boolean flat, Predicate<Object> test) {
        String[] path = field.split("\\.");
        return add(o -> {
            List<Object> values = new ArrayList<>();
            RealmStore.values(o, path, 0, flat, values);
            for (Object v : values) if (test.test(v)) return true;
            return false;
        });
    }

    // ---- logic

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().branches.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        not = !not;
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group(not));
        not = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        return add(groups.pop().predicate());
    }

    // ---- conditions

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        return cond(fieldName, true, v -> eq(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Object value) {
        return cond(fieldName, true, v -> !eq(v, value));
    }

    public RealmQuery<E> in(String fieldName, Object[] values) {
        return cond(fieldName, true, v -> {
            for (Object x : values) if (eq(v, x)) return true;
            return false;
        });
    }

    public RealmQuery<E> isNull(String fieldName) {
        return cond(fieldName, false, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return cond(fieldName, false, Objects::nonNull);
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        return cond(fieldName, false, RealmQuery::empty);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return cond(fieldName, false, v -> !empty(v));
    }

    private static boolean empty(Object v) {
        return v instanceof String && ((String) v).isEmpty() || v instanceof Collection && ((Collection<?>) v).isEmpty()
                || v instanceof byte[] && ((byte[]) v).length == 0;
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return text(fieldName, casing, (s, x) -> s.contains(x), value);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return text(fieldName, Case.SENSITIVE, String::startsWith, value);
    }

    /** '*' matches any run of characters, '?' one character. */
    public RealmQuery<E> like(String fieldName, String value) {
        StringBuilder re = new StringBuilder();
        for (String part : value.split("((?<=[*?])|(?=[*?]))"))
            re.append(part.equals("*") ? ".*" : part.equals("?") ? "." : Pattern.quote(part));
        Pattern p = Pattern.compile(re.toString(), Pattern.DOTALL);
        return cond(fieldName, true, v -> v instanceof String && p.matcher((String) v).matches());
    }

    /**
     * Case.INSENSITIVE lowercases both strings with Locale.ROOT, so letters outside Latin-1 also
     * match across case, while Realm folds case only for Latin-1 characters.
     */
    private RealmQuery<E> text(String fieldName, Case casing, java.util.function.BiPredicate<String, String> op, String value) {
        boolean sensitive = casing != Case.INSENSITIVE;
        return cond(fieldName, true, v -> v instanceof String && value != null && (sensitive
                ? op.test((String) v, value)
                : op.test(((String) v).toLowerCase(Locale.ROOT), value.toLowerCase(Locale.ROOT))));
    }

    // ---- sort, distinct

    public RealmQuery<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    /** Nulls come first in ascending order. */
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        Comparator<Object> c = (a, b) -> 0;
        for (int i = 0; i < fieldNames.length; i++) {
            String[] path = fieldNames[i].split("\\.");
            Comparator<Object> one = (a, b) -> {
                Object x = first(a, path), y = first(b, path);
                return x == null ? (y == null ? 0 : -1) : y == null ? 1 : cmp(x, y);
            };
            c = c.thenComparing(sortOrders[i] == Sort.DESCENDING ? one.reversed() : one);
        }
        Comparator<Object> all = c;
        ops.add(rows -> {
            List<E> out = new ArrayList<>(rows);
            out.sort(all);
            return out;
        });
        return this;
    }

    public RealmQuery<E> distinct(String fieldName, String... remainingFieldNames) {
        List<String[]> paths = new ArrayList<>();
        paths.add(fieldName.split("\\."));
        for (String f : remainingFieldNames) paths.add(f.split("\\."));
        ops.add(rows -> {
            Set<List<Object>> seen = new HashSet<>();
            List<E> out = new ArrayList<>();
            for (E row : rows) {
                List<Object> k = new ArrayList<>();
                for (String[] p : paths) k.add(RealmStore.key(first(row, p)));
                if (seen.add(k)) out.add(row);
            }
            return out;
        });
        return this;
    }

    private static Object first(Object row, String[] path) {
        List<Object> values = new ArrayList<>();
        RealmStore.values(row, path, 0, false, values);
        return values.isEmpty() ? null : values.get(0);
    }

    // ---- results

    private List<E> run() {
        Predicate<Object> p = groups.peekLast().predicate();
        List<E> out = new ArrayList<>();
        for (E row : source.get()) if (p.test(row)) out.add(row);
        for (UnaryOperator<List<E>> op : ops) out = op.apply(out);
        return out;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, this::run);
    }

    public E findFirst() {
        List<E> r = run();
        return r.isEmpty() ? null : r.get(0);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return sort(fieldName).findAll();
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return sort(fieldName, sortOrder).findAll();
    }

    public long count() {
        return run().size();
    }

    // ---- value comparison

    static boolean eq(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return cmp(a, b) == 0;
        if (a instanceof byte[] && b instanceof byte[]) return Arrays.equals((byte[]) a, (byte[]) b);
        return a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int cmp(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (RealmStore.key(a) instanceof Long && RealmStore.key(b) instanceof Long)
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
