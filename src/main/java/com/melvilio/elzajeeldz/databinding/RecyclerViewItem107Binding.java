/*
 * Wraps the views of the recycler_view_item_107 layout, an image and three text views under a
 * ConstraintLayout root, in one binding. The inflate overloads build the layout, optionally add it
 * to a parent, and hand it to bind. bind checks the four children in a fixed order and throws at
 * the first one it cannot find, naming its resource ID.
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

/**
 * Each field is final and set once from bind, so a binding always refers to the views of one
 * inflated tree.
 */
public final class RecyclerViewItem107Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final ConstraintLayout recyclerView107;

  @NonNull
  public final TextView textProfile;

  @NonNull
  public final TextView textProfile2;

  @NonNull
  public final TextView textProfile3;

  private RecyclerViewItem107Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageProfile, @NonNull ConstraintLayout recyclerView107,
      @NonNull TextView textProfile, @NonNull TextView textProfile2,
      @NonNull TextView textProfile3) {
    this.rootView = rootView;
    this.imageProfile = imageProfile;
    this.recyclerView107 = recyclerView107;
    this.textProfile = textProfile;
    this.textProfile2 = textProfile2;
    this.textProfile3 = textProfile3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem107Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem107Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false gives the root layout params from that parent
    // without adding it. The explicit addView then does the attach, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item_107, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem107Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Because id is set before each search, a break leaves it on the missing view. For example,
    // with textProfile absent the exception names id/textProfile, and textProfile2 and
    // textProfile3 are never checked.
    missingId: {
      id = R.id.imageProfile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      // The root is reused as this field instead of being looked up. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException once imageProfile has been found.
      ConstraintLayout recyclerView107 = (ConstraintLayout) rootView;

      id = R.id.textProfile;
      TextView textProfile = ViewBindings.findChildViewById(rootView, id);
      if (textProfile == null) {
        break missingId;
      }

      id = R.id.textProfile2;
      TextView textProfile2 = ViewBindings.findChildViewById(rootView, id);
      if (textProfile2 == null) {
        break missingId;
      }

      id = R.id.textProfile3;
      TextView textProfile3 = ViewBindings.findChildViewById(rootView, id);
      if (textProfile3 == null) {
        break missingId;
      }

      return new RecyclerViewItem107Binding((ConstraintLayout) rootView, imageProfile,
          recyclerView107, textProfile, textProfile2, textProfile3);
    }
    // The numeric ID is turned back into its readable resource name so the error shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
