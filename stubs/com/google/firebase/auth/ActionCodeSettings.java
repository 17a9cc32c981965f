// Stand-in for Firebase Auth (not served here): the settings of an e-mail sign-in link. The
// builder's getters let Kotlin write `url = ...` and `handleCodeInApp = ...` (ktx actionCodeSettings).
package com.google.firebase.auth;

/**
 * Only copies the Builder's values into package-private fields. Unlike Firebase Auth's
 * ActionCodeSettings, it has no getters, so code outside this package cannot read the settings
 * back.
 */
public class ActionCodeSettings {

    final String url;
    final boolean handleCodeInApp;
    final String iosBundleId;
    final String androidPackageName;
    final boolean androidInstallApp;
    final String androidMinimumVersion;

    private ActionCodeSettings(Builder b) {
        url = b.url;
        handleCodeInApp = b.handleCodeInApp;
        iosBundleId = b.iosBundleId;
        androidPackageName = b.androidPackageName;
        androidInstallApp = b.androidInstallApp;
        androidMinimumVersion = b.androidMinimumVersion;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String url;
        private boolean handleCodeInApp;
        private String iosBundleId;
        private String androidPackageName;
        private boolean androidInstallApp;
        private String androidMinimumVersion;

        Builder() {
        }

        public String getUrl() {
            return url;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public boolean getHandleCodeInApp() {
            return handleCodeInApp;
        }

        public Builder setHandleCodeInApp(boolean status) {
            this.handleCodeInApp = status;
            return this;
        }

        public Builder setIOSBundleId(String iosBundleId) {
            this.iosBundleId = iosBundleId;
            return this;
        }

        public Builder setAndroidPackageName(String packageName, boolean installIfNotAvailable, String minimumVersion) {
            this.androidPackageName = packageName;
            this.androidInstallApp = installIfNotAvailable;
            this.androidMinimumVersion = minimumVersion;
            return this;
        }

        public ActionCodeSettings build() {
            if (url == null) {
                throw new IllegalArgumentException("setUrl() is required");
            }
            return new ActionCodeSettings(this);
        }
    }
}
