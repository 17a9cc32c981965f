/*
 * Binds the fragment_update_list layout, holding its FrameLayout root and the recyclerUpdateList
 * list. Both inflate overloads end in bind, which refuses to build a binding without the list and
 * throws a NullPointerException naming its resource. A successful binding always has a non-null
 * list.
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

public final class FragmentUpdateListBinding implements ViewBinding {
    private final FrameLayout root;
    public final RecyclerView recyclerUpdateList;

    private FragmentUpdateListBinding(FrameLayout root, RecyclerView recyclerUpdateList) {
        this.root = root;
        this.recyclerUpdateList = recyclerUpdateList;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentUpdateListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentUpdateListBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Inflated unattached so the layout's own root is returned; the parent only contributes
        // layout params.
        View root = inflater.inflate(R.layout.fragment_update_list, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    public static FragmentUpdateListBinding bind(View root) {
        // Returns null when no view under root has this id, which triggers the exception below.
        RecyclerView updateRecyclerList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerUpdateList);
        if (updateRecyclerList == null) {
            String resourceName = root.getResources().getResourceName(R.id.recyclerUpdateList);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the root to be a FrameLayout, or it throws ClassCastException.
        return new FragmentUpdateListBinding((FrameLayout) root, updateRecyclerList);
    }
}
