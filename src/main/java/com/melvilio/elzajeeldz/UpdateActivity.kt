package com.melvilio.elzajeeldz

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The screen that MainActivity's "new version" dialog opens.
 * It holds the list of versions, UpdateListFragment (layout activity_update).
 */
class UpdateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update)
    }
}
