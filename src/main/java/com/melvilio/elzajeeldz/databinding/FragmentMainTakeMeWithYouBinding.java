/*
 * Gives typed access to the fragment_main_take_me_with_you layout. An inflate overload builds the
 * view tree and hands its root to bind. bind finds the RecyclerView by id and keeps it, with the
 * root, in final fields. Callers then use mainTakeMeWithYouRecycler directly and getRoot for the
 * whole tree.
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

public final class FragmentMainTakeMeWithYouBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mainTakeMeWithYouRecycler;

  private FragmentMainTakeMeWithYouBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mainTakeMeWithYouRecycler) {
    this.rootView = rootView;
    this.mainTakeMeWithYouRecycler = mainTakeMeWithYouRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTakeMeWithYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTakeMeWithYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, and bind needs
    // that root. The parent is passed only so its layout params are applied. It is added to by
    // hand below, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_take_me_with_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTakeMeWithYouBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.mainTakeMeWithYouRecycler;
      RecyclerView mainTakeMeWithYouRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainTakeMeWithYouRecycler == null) {
        break missingId;
      }

      return new FragmentMainTakeMeWithYouBinding((FrameLayout) rootView,
          mainTakeMeWithYouRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
