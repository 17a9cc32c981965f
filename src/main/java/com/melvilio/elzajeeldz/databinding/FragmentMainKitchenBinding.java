/*
 * Exposes the fragment_main_kitchen layout's FrameLayout root and its RecyclerView as fields.
 * Every instance comes from bind, reached directly or through the inflate overloads. bind checks
 * for the RecyclerView before calling the private constructor.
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

public final class FragmentMainKitchenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id among the root's descendants. It is never null, because bind throws when the view
   * is absent.
   */
  @NonNull
  public final RecyclerView mainKitchenRecycler;

  private FragmentMainKitchenBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mainKitchenRecycler) {
    this.rootView = rootView;
    this.mainKitchenRecycler = mainKitchenRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainKitchenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainKitchenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that bind receives the inflated root rather than the
    // parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_kitchen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainKitchenBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the missing view's resource name.
    int id;
    missingId: {
      id = R.id.mainKitchenRecycler;
      RecyclerView mainKitchenRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainKitchenRecycler == null) {
        break missingId;
      }

      return new FragmentMainKitchenBinding((FrameLayout) rootView, mainKitchenRecycler);
    }
    // For a missing view, the message ends with a name like
    // com.melvilio.elzajeeldz:id/mainKitchenRecycler, which says which layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
