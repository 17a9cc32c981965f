/*
 * Holds typed references to the views of one list item built from R.layout.recycler_view_item_135.
 * Either inflate method creates the tree, and bind then searches that root for an image and two
 * text views in a set order. It passes them with the root to the private constructor. The root
 * doubles as rootView and recyclerView135. If a child is absent, bind stops at it and throws with
 * that child's resource name, so callers get either a complete binding or an exception.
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

public final class RecyclerViewItem135Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAddHealthProcessList;

  /**
   * Shares its object with rootView; both come from the single root given to bind.
   */
  @NonNull
  public final ConstraintLayout recyclerView135;

  @NonNull
  public final TextView textAddHealthProcessListSecond;

  @NonNull
  public final TextView textViewAddHealthProcessList;

  private RecyclerViewItem135Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAddHealthProcessList, @NonNull ConstraintLayout recyclerView135,
      @NonNull TextView textAddHealthProcessListSecond,
      @NonNull TextView textViewAddHealthProcessList) {
    this.rootView = rootView;
    this.imageAddHealthProcessList = imageAddHealthProcessList;
    this.recyclerView135 = recyclerView135;
    // The field order here differs from the lookup order in bind; only the constructor argument
    // order must match its parameters.
    this.textAddHealthProcessListSecond = textAddHealthProcessListSecond;
    this.textViewAddHealthProcessList = textViewAddHealthProcessList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem135Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem135Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the call always returns the inflated root itself, which bind
    // then expects to hold the children.
    View root = inflater.inflate(R.layout.recycler_view_item_135, parent, false);
    // Attaching is a separate step so that bind always receives the item root. parent must not be
    // null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem135Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // Order of checks: image, then the text with the "Second" suffix, then the other text. This
    // order decides which id is reported when several are missing.
    missingId: {
      id = R.id.imageAddHealthProcessList;
      ImageView imageAddHealthProcessList = ViewBindings.findChildViewById(rootView, id);
      if (imageAddHealthProcessList == null) {
        break missingId;
      }

      // Cast after the image check; a root of another type that has the image fails here with a
      // ClassCastException.
      ConstraintLayout recyclerView135 = (ConstraintLayout) rootView;

      id = R.id.textAddHealthProcessListSecond;
      TextView textAddHealthProcessListSecond = ViewBindings.findChildViewById(rootView, id);
      if (textAddHealthProcessListSecond == null) {
        break missingId;
      }

      id = R.id.textViewAddHealthProcessList;
      TextView textViewAddHealthProcessList = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddHealthProcessList == null) {
        break missingId;
      }

      return new RecyclerViewItem135Binding((ConstraintLayout) rootView,
          imageAddHealthProcessList, recyclerView135, textAddHealthProcessListSecond,
          textViewAddHealthProcessList);
    }
    // id holds the failed lookup, for example
    // "com.melvilio.elzajeeldz:id/textView_addHealthProcessList".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only one id per failure, even when later children are also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
