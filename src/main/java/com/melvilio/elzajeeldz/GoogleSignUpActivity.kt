package com.melvilio.elzajeeldz

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The Google sign-up screen that SignInActivity and SignUpActivity open.
 */
class GoogleSignUpActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_google_sign_up)
    }
}
