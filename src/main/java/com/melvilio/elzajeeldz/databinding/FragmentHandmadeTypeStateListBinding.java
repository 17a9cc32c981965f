/*
 * Binds fragment_handmade_type_state_list, exposing the FrameLayout root and the
 * handmadeTypeStateListRecycler RecyclerView as fields. The three-argument inflate builds and
 * optionally attaches the tree, then passes the root to bind. bind does the one required-view
 * lookup and is the only path to the private constructor, so fields are set once and never null.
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

public final class FragmentHandmadeTypeStateListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView handmadeTypeStateListRecycler;

  private FragmentHandmadeTypeStateListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView handmadeTypeStateListRecycler) {
    this.rootView = rootView;
    this.handmadeTypeStateListRecycler = handmadeTypeStateListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeTypeStateListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflate(inflater, null, false), so the root returned has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeTypeStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params; false keeps the return value as the
    // FrameLayout root for bind.
    View root = inflater.inflate(R.layout.fragment_handmade_type_state_list, parent, false);
    if (attachToParent) {
      // addView is called directly on parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeTypeStateListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.handmadeTypeStateListRecycler;
      RecyclerView handmadeTypeStateListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (handmadeTypeStateListRecycler == null) {
        break missingId;
      }

      // Only a FrameLayout root passes this cast; another root type ends in ClassCastException.
      return new FragmentHandmadeTypeStateListBinding((FrameLayout) rootView,
          handmadeTypeStateListRecycler);
    }
    // id remains R.id.handmadeTypeStateListRecycler at this point, and the resource name renders
    // as com.melvilio.elzajeeldz:id/handmadeTypeStateListRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
