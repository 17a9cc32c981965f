/*
 * Gives typed access to the views of recycler_view_item_172: an ImageView and three TextViews
 * under a ConstraintLayout root, which is also exposed as recyclerView172. Either inflate method
 * produces the root and passes it to bind. bind can also be called directly on an existing root;
 * it performs the same id lookups and throws before any binding exists if a child is absent.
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

public final class RecyclerViewItem172Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageServicesList;

  @NonNull
  public final ConstraintLayout recyclerView172;

  @NonNull
  public final TextView textServicesListDate;

  @NonNull
  public final TextView textServicesListJob;

  @NonNull
  public final TextView textServicesListName;

  private RecyclerViewItem172Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageServicesList, @NonNull ConstraintLayout recyclerView172,
      @NonNull TextView textServicesListDate, @NonNull TextView textServicesListJob,
      @NonNull TextView textServicesListName) {
    this.rootView = rootView;
    this.imageServicesList = imageServicesList;
    this.recyclerView172 = recyclerView172;
    this.textServicesListDate = textServicesListDate;
    this.textServicesListJob = textServicesListJob;
    this.textServicesListName = textServicesListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem172Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes a null parent and no attachment, leaving the caller to add
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem172Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it while attachment stays off. root
    // is therefore the item itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.recycler_view_item_172, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem172Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a failed lookup can report it.
    int id;
    // Each null lookup leaves through break missingId with id set to that view. For example, a row
    // lacking text_services_list_job breaks at the third lookup and never checks
    // text_services_list_name.
    missingId: {
      id = R.id.image_services_list;
      ImageView imageServicesList = ViewBindings.findChildViewById(rootView, id);
      if (imageServicesList == null) {
        break missingId;
      }

      ConstraintLayout recyclerView172 = (ConstraintLayout) rootView;

      id = R.id.text_services_list_date;
      TextView textServicesListDate = ViewBindings.findChildViewById(rootView, id);
      if (textServicesListDate == null) {
        break missingId;
      }

      id = R.id.text_services_list_job;
      TextView textServicesListJob = ViewBindings.findChildViewById(rootView, id);
      if (textServicesListJob == null) {
        break missingId;
      }

      id = R.id.text_services_list_name;
      TextView textServicesListName = ViewBindings.findChildViewById(rootView, id);
      if (textServicesListName == null) {
        break missingId;
      }

      return new RecyclerViewItem172Binding((ConstraintLayout) rootView, imageServicesList,
          recyclerView172, textServicesListDate, textServicesListJob, textServicesListName);
    }
    // The numeric id becomes its resource name here. An id these Resources do not know would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
