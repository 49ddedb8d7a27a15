/*
 * Callback type whose only method, finish, takes no arguments and returns nothing.
 */
package de.rentanor.ad;

public interface onFinishListener {

    void finish();

}
