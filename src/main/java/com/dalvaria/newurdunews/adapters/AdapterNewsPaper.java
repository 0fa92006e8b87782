/*
 * Shows newspapers as image tiles in a RecyclerView. Each bind turns the paper's image string into
 * a drawable resource looked up by name in the app's package. It shows a second "new" badge only
 * when the paper's is_new value equals "Y", ignoring case.
 */
package com.dalvaria.newurdunews.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvaria.newurdunews.R;
import com.dalvaria.newurdunews.models.NewsPaper;

import java.util.List;

public class AdapterNewsPaper extends RecyclerView.Adapter<AdapterNewsPaper.MyViewHolder>{


        List<NewsPaper> newsPaperList;

        Context context;

        public AdapterNewsPaper(List<NewsPaper> newsPaperList,Context context){
            this.newsPaperList=newsPaperList;
            this.context=context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newspaper, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            String image=newsPaperList.get(position).getImage();

            Log.d("image",""+image);

            // getIdentifier searches the drawables by name, so an image value such as "paper3"
            // maps to R.drawable.paper3, and a name with no matching drawable gives 0.
            holder.imgNewsPaper.setImageResource(context.getResources().getIdentifier(image, "drawable", context.getPackageName()));

            // Every branch sets the badge visibility because holders are recycled, and a badge
            // left VISIBLE by an earlier row would otherwise stay on. A null value, "N" or
            // anything other than y or Y hides it.
            if(newsPaperList.get(position).getIs_new()!=null)
            {
                if(newsPaperList.get(position).getIs_new().equalsIgnoreCase("Y"))
                {
                    holder.imgIsNew.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.imgIsNew.setVisibility(View.GONE);
                }

            }
            else
            {
                holder.imgIsNew.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            return newsPaperList.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {

            public ImageView imgNewsPaper;
            public ImageView imgIsNew;

            public MyViewHolder(View view) {
                super(view);

                imgNewsPaper=view.findViewById(R.id.imgNewsPaper);
                imgIsNew=view.findViewById(R.id.imgIsNew);


           }
        }


}
