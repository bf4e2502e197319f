/*
 * RecyclerView adapter that shows each textbook's title with a Glide-loaded thumbnail and reports
 * taps as list positions through OnClickListener. It reads the given list directly, so its owner
 * must call a notify method after changing that list.
 */
package com.dravilia.app.textBook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravilia.R;
import com.dravilia.constants.Constants;
import com.dravilia.models.model.TextBook;

import java.util.List;

public class TextBookAdapter extends RecyclerView.Adapter<TextBookAdapter.ViewHolder> {

    private final List<TextBook> data;
    private final Context context;

    private final OnClickListener callback;

    public TextBookAdapter(Context context, List<TextBook> data,
                           OnClickListener callback) {
        this.context = context;
        // Kept by reference, so the owner's later changes to the list show up here.
        this.data = data;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_books_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(data.get(position).getTitle());
        // The thumbnail URL is the SPACE_URL_TEXT_BOOK_IMAGE prefix followed by the book's
        // thumbnail id.
        Glide.with(context).load(Constants.SPACE_URL_TEXT_BOOK_IMAGE + data.get(position).getThumbnailImageId()).into(holder.imageView);

        // A new listener is set on every bind, so a recycled row reports the position it was last
        // bound to.
        holder.itemView.setOnClickListener(view -> callback.onClicked(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.book_name);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

    /**
     * Implemented by the owning screen, which turns the position back into a book from its own
     * list.
     */
    public interface OnClickListener {
        void onClicked(int position);
    }

}
