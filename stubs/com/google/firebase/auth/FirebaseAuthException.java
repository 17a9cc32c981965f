// Stand-in for Firebase Auth (not served here): the error of a failed Auth task; the message is
// Firebase's message for that error.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    FirebaseAuthException(String message) {
        super(message);
    }
}
