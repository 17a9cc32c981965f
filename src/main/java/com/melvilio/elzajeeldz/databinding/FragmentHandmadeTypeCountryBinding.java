/*
 * Binds the fragment_handmade_type_country layout, exposing the FrameLayout root and the
 * handmadeTypeCountryRecycler RecyclerView. Callers either inflate through one of the two inflate
 * overloads or hand an existing root to bind. Both paths end in bind's presence check. A
 * successful result always carries a non-null recycler.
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

public final class FragmentHandmadeTypeCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView handmadeTypeCountryRecycler;

  private FragmentHandmadeTypeCountryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView handmadeTypeCountryRecycler) {
    this.rootView = rootView;
    this.handmadeTypeCountryRecycler = handmadeTypeCountryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeTypeCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a convenience form; the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeTypeCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here, even when a parent is given, makes inflate return the layout root, not the
    // parent, so bind can cast it to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_handmade_type_country, parent, false);
    if (attachToParent) {
      // This branch is only reached with attachToParent true, and it requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeTypeCountryBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.handmadeTypeCountryRecycler;
      RecyclerView handmadeTypeCountryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (handmadeTypeCountryRecycler == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException; the missing-view path
      // below covers only an absent recycler.
      return new FragmentHandmadeTypeCountryBinding((FrameLayout) rootView,
          handmadeTypeCountryRecycler);
    }
    // For example, a layout without the recycler produces "Missing required view with ID:
    // com.melvilio.elzajeeldz:id/handmadeTypeCountryRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
