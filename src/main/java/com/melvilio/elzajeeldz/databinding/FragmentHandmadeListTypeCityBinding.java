/*
 * Gives typed access to the fragment_handmade_list_type_city layout: the FrameLayout root and its
 * one RecyclerView. inflate builds the view tree, optionally adds it to a parent, then passes it
 * to bind. bind also works on a tree inflated elsewhere, and throws if the RecyclerView ID is not
 * found beneath it.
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

public final class FragmentHandmadeListTypeCityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView handmadeListTypeCityRecycler;

  private FragmentHandmadeListTypeCityBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView handmadeListTypeCityRecycler) {
    this.rootView = rootView;
    this.handmadeListTypeCityRecycler = handmadeListTypeCityRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeListTypeCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeListTypeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_handmade_list_type_city, parent, false);
    // Adding manually rather than through the inflater's attach flag keeps root as the view handed
    // to bind; with attachToParent true, a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeListTypeCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.handmadeListTypeCityRecycler;
      RecyclerView handmadeListTypeCityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (handmadeListTypeCityRecycler == null) {
        break missingId;
      }

      return new FragmentHandmadeListTypeCityBinding((FrameLayout) rootView, handmadeListTypeCityRecycler);
    }
    // Reached only through the break, when the lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
