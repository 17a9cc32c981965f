/*
 * Wraps the fragment_add_handmade layout so its RecyclerView is reachable as a field. inflate
 * turns the layout into a root view and passes it to bind. bind finds the RecyclerView by id under
 * that root and builds the holder, throwing a NullPointerException naming the id when the view is
 * not there.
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

public final class FragmentAddHandmadeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addHandmadeRecycler;

  private FragmentAddHandmadeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addHandmadeRecycler) {
    this.rootView = rootView;
    this.addHandmadeRecycler = addHandmadeRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddHandmadeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddHandmadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_handmade, parent, false);
    // Attaching is done manually after an unattached inflate so bind receives the layout root;
    // with the flag true, a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddHandmadeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.addHandmadeRecycler;
      RecyclerView addHandmadeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addHandmadeRecycler == null) {
        break missingId;
      }

      // Requires a FrameLayout root, else the cast throws ClassCastException.
      return new FragmentAddHandmadeBinding((FrameLayout) rootView, addHandmadeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Message example: "Missing required view with ID:
    // com.melvilio.elzajeeldz:id/addHandmadeRecycler".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
