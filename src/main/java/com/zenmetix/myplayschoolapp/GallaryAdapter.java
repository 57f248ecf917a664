/*
 * Binds three parallel event lists to rows of the gal_list layout, showing each event's name and
 * loading its photo URL with Picasso. The row count follows event_id, so the name and photo lists
 * must be at least as long.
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

public class GallaryAdapter extends BaseAdapter {
    TextView eventname;
    ImageView img;
    ArrayList<String> event_id =new ArrayList<>();
    ArrayList<String> event_name =new ArrayList<>();
    ArrayList<String> event_photo =new ArrayList<>();

    private Activity activity;
    private LayoutInflater inflater=null;
    public GallaryAdapter(Activity activity,ArrayList<String> event_id, ArrayList<String> event_name,ArrayList<String> event_photo)
    {
        this.activity=activity;
        this.event_id=event_id;
        this.event_name=event_name;
        this.event_photo=event_photo;
        inflater = ( LayoutInflater ) activity .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        // If event_name or event_photo is shorter than event_id, getView throws
        // IndexOutOfBoundsException at those positions.
        return event_id.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the event data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is reused as is; only a missing row is inflated.
        if(convertView == null)
            vi = inflater.inflate(R.layout.gal_list, null);
        // These fields are overwritten on every call, so they only refer to the row being built.
        eventname=(TextView)vi.findViewById(R.id.eventname);
        img=(ImageView)vi.findViewById(R.id.img);

        eventname.setText(event_name.get(position));
        // Each call starts a new Picasso load into the row's ImageView.
        Picasso.with(activity).load(event_photo.get(position)).into(img);

        return vi;
    }
}
