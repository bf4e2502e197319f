package com.dravilia.app.topic;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravilia.R;
import com.dravilia.models.response.Topic;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicView> {
    private final Context context;
    private final List<Topic> data;
    private final OnClickListener callback;

    public TopicAdapter(Context context, List<Topic> data, OnClickListener callback) {
        this.context = context;
        this.data = data;
        this.callback = callback;
    }

    @NonNull
    @Override
    public TopicView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_card, parent, false);
        return new TopicView(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicView holder, int position) {
        // Cycles the fallback through seven assets: position 9 gives 9 % 7 = 2, so topic-2.jpg is
        // used.
        int imageIndex = position % 7;
        holder.title.setText(data.get(position).getName());
        // getCourses fills the sub-topic count view and getLectures fills the class count view.
        holder.subTopicCount.setText(String.valueOf(data.get(position).getCourses()));
        holder.classCount.setText(String.valueOf(data.get(position).getLectures()));
        // For a remote image, Glide falls back on load error to the default asset picked by
        // imageIndex.
        if(this.data.get(position).getImgUrl().contains("https://")){
            Glide.with(context).load(this.data.get(position).getImgUrl()).error(
                    Glide.with(context).load(Uri.parse("file:///android_asset/default_images/topic-"+imageIndex+".jpg"))).into(holder.imageView);
        }else{
            Glide.with(context).load(Uri.parse("file:///android_asset/topic/"+this.data.get(position).getImgUrl())).into(holder.imageView);
        }
        holder.itemView.setOnClickListener(e ->{
            callback.onClicked(position);
        });
    }

    @Override public int getItemCount() {
        return data.size();
    }

    public static class TopicView extends RecyclerView.ViewHolder {
        TextView title, subTopicCount, classCount;
        ImageView imageView;
        public TopicView(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subTopicCount = itemView.findViewById(R.id.supTopicCount);
            classCount = itemView.findViewById(R.id.classCount);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

    public interface OnClickListener{
        void onClicked(int position);
    }

}
