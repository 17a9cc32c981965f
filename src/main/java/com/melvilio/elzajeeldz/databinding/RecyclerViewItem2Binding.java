/*
 * Gives typed access to the children of the recycler_view_item_2 layout: a CircleImageView and two
 * TextViews inside a ConstraintLayout root. Callers get an instance from inflate, which creates
 * the view tree and passes it to bind, or they call bind on a tree they already hold. bind
 * resolves each child by id and either returns a fully filled binding or throws, so no field is
 * ever null.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerViewItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imageViewOccupation;

  @NonNull
  public final ConstraintLayout recyclerView2;

  @NonNull
  public final TextView textViewOccupation;

  @NonNull
  public final TextView textViewOccupationSecond;

  private RecyclerViewItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageViewOccupation, @NonNull ConstraintLayout recyclerView2,
      @NonNull TextView textViewOccupation, @NonNull TextView textViewOccupationSecond) {
    this.rootView = rootView;
    this.imageViewOccupation = imageViewOccupation;
    this.recyclerView2 = recyclerView2;
    this.textViewOccupation = textViewOccupation;
    this.textViewOccupationSecond = textViewOccupationSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With the one-argument inflate, parent is null and attachToParent is false, so the root is
   * created without parent-derived layout params and stays detached.
   */
  @NonNull
  public static RecyclerViewItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem2Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single failure exit: any null lookup jumps past the return to
    // the throw below, carrying the id that failed.
    missingId: {
      id = R.id.imageViewOccupation;
      CircleImageView imageViewOccupation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOccupation == null) {
        break missingId;
      }

      // recyclerView2 is just the root cast, so it is always the same object as rootView.
      ConstraintLayout recyclerView2 = (ConstraintLayout) rootView;

      id = R.id.textViewOccupation;
      TextView textViewOccupation = ViewBindings.findChildViewById(rootView, id);
      if (textViewOccupation == null) {
        break missingId;
      }

      id = R.id.textViewOccupationSecond;
      TextView textViewOccupationSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewOccupationSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem2Binding((ConstraintLayout) rootView, imageViewOccupation,
          recyclerView2, textViewOccupation, textViewOccupationSecond);
    }
    // getResourceName turns the numeric id into a readable name, so a missing textViewOccupation
    // shows up by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
