/*
 * Gives typed access to the fragment_tourist_home layout, a FrameLayout root holding a
 * FloatingActionButton and a RecyclerView. The inflate overloads create the view tree and pass the
 * root to bind. bind looks both views up in order and constructs the binding only when both exist.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentTouristHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabSettingsTourist;

  @NonNull
  public final RecyclerView touristRecycler;

  private FragmentTouristHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabSettingsTourist, @NonNull RecyclerView touristRecycler) {
    this.rootView = rootView;
    this.fabSettingsTourist = fabSettingsTourist;
    this.touristRecycler = touristRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachToParent alone controls the addView below; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tourist_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out, so only the first missing view is reported. If
    // fabSettingsTourist exists but touristRecycler does not, id is R.id.touristRecycler when the
    // message is built.
    missingId: {
      id = R.id.fabSettingsTourist;
      // The generic lookup casts the found view to the declared type, so a view with this ID of
      // another class throws ClassCastException here.
      FloatingActionButton fabSettingsTourist = ViewBindings.findChildViewById(rootView, id);
      if (fabSettingsTourist == null) {
        break missingId;
      }

      id = R.id.touristRecycler;
      RecyclerView touristRecycler = ViewBindings.findChildViewById(rootView, id);
      if (touristRecycler == null) {
        break missingId;
      }

      return new FragmentTouristHomeBinding((FrameLayout) rootView, fabSettingsTourist,
          touristRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
