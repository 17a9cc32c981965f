/*
 * Binds the fragment_craft_search layout, exposing its RecyclerView and Toolbar beside the
 * ConstraintLayout root. inflate creates the tree and defers to bind, which looks up both views in
 * a fixed order, stops at the first absent one, and otherwise returns a holder whose fields never
 * change after construction.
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

public final class FragmentCraftSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSearchCraft;

  @NonNull
  public final Toolbar toolbarSearchCraft;

  private FragmentCraftSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewSearchCraft, @NonNull Toolbar toolbarSearchCraft) {
    this.rootView = rootView;
    this.recyclerViewSearchCraft = recyclerViewSearchCraft;
    this.toolbarSearchCraft = toolbarSearchCraft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCraftSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCraftSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the addView call
    // below, which runs only when attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_craft_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCraftSearchBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // The RecyclerView is checked before the Toolbar, so if both are absent the exception reports
    // recyclerView_search_craft.
    missingId: {
      id = R.id.recyclerView_search_craft;
      RecyclerView recyclerViewSearchCraft = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchCraft == null) {
        break missingId;
      }

      id = R.id.toolbar_search_craft;
      Toolbar toolbarSearchCraft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchCraft == null) {
        break missingId;
      }

      // Casting requires the bound view itself to be a ConstraintLayout, or this line throws
      // ClassCastException.
      return new FragmentCraftSearchBinding((ConstraintLayout) rootView,
          recyclerViewSearchCraft, toolbarSearchCraft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
