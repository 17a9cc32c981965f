/*
 * Binds the image, the two texts and the ConstraintLayout root of the recycler_view_item_56 layout
 * into final fields. inflate builds the tree from that layout and passes it to bind. bind looks up
 * the three required children by id, one after another, and constructs the binding only when all
 * are found. A missing child causes a NullPointerException naming the first id that failed.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem56Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewHealthSpecialization;

    /**
     * Set to the root itself by bind, matching what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout recyclerView56;

    @NonNull
    public final TextView textViewHealthSpecialization;

    @NonNull
    public final TextView textViewHealthSpecializationSecond;

    private RecyclerViewItem56Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageViewHealthSpecialization,
            @NonNull ConstraintLayout recyclerView56,
            @NonNull TextView textViewHealthSpecialization,
            @NonNull TextView textViewHealthSpecializationSecond) {
        this.rootView = rootView;
        this.imageViewHealthSpecialization = imageViewHealthSpecialization;
        this.recyclerView56 = recyclerView56;
        this.textViewHealthSpecialization = textViewHealthSpecialization;
        this.textViewHealthSpecializationSecond = textViewHealthSpecializationSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerViewItem56Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewItem56Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params while attachment stays off. The addView below
        // attaches on request and then needs parent to be non-null.
        View root = inflater.inflate(R.layout.recycler_view_item_56, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewItem56Binding bind(@NonNull View rootView) {
        int id;
        // Any null lookup leaves this block through break with id holding the failed id, so later
        // lookups are skipped.
        missingId: {
            id = R.id.imageViewHealthSpecialization;
            ImageView imageViewHealthSpecialization = ViewBindings.findChildViewById(rootView, id);
            if (imageViewHealthSpecialization == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            ConstraintLayout recyclerView56 = (ConstraintLayout) rootView;

            id = R.id.textViewHealthSpecialization;
            TextView textViewHealthSpecialization = ViewBindings.findChildViewById(rootView, id);
            if (textViewHealthSpecialization == null) {
                break missingId;
            }

            id = R.id.textViewHealthSpecializationSecond;
            TextView textViewHealthSpecializationSecond = ViewBindings.findChildViewById(rootView, id);
            if (textViewHealthSpecializationSecond == null) {
                break missingId;
            }

            return new RecyclerViewItem56Binding((ConstraintLayout) rootView,
                    imageViewHealthSpecialization, recyclerView56, textViewHealthSpecialization,
                    textViewHealthSpecializationSecond);
        }
        // Resolves to a name such as com.melvilio.elzajeeldz:id/textViewHealthSpecialization.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the image and textViewHealthSpecialization are present but
        // textViewHealthSpecializationSecond is absent, id is that last id and the message names
        // it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
