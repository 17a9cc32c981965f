/*
 * Wraps the fragment_sign_up_occupation layout, a FrameLayout root with one RecyclerView, so
 * callers use typed fields instead of searching by id. inflate builds the view tree and hands it
 * to bind, and bind is the only path to the private constructor. It either returns a binding whose
 * RecyclerView is non-null or throws.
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

public final class FragmentSignUpOccupationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView occupationRecyclerView;

  private FragmentSignUpOccupationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView occupationRecyclerView) {
    this.rootView = rootView;
    this.occupationRecyclerView = occupationRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpOccupationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated without parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpOccupationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_occupation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpOccupationBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block with id still holding the id that failed, so
    // the code after the block can name it.
    missingId: {
      id = R.id.occupationRecyclerView;
      RecyclerView occupationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (occupationRecyclerView == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout, so bind must be given the layout's root and not
      // some other view.
      return new FragmentSignUpOccupationBinding((FrameLayout) rootView, occupationRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
