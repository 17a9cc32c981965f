// Stand-in for Firebase Firestore (not served here): an in-process document store. Documents live
// in memory, keyed by collection path and document id; reads, writes and snapshot listeners work
// on that store. Written from the app's call sites; only the members the app calls.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** collection path -> (document id -> fields), ids in ascending order. */
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** Test hook: while true, every get fails as it does when the server cannot be reached. */
    public static volatile boolean readsFail;

    /** Test hook: empties the store, drops every snapshot listener and lets reads answer again. */
    public static void reset() {
        readsFail = false;
        synchronized (INSTANCE) {
            INSTANCE.collections.clear();
            for (Registration r : INSTANCE.registrations) {
                r.active = false;
            }
            INSTANCE.registrations.clear();
        }
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, Paths.collectionPath(collectionPath));
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, Paths.documentPath(documentPath));
    }

    // ---- store operations used by the references ----

    synchronized Map<String, Object> read(String collectionPath, String id) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        Map<String, Object> data = docs == null ? null : docs.get(id);
        return data == null ? null : Values.copyMap(data);
    }

    /** Snapshot of one collection's documents, in document-id order. */
    synchronized List<QueryDocumentSnapshot> readAll(String collectionPath) {
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        TreeMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs != null) {
            for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
                out.add(new QueryDocumentSnapshot(e.getKey(), Values.copyMap(e.getValue())));
            }
        }
        return out;
    }

    synchronized void write(String collectionPath, String id, Map<String, Object> data) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (data == null) {
            if (docs != null) {
                docs.remove(id);
            }
        } else {
            if (docs == null) {
                docs = new TreeMap<>();
                collections.put(collectionPath, docs);
            }
            docs.put(id, data);
        }
        for (Registration r : registrations) {
            if (r.query.collectionPath.equals(collectionPath)) {
                schedule(r);
            }
        }
    }

    synchronized ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        Registration r = new Registration(query, listener);
        registrations.add(r);
        schedule(r);
        return r;
    }

    /** Milliseconds a read takes to answer, as a network round trip would. */
    public static final long ROUND_TRIP_MS = 20;

    /** Reads answer on the main looper after a round trip, with the data as it is then. */
    static <T> Task<T> answerLater(final java.util.concurrent.Callable<T> read) {
        final TaskCompletionSource<T> answer = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (readsFail) {
                    answer.setException(new FirebaseFirestoreException("UNAVAILABLE: Failed to get document because the client is offline."));
                    return;
                }
                try {
                    answer.setResult(read.call());
                } catch (Exception e) {
                    answer.setException(e);
                }
            }
        }, ROUND_TRIP_MS);
        return answer.getTask();
    }

    /** Delivers the registration's current snapshot on the main looper, once per burst of changes. */
    private void schedule(final Registration r) {
        if (r.pending) {
            return;
        }
        r.pending = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QuerySnapshot snapshot;
                synchronized (FirebaseFirestore.this) {
                    r.pending = false;
                    if (!r.active) {
                        return;
                    }
                    snapshot = r.query.run();
                }
                r.listener.onEvent(snapshot, null);
            }
        });
    }

    private static final class Registration implements ListenerRegistration {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        boolean pending;
        boolean active = true;

        Registration(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        @Override
        public void remove() {
            synchronized (INSTANCE) {
                active = false;
                INSTANCE.registrations.remove(this);
            }
        }
    }

    /** Path checks: slashes separate segments; empty segments are refused, as Firestore does. */
    static final class Paths {
        private Paths() {
        }

        static String normalize(String path) {
            if (path == null) {
                throw new NullPointerException("Provided path must not be null.");
            }
            if (path.contains("//")) {
                throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
            }
            String p = path;
            while (p.startsWith("/")) {
                p = p.substring(1);
            }
            while (p.endsWith("/")) {
                p = p.substring(0, p.length() - 1);
            }
            if (p.isEmpty()) {
                throw new IllegalArgumentException("Provided path must not be empty.");
            }
            return p;
        }

        static int segments(String path) {
            return path.split("/", -1).length;
        }

        static String collectionPath(String path) {
            String p = normalize(path);
            if (segments(p) % 2 == 0) {
                throw new IllegalArgumentException("Invalid collection reference. Collection references must have"
                        + " an odd number of segments, but " + p + " has " + segments(p));
            }
            return p;
        }

        static String documentPath(String path) {
            String p = normalize(path);
            if (segments(p) % 2 != 0) {
                throw new IllegalArgumentException("Invalid document reference. Document references must have"
                        + " an even number of segments, but " + p + " has " + segments(p));
            }
            return p;
        }
    }
}
