// Stand-in for a physical NFC tag and the NFC service that talks to it: an in-memory NDEF tag
// behind the hidden android.nfc.INfcTag interface, so the real android.nfc.tech.Ndef and
// NdefFormatable classes connect, read, write and format it. Under Robolectric, whose
// ShadowBasicTagTechnology turns connect() into a flag that never reaches the Tag, getTag() gives
// a tag whose one technology is already marked connected.
package de.rentanor.stub;

import android.nfc.ErrorCodes;
import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.nfc.tech.Ndef;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

/**
 * A writable NFC Forum type 2 tag. A blank tag offers only NdefFormatable; once formatted (or when
 * made with a message) it offers Ndef. getTag() gives the android.nfc.Tag as Android delivers it
 * in NfcAdapter.EXTRA_TAG; like a real tag it shows the state at the time it is taken, so take a
 * new one after formatting.
 */
public class InMemoryNfcTag extends INfcTag.Stub {

    private static final int SERVICE_HANDLE = 1;
    private static final int MAX_NDEF_SIZE = 868;
    private static final byte[] ID = {0x04, 0x52, 0x4E, 0x41, 0x02, 0x3A, (byte) 0x80};

    private boolean formatted;
    private NdefMessage message;

    /**
     * A blank tag that still has to be formatted.
     */
    public InMemoryNfcTag() {
        formatted = false;
    }

    /**
     * A formatted tag that already holds message.
     */
    public InMemoryNfcTag(NdefMessage message) {
        formatted = true;
        this.message = message;
    }

    /**
     * The message stored on the tag, or null if the tag is blank or formatted without one.
     */
    public synchronized NdefMessage getMessage() {
        return message;
    }

    public synchronized Tag getTag() {
        Bundle extras = new Bundle();
        if (formatted) {
            extras.putParcelable(Ndef.EXTRA_NDEF_MSG, message);
            extras.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, MAX_NDEF_SIZE);
            extras.putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_WRITE);
            extras.putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2);
        }
        Tag tag = new Tag(ID, getTechList(SERVICE_HANDLE), new Bundle[]{extras}, SERVICE_HANDLE, 0, this);
        // Robolectric's connect() never marks it, and Ndef and NdefFormatable check it.
        tag.setConnectedTechnology(getTechList(SERVICE_HANDLE)[0]);
        return tag;
    }

    @Override
    public int connect(int nativeHandle, int technology) {
        return ErrorCodes.SUCCESS;
    }

    @Override
    public int reconnect(int nativeHandle) {
        return ErrorCodes.SUCCESS;
    }

    @Override
    public synchronized int[] getTechList(int nativeHandle) {
        return new int[]{formatted ? TagTechnology.NDEF : TagTechnology.NDEF_FORMATABLE};
    }

    @Override
    public synchronized boolean isNdef(int nativeHandle) {
        return formatted;
    }

    @Override
    public boolean isPresent(int nativeHandle) {
        return true;
    }

    /**
     * Raw commands are not understood by this tag.
     */
    @Override
    public TransceiveResult transceive(int nativeHandle, byte[] data, boolean raw) {
        return null;
    }

    @Override
    public synchronized NdefMessage ndefRead(int nativeHandle) {
        return message;
    }

    @Override
    public synchronized int ndefWrite(int nativeHandle, NdefMessage msg) {
        if (!formatted)
            return ErrorCodes.ERROR_IO;
        message = msg;
        return ErrorCodes.SUCCESS;
    }

    @Override
    public int ndefMakeReadOnly(int nativeHandle) {
        return ErrorCodes.ERROR_NOT_SUPPORTED;
    }

    @Override
    public boolean ndefIsWritable(int nativeHandle) {
        return true;
    }

    /**
     * Formatting leaves the tag empty; NdefFormatable.format then writes its message.
     */
    @Override
    public synchronized int formatNdef(int nativeHandle, byte[] key) {
        formatted = true;
        message = null;
        return ErrorCodes.SUCCESS;
    }

    @Override
    public Tag rediscover(int nativeHandle) {
        return getTag();
    }

    @Override
    public int setTimeout(int technology, int timeout) {
        return ErrorCodes.SUCCESS;
    }

    @Override
    public int getTimeout(int technology) {
        return 0;
    }

    @Override
    public void resetTimeouts() {
    }

    @Override
    public boolean canMakeReadOnly(int ndefType) {
        return false;
    }

    @Override
    public int getMaxTransceiveLength(int technology) {
        return 0;
    }

    @Override
    public boolean getExtendedLengthApdusSupported() {
        return false;
    }

    @Override
    public boolean isTagUpToDate(long cookie) {
        return true;
    }
}
