/*
 * Wraps the inflated fragment_transport_list_back layout and exposes its single RecyclerView as a
 * typed field, with the FrameLayout root available through getRoot. Both inflate overloads end in
 * bind, and bind can also be called on a view that was inflated elsewhere. bind fails fast with a
 * NullPointerException naming the resource when the list view is absent.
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

public final class FragmentTransportListBackBinding implements ViewBinding {
    private final FrameLayout root;
    public final RecyclerView transportListBackRecycler;

    private FragmentTransportListBackBinding(FrameLayout root, RecyclerView transportListBackRecycler) {
        this.root = root;
        this.transportListBackRecycler = transportListBackRecycler;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is returned
     * detached.
     */
    public static FragmentTransportListBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTransportListBackBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // The parent is passed only so its layout params apply, while attachment is left to the
        // next step. With true, LayoutInflater would return the parent instead of the layout's own
        // root, and bind would look in the wrong view.
        View root = inflater.inflate(R.layout.fragment_transport_list_back, container, false);
        if (attachToParent) {
            // A null container with attachToParent true fails here, so callers asking for
            // attachment must supply the parent.
            container.addView(root);
        }
        return bind(root);
    }

    public static FragmentTransportListBackBinding bind(View root) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.transportListBackRecycler);
        if (recyclerView == null) {
            String resourceName = root.getResources().getResourceName(R.id.transportListBackRecycler);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FragmentTransportListBackBinding((FrameLayout) root, recyclerView);
    }
}
