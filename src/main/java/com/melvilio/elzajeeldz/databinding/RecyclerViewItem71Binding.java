/*
 * Gives typed access to one recycler_view_item_71 layout: an ImageView, three TextViews and the
 * root ConstraintLayout. Either inflate overload builds the view tree and passes it to bind. bind
 * checks the image, the two option texts and then textView3, in that order. It throws naming the
 * first one missing, and otherwise returns a holder whose fields are final. getRoot and
 * recyclerView71 return the same root.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilio.elzajeeldz.R;

/**
 * Image in a RecycleView for Industry option
 */
public final class RecyclerViewItem71Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIndustryOption;

  /**
   * The root layout itself, cast in bind rather than searched for.
   */
  @NonNull
  public final ConstraintLayout recyclerView71;

  @NonNull
  public final TextView textIndustryOption;

  @NonNull
  public final TextView textIndustryOptionSecond;

  /**
   * A third TextView that bind requires like the others. Its absence makes bind throw even though
   * it is checked last.
   */
  @NonNull
  public final TextView textView3;

  private RecyclerViewItem71Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIndustryOption, @NonNull ConstraintLayout recyclerView71,
      @NonNull TextView textIndustryOption, @NonNull TextView textIndustryOptionSecond,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageIndustryOption = imageIndustryOption;
    this.recyclerView71 = recyclerView71;
    this.textIndustryOption = textIndustryOption;
    this.textIndustryOptionSecond = textIndustryOptionSecond;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItem71Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItem71Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so only attachToParent leads to addView. A given
    // parent shapes the root's layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_item_71, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItem71Binding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control leaves this block with id still set to the view that was being
    // searched for.
    missingId: {
      id = R.id.image_industry_option;
      ImageView imageIndustryOption = ViewBindings.findChildViewById(rootView, id);
      if (imageIndustryOption == null) {
        break missingId;
      }

      // Casts the root directly. Another root type raises ClassCastException instead of the
      // missing-view message.
      ConstraintLayout recyclerView71 = (ConstraintLayout) rootView;

      id = R.id.text_industry_option;
      TextView textIndustryOption = ViewBindings.findChildViewById(rootView, id);
      if (textIndustryOption == null) {
        break missingId;
      }

      id = R.id.text_industry_option_second;
      TextView textIndustryOptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (textIndustryOptionSecond == null) {
        break missingId;
      }

      // Checked after the other children, so it is reported only when all of them were found.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new RecyclerViewItem71Binding((ConstraintLayout) rootView, imageIndustryOption,
          recyclerView71, textIndustryOption, textIndustryOptionSecond, textView3);
    }
    // Example: the image, text_industry_option and text_industry_option_second are found but
    // textView3 is not. id stays at R.id.textView3, and its resource name appears in the message.
    // If the image were also missing, the image would be named instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
