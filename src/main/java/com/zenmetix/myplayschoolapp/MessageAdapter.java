/*
 * A ListView adapter over four parallel string lists of messages. The row count follows msg_id,
 * and each row is inflated from msg_list and filled from the other lists at the same index, with
 * background colours alternating by position.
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

public class MessageAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<String> msg_id = new ArrayList<String>();
    ArrayList<String> msg_content = new ArrayList<String>();
    ArrayList<String> sender = new ArrayList<String>();
    ArrayList<String> msg_date = new ArrayList<String>();
    private LayoutInflater inflater = null;
    TextView msgcontent, sendertxt, msgdate;


    /**
     * The caller's lists are kept by reference. sender, msg_content and msg_date must be at least
     * as long as msg_id, or getView throws IndexOutOfBoundsException.
     */
    public MessageAdapter(Activity a, ArrayList<String> msg_id, ArrayList<String> msg_content, ArrayList<String> sender, ArrayList<String> msg_date) {
        activity = a;
        this.msg_id = msg_id;
        this.msg_content = msg_content;
        this.sender = sender;
        this.msg_date = msg_date;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return msg_id.size();
    }
    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the message data.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Reuses a recycled row when one is supplied and inflates only when none is.
        if (convertView == null)
            vi = inflater.inflate(R.layout.msg_list, null);
        msgcontent = (TextView) vi.findViewById(R.id.msgcontent);
        msgcontent.setVisibility(View.GONE);
        sendertxt = (TextView) vi.findViewById(R.id.sender);
        msgdate = (TextView) vi.findViewById(R.id.msgdate);
        // Even positions get list_bg_1 and odd ones list_bg_2 (position 3 gets list_bg_2). The
        // colour is set on every call because a recycled row keeps its old colour.
        if (position % 2 == 0) {
            vi.setBackgroundColor(ContextCompat.getColor(activity, R.color.list_bg_1));
        } else {
            vi.setBackgroundColor(ContextCompat.getColor(activity, R.color.list_bg_2));
        }
        msgcontent.setText(sender.get(position));
        sendertxt.setText(msg_content.get(position));
        msgdate.setText(msg_date.get(position));
        return vi;
    }

}
