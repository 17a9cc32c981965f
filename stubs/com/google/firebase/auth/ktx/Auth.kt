// Stand-in for the Firebase Auth ktx builder (not served here): actionCodeSettings { ... }.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.ActionCodeSettings

fun actionCodeSettings(init: ActionCodeSettings.Builder.() -> Unit): ActionCodeSettings {
    val builder = ActionCodeSettings.newBuilder()
    builder.init()
    return builder.build()
}
