/*
 * Inflates or binds the fragment_add_transport layout and holds direct references to its
 * RecyclerView and two floating action buttons. Both inflate overloads end in bind. bind looks up
 * each child under the root, then either builds the binding with all three views or throws, naming
 * the first one it did not find. The fields are final and set once in the private constructor, so
 * every instance holds all the views it declares.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentAddTransportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addTransportRecyclerView;

  @NonNull
  public final FloatingActionButton fabMyListAddTransport;

  @NonNull
  public final FloatingActionButton fabMyListAddTransportBac;

  private FragmentAddTransportBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addTransportRecyclerView,
      @NonNull FloatingActionButton fabMyListAddTransport,
      @NonNull FloatingActionButton fabMyListAddTransportBac) {
    this.rootView = rootView;
    this.addTransportRecyclerView = addTransportRecyclerView;
    this.fabMyListAddTransport = fabMyListAddTransport;
    this.fabMyListAddTransportBac = fabMyListAddTransportBac;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root detached even when a parent is given, so the parent is used
    // only for layout params. With attachToParent true, the parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_add_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTransportBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are absent the error names the earliest.
    // For example, if both buttons are missing, fabMyListAddTransport is reported.
    missingId: {
      id = R.id.addTransportRecyclerView;
      RecyclerView addTransportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addTransportRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabMyListAddTransport;
      FloatingActionButton fabMyListAddTransport = ViewBindings.findChildViewById(rootView, id);
      if (fabMyListAddTransport == null) {
        break missingId;
      }

      id = R.id.fabMyListAddTransportBac;
      FloatingActionButton fabMyListAddTransportBac = ViewBindings.findChildViewById(rootView, id);
      if (fabMyListAddTransportBac == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout. The root's own id is
      // never checked.
      return new FragmentAddTransportBinding((FrameLayout) rootView, addTransportRecyclerView,
          fabMyListAddTransport, fabMyListAddTransportBac);
    }
    // The message uses the full resource name, e.g.
    // "com.melvilio.elzajeeldz:id/fabMyListAddTransportBac".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
