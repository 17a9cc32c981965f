/*
 * Binds the fragment_transportation_options layout: an AdView, a next button, two spinners and
 * three text views under a LinearLayout root. Inflation always routes through bind, which looks
 * the seven views up one after another in a fixed order. Each lookup runs only when every earlier
 * one succeeded. Any absent view stops the chain and produces a NullPointerException naming that
 * view, so a caller gets either all seven fields set or none.
 */
package com.melvilio.elzajeeldz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.melvilio.elzajeeldz.R;

/**
 * Each public field is final and set once by the private constructor, so a binding never changes
 * which views it points to.
 */
public final class FragmentTransportationOptionsBinding implements ViewBinding {
    private final LinearLayout root;
    public final AdView adView;
    public final Button btnTransportationOptionsNext;
    public final Spinner spinnerNumber;
    public final Spinner spinnerWeight;
    public final TextView textDestination;
    public final TextView textPlaceOfDeparture;
    public final TextView textTypeOfLoad;

    /**
     * Arguments follow field order. bind passes the looked-up views positionally, so two views of
     * one type, such as the two spinners or the three text views, would be silently swapped if
     * this order changed.
     */
    private FragmentTransportationOptionsBinding(LinearLayout root, AdView adView,
            Button btnTransportationOptionsNext, Spinner spinnerNumber, Spinner spinnerWeight, TextView textDestination,
            TextView textPlaceOfDeparture, TextView textTypeOfLoad) {
        this.root = root;
        this.adView = adView;
        this.btnTransportationOptionsNext = btnTransportationOptionsNext;
        this.spinnerNumber = spinnerNumber;
        this.spinnerWeight = spinnerWeight;
        this.textDestination = textDestination;
        this.textPlaceOfDeparture = textPlaceOfDeparture;
        this.textTypeOfLoad = textTypeOfLoad;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentTransportationOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTransportationOptionsBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Inflated without attaching so the LinearLayout root is returned directly and bind
        // searches inside it rather than inside the container.
        View root = inflater.inflate(R.layout.fragment_transportation_options, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    public static FragmentTransportationOptionsBinding bind(View root) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.adView;
        // The AdView is looked up first, so when several views are absent the message names the
        // AdView, not a later one.
        AdView adview = (AdView) ViewBindings.findChildViewById(root, R.id.adView);
        if (adview != null) {
            missingId = R.id.btnTransportationOptionsNext;
            Button buttonNext = (Button) ViewBindings.findChildViewById(root, R.id.btnTransportationOptionsNext);
            if (buttonNext != null) {
                // Example of the chain: AdView and button found, number spinner absent. missingId
                // now holds spinnerNumber, bind falls through to the throw, and the later
                // spinnerWeight and text lookups never run.
                missingId = R.id.spinnerNumber;
                Spinner spinnerNumber = (Spinner) ViewBindings.findChildViewById(root, R.id.spinnerNumber);
                if (spinnerNumber != null) {
                    missingId = R.id.spinnerWeight;
                    Spinner spinnerWeight = (Spinner) ViewBindings.findChildViewById(root, R.id.spinnerWeight);
                    if (spinnerWeight != null) {
                        missingId = R.id.textDestination;
                        // The three text views share one type, so only the id passed here decides
                        // which one becomes textDestination, textPlaceOfDeparture or
                        // textTypeOfLoad.
                        TextView entryDestination = (TextView) ViewBindings.findChildViewById(root, R.id.textDestination);
                        if (entryDestination != null) {
                            missingId = R.id.textPlaceOfDeparture;
                            TextView entryPlaceDeparture = (TextView) ViewBindings.findChildViewById(root,
                                    R.id.textPlaceOfDeparture);
                            if (entryPlaceDeparture != null) {
                                missingId = R.id.textTypeOfLoad;
                                TextView entryTypeLoad = (TextView) ViewBindings.findChildViewById(root,
                                        R.id.textTypeOfLoad);
                                if (entryTypeLoad != null) {
                                    // Runs only when all seven lookups succeeded. The cast then
                                    // requires the root to be a LinearLayout, or it throws
                                    // ClassCastException.
                                    return new FragmentTransportationOptionsBinding((LinearLayout) root, adview,
                                            buttonNext, spinnerNumber, spinnerWeight, entryDestination,
                                            entryPlaceDeparture, entryTypeLoad);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here with missingId set to that view's id, which
        // getResourceName renders as a readable resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
