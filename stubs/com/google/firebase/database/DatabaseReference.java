// Stand-in for Firebase Realtime Database (not served here): the app only declares a
// DatabaseReference property (fragment/visit_card/VisitCardPhoneFragment) and never uses it.
package com.google.firebase.database;

public class DatabaseReference {
    DatabaseReference() {
    }
}
