/*
 * Gathers the views of the recycler_view_item_52 layout behind final fields set once in a private
 * constructor: one image, four texts and the ConstraintLayout root. inflate creates the tree from
 * that layout and then calls bind; bind can also be called on a tree built elsewhere. bind checks
 * the required children one at a time in a fixed order and returns a binding only when all five
 * are found. A missing child ends the checks at once and produces a NullPointerException whose
 * message carries the resource name of that child's id.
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

public final class RecyclerViewItem52Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageAnimalsProductsSeller;

    /**
     * Holds the root view itself, cast in bind, so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout recyclerView52;

    @NonNull
    public final TextView textAnimalsProductsCountrySellerJob;

    @NonNull
    public final TextView textAnimalsProductsCountrySellerOccupation;

    @NonNull
    public final TextView textAnimalsProductsSeller;

    @NonNull
    public final TextView textAnimalsProductsSellerDate;

    private RecyclerViewItem52Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageAnimalsProductsSeller,
            @NonNull ConstraintLayout recyclerView52,
            @NonNull TextView textAnimalsProductsCountrySellerJob,
            @NonNull TextView textAnimalsProductsCountrySellerOccupation,
            @NonNull TextView textAnimalsProductsSeller,
            @NonNull TextView textAnimalsProductsSellerDate) {
        this.rootView = rootView;
        this.imageAnimalsProductsSeller = imageAnimalsProductsSeller;
        this.recyclerView52 = recyclerView52;
        this.textAnimalsProductsCountrySellerJob = textAnimalsProductsCountrySellerJob;
        this.textAnimalsProductsCountrySellerOccupation = textAnimalsProductsCountrySellerOccupation;
        this.textAnimalsProductsSeller = textAnimalsProductsSeller;
        this.textAnimalsProductsSellerDate = textAnimalsProductsSellerDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerViewItem52Binding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching; the returned root has no
        // container until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewItem52Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here keeps the inflater from attaching, while the parent still supplies layout
        // params. The addView below attaches only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_view_item_52, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewItem52Binding bind(@NonNull View rootView) {
        int id;
        // A null lookup exits this labeled block via break, and id keeps the value of the failed
        // lookup for the error code below the block.
        missingId: {
            id = R.id.image_animals_products_seller;
            ImageView imageAnimalsProductsSeller = ViewBindings.findChildViewById(rootView, id);
            if (imageAnimalsProductsSeller == null) {
                break missingId;
            }

            // Reuses the root instead of searching for it, so a root of another type throws
            // ClassCastException here.
            ConstraintLayout recyclerView52 = (ConstraintLayout) rootView;

            id = R.id.text_animals_products_country_seller_job;
            TextView textAnimalsProductsCountrySellerJob = ViewBindings.findChildViewById(rootView, id);
            if (textAnimalsProductsCountrySellerJob == null) {
                break missingId;
            }

            id = R.id.text_animals_products_country_seller_occupation;
            TextView textAnimalsProductsCountrySellerOccupation = ViewBindings.findChildViewById(rootView, id);
            if (textAnimalsProductsCountrySellerOccupation == null) {
                break missingId;
            }

            id = R.id.text_animals_products_seller;
            TextView textAnimalsProductsSeller = ViewBindings.findChildViewById(rootView, id);
            if (textAnimalsProductsSeller == null) {
                break missingId;
            }

            id = R.id.text_animals_products_seller_date;
            TextView textAnimalsProductsSellerDate = ViewBindings.findChildViewById(rootView, id);
            if (textAnimalsProductsSellerDate == null) {
                break missingId;
            }

            // Reached only after all five lookups returned views. The root goes in twice, as
            // rootView and as recyclerView52.
            return new RecyclerViewItem52Binding((ConstraintLayout) rootView,
                    imageAnimalsProductsSeller, recyclerView52,
                    textAnimalsProductsCountrySellerJob,
                    textAnimalsProductsCountrySellerOccupation, textAnimalsProductsSeller,
                    textAnimalsProductsSellerDate);
        }
        // Resolves to a name such as
        // com.melvilio.elzajeeldz:id/text_animals_products_seller_date.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the image and job text are found but
        // text_animals_products_country_seller_occupation is not, id holds that occupation id. The
        // seller and date lookups never run, and the message names the occupation view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
