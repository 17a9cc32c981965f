/*
 * Binds the fragment_transport_state layout, holding a floating action button and a RecyclerView
 * under a FrameLayout root. Inflation goes through bind, which looks the two views up in a fixed
 * order: the button first, then the list. When a view is absent, bind throws a
 * NullPointerException naming the first missing id. Callers get either a binding with both fields
 * set or that exception.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentTransportStateBinding implements ViewBinding {
    private final FrameLayout root;
    public final FloatingActionButton fabLocationStateTransport;
    public final RecyclerView stateTransportRecyclerView;

    private FragmentTransportStateBinding(FrameLayout root, FloatingActionButton fabLocationStateTransport,
            RecyclerView stateTransportRecyclerView) {
        this.root = root;
        this.fabLocationStateTransport = fabLocationStateTransport;
        this.stateTransportRecyclerView = stateTransportRecyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentTransportStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTransportStateBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Inflated detached so the layout's own root comes back rather than the container;
        // attaching, if asked, is done separately just below.
        View root = inflater.inflate(R.layout.fragment_transport_state, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    public static FragmentTransportStateBinding bind(View root) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.fabLocationStateTransport;
        FloatingActionButton locationButton = (FloatingActionButton) ViewBindings.findChildViewById(root,
                R.id.fabLocationStateTransport);
        // The list is searched only after the button is found. If both are absent, missingId still
        // holds the button id and the message names the button. Example: button present, list
        // absent, and the message names stateTransportRecyclerView.
        if (locationButton != null) {
            missingId = R.id.stateTransportRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.stateTransportRecyclerView);
            if (recyclerView != null) {
                // The cast requires the given view to be a FrameLayout; any other root type throws
                // ClassCastException here instead of the missing-view error.
                return new FragmentTransportStateBinding((FrameLayout) root, locationButton, recyclerView);
            }
        }
        // Reached when either lookup returned null. missingId then holds the id of the view that
        // failed, and getResourceName turns it into a readable package:type/name string.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
