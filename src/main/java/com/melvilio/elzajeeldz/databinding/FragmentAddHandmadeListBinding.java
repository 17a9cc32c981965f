/*
 * Holds the fragment_add_handmade_list layout's FrameLayout root and its RecyclerView. inflate
 * creates the root unattached and passes it to bind. bind confirms by id that the RecyclerView
 * exists, then builds the holder; otherwise it throws a NullPointerException carrying the id's
 * resource name.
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

public final class FragmentAddHandmadeListBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; bind casts the incoming view to FrameLayout to fill it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addHandmadeListRecycler;

  private FragmentAddHandmadeListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addHandmadeListRecycler) {
    this.rootView = rootView;
    this.addHandmadeListRecycler = addHandmadeListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddHandmadeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddHandmadeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the layout root; attaching follows only when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_add_handmade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddHandmadeListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.addHandmadeListRecycler;
      RecyclerView addHandmadeListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addHandmadeListRecycler == null) {
        // Skips the return, reaching the throw with id set to addHandmadeListRecycler.
        break missingId;
      }

      return new FragmentAddHandmadeListBinding((FrameLayout) rootView, addHandmadeListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
