/*
 * Inflates or wraps the fragment_handmade_state_list layout and exposes its root FrameLayout and
 * its one RecyclerView as typed fields. Both inflate overloads lead into bind. bind looks the
 * RecyclerView up under the root and either builds the holder or throws an exception that names
 * the absent id.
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

public final class FragmentHandmadeStateListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView handmadeStateListRecycler;

  private FragmentHandmadeStateListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView handmadeStateListRecycler) {
    this.rootView = rootView;
    this.handmadeStateListRecycler = handmadeStateListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandmadeStateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandmadeStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing false lets the parent shape the root's layout params while the
    // call still returns the layout root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_handmade_state_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandmadeStateListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.handmadeStateListRecycler;
      RecyclerView handmadeStateListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (handmadeStateListRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails with
      // ClassCastException instead of the missing-view error.
      return new FragmentHandmadeStateListBinding((FrameLayout) rootView,
          handmadeStateListRecycler);
    }
    // getResourceName returns the package:type/entry form, so the message reads "Missing required
    // view with ID: com.melvilio.elzajeeldz:id/handmadeStateListRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
