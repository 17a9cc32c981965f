/*
 * Inflates or wraps the market industry list dialog, whose root is a ConstraintLayout, and exposes
 * its single RecyclerView once bind has found it.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

public final class DialogBoxMarketIndustryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listMarketIndustryRecyclerView;

  private DialogBoxMarketIndustryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listMarketIndustryRecyclerView) {
    this.rootView = rootView;
    this.listMarketIndustryRecyclerView = listMarketIndustryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the root.
   */
  @NonNull
  public static DialogBoxMarketIndustryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxMarketIndustryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; if attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.dialog_box_market_industry_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxMarketIndustryListBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup runs, so a break here always means the RecyclerView was not found.
    missingId: {
      id = R.id.listMarketIndustryRecyclerView;
      RecyclerView listMarketIndustryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listMarketIndustryRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogBoxMarketIndustryListBinding((ConstraintLayout) rootView,
          listMarketIndustryRecyclerView);
    }
    // Names the missing RecyclerView's resource in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
