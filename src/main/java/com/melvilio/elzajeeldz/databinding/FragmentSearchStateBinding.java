/*
 * Wraps the search state layout, rooted in a ConstraintLayout, and exposes its RecyclerView and
 * Toolbar as final fields. inflate always inflates detached, optionally adds the root to the
 * parent, and then hands it to bind. bind resolves both views by id in a fixed order and fails at
 * the first one that is absent.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentSearchStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSearchState;

  @NonNull
  public final Toolbar toolbarSearch;

  private FragmentSearchStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewSearchState, @NonNull Toolbar toolbarSearch) {
    this.rootView = rootView;
    this.recyclerViewSearchState = recyclerViewSearchState;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it
    // without adding the view; the addView call below does the adding.
    View root = inflater.inflate(R.layout.fragment_search_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order matters only for the error: if both the list and the toolbar are missing, the
      // message names recyclerViewSearchState because it is checked first.
      id = R.id.recyclerViewSearchState;
      RecyclerView recyclerViewSearchState = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchState == null) {
        break missingId;
      }

      id = R.id.toolbarSearch;
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      return new FragmentSearchStateBinding((ConstraintLayout) rootView, recyclerViewSearchState,
          toolbarSearch);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
