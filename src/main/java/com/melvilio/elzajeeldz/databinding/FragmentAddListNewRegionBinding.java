/*
 * Binds fragment_add_list_new_region to a FrameLayout root, a RecyclerView and a
 * FloatingActionButton. inflate builds the view tree and hands it to bind, which checks that both
 * children exist and either returns a binding holding them or throws naming the absent id.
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

public final class FragmentAddListNewRegionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addListNewRegionRecyclerview;

  @NonNull
  public final FloatingActionButton bacAddListNewRegionFab;

  private FragmentAddListNewRegionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addListNewRegionRecyclerview,
      @NonNull FloatingActionButton bacAddListNewRegionFab) {
    this.rootView = rootView;
    this.addListNewRegionRecyclerview = addListNewRegionRecyclerview;
    this.bacAddListNewRegionFab = bacAddListNewRegionFab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddListNewRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any container and
    // nothing is attached; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddListNewRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_list_new_region, parent, false);
    // Attaching happens only after inflation; with attachToParent true, a null parent fails on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddListNewRegionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the label's break leaves it pointing at the view that
    // was not found, e.g. R.id.bacAddListNewRegionFab when only the FAB is absent.
    missingId: {
      id = R.id.addListNewRegionRecyclerview;
      RecyclerView addListNewRegionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addListNewRegionRecyclerview == null) {
        break missingId;
      }

      id = R.id.bacAddListNewRegionFab;
      FloatingActionButton bacAddListNewRegionFab = ViewBindings.findChildViewById(rootView, id);
      if (bacAddListNewRegionFab == null) {
        break missingId;
      }

      return new FragmentAddListNewRegionBinding((FrameLayout) rootView,
          addListNewRegionRecyclerview, bacAddListNewRegionFab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
