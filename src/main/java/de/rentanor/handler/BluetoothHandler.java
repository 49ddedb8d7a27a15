package de.rentanor.handler;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.ParcelUuid;

import java.util.Set;

/**
 * Class for handling with all Bluetooth functions
 */
public class BluetoothHandler implements BluetoothRequester.Callback {


    /**
     * Start of the A2DP service UUIDs (audio source, audio sink, advanced audio distribution)
     */
    private final String[] A2DP_UUID_PREFIXES = new String[]{
            "0000110a",
            "0000110b",
            "0000110d",
    };

    Context context;
    private BluetoothRequester bluetoothRequester;

    public BluetoothHandler(Context context) {
        this.context = context;
    }


    /**
     * Request for connection to a device with given bt id
     *
     * @param btID
     */
    public void connectToDevice(String btID) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.cancelDiscovery();
        BluetoothDevice remote = adapter.getRemoteDevice(btID);
        try {
            bluetoothRequester = new BluetoothRequester(this, context);
            bluetoothRequester.request(context, adapter, remote);
        } catch (Exception ex) {

        }
    }

    /**
     * @param device The actual Bluetooth device
     * @return If this device is an a2dp device
     */
    public boolean a2DPDetected(BluetoothDevice device) {
        boolean detected = false;

        // getUuids gives null while the device's service UUIDs are not cached yet
        ParcelUuid[] uuids = device.getUuids();
        if (uuids == null) {
            return detected;
        }

        for (ParcelUuid uuid : uuids) {
            String uuidString = uuid.toString();
            for (int i = 0; i < A2DP_UUID_PREFIXES.length; i++) {
                if (uuidString.startsWith(A2DP_UUID_PREFIXES[i])) {
                    detected = true;
                    break;
                }
            }
            if (detected) {
                break;
            }
        }

        return detected;
    }

    /**
     * @return Actual Bluetooth State, if on or off
     */
    public static boolean getBluetoothState() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return mBluetoothAdapter.isEnabled();
    }


    /**
     * Set a the value of the Bluetooth
     *
     * @param state
     */
    public static void setBluetoothState(boolean state) {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (state != getBluetoothState()) {
            if (state) {
                mBluetoothAdapter.enable();
                long now = System.currentTimeMillis();
                long timeout = now + 10 * 1000;
                while (!mBluetoothAdapter.isEnabled()) {
                    now = System.currentTimeMillis();
                    if (now > timeout) break;
                }
            } else {
                mBluetoothAdapter.disable();
                long now = System.currentTimeMillis();
                long timeout = now + 10 * 1000;
                while (mBluetoothAdapter.isEnabled()) {
                    now = System.currentTimeMillis();
                    if (now > timeout) break;
                }
            }
        }
    }

    /**
     * Get the Bluetooth Name with a given btId
     * @param btID
     * @return
     */
    public static String getBluetoothDeviceName(String btID) {
        setBluetoothState(true);
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> paireddevices = mBluetoothAdapter.getBondedDevices();

        for (BluetoothDevice device : paireddevices) {
            if (device.getAddress().equals(btID)) {
                return device.getName();
            }
        }

        return "";
    }

    /**
     * Get the btID with a given name
     * @param btName
     * @return
     */
    public static String getBluetoothBTID(String btName) {
        setBluetoothState(true);

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> paireddevices = mBluetoothAdapter.getBondedDevices();

        for (BluetoothDevice device : paireddevices) {
            if (device.getName().toLowerCase().equals(btName)) {
                return device.getAddress();
            }
        }

        return "";
    }


    /**
     * Save a new connected Device
     * @param idOfDevice
     */
    public void saveActualConnectedDevice(String idOfDevice) {
        SaveDataHandler saveDataHandler = new SaveDataHandler(context);
        saveDataHandler.putData("str_IDOFCONNECTEDDEVICE", idOfDevice);
    }


    /**
     * Get the ID of the actual connected device
     * @return
     */
    public String getIDActualConnectedDevice() {
        SaveDataHandler saveDataHandler = new SaveDataHandler(context);
        return saveDataHandler.getData("str_IDOFCONNECTEDDEVICE", "");
    }

    /**
     * get the Bluetooth Device with a given ID
     * @param idOfDevice
     * @return
     */
    public BluetoothDevice getDeviceFromID(String idOfDevice) {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> paireddevices = mBluetoothAdapter.getBondedDevices();

        for (BluetoothDevice device : paireddevices) {
            if (device.getAddress().equals(idOfDevice)) {
                return device;
            }
        }
        return null;
    }


    /**
     * Check if the Device is inside the list of paired Bluetooth devices
     * @param ID
     * @return
     */
    public boolean checkDeviceIsInList(String ID) {
        setBluetoothState(true);
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> paireddevices = mBluetoothAdapter.getBondedDevices();
        boolean isPaired = false;
        for (BluetoothDevice device : paireddevices) {
            if (device.getAddress().equals(ID)) {
                isPaired = true;
                break;
            }
        }
        return isPaired;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (bluetoothRequester != null) {
            bluetoothRequester = null;
        }
    }

    @Override
    public void onConnected() {
    }
}
