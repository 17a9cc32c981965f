/*
 * Binds fragment_city_commodity, whose FrameLayout root holds one required RecyclerView. inflate
 * creates the layout and calls bind, which finds the recycler by ID and throws if it is absent. A
 * built instance therefore never has a null public field.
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

public final class FragmentCityCommodityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityCommodityRecyclerView;

  private FragmentCityCommodityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cityCommodityRecyclerView) {
    this.rootView = rootView;
    this.cityCommodityRecyclerView = cityCommodityRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built with attachToParent false. The explicit addView below attaches it only on request, and
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_city_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityCommodityBinding bind(@NonNull View rootView) {
    int id = R.id.cityCommodityRecyclerView;
    RecyclerView cityCommodityRecyclerView = ViewBindings.findChildViewById(rootView, id);
    // With a single required view no labeled block is needed. The message carries the resource
    // name of cityCommodityRecyclerView in package:type/entry form.
    if (cityCommodityRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentCityCommodityBinding((FrameLayout) rootView, cityCommodityRecyclerView);
  }
}
