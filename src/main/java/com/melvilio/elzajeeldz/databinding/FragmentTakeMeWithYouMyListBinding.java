/*
 * Inflates fragment_take_me_with_you_my_list and exposes two FloatingActionButtons and a
 * RecyclerView under a ConstraintLayout root. The inflate overloads only create the view tree and
 * hand its root to bind. bind checks the three ids in a fixed order: the add button, then the
 * settings button, then the recycler. It stops at the first id that is absent and throws with that
 * id's resource name. It calls the private constructor only when all three ids are found.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentTakeMeWithYouMyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabTakeMeWithYouMyListAdd;

  @NonNull
  public final FloatingActionButton fabTakeMeWithYouMyListSettings;

  @NonNull
  public final RecyclerView takeMeWithYouMyListRecyclerView;

  /**
   * Reachable only from bind, so each public field is set once, is never null and is final for the
   * holder's lifetime.
   */
  private FragmentTakeMeWithYouMyListBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fabTakeMeWithYouMyListAdd, @NonNull FloatingActionButton fabTakeMeWithYouMyListSettings, @NonNull RecyclerView takeMeWithYouMyListRecyclerView) {
    this.rootView = rootView;
    this.fabTakeMeWithYouMyListAdd = fabTakeMeWithYouMyListAdd;
    this.fabTakeMeWithYouMyListSettings = fabTakeMeWithYouMyListSettings;
    this.takeMeWithYouMyListRecyclerView = takeMeWithYouMyListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeMeWithYouMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeMeWithYouMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the inflated root itself. The manual
    // addView then attaches it when asked, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_take_me_with_you_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeMeWithYouMyListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the block is left at the first miss. If both buttons
    // are absent, the exception names fabTakeMeWithYouMyListAdd, because id is never reassigned
    // after the break.
    missingId: {
      id = R.id.fabTakeMeWithYouMyListAdd;
      FloatingActionButton fabTakeMeWithYouMyListAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabTakeMeWithYouMyListAdd == null) {
        break missingId;
      }

      id = R.id.fabTakeMeWithYouMyListSettings;
      FloatingActionButton fabTakeMeWithYouMyListSettings = ViewBindings.findChildViewById(rootView, id);
      if (fabTakeMeWithYouMyListSettings == null) {
        break missingId;
      }

      id = R.id.takeMeWithYouMyListRecyclerView;
      RecyclerView takeMeWithYouMyListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (takeMeWithYouMyListRecyclerView == null) {
        break missingId;
      }

      // The cast ties this holder to a layout whose root is a ConstraintLayout. Any other root
      // type throws ClassCastException.
      return new FragmentTakeMeWithYouMyListBinding((ConstraintLayout) rootView, fabTakeMeWithYouMyListAdd, fabTakeMeWithYouMyListSettings, takeMeWithYouMyListRecyclerView);
    }
    // Reached only through a break, with id pointing at the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
