/*
 * Gives typed access to the fragment_main_handmade layout: a FrameLayout root and one
 * RecyclerView. Creation always goes through bind, whether from inflate or from a caller's own
 * view, so the private constructor only ever receives a RecyclerView that was found.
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

public final class FragmentMainHandmadeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mainHandmadeRecycler;

  private FragmentMainHandmadeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mainHandmadeRecycler) {
    this.rootView = rootView;
    this.mainHandmadeRecycler = mainHandmadeRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHandmadeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout
    // parameters and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHandmadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_handmade, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHandmadeBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the missing view's resource name.
    int id;
    missingId: {
      id = R.id.mainHandmadeRecycler;
      // Searches the views below the root for the id and returns null when none matches, which
      // leads to the exception after the block.
      RecyclerView mainHandmadeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainHandmadeRecycler == null) {
        break missingId;
      }

      return new FragmentMainHandmadeBinding((FrameLayout) rootView, mainHandmadeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
