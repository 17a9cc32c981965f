// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_100 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem100Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: AddAnimalsTypeItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_100.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageAddAnimalsType: android.widget.ImageView get() = findViewById(R.id.imageAddAnimalsType)
val View.imageAddAnimalsTypeFlag: de.hdodenhof.circleimageview.CircleImageView get() = findViewById(R.id.imageAddAnimalsTypeFlag)
val View.textAddAnimalsType: android.widget.TextView get() = findViewById(R.id.textAddAnimalsType)
val View.textAddAnimalsTypeSecond: android.widget.TextView get() = findViewById(R.id.textAddAnimalsTypeSecond)
val View.textView3: android.widget.TextView get() = findViewById(R.id.textView3)
