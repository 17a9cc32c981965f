/*
 * Holds the views of one recycler_view_item_100 row: an image, a circular flag image, three text
 * views and the ConstraintLayout root. bind resolves the five children by ID and throws on the
 * first missing one. It exposes the root a second time as recyclerView100. Inflation and binding
 * run once per holder, and the fields stay fixed after that.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerViewItem100Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAddAnimalsType;

  @NonNull
  public final CircleImageView imageAddAnimalsTypeFlag;

  /**
   * The same object as the root, published under a second name; bind takes it from the root
   * directly and never searches for it.
   */
  @NonNull
  public final ConstraintLayout recyclerView100;

  @NonNull
  public final TextView textAddAnimalsType;

  @NonNull
  public final TextView textAddAnimalsTypeSecond;

  @NonNull
  public final TextView textView3;

  private RecyclerViewItem100Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAddAnimalsType,
      @NonNull CircleImageView imageAddAnimalsTypeFlag,
      @NonNull ConstraintLayout recyclerView100, @NonNull TextView textAddAnimalsType,
      @NonNull TextView textAddAnimalsTypeSecond, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageAddAnimalsType = imageAddAnimalsType;
    this.imageAddAnimalsTypeFlag = imageAddAnimalsTypeFlag;
    this.recyclerView100 = recyclerView100;
    this.textAddAnimalsType = textAddAnimalsType;
    this.textAddAnimalsTypeSecond = textAddAnimalsTypeSecond;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem100Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root. The manual addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item_100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem100Binding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching, so a break leaves the first unfound ID for
    // the exception. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.imageAddAnimalsType;
      ImageView imageAddAnimalsType = ViewBindings.findChildViewById(rootView, id);
      if (imageAddAnimalsType == null) {
        break missingId;
      }

      id = R.id.imageAddAnimalsTypeFlag;
      CircleImageView imageAddAnimalsTypeFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageAddAnimalsTypeFlag == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because findChildViewById searches the root's
      // children, not the root itself. id is left unchanged here. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, before the three text lookups
      // run.
      ConstraintLayout recyclerView100 = (ConstraintLayout) rootView;

      id = R.id.textAddAnimalsType;
      TextView textAddAnimalsType = ViewBindings.findChildViewById(rootView, id);
      if (textAddAnimalsType == null) {
        break missingId;
      }

      id = R.id.textAddAnimalsTypeSecond;
      TextView textAddAnimalsTypeSecond = ViewBindings.findChildViewById(rootView, id);
      if (textAddAnimalsTypeSecond == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // rootView and recyclerView100 receive the same object, so either field reaches the row's
      // root layout.
      return new RecyclerViewItem100Binding((ConstraintLayout) rootView, imageAddAnimalsType,
          imageAddAnimalsTypeFlag, recyclerView100, textAddAnimalsType, textAddAnimalsTypeSecond,
          textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
