// Stand-in for Realm: an object store of the app's models, found by reflection and saved as JSON in the app's files.
package io.realm;

import android.content.Context;
import io.realm.annotations.PrimaryKey;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Realm extends BaseRealm {
    static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    /** Rows per model class, each keyed by its primary key (or by the row itself when it has none). */
    private static final Map<Class<?>, LinkedHashMap<Object, Object>> TABLES = new LinkedHashMap<>();
    private static File file;
    private static String committed = "{}";

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    /** Opens the store of this app, reading what an earlier run saved. */
    public static synchronized void init(Context context) {
        if (file != null) {
            return;
        }
        // This stub writes rows as JSON text to default.realm, whereas Realm keeps its own binary
        // database file under that name.
        file = new File(context.getApplicationContext().getFilesDir(), "default.realm");
        try {
            if (file.exists()) {
                committed = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
            restore();
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
    }

    public static Realm getDefaultInstance() {
        if (file == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call makes a new instance in this stub, and every instance shares the static
        // tables, whereas Realm hands out a reference-counted instance cached for each thread.
        return new Realm();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /** Runs the transaction and commits it; if it throws, its changes are dropped and the error goes on. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        store(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            insertOrUpdate(object);
        }
    }

    /** Stores a copy of the object and returns that stored copy; a row with the same primary key must not exist. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        synchronized (TABLES) {
            if (primaryKey(object.getClass()) != null && table(object.getClass()).containsKey(keyOf(object))) {
                throw new IllegalArgumentException("Primary key value already exists: " + keyOf(object));
            }
        }
        return store(object);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        return store(object);
    }

    /** Copies that stay usable, and unchanged by the store, after this Realm is closed. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkIfValid();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        checkIfValid();
        return copy(object);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        synchronized (TABLES) {
            table(clazz).clear();
        }
    }

    public void deleteAll() {
        checkInTransaction();
        synchronized (TABLES) {
            TABLES.clear();
        }
    }

    // ---- the store ----

    static List<Object> rows(Class<?> clazz) {
        synchronized (TABLES) {
            return new ArrayList<>(table(clazz).values());
        }
    }

    static boolean isStored(Object object) {
        synchronized (TABLES) {
            return table(object.getClass()).get(keyOf(object)) == object;
        }
    }

    static void deleteObject(Object object) {
        if (!WRITE_LOCK.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        synchronized (TABLES) {
            LinkedHashMap<Object, Object> table = table(object.getClass());
            // The transaction check above only asks whether this thread holds the write lock, not
            // which instance opened the transaction. An object that is not stored is silently
            // skipped here, whereas Realm throws when asked to delete an unmanaged object.
            if (table.get(keyOf(object)) == object) {
                table.remove(keyOf(object));
            }
        }
    }

    static void save() {
        synchronized (TABLES) {
            committed = toJson().toString();
            try {
                Files.write(file.toPath(), committed.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("Could not write " + file, e);
            }
        }
    }

    static void restore() {
        synchronized (TABLES) {
            TABLES.clear();
            try {
                JSONObject json = new JSONObject(committed);
                for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                    String name = names.next();
                    JSONArray rows = json.getJSONArray(name);
                    Class<?> clazz = Class.forName(name);
                    for (int i = 0; i < rows.length(); i++) {
                        Object row = fromJson(clazz, rows.getJSONObject(i));
                        table(clazz).put(keyOf(row), row);
                    }
                }
            } catch (JSONException | ReflectiveOperationException e) {
                throw new IllegalStateException("Unreadable Realm file " + file, e);
            }
        }
    }

    private <E extends RealmModel> E store(E object) {
        E stored = copy(object);
        synchronized (TABLES) {
            // Writes go straight into the shared static tables, so queries from other instances
            // and threads see them before the commit. In Realm, uncommitted changes stay inside
            // the writing transaction.
            table(object.getClass()).put(keyOf(stored), stored);
        }
        return stored;
    }

    private static LinkedHashMap<Object, Object> table(Class<?> clazz) {
        return TABLES.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
    }

    private static Object keyOf(Object row) {
        Field key = primaryKey(row.getClass());
        return key == null ? new IdentityKey(row) : read(key, row);
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    // ---- reflection on the model classes ----

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object read(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            return (E) fromJson(object.getClass(), toJson(object));
        } catch (JSONException | ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object, e);
        }
    }

    private static JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<Class<?>, LinkedHashMap<Object, Object>> table : TABLES.entrySet()) {
                JSONArray rows = new JSONArray();
                for (Object row : table.getValue().values()) {
                    rows.put(toJson(row));
                }
                json.put(table.getKey().getName(), rows);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private static JSONObject toJson(Object row) throws JSONException {
        JSONObject json = new JSONObject();
        for (Field field : fields(row.getClass())) {
            Object value = read(field, row);
            if (value instanceof RealmList) {
                JSONArray items = new JSONArray();
                for (Object item : (RealmList<?>) value) {
                    items.put(item instanceof RealmModel ? toJson(item) : item);
                }
                value = items;
            }
            json.put(field.getName(), value == null ? JSONObject.NULL : value);
        }
        return json;
    }

    private static Object fromJson(Class<?> clazz, JSONObject json) throws JSONException, ReflectiveOperationException {
        Object row = clazz.getDeclaredConstructor().newInstance();
        for (Field field : fields(clazz)) {
            if (!json.has(field.getName())) {
                continue;
            }
            Object value = json.get(field.getName());
            Class<?> type = field.getType();
            if (value == JSONObject.NULL) {
                value = null;
            } else if (type == RealmList.class) {
                RealmList<Object> list = new RealmList<>();
                JSONArray items = (JSONArray) value;
                Class<?> itemType = itemType(field);
                for (int i = 0; i < items.length(); i++) {
                    Object item = items.get(i);
                    list.add(item instanceof JSONObject ? fromJson(itemType, (JSONObject) item) : item);
                }
                value = list;
            } else if (type == int.class || type == Integer.class) {
                value = ((Number) value).intValue();
            } else if (type == long.class || type == Long.class) {
                value = ((Number) value).longValue();
            } else if (type == float.class || type == Float.class) {
                value = ((Number) value).floatValue();
            } else if (type == double.class || type == Double.class) {
                value = ((Number) value).doubleValue();
            } else if (type == short.class || type == Short.class) {
                value = ((Number) value).shortValue();
            } else if (type == byte.class || type == Byte.class) {
                value = ((Number) value).byteValue();
            }
            field.set(row, value);
        }
        return row;
    }

    private static Class<?> itemType(Field field) {
        java.lang.reflect.Type type = field.getGenericType();
        if (type instanceof java.lang.reflect.ParameterizedType) {
            java.lang.reflect.Type arg = ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
            if (arg instanceof java.lang.reflect.WildcardType) {
                return (Class<?>) ((java.lang.reflect.WildcardType) arg).getUpperBounds()[0];
            }
        }
        return Object.class;
    }

    /** The key of a row of a model without a primary key: the row itself, by identity. */
    private static final class IdentityKey {
        private final Object row;

        IdentityKey(Object row) {
            this.row = row;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof IdentityKey && ((IdentityKey) other).row == row;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(row);
        }
    }
}
