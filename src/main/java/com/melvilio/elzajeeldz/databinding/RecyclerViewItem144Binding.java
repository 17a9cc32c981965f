/*
 * Binds recycler_view_item_144 to an object holding its ConstraintLayout root, one ImageView and
 * two TextViews. inflate builds the views and calls bind, which looks each child up by id and
 * throws on the first one absent. A returned binding therefore has every field set.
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

public final class RecyclerViewItem144Binding implements ViewBinding {
  /**
   * getRoot returns this view. recyclerView144 is set from the same view in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMosque;

  @NonNull
  public final ConstraintLayout recyclerView144;

  @NonNull
  public final TextView textMosque;

  @NonNull
  public final TextView textMosqueSecond;

  private RecyclerViewItem144Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMosque, @NonNull ConstraintLayout recyclerView144,
      @NonNull TextView textMosque, @NonNull TextView textMosqueSecond) {
    this.rootView = rootView;
    this.imageMosque = imageMosque;
    this.recyclerView144 = recyclerView144;
    this.textMosque = textMosque;
    this.textMosqueSecond = textMosqueSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem144Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem144Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The hard-coded false keeps the inflater from attaching, and parent, if given, only supplies
    // layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_view_item_144, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem144Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // For example, with textMosque absent, imageMosque is found and the root is cast. The break
    // then leaves id as R.id.textMosque, and textMosqueSecond is never looked up.
    missingId: {
      id = R.id.imageMosque;
      ImageView imageMosque = ViewBindings.findChildViewById(rootView, id);
      if (imageMosque == null) {
        break missingId;
      }

      ConstraintLayout recyclerView144 = (ConstraintLayout) rootView;

      id = R.id.textMosque;
      TextView textMosque = ViewBindings.findChildViewById(rootView, id);
      if (textMosque == null) {
        break missingId;
      }

      id = R.id.textMosqueSecond;
      TextView textMosqueSecond = ViewBindings.findChildViewById(rootView, id);
      if (textMosqueSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem144Binding((ConstraintLayout) rootView, imageMosque,
          recyclerView144, textMosque, textMosqueSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed text with getResourceName's name for the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
