package de.rentanor.handler;

import android.nfc.NdefRecord;
import android.os.AsyncTask;

import de.rentanor.Cfg;

import java.nio.charset.Charset;

import javax.crypto.spec.SecretKeySpec;

/**
 * Ließt vom NFC Chip die Daten aus
 */

public class NfcReadingTask extends AsyncTask<NdefRecord, Void, String[]>
{

    /**
     * Receives {text, wlanOffWhilePlaying} on the UI thread once reading has finished.
     */
    public interface AsyncResponse {
        void processFinish(String[] output);
    }


    public AsyncResponse delegate = null;

    public NfcReadingTask (AsyncResponse delegate)
    {
        this.delegate = delegate;
    }

    @Override
    protected String[] doInBackground(NdefRecord... params)
    {
        String back = "Error";
        boolean wlanOffWhilePlaying = false;
        // Only the first record is read. Its payload is decrypted with AES before being
        // interpreted.
        byte[]  payload = params[0].getPayload();

        byte[] keyBytes = "AES_KEY_16_BYTES".getBytes(Charset.forName("UTF-8"));
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");

        try {
            CryptHandler cryptHandler = new CryptHandler(skeySpec, "AES");

            byte[] recoveredText = cryptHandler.decrypt(payload);

            byte[] temp;
            // A 7-byte result is reordered back through Cfg.TYPE_SORT_INT, the inverse of
            // createMessageToNFC, into six ":"-separated hex bytes. The slot mapped to 7 sets
            // wlanOffWhilePlaying when it holds 16.
            if (recoveredText.length == 7) {//Ohne rcord count
                temp = new byte[6];
                for (int i = 0;i < 7;i++)
                {
                    if(Cfg.TYPE_SORT_INT[i] == 7) {
                        if (recoveredText[i] == 16)
                            wlanOffWhilePlaying = true;
                    }
                    else
                        temp[Cfg.TYPE_SORT_INT[i]] = recoveredText[i];
                }
                back =  ConvertHandler.bytesToHex(temp, ":");
            }else if (recoveredText.length == 8) //mit record count
            {
                for (int i = 0;i < 7;i++)
                {
                    if(Cfg.TYPE_SORT_INT[i] == 7 && recoveredText[i] == 16)
                        wlanOffWhilePlaying = true;
                }
                back = "NoStart";
            }

        } catch (Exception e) {
        }
        return new String[]{back, String.valueOf(wlanOffWhilePlaying)};
    }

    @Override
    protected void onPostExecute(String[] result) {
        // back is never null, so the delegate is always called.
        if(result[0] != null)
            //Last NFC
                delegate.processFinish(result);
    }
}
