/*
 * Connects the recycler_view_item_179 layout to an image, a Switch and a text view held in final
 * fields. A caller either inflates the layout here, which then calls bind, or passes an existing
 * root straight to bind. Both paths check every required child and throw a NullPointerException
 * that names the first absent id. The root ConstraintLayout doubles as the public recyclerView179.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem179Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSettingsPubHealth;

  /**
   * The root itself, cast in bind; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout recyclerView179;

  /**
   * Typed as the platform Switch, so the view carrying this id must be a Switch or a subclass of
   * it. Any other type fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final Switch switchSettingsPubHealth;

  @NonNull
  public final TextView textSettingsPubHealth;

  private RecyclerViewItem179Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSettingsPubHealth, @NonNull ConstraintLayout recyclerView179,
      @NonNull Switch switchSettingsPubHealth, @NonNull TextView textSettingsPubHealth) {
    this.rootView = rootView;
    this.imageSettingsPubHealth = imageSettingsPubHealth;
    this.recyclerView179 = recyclerView179;
    this.switchSettingsPubHealth = switchSettingsPubHealth;
    this.textSettingsPubHealth = textSettingsPubHealth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem179Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem179Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the item root that bind expects. A
    // true attachToParent adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_179, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem179Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageSettingsPubHealth;
      ImageView imageSettingsPubHealth = ViewBindings.findChildViewById(rootView, id);
      if (imageSettingsPubHealth == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before the switch
      // and text lookups.
      ConstraintLayout recyclerView179 = (ConstraintLayout) rootView;

      id = R.id.switchSettingsPubHealth;
      Switch switchSettingsPubHealth = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsPubHealth == null) {
        break missingId;
      }

      id = R.id.textSettingsPubHealth;
      TextView textSettingsPubHealth = ViewBindings.findChildViewById(rootView, id);
      if (textSettingsPubHealth == null) {
        break missingId;
      }

      return new RecyclerViewItem179Binding((ConstraintLayout) rootView, imageSettingsPubHealth,
          recyclerView179, switchSettingsPubHealth, textSettingsPubHealth);
    }
    // getResourceName turns the int id back into a readable package:type/entry name for the
    // message. For example, if only textSettingsPubHealth is missing, the first two lookups
    // succeed and that id is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
