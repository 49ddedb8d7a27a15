/*
 * Launches another installed app by its package name on a background thread, using the launch
 * intent that the package manager reports for it. Any exception there is caught and dropped, so
 * the caller gets no result and no error.
 */
package de.rentanor.handler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class PackageHandler {
    private boolean default_;
    Context context;

    /**
     * Schnittstelle zum paket starten
     * @param context
     */
    public PackageHandler (Context context)
    {
        this.context = context;
    }

    /**
     * Paket starten
     * @param packageName
     */
    public void startPackage(final String packageName)
    {
        // The caller returns at once, because each call starts a new thread that does the launch.
        new Thread()
        {
            @Override
            public void run() {
                super.run();
                try
                {
                    PackageManager packageManager = context.getPackageManager();
                    Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
                    context.startActivity(launchIntent);
                } catch (Exception e) {

                }
            }
        }.start();

    }

}
