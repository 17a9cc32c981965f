/*
 * Provides the fragment_associations_state_list layout's FrameLayout root and RecyclerView as
 * typed fields. The inflate overloads inflate and then call bind. bind looks up the RecyclerView
 * once and throws if it is missing, so the field is set on every constructed binding.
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

public final class FragmentAssociationsStateListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView assStateListRecycler;

  private FragmentAssociationsStateListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView assStateListRecycler) {
    this.rootView = rootView;
    this.assStateListRecycler = assStateListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociationsStateListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params, and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociationsStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_associations_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociationsStateListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.assStateListRecycler;
      // findChildViewById searches beneath rootView; null here breaks out with id set to
      // assStateListRecycler.
      RecyclerView assStateListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (assStateListRecycler == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new FragmentAssociationsStateListBinding((FrameLayout) rootView, assStateListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: Missing required view with ID:
    // com.melvilio.elzajeeldz:id/assStateListRecycler.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
