/*
 * Provides typed access to the fragment_associations_classification layout: a FrameLayout root and
 * its RecyclerView. The static inflate overloads create the tree and call bind. bind may also be
 * used alone on a view already inflated from the same layout. The private constructor is reached
 * only after the lookup succeeds.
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

public final class FragmentAssociationsClassificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView assClassificationRecycler;

  private FragmentAssociationsClassificationBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView assClassificationRecycler) {
    this.rootView = rootView;
    this.assClassificationRecycler = assClassificationRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociationsClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociationsClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_associations_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociationsClassificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.assClassificationRecycler;
      // The lookup's result type is taken from the assignment; it searches below rootView and
      // returns null when nothing matches.
      RecyclerView assClassificationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (assClassificationRecycler == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a FrameLayout.
      return new FragmentAssociationsClassificationBinding((FrameLayout) rootView, assClassificationRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
