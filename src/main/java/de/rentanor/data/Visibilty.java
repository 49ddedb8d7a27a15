/*
 * Single bindable boolean flag, false until set; each setVisible call notifies bound views through
 * the generated BR.visible id so they re-read isVisible.
 */
package de.rentanor.data;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import de.rentanor.BR;

public class Visibilty extends BaseObservable {
    private boolean visible = false;

    public Visibilty(){

    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(BR.visible);
    }

    @Bindable
    public boolean isVisible(){
        return visible;
    }
}
