/*
 * Covers saving detail pages to the local DatabaseItem table and the saved tab built on it. Tests
 * either walk the UI to save a served item or seed rows straight into the table with store. They
 * then open the saved tab and check its rows, detail page, keyword filter and delete button
 * against both the on-screen list and the table.
 */
package com.cymevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cymevan.beans.events.DeleteEvent;
import com.cymevan.beans.local.DatabaseItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Saving a detail page to the phone, and the saved tab's list, detail, filter and delete.
 */
public class SaveTest extends AppTestBase {

    /**
     * Writes a row straight into the table without the UI; the description is a small HTML
     * paragraph built from the name.
     */
    private static void store(String name, String keywords) {
        DatabaseItem item = new DatabaseItem();
        item.setName(name);
        item.setKeywords(keywords);
        item.setDescription("<p>" + name + " described.</p>");
        item.save();
    }

    /**
     * Reads the table back as names, in the order getAll returns them.
     */
    private static List<String> storedNames() {
        List<String> names = new ArrayList<>();
        for (DatabaseItem item : DatabaseItem.getAll()) {
            names.add(item.getName());
        }
        return names;
    }

    /**
     * The saved tab is reached after launch through the bottom bar's save button.
     */
    private void openSaved() {
        launch();
        main.findViewById(R.id.bottom_save).performClick();
        idle();
    }

    /**
     * The delete control is not the row itself but sits under the row's parent, so it is found
     * from the view showing the name. Idling before and after lets the list settle and the
     * delete's work finish.
     */
    private void tapDelete(String name) {
        idle();
        ((View) row(R.id.lViewDiseases, name).getParent()).findViewById(R.id.layout_delete).performClick();
        idle();
    }

    @Test
    public void theSaveIconAsksThenStoresTheItemShown() {
        launch();
        tapDrawer("Diseases and Disorders");
        tapRow(R.id.lViewGroupItems, "Nutrient Disorders");
        await(() -> row(R.id.lViewDiseases, "Iron Deficiency Chlorosis"));
        main.findViewById(R.id.iconSave).performClick();
        // With only the list on screen, the save icon opens no dialog; saving needs an item's
        // detail.
        assertNull(ShadowDialog.getLatestDialog());

        tapRow(R.id.lViewDiseases, "Iron Deficiency Chlorosis");
        main.findViewById(R.id.iconSave).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Save", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Item was saved successfully", ShadowToast.getTextOfLatestToast());
        DatabaseItem saved = DatabaseItem.getAll().get(0);
        assertEquals("Iron Deficiency Chlorosis", saved.getName());
        // The saved row keeps the served item's id and keywords, not only its name.
        assertEquals(21, saved.getIdItem());
        assertEquals("iron, yellow, ph", saved.getKeywords());

        // Started again, the app lists it under the saved tab.
        openSaved();
        assertEquals(Arrays.asList("Iron Deficiency Chlorosis"), rows(R.id.lViewDiseases));
    }

    @Test
    public void theSavedTabListsOpensFiltersAndDeletes() {
        store("Brown Stem Rot", "stem, pith");
        store("Frogeye Leaf Spot", "lesion, spot");
        openSaved();
        assertEquals("Saved", title());
        // The bottom bar's save button shows as selected while the saved tab is open.
        assertTrue(main.findViewById(R.id.bottom_save).isSelected());
        assertEquals(Arrays.asList("Brown Stem Rot", "Frogeye Leaf Spot"), rows(R.id.lViewDiseases));

        tapRow(R.id.lViewDiseases, "Frogeye Leaf Spot");
        // Tapping a saved row opens its detail, titled with the item's name; back returns to the
        // Saved list.
        assertEquals("Frogeye Leaf Spot", title());
        back();
        assertEquals("Saved", title());

        EditText filter = main.findViewById(R.id.search);
        // "pith" appears only in Brown Stem Rot's keywords, so the filter matches on keywords as
        // well as names.
        filter.setText("pith");
        assertEquals(Arrays.asList("Brown Stem Rot"), rows(R.id.lViewDiseases));
        // The filter is cleared first so that the delete acts on the full list.
        filter.setText("");
        tapDelete("Brown Stem Rot");
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Frogeye Leaf Spot"), rows(R.id.lViewDiseases));
        // A delete removes the item from both the list and the table.
        assertEquals(Arrays.asList("Frogeye Leaf Spot"), storedNames());
    }

    @Test
    public void deleteRemovesTheRowAtTheTappedPositionEachTime() {
        store("First", "a");
        store("Second", "b");
        store("Third", "c");
        openSaved();
        // Once Second is gone, Third moves from position 2 to 1, so the second delete only hits
        // Third if positions are taken from the current list.
        tapDelete("Second");
        assertEquals(Arrays.asList("First", "Third"), storedNames());
        tapDelete("Third");
        assertEquals(Arrays.asList("First"), storedNames());
        assertEquals(Arrays.asList("First"), rows(R.id.lViewDiseases));
    }

    @Test
    public void deleteActsOnlyInTheSavedList() {
        store("Brown Stem Rot", "stem");
        launch();
        tapDrawer("Diseases and Disorders");
        // The served list has two groups, and Fungal Diseases holds three diseases.
        await(() -> rows(R.id.lViewGroupItems).size() == 2);
        tapRow(R.id.lViewGroupItems, "Fungal Diseases");
        await(() -> rows(R.id.lViewDiseases).size() == 3);
        // A DeleteEvent for position 0, posted while a served disease list is shown, must neither
        // remove the stored row nor shrink the list.
        EventBus.getDefault().post(new DeleteEvent(0));
        idle();
        assertEquals(Arrays.asList("Brown Stem Rot"), storedNames());
        assertEquals(3, rows(R.id.lViewDiseases).size());
    }
}
