/*
 * Holds typed references for fragment_add_health_process_list, whose FrameLayout root contains a
 * single RecyclerView. Callers either inflate a fresh view or bind one that already exists. Both
 * routes go through bind, which checks the one required child and throws a NullPointerException
 * carrying its resource name when the id is not found.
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

public final class FragmentAddHealthProcessListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addHealthProcessListRecycler;

  private FragmentAddHealthProcessListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addHealthProcessListRecycler) {
    this.rootView = rootView;
    this.addHealthProcessListRecycler = addHealthProcessListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddHealthProcessListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddHealthProcessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_health_process_list, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflating with false, keeps attachment under the flag. A null
      // parent with a true flag throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddHealthProcessListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.addHealthProcessListRecycler;
      RecyclerView addHealthProcessListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addHealthProcessListRecycler == null) {
        break missingId;
      }

      return new FragmentAddHealthProcessListBinding((FrameLayout) rootView,
          addHealthProcessListRecycler);
    }
    // getResourceName yields a package:type/entry string, for example one ending in
    // id/addHealthProcessListRecycler, which the next line appends to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
