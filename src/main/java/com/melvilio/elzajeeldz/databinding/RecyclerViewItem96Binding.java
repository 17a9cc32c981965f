/*
 * Binds a list item layout whose ConstraintLayout root has a single required image child. The
 * inflate overloads build the view tree and pass it to bind, which checks for that one child and
 * wraps it with the root in an immutable holder.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class RecyclerViewItem96Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSellerContactInformation;

  @NonNull
  public final ConstraintLayout recyclerView96;

  private RecyclerViewItem96Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSellerContactInformation,
      @NonNull ConstraintLayout recyclerView96) {
    this.rootView = rootView;
    this.imageSellerContactInformation = imageSellerContactInformation;
    this.recyclerView96 = recyclerView96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem96Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem96Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only sets the root's layout params. Attaching needs attachToParent true
    // and a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_96, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem96Binding bind(@NonNull View rootView) {
    int id;
    // Only one lookup exists here, so any break leaves id set to the image's id.
    missingId: {
      id = R.id.imageSellerContactInformation;
      ImageView imageSellerContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (imageSellerContactInformation == null) {
        break missingId;
      }

      // Cast happens only after the image is found. A root of another type then fails with
      // ClassCastException.
      ConstraintLayout recyclerView96 = (ConstraintLayout) rootView;

      return new RecyclerViewItem96Binding((ConstraintLayout) rootView,
          imageSellerContactInformation, recyclerView96);
    }
    // The resource name of the image id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
