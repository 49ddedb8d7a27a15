/*
 * Reads and switches the device's Wi-Fi radio through the system WifiManager, which is looked up
 * again from the stored Context on every call.
 */
package de.rentanor.handler;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 *Fragt ab, ob Wifi aktiviert ist, oder funkt WIFI an
 */

public class WifiHandler {

    private Context context;

    public WifiHandler(Context context)
    {
        this.context = context;
    }

    public boolean getWifiState()
    {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    public void setWifiState(boolean state)
    {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The result of setWifiEnabled is discarded, so callers learn nothing about success.
        wifiManager.setWifiEnabled(state);
    }
}
