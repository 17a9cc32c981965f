/*
 * Binds the fragment_tourist_information_image layout, a FrameLayout root with one RecyclerView,
 * to a typed object. inflate creates the views and passes the root to bind. bind finds
 * recyclerTouristInformationImage by ID and returns a binding holding it, or throws a
 * NullPointerException naming the ID when it is missing.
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

public final class FragmentTouristInformationImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once by the private constructor, which only bind calls after a non-null lookup, so the
   * field is never null.
   */
  @NonNull
  public final RecyclerView recyclerTouristInformationImage;

  private FragmentTouristInformationImageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerTouristInformationImage) {
    this.rootView = rootView;
    this.recyclerTouristInformationImage = recyclerTouristInformationImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristInformationImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristInformationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here; the view is attached solely by
    // the addView below when the flag is true.
    View root = inflater.inflate(R.layout.fragment_tourist_information_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristInformationImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerTouristInformationImage;
      RecyclerView recyclerTouristInformationImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTouristInformationImage == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentTouristInformationImageBinding((FrameLayout) rootView,
          recyclerTouristInformationImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
