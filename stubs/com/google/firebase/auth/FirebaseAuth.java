// Stand-in for Firebase Auth (not served here): a plain sign-in service. Accounts (e-mail,
// password, uid, verified flag) are kept in the process; creating an account signs it in; a wrong
// password or an unknown e-mail fails with Firebase's message. Mails (password reset, verification,
// sign-in link) and phone codes are recorded as sent; a sent verification mail marks the account
// verified, as there is no mailbox here. Written from the app's call sites; only the members it calls.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    static final SecureRandom RANDOM = new SecureRandom();

    /** e-mail (lower case) -> account. */
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /** What was "sent": "PASSWORD_RESET to a@b.c", "VERIFY_EMAIL to ...", "SIGN_IN_LINK to ...", "SMS 123456 to +1... (verification id)". */
    final List<String> sent = new ArrayList<>();
    private Account current;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Test hook: forgets every account and everything recorded as sent, and signs out. */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.accounts.clear();
            INSTANCE.sent.clear();
            INSTANCE.current = null;
        }
    }

    @Nullable
    public synchronized FirebaseUser getCurrentUser() {
        return current == null ? null : new FirebaseUser(current);
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        if (!EMAIL.matcher(email).matches()) {
            return fail("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        if (password.length() < 6) {
            return fail("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]");
        }
        String key = email.toLowerCase(Locale.ROOT);
        if (accounts.containsKey(key)) {
            return fail("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
        }
        Account account = new Account(newId(28), key, password);
        accounts.put(key, account);
        current = account;
        return Tasks.forResult(new AuthResult());
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        if (!EMAIL.matcher(email).matches()) {
            return fail("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        Account account = accounts.get(email.toLowerCase(Locale.ROOT));
        if (account == null) {
            return fail("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        if (!account.password.equals(password)) {
            return fail("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.");
        }
        current = account;
        return Tasks.forResult(new AuthResult());
    }

    public synchronized void signOut() {
        current = null;
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        checkNotEmpty(email);
        if (!EMAIL.matcher(email).matches()) {
            return fail("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        if (!accounts.containsKey(email.toLowerCase(Locale.ROOT))) {
            return fail("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        sent.add("PASSWORD_RESET to " + email.toLowerCase(Locale.ROOT));
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> sendSignInLinkToEmail(String email, ActionCodeSettings settings) {
        checkNotEmpty(email);
        if (!EMAIL.matcher(email).matches()) {
            return fail("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        if (!settings.handleCodeInApp) {
            return fail("ERROR_ARGUMENT_ERROR", "The handleCodeInApp setting must be true for sign-in links.");
        }
        sent.add("SIGN_IN_LINK to " + email.toLowerCase(Locale.ROOT) + " (" + settings.url + ")");
        return Tasks.forResult(null);
    }

    synchronized Task<Void> sendEmailVerification(Account account) {
        sent.add("VERIFY_EMAIL to " + account.email);
        account.emailVerified = true;
        return Tasks.forResult(null);
    }

    /** Records an SMS code for phoneNumber and returns the verification id it belongs to. */
    synchronized String sendPhoneCode(String phoneNumber) {
        String verificationId = newId(36);
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        sent.add("SMS " + code + " to " + phoneNumber + " (verification " + verificationId + ")");
        return verificationId;
    }

    private static void checkNotEmpty(String s) {
        if (s == null || s.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    private static <T> Task<T> fail(String code, String message) {
        // code: Firebase's error code for this case, kept here for the reader.
        return Tasks.forException(new FirebaseAuthException(message));
    }

    static String newId(int length) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < length; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    static final class Account {
        final String uid;
        final String email;
        final String password;
        boolean emailVerified;

        Account(String uid, String email, String password) {
            this.uid = uid;
            this.email = email;
            this.password = password;
        }
    }
}
