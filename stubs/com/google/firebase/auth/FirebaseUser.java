// Stand-in for Firebase Auth (not served here): the signed-in account as the app sees it.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

public class FirebaseUser {

    private final FirebaseAuth.Account account;

    FirebaseUser(FirebaseAuth.Account account) {
        this.account = account;
    }

    public String getUid() {
        return account.uid;
    }

    @Nullable
    public String getEmail() {
        return account.email;
    }

    public boolean isEmailVerified() {
        synchronized (FirebaseAuth.getInstance()) {
            return account.emailVerified;
        }
    }

    /** The account is read live here, so there is nothing to refresh. */
    public Task<Void> reload() {
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    /** Recorded as sent; with no mailbox here, the account counts as verified from then on. */
    public Task<Void> sendEmailVerification() {
        return FirebaseAuth.getInstance().sendEmailVerification(account);
    }
}
