package de.rentanor.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import de.rentanor.handler.SaveDataHandler;
import de.rentanor.worker.Worker;
import de.rentanor.worker.WorkerPlay;
import de.rentanor.worker.WorkerPlayFactory;

/*
 *
 * Diese Klasse ist ein Broadcast Receiver und nutzt
 * den Intent HEADSET_PLUG um zu prüfen ob ein
 * Headset angeschlossen ist.
 * Bei einem angeschlossenen Kopfhörer wird die Play Funktion im
 * WorkerPlay gestartet.
 *
 * */

public class AudioReceiver extends BroadcastReceiver {

    WorkerPlay workerPlay;
    Worker worker;

    @Override
    public void onReceive(Context context, Intent intent) {

        try {

            worker = new Worker(context);

            /*
             * Hier wird der Intent[HEADSET_PLUG] geprüft*/
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {

                // A missing state extra gives -1, which matches neither switch, so the broadcast
                // is ignored.
                switch (intent.getIntExtra("state", -1)) {

                    /*Das zweite Argument stellt den Standard ein, d.h. wenn dort nichts steht
                    wird standardmäßig trotzdem gestartet*/
                    case 1:
                        /*Headset is connected => Play ody*/
                        SaveDataHandler saveDataHandler = new SaveDataHandler(context);

                        if (saveDataHandler.getData(saveDataHandler.makeVarName("cb_StartAppAfterConnectionHead",
                                "StartPlay"), true)) {

                            /*Prüfen ob überhaupt noch etwas anderes läuft*/
                            if (worker.getConnectingState() == Worker.cint_NoConnecting) {
                                // Marks the headset (10) as owner of the connection; unplugging
                                // only tears down while this mark is still set.
                                worker.setWhichConnectingRunning(Worker.cint_Audio);
                                workerPlay = new WorkerPlay(context, new SaveDataHandler(context),
                                        new WorkerPlayFactory().getWorkerPlay(WorkerPlayFactory.AUDIO));
                                workerPlay.run();
                            }
                        }

                        break;
                }

                switch (intent.getIntExtra("state", -1)) {

                    case 0:
                        /*Headset is disconnected => Pause ody*/

                        int whichConnectingRunning = worker.getWhichConnectingRunning();

                        // Playback started by Bluetooth (5) keeps running when a headset is
                        // unplugged.
                        if (whichConnectingRunning == Worker.cint_Audio) {

                            int connectingState = worker.getConnectingState();

                            if (connectingState > Worker.cint_NoConnecting) {

                                // Set only if this same receiver instance handled the plug event,
                                // as when AudioServiceOwn registers it.
                                if (workerPlay != null) {
                                    workerPlay.setStopConnection(true);
                                }

                                worker.disconnect("cb_SetVolumeWhileConnectHead");
                            }

                        }

                        // Runs on every unplug, whoever owns the connection.
                        worker.checkNoConnecting();

                        break;
                }
            }
        } catch (Exception e) {
            // Any failure, including a broadcast without an action, is shown as a toast instead of
            // crashing.
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

}
