/*
 * Binds a list item made of a ConstraintLayout root, one image and two text views to typed fields.
 * The inflate overloads create the tree and end in bind. bind requires each child to be present
 * and otherwise throws with the missing id's name.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem99Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHomeHelp;

  @NonNull
  public final ConstraintLayout recyclerView99;

  @NonNull
  public final TextView textHomeHelp;

  @NonNull
  public final TextView textHomeHelp1;

  private RecyclerViewItem99Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHomeHelp, @NonNull ConstraintLayout recyclerView99,
      @NonNull TextView textHomeHelp, @NonNull TextView textHomeHelp1) {
    this.rootView = rootView;
    this.imageHomeHelp = imageHomeHelp;
    this.recyclerView99 = recyclerView99;
    this.textHomeHelp = textHomeHelp;
    this.textHomeHelp1 = textHomeHelp1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem99Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem99Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true it must be non-null, since
    // the root is added to it below.
    View root = inflater.inflate(R.layout.recycler_view_item_99, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem99Binding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in order. If textHomeHelp1 is absent, the first two succeed and the break
    // leaves id set to textHomeHelp1's id.
    missingId: {
      id = R.id.imageHomeHelp;
      ImageView imageHomeHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageHomeHelp == null) {
        break missingId;
      }

      // The root becomes recyclerView99. A root of another type throws ClassCastException after
      // the image is found.
      ConstraintLayout recyclerView99 = (ConstraintLayout) rootView;

      id = R.id.textHomeHelp;
      TextView textHomeHelp = ViewBindings.findChildViewById(rootView, id);
      if (textHomeHelp == null) {
        break missingId;
      }

      id = R.id.textHomeHelp1;
      TextView textHomeHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (textHomeHelp1 == null) {
        break missingId;
      }

      return new RecyclerViewItem99Binding((ConstraintLayout) rootView, imageHomeHelp,
          recyclerView99, textHomeHelp, textHomeHelp1);
    }
    // Used only after a break. It names the missing child by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
