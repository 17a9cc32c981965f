// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_143 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem143Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: AssociationsListItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_143.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageAssociationsList: android.widget.ImageView get() = findViewById(R.id.imageAssociationsList)
val View.imageProfileAssociationsList: de.hdodenhof.circleimageview.CircleImageView get() = findViewById(R.id.imageProfileAssociationsList)
val View.textAssociationsList: android.widget.TextView get() = findViewById(R.id.textAssociationsList)
val View.textAssociationsListCity: android.widget.TextView get() = findViewById(R.id.textAssociationsListCity)
val View.textAssociationsListDate: android.widget.TextView get() = findViewById(R.id.textAssociationsListDate)
val View.textAssociationsListName: android.widget.TextView get() = findViewById(R.id.textAssociationsListName)
val View.textAssociationsListSecond: android.widget.TextView get() = findViewById(R.id.textAssociationsListSecond)
val View.textAssociationsListState: android.widget.TextView get() = findViewById(R.id.textAssociationsListState)
