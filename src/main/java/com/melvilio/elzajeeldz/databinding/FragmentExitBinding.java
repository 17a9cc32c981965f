/*
 * Binds R.layout.fragment_exit, a LinearLayout root holding a text view, an ad view, two buttons
 * and a RecyclerView. inflate builds the tree and passes its root to bind. bind looks up the five
 * views in a fixed order and builds the binding only when all are found; otherwise it throws
 * naming the first missing id. Callers use the public final fields and getRoot afterwards.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

public final class FragmentExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field named after its id R.id.ExitTextView, capital letter included. It is the first view bind
   * looks up.
   */
  @NonNull
  public final TextView ExitTextView;

  @NonNull
  public final AdView adView;

  /**
   * Both buttons are required. bind fails if either id is missing from the layout.
   */
  @NonNull
  public final Button btnCancelExit;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final RecyclerView exitRecycler;

  /**
   * Assigns the views unchecked, since only bind calls it and bind has already found each one.
   */
  private FragmentExitBinding(@NonNull LinearLayout rootView, @NonNull TextView ExitTextView,
      @NonNull AdView adView, @NonNull Button btnCancelExit, @NonNull Button btnExit,
      @NonNull RecyclerView exitRecycler) {
    this.rootView = rootView;
    this.ExitTextView = ExitTextView;
    this.adView = adView;
    this.btnCancelExit = btnCancelExit;
    this.btnExit = btnExit;
    this.exitRecycler = exitRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the new root rather than parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example of the fixed order: ExitTextView and adView are found but btnCancelExit is not. id
    // then holds R.id.btnCancelExit at the break, the message names it, and btnExit and
    // exitRecycler are never searched.
    missingId: {
      id = R.id.ExitTextView;
      TextView ExitTextView = ViewBindings.findChildViewById(rootView, id);
      if (ExitTextView == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnCancelExit;
      Button btnCancelExit = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelExit == null) {
        break missingId;
      }

      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.exitRecycler;
      RecyclerView exitRecycler = ViewBindings.findChildViewById(rootView, id);
      if (exitRecycler == null) {
        break missingId;
      }

      // All five views were found. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentExitBinding((LinearLayout) rootView, ExitTextView, adView, btnCancelExit,
          btnExit, exitRecycler);
    }
    // id still holds the value set just before the failed lookup, so the resolved name is that of
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
