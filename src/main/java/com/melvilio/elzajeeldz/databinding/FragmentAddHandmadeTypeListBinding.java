/*
 * Binds the fragment_add_handmade_type_list layout, giving direct access to its RecyclerView.
 * Either inflate overload ends in bind, which finds the RecyclerView under the root by id. bind
 * wraps it together with the root in a new holder. If the view is not found, bind throws a
 * NullPointerException naming the missing id.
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

public final class FragmentAddHandmadeTypeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addHandmadeTypeListRecycler;

  private FragmentAddHandmadeTypeListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addHandmadeTypeListRecycler) {
    this.rootView = rootView;
    this.addHandmadeTypeListRecycler = addHandmadeTypeListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddHandmadeTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddHandmadeTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation because an attaching inflate returns the parent; when the
    // flag is true, the attach below throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_add_handmade_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddHandmadeTypeListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.addHandmadeTypeListRecycler;
      RecyclerView addHandmadeTypeListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addHandmadeTypeListRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout; other root types throw ClassCastException here.
      return new FragmentAddHandmadeTypeListBinding((FrameLayout) rootView,
          addHandmadeTypeListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, e.g. "Missing required view with ID:
    // com.melvilio.elzajeeldz:id/addHandmadeTypeListRecycler".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
