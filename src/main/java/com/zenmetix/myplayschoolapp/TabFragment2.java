/*
 * Shows the messages returned by sent_msg.php for the stored student and opens FullInboxMessage
 * for a tapped row. onCreateView reads the student id and username from the local SQLite store,
 * wires the click handler and starts Get_Details_Task. The task parses the server's "sent" array
 * into four parallel lists off the main thread, then builds a MessageAdapter from them on the main
 * thread. Row positions index the same lists in both the click handler and the adapter, so all
 * four lists grow together.
 */
package com.zenmetix.myplayschoolapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.zenmetix.myplayschoolapp.ProjectConfig.ProjectConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TabFragment2 extends Fragment {
    ListView msglist;
    String msg_id1, msg_content1, sender1, msg_date1, stud_id,username;
    private ProgressDialog pDialog;
    ArrayList<String> msg_id = new ArrayList<String>();
    ArrayList<String> msg_content = new ArrayList<String>();
    ArrayList<String> sender = new ArrayList<String>();
    ArrayList<String> msg_date = new ArrayList<String>();
    JSONObject jobj = null;
    MessageAdapter adapter;
    SQLiteAdapter dbhelper;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View vi = inflater.inflate(R.layout.tab_fragment_2,container,false);

        dbhelper = new SQLiteAdapter(getActivity());
        dbhelper.openToRead();
        ArrayList<Leader> leaderlist = dbhelper.retrieveAllLeader();
        // Each row overwrites both fields, so only the last Leader row counts. An empty table
        // leaves stud_id null, and the URL then ends in "stud_id=null".
        for (int i = 0; i < leaderlist.size(); i++) {
            stud_id = leaderlist.get(i).getUserId1();
            System.out.print("STUDENT_ID1==" + stud_id);

            username = leaderlist.get(i).getPassword1();

        }
        dbhelper.close();



        msglist = (ListView)vi.findViewById(R.id.sent);
        // The lists are read through the fields at tap time, so after a reload this handler sees
        // the lists that doInBackground assigned.
        msglist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentg, View view, int position, long id) {
                Intent intent = new Intent(getActivity(),FullInboxMessage.class);

                String listId = msg_id.get(position);
                String send = sender.get(position);
                String date = msg_date.get(position);
                String msg = msg_content.get(position);


                intent.putExtra("listId", listId);
                intent.putExtra("send",send);
                intent.putExtra("date", date);
                intent.putExtra("msg", msg);

                startActivity(intent);

            }
        });
        // The task is started after stud_id is read, because the request URL depends on it.
        new Get_Details_Task().execute();
        return vi;



    }
    private class Get_Details_Task extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Fresh lists replace the old ones, so loading again does not list each message twice.
            msg_id = new ArrayList<String>();
            msg_content = new ArrayList<String>();
            sender = new ArrayList<String>();
            msg_date = new ArrayList<String>();
            JSONParser jsonparser = new JSONParser();
            try {
                System.out.println("## hello");
                jobj = jsonparser.getJSONFromUrl(ProjectConfig.MAIN_URL + "sent_msg.php?stud_id="+stud_id);

                System.out.println("## hello");
                System.out.println("## hello");
                // A failed fetch or a reply without a "sent" array throws here or earlier. The
                // catch below turns any such exception into jobj = null.
                JSONArray resultdataarray = jobj.getJSONArray("sent");
                System.out.println("## resultdataarray" + resultdataarray);
                for (int k = 0; k < resultdataarray.length(); k++) {
                    final JSONObject data = resultdataarray.getJSONObject(k);

                    // All fields are read before any list changes, so a bad entry stops the loop
                    // without leaving the lists uneven. Entries parsed before it are kept.
                    msg_id1 = data.getString("msg_id");
                    msg_content1 = data.getString("msg_box");
                    sender1 = data.getString("msg_heading");
                    msg_date1 = data.getString("date");



                    msg_id.add(msg_id1);
                    sender.add(sender1);
                    msg_date.add(msg_date1);
                    msg_content.add(msg_content1);


                }

            } catch (Exception e) {
                jobj = null;
            }


            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is indeterminate and not cancelable, so the user waits until
            // onPostExecute dismisses it.
            pDialog = ProgressDialog.show(getActivity(), "", "Please Wait", true, false);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            pDialog.dismiss();
            // A null jobj means the fetch or the parse failed. The list is still refreshed with
            // any entries read before the failure.
            if (jobj == null) {
                Toast.makeText(getActivity(), "Loading Failed.! Please try again.!", Toast.LENGTH_SHORT).show();
            }
            adapter = new MessageAdapter(getActivity(), msg_id, msg_content,sender,msg_date);
            msglist.setAdapter(adapter);


        }
    }

}
