/*
 * Data-binding observable exposing two parameterless tag-action methods for callers.
 */
package de.rentanor.data;

import android.databinding.BaseObservable;

public class NFC_Data extends BaseObservable {


    public void writeNFCTag(){
    }

    public void deleteNFCTag(){

    }
}
