/*
 * Gives typed access to the recycler_view_item_147 layout: its ConstraintLayout root, one
 * ImageView and two TextViews. The inflate overloads create the view tree and pass the root to
 * bind. bind resolves the children by id one after another and builds the binding only if all are
 * found; otherwise it throws naming the first absent id.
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

public final class RecyclerViewItem147Binding implements ViewBinding {
  /**
   * The view returned by getRoot. bind also stores it as recyclerView147, so both fields are one
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHealthProcessListAdd;

  @NonNull
  public final ConstraintLayout recyclerView147;

  @NonNull
  public final TextView textHealthProcessListAdd;

  @NonNull
  public final TextView textHealthProcessListAddSecond;

  private RecyclerViewItem147Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHealthProcessListAdd, @NonNull ConstraintLayout recyclerView147,
      @NonNull TextView textHealthProcessListAdd, @NonNull TextView textHealthProcessListAddSecond) {
    this.rootView = rootView;
    this.imageHealthProcessListAdd = imageHealthProcessListAdd;
    this.recyclerView147 = recyclerView147;
    this.textHealthProcessListAdd = textHealthProcessListAdd;
    this.textHealthProcessListAddSecond = textHealthProcessListAddSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem147Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem147Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only provides layout params. addView
    // does any attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_147, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem147Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break leaves id on the view that was not found. For example, if both text views are
    // missing, the break at textHealthProcessListAdd happens first, so only that id is reported.
    missingId: {
      id = R.id.imageHealthProcessListAdd;
      ImageView imageHealthProcessListAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageHealthProcessListAdd == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or a ClassCastException is thrown here.
      ConstraintLayout recyclerView147 = (ConstraintLayout) rootView;

      id = R.id.textHealthProcessListAdd;
      TextView textHealthProcessListAdd = ViewBindings.findChildViewById(rootView, id);
      if (textHealthProcessListAdd == null) {
        break missingId;
      }

      id = R.id.textHealthProcessListAddSecond;
      TextView textHealthProcessListAddSecond = ViewBindings.findChildViewById(rootView, id);
      if (textHealthProcessListAddSecond == null) {
        break missingId;
      }

      // Reached only after all three child lookups returned non-null views.
      return new RecyclerViewItem147Binding((ConstraintLayout) rootView, imageHealthProcessListAdd,
          recyclerView147, textHealthProcessListAdd, textHealthProcessListAddSecond);
    }
    // The message names the view in "package:type/entry" form, for example
    // "com.melvilio.elzajeeldz:id/textHealthProcessListAdd".
    String missingId = rootView.getResources().getResourceName(id);
    // The throw sits after the labeled block, so it runs only through a break; the success path
    // returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
