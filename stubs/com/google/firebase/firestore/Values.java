// Stand-in for Firebase Firestore (not served here): how values are stored and mapped. Numbers are
// kept as Long or Double, maps with String keys, lists as lists; an object passed to set() is
// stored as the map of its fields; toObject builds the model class through its no-arg (or Kotlin
// defaults) constructor and sets its fields by reflection, converting numbers to the field's type.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Values {

    private Values() {
    }

    // ---- writing ----

    static Map<String, Object> toDocument(Object data) {
        if (data == null) {
            throw new NullPointerException("Provided data must not be null.");
        }
        Object value = normalize(data);
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: " + data.getClass().getName());
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) value;
        return map;
    }

    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Character) {
            throw new IllegalArgumentException("Invalid data. Characters are not supported, please use Strings");
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Invalid data. Maps with non-String keys are not supported");
                }
                out.put((String) e.getKey(), normalize(e.getValue()));
            }
            return out;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) value) {
                out.add(normalize(o));
            }
            return out;
        }
        if (value.getClass().isArray()) {
            throw new IllegalArgumentException("Invalid data. Serializing Arrays is not supported, please use Lists instead");
        }
        // A Date is kept as a Date here, so getData() gives it back unchanged; Firestore stores a
        // java.util.Date as a Timestamp, and its getData() returns that Timestamp.
        if (value instanceof java.util.Date) {
            return value;
        }
        // Any other object: the map of its fields.
        Map<String, Object> out = new LinkedHashMap<>();
        // Every non-static, non-transient field is written here, private ones included, and no
        // getter is called; Firestore maps public getters and public fields instead, so a private
        // field without a getter is left out there, and it honours @Exclude and @PropertyName,
        // which this stub ignores.
        for (Field f : fields(value.getClass())) {
            try {
                out.put(f.getName(), normalize(f.get(value)));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copyMap(Map<String, Object> map) {
        return (Map<String, Object>) copy(map);
    }

    private static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put((String) e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) {
                out.add(copy(o));
            }
            return out;
        }
        return value;
    }

    /** Fields of update laid over old; nested maps are merged too. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> merge(Map<String, Object> old, Map<String, Object> update) {
        Map<String, Object> out = new LinkedHashMap<>(old);
        for (Map.Entry<String, Object> e : update.entrySet()) {
            Object before = out.get(e.getKey());
            if (before instanceof Map && e.getValue() instanceof Map) {
                out.put(e.getKey(), merge((Map<String, Object>) before, (Map<String, Object>) e.getValue()));
            } else {
                out.put(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    // ---- comparing (query filters and ordering) ----

    private static int rank(Object v) {
        if (v == null) {
            return 0;
        }
        if (v instanceof Boolean) {
            return 1;
        }
        if (v instanceof Number) {
            return 2;
        }
        if (v instanceof String) {
            return 3;
        }
        // Dates fall in this last rank here, after every string, and are compared through
        // toString(); Firestore orders timestamps between numbers and strings.
        return 4;
    }

    static int compare(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        switch (ra) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) {
                    return Long.compare((Long) a, (Long) b);
                }
                // Double.compare places NaN above every number here; Firestore orders NaN before
                // all other numbers.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((String) a).compareTo((String) b);
            default:
                return a.equals(b) ? 0 : a.toString().compareTo(b.toString());
        }
    }

    // ---- reading into model classes ----

    @SuppressWarnings("unchecked")
    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        if (type.isAssignableFrom(LinkedHashMap.class)) {
            return (T) copyMap(data);
        }
        T object = newInstance(type);
        for (Field f : fields(type)) {
            if (!data.containsKey(f.getName())) {
                continue;   // absent fields keep the constructor's value
            }
            Object value = convert(data.get(f.getName()), f.getType(), f.getName());
            if (value == null && f.getType().isPrimitive()) {
                continue;
            }
            try {
                f.set(object, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return object;
    }

    private static Object convert(Object value, Class<?> type, String field) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) {
                // An out-of-range long wraps here, so 3000000000 becomes -1294967296; Firestore
                // throws when a value outside the 32-bit range is read into an int field.
                return n.intValue();
            }
            if (type == long.class || type == Long.class) {
                return n.longValue();
            }
            if (type == double.class || type == Double.class) {
                return n.doubleValue();
            }
            if (type == float.class || type == Float.class) {
                return n.floatValue();
            }
            if (type == short.class || type == Short.class) {
                return n.shortValue();
            }
            if (type == byte.class || type == Byte.class) {
                return n.byteValue();
            }
        }
        if ((type == boolean.class || type == Boolean.class) && value instanceof Boolean) {
            return value;
        }
        if (!type.isPrimitive() && type.isInstance(value)) {
            return value;
        }
        if (value instanceof Map && !type.isPrimitive() && !type.isInterface() && type != String.class) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) value;
            return toObject(map, type);
        }
        throw new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + value.getClass().getName() + " to " + type.getSimpleName() + " (found in field '" + field + "')");
    }

    /** Instance fields of type and its superclasses (private ones included), made settable. */
    private static List<Field> fields(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.getName().contains("$")) {
                    continue;
                }
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    /**
     * The no-arg constructor; else Kotlin's defaults constructor (every defaulted parameter takes its
     * default); else the constructor with the fewest parameters, given zeros, "" and nulls.
     */
    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (NoSuchMethodException e) {
            // fall through
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName() + " could not be created", e);
        }
        // Firestore's toObject needs a no-argument constructor and throws without one; this stub
        // goes on to Kotlin's defaults constructor, or else to the constructor with the fewest
        // parameters, filled with zero() values.
        Constructor<?> chosen = null;
        int originalParams = -1;
        for (Constructor<?> c : type.getDeclaredConstructors()) {
            Class<?>[] p = c.getParameterTypes();
            if (p.length > 0 && p[p.length - 1].getName().equals("kotlin.jvm.internal.DefaultConstructorMarker")) {
                chosen = c;
                originalParams = kotlinParamCount(p.length);
                break;
            }
            if (chosen == null || p.length < chosen.getParameterCount()) {
                chosen = c;
            }
        }
        if (chosen == null) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName() + " has no constructor");
        }
        Class<?>[] p = chosen.getParameterTypes();
        Object[] args = new Object[p.length];
        for (int i = 0; i < p.length; i++) {
            args[i] = zero(p[i]);
        }
        if (originalParams >= 0) {
            for (int i = originalParams; i < p.length - 1; i++) {
                args[i] = -1;   // mask: use every default
            }
        }
        try {
            chosen.setAccessible(true);
            return type.cast(chosen.newInstance(args));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName() + " could not be created", e);
        }
    }

    /** Kotlin's defaults constructor takes n parameters, ceil(n / 32) int masks and a marker. */
    private static int kotlinParamCount(int total) {
        for (int n = total - 2; n >= 0; n--) {
            if (n + (n + 31) / 32 + 1 == total) {
                return n;
            }
        }
        return total - 2;
    }

    private static Object zero(Class<?> t) {
        if (t == int.class) {
            return 0;
        }
        if (t == long.class) {
            return 0L;
        }
        if (t == double.class) {
            return 0.0;
        }
        if (t == float.class) {
            return 0f;
        }
        if (t == boolean.class) {
            return false;
        }
        if (t == short.class) {
            return (short) 0;
        }
        if (t == byte.class) {
            return (byte) 0;
        }
        if (t == char.class) {
            return '\0';
        }
        if (t == String.class) {
            return "";
        }
        return null;
    }
}
