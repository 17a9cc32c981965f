/*
 * Binds the fragment_take_me_with_you_list_advertisement layout, a ConstraintLayout root and one
 * RecyclerView. Both inflate overloads end in bind, which requires the recycler to be present
 * before constructing the binding.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentTakeMeWithYouListAdvertisementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView takeMeWithYouListAdvertisementRecyclerView;

  private FragmentTakeMeWithYouListAdvertisementBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView takeMeWithYouListAdvertisementRecyclerView) {
    this.rootView = rootView;
    this.takeMeWithYouListAdvertisementRecyclerView = takeMeWithYouListAdvertisementRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeMeWithYouListAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root not attached to any container, so the caller adds it, for example by
    // returning it from a fragment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeMeWithYouListAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the inflated root, not parent. Attaching
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_take_me_with_you_list_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeMeWithYouListAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the block either returns a binding or breaks with id set to
    // R.id.takeMeWithYouListAdvertisementRecyclerView, which then appears in the exception
    // message.
    missingId: {
      id = R.id.takeMeWithYouListAdvertisementRecyclerView;
      RecyclerView takeMeWithYouListAdvertisementRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (takeMeWithYouListAdvertisementRecyclerView == null) {
        break missingId;
      }

      return new FragmentTakeMeWithYouListAdvertisementBinding((ConstraintLayout) rootView, takeMeWithYouListAdvertisementRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
