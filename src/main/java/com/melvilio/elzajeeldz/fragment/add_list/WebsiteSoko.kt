package com.melvilio.elzajeeldz.fragment.add_list

import androidx.appcompat.app.AppCompatActivity

/** The screen AddListNewFragment opens on back; no file of the first commit says what it shows. */
class WebsiteSoko : AppCompatActivity()
