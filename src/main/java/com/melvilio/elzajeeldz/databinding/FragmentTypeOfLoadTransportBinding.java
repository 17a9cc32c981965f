/*
 * Binds the fragment_type_of_load_transport layout, which exposes no child views, only its
 * FrameLayout root. Inflation and bind both yield a holder whose single field is that root.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.melvilio.elzajeeldz.R;

public final class FragmentTypeOfLoadTransportBinding implements ViewBinding {
    private final FrameLayout root;

    private FragmentTypeOfLoadTransportBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentTypeOfLoadTransportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTypeOfLoadTransportBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root, which becomes the binding's
        // only content.
        View root = inflater.inflate(R.layout.fragment_type_of_load_transport, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    public static FragmentTypeOfLoadTransportBinding bind(View root) {
        // With no child lookups to fail, null input is the only case rejected by an explicit
        // check, and its message names the parameter instead of a view id.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // A non-null root of any type other than FrameLayout throws ClassCastException here.
        return new FragmentTypeOfLoadTransportBinding((FrameLayout) root);
    }
}
