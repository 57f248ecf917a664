/*
 * Shows list rows that each hold a rank, a name and an image loaded from a URL. The rows come from
 * four parallel string lists passed in by the caller. Row i reads element i of each list, so the
 * lists must line up by index.
 */
package com.zenmetix.myplayschoolapp;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ActivityResultAdapter extends BaseAdapter {

    ArrayList<String> id_list = new ArrayList<>();
    ArrayList<String> img_list = new ArrayList<>();
   ArrayList<String> rank_list = new ArrayList<>();
    ArrayList<String> name_list = new ArrayList<>();

    private Activity activity;
    private LayoutInflater inflater=null;
    /**
     * The caller's list objects are kept as given, so later changes to them appear in rows drawn
     * afterwards.
     */
    public ActivityResultAdapter(Activity a, ArrayList<String> id_list,ArrayList<String> img_list,ArrayList<String> rank_list,ArrayList<String> name_list) {
        activity = a;
        this.id_list=id_list;
        this.img_list=img_list;
        this.rank_list=rank_list;
        this.name_list=name_list;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // The row count comes from id_list alone, so the other three lists must be at least as
        // long, or get throws IndexOutOfBoundsException in getView.
        return id_list.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;

        if(convertView==null) {
            // A recycled row is reused as it is, and all three of its views are set again below,
            // so nothing from its earlier position stays on screen.
            vi = inflater.inflate(R.layout.result_list_item, null);
        }

        ImageView img1 = (ImageView)vi.findViewById(R.id.img1);
        TextView rank = (TextView) vi.findViewById(R.id.rank);
        TextView rankname1 = (TextView) vi.findViewById(R.id.rankname1);
        rank.setText(rank_list.get(position));
        rankname1.setText(name_list.get(position));
        Picasso.with(activity).load(img_list.get(position)).into(img1);
        return vi;
    }

}
