/*
 * Binds the fragment_transport_type layout, whose ConstraintLayout root holds a ProgressBar and a
 * RecyclerView. Inflation ends in bind, which first looks up the progress bar and then the list.
 * bind throws a NullPointerException naming whichever id was first found absent. Unlike most
 * bindings here, the root type is ConstraintLayout, so getRoot and the final cast use that type.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentTransportTypeBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ProgressBar progressTransportType;
    public final RecyclerView transportTypeRecyclerView;

    private FragmentTransportTypeBinding(ConstraintLayout root, ProgressBar progressTransportType,
            RecyclerView transportTypeRecyclerView) {
        this.root = root;
        this.progressTransportType = progressTransportType;
        this.transportTypeRecyclerView = transportTypeRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentTransportTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTransportTypeBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Inflated unattached so that the returned view is the ConstraintLayout root; attaching
        // happens only when the caller asks and supplies a container.
        View root = inflater.inflate(R.layout.fragment_transport_type, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    public static FragmentTransportTypeBinding bind(View root) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.progressTransportType;
        ProgressBar progressTransportType = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressTransportType);
        if (progressTransportType != null) {
            // missingId is moved forward before each lookup, so after a null result it names
            // exactly the view that lookup was for. Example: progress bar found, list absent, and
            // the message names transportTypeRecyclerView.
            missingId = R.id.transportTypeRecyclerView;
            RecyclerView transportTypeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root,
                    R.id.transportTypeRecyclerView);
            if (transportTypeRecyclerView != null) {
                // The cast throws ClassCastException if the root is not a ConstraintLayout.
                return new FragmentTransportTypeBinding((ConstraintLayout) root, progressTransportType,
                        transportTypeRecyclerView);
            }
        }
        // Reached from either failed lookup. Because missingId is updated before each lookup, no
        // extra branch is needed to tell them apart.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
