/*
 * Holds references to the image, the two texts and the ConstraintLayout root of the
 * recycler_view_item_54 layout. inflate creates the tree from that layout and hands it to bind.
 * bind finds each child by id and returns a binding only when all three are present; otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class RecyclerViewItem54Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageAnimalAdd;

    /**
     * The root view itself, assigned in bind; it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout recyclerView54;

    @NonNull
    public final TextView textAnimalAdd;

    @NonNull
    public final TextView textAnimalAddSecond;

    private RecyclerViewItem54Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageAnimalAdd, @NonNull ConstraintLayout recyclerView54,
            @NonNull TextView textAnimalAdd, @NonNull TextView textAnimalAddSecond) {
        this.rootView = rootView;
        this.imageAnimalAdd = imageAnimalAdd;
        this.recyclerView54 = recyclerView54;
        this.textAnimalAdd = textAnimalAdd;
        this.textAnimalAddSecond = textAnimalAddSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerViewItem54Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewItem54Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params. attachToParent true adds the root afterwards and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_view_item_54, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewItem54Binding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out here with id still naming the view that failed.
        missingId: {
            id = R.id.imageAnimalAdd;
            ImageView imageAnimalAdd = ViewBindings.findChildViewById(rootView, id);
            if (imageAnimalAdd == null) {
                break missingId;
            }

            // This is a cast of the root, not a lookup; a root that is not a ConstraintLayout
            // throws ClassCastException.
            ConstraintLayout recyclerView54 = (ConstraintLayout) rootView;

            id = R.id.textAnimalAdd;
            TextView textAnimalAdd = ViewBindings.findChildViewById(rootView, id);
            if (textAnimalAdd == null) {
                break missingId;
            }

            id = R.id.textAnimalAddSecond;
            TextView textAnimalAddSecond = ViewBindings.findChildViewById(rootView, id);
            if (textAnimalAddSecond == null) {
                break missingId;
            }

            return new RecyclerViewItem54Binding((ConstraintLayout) rootView, imageAnimalAdd,
                    recyclerView54, textAnimalAdd, textAnimalAddSecond);
        }
        // getResourceName turns the int id into its package:type/entry form for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the image is found and textAnimalAdd is missing, id is R.id.textAnimalAdd
        // and textAnimalAddSecond is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
