/*
 * Interface for an ad that is set up with an ad id and shown by a separate call.
 */
package de.rentanor.ad;

public interface IAdInterMethod {

    public void initAdClass(String adID);

    public void showAd();

}
