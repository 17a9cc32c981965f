/*
 * Holds typed references to the views of layout recycler_view_item_73 so a caller can reach them
 * without searching each time. Both inflate overloads build the view tree and hand it to bind,
 * which checks that the image and both text children exist and then calls the private constructor.
 * The root is stored twice, as rootView for getRoot and as recyclerView73.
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

public final class RecyclerViewItem73Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHandmade;

  @NonNull
  public final ConstraintLayout recyclerView73;

  @NonNull
  public final TextView textHandmade;

  @NonNull
  public final TextView textHandmadeSecond;

  private RecyclerViewItem73Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHandmade, @NonNull ConstraintLayout recyclerView73,
      @NonNull TextView textHandmade, @NonNull TextView textHandmadeSecond) {
    this.rootView = rootView;
    this.imageHandmade = imageHandmade;
    this.recyclerView73 = recyclerView73;
    this.textHandmade = textHandmade;
    this.textHandmadeSecond = textHandmadeSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem73Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem73Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens through addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_73, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem73Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.imageHandmade;
      ImageView imageHandmade = ViewBindings.findChildViewById(rootView, id);
      if (imageHandmade == null) {
        break missingId;
      }

      // The root is the recyclerView73 view itself, so the cast requires the layout's root to be a
      // ConstraintLayout.
      ConstraintLayout recyclerView73 = (ConstraintLayout) rootView;

      id = R.id.textHandmade;
      TextView textHandmade = ViewBindings.findChildViewById(rootView, id);
      if (textHandmade == null) {
        break missingId;
      }

      id = R.id.textHandmadeSecond;
      TextView textHandmadeSecond = ViewBindings.findChildViewById(rootView, id);
      if (textHandmadeSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem73Binding((ConstraintLayout) rootView, imageHandmade,
          recyclerView73, textHandmade, textHandmadeSecond);
    }
    // Only a break reaches here, so id holds the view that was not found: for example
    // R.id.textHandmadeSecond when that child alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
