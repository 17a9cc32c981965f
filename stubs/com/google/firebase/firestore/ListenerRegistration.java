// Stand-in for Firebase Firestore (not served here): what addSnapshotListener hands back. The app
// only keeps it (never removes a listener), so it has no members here.
package com.google.firebase.firestore;

public interface ListenerRegistration {
}
