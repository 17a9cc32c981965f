/*
 * Wraps the fragment_visit_card_phone layout so callers reach its RecyclerView and SearchView
 * through typed fields instead of repeated id lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind resolves each child by id and stores it with the LinearLayout
 * root in one object whose fields never change. Code that already holds an inflated root can call
 * bind directly and goes through the same checks.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class FragmentVisitCardPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listVisitCardPhone;

  @NonNull
  public final SearchView searchTextVisitCardPhone;

  private FragmentVisitCardPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listVisitCardPhone, @NonNull SearchView searchTextVisitCardPhone) {
    this.rootView = rootView;
    this.listVisitCardPhone = listVisitCardPhone;
    this.searchTextVisitCardPhone = searchTextVisitCardPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitCardPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitCardPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the returned View is the layout root itself.
    // Attaching happens by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_visit_card_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitCardPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listVisitCardPhone;
      RecyclerView listVisitCardPhone = ViewBindings.findChildViewById(rootView, id);
      if (listVisitCardPhone == null) {
        break missingId;
      }

      id = R.id.searchTextVisitCardPhone;
      SearchView searchTextVisitCardPhone = ViewBindings.findChildViewById(rootView, id);
      if (searchTextVisitCardPhone == null) {
        break missingId;
      }

      return new FragmentVisitCardPhoneBinding((LinearLayout) rootView, listVisitCardPhone,
          searchTextVisitCardPhone);
    }
    // id still holds the lookup that failed, so the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
