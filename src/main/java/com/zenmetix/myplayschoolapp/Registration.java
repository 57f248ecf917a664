/*
 * Collects a new user's details and flags each empty field with an inline error. When the
 * passwords match and every field is filled, it stores only the user name and password through
 * LoginDataBaseAdapter and opens the Dashboard. Validation and saving both run inside the submit
 * button's click handler.
 */
package com.zenmetix.myplayschoolapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

public class Registration extends AppCompatActivity {
    EditText username,email,phone,pass,confrm,studentname,parentname;
    LoginDataBaseAdapter loginDataBaseAdapter;
    Button submit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ImageView logo =(ImageView)findViewById(R.id.logo);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Registration.this,Dashboard.class);
                startActivity(in);
                // finish removes this form from the back stack, so Back from the Dashboard does
                // not return to it.
                finish();
            }
        });
         studentname = (EditText)findViewById(R.id.studentname);
        parentname = (EditText)findViewById(R.id.parentname);
         phone = (EditText)findViewById(R.id.phone);
         email = (EditText)findViewById(R.id.email);
         username= (EditText)findViewById(R.id.username);
         pass = (EditText)findViewById(R.id.pass);
         confrm =(EditText)findViewById(R.id.confrm);
        loginDataBaseAdapter = new LoginDataBaseAdapter(this);
        // open returns the adapter, which is kept in the field the click handler uses; it is
        // opened once per screen creation.
        loginDataBaseAdapter = loginDataBaseAdapter.open();


        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = username.getText().toString();
                String password = pass.getText().toString();

                // check if any of the fields are vaccant
                if (studentname.getText().toString().length() == 0) {
                    // These checks run independently, so every empty field gets its own error and
                    // the last failing check's requestFocus wins. With student name and phone both
                    // empty, for example, focus ends on phone.
                    studentname.setError("First name not entered");
                    studentname.requestFocus();
                }
                if (parentname.getText().toString().length() == 0) {
                    parentname.setError("Last name not entered");
                    parentname.requestFocus();
                }
                if (phone.getText().toString().length() == 0) {
                    phone.setError("Username is Required");
                    phone.requestFocus();
                }

                if (email.getText().toString().length() == 0) {
                    email.setError("Password not entered");
                    email.requestFocus();
                }
                if (username.getText().toString().length() == 0) {
                    username.setError("Please confirm password");
                    username.requestFocus();
                }
                if (confrm.getText().toString().length() == 0) {
                    confrm.setError("Please confirm password");
                    confrm.requestFocus();
                }
                // Only one branch of this chain runs: a mismatch first, then an empty password,
                // then the save. The empty-field checks above do not stop the chain, which is why
                // the last branch tests those fields again.
                if (!pass.getText().toString().equals(confrm.getText().toString())) {
                    confrm.setError("Password Not matched");
                    confrm.requestFocus();

                } else if (pass.getText().toString().length() < 1) {
                    // Reached only when both password boxes are empty, since they matched in the
                    // branch above; a one-character password passes this test.
                    pass.setError("Password should be atleast of 8 charactors");
                    pass.requestFocus();

                } else if (studentname.length() > 0 && parentname.length() > 0 && phone.length() > 0
                        && email.length() > 0 && userName.length() > 0) {

                    // Save the Data in Database
                    loginDataBaseAdapter.insertEntry(userName, password);
                    // Reached only when no field is empty and the passwords match; the student,
                    // parent, phone and email values are checked here but not stored.
                    Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_LONG).show();
                    Intent in = new Intent(Registration.this, Dashboard.class);
                    // Unlike the logo path, this path leaves the form on the back stack.
                    startActivity(in);
                }
            }
        });
    }
}
