/*
 * Wraps fragment_handmade_type_list, exposing its FrameLayout root and the
 * handmadeTypeListRecycler RecyclerView. inflate creates the view tree, attaches it only when
 * asked, and delegates to bind. bind confirms the recycler exists below the root before building
 * the holder, and otherwise throws.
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

public final class FragmentHandmadeTypeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView handmadeTypeListRecycler;

  private FragmentHandmadeTypeListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView handmadeTypeListRecycler) {
    this.rootView = rootView;
    this.handmadeTypeListRecycler = handmadeTypeListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // This returns a detached tree with no parent layout params; the caller decides where
    // getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root rather than parent, which keeps bind's
    // FrameLayout cast correct.
    View root = inflater.inflate(R.layout.fragment_handmade_type_list, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeTypeListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.handmadeTypeListRecycler;
      RecyclerView handmadeTypeListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (handmadeTypeListRecycler == null) {
        break missingId;
      }

      // A layout whose root is not a FrameLayout fails at this cast with ClassCastException.
      return new FragmentHandmadeTypeListBinding((FrameLayout) rootView, handmadeTypeListRecycler);
    }
    // For a missing recycler, the message becomes "Missing required view with ID:
    // com.melvilio.elzajeeldz:id/handmadeTypeListRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
