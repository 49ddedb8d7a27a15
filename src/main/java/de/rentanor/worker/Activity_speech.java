/*
 * Opens the system speech recognizer at start and uses its answer to connect to a named Bluetooth
 * device. The spoken text must contain a keyword followed by the device name. The name is resolved
 * to an id through SQLHandle first and BluetoothHandler second. Worker then starts the connection
 * without disabling Wi-Fi.
 */
package de.rentanor.worker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.widget.Toast;

import de.rentanor.handler.BluetoothHandler;
import de.rentanor.sql.SQLHandle;

import java.util.List;

public class Activity_speech extends Activity {
    /**
     * Matched in onActivityResult to recognise the recognizer's reply.
     */
    private static final int SPEECH_REQUEST_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        displaySpeechRecognizer();
    }

    // Create an intent that can start the Speech Recognizer activity
    private void displaySpeechRecognizer() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Start the activity, the intent will be populated with the speech text
        startActivityForResult(intent, SPEECH_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {
            List<String> results = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);
            // Only the first hypothesis is used, lowercased so the keywords match regardless of
            // how they were capitalised.
            String spokenText = results.get(0).toLowerCase();
            int index = -1;
            String[] speechCommands = {"connect ", "verbinde "};
            String actualFoundString = "";
            // Keywords are tried in order and the first one found wins. Example: "please connect
            // my speaker" has "connect " at index 7, so the name is substring(15), which is "my
            // speaker".
            for (String stringActual : speechCommands) {
                index = spokenText.indexOf(stringActual);
                if (index > -1) {
                    actualFoundString = stringActual;
                    break;
                }
            }
            if (index > -1) {
                String deviceToConnect = spokenText.substring(index + actualFoundString.length());
                SQLHandle sqlHandler = SQLHandle.getInstance(getApplicationContext());
                boolean actualBluetoothState = BluetoothHandler.getBluetoothState();
                // A name saved in the app's database takes precedence; the Bluetooth lookup is the
                // fallback when it returns empty.
                String MyBTID = sqlHandler.checkNameNew(deviceToConnect);
                if (MyBTID.equals("")) {
                    MyBTID = BluetoothHandler.getBluetoothBTID(deviceToConnect);
                }

                if (! MyBTID.equals("")) {
                    Worker worker = new Worker(getApplicationContext());
                    worker.setWhichConnectingRunning(Worker.cint_Bluetooth);
                    worker.startConnecting(MyBTID, false);
                } else {
                    Toast.makeText(getApplicationContext(), "Not found: " + deviceToConnect, Toast.LENGTH_LONG).show();
                    // Puts Bluetooth back to the on/off state read before the lookup.
                    BluetoothHandler.setBluetoothState(actualBluetoothState);
                }
            } else {
                Toast.makeText(getApplicationContext(), "Use keywords 'Connect ..' or 'Verbinde ..', Your text: " + spokenText, Toast.LENGTH_LONG).show();
            }
        }
        // A cancelled or failed recognition closes the screen too.
        finish();
        super.onActivityResult(requestCode, resultCode, data);
    }
}
