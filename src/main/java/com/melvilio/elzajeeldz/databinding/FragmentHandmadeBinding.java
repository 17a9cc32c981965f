/*
 * Binds the fragment_handmade layout, a FrameLayout root holding a FloatingActionButton and a
 * RecyclerView, to typed fields. inflate creates the tree, attaches it when asked, then defers to
 * bind. bind resolves fabAssociationsSettingHandmade and then handmadeRecyclerView by id, and any
 * missing view aborts with a NullPointerException naming that id.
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

public final class FragmentHandmadeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Final and public, so callers read it directly but cannot swap it after binding.
   */
  @NonNull
  public final FloatingActionButton fabAssociationsSettingHandmade;

  @NonNull
  public final RecyclerView handmadeRecyclerView;

  private FragmentHandmadeBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fabAssociationsSettingHandmade, @NonNull RecyclerView handmadeRecyclerView) {
    this.rootView = rootView;
    this.fabAssociationsSettingHandmade = fabAssociationsSettingHandmade;
    this.handmadeRecyclerView = handmadeRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to size the root; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_handmade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id already set to the view that was not found.
    missingId: {
      id = R.id.fabAssociationsSettingHandmade;
      FloatingActionButton fabAssociationsSettingHandmade = ViewBindings.findChildViewById(rootView, id);
      if (fabAssociationsSettingHandmade == null) {
        break missingId;
      }

      id = R.id.handmadeRecyclerView;
      RecyclerView handmadeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (handmadeRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws before any binding exists.
      return new FragmentHandmadeBinding((FrameLayout) rootView, fabAssociationsSettingHandmade, handmadeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
