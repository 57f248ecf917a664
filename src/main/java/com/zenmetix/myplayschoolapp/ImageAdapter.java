/*
 * Supplies a GridView with one ImageView per photo, each as wide as its column and photo_cell
 * tall, and has Picasso load the URL at that position into it. The cell count comes from id_list
 * but the picture comes from image_list. So the two lists must be the same length.
 */
package com.zenmetix.myplayschoolapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Builds one grid cell per photo from two parallel lists. Index i in each list describes the same
 * photo.
 */
public class ImageAdapter extends BaseAdapter {
    ArrayList<String> id_list = new ArrayList<>();
    ArrayList<String> image_list = new ArrayList<>();

    private Activity activity;

    public ImageAdapter(Activity activity, ArrayList<String> id_list, ArrayList<String> image_list) {
        this.activity = activity;
        this.id_list = id_list;
        this.image_list = image_list;
    }

    @Override
    public int getCount() {
        // Because the count comes from id_list, an image_list shorter than id_list makes getView
        // throw IndexOutOfBoundsException.
        return id_list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. Only a newly created cell gets its layout size and
        // centre-crop scaling.
        ImageView img = (ImageView) convertView;
        if (convertView == null) {
            img = new ImageView(activity);
            img.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    activity.getResources().getDimensionPixelSize(R.dimen.photo_cell)));
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // This load runs for reused cells too, so a recycled cell always shows the photo for its
        // new position.
        Picasso.with(activity).load(image_list.get(position)).into(img);
        return img;
    }
}
