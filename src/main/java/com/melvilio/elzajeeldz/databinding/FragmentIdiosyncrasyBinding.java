/*
 * Binds the fragment_idiosyncrasy layout, a LinearLayout root with one RecyclerView kept in the
 * field IdiosyncrasyRecyclerView. The inflate overloads inflate the layout and pass the root to
 * bind. bind finds the RecyclerView by id and builds the binding, or throws an exception naming
 * the missing id. Every binding returned therefore holds a non-null RecyclerView.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentIdiosyncrasyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name starts with a capital letter and matches the id used in bind,
   * R.id.IdiosyncrasyRecyclerView.
   */
  @NonNull
  public final RecyclerView IdiosyncrasyRecyclerView;

  private FragmentIdiosyncrasyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView IdiosyncrasyRecyclerView) {
    this.rootView = rootView;
    this.IdiosyncrasyRecyclerView = IdiosyncrasyRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdiosyncrasyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdiosyncrasyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and added to parent below only when attachToParent is true; that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_idiosyncrasy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdiosyncrasyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.IdiosyncrasyRecyclerView;
      RecyclerView IdiosyncrasyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (IdiosyncrasyRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentIdiosyncrasyBinding((LinearLayout) rootView, IdiosyncrasyRecyclerView);
    }
    // Only the break reaches here, so id holds R.id.IdiosyncrasyRecyclerView and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
