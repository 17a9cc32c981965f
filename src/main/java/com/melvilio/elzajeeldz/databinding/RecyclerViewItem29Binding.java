/*
 * Binds the recycler_view_item_29 layout, a ConstraintLayout root holding a CircleImageView and
 * two TextViews, to final typed fields. Inflation goes through inflate, which always ends in bind.
 * bind fetches the children by id in a fixed order and builds the object only when all three
 * exist. recyclerView29 and the private rootView are one and the same root.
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

public final class RecyclerViewItem29Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imageJobType;

  @NonNull
  public final ConstraintLayout recyclerView29;

  @NonNull
  public final TextView textJobType;

  @NonNull
  public final TextView textJobTypeSecond;

  private RecyclerViewItem29Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageJobType, @NonNull ConstraintLayout recyclerView29,
      @NonNull TextView textJobType, @NonNull TextView textJobTypeSecond) {
    this.rootView = rootView;
    this.imageJobType = imageJobType;
    this.recyclerView29 = recyclerView29;
    this.textJobType = textJobType;
    this.textJobTypeSecond = textJobTypeSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem29Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem29Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflated root itself is returned; attaching is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_29, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem29Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it identifies the missing child.
    missingId: {
      id = R.id.imageJobType;
      CircleImageView imageJobType = ViewBindings.findChildViewById(rootView, id);
      if (imageJobType == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException for any root that is not a ConstraintLayout;
      // this runs only once imageJobType was found.
      ConstraintLayout recyclerView29 = (ConstraintLayout) rootView;

      id = R.id.textJobType;
      TextView textJobType = ViewBindings.findChildViewById(rootView, id);
      if (textJobType == null) {
        break missingId;
      }

      id = R.id.textJobTypeSecond;
      TextView textJobTypeSecond = ViewBindings.findChildViewById(rootView, id);
      if (textJobTypeSecond == null) {
        break missingId;
      }

      return new RecyclerViewItem29Binding((ConstraintLayout) rootView, imageJobType,
          recyclerView29, textJobType, textJobTypeSecond);
    }
    // Example: if only textJobTypeSecond is missing, the two earlier lookups pass and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
