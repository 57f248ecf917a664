/*
 * Login screen. On start it counts the leader rows stored in local SQLite and, if there are any,
 * goes straight to Dashboard. Otherwise the submit button checks that both fields are non-empty
 * and runs a background task that calls login.php with the URL-encoded credentials. On a matching
 * success status, the task replaces the stored leader data with the last record returned and opens
 * Dashboard; any other result only shows a failure toast.
 */
package com.zenmetix.myplayschoolapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zenmetix.myplayschoolapp.ProjectConfig.ProjectConfig;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Starts empty, so a request that never sets it compares unequal in onPostExecute and shows
     * the failure toast.
     */
    String Result = "";
    JSONObject jobj = null;
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String UserId = "idKey";
    public static final String Name = "nameKey";
    public static final String Pass = "passKey";
    private ProgressDialog pDialog;
    SharedPreferences sharedpreferences;
    Button submit;
    String username;
    String password;
    EditText useredit;
    EditText passedit;
    SQLiteAdapter dbhelper;
    /**
     * login_id, stud_name, user and pass1 receive the fields of the response's "data" entries. If
     * the array is empty they stay null and are stored that way.
     */
    String login_id;
    String userId1;
    String user_name1;
    String password1;
    String stud_name, user, pass1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dbhelper = new SQLiteAdapter(getApplicationContext());
        dbhelper.openToRead();
        // A count above zero means a login is already stored.
        int totaluser = dbhelper.Get_Total_Leader();
        dbhelper.close();
        if (totaluser > 0) {
            // finish() only marks the activity to close; the rest of onCreate still runs and wires
            // up the form.
            finish();
            Intent i = new Intent(getApplicationContext(), Dashboard.class);
            startActivity(i);
        }
        submit = (Button) findViewById(R.id.submit);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        useredit = (EditText) findViewById(R.id.user);
        passedit = (EditText) findViewById(R.id.pass);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                username = useredit.getText().toString();
                password = passedit.getText().toString();
                // Only exactly empty input is rejected; a field of spaces passes.
                if (!username.equals("")) {
                    if (!password.equals("")) {
                        // A new task is created on each tap because an AsyncTask executes only
                        // once.
                        Get_Details_Task dt = new Get_Details_Task();
                        dt.execute();
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Enter Password", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enter Username", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dbhelper.openToRead();
        dbhelper.Get_Total_Leader();
        dbhelper.close();
    }


    private class Get_Details_Task extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            JSONParser jsonparser = new JSONParser();
            try {
                // Encoding keeps special characters from breaking the query; for example, a
                // password "a b&c" is sent as "a+b%26c".
                jobj = jsonparser
                        .getJSONFromUrl(ProjectConfig.MAIN_URL + "login.php?user1="
                                + URLEncoder.encode(username, "UTF-8") + "&pass1=" + URLEncoder.encode(password, "UTF-8"));
                System.out.println("## hello");
                // A missing key or a null jobj throws here, leaving Result unchanged and skipping
                // the parsing of "data".
                Result = jobj.getString("Status");
                JSONArray resultdataarray = jobj.getJSONArray("data");
                System.out.println("## resultdataarray" + resultdataarray.length());
                // Each pass overwrites the same fields, so only the last object in "data" is kept.
                for (int k = 0; k < resultdataarray.length(); k++) {
                    JSONObject data = resultdataarray.getJSONObject(k);
                    login_id = data.getString("stud_id");
                    stud_name = data.getString("stud_name");
                    user = data.getString("user");
                    pass1 = data.getString("pass");
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(MainActivity.this, "Connecting Server...", "Please Wait",
                    true, false);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();
            // Exact, case-sensitive comparison with the server's status text.
            if (Result.equals("Sucessfull Login")) {
                dbhelper.openToRead();
                // deleteLeader runs before insertLeader so that the new login replaces what was
                // stored.
                dbhelper.deleteLeader();
                dbhelper.close();
                dbhelper.openToWrite();
                dbhelper.insertLeader(login_id, stud_name, user, pass1);
                Toast.makeText(getApplicationContext(), "Login Successfull", Toast.LENGTH_SHORT).show();
                dbhelper.close();
                Intent intent = new Intent(getApplicationContext(), Dashboard.class);
                startActivity(intent);
                // Finishing this screen keeps Back from returning to the login form.
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "Login Failed.! Please try again.!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
