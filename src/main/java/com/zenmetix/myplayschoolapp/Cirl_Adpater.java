/*
 * Builds the numbered, striped rows of the circular list from parallel lists of dates and titles
 * handed over by Circular. getCount follows cir_id, so cir_date and cir_title must hold at least
 * as many entries or getView throws.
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

public class Cirl_Adpater extends BaseAdapter {

    ArrayList<String> cir_id = new ArrayList<>();
    ArrayList<String> cir_title = new ArrayList<>();
    ArrayList<String> cir_date = new ArrayList<>();
    ArrayList<String> no = new ArrayList<>();

    private Activity activity;
    /**
     * These view references are fields that every getView call overwrites, so they only point at
     * the row being bound at that moment.
     */
    TextView srno,datetxt,subject;
    private LayoutInflater inflater=null;
    public Cirl_Adpater(Activity a, ArrayList<String> cir_id, ArrayList<String> no, ArrayList<String> cir_title, ArrayList<String> cir_date) {
        activity = a;
        this.cir_id=cir_id;
        this.no=no;
        this.cir_title=cir_title;
        this.cir_date=cir_date;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return cir_id.size();
    }

    public Object getItem(int position) {
        // getItem and getItemId return fixed values, so they cannot identify a row; Circular's
        // click handler uses the position instead.
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }


    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi=convertView;

        if(convertView==null)
            vi = inflater.inflate(R.layout.cir_list, null);

        srno = (TextView)vi.findViewById(R.id.no);
        datetxt = (TextView)vi.findViewById(R.id.cir_date);
        subject = (TextView)vi.findViewById(R.id.cir_sub);
        // alternate row colours
        if (position% 2 == 0) {
            vi.setBackgroundColor(ContextCompat.getColor(activity, R.color.list_bg_1));
        } else {
            vi.setBackgroundColor(ContextCompat.getColor(activity, R.color.list_bg_2));
        }
        // Numbering is one-based: position 0 shows "1." and position 4 shows "5.".
        srno.setText(position+1+".");
        datetxt.setText(cir_date.get(position));
        subject.setText(cir_title.get(position));
        return vi;
    }

}
