package de.rentanor.handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for handling with convertings from bytes and strings
 */
public class ConvertHandler {

    public String[] getStringsOfRow(int position, String[] allRows) {
        List<String> allItemsSeperator = new ArrayList<>();
        int startPos = 0;
        for (int i = 0; i < 20; i++) {
            int nextSeperatorPosition = allRows[position].indexOf(";", startPos);
            if (nextSeperatorPosition != -1) {
                allItemsSeperator.add(allRows[position].substring(startPos, nextSeperatorPosition));
                startPos = nextSeperatorPosition + 1;
            } else {
                allItemsSeperator.add(allRows[position].substring(startPos, allRows[position].length()));
                break;
            }
        }

        String[] returnStrings = new String[allItemsSeperator.size()];
        allItemsSeperator.toArray(returnStrings);

        return returnStrings;
    }

    /**
     * Convert a Hexadecimal String to a byte array
     *
     * @param s Hex String
     * @return Byte Array with all HexBytevalues
     */
    public static byte[] hexStringToByteArray(String s, String delimiters) {
        String cleared = s.replace(delimiters, "");


        int len = cleared.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(cleared.charAt(i), 16) << 4)
                    + Character.digit(cleared.charAt(i + 1), 16));
        }
        return data;
    }


    /**
     * Get HexadecimalString from the Bytearray
     *
     * @param bytes    Bytearray with all values
     * @param splitter The string which will displayed, if you need a divide
     * @return returns the HexadecimalString
     */
    public static String bytesToHex(byte[] bytes, String splitter) {
        StringBuilder stringBuilder = new StringBuilder();
        boolean useSplitter = true;
        if (splitter.equals("")) {
            useSplitter = false;
        }

        int arrayIterator = 0;
        int sizeOfArray = bytes.length;
        for (byte currentValue : bytes) {
            stringBuilder.append(String.format("%02x", currentValue));
            if (useSplitter && sizeOfArray != arrayIterator + 1) {
                stringBuilder.append(splitter);
            }
            arrayIterator++;
        }

        return stringBuilder.toString().toUpperCase();
    }
}
