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
     * @param PackageName
     */
    public void startPackage(final String PackageName)
    {
        // Runs off the calling thread. getLaunchIntentForPackage returns null for uninstalled
        // packages or packages without a launcher activity. The resulting exception from
        // startActivity is swallowed.
        new Thread()
        {
            @Override
            public void run() {
                super.run();
                try
                {
                    PackageManager packageManager = context.getPackageManager();
                    Intent tmpIntent = packageManager.getLaunchIntentForPackage(PackageName);
                    context.startActivity(tmpIntent);
                } catch (Exception e) {

                }
            }
        }.start();

    }

}
