/*
 * Sends one GET to serverUrl plus /items on a background thread, reads the whole UTF-8 body and
 * parses it as a JSON array of objects with title, icon and url strings. Items are gathered in a
 * local list. Only inside a runnable posted to the main thread does the list replace the manager's
 * items and the listener get called, so both change on one thread. Any failure empties the list,
 * so partial results never reach the manager.
 */
package com.solsalio.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.solsalio.common.ExchangeConfig;
import com.solsalio.model.ExchangeItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the inventory from the exchange server into the manager, then calls the listener on the
 * main thread with the number of items that came (0 on any failure).
 */
public final class DataRequestThread extends Thread
{
    private final Context         context;
    private final DataListener    listener;
    private final ExchangeManager source;

    public DataRequestThread (Context context, DataListener listener, ExchangeManager source)
    {
        this.context = context;
        this.listener = listener;
        this.source = source;
    }

    public void run()
    {
        // Owned by this thread until the post; final so the runnable can capture it.
        final List<ExchangeItem> fetched = new ArrayList<ExchangeItem>();
        try
        {
            HttpURLConnection connection = (HttpURLConnection) new URL(ExchangeConfig.serverUrl + "/items").openConnection();
            connection.setConnectTimeout(ExchangeConfig.timeout);
            connection.setReadTimeout(ExchangeConfig.timeout);
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            for (String line; (line = reader.readLine()) != null;)
            {
                // Line breaks are put back as '\n'; JSON parsing does not depend on them.
                body.append(line).append('\n');
            }
            reader.close();
            JSONArray array = new JSONArray(body.toString());
            for (int i = 0; i < array.length(); i++)
            {
                JSONObject item = array.getJSONObject(i);
                // getString throws on a missing key, so one incomplete object fails the whole
                // request.
                fetched.add(new ExchangeItem(item.getString("title"), item.getString("icon"), item.getString("url")));
            }
        }
        catch (Exception ex)
        {
            Log.w(ExchangeConfig.logTag, "data request failed: " + ex);
            // Items parsed before the failure are dropped, so a partly read array counts as none.
            fetched.clear();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                // An empty result, from failure or an empty array, keeps the manager's previous
                // items.
                if (!fetched.isEmpty())
                {
                    source.items = fetched;
                }
                // The status is the item count, so 3 items give 3 and listeners treat any nonzero
                // value as success.
                listener.onDataLoaded(fetched.size());
            }
        });
    }
}
