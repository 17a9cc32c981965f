/*
 * Inflates or wraps the kitchen-type-city layout and resolves its one RecyclerView through bind.
 * bind throws a NullPointerException naming the ID when that view is absent.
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

/**
 * Binding of R.layout.fragment_kitchen_type_city (KitchenTypeCityFragment): its list, kitchenTypeCityRecyclerView.
 */
public final class FragmentKitchenTypeCityBinding implements ViewBinding {
  /**
   * Stored after bind casts the passed view to FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView kitchenTypeCityRecyclerView;

  private FragmentKitchenTypeCityBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView kitchenTypeCityRecyclerView) {
    this.rootView = rootView;
    this.kitchenTypeCityRecyclerView = kitchenTypeCityRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenTypeCityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no container layout params and the caller
    // must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenTypeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kitchen_type_city, parent, false);
    // When true, parent must not be null or addView throws NullPointerException. The root is
    // appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenTypeCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kitchenTypeCityRecyclerView;
      RecyclerView kitchenTypeCityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kitchenTypeCityRecyclerView == null) {
        break missingId;
      }

      return new FragmentKitchenTypeCityBinding((FrameLayout) rootView, kitchenTypeCityRecyclerView);
    }
    // getResourceName gives the package:type/entry form used in the message, such as a name ending
    // in :id/kitchenTypeCityRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
