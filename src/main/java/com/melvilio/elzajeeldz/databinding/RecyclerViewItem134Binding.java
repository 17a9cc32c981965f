/*
 * Binds one list item inflated from R.layout.recycler_view_item_134 and exposes its image and two
 * text views as final fields. inflate creates the tree and delegates to bind, which resolves each
 * child by id inside the root and builds the instance through the private constructor.
 * recyclerView134 and rootView hold the same root ConstraintLayout. Construction succeeds only
 * when all three children resolve; the first unresolved one ends binding with an exception that
 * carries its resource name.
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

public final class RecyclerViewItem134Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAddHealthEquipmentList;

  /**
   * Refers to the root itself, not a child; getRoot returns the same object.
   */
  @NonNull
  public final ConstraintLayout recyclerView134;

  @NonNull
  public final TextView textAddHealthEquipmentList;

  @NonNull
  public final TextView textAddHealthEquipmentListSecond;

  private RecyclerViewItem134Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAddHealthEquipmentList, @NonNull ConstraintLayout recyclerView134,
      @NonNull TextView textAddHealthEquipmentList,
      @NonNull TextView textAddHealthEquipmentListSecond) {
    this.rootView = rootView;
    this.imageAddHealthEquipmentList = imageAddHealthEquipmentList;
    this.recyclerView134 = recyclerView134;
    this.textAddHealthEquipmentList = textAddHealthEquipmentList;
    this.textAddHealthEquipmentListSecond = textAddHealthEquipmentListSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured at bind time; it changes only by creating a new binding.
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem134Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so nothing is attached and no container layout
    // parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem134Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here, so the optional parent influences only the layout
    // parameters of the new root.
    View root = inflater.inflate(R.layout.recycler_view_item_134, parent, false);
    if (attachToParent) {
      // Runs only on request; a null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem134Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // Each lookup first stores its id, then breaks out if the view is absent, so after the block
    // id always names the failing lookup.
    missingId: {
      id = R.id.imageAddHealthEquipmentList;
      ImageView imageAddHealthEquipmentList = ViewBindings.findChildViewById(rootView, id);
      if (imageAddHealthEquipmentList == null) {
        break missingId;
      }

      // The cast is placed after the image check, so the image lookup runs even on a root of
      // another type.
      ConstraintLayout recyclerView134 = (ConstraintLayout) rootView;

      id = R.id.textAddHealthEquipmentList;
      TextView textAddHealthEquipmentList = ViewBindings.findChildViewById(rootView, id);
      if (textAddHealthEquipmentList == null) {
        break missingId;
      }

      id = R.id.textAddHealthEquipmentListSecond;
      TextView textAddHealthEquipmentListSecond = ViewBindings.findChildViewById(rootView, id);
      if (textAddHealthEquipmentListSecond == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; the root is cast again for the
      // rootView parameter.
      return new RecyclerViewItem134Binding((ConstraintLayout) rootView,
          imageAddHealthEquipmentList, recyclerView134, textAddHealthEquipmentList,
          textAddHealthEquipmentListSecond);
    }
    // Only the first absent child is named, for example
    // "com.melvilio.elzajeeldz:id/text_addHealthEquipmentList_second".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the prefix plus the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
