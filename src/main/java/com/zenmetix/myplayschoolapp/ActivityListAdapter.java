/*
 * Turns parallel string lists into rows of the act_list layout for a ListView. getCount follows
 * id_list, and getView reads the name, class, date and status at the same position from the other
 * lists. So each of those lists must be at least as long as id_list. Row backgrounds alternate by
 * position parity, and the status colour sets "pending" apart from every other value.
 */
package com.zenmetix.myplayschoolapp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ActivityListAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater = null;
    ArrayList<String> id_list = new ArrayList<String>();
    ArrayList<String> act_name = new ArrayList<String>();
    ArrayList<String> class_list = new ArrayList<String>();
    ArrayList<String> date_list = new ArrayList<String>();
    ArrayList<String> status_list = new ArrayList<String>();

    TextView  name, classname, date, status;

    String id_list1, act_name1, class_list1, date_list1, status_list1;

    /**
     * Stores the caller's lists by reference, so later changes show on the next getView without a
     * new adapter. id_list only sets the row count.
     */
    public ActivityListAdapter(Activity activity, ArrayList<String> id_list, ArrayList<String> act_name, ArrayList<String> class_list, ArrayList<String> date_list, ArrayList<String> status_list) {
        this.activity = activity;
        this.id_list = id_list;
        this.act_name = act_name;
        this.class_list = class_list;
        this.date_list = date_list;
        this.status_list = status_list;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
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
        View vi = convertView;
        // Reuses a recycled row when the ListView offers one, and inflates only when none is
        // given.
        if (convertView == null)
            vi = inflater.inflate(R.layout.act_list, null);

        // These fields are overwritten on every call and hold only the last row bound, so they are
        // not per-row state.
        name = (TextView) vi.findViewById(R.id.name1);

        classname = (TextView) vi.findViewById(R.id.classtxt);
        date = (TextView) vi.findViewById(R.id.datetxt);
        status = (TextView) vi.findViewById(R.id.statustxt);
        // alternate row colours
        if (position % 2 == 0) {
            // Set on every call rather than only on inflate, because a recycled row may still
            // carry its previous position's colour. For example, position 3 reusing row 2's view
            // switches from list_bg_1 to list_bg_2.
            vi.setBackgroundColor(ContextCompat.getColor(activity, R.color.list_bg_1));
        } else {
            vi.setBackgroundColor(ContextCompat.getColor(activity, R.color.list_bg_2));
        }


        name.setText(act_name.get(position));
        classname.setText(class_list.get(position));
        date.setText(date_list.get(position));
        status.setText(status_list.get(position));

        // Also set on every call for the same recycling reason. equals is exact, so "Pending" gets
        // the non-pending colour.
        if(status_list.get(position).equals("pending"))
        {
            status.setTextColor(Color.parseColor("#eb361e"));
        }
        else {
            status.setTextColor(Color.parseColor("#228B22"));
        }


        return vi;
    }
}
