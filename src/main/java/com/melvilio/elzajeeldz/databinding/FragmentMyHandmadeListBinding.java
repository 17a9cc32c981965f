/*
 * Binds the handmade list layout, a FrameLayout root with one RecyclerView, to a typed final
 * field. Both inflate overloads load R.layout.fragment_my_handmade_list and end in bind, which is
 * the only caller of the private constructor and throws instead of returning when the RecyclerView
 * is absent.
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

public final class FragmentMyHandmadeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView myHandmadeListListRecycler;

  private FragmentMyHandmadeListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView myHandmadeListListRecycler) {
    this.rootView = rootView;
    this.myHandmadeListListRecycler = myHandmadeListListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyHandmadeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHandmadeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the parent only shapes layout params; the
    // branch below does the attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_my_handmade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHandmadeListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the one that was not found.
    int id;
    // There is a single required id, so a break here always reports myHandmadeListListRecycler.
    missingId: {
      id = R.id.myHandmadeListListRecycler;
      RecyclerView myHandmadeListListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myHandmadeListListRecycler == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a FrameLayout.
      return new FragmentMyHandmadeListBinding((FrameLayout) rootView, myHandmadeListListRecycler);
    }
    // Example message: "Missing required view with ID:
    // com.melvilio.elzajeeldz:id/myHandmadeListListRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
