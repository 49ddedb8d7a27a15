package de.rentanor.handler;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;

import de.rentanor.Cfg;

/**
 * Basisklasse fuer alles rund um NFC
 */

public class NfcHandler {

    private Activity activity;
    private NfcAdapter nfcAdpt;

    /**
     * BAsisklasse fuer alles rund um NFC
     * @param activity
     */
    public NfcHandler (Activity activity) {
        this.activity = activity;
    }


    /**
     * Ueberprueft, ob NFC verfuegbar ist
     * @param activity
     * @throws NFCNotSupported -> NFC wird nicht unterstuetzt
     * @throws NFCNotEnabled -> NFC ist nicht akitviert
     */
    public static void verifyNFC(Activity activity) throws NFCNotSupported, NFCNotEnabled {

        // getDefaultAdapter returns null when the device has no NFC hardware. That check must come
        // before isEnabled, which is called on the adapter.
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(activity);

        if (nfcAdapter == null)
            throw new NFCNotSupported();

        if (!nfcAdapter.isEnabled())
            throw new NFCNotEnabled();
    }

    /**
     * NFC ist aktiviert?
     * @return
     */
    public boolean isNFCenabled() {
        final NfcManager manager = (NfcManager) activity.getApplicationContext().getSystemService(Context.NFC_SERVICE);
        final NfcAdapter adapter = manager.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * NFC verfuegbar?
     * @return
     */
    public boolean hasDeviceNFC() {
        // A found adapter is cached as true under "m_DeviceSupportNFC". getData stores false on
        // first read, and the value is never set back to false, so later calls skip the lookup.
        SaveDataHandler saveDataHandler = new SaveDataHandler(activity.getApplicationContext());
        boolean deviceSupportsNfc = saveDataHandler.getData("m_DeviceSupportNFC", false);
        if (!deviceSupportsNfc) {
            final NfcManager manager = (NfcManager) activity.getApplicationContext().getSystemService(Context.NFC_SERVICE);
            final NfcAdapter adapter = manager.getDefaultAdapter();
            if (adapter != null) {
                deviceSupportsNfc = true;
                saveDataHandler.putData("m_DeviceSupportNFC", deviceSupportsNfc);
            }
        }
            return deviceSupportsNfc;
    }

    /**
     * NFC-Scan Methode in Main wird aktiviert
     * @param activity
     */
    public void enableDispatch(Activity activity) {
        // verifyNFC throws when NFC is missing or switched off. The catch then leaves foreground
        // dispatch unregistered without telling the caller.
        if (hasDeviceNFC()) {
            try {
                verifyNFC(activity);
                Intent nfcIntent = new Intent(activity, activity.getClass());
                nfcIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, nfcIntent,0);
                IntentFilter[] intentFiltersArray = new IntentFilter[] {};
                // Each inner array is one technology set, and a tag matches if it fits any set. So
                // tags exposing either Ndef or NdefFormatable reach the dispatch.
                String[][] techList = new String[][] { new String[] { Ndef.class.getName() }, new String[] { NdefFormatable.class.getName() } };
                NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
                adapter.enableForegroundDispatch(activity, pendingIntent, intentFiltersArray, techList);
            }catch (NFCNotSupported | NFCNotEnabled e){
            }
        }
    }

    /**
     * NFC-Scan Methode in Main wird deaktiviert
     */
    public void disableDispatch() {
        // Uses the same cached device check as enableDispatch, so the adapter is only fetched on
        // devices that reported NFC hardware.
        if(hasDeviceNFC()) {
            nfcAdpt = NfcAdapter.getDefaultAdapter(activity);
            nfcAdpt.disableForegroundDispatch(activity);
        }
    }

    /**
     * Schreibt eine Nachricht auf einen NFC-Tag
     * @param tag
     * @param ndef
     * @param message
     * @return
     */
    public boolean writeTag(Tag tag, Ndef ndef, NdefMessage message) {
        boolean written = false;
        if (tag != null) {
            try {
                // A null ndef is taken as an unformatted tag, which gets formatted with the
                // message. In the ndef branch, writeNdefMessage is called without connect, so the
                // caller must already have connected it.
                if (ndef == null) {
                    NdefFormatable format = NdefFormatable.get(tag);
                    if (format != null) {
                        format.connect();
                        try {
                            format.format(message);
                            // Set right after format succeeds, so an exception from close still
                            // returns true.
                            written = true;
                        } finally {
                            format.close();
                        }
                    } else {
                        return false;
                    }
                }
                else
                    ndef.writeNdefMessage(message);

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return written;
            }
        }
        return false;
    }

    /**
     * Loescht eine Nachricht auf einen NFC-Tag
     * @param tag
     * @return
     */
    public boolean deleteTag(Tag tag) {
        if (tag != null) {
            try {
                // Tags with Ndef are overwritten. Tags with only NdefFormatable are formatted. Any
                // other tag returns false.
                Ndef ndef = Ndef.get(tag);//is ndef technology type supported by tag?
                if (ndef == null) {
                    NdefFormatable format = NdefFormatable.get(tag);
                    if (format != null) {
                        // A single TNF_EMPTY record gives a valid NDEF message that carries no
                        // data. This is what "deleting" writes.
                        NdefRecord record = new NdefRecord(NdefRecord.TNF_EMPTY, null, null, null);
                        NdefMessage message = new NdefMessage(record);
                        format.connect();
                        try {
                            format.format(message);
                        } finally {
                            format.close();
                        }
                    } else {
                        return false;
                    }
                } else {
                    NdefRecord record = new NdefRecord(NdefRecord.TNF_EMPTY, null, null, null);
                    NdefMessage message = new NdefMessage(record);
                    ndef.connect();
                    try {
                        ndef.writeNdefMessage(message);
                    } finally {
                        ndef.close();
                    }
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }


    /**
     * Schreibt eine Nachricht auf einen NFC-Tag
     * @param tag
     * @param message
     * @return
     */
    public boolean writeTag(Tag tag, NdefMessage message) {
        if (tag != null)
        {
            try
            {
                // Connects and closes the technology itself. Returns false for a null tag, for a
                // tag with neither technology, or on any exception.
                Ndef ndef = Ndef.get(tag);//is ndef technology type supported by tag?
                if (ndef==null)
                {
                    NdefFormatable format = NdefFormatable.get(tag);
                    if (format != null)
                    {
                        format.connect();
                        try
                        {
                            format.format(message);
                        }
                        finally
                        {
                            format.close();
                        }
                    }
                    else
                    {
                        return false;
                    }
                }
                else
                {
                    ndef.connect();
                    try
                    {
                        ndef.writeNdefMessage(message);
                    }
                    finally
                    {
                        ndef.close();
                    }
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public NdefMessage createUriMessage(String payload, String scheme)
    {
        // The scheme is prepended as given, e.g. scheme "tel:" and payload "123" give "tel:123".
        NdefRecord record = NdefRecord.createUri(scheme+payload);
        NdefMessage msg = new NdefMessage(new NdefRecord[] { record });
        return msg;
    }
    public NdefMessage createExternalMessage(String payload)
        {
        // getBytes uses the platform default charset. createExternal builds the record type
        // "sdsg:bt" from domain and type.
        byte[] bytes = payload.getBytes();
        NdefRecord record = NdefRecord.createExternal("sdsg", "bt", bytes);
        NdefMessage msg = new NdefMessage(new NdefRecord[] { record });
        return msg;
    }

    public NdefMessage createExternalMessage(byte[] bytes)
    {
        NdefRecord record = NdefRecord.createExternal("sdsg", "bt", bytes);
        NdefMessage msg = new NdefMessage(new NdefRecord[] { record });
        return msg;
    }

    /**
     * Erstellt die Bytes fuer den NFC-Tag aus dem Hex-String; an der Stelle 7 steht 16, wenn das WLAN beim Abspielen aus ist
     * @param btAddress
     * @param wlanOffWhilePlaying
     * @return
     */
    public byte[] createMessageToNFC(String btAddress, boolean wlanOffWhilePlaying) {
        // The hex string is split at ":". For example, six bytes "01:02:03:04:05:06" give temp of
        // length 6 and send of length 7.
        byte[] temp = ConvertHandler.hexStringToByteArray(btAddress, ":");
        byte wlanOffFlag = 0;

        if(wlanOffWhilePlaying)
            wlanOffFlag = 16;

        byte[] send = new byte[temp.length + 1];

        // Cfg.TYPE_SORT_INT maps each output position to a source index. The position mapped to 7
        // carries the Wi-Fi flag: 16 when Wi-Fi goes off while playing, otherwise 0. The table needs
        // at least send.length entries, and every other value must be below temp.length.
        for (int i = 0; i < send.length;i++)
        {
            if(Cfg.TYPE_SORT_INT[i] == 7)
                send[i] = wlanOffFlag;
            else
                send[i] = temp[Cfg.TYPE_SORT_INT[i]];
        }
        return send;
    }



    /**
     * Marker exceptions without a message, thrown only by verifyNFC.
     */
    public static class NFCNotSupported extends Exception {
    }

    public static class NFCNotEnabled extends Exception {
    }
}
