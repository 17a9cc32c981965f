/*
 * Binds fragment_add_nurseries_category: a ConstraintLayout root with a RecyclerView, a
 * FloatingActionButton and a ProgressBar, exposed as final fields. The private constructor is
 * called only from bind, so an instance exists only after all three ids resolve under the root;
 * the inflate overloads create the layout and then delegate to bind.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentAddNurseriesCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addNurseriesCategoryRecyclerView;

  @NonNull
  public final FloatingActionButton fabLocationAddNurseriesCategoryCountry;

  @NonNull
  public final ProgressBar progressAddNurseriesCategoryCountry;

  private FragmentAddNurseriesCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addNurseriesCategoryRecyclerView,
      @NonNull FloatingActionButton fabLocationAddNurseriesCategoryCountry,
      @NonNull ProgressBar progressAddNurseriesCategoryCountry) {
    this.rootView = rootView;
    this.addNurseriesCategoryRecyclerView = addNurseriesCategoryRecyclerView;
    this.fabLocationAddNurseriesCategoryCountry = fabLocationAddNurseriesCategoryCountry;
    this.progressAddNurseriesCategoryCountry = progressAddNurseriesCategoryCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNurseriesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached, and its XML
    // layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNurseriesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's own ConstraintLayout instead of
    // parent, which bind's cast relies on; attaching is done by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_add_nurseries_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNurseriesCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: when only the ProgressBar is missing, the first two pass, id
    // becomes R.id.progressAddNurseriesCategoryCountry, and the break reports it; an earlier miss
    // reports that earlier id instead.
    missingId: {
      id = R.id.addNurseriesCategoryRecyclerView;
      RecyclerView addNurseriesCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addNurseriesCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabLocationAddNurseriesCategoryCountry;
      FloatingActionButton fabLocationAddNurseriesCategoryCountry = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationAddNurseriesCategoryCountry == null) {
        break missingId;
      }

      id = R.id.progressAddNurseriesCategoryCountry;
      ProgressBar progressAddNurseriesCategoryCountry = ViewBindings.findChildViewById(rootView, id);
      if (progressAddNurseriesCategoryCountry == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast requires a ConstraintLayout root, or a
      // ClassCastException is thrown.
      return new FragmentAddNurseriesCategoryBinding((ConstraintLayout) rootView,
          addNurseriesCategoryRecyclerView, fabLocationAddNurseriesCategoryCountry,
          progressAddNurseriesCategoryCountry);
    }
    // getResourceName yields e.g.
    // "com.melvilio.elzajeeldz:id/progressAddNurseriesCategoryCountry" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
