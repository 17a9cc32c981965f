/*
 * Binds the fragment_tourist_information_service_list layout, a FrameLayout root with one
 * RecyclerView, to a typed object. inflate produces the view tree and delegates to bind. bind
 * resolves touristInformationServiceListRecycler by ID and either constructs the binding with the
 * root or throws a NullPointerException naming the missing ID.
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

public final class FragmentTouristInformationServiceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only bind reaches the private constructor, and only after this view was found, so the field is
   * non-null on every instance.
   */
  @NonNull
  public final RecyclerView touristInformationServiceListRecycler;

  private FragmentTouristInformationServiceListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView touristInformationServiceListRecycler) {
    this.rootView = rootView;
    this.touristInformationServiceListRecycler = touristInformationServiceListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristInformationServiceListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristInformationServiceListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching leaves the addView below as the only way the view joins parent,
    // and only when attachToParent is true; a null parent there fails.
    View root = inflater.inflate(R.layout.fragment_tourist_information_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristInformationServiceListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.touristInformationServiceListRecycler;
      RecyclerView touristInformationServiceListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (touristInformationServiceListRecycler == null) {
        break missingId;
      }

      return new FragmentTouristInformationServiceListBinding((FrameLayout) rootView,
          touristInformationServiceListRecycler);
    }
    // Runs only after the break, when id still equals R.id.touristInformationServiceListRecycler,
    // so the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
