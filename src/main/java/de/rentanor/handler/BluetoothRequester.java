/*
 * Connects or disconnects one Bluetooth device on the A2DP, headset and health profiles. It asks
 * the adapter for each profile's proxy and, as each proxy arrives in onServiceConnected, calls
 * that proxy's connect or disconnect method through reflection. request must come first, because
 * it stores the adapter and device the callback uses. Work only happens when a callback was given
 * and a non-empty ID is stored under "str_var_ActualBTConnectingID". onConnected runs after each
 * successful connect call, so it can fire once per profile.
 */
package de.rentanor.handler;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothHealth;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.lang.reflect.Method;

/**
 * Class for connecting or disconnecting a bluetooth device
 */
public class BluetoothRequester implements BluetoothProfile.ServiceListener {

    private BluetoothAdapter adapter;
    private BluetoothDevice mDevice;
    private BluetoothA2dp mBluetoothA2DP;
    private BluetoothHealth mBluetoothHealth;
    private BluetoothHeadset mBluetoothHeadset;
    /**
     * Chooses between connect and disconnect in every profile branch; it starts as true.
     */
    private boolean mIsConnect = true;

    /**
     * When null, onServiceConnected ignores every proxy it receives.
     */
    private BluetoothRequester.Callback mCallback;
    private Context context;

    /**
     * Callback for returning when a device is connected
     */
    public interface Callback {
        public void onConnected();
    }

    /**
     * Constructor for setting callback and context
     * @param callback
     * @param context
     */
    public BluetoothRequester(BluetoothRequester.Callback callback, Context context){
        mCallback = callback;
        this.context = context;
    }


    /**
     * Request a connection between the given BluetoothDevice and the App
     * @param context Context of the App
     * @param adapter BluetoothAdapter which tries to connect
     * @param device Device to which the connection is made
     */
    public void request(Context context, BluetoothAdapter adapter, BluetoothDevice device){
        this.adapter = adapter;
        mDevice = device;

        // Three asynchronous requests; each is answered by its own onServiceConnected call, in any
        // order.
        adapter.getProfileProxy(context, this, BluetoothProfile.A2DP);
        adapter.getProfileProxy(context, this, BluetoothProfile.HEADSET);
        adapter.getProfileProxy(context, this, BluetoothProfile.HEALTH);
    }


    /**
     * On connection with a BluetoothProfile
     * @param profile when which profile was connected
     * @param proxy over which proxy the connection is made
     */
    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        if(mCallback != null) {
            SaveDataHandler saveDataHandler = new SaveDataHandler(context);
            // An empty stored ID means no connection is in progress; the else branch then closes
            // the proxy at once.
            if (!saveDataHandler.getData("str_var_ActualBTConnectingID", "").equals("")) {


                if (profile == BluetoothProfile.A2DP) {
                    mBluetoothA2DP = (BluetoothA2dp)proxy;
                    try {
                        if (mIsConnect) {
                            // connect is not part of the public SDK, so it is looked up by
                            // reflection and made accessible before it is invoked.
                            Method method = BluetoothA2dp.class.getDeclaredMethod("connect", BluetoothDevice.class);
                            method.setAccessible(true);

                            method.invoke(mBluetoothA2DP, mDevice);
                            // Runs as soon as the reflective call returns without throwing,
                            // whatever that call returned.
                            mCallback.onConnected();
                            // The proxy is released after a connect; the disconnect path below
                            // leaves it open.
                            adapter.closeProfileProxy(BluetoothProfile.A2DP, proxy);
                        } else {
                            Method method = BluetoothA2dp.class.getDeclaredMethod("disconnect", BluetoothDevice.class);
                            method.setAccessible(true);
                            method.invoke(mBluetoothA2DP, mDevice);
                        }
                    } catch (Exception e) {
                        // Any reflection failure, such as a missing method or an exception from
                        // the invoked call, closes the proxy and ends this callback.
                        adapter.closeProfileProxy(BluetoothProfile.A2DP, proxy);
                        return;
                    }

                } else if (profile == BluetoothProfile.HEADSET) {
                    mBluetoothHeadset = (BluetoothHeadset)proxy;

                    try {
                        if (mIsConnect) {
                            // Same reflective connect as for A2DP, resolved on the headset proxy
                            // class.
                            Method method = BluetoothHeadset.class.getDeclaredMethod("connect", BluetoothDevice.class);
                            method.setAccessible(true);

                            method.invoke(mBluetoothHeadset, mDevice);
                            mCallback.onConnected();
                            adapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);
                        } else {
                            Method method = BluetoothHeadset.class.getDeclaredMethod("disconnect", BluetoothDevice.class);
                            method.setAccessible(true);

                            method.invoke(mBluetoothHeadset, mDevice);
                        }
                    } catch (Exception e) {
                        adapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);
                        return;
                    }

                } else if (profile == BluetoothProfile.HEALTH) {
                    // The health branch follows the same connect, callback and close pattern as
                    // the two branches above.
                    mBluetoothHealth = (BluetoothHealth)proxy;

                    try {
                        if (mIsConnect) {
                            Method method = BluetoothHealth.class.getDeclaredMethod("connect", BluetoothDevice.class);
                            method.setAccessible(true);

                            method.invoke(mBluetoothHealth, mDevice);
                            mCallback.onConnected();
                            adapter.closeProfileProxy(BluetoothProfile.HEALTH, proxy);
                        } else {
                            Method method = BluetoothHealth.class.getDeclaredMethod("disconnect", BluetoothDevice.class);
                            method.setAccessible(true);

                            method.invoke(mBluetoothHealth, mDevice);

                        }
                    } catch (Exception e) {
                        // No return is needed here, because this is the last branch.
                        adapter.closeProfileProxy(BluetoothProfile.HEALTH, proxy);
                    }
                }
            } else {
                // No device is being connected: the proxy is not needed.
                adapter.closeProfileProxy(profile, proxy);
            }
        }
    }

    /**
     * When the proxy is disconnected from the service
     * @param profile
     */
    @Override
    public void onServiceDisconnected(int profile) {

    }


    /**
     * Drops the references to the profile proxies when the object is collected; it does not close
     * them.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        try {

            mBluetoothA2DP = null;
            mBluetoothHeadset = null;
            mBluetoothHealth = null;
        } catch (Exception ex) {
        }

    }
}
