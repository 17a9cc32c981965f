/*
 * Binds fragment_list_mosque_city, exposing its FrameLayout root and the RecyclerView inside it.
 * inflate builds the view tree and passes its root to bind, which looks the RecyclerView up by id
 * and throws rather than return a binding without it, so listMosqueCityRecyclerView is never null
 * on any instance.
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

public final class FragmentListMosqueCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listMosqueCityRecyclerView;

  private FragmentListMosqueCityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listMosqueCityRecyclerView) {
    this.rootView = rootView;
    this.listMosqueCityRecyclerView = listMosqueCityRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListMosqueCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListMosqueCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root instead of parent, so bind searches and
    // casts the right view; addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_mosque_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListMosqueCityBinding bind(@NonNull View rootView) {
    // Look up the required child view; a missing one fails with its resource name.
    int id;
    // Success leaves through the return inside the block; the break skips it and falls to the
    // error path, with id still holding the missing view's id.
    missingId: {
      id = R.id.listMosqueCityRecyclerView;
      RecyclerView listMosqueCityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listMosqueCityRecyclerView == null) {
        break missingId;
      }

      return new FragmentListMosqueCityBinding((FrameLayout) rootView, listMosqueCityRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
