/*
 * Wraps the fragment_country_exhibitor layout and holds its root FrameLayout and one RecyclerView.
 * It also holds a second FrameLayout field that is the root view itself. Both inflate overloads
 * pass the new view to bind, which can also take a view inflated elsewhere. bind searches only for
 * the RecyclerView, and it throws, naming that id, when the RecyclerView is absent.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentCountryExhibitorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryCattleRecyclerView;

  /**
   * Refers to the same object as rootView, as bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final FrameLayout countryCattleRecyclerView1;

  private FragmentCountryExhibitorBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView countryCattleRecyclerView,
      @NonNull FrameLayout countryCattleRecyclerView1) {
    this.rootView = rootView;
    this.countryCattleRecyclerView = countryCattleRecyclerView;
    this.countryCattleRecyclerView1 = countryCattleRecyclerView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryExhibitorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryExhibitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only lends layout params, and addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.fragment_country_exhibitor, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryExhibitorBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countryCattleRecyclerView;
      // Null means rootView has no child with this id, which is the only lookup that can fail.
      RecyclerView countryCattleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryCattleRecyclerView == null) {
        break missingId;
      }

      // No search is done: the root itself fills this field, so it cannot be missing, but the cast
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout countryCattleRecyclerView1 = (FrameLayout) rootView;

      return new FragmentCountryExhibitorBinding((FrameLayout) rootView, countryCattleRecyclerView,
          countryCattleRecyclerView1);
    }
    // Only the break reaches here, so id is always the RecyclerView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
