/*
 * Binds four parallel holiday lists to rows of the list_single layout, showing the name, date and
 * day, with alternating background colors. The row count follows holiday_id, so the other lists
 * must be at least as long.
 */
package com.zenmetix.myplayschoolapp;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class HoilidayAdapter extends BaseAdapter {
    TextView holi_nametxt,datetxt,daytxt;
    ArrayList<String> holiday_id =new ArrayList<>();
    ArrayList<String> holi_name =new ArrayList<>();
    ArrayList<String> date =new ArrayList<>();
    ArrayList<String> day =new ArrayList<>();

    private Activity activity;
    private LayoutInflater inflater=null;
    public HoilidayAdapter(Activity activity,ArrayList<String> holiday_id, ArrayList<String> holi_name,ArrayList<String> date,ArrayList<String> day)
    {
        this.activity=activity;
        this.holiday_id=holiday_id;
        this.holi_name=holi_name;
        this.date=date;
        this.day=day;
        inflater = ( LayoutInflater ) activity .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        // The holi_name, date and day lists are indexed by the same position and must cover every
        // index of holiday_id.
        return holiday_id.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the holiday data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if(convertView == null)
            vi = inflater.inflate(R.layout.list_single, null);
        holi_nametxt=(TextView)vi.findViewById(R.id.holidayname);
        datetxt=(TextView)vi.findViewById(R.id.holidate);
        daytxt=(TextView)vi.findViewById(R.id.day);
// Even rows get list_bg_1 and odd rows get list_bg_2; for example, 3 % 2 is 1, so position 3 uses
// list_bg_2. The color is set on every call, so a recycled row never keeps its earlier color.
if(position%2==0)
{
    vi.setBackgroundColor(ContextCompat.getColor(activity, R.color.list_bg_1));
}

       else
{
    vi.setBackgroundColor(ContextCompat.getColor(activity, R.color.list_bg_2));

}
        holi_nametxt.setText(holi_name.get(position));
        datetxt.setText(date.get(position));
        daytxt.setText(day.get(position));
        return vi;
    }

    private final int[] bgColors = {
            R.color.list_bg_1,
            R.color.list_bg_2,
    };

}
