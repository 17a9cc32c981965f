// Stand-in for Firebase Firestore (not served here): a query over one collection of the in-process
// store, with equality filters, one orderBy and startAt / endAt bounds on the ordered field.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Query {

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<String> equalFields;
    private final List<Object> equalValues;
    private final String orderField;
    private final Object startAt;
    private final Object endAt;
    private final boolean hasStart;
    private final boolean hasEnd;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<String>(), new ArrayList<Object>(), null, null, false, null, false);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<String> equalFields,
                  List<Object> equalValues, String orderField, Object startAt, boolean hasStart,
                  Object endAt, boolean hasEnd) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.equalFields = equalFields;
        this.equalValues = equalValues;
        this.orderField = orderField;
        this.startAt = startAt;
        this.hasStart = hasStart;
        this.endAt = endAt;
        this.hasEnd = hasEnd;
    }

    public Query whereEqualTo(String field, Object value) {
        List<String> fields = new ArrayList<>(equalFields);
        List<Object> values = new ArrayList<>(equalValues);
        fields.add(field);
        values.add(Values.normalize(value));
        return new Query(firestore, collectionPath, fields, values, orderField, startAt, hasStart, endAt, hasEnd);
    }

    public Query orderBy(String field) {
        if (orderField != null) {
            throw new UnsupportedOperationException("This stand-in orders by one field only.");
        }
        return new Query(firestore, collectionPath, equalFields, equalValues, field, startAt, hasStart, endAt, hasEnd);
    }

    public Query startAt(Object value) {
        requireOrder("startAt");
        return new Query(firestore, collectionPath, equalFields, equalValues, orderField,
                Values.normalize(value), true, endAt, hasEnd);
    }

    public Query endAt(Object value) {
        requireOrder("endAt");
        return new Query(firestore, collectionPath, equalFields, equalValues, orderField,
                startAt, hasStart, Values.normalize(value), true);
    }

    public Task<QuerySnapshot> get() {
        return FirebaseFirestore.answerLater(this::run);
    }

    /**
     * The listener gets the current result soon after registration (on the main looper), then a new
     * one after each write to a document of this collection.
     */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        // Each write to this collection schedules a snapshot here, even one that leaves this
        // query's result unchanged; Firestore raises no event then unless documents or metadata
        // changed.
        return firestore.listen(this, listener);
    }

    private void requireOrder(String what) {
        if (orderField == null) {
            throw new IllegalArgumentException("Too many arguments provided to " + what
                    + "(). The number of arguments must be less than or equal to the number of orderBy() clauses.");
        }
    }

    /** Runs the query on the store's current contents. */
    QuerySnapshot run() {
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        for (QueryDocumentSnapshot doc : firestore.readAll(collectionPath)) {
            if (matches(doc)) {
                out.add(doc);
            }
        }
        if (orderField != null) {
            // A stable sort keeps document-id order among equal values.
            Collections.sort(out, new Comparator<QueryDocumentSnapshot>() {
                @Override
                public int compare(QueryDocumentSnapshot a, QueryDocumentSnapshot b) {
                    return Values.compare(a.rawData().get(orderField), b.rawData().get(orderField));
                }
            });
        }
        return new QuerySnapshot(out);
    }

    private boolean matches(QueryDocumentSnapshot doc) {
        for (int i = 0; i < equalFields.size(); i++) {
            if (!doc.rawData().containsKey(equalFields.get(i))
                    || Values.compare(doc.rawData().get(equalFields.get(i)), equalValues.get(i)) != 0) {
                return false;
            }
        }
        if (orderField != null) {
            // Ordering on a field leaves out the documents that lack it.
            if (!doc.rawData().containsKey(orderField)) {
                return false;
            }
            Object v = doc.rawData().get(orderField);
            if (hasStart && Values.compare(v, startAt) < 0) {
                return false;
            }
            if (hasEnd && Values.compare(v, endAt) > 0) {
                return false;
            }
        }
        return true;
    }
}
