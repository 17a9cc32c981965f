/*
 * Gives typed access to one recycler_view_item_6 layout: an ImageView, two TextViews and the root
 * ConstraintLayout. The inflate overloads build the view tree and hand it to bind. bind finds each
 * child in order, throws naming the first one absent, and otherwise returns a holder with final
 * fields. The same root object backs both getRoot and recyclerView6.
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

public final class RecyclerViewItem6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageExtenThird;

  /**
   * The root itself, obtained by a cast in bind and not by an id search.
   */
  @NonNull
  public final ConstraintLayout recyclerView6;

  @NonNull
  public final TextView textExtenThird;

  @NonNull
  public final TextView textExtenThirdSecond;

  private RecyclerViewItem6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageExtenThird, @NonNull ConstraintLayout recyclerView6,
      @NonNull TextView textExtenThird, @NonNull TextView textExtenThirdSecond) {
    this.rootView = rootView;
    this.imageExtenThird = imageExtenThird;
    this.recyclerView6 = recyclerView6;
    this.textExtenThird = textExtenThird;
    this.textExtenThirdSecond = textExtenThirdSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem6Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. Only attachToParent triggers addView, and the
    // parent, if any, just shapes the root's layout parameters. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem6Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id naming the view that is
    // missing.
    missingId: {
      id = R.id.image_exten_third;
      ImageView imageExtenThird = ViewBindings.findChildViewById(rootView, id);
      if (imageExtenThird == null) {
        break missingId;
      }

      // Casting the root directly means a root of another type fails with ClassCastException, not
      // with the missing-view message.
      ConstraintLayout recyclerView6 = (ConstraintLayout) rootView;

      id = R.id.text_exten_third;
      TextView textExtenThird = ViewBindings.findChildViewById(rootView, id);
      if (textExtenThird == null) {
        break missingId;
      }

      id = R.id.text_exten_third_second;
      TextView textExtenThirdSecond = ViewBindings.findChildViewById(rootView, id);
      if (textExtenThirdSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem6Binding((ConstraintLayout) rootView, imageExtenThird,
          recyclerView6, textExtenThird, textExtenThirdSecond);
    }
    // Example: image_exten_third is absent. The first check breaks with id at
    // R.id.image_exten_third, so that resource name is reported, regardless of whether the texts
    // exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
