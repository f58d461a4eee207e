/*
 * Drives MainActivity's disease screens against SoybeanServer, whose data has two groups: Fungal
 * Diseases with three children and Nutrient Disorders with two. Most tests open the drawer entry,
 * then check rows, titles, the ViewFlipper page and the save icon. Helpers open the group list and
 * a child's detail, read the detail adapter's section titles and read the displayed page.
 */
package com.cymevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.cymevan.beans.local.ParentItem;
import com.cymevan.ui.activity.MainActivity;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The disease screen: groups, their children, a child's detail, the filter, back, the drawer's
 * server search and a server that is down.
 */
public class DiseaseListTest extends AppTestBase {

    /**
     * The Fungal Diseases children in displayed order; the filter tests compare against it after
     * clearing.
     */
    private static final List<String> FUNGAL = Arrays.asList(
            "Brown Stem Rot", "Frogeye Leaf Spot", "Sudden Death Syndrome");

    private void openGroups() {
        launch();
        tapDrawer("Diseases and Disorders");
        // Waiting for both groups keeps later taps from running against an empty list.
        await(() -> rows(R.id.lViewGroupItems).size() == 2);
    }

    private void openChild(String group, String child) {
        tapRow(R.id.lViewGroupItems, group);
        tapRow(R.id.lViewDiseases, child);
    }

    private List<String> sections() {
        ExpandableRecyclerAdapter<?, ?> adapter =
                (ExpandableRecyclerAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.lViewDetails)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (ParentListItem item : adapter.getParentItemList()) {
            titles.add(((ParentItem) item).getText());
        }
        // The first parent holds the map image URL, not a heading, so it is dropped.
        return titles.subList(1, titles.size());
    }

    private int page() {
        // 0 is the list page and 1 the detail page, as the back steps below show.
        return ((ViewFlipper) main.findViewById(R.id.viewFlipper)).getDisplayedChild();
    }

    private boolean saveIconShown() {
        return main.findViewById(R.id.iconSave).getVisibility() == View.VISIBLE;
    }

    @Test
    public void groupsShowWithCircularIcons() {
        openGroups();
        assertEquals(Arrays.asList("Fungal Diseases", "Nutrient Disorders"), rows(R.id.lViewGroupItems));
        assertEquals("Diseases and Disorders", title());
        // row returns the name TextView, so its parent is the row holding the icon.
        ImageView icon = ((View) row(R.id.lViewGroupItems, "Fungal Diseases").getParent()).findViewById(R.id.iconImage);
        // Picasso loads off the main thread, so the test polls until a BitmapDrawable appears.
        Bitmap bitmap = await(() -> icon.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) icon.getDrawable()).getBitmap() : null);
        // The 64x48 placeholder, cropped to the square that holds the circle.
        assertEquals(48, bitmap.getWidth());
        assertEquals(48, bitmap.getHeight());
    }

    @Test
    public void aDisorderGroupListsItsSubsAndAnyOtherItsChildDiseases() {
        openGroups();
        tapRow(R.id.lViewGroupItems, "Nutrient Disorders");
        // The list fills after the server answers, so both children are awaited before comparing.
        await(() -> rows(R.id.lViewDiseases).size() == 2);
        assertEquals(Arrays.asList("Iron Deficiency Chlorosis", "Potassium Deficiency"), rows(R.id.lViewDiseases));
        back();
        tapRow(R.id.lViewGroupItems, "Fungal Diseases");
        // The equality check keeps polling until the new group's children replace the previous
        // ones.
        await(() -> rows(R.id.lViewDiseases).equals(FUNGAL));
    }

    @Test
    public void aChildShowsItsMapAndTheSectionsThatHaveText() {
        openGroups();
        openChild("Fungal Diseases", "Brown Stem Rot");
        assertEquals(1, page());
        assertEquals("Brown Stem Rot", title());
        assertTrue(saveIconShown());
        // Brown Stem Rot has text for every section, so its headings match disease_headers in full
        // and in order.
        assertEquals(Arrays.asList(main.getResources().getStringArray(R.array.disease_headers)), sections());

        RecyclerView details = main.findViewById(R.id.lViewDetails);
        View banner = details.getChildAt(0);
        // Row 0 is the map banner: its heading part is hidden, and its image arrives later.
        assertEquals(View.GONE, banner.findViewById(R.id.parent_relative).getVisibility());
        await(() -> ((ImageView) banner.findViewById(R.id.image)).getDrawable());
        // The description's inline image stands between its two texts.
        LinearLayout description = details.getChildAt(2).findViewById(R.id.item_child);
        // Row 2 is the Description's child, since row 0 is the banner, row 1 the Description
        // heading, and sections start expanded.
        assertEquals(3, description.getChildCount());
        assertEquals("A soilborne fungus that enters through the roots.",
                ((TextView) description.getChildAt(0)).getText().toString().trim());
        assertTrue(description.getChildAt(1) instanceof ImageView);
        assertEquals("The pith turns brown from the base upward.",
                ((TextView) description.getChildAt(2)).getText().toString().trim());
        // Scrolled away and used again for a section, the banner's row shows no image there.
        for (int step = 0; step < 40; step++) {
            // 40 steps of 50 px move the list by up to 2000 px. After each step, any row showing
            // an image drawable must be at adapter position 0.
            details.scrollBy(0, 50);
            idle();
            for (int i = 0; i < details.getChildCount(); i++) {
                ImageView image = details.getChildAt(i).findViewById(R.id.image);
                assertTrue(image == null || image.getDrawable() == null
                        || details.getChildAdapterPosition(details.getChildAt(i)) == 0);
            }
        }

        back();
        // Only the four sections that have text for this disease remain.
        tapRow(R.id.lViewDiseases, "Sudden Death Syndrome");
        assertEquals(Arrays.asList("Description", "Most Commonly Confused With", "Favorable Conditions",
                "Keywords"), sections());
        // A png in a tag that is not self-closed splits the text too.
        assertTrue(((LinearLayout) details.getChildAt(2).findViewById(R.id.item_child)).getChildAt(1)
                instanceof ImageView);
    }

    @Test
    public void theFilterNarrowsGroupsByNameAndChildrenByNameOrKeywords() {
        openGroups();
        EditText filter = main.findViewById(R.id.search);
        // rows idles first, so filtering triggered by the text change is done before the read.
        filter.setText("Fungal");
        assertEquals(Arrays.asList("Fungal Diseases"), rows(R.id.lViewGroupItems));
        filter.setText("");
        assertEquals(2, rows(R.id.lViewGroupItems).size());

        tapRow(R.id.lViewGroupItems, "Fungal Diseases");
        await(() -> rows(R.id.lViewDiseases).size() == 3);
        // rot matches Brown Stem Rot by name, ignoring case, and Sudden Death Syndrome through its
        // keywords, since its name lacks it.
        filter.setText("rot");
        assertEquals(Arrays.asList("Brown Stem Rot", "Sudden Death Syndrome"), rows(R.id.lViewDiseases));
        // lesion is in no name, so Frogeye Leaf Spot is found through its keywords alone.
        filter.setText("lesion");
        assertEquals(Arrays.asList("Frogeye Leaf Spot"), rows(R.id.lViewDiseases));
        filter.setText("");
        assertEquals(FUNGAL, rows(R.id.lViewDiseases));
    }

    @Test
    public void aFilteredRowOpensTheItemItShows() {
        openGroups();
        EditText filter = main.findViewById(R.id.search);
        // With the groups narrowed to one, the tap must still open Nutrient Disorders rather than
        // the item at that position in the full list.
        filter.setText("nutrient");
        tapRow(R.id.lViewGroupItems, "Nutrient Disorders");
        await(() -> rows(R.id.lViewDiseases).size() == 2);
        // The same check one level down: the filtered row must open the child it shows, confirmed
        // by the title.
        filter.setText("potash");
        tapRow(R.id.lViewDiseases, "Potassium Deficiency");
        assertEquals("Potassium Deficiency", title());
    }

    @Test
    public void backGoesFromDetailToListToGroupsThenLeaves() {
        openGroups();
        openChild("Fungal Diseases", "Frogeye Leaf Spot");
        // The first back leaves the detail for the list, hiding the save icon and keeping the list
        // as it was.
        back();
        assertEquals(0, page());
        assertEquals("Diseases and Disorders", title());
        assertFalse(saveIconShown());
        assertEquals(FUNGAL, rows(R.id.lViewDiseases));
        back();
        assertEquals(2, rows(R.id.lViewGroupItems).size());
        // Back from the child list reaches the groups without finishing; only the next back
        // finishes the activity.
        assertFalse(main.isFinishing());
        back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theDrawerSearchListsTheServersResults() {
        launch();
        EditText search = main.findViewById(R.id.drawerSearch);
        search.setText("yellow");
        // IME_ACTION_SEARCH acts as the keyboard's search key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer slides shut as frames are drawn.
        View window = main.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        await(() -> {
            window.draw(frame);
            // Both must hold: the drawer fully closed and the two search results listed.
            return !drawer.isDrawerOpen(Gravity.START) && rows(R.id.lViewDiseases).size() == 2;
        });
        assertEquals(Arrays.asList("Iron Deficiency Chlorosis", "Potassium Deficiency"), rows(R.id.lViewDiseases));
        assertEquals("Search", title());
        tapRow(R.id.lViewDiseases, "Potassium Deficiency");
        assertEquals("Potassium Deficiency", title());
        back();
        // Back from a search result returns to the results page, which keeps the Search title.
        assertEquals(0, page());
        assertEquals("Search", title());
        back();
        // A further back restarts MainActivity instead of only finishing, so the restart intent is
        // read from the shadow.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Masking with the flag checks that it is set, whatever other flags come with it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void aServerThatIsDownGivesAToast() throws Exception {
        int closedPort;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Set after pointAppAtServer ran, so this test alone uses the closed port.
        System.setProperty("soybean.endpoint", "http://127.0.0.1:" + closedPort + "/api/");
        launch();
        tapDrawer("Diseases and Disorders");
        String toast = await(ShadowToast::getTextOfLatestToast);
        // The toast is expected to carry the connection error, which names the port.
        assertTrue(toast, toast.contains(String.valueOf(closedPort)));
    }
}
