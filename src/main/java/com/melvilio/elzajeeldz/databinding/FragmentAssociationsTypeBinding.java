/*
 * Binds the fragment_associations_type layout to a typed object that exposes its single
 * RecyclerView, and the layout root must be a FrameLayout. inflate creates the view tree and hands
 * it to bind, and bind can also be called directly on a tree inflated elsewhere. Either way, bind
 * looks the RecyclerView up by id and throws a NullPointerException naming the id when it is
 * missing.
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

public final class FragmentAssociationsTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView associationsTypeRecycler;

  private FragmentAssociationsTypeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView associationsTypeRecycler) {
    this.rootView = rootView;
    this.associationsTypeRecycler = associationsTypeRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociationsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociationsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false. Attaching is done
    // by hand below, so attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_associations_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociationsTypeBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break leaves id holding that view's id for the error below.
    missingId: {
      id = R.id.associationsTypeRecycler;
      RecyclerView associationsTypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (associationsTypeRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAssociationsTypeBinding((FrameLayout) rootView, associationsTypeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
