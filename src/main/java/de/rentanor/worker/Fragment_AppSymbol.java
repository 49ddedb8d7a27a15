package de.rentanor.worker;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import de.rentanor.R;

/**
 * Shows the app symbol in the middle of the screen while a worker activity is busy.
 */
public class Fragment_AppSymbol extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.mipmap.ic_appic);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        return imageView;
    }
}
