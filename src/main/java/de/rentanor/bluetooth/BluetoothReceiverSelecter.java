/*
 * Returns the flag BluetoothService uses on an ACL connect to require an A2DP device and package
 * mode. The flag comes from the device's SQLHandle row when that row names a package, and from a
 * global setting otherwise.
 */
package de.rentanor.bluetooth;

import android.content.Context;

import de.rentanor.handler.SaveDataHandler;
import de.rentanor.sql.SQLHandle;

public class BluetoothReceiverSelecter {

    public boolean waitA2DPConnected(Context context,
                                     SaveDataHandler saveDataHandler,
                                     String id) {

        SQLHandle sqlHandle = SQLHandle.getInstance(context);

        boolean status = false;
        boolean startaftera2dp = false;
        boolean isNewId = sqlHandle.checkIDNew(id);

        if (!isNewId) {

            String packageName = sqlHandle.getData(id, 3);
            // Empty or "default_" in the package column (index 3) means no per-device choice was
            // saved.
            if (packageName.equals("default_") || packageName.equals("")) {
                status = false;
            } else {
                // parseBoolean yields true only for the text true in any letter case, so any other
                // value in column 4 gives false.
                startaftera2dp = Boolean.parseBoolean(sqlHandle.getData(id, 4));
                status = true;
            }

        } else {
            status = false;
        }

        if (!status) {
            // The global fallback defaults to false.
            startaftera2dp = saveDataHandler.getData(saveDataHandler.makeVarName("st_SelectStartApp",
                    "StartPlay"), false);
        }

        return startaftera2dp;

    }

}
