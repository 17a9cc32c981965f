/*
 * Maps the fragment_visit_card_city layout to a LinearLayout root and the RecyclerView
 * VisitCardCityRecyclerView; the field keeps the capitalised spelling of its id. inflate builds
 * the view tree and hands it to bind, which checks that the list exists before creating the
 * binding.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentVisitCardCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView VisitCardCityRecyclerView;

  private FragmentVisitCardCityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView VisitCardCityRecyclerView) {
    this.rootView = rootView;
    this.VisitCardCityRecyclerView = VisitCardCityRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitCardCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitCardCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater returns the root itself; attaching,
    // when asked for, happens just below.
    View root = inflater.inflate(R.layout.fragment_visit_card_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitCardCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.VisitCardCityRecyclerView;
      RecyclerView VisitCardCityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // A missing list sends control past the return to the exception below.
      if (VisitCardCityRecyclerView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the inflated layout is not a LinearLayout.
      return new FragmentVisitCardCityBinding((LinearLayout) rootView, VisitCardCityRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
