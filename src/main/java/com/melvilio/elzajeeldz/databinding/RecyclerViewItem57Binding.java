/*
 * Ties the image, the two texts and the ConstraintLayout root of the recycler_view_item_57 layout
 * to final fields. inflate builds that layout and calls bind. bind finds each required child by id
 * and returns a binding only when all three exist; otherwise it throws a NullPointerException
 * naming the first id not found.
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

public final class RecyclerViewItem57Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageIndustry;

    /**
     * The root view itself, set in bind; it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout recyclerView57;

    @NonNull
    public final TextView textIndustry;

    @NonNull
    public final TextView textIndustrySecond;

    private RecyclerViewItem57Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageIndustry, @NonNull ConstraintLayout recyclerView57,
            @NonNull TextView textIndustry, @NonNull TextView textIndustrySecond) {
        this.rootView = rootView;
        this.imageIndustry = imageIndustry;
        this.recyclerView57 = recyclerView57;
        this.textIndustry = textIndustry;
        this.textIndustrySecond = textIndustrySecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerViewItem57Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is not attached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewItem57Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_view_item_57, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewItem57Binding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id holding the failing id, which the message below uses.
        missingId: {
            id = R.id.imageIndustry;
            ImageView imageIndustry = ViewBindings.findChildViewById(rootView, id);
            if (imageIndustry == null) {
                break missingId;
            }

            // This is a cast of the root; a root of another type throws ClassCastException.
            ConstraintLayout recyclerView57 = (ConstraintLayout) rootView;

            id = R.id.textIndustry;
            TextView textIndustry = ViewBindings.findChildViewById(rootView, id);
            if (textIndustry == null) {
                break missingId;
            }

            id = R.id.textIndustrySecond;
            TextView textIndustrySecond = ViewBindings.findChildViewById(rootView, id);
            if (textIndustrySecond == null) {
                break missingId;
            }

            return new RecyclerViewItem57Binding((ConstraintLayout) rootView, imageIndustry,
                    recyclerView57, textIndustry, textIndustrySecond);
        }
        // Converts the int id to its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if imageIndustry is found but textIndustry is missing, id is R.id.textIndustry
        // and textIndustrySecond is not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
