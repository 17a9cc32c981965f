/*
 * Binds the fragment_main2 layout, exposing its floating action button addMainQrCodeFab and its
 * RecyclerView recycleViewProduct beside the FrameLayout root. The inflate overloads inflate the
 * layout and call bind, which finds the button first and then the list, stopping at the first
 * missing one and throwing with its id name, so a returned binding always holds both views.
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

/**
 * A view Binding object that provides access to the views in the
 * com/melvilio/elzajeeldz/R.layout.fragment_main2
 */
public final class FragmentMain2Binding implements ViewBinding {
  /**
   * Held for getRoot; bind casts the view it receives to FrameLayout.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final FloatingActionButton addMainQrCodeFab;

  @NonNull public final RecyclerView recycleViewProduct;

  private FragmentMain2Binding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addMainQrCodeFab, @NonNull RecyclerView recycleViewProduct) {
    this.rootView = rootView;
    this.addMainQrCodeFab = addMainQrCodeFab;
    this.recycleViewProduct = recycleViewProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, not the parent, so bind gets
    // the expected tree.
    final View view = inflater.inflate(R.layout.fragment_main2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentMain2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Set before the lookup so a break leaves id naming this button; when both views are absent,
      // this is the id reported.
      id = R.id.addMainQrCodeFab;
      FloatingActionButton addMainQrCodeFab = ViewBindings.findChildViewById(rootView, id);
      if (addMainQrCodeFab == null) {
        break missingId;
      }

      id = R.id.recycleViewProduct;
      RecyclerView recycleViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewProduct == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null views.
      return new FragmentMain2Binding((FrameLayout) rootView, addMainQrCodeFab, recycleViewProduct);
    }
    // getResourceName supplies a readable id name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
