/*
 * Inflates fragment_my_list_food_kitchen and pairs its FrameLayout root with the RecyclerView
 * found inside it. An instance can only be built through bind, whether called directly or from
 * either inflate overload. bind refuses to build an instance when the RecyclerView id is not
 * found.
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

public final class FragmentMyListFoodKitchenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView myListFoodKitchenRecycler;

  private FragmentMyListFoodKitchenBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView myListFoodKitchenRecycler) {
    this.rootView = rootView;
    this.myListFoodKitchenRecycler = myListFoodKitchenRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListFoodKitchenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListFoodKitchenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_list_food_kitchen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListFoodKitchenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the shared error code, with
    // id still set to the id that was not found.
    missingId: {
      id = R.id.myListFoodKitchenRecycler;
      RecyclerView myListFoodKitchenRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myListFoodKitchenRecycler == null) {
        break missingId;
      }

      return new FragmentMyListFoodKitchenBinding((FrameLayout) rootView, myListFoodKitchenRecycler);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, such as
    // com.melvilio.elzajeeldz:id/myListFoodKitchenRecycler, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
