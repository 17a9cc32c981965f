/*
 * Binds the fragment_transport_list layout, keeping its FrameLayout root and the
 * transporterListRecycler list as final fields. Inflation always routes through bind, which checks
 * that the list exists before building the holder. A caller gets either a complete binding or a
 * NullPointerException whose message carries the resource name of the missing list.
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

public final class FragmentTransportListBinding implements ViewBinding {
    private final FrameLayout root;
    public final RecyclerView transporterListRecycler;

    private FragmentTransportListBinding(FrameLayout root, RecyclerView transporterListRecycler) {
        this.root = root;
        this.transporterListRecycler = transporterListRecycler;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentTransportListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTransportListBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root, which the addView
        // below and bind both rely on.
        View root = inflater.inflate(R.layout.fragment_transport_list, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    public static FragmentTransportListBinding bind(View root) {
        // The lookup returns null when no view under root carries this id, which is the case
        // handled next.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.transporterListRecycler);
        if (recyclerView == null) {
            String resourceName = root.getResources().getResourceName(R.id.transporterListRecycler);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast throws ClassCastException if the given root is not a FrameLayout, so bind only
        // suits views of this layout.
        return new FragmentTransportListBinding((FrameLayout) root, recyclerView);
    }
}
