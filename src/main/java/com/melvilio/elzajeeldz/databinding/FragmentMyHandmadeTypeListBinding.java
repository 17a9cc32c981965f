/*
 * Binds the handmade type list layout, a FrameLayout root with one RecyclerView, to a typed final
 * field. inflate loads R.layout.fragment_my_handmade_type_list and hands the root to bind, which
 * checks the RecyclerView by id and calls the private constructor only when it is found.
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

public final class FragmentMyHandmadeTypeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView myHandmadeTypeListRecycler;

  private FragmentMyHandmadeTypeListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView myHandmadeTypeListRecycler) {
    this.rootView = rootView;
    this.myHandmadeTypeListRecycler = myHandmadeTypeListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyHandmadeTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHandmadeTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only provides layout params here.
    View root = inflater.inflate(R.layout.fragment_my_handmade_type_list, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so parent must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHandmadeTypeListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the one that was not found.
    int id;
    // myHandmadeTypeListRecycler is the only id checked, so it is the one any failure reports.
    missingId: {
      id = R.id.myHandmadeTypeListRecycler;
      RecyclerView myHandmadeTypeListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myHandmadeTypeListRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentMyHandmadeTypeListBinding((FrameLayout) rootView,
          myHandmadeTypeListRecycler);
    }
    // Resolves the missing id, e.g. to "com.melvilio.elzajeeldz:id/myHandmadeTypeListRecycler",
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
