/*
 * Adapts seek bar progress callbacks to one shared listener, prefixing each call with the source
 * id fixed at construction so the listener can tell which bound seek bar fired.
 */
package android.databinding.generated.callback;

import android.databinding.adapters.SeekBarBindingAdapter;
import android.widget.SeekBar;

public final class OnProgressChanged implements SeekBarBindingAdapter.OnProgressChanged {
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnProgressChanged(int sourceId , SeekBar seekBar,int progress,boolean fromUser);
    }



    public OnProgressChanged(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    public void onProgressChanged(SeekBar seekBar,int progress,boolean fromUser) {
        // The arguments pass through unchanged; the listener must be non-null when progress
        // changes.
        this.mListener._internalCallbackOnProgressChanged(this.mSourceId, seekBar, progress,fromUser);
    }
}
