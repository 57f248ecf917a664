/*
 * Composes and sends a message for the stored student. onCreateView binds the subject and body
 * fields, reads the student id from the local SQLite store and sets up two buttons: cancel clears
 * both fields, and send checks that neither is empty before running Send_Message_Task. The task
 * passes the text as URL query parameters to save_msg.php in the background. Back on the main
 * thread, it clears the form only when the server's reply matches the expected success text.
 */
package com.zenmetix.myplayschoolapp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zenmetix.myplayschoolapp.ProjectConfig.ProjectConfig;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

public class TabFragment3 extends Fragment {

    String stud_id;    String msg_content1, subject1;
    private ProgressDialog pDialog;
    JSONObject jobj = null;
    String Result = "";
    SQLiteAdapter dbhelper;
    EditText subject, msg_content;
    Button send, cancel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vi = inflater.inflate(R.layout.tab_fragment_3, container, false);
        subject = (EditText) vi.findViewById(R.id.subject);

        msg_content = (EditText) vi.findViewById(R.id.messagetxt);

        send = (Button) vi.findViewById(R.id.send);
        cancel = (Button) vi.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subject.setText("");
                msg_content.setText("");

            }
        });



        dbhelper = new SQLiteAdapter(getActivity());
        dbhelper.openToRead();
        // The last Leader row's id wins. With no rows, stud_id remains null.
        ArrayList<Leader> leaderlist = dbhelper.retrieveAllLeader();
        for (int i = 0; i < leaderlist.size(); i++) {
            stud_id = leaderlist.get(i).getUserId1();
            System.out.print("STUDENT_ID1" + stud_id);
        }
        dbhelper.close();

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subject1 = subject.getText().toString();
                msg_content1 = msg_content.getText().toString();
                // Subject is checked first, so with both fields empty only the subject prompt
                // appears. Whitespace-only text counts as filled.
                if (!subject1.equals("")) {
                    if (!msg_content1.equals("")) {


                        new Send_Message_Task().execute();
                    } else {
                        Toast.makeText(getActivity(), "Please Enter message", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please Enter Subject", Toast.LENGTH_SHORT).show();
                }


            }
        });
        return vi;
    }


    private class Send_Message_Task extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {

            JSONParser jsonparser = new JSONParser();
            // Result is reset before each send, so a reply from an earlier send cannot count as
            // success for this one.
            Result = "";
            try {

                // Subject and body are UTF-8 URL-encoded so that spaces, ampersands and non-ASCII
                // text do not break the query. stud_id is appended as is.
                jobj = jsonparser.getJSONFromUrl(ProjectConfig.MAIN_URL + "save_msg.php?stud_id=" + stud_id + "&msg_heading=" + URLEncoder.encode(subject1, "UTF-8") + "&msg=" + URLEncoder.encode(msg_content1, "UTF-8") );
                System.out.println("## hello");
                // Exceptions are swallowed and leave Result empty, which onPostExecute reports as
                // not sent.
                Result = jobj.getString("Sucess");
            } catch (Exception e) {
            }


            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(getActivity(), "Connecting Server...", "Please Wait", true, false);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            pDialog.dismiss();

            // Success needs an exact string match on the reply's "Sucess" value. Any other text,
            // including an empty Result, takes the failure branch and keeps the typed text for
            // another try.
            if (Result.equals("Message send .")) {
                msg_content.setText("");
                subject.setText("");

                Toast.makeText(getActivity(), "Message Send", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "Message does not Sent", Toast.LENGTH_SHORT).show();

            }

        }
    }

}
