/*
 * Wraps the recycler_view_item_113 row layout, whose root is a ConstraintLayout, giving typed
 * access to one image and two text views. Callers either inflate a new tree, which is then passed
 * to bind, or call bind directly on an existing root. bind checks the children in declaration
 * order and throws a NullPointerException naming the first absent id, so a returned instance has
 * every field set.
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

public final class RecyclerViewItem113Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAnimalsFragment;

  /**
   * Refers to the root view itself, so this field and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout recyclerView113;

  @NonNull
  public final TextView textAnimalsFragment;

  @NonNull
  public final TextView textAnimalsFragmentSecond;

  private RecyclerViewItem113Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAnimalsFragment, @NonNull ConstraintLayout recyclerView113,
      @NonNull TextView textAnimalsFragment, @NonNull TextView textAnimalsFragmentSecond) {
    this.rootView = rootView;
    this.imageAnimalsFragment = imageAnimalsFragment;
    this.recyclerView113 = recyclerView113;
    this.textAnimalsFragment = textAnimalsFragment;
    this.textAnimalsFragmentSecond = textAnimalsFragmentSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem113Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem113Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent contribute layout parameters without the
    // inflater adding the view. The explicit addView below adds it only on request.
    View root = inflater.inflate(R.layout.recycler_view_item_113, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem113Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.imageAnimalsFragment;
      ImageView imageAnimalsFragment = ViewBindings.findChildViewById(rootView, id);
      if (imageAnimalsFragment == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of another type ends in ClassCastException
      // instead of the missing-view message.
      ConstraintLayout recyclerView113 = (ConstraintLayout) rootView;

      id = R.id.textAnimalsFragment;
      TextView textAnimalsFragment = ViewBindings.findChildViewById(rootView, id);
      if (textAnimalsFragment == null) {
        break missingId;
      }

      id = R.id.textAnimalsFragmentSecond;
      TextView textAnimalsFragmentSecond = ViewBindings.findChildViewById(rootView, id);
      if (textAnimalsFragmentSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem113Binding((ConstraintLayout) rootView, imageAnimalsFragment,
          recyclerView113, textAnimalsFragment, textAnimalsFragmentSecond);
    }
    // Example: with the image present but textAnimalsFragment absent, the block breaks with id
    // equal to R.id.textAnimalsFragment. getResourceName turns that id into the name placed after
    // the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
