/*
 * Builds a JSON report when the thread is constructed and sends it as an HTTP POST when the thread
 * runs. The constructor copies each item's title into a JSON array next to the report id, the
 * caller's package name, the position, the event and the flag. Items added to the list after
 * construction are therefore not in the report. run connects to the configured server's /report
 * path, writes the JSON as UTF-8 and logs the status code.
 */
package com.solsalio.data;

import android.content.Context;
import android.util.Log;

import com.solsalio.common.ExchangeConfig;
import com.solsalio.model.ExchangeItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Posts one report to the exchange server: its codes and the titles of the items it covers. A
 * failure is only logged.
 */
public final class ReportThread extends Thread
{
    /**
     * Filled once in the constructor and only read by run, so the body sent is fixed before the
     * thread starts.
     */
    private final JSONObject report = new JSONObject();

    public ReportThread (int reportId, Context context, List<ExchangeItem> items, int position, int event, int flag)
    {
        try
        {
            JSONArray titles = new JSONArray();
            for (ExchangeItem item : items)
            {
                titles.put(item.title);
            }
            report.put("id", reportId).put("package", context.getPackageName()).put("position", position)
                  .put("event", event).put("flag", flag).put("items", titles);
        }
        catch (Exception ex)
        {
            Log.w(ExchangeConfig.logTag, "report not built: " + ex);
        }
    }

    public void run()
    {
        try
        {
            // The URL is read from ExchangeConfig.serverUrl when the thread runs, so it follows
            // whatever server the config points at by then.
            HttpURLConnection connection = (HttpURLConnection) new URL(ExchangeConfig.serverUrl + "/report").openConnection();
            // One timeout value bounds both connecting and reading, so a silent server ends the
            // thread with the logged warning below.
            connection.setConnectTimeout(ExchangeConfig.timeout);
            connection.setReadTimeout(ExchangeConfig.timeout);
            // Asking for output makes HttpURLConnection send the request as a POST.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(report.toString().getBytes("UTF-8"));
            out.close();
            // Reading the response code completes the request; the response body is never read.
            Log.i(ExchangeConfig.logTag, "report " + connection.getResponseCode());
            connection.disconnect();
        }
        catch (Exception ex)
        {
            Log.w(ExchangeConfig.logTag, "report failed: " + ex);
        }
    }
}
