/*
 * Adapter that shows the stored Individual_Data rows from SQLHandle and lets the user edit, add
 * and delete them. Each row binds its data object and opens an app chooser when its picture is
 * tapped. Each row also offers a spinner of wear numbers drawn from R.array.WearArray. Edits from
 * the chooser and the spinner change the in-memory objects in data, while adding and deleting go
 * through SQLHandle and then reload data from it. The adapter also serves as the list's long-click
 * listener, which asks before deleting a row.
 */
package de.rentanor.listviews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Toast;

import de.rentanor.R;
import de.rentanor.data.BluetoothData_Data;
import de.rentanor.data.ISaveApplications_Data;
import de.rentanor.data.Individual_Data;
import de.rentanor.data.Visibilty;
import de.rentanor.databinding.XySinglerowIndividualBinding;
import de.rentanor.fragment.IFragment;
import de.rentanor.fragment.sub.Fragment_Applications;
import de.rentanor.sql.SQLHandle;

import java.util.List;

/**
 * Die einzellnen List für den Benutzer
 */

public class Listview_individual extends BaseAdapter implements AdapterView.OnItemLongClickListener {

    Context context;
    LayoutInflater inflater;
    /**
     * Rows in display order. getView, the click handlers and the long-click dialog all index into
     * it by position, and it is replaced only through setData or showNewBTElement.
     */
    List<Individual_Data> data;
    IFragment iFragment;

    Visibilty visibilty = new Visibilty();


    /**
     * Erstellt eine Liste aus IndividualData
     * @param context
     * @param inflater
     */
    public Listview_individual(Context context, LayoutInflater inflater, IFragment iFragment)
    {
        this.inflater = inflater;
        this.context = context;
        SQLHandle sqlHandle = SQLHandle.getInstance(context);
        data = sqlHandle.getAllData();
        this.iFragment = iFragment;
    }

    /**
     * Swaps the whole list and notifies the view, so every visible row is rebuilt.
     */
    public void setData(List<Individual_Data> data){
        this.data = data;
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

    /**
     * The position doubles as the ID; no stable ID comes from the data.
     */
    @Override
    public long getItemId(int position) {
        return  position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh binding is inflated on every call and convertView is not reused, so each call
        // also registers new listeners on new views.
        final XySinglerowIndividualBinding binding = DataBindingUtil.inflate(inflater, R.layout.xy_singlerow_individual, parent, false);
        binding.setIndividualData(data.get(position));

        // One Visibilty object is shared by all rows. It is only ever set to true, and only for
        // package "rentanor.autoplaypro".
        binding.setVisibility(visibilty);
        if(context.getPackageName().equals("rentanor.autoplaypro"))
        {
            visibilty.setVisible(true);
        }

        // The row position rides on the view's tag and is read back in the click handler.
        binding.ivPictureText.setTag(position);

        binding.ivPictureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int rowPosition = (int)view.getTag();
                // Opens the app list so the user can choose the app for this row
                ISaveApplications_Data iSaveApplications_data = new ISaveApplications_Data() {
                    @Override
                    public void saveName(String name) {
                        // Only the in-memory object is changed here; nothing in this class writes
                        // the chosen app to SQLHandle.
                        data.get(rowPosition).setApp_Name(name);
                    }

                    @Override
                    public void savePackageName(String packageName) {
                        data.get(rowPosition).setPackage_Path(packageName);
                    }
                };

                Fragment_Applications fragment_applications = new Fragment_Applications(iSaveApplications_data, true);
                iFragment.setNextFragment(fragment_applications);
            }
        });


        //Wear-Auswahl SetUp
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, context.getResources().getStringArray(R.array.WearArray));



        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(arrayAdapter);
        String[] wearNumbers = context.getResources().getStringArray(R.array.WearArray);

        // Preselects the spinner entry equal to the row's current wear number. With no match, the
        // spinner keeps its first entry.
        int i = 0;
        for (String wearNumber: wearNumbers)
        {
            if(data.get(position).getWear_Number().equals(wearNumber))
            {
                binding.spinner.setSelection(i);
                break;
            }
            i++;
        }


        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String[] wearNumbers = context.getResources().getStringArray(R.array.WearArray);
                // Selecting the value the row already holds changes nothing, which covers the
                // preselection above and the resets below.
                if(!wearNumbers[pos].equals(data.get(position).getWear_Number())) {
                    // Position 0 clears the wear number to an empty string. Any other position
                    // asks setWear_Number to take the new value.
                    if (pos > 0) {
                        // When setWear_Number returns false, the spinner is moved back to the
                        // entry matching the value the row still holds, or to entry 0 if that
                        // value is not in the array.
                        if(!data.get(position).setWear_Number(wearNumbers[pos])) {
                            //Falsche eingabe oder es exisitert bereits
                            boolean allreadySet = false;
                            int countPos = 0;
                            for (String wearNumber : wearNumbers) {
                                if (data.get(position).getWear_Number().equals(wearNumber)) {
                                    binding.spinner.setSelection(countPos);
                                    allreadySet = true;
                                    break;
                                }
                                countPos++;
                            }
                            if(!allreadySet)
                                binding.spinner.setSelection(0);
                        }
                    } else {
                        data.get(position).setWear_Number("");
                    }
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return binding.getRoot();
    }

    /**
     * Erstellt einen Neuen Eintrag in die BT anzeige liste
     * @param bundle
     * @param skipReload soll es Activity neu laden (false neu laden)
     * @return
     */
    public boolean createNewBTElement(Bundle bundle, boolean skipReload)
    {
        // A row is created only when the bundle yields a non-null address and checkIDNew accepts
        // it. Otherwise false is returned, with a toast when the address is already known.
        BluetoothData_Data tmp = new BluetoothData_Data(bundle);
        if(tmp.getAdress() != null)
        {
            SQLHandle sql = SQLHandle.getInstance(context);
            if(sql.checkIDNew(tmp.getAdress()))
            {
                Toast.makeText(context, context.getString(R.string.CreateElement), Toast.LENGTH_SHORT).show();
                sql.createRow(tmp.getName(), tmp.getAdress());
                // true in skipReload skips the list reload.
                if(!skipReload)
                    showNewBTElement();

                return true;
            }
            else
            {
                Toast.makeText(context, tmp.getName() + " " + context.getString(R.string.alreadyExist), Toast.LENGTH_LONG).show();
            }
        }
        return false;
    }

    /**
     * Zeigt einen Eintag in der BT Liste
     */
    public void showNewBTElement()
    {
        // Re-reads every row from SQLHandle and hands the list to setData, which refreshes the
        // view.
        SQLHandle sql = SQLHandle.getInstance(context);
        data = sql.getAllData();
        setData(sql.getAllData());
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position, long id) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The positive button carries the "no" label and only closes the dialog. The negative
        // button carries "yes" and performs the delete.
        builder.setPositiveButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        });
        builder.setNegativeButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    SQLHandle sqlHandle = SQLHandle.getInstance(context);
                    // Deletes by the row's BT_ID, then reloads all rows so that positions match
                    // the database again. Any exception is swallowed.
                    sqlHandle.deleteBTID(data.get(position).getBT_ID());
                    setData(sqlHandle.getAllData());
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        });

        builder.setTitle(context.getString(R.string.delete) + " " + data.get(position).getBTName());
        builder.setMessage(context.getString(R.string.areYouSure));
        builder.setCancelable(true);
        builder.create().show();
        // Returning true consumes the long press, so the list does not also treat it as a normal
        // item click.
        return true;
    }
}
