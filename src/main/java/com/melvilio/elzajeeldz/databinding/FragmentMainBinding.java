/*
 * Wraps the fragment_main layout, a FrameLayout root with one RecyclerView, in typed fields. Both
 * inflate overloads inflate the layout and pass the root to bind, which finds the RecyclerView and
 * calls the private constructor, so every field is non-null once built.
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

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RecyclerView mainRecycler;

  private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mainLayout,
      @NonNull RecyclerView mainRecycler) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.mainRecycler = mainRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and attaching is done below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the missing view's resource name.
    int id;
    missingId: {
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.mainRecycler;
      RecyclerView mainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainRecycler == null) {
        break missingId;
      }

      return new FragmentMainBinding((FrameLayout) rootView, mainLayout, mainRecycler);
    }
    // Yields a name in package:type/entry form, e.g. com.melvilio.elzajeeldz:id/mainRecycler,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
