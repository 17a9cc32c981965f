/*
 * Binds fragment_search_country, whose ConstraintLayout root contains a RecyclerView and an
 * androidx.appcompat Toolbar exposed as fields. Both inflate overloads pass the inflated root to
 * bind, which resolves the list first and the toolbar second. It throws naming the first missing
 * id, so any binding it returns holds both views non-null.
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

public final class FragmentSearchCountryBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to ConstraintLayout, so a different root element throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCountrySearch;

  /**
   * Must be the androidx.appcompat Toolbar class or a subclass. The platform Toolbar at this id
   * would throw ClassCastException in bind.
   */
  @NonNull
  public final Toolbar toolbarCountrySearch;

  /**
   * Private; bind calls it only after both lookups returned non-null.
   */
  private FragmentSearchCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewCountrySearch, @NonNull Toolbar toolbarCountrySearch) {
    this.rootView = rootView;
    this.recyclerViewCountrySearch = recyclerViewCountrySearch;
    this.toolbarCountrySearch = toolbarCountrySearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root rather than parent. Attaching happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCountryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If recyclerViewCountrySearch is found but the toolbar is not, id is left as
    // R.id.toolbarCountrySearch and the message names that entry.
    missingId: {
      id = R.id.recyclerViewCountrySearch;
      RecyclerView recyclerViewCountrySearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCountrySearch == null) {
        break missingId;
      }

      id = R.id.toolbarCountrySearch;
      Toolbar toolbarCountrySearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCountrySearch == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the layout's root element to
      // be a ConstraintLayout.
      return new FragmentSearchCountryBinding((ConstraintLayout) rootView, recyclerViewCountrySearch,
          toolbarCountrySearch);
    }
    // Converts the failing id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
