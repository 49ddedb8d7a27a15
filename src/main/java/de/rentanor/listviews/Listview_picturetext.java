/*
 * Feeds a ListView with picture-and-text rows from a list of IListview_picturetext items.
 * Positions index straight into the list: getItem returns the element and getItemId the position
 * itself. getView inflates a new row binding on each call, copies the item's drawable and text
 * into it and runs the bindings before returning the root. setData swaps the list and tells the
 * ListView to refresh.
 */
package de.rentanor.listviews;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import de.rentanor.R;
import de.rentanor.databinding.XySinglerowPicturetextBinding;

import java.util.List;

/**
 * Adapter for a list of picture-and-text rows (apps, paired devices).
 */
public class Listview_picturetext extends BaseAdapter {

    LayoutInflater inflater;
    /**
     * The list is kept as passed in; edits made to it directly are not announced to the ListView.
     */
    List<IListview_picturetext> data;

    public Listview_picturetext(LayoutInflater inflater, List<IListview_picturetext> data)
    {
        this.inflater = inflater;
        this.data = data;
    }

    public void setData(List<IListview_picturetext> data){
        this.data = data;
        // Without this call the ListView keeps the old count and rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // attachToRoot is false because the ListView adds the returned row itself; parent only
        // supplies layout parameters.
        XySinglerowPicturetextBinding binding = DataBindingUtil.inflate(inflater, R.layout.xy_singlerow_picturetext, parent, false);
        binding.setDrawable(data.get(position).getDrawable());
        binding.setText(data.get(position).getText());
        // Runs the pending bindings now instead of on a later frame, so the row already shows its
        // picture and text when it is returned.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
