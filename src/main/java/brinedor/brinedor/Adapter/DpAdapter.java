/*
 * Feeds a RecyclerView with media tiles built from a list of Edge records. Each tile loads its
 * image by URL through Glide and opens a viewer when tapped. The constructor shuffles the given
 * list in place and keeps that same list, so later add calls append to it after the shuffled
 * items. Each tile is sized to half the screen width when it is created. A tap starts the video or
 * the image activity, depending on the node's video flag, and passes the display URL and shortcode
 * as extras.
 */
package brinedor.brinedor.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.support.annotation.Keep;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sharechat.india.R;

import brinedor.brinedor.ImageViewActivity;
import brinedor.brinedor.VideoViewActivity;
import brinedor.brinedor.pojo.Edge;

@Keep
public class DpAdapter extends RecyclerView.Adapter<DpAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This is the caller's own list, not a copy, so the shuffle and add change the caller's list
     * too.
     */
    private List<Edge> albumList;

    public DpAdapter(Context mContext, List<Edge> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
        Collections.shuffle(albumList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup view, int i) {
        View v = LayoutInflater.from(view.getContext()).inflate(R.layout.list_item_video, view, false);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // Half of the display width in pixels, e.g. 1080 gives 540, so two tiles fit side by side;
        // the height stays as the layout file sets it.
        layoutParams.width = getScreenWidth() / 2;
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Edge edge = albumList.get(i);
        // The click listener is set again on every bind and replaces the one from the holder's
        // previous item, so a recycled view opens its current edge.
        Glide.with(mContext)
                .load(edge.node.displayUrl)

                .into(viewHolder.thumbnail);
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Only the text "true", in any letter case, counts as video; any other value opens
                // the image viewer.
                if (edge.node.isVideo.equalsIgnoreCase("true")) {
                    Intent intent = new Intent(mContext, VideoViewActivity.class);
                    intent.putExtra("path", edge.node.displayUrl);
                    intent.putExtra("title", edge.node.displayUrl);

                    intent.putExtra("code", edge.node.shortcode);
                    mContext.startActivity(intent);
                } else {

                    Intent intent=new Intent(mContext, ImageViewActivity.class);
                    intent.putExtra("path",edge.node.displayUrl);
                    intent.putExtra("url",edge.node.displayUrl);
                    intent.putExtra("code", edge.node.shortcode);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    public int getScreenWidth() {
        // Reads the default display through the context's window manager; size.x is that display's
        // width in pixels.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public void add(ArrayList<Edge> edgeArrayList) {
        // notifyDataSetChanged rebinds every row rather than only the appended range, and the new
        // items are not shuffled.
        albumList.addAll(edgeArrayList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;
        public LinearLayout container;

        public ViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.tvTitle);
            this.thumbnail = view.findViewById(R.id.iv);
            this.container = view.findViewById(R.id.ll);
        }
    }
}
