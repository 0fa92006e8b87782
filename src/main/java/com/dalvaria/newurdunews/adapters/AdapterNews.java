/*
 * Shows a list of News items in a RecyclerView. onCreateViewHolder inflates one item_news row per
 * holder, and onBindViewHolder fills that holder's title and url TextViews from the News at the
 * given position. The adapter keeps the caller's list itself, so a change to that list shows only
 * after the RecyclerView is notified.
 */
package com.dalvaria.newurdunews.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvaria.newurdunews.R;
import com.dalvaria.newurdunews.models.News;

import java.util.List;

public class AdapterNews extends RecyclerView.Adapter<AdapterNews.MyViewHolder> {

    List<News> newsList;

    Context context;

    public AdapterNews(List<News> newsList,Context context){
        this.newsList=newsList;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvTitle.setText(newsList.get(position).getTitle());

        holder.tvUrl.setText(newsList.get(position).getUrl());

    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public TextView tvUrl;

        public MyViewHolder(View view) {
            super(view);

            // The two views are looked up once per holder here and reused each time the holder is
            // rebound to another position.
            tvTitle=view.findViewById(R.id.tvTitle);
            tvUrl=view.findViewById(R.id.tvUrl);
        }
    }
}
