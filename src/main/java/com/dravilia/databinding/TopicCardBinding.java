/*
 * Ties the four required children of the topic_card layout, whose root is a CardView, to public
 * fields. inflate builds the view tree and passes it to bind, which looks the children up in the
 * order classCount, imageView, supTopicCount, title and throws NullPointerException on the first
 * one absent.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

/** The binding destination interface of the {@link TopicCardBinding} can be used to access the views of the layout that this binding was created for. */
public final class TopicCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView classCount;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView supTopicCount;
    @NonNull
    public final TextView title;
    /**
     * Only bind calls this, after every lookup has returned a view.
     */
    private TopicCardBinding(
            @NonNull final CardView rootView, @NonNull final TextView classCount,
            @NonNull final ImageView imageView, @NonNull final TextView supTopicCount,
            @NonNull final TextView title) {
        this.rootView = rootView;
        this.classCount = classCount;
        this.imageView = imageView;
        this.supTopicCount = supTopicCount;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicCardBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicCardBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // With attach false, inflate returns the card itself rather than the parent, which bind
        // needs, while parent still supplies layout params; the card is added afterwards only when
        // attachToParent is true, which then requires parent to be non-null.
        final View root = inflater.inflate(R.layout.topic_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicCardBinding bind(@NonNull final View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out here with id still set to that lookup, skipping the
        // constructor; a layout lacking supTopicCount, for example, ends with id equal to
        // R.id.supTopicCount.
        missingId: {
            id = R.id.classCount;
            final TextView classCount = ViewBindings.findChildViewById(rootView, id);
            if (classCount == null) {
                break missingId;
            }
            id = R.id.imageView;
            final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.supTopicCount;
            final TextView supTopicCount = ViewBindings.findChildViewById(rootView, id);
            if (supTopicCount == null) {
                break missingId;
            }
            id = R.id.title;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Casting throws ClassCastException unless the view passed to bind is a CardView.
            return new TopicCardBinding((CardView) rootView, classCount, imageView, supTopicCount,
                    title);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
