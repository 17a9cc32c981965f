// Stand-in for Firebase Firestore (not served here): a read of one document of the in-process store
// (fields copied at read time; no fields when the document does not exist).
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    /** The document's fields, or null when the document does not exist. */
    @Nullable
    public Map<String, Object> getData() {
        return data == null ? null : Values.copyMap(data);
    }

    public boolean exists() {
        return data != null;
    }

    Map<String, Object> rawData() {
        return data;
    }

    /** The field as a String; null when absent; a field of another type is an error, as in Firestore. */
    @Nullable
    public String getString(String field) {
        Object value = data == null ? null : data.get(field);
        if (value == null || value instanceof String) {
            return (String) value;
        }
        throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
    }

    @Nullable
    public Double getDouble(String field) {
        Object value = data == null ? null : data.get(field);
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        throw new RuntimeException("Field '" + field + "' is not a java.lang.Number");
    }

    /** The fields mapped onto a new valueType object, or null when the document does not exist. */
    @Nullable
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : Values.toObject(data, valueType);
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{id=" + id + ", data=" + data + "}";
    }
}
