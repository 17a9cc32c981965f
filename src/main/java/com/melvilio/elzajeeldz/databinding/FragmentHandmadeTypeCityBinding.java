/*
 * Wraps the fragment_handmade_type_city layout, giving callers its FrameLayout root and the
 * RecyclerView with id handmadeTypeCityRecycler. The one-argument inflate delegates to the
 * three-argument one, which inflates, optionally attaches, and hands the root to bind. bind is the
 * single place that checks the required view is present.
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

public final class FragmentHandmadeTypeCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView handmadeTypeCityRecycler;

  private FragmentHandmadeTypeCityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView handmadeTypeCityRecycler) {
    this.rootView = rootView;
    this.handmadeTypeCityRecycler = handmadeTypeCityRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeTypeCityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the inflated tree is returned detached, with no
    // container-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeTypeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root and not the parent,
    // which keeps the FrameLayout cast in bind valid.
    View root = inflater.inflate(R.layout.fragment_handmade_type_city, parent, false);
    if (attachToParent) {
      // addView runs only on request, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeTypeCityBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.handmadeTypeCityRecycler;
      RecyclerView handmadeTypeCityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (handmadeTypeCityRecycler == null) {
        break missingId;
      }

      // The root must really be a FrameLayout for this cast; bind also accepts views that were
      // inflated elsewhere.
      return new FragmentHandmadeTypeCityBinding((FrameLayout) rootView, handmadeTypeCityRecycler);
    }
    // The resource name turns the numeric id into a readable entry, for example
    // com.melvilio.elzajeeldz:id/handmadeTypeCityRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
