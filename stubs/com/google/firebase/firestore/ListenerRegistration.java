// Stand-in for Firebase Firestore (not served here): what addSnapshotListener hands back; remove()
// stops the listener, so no snapshot reaches it after.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
