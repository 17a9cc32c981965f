/*
 * Binds the mosque city list layout, a FrameLayout root holding one RecyclerView, to a typed final
 * field. inflate builds the tree from R.layout.fragment_mosque_city_list and passes it to bind,
 * which either returns an instance with the RecyclerView set or throws; the private constructor is
 * reached only from there.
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

public final class FragmentMosqueCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mosqueCityListRecyclerView;

  private FragmentMosqueCityListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mosqueCityListRecyclerView) {
    this.rootView = rootView;
    this.mosqueCityListRecyclerView = mosqueCityListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMosqueCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMosqueCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params while attaching stays off; the addView step below
    // attaches on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_mosque_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMosqueCityListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the one that was not found.
    int id;
    // With one required view, a break here always reports mosqueCityListRecyclerView.
    missingId: {
      id = R.id.mosqueCityListRecyclerView;
      RecyclerView mosqueCityListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mosqueCityListRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentMosqueCityListBinding((FrameLayout) rootView, mosqueCityListRecyclerView);
    }
    // Turns the int id into a name like "com.melvilio.elzajeeldz:id/mosqueCityListRecyclerView"
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
