/*
 * Binds the fragment_add_handmade_classification layout, exposing its one RecyclerView alongside
 * the FrameLayout root. Both inflate overloads call bind with the freshly inflated root. bind
 * looks the RecyclerView up by id and constructs the holder. If the view is absent, bind leaves
 * the labeled block and throws a NullPointerException that names the id.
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

public final class FragmentAddHandmadeClassificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addHandmadeClassificationRecycler;

  private FragmentAddHandmadeClassificationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addHandmadeClassificationRecycler) {
    this.rootView = rootView;
    this.addHandmadeClassificationRecycler = addHandmadeClassificationRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddHandmadeClassificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddHandmadeClassificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach so that it returns the layout root; the separate attach
    // below requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_add_handmade_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddHandmadeClassificationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.addHandmadeClassificationRecycler;
      RecyclerView addHandmadeClassificationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addHandmadeClassificationRecycler == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new FragmentAddHandmadeClassificationBinding((FrameLayout) rootView,
          addHandmadeClassificationRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
