// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_53 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem53Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: MyAnimalsSellerListItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_53.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageAnimalsSellerList: android.widget.ImageView get() = findViewById(R.id.imageAnimalsSellerList)
val View.imageAnimalsSellerListFlag: de.hdodenhof.circleimageview.CircleImageView get() = findViewById(R.id.imageAnimalsSellerListFlag)
val View.textAnimalsSellerList: android.widget.TextView get() = findViewById(R.id.textAnimalsSellerList)
val View.textAnimalsSellerListAge: android.widget.TextView get() = findViewById(R.id.textAnimalsSellerListAge)
val View.textAnimalsSellerListColor: android.widget.TextView get() = findViewById(R.id.textAnimalsSellerListColor)
val View.textAnimalsSellerListDate: android.widget.TextView get() = findViewById(R.id.textAnimalsSellerListDate)
val View.textAnimalsSellerListEye: android.widget.TextView get() = findViewById(R.id.textAnimalsSellerListEye)
val View.textAnimalsSellerListPrice: android.widget.TextView get() = findViewById(R.id.textAnimalsSellerListPrice)
val View.textAnimalsSellerListSecond: android.widget.TextView get() = findViewById(R.id.textAnimalsSellerListSecond)
val View.textAnimalsSellerListSex: android.widget.TextView get() = findViewById(R.id.textAnimalsSellerListSex)
