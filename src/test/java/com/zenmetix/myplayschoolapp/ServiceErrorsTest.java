package com.zenmetix.myplayschoolapp;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.zenmetix.myplayschoolapp.ProjectConfig.CustomRequest;
import com.zenmetix.myplayschoolapp.ProjectConfig.ProjectConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A reply that is missing or not JSON must reach the screens' error paths, not a listener. */
public class ServiceErrorsTest extends AppTest {

    @Test
    public void parserThrowsOnMissingPageAndOnNonJson() throws Exception {
        JSONParser parser = new JSONParser();
        try {
            parser.getJSONFromUrl(ProjectConfig.MAIN_URL + "missing.php");
            fail();
        } catch (IOException expected) {
        }
        try {
            parser.getJSONFromUrl(ProjectConfig.MAIN_URL + "images/not_json.png");
            fail();
        } catch (JSONException expected) {
        }
    }

    @Test
    public void customRequestHandsNonJsonToTheErrorListener() {
        AtomicReference<VolleyError> error = new AtomicReference<>();
        Volley.newRequestQueue(RuntimeEnvironment.getApplication()).add(new CustomRequest(Request.Method.POST,
                ProjectConfig.MAIN_URL + "images/not_json.png", new HashMap<String, String>(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        fail();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        error.set(e);
                    }
                }));
        until(() -> error.get() != null);
        assertTrue(error.get() instanceof ParseError);
    }
}
