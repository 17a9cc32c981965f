/*
 * Wraps the views of the recycler_view_item_55 layout: one image, three texts and the
 * ConstraintLayout root. inflate creates that layout's tree and calls bind, which checks each
 * required child by id in turn. bind builds the binding only if all four children exist. The first
 * child that is not found stops the checks and leads to a NullPointerException carrying that id's
 * resource name. Views are held in final fields set by the private constructor.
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

public final class RecyclerViewItem55Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewCountryPhoneCode;

    /**
     * Filled with the root view itself in bind, so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout recyclerView55;

    @NonNull
    public final TextView textViewCountryPhoneCode;

    @NonNull
    public final TextView textViewCountryPhoneCode2;

    @NonNull
    public final TextView textViewCountryPhoneCode3;

    private RecyclerViewItem55Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageViewCountryPhoneCode,
            @NonNull ConstraintLayout recyclerView55,
            @NonNull TextView textViewCountryPhoneCode,
            @NonNull TextView textViewCountryPhoneCode2,
            @NonNull TextView textViewCountryPhoneCode3) {
        this.rootView = rootView;
        this.imageViewCountryPhoneCode = imageViewCountryPhoneCode;
        this.recyclerView55 = recyclerView55;
        this.textViewCountryPhoneCode = textViewCountryPhoneCode;
        this.textViewCountryPhoneCode2 = textViewCountryPhoneCode2;
        this.textViewCountryPhoneCode3 = textViewCountryPhoneCode3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerViewItem55Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no container layout params are
        // built.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewItem55Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the parent is used for layout params only. The addView
        // below runs only on request and then requires a non-null parent.
        View root = inflater.inflate(R.layout.recycler_view_item_55, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewItem55Binding bind(@NonNull View rootView) {
        int id;
        // Breaking out on a null lookup keeps id at the failing value, which the code after the
        // block turns into the message.
        missingId: {
            id = R.id.imageViewCountryPhoneCode;
            ImageView imageViewCountryPhoneCode = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCountryPhoneCode == null) {
                break missingId;
            }

            // The root is cast, not searched for. A root of another type gives ClassCastException
            // instead of the missing-id message.
            ConstraintLayout recyclerView55 = (ConstraintLayout) rootView;

            id = R.id.textViewCountryPhoneCode;
            TextView textViewCountryPhoneCode = ViewBindings.findChildViewById(rootView, id);
            if (textViewCountryPhoneCode == null) {
                break missingId;
            }

            id = R.id.textViewCountryPhoneCode2;
            TextView textViewCountryPhoneCode2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewCountryPhoneCode2 == null) {
                break missingId;
            }

            id = R.id.textViewCountryPhoneCode3;
            TextView textViewCountryPhoneCode3 = ViewBindings.findChildViewById(rootView, id);
            if (textViewCountryPhoneCode3 == null) {
                break missingId;
            }

            // All four lookups have succeeded here. The root is supplied both as rootView and as
            // recyclerView55.
            return new RecyclerViewItem55Binding((ConstraintLayout) rootView,
                    imageViewCountryPhoneCode, recyclerView55, textViewCountryPhoneCode,
                    textViewCountryPhoneCode2, textViewCountryPhoneCode3);
        }
        // Resolves to a name such as com.melvilio.elzajeeldz:id/textViewCountryPhoneCode2.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the image and first two texts are found but textViewCountryPhoneCode3 is
        // missing, id holds that id and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
