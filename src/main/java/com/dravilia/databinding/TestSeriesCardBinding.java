/*
 * Binds the views of the test_series_card layout to typed fields so callers need no per-view
 * lookups. Both inflate overloads end in bind, which finds each required child by id, stops at the
 * first one missing and throws, and otherwise builds the binding with the root cast to
 * LinearLayout. Instances exist only through bind, so every field of a returned binding is
 * non-null.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

/** The binding destination interface of the {@link TestSeriesCardBinding} can be used to access the views of the layout that this binding was created for. */
public final class TestSeriesCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView date;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout llItemTestseriescard;
    @NonNull
    public final TextView questionCount;
    @NonNull
    public final TextView title;
    /**
     * Private so that bind, after every lookup has succeeded, is the single place a binding is
     * created.
     */
    private TestSeriesCardBinding(
            @NonNull final LinearLayout rootView, @NonNull final TextView date,
            @NonNull final View divider, @NonNull final ImageView imageView,
            @NonNull final LinearLayout llItemTestseriescard,
            @NonNull final TextView questionCount, @NonNull final TextView title) {
        this.rootView = rootView;
        this.date = date;
        this.divider = divider;
        this.imageView = imageView;
        this.llItemTestseriescard = llItemTestseriescard;
        this.questionCount = questionCount;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestSeriesCardBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestSeriesCardBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attaching is always false here so inflate returns the card's own root rather than the
        // parent, which bind needs, while the parent is still passed so the root gets its layout
        // params; passing attachToParent as true requires a non-null parent.
        final View root = inflater.inflate(R.layout.test_series_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestSeriesCardBinding bind(@NonNull final View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A break leaves this block with id holding the lookup that failed; for example if date is
        // found but divider is not, id is R.id.divider and the exception names that entry.
        missingId: {
            id = R.id.date;
            final TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            id = R.id.divider;
            final View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.imageView;
            final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.ll_item_testseriescard;
            final LinearLayout llItemTestseriescard = ViewBindings.findChildViewById(rootView, id);
            if (llItemTestseriescard == null) {
                break missingId;
            }
            id = R.id.questionCount;
            final TextView questionCount = ViewBindings.findChildViewById(rootView, id);
            if (questionCount == null) {
                break missingId;
            }
            id = R.id.title;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
            return new TestSeriesCardBinding((LinearLayout) rootView, date, divider, imageView,
                    llItemTestseriescard, questionCount, title);
        }
        // getResourceName gives the full name, of the form package:id/divider, so the message
        // shows which id the layout lacks.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
