/*
 * Holds typed references to the views of recycler_view_item_62, whose root is a LinearLayout. The
 * image view and two text views are found by id in bind, which both inflate overloads call after
 * creating the view tree. recyclerView62 and getRoot share the root, and a missing child stops
 * construction with an exception.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem62Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageNurseries;

  @NonNull
  public final LinearLayout recyclerView62;

  @NonNull
  public final TextView textNurseries;

  @NonNull
  public final TextView textNurseriesSecond;

  private RecyclerViewItem62Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageNurseries, @NonNull LinearLayout recyclerView62,
      @NonNull TextView textNurseries, @NonNull TextView textNurseriesSecond) {
    this.rootView = rootView;
    this.imageNurseries = imageNurseries;
    this.recyclerView62 = recyclerView62;
    this.textNurseries = textNurseries;
    this.textNurseriesSecond = textNurseriesSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem62Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem62Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_62, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem62Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each null lookup leaves id set to that view's id and jumps to the error after the block.
    missingId: {
      id = R.id.imageNurseries;
      ImageView imageNurseries = ViewBindings.findChildViewById(rootView, id);
      if (imageNurseries == null) {
        break missingId;
      }

      // A root of any other type fails this cast with a ClassCastException before the text views
      // are checked.
      LinearLayout recyclerView62 = (LinearLayout) rootView;

      id = R.id.textNurseries;
      TextView textNurseries = ViewBindings.findChildViewById(rootView, id);
      if (textNurseries == null) {
        break missingId;
      }

      id = R.id.textNurseriesSecond;
      TextView textNurseriesSecond = ViewBindings.findChildViewById(rootView, id);
      if (textNurseriesSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem62Binding((LinearLayout) rootView, imageNurseries, recyclerView62,
          textNurseries, textNurseriesSecond);
    }
    // Only runs after a break, because success returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
