/*
 * Starts the main screen's background work: it gets the shared SQL handle, starts the audio
 * service with an "Activity" extra of 1, then runs the worker's connection check and widget
 * update.
 */
package de.rentanor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import de.rentanor.audio.AudioServiceOwn;
import de.rentanor.sql.SQLHandle;
import de.rentanor.worker.Worker;

public class ActivityMainHelper {
	
	/**
	 * sqlHandler stays null until createActivity runs.
	 */
	Activity activity;
	SQLHandle sqlHandler;
	Context context;
	

	public ActivityMainHelper(Activity activity, Context context){
		this.activity = activity;
		this.context = context;
	}

	public void createActivity() {
		
		sqlHandler = SQLHandle.getInstance(context);
		
		Intent intent = new Intent(context, AudioServiceOwn.class);
		intent.putExtra("Activity", 1);
	    context.startService(intent);
	    
	    Worker worker = new Worker(context);
	    worker.checkNoConnecting();
	    worker.sendUpdateWidget();
	   
	}

}
