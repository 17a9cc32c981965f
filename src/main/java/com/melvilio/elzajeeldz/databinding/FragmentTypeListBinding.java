/*
 * Binds the fragment_type_list layout, keeping its FrameLayout root and one RecyclerView. Both
 * inflate overloads delegate to bind, which rejects a root lacking typeListRecyclerView with a
 * NullPointerException carrying the resource name. The returned binding always has a non-null list
 * field.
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

public final class FragmentTypeListBinding implements ViewBinding {
    private final FrameLayout root;
    public final RecyclerView typeListRecyclerView;

    private FragmentTypeListBinding(FrameLayout root, RecyclerView typeListRecyclerView) {
        this.root = root;
        this.typeListRecyclerView = typeListRecyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentTypeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTypeListBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Inflation never attaches, so the layout root is returned; addView below attaches it only
        // on request.
        View root = inflater.inflate(R.layout.fragment_type_list, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    public static FragmentTypeListBinding bind(View root) {
        // A null result means no view under root has this id, for example when a different layout
        // was inflated.
        RecyclerView typeListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.typeListRecyclerView);
        if (typeListRecyclerView == null) {
            String resourceName = root.getResources().getResourceName(R.id.typeListRecyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new FragmentTypeListBinding((FrameLayout) root, typeListRecyclerView);
    }
}
