/*
 * Inflates the kitchen list layout, whose root is a FrameLayout, and exposes its single
 * RecyclerView as a typed final field. Both inflate overloads end in bind. bind looks the view up
 * once by id, then either builds the binding or throws with the name of the missing id.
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

public final class FragmentMyListTypeKitchenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView MyListTypeKitchenRecycler;

  private FragmentMyListTypeKitchenBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView MyListTypeKitchenRecycler) {
    this.rootView = rootView;
    this.MyListTypeKitchenRecycler = MyListTypeKitchenRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListTypeKitchenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListTypeKitchenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_my_list_type_kitchen, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListTypeKitchenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.MyListTypeKitchenRecycler;
      RecyclerView MyListTypeKitchenRecycler = ViewBindings.findChildViewById(rootView, id);
      if (MyListTypeKitchenRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new FragmentMyListTypeKitchenBinding((FrameLayout) rootView, MyListTypeKitchenRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
