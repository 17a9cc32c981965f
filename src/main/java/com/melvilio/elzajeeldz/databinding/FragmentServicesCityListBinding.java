/*
 * Binds the fragment_services_city_list layout, a FrameLayout root with one RecyclerView, to typed
 * fields. inflate builds the view tree and then calls bind, which looks up the single child by id.
 * bind either returns a binding whose recycler field is non-null or throws a NullPointerException
 * naming the missing id.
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

public final class FragmentServicesCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView servicesCityListRecycler;

  private FragmentServicesCityListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView servicesCityListRecycler) {
    this.rootView = rootView;
    this.servicesCityListRecycler = servicesCityListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned View is the inflated root, not the parent. Layout
    // params still come from the parent when one is given.
    View root = inflater.inflate(R.layout.fragment_services_city_list, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so the same root goes into bind whether or not it was
      // added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesCityListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup skip the constructor and fall through to the throw.
    // id still holds the id that was being looked up.
    missingId: {
      id = R.id.servicesCityListRecycler;
      RecyclerView servicesCityListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (servicesCityListRecycler == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the bound view has a different root
      // type.
      return new FragmentServicesCityListBinding((FrameLayout) rootView, servicesCityListRecycler);
    }
    // getResourceName returns package:type/entry, so the message reads e.g. "Missing required view
    // with ID: com.melvilio.elzajeeldz:id/servicesCityListRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
