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
     * Receives {text, isStart} on the UI thread once reading has finished.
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
        int index = 0;
        String back = "Error";
        boolean isStart = false;
        // Only the first record is read. Its payload is decrypted with AES before being
        // interpreted.
        byte[]  payloadO = params[index].getPayload();

        byte[] keyBytes = "AES_KEY_16_BYTES".getBytes(Charset.forName("UTF-8"));
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");

        try {
            CryptHandler crypthandler = new CryptHandler(skeySpec, "AES");

            byte[] recoveredText = crypthandler.decrypt(payloadO);

            byte[] temp;
            // A 7-byte result is reordered back through Cfg.TYPE_SORT_INT, the inverse of
            // createMessageToNFC, into six ":"-separated hex bytes. The slot mapped to 7 sets
            // isStart when it holds 16.
            if (recoveredText.length == 7) {//Ohne rcord count
                temp = new byte[6];
                for (int i = 0;i < 7;i++)
                {
                    if(Cfg.TYPE_SORT_INT[i] == 7) {
                        if (recoveredText[i] == 16)
                            isStart = true;
                    }
                    else
                        temp[Cfg.TYPE_SORT_INT[i]] = recoveredText[i];
                }
                ConvertHandler ch = new ConvertHandler();
                back =  ch.bytesToHex(temp, ":");
            }else if (recoveredText.length == 8) //mit record count
            {
                for (int i = 0;i < 7;i++)
                {
                    if(Cfg.TYPE_SORT_INT[i] == 7 && recoveredText[i] == 16)
                        isStart = true;
                }
                back = "NoStart";
            }

        } catch (Exception e) {
        }
        return new String[]{back, String.valueOf(isStart)};
    }

    @Override
    protected void onPostExecute(String[] result) {
        // back is never null, so the delegate is always called.
        if(result[0] != null)
            //Last NFC
                delegate.processFinish(result);
    }
}
