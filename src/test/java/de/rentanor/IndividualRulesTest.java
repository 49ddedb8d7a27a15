/*
 * Runs SQLHandle's device table against the Robolectric application context and checks the rules
 * of the Individual_Data objects that getAllData hands back. Rows are keyed by a Bluetooth ID and
 * created, tested for existence, filled column by column and deleted. The setters of a read-back
 * Individual_Data apply their own rules and write through to the same row: autoplay is refused
 * until an app is chosen, and umlauts are written out in names. SQLHandle holds its database
 * statically, so each test reopens it before it runs and closes it afterwards. One test checks
 * ImageHandler.drawableToBitmap on its own.
 */
package de.rentanor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import de.rentanor.data.Individual_Data;
import de.rentanor.handler.ImageHandler;
import de.rentanor.sql.SQLHandle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The rules beneath the individual page: SQLHandle's device table and Individual_Data's setters. */
@RunWith(RobolectricTestRunner.class)
public class IndividualRulesTest {
    /**
     * The Robolectric application serves both as SQLHandle's context and as the source of the
     * string resources compared with toasts.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private SQLHandle sql;

    @Before
    public void freshDb() {
        // SQLHandle keeps its database in static fields across tests: close the one left open, so
        // that each test opens its own
        SQLHandle.getInstance(context).closeDb();
        // Every test uses this handle, and closeDb below releases it again.
        sql = SQLHandle.getInstance(context);
    }

    @After
    public void closeDb() {
        sql.closeDb();
    }

    @Test
    public void rowsAreCreatedCheckedReadAndDeletedByBluetoothId() {
        // checkIDNew answers true while no row holds the ID, false once createRow has stored it,
        // and true again after deleteBTID.
        assertTrue(sql.checkIDNew("A"));
        sql.createRow("Box", "A");
        sql.createRow("Car", "B");
        assertFalse(sql.checkIDNew("A"));
        assertTrue(sql.checkIDNew("C"));

        // putData takes the Bluetooth ID, a DATABASE_ column name and a string value; the "9" and
        // "true" written here come back from getAllData as the int 9 and the boolean true.
        sql.putData("B", SQLHandle.DATABASE_VOLUME, "9");
        sql.putData("B", SQLHandle.DATABASE_STARTPLAY, "true");
        sql.putData("B", SQLHandle.DATABASE_APP, "Player");
        // The assertions below expect the rows in insertion order: index 0 is "Box" with ID "A",
        // index 1 is "Car" with ID "B".
        List<Individual_Data> all = sql.getAllData();
        assertEquals(2, all.size());
        Individual_Data box = all.get(0);
        assertEquals("A", box.getBT_ID());
        assertEquals("Box", box.getBTName());
        // Columns a fresh row never had written read back as empty strings, false and 0.
        assertEquals("", box.getApp_Name());
        assertEquals("", box.getPackage_Path());
        assertFalse(box.isStartPlay());
        assertEquals(0, box.getVolume());
        assertEquals("", box.getWear_Number());
        Individual_Data car = all.get(1);
        assertEquals("Car", car.getBTName());
        assertEquals("Player", car.getApp_Name());
        assertTrue(car.isStartPlay());
        assertEquals(9, car.getVolume());

        // Only row "A" goes; "B" stays, and "A" counts as new again.
        sql.deleteBTID("A");
        all = sql.getAllData();
        assertEquals(1, all.size());
        assertEquals("B", all.get(0).getBT_ID());
        assertTrue(sql.checkIDNew("A"));
    }

    @Test
    public void autoplayIsRefusedUntilAnAppIsChosen() {
        sql.createRow("Box", "A");
        Individual_Data data = sql.getAllData().get(0);

        // With no package path set, the call shows the SelectFirstaApp toast, leaves the flag
        // false and keeps the rahmen frame drawable.
        data.setStartPlay(true);
        assertEquals(context.getString(R.string.SelectFirstaApp), ShadowToast.getTextOfLatestToast());
        assertFalse(data.isStartPlay());
        assertEquals(R.drawable.rahmen, shadowOf(data.getRahmen()).getCreatedFromResId());
        // A package path of "default_" still counts as no app: the request is refused again and
        // the row keeps "false".
        data.setPackage_Path("default_");
        // Clearing the toast record makes the next assertion prove that this second call showed
        // its own toast.
        ShadowToast.reset();
        data.setStartPlay(true);
        assertEquals(context.getString(R.string.SelectFirstaApp), ShadowToast.getTextOfLatestToast());
        assertFalse(data.isStartPlay());
        assertEquals("false", sql.getData("A", SQLHandle.INT_STARTPLAY));

        // A real package path switches the frame to the white drawable, and autoplay is then
        // accepted and stored as "true".
        data.setPackage_Path("com.example.player");
        assertEquals(R.drawable.white, shadowOf(data.getRahmen()).getCreatedFromResId());
        data.setStartPlay(true);
        assertTrue(data.isStartPlay());
        assertEquals("true", sql.getData("A", SQLHandle.INT_STARTPLAY));
    }

    @Test
    public void drawableToBitmapDrawsADrawableThatHasNoBitmap() {
        // A ColorDrawable holds no bitmap, so drawableToBitmap has to draw it onto a new one; the
        // corner pixel must come out green.
        Bitmap bitmap = ImageHandler.drawableToBitmap(new ColorDrawable(Color.GREEN));
        assertEquals(Color.GREEN, bitmap.getPixel(0, 0));
    }

    @Test
    public void renamingWritesUmlautsOut() {
        sql.createRow("Box", "A");
        Individual_Data data = sql.getAllData().get(0);

        // As the expected text shows, ü becomes ue and ß becomes ss; an uppercase umlaut becomes
        // Ue or Oe before a lowercase letter or a space, but AE or OE before an uppercase letter
        // or at the end of the text.
        data.setBTName("Müller Übung ÄRGER Straße Ö Ö");
        assertEquals("Mueller Uebung AERGER Strasse Oe OE", data.getBTName());
        // The rewritten name also reaches the row in the table, not only the object.
        assertEquals("Mueller Uebung AERGER Strasse Oe OE", sql.getData("A", SQLHandle.INT_NAME));
    }
}
