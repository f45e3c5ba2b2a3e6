/*
 * Opens the full-screen list for a BannerController's data. On click, the host's data source is
 * stored in ListCurtainActivity's static listData before the activity starts, so the manager is in
 * place when its onCreate runs.
 */
package com.solsalio.View;

import android.content.Intent;
import android.view.View;

final class OpenCurtainClickListener implements View.OnClickListener {
	 
	private BannerController host;
    OpenCurtainClickListener(BannerController host) {
        this.host = host;
    }
 
    public final void onClick(View v) {
    	//assign to static variable
    	ListCurtainActivity.listData = host.dataSource;
        
        Intent myIntent = new Intent(host.context, ListCurtainActivity.class);
        host.context.startActivity(myIntent);
       
    }
}
