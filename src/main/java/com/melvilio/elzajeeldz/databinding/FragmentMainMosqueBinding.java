/*
 * Wraps the fragment_main_mosque layout, a FrameLayout containing a RecyclerView, so callers reach
 * both through fields. The inflate overloads chain into bind. bind is the only path to the private
 * constructor and makes sure the RecyclerView was found.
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

public final class FragmentMainMosqueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind locates this among the root's descendants, not at the root itself.
   */
  @NonNull
  public final RecyclerView mainMosqueRecycler;

  private FragmentMainMosqueBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mainMosqueRecycler) {
    this.rootView = rootView;
    this.mainMosqueRecycler = mainMosqueRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMosqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMosqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. The root is attached below when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_mosque, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMosqueBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the missing view's resource name.
    int id;
    missingId: {
      id = R.id.mainMosqueRecycler;
      // A null result means no descendant has this id, which sends control to the exception after
      // the block.
      RecyclerView mainMosqueRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainMosqueRecycler == null) {
        break missingId;
      }

      return new FragmentMainMosqueBinding((FrameLayout) rootView, mainMosqueRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
