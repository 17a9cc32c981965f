/*
 * Binds the fragment_add_animals_new layout: a FrameLayout root holding a RecyclerView and a
 * FloatingActionButton. Both inflate overloads produce the tree and call bind. bind looks up the
 * list first and the button second, and constructs the binding only when both exist. The first one
 * missing is named in the thrown exception.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvilio.elzajeeldz.R;

public final class FragmentAddAnimalsNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addAnimalsRecycleView;

  @NonNull
  public final FloatingActionButton fcbAnimalsSettingsPub;

  private FragmentAddAnimalsNewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addAnimalsRecycleView,
      @NonNull FloatingActionButton fcbAnimalsSettingsPub) {
    this.rootView = rootView;
    this.addAnimalsRecycleView = addAnimalsRecycleView;
    this.fcbAnimalsSettingsPub = fcbAnimalsSettingsPub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAnimalsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAnimalsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater returns the layout root, which is what bind
    // expects. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_animals_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAnimalsNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; if the list is missing, the button is never searched.
      id = R.id.addAnimalsRecycleView;
      RecyclerView addAnimalsRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (addAnimalsRecycleView == null) {
        break missingId;
      }

      id = R.id.fcbAnimalsSettingsPub;
      FloatingActionButton fcbAnimalsSettingsPub = ViewBindings.findChildViewById(rootView, id);
      if (fcbAnimalsSettingsPub == null) {
        break missingId;
      }

      return new FragmentAddAnimalsNewBinding((FrameLayout) rootView, addAnimalsRecycleView,
          fcbAnimalsSettingsPub);
    }
    // For example, with the list present but the button absent, id holds
    // R.id.fcbAnimalsSettingsPub and the message names ...:id/fcbAnimalsSettingsPub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
