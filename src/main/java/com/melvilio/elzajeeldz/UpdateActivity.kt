package com.melvilio.elzajeeldz

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The screen that MainActivity's "new version" dialog opens.
 */
class UpdateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update)
    }
}
