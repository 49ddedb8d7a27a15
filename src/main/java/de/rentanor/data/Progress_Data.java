/*
 * Immutable headline/text pair; the constructor takes the headline first, so swapped arguments
 * silently swap what the getters return.
 */
package de.rentanor.data;

public class Progress_Data {
    private String text;
    private String headline;

    public Progress_Data(String headline,String text) {
        this.text = text;
        this.headline = headline;
    }

    public String getText() {
        return text;
    }

    public String getHeadline() {
        return headline;
    }
}
