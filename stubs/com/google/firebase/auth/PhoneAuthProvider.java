// Stand-in for Firebase Auth (not served here): phone-number verification. A well-formed number
// (E.164, "+" and 7 to 15 digits) gets a 6-digit code recorded as sent by SMS and onCodeSent with
// its verification id; a malformed one gets onVerificationFailed. Callbacks run on the main looper.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.regex.Pattern;

public class PhoneAuthProvider {

    private static final Pattern E164 = Pattern.compile("\\+[1-9][0-9]{6,14}");

    private PhoneAuthProvider() {
    }

    public static void verifyPhoneNumber(final PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        Handler main = new Handler(Looper.getMainLooper());
        if (!E164.matcher(options.phoneNumber).matches()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onVerificationFailed(new FirebaseAuthException(
                            "The format of the phone number provided is incorrect. Please enter the phone number in a"
                                    + " format that can be parsed into E.164 format. E.164 phone numbers are written in"
                                    + " the format [+][country code][subscriber number including area code]."));
                }
            });
            return;
        }
        final String verificationId = options.auth.sendPhoneCode(options.phoneNumber);
        main.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
