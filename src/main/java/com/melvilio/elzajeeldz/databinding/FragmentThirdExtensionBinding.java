/*
 * Inflates fragment_third_extension and holds its FrameLayout root and one RecyclerView. inflate
 * creates the tree and passes it to bind. bind looks up the single child, builds the holder, or
 * throws a NullPointerException naming the missing id.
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

public final class FragmentThirdExtensionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView thirdExtensionRecyclerView;

  /**
   * Only bind calls this constructor, so the recycler field is never null.
   */
  private FragmentThirdExtensionBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView thirdExtensionRecyclerView) {
    this.rootView = rootView;
    this.thirdExtensionRecyclerView = thirdExtensionRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is the FrameLayout rather than the parent. Attaching happens
    // afterwards only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_third_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdExtensionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is third_extension_recyclerView while the field is
      // thirdExtensionRecyclerView, so a search for the field name will not find the id.
      id = R.id.third_extension_recyclerView;
      RecyclerView thirdExtensionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdExtensionRecyclerView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout as the layout root. Another root type throws
      // ClassCastException.
      return new FragmentThirdExtensionBinding((FrameLayout) rootView, thirdExtensionRecyclerView);
    }
    // The only possible miss is the recycler, so the message always names
    // third_extension_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
