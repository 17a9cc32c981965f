/*
 * Supplies the LinearLayout root of fragment_visit_card_location and its RecyclerView
 * visitCardLocationRecyclerView. The static factories form one chain: the short inflate calls the
 * full inflate, which calls bind. Only bind calls the private constructor, and only after checking
 * that the list is present.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentVisitCardLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView visitCardLocationRecyclerView;

  private FragmentVisitCardLocationBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView visitCardLocationRecyclerView) {
    this.rootView = rootView;
    this.visitCardLocationRecyclerView = visitCardLocationRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitCardLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitCardLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_visit_card_location, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitCardLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.visitCardLocationRecyclerView;
      // Returns null instead of throwing when the id is not found under rootView.
      RecyclerView visitCardLocationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (visitCardLocationRecyclerView == null) {
        break missingId;
      }

      return new FragmentVisitCardLocationBinding((LinearLayout) rootView, visitCardLocationRecyclerView);
    }
    // Converts the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
