/*
 * Binds layout recycler_view_item_151 to typed fields under a ConstraintLayout root: one image
 * view and three text views, one of them with a name ending in Icon. The inflate overloads produce
 * the root and pass it to bind. bind also accepts an existing view. It resolves the children in a
 * fixed order and throws on the first id it cannot find, so a returned binding never holds a null
 * view. getRoot and recyclerView151 return the same object.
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

public final class RecyclerViewItem151Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageConstructionsMaterialsType;

  @NonNull
  public final ConstraintLayout recyclerView151;

  @NonNull
  public final TextView textConstructionsMaterialsType;

  /**
   * Declared as a TextView, not an ImageView. bind looks it up as a TextView.
   */
  @NonNull
  public final TextView textConstructionsMaterialsTypeIcon;

  @NonNull
  public final TextView textConstructionsMaterialsTypeSecond;

  private RecyclerViewItem151Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageConstructionsMaterialsType,
      @NonNull ConstraintLayout recyclerView151,
      @NonNull TextView textConstructionsMaterialsType,
      @NonNull TextView textConstructionsMaterialsTypeIcon,
      @NonNull TextView textConstructionsMaterialsTypeSecond) {
    this.rootView = rootView;
    this.imageConstructionsMaterialsType = imageConstructionsMaterialsType;
    this.recyclerView151 = recyclerView151;
    this.textConstructionsMaterialsType = textConstructionsMaterialsType;
    this.textConstructionsMaterialsTypeIcon = textConstructionsMaterialsTypeIcon;
    this.textConstructionsMaterialsTypeSecond = textConstructionsMaterialsTypeSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem151Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem151Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent, when given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.recycler_view_item_151, parent, false);
    // A true flag requires a non-null parent. Otherwise addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem151Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageConstructionsMaterialsType;
      ImageView imageConstructionsMaterialsType = ViewBindings.findChildViewById(rootView, id);
      if (imageConstructionsMaterialsType == null) {
        break missingId;
      }

      // rootView itself becomes this field. It must be a ConstraintLayout, or this cast throws a
      // ClassCastException.
      ConstraintLayout recyclerView151 = (ConstraintLayout) rootView;

      id = R.id.textConstructionsMaterialsType;
      TextView textConstructionsMaterialsType = ViewBindings.findChildViewById(rootView, id);
      if (textConstructionsMaterialsType == null) {
        break missingId;
      }

      id = R.id.textConstructionsMaterialsTypeIcon;
      // Found through the same descendant lookup as the other views. A null result here means the
      // layout has no view with this id.
      TextView textConstructionsMaterialsTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (textConstructionsMaterialsTypeIcon == null) {
        break missingId;
      }

      id = R.id.textConstructionsMaterialsTypeSecond;
      TextView textConstructionsMaterialsTypeSecond = ViewBindings.findChildViewById(rootView, id);
      if (textConstructionsMaterialsTypeSecond == null) {
        break missingId;
      }

      // Reached only after all four child lookups return views. The root is cast again for the
      // private field, so both fields hold the same object.
      return new RecyclerViewItem151Binding((ConstraintLayout) rootView,
          imageConstructionsMaterialsType, recyclerView151, textConstructionsMaterialsType,
          textConstructionsMaterialsTypeIcon, textConstructionsMaterialsTypeSecond);
    }
    // id holds the failing id at this point. Example: if only the Icon text view is missing, the
    // image and first text checks pass, and the message names
    // R.id.textConstructionsMaterialsTypeIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
