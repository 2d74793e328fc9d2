/*
 * Part of the Smart Lock stand-in (see Credentials). Only the members the app calls.
 */
package com.google.android.gms.auth.api.credentials;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.json.JSONArray;
import org.json.JSONException;

public class CredentialsClient {
    private static final String PREFS = "com.google.android.gms.auth.api.credentials.stand_in";
    private static final String KEY_SAVED = "saved";

    private final SharedPreferences prefs;

    CredentialsClient(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Fails with SIGN_IN_REQUIRED when nothing saved answers the request. */
    public Task<CredentialRequestResponse> request(CredentialRequest request) {
        JSONArray saved = saved();
        // Walks back from the entry saved last and answers with the first match at once, while the
        // library fails with RESOLUTION_REQUIRED when the user must pick.
        for (int i = saved.length() - 1; i >= 0; i--) {
            Credential credential = read(saved.optJSONArray(i));
            if (request.accepts(credential)) {
                return Tasks.forResult(new CredentialRequestResponse(credential));
            }
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }

    public Task<Void> save(Credential credential) {
        // Replaces any entry with the same id and succeeds at once with no prompt, while the
        // library's save can fail with RESOLUTION_REQUIRED to ask the user.
        JSONArray saved = without(credential.getId());
        saved.put(new JSONArray().put(credential.getId()).put(credential.getPassword()).put(credential.getAccountType()));
        prefs.edit().putString(KEY_SAVED, saved.toString()).apply();
        return Tasks.forResult(null);
    }

    public Task<Void> delete(Credential credential) {
        prefs.edit().putString(KEY_SAVED, without(credential.getId()).toString()).apply();
        return Tasks.forResult(null);
    }

    private JSONArray without(String id) {
        JSONArray saved = saved();
        JSONArray kept = new JSONArray();
        for (int i = 0; i < saved.length(); i++) {
            if (!id.equals(saved.optJSONArray(i).optString(0))) kept.put(saved.optJSONArray(i));
        }
        return kept;
    }

    private JSONArray saved() {
        try {
            return new JSONArray(prefs.getString(KEY_SAVED, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private static Credential read(JSONArray entry) {
        return new Credential(entry.optString(0), entry.isNull(1) ? null : entry.optString(1),
                entry.isNull(2) ? null : entry.optString(2));
    }
}
