/*
 * Forwards every broadcast it receives to BluetoothService by retargeting the same intent, so the
 * action and extras are handled there instead of in onReceive. On Android O and later
 * startForegroundService is used, which obliges the service to call startForeground soon after
 * starting. startPlayBT repeats the logic of BluetoothService.startPlayBT and stores its
 * WorkerPlay in the workerPlay field; onReceive does not call it.
 */
package de.rentanor.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import de.rentanor.handler.BluetoothHandler;
import de.rentanor.handler.SaveDataHandler;
import de.rentanor.worker.IWorkerPlay;
import de.rentanor.worker.Worker;
import de.rentanor.worker.WorkerPlay;
import de.rentanor.worker.WorkerPlayFactory;

public class BluetoothReceiver extends BroadcastReceiver {

    WorkerPlay workerPlay;

    @Override
    public void onReceive(Context context, Intent intent) {

        // setClass turns the broadcast into an explicit service intent while keeping its action
        // and extras.
        intent.setClass(context, BluetoothService.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }

    }

    public void startPlayBT(boolean withPackage,
                            SaveDataHandler saveDataHandler,
                            Worker worker,
                            Context context,
                            String id,
                            int twoTimesConnecting) {

        boolean start = false;

        /*Status setzen*/
        int connectingState = worker.getConnectingState();
        // Above cint_ConnectingToDeviceRunning, start is forced true; at or below it, Bluetooth is
        // claimed as the running connection and start is left to the device check and the global
        // setting.
        if (connectingState <= Worker.cint_ConnectingToDeviceRunning) {

            worker.setWhichConnectingRunning(Worker.cint_Bluetooth);
            worker.setStr_ActualWLANOnState(false);

        } else {
            start = true;
        }

        IWorkerPlay iWorkerPlay = new WorkerPlayFactory().getWorkerPlay(WorkerPlayFactory.BLUETOOTH, id, twoTimesConnecting);

        start = start || iWorkerPlay.checkINDIVIDUALDevice(context);
        boolean startafterevery = saveDataHandler.getData("cv_startaftereveryconnecting", true);

        if (startafterevery || start) {

            // Package mode skips disableWLANWhilePlaying and builds its source with -1 in place of
            // twoTimesConnecting.
            if (withPackage) {

                BluetoothHandler bluetooth = new BluetoothHandler(context);
                bluetooth.saveActualConnectedDevice(id);

                workerPlay = new WorkerPlay(context, saveDataHandler,
                        new WorkerPlayFactory().getWorkerPlay(WorkerPlayFactory.BLUETOOTH, id, -1));

                workerPlay.startPackage();

            } else {

                BluetoothHandler bluetooth = new BluetoothHandler(context);
                bluetooth.saveActualConnectedDevice(id);

                worker.disableWLANWhilePlaying();

                workerPlay = new WorkerPlay(context, saveDataHandler, iWorkerPlay);
                workerPlay.run();

            }

        }

    }

}
