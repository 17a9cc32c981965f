/*
 * Binds the fragment_transport_state_list layout, holding its FrameLayout root and the single
 * transportStatListRecycler list. The two inflate overloads share one path into bind, which checks
 * that the list is present before constructing the holder. A missing list yields a
 * NullPointerException whose text gives the resource name rather than the raw integer id.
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

public final class FragmentTransportStateListBinding implements ViewBinding {
    private final FrameLayout root;
    public final RecyclerView transportStatListRecycler;

    private FragmentTransportStateListBinding(FrameLayout root, RecyclerView transportStatListRecycler) {
        this.root = root;
        this.transportStatListRecycler = transportStatListRecycler;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentTransportStateListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTransportStateListBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // The container only supplies layout params here; inflation itself never attaches, so the
        // inflated root is what reaches bind.
        View root = inflater.inflate(R.layout.fragment_transport_state_list, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    public static FragmentTransportStateListBinding bind(View root) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.transportStatListRecycler);
        // No fallback exists for a missing list, so a layout variant without this id cannot be
        // bound at all.
        if (recyclerView == null) {
            String resourceName = root.getResources().getResourceName(R.id.transportStatListRecycler);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Casting to FrameLayout means the root must be of that type, or a ClassCastException is
        // thrown.
        return new FragmentTransportStateListBinding((FrameLayout) root, recyclerView);
    }
}
