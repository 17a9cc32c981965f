/*
 * Binds the fragment_type_mosque layout, holding its FrameLayout root and the
 * typeMosqueRecyclerView list. The inflate overloads end in bind, which checks the list before
 * constructing the holder. A missing list raises a NullPointerException that names the resource,
 * so the failure points to the layout file rather than to a later use of a null field.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentTypeMosqueBinding implements ViewBinding {
    private final FrameLayout root;
    public final RecyclerView typeMosqueRecyclerView;

    private FragmentTypeMosqueBinding(FrameLayout root, RecyclerView typeMosqueRecyclerView) {
        this.root = root;
        this.typeMosqueRecyclerView = typeMosqueRecyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentTypeMosqueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTypeMosqueBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // The container supplies layout params only, and the inflated root is returned unattached
        // so bind receives the layout's own top view.
        View root = inflater.inflate(R.layout.fragment_type_mosque, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    public static FragmentTypeMosqueBinding bind(View root) {
        RecyclerView typeMosqueRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root,
                R.id.typeMosqueRecyclerView);
        // bind does no partial binding: without the list, no object is created at all.
        if (typeMosqueRecyclerView == null) {
            String resourceName = root.getResources().getResourceName(R.id.typeMosqueRecyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Casting to FrameLayout restricts bind to views whose root has that type.
        return new FragmentTypeMosqueBinding((FrameLayout) root, typeMosqueRecyclerView);
    }
}
