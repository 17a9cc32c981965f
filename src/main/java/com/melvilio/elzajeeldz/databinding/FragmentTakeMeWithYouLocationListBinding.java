/*
 * Inflates the fragment_take_me_with_you_location_list layout and holds its ConstraintLayout root
 * and one RecyclerView child. Both inflate overloads end in bind. bind looks up the child by id
 * and either builds the holder or throws a NullPointerException that names the missing id.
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

public final class FragmentTakeMeWithYouLocationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView takeMeWithYouLocationListRecycler;

  /**
   * Private, so an instance exists only after bind has found the child, which keeps the public
   * field non-null.
   */
  private FragmentTakeMeWithYouLocationListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView takeMeWithYouLocationListRecycler) {
    this.rootView = rootView;
    this.takeMeWithYouLocationListRecycler = takeMeWithYouLocationListRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeMeWithYouLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeMeWithYouLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container. Keeping
    // attachToRoot false makes inflate return the layout root rather than the parent, which is the
    // view bind needs. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_take_me_with_you_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeMeWithYouLocationListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for a failed lookup. id still holds the last id tried,
    // so the message below names the view that was not found.
    missingId: {
      id = R.id.takeMeWithYouLocationListRecycler;
      RecyclerView takeMeWithYouLocationListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (takeMeWithYouLocationListRecycler == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentTakeMeWithYouLocationListBinding((ConstraintLayout) rootView, takeMeWithYouLocationListRecycler);
    }
    // getResourceName turns the int id into a package:type/entry string, for example one ending in
    // id/takeMeWithYouLocationListRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
