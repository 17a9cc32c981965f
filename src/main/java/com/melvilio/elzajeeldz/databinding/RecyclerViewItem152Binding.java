/*
 * Binds layout recycler_view_item_152 to typed fields under a ConstraintLayout root: one image
 * view and three text views, one of them with a name ending in Icon. The inflate overloads inflate
 * the layout and pass its root to bind. bind can also be called directly on an existing view. bind
 * checks the children by id in declaration order and throws a NullPointerException naming the
 * first one it cannot find. The binding is built only when every check passes. getRoot and
 * recyclerView152 expose the same root.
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

public final class RecyclerViewItem152Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageConstructionsMaterialsCategory;

  @NonNull
  public final ConstraintLayout recyclerView152;

  @NonNull
  public final TextView textConstructionsMaterialsCategory;

  /**
   * Typed as a TextView, so bind expects a TextView at this id.
   */
  @NonNull
  public final TextView textConstructionsMaterialsCategoryIcon;

  @NonNull
  public final TextView textConstructionsMaterialsCategorySecond;

  private RecyclerViewItem152Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageConstructionsMaterialsCategory,
      @NonNull ConstraintLayout recyclerView152,
      @NonNull TextView textConstructionsMaterialsCategory,
      @NonNull TextView textConstructionsMaterialsCategoryIcon,
      @NonNull TextView textConstructionsMaterialsCategorySecond) {
    this.rootView = rootView;
    this.imageConstructionsMaterialsCategory = imageConstructionsMaterialsCategory;
    this.recyclerView152 = recyclerView152;
    this.textConstructionsMaterialsCategory = textConstructionsMaterialsCategory;
    this.textConstructionsMaterialsCategoryIcon = textConstructionsMaterialsCategoryIcon;
    this.textConstructionsMaterialsCategorySecond = textConstructionsMaterialsCategorySecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem152Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem152Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here. parent, if present, only lets the inflater build the root's
    // layout params.
    View root = inflater.inflate(R.layout.recycler_view_item_152, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem152Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageConstructionsMaterialsCategory;
      ImageView imageConstructionsMaterialsCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageConstructionsMaterialsCategory == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws a
      // ClassCastException after the image check.
      ConstraintLayout recyclerView152 = (ConstraintLayout) rootView;

      id = R.id.textConstructionsMaterialsCategory;
      TextView textConstructionsMaterialsCategory = ViewBindings.findChildViewById(rootView, id);
      if (textConstructionsMaterialsCategory == null) {
        break missingId;
      }

      id = R.id.textConstructionsMaterialsCategoryIcon;
      // The order of these checks decides which id is reported when several views are missing: the
      // earliest one in this sequence.
      TextView textConstructionsMaterialsCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (textConstructionsMaterialsCategoryIcon == null) {
        break missingId;
      }

      id = R.id.textConstructionsMaterialsCategorySecond;
      TextView textConstructionsMaterialsCategorySecond = ViewBindings.findChildViewById(rootView, id);
      if (textConstructionsMaterialsCategorySecond == null) {
        break missingId;
      }

      // Runs only if all four lookups returned views. The second cast fills the private root field
      // with the same object as recyclerView152.
      return new RecyclerViewItem152Binding((ConstraintLayout) rootView,
          imageConstructionsMaterialsCategory, recyclerView152, textConstructionsMaterialsCategory,
          textConstructionsMaterialsCategoryIcon, textConstructionsMaterialsCategorySecond);
    }
    // Example: if both the Icon and Second text views are missing, the Icon check fails first, so
    // id is R.id.textConstructionsMaterialsCategoryIcon and only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
