/*
 * Contract for storing an application's display name and package name separately.
 */
package de.rentanor.data;

public interface ISaveApplications_Data {
    void saveName(String name);
    void savePackageName(String packagename);

}
