/*
 * Binds fragment_search_city, whose ConstraintLayout root contains a RecyclerView and a Toolbar
 * exposed as fields. Both inflate overloads pass the inflated root to bind, which resolves the
 * list and then the toolbar and throws naming the first missing id. A constructed binding always
 * has both views.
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

public final class FragmentSearchCityBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to ConstraintLayout, so a different root element throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSearchCity;

  /**
   * This is the androidx.appcompat Toolbar, so the layout must use that class or a subclass here.
   * The platform Toolbar at this id would throw ClassCastException in bind.
   */
  @NonNull
  public final Toolbar toolbarSearch;

  /**
   * Private; bind calls it only after both lookups returned non-null.
   */
  private FragmentSearchCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewSearchCity, @NonNull Toolbar toolbarSearch) {
    this.rootView = rootView;
    this.recyclerViewSearchCity = recyclerViewSearchCity;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout root itself for bind. Attaching happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If the list is present but the toolbar is not, id is left as R.id.toolbarSearch and the
    // message names it.
    missingId: {
      id = R.id.recyclerViewSearchCity;
      RecyclerView recyclerViewSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchCity == null) {
        break missingId;
      }

      id = R.id.toolbarSearch;
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      return new FragmentSearchCityBinding((ConstraintLayout) rootView, recyclerViewSearchCity,
          toolbarSearch);
    }
    // Converts the failing id to its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
