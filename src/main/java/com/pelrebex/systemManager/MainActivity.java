/*
 * Tab container for the app, with two tabs. The first tab runs TaskActivity and the second runs
 * TaskFilterActivity, each started from its own Intent and labelled from a string resource. The
 * analytics helper is set up during onCreate, and this activity's pause and resume events are
 * passed to it.
 */
package com.pelrebex.systemManager;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class MainActivity extends TabActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The analytics helper is set up with init, start and prepare, in that order, after
        // super.onCreate and before the layout is inflated.
        com.analytics.agent.ActivityLifecycleHelper.init(this);
        com.analytics.agent.ActivityLifecycleHelper.start(this);
        com.analytics.agent.ActivityLifecycleHelper.prepare();

        Intent intent;
        TabHost.TabSpec spec;

        setContentView(R.layout.main);

        TabHost tabHost = getTabHost();
        // The host returned by getTabHost is replaced by the TabHost found under
        // android.R.id.tabhost in the main layout; TabActivity expects the layout to contain one
        // with that id.
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        intent = new Intent(this, TaskActivity.class);
        // The indicator gets a label and a null icon, so the tab shows text only.
        spec = tabHost.newTabSpec("TaskApps")
                .setIndicator(
                        getString(R.string.tab_tasks),
                        null)
                .setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent(this, TaskFilterActivity.class);
        spec = tabHost.newTabSpec("UserApps")
                .setIndicator(
                        getString(R.string.tab_filter),
                        null)
                .setContent(intent);
        tabHost.addTab(spec);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.analytics.agent.ActivityLifecycleHelper.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.analytics.agent.ActivityLifecycleHelper.onResume(this);
    }
}
