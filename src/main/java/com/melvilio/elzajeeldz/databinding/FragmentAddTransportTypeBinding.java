/*
 * Binds the fragment_add_transport_type layout, whose FrameLayout root must contain a RecyclerView
 * with id addTransportTypeRecyclerView. inflate builds the view tree and hands it to bind. bind
 * finds the list under the root and builds the binding, or throws NullPointerException naming the
 * id when the list is absent.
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

import com.melvilio.elzajeeldz.R;

public final class FragmentAddTransportTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addTransportTypeRecyclerView;

  private FragmentAddTransportTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addTransportTypeRecyclerView) {
    this.rootView = rootView;
    this.addTransportTypeRecyclerView = addTransportTypeRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTransportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTransportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the parent only supplies layout params. Attachment happens
    // once, through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_transport_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTransportTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.addTransportTypeRecyclerView;
      // findChildViewById searches the root's descendants and returns null when none has the id,
      // which sends control down the break path.
      RecyclerView addTransportTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addTransportTypeRecyclerView == null) {
        break missingId;
      }

      return new FragmentAddTransportTypeBinding((FrameLayout) rootView,
          addTransportTypeRecyclerView);
    }
    // Example message: "Missing required view with ID:
    // com.melvilio.elzajeeldz:id/addTransportTypeRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
