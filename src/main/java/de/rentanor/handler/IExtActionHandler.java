package de.rentanor.handler;

/**
 * Interface to pass the view handled actions
 */
public interface IExtActionHandler {
    void callGooglePlay();

    void callWebsite(String url);

    void startAlertDialog(String title);
}
