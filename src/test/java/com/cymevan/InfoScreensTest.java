/*
 * Checks MainActivity's other screens against SoybeanServer: the two bottom tabs, drawer entries
 * that show plain content, lists and articles on the two-page ViewFlipper, and the privacy
 * WebView. text trims a TextView's string. awaitText polls until the view exists and shows
 * non-blank text. assertArticle runs one list, article and back round for each article kind.
 */
package com.cymevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The bottom tabs' content, the help page, the press list, the understanding and diagnostic
 * articles and the privacy page.
 */
public class InfoScreensTest extends AppTestBase {

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString().trim();
    }

    private String awaitText(int id) {
        // Returns null while the view is missing or blank, which await treats as not yet.
        return await(() -> main.findViewById(id) == null || text(id).isEmpty() ? null : text(id));
    }

    private int page() {
        return ((ViewFlipper) main.findViewById(R.id.viewFlipper)).getDisplayedChild();
    }

    @Test
    public void theBottomTabsShowTheirContentWithLinks() {
        launch();
        main.findViewById(R.id.bottom_agphd).performClick();
        // The text holds an address and a URL, matching the two URLSpans asserted below.
        assertEquals("Ag PhD helps growers raise yields. Write to info@agphd.example or visit "
                + "http://www.agphd.example", awaitText(R.id.content));
        assertEquals("Ag PhD", title());
        assertTrue(main.findViewById(R.id.bottom_agphd).isSelected());
        assertTrue(main.findViewById(R.id.bottom_agphd_icon).isSelected());
        TextView content = main.findViewById(R.id.content);
        assertEquals(2, ((Spanned) content.getText()).getSpans(0, content.length(), URLSpan.class).length);
        // LinkMovementMethod is what makes those spans respond to taps.
        assertTrue(content.getMovementMethod() instanceof LinkMovementMethod);

        main.findViewById(R.id.bottom_sponsor).performClick();
        // Polls until the sponsor text replaces the previous tab's text in the same content view.
        await(() -> text(R.id.content).startsWith("APS Press publishes"));
        assertEquals("About APS Press", title());
        assertTrue(main.findViewById(R.id.bottom_sponsor).isSelected());
        // Selecting one tab clears the other tab's selected state.
        assertFalse(main.findViewById(R.id.bottom_agphd).isSelected());
    }

    @Test
    public void howToUseShowsTheUsageContent() {
        launch();
        tapDrawer("How to use this app");
        assertEquals("Open the menu to browse diseases and disorders, and tap the save icon on a detail page "
                + "to keep it on your phone.", awaitText(R.id.content));
        assertEquals("How to use this app", title());
    }

    @Test
    public void aPressTitleShowsItsDescriptionAndBackReturnsToTheList() {
        launch();
        tapDrawer("APS Press");
        // The list fills after the server answers, so its size is awaited before the names are
        // read.
        await(() -> rows(R.id.lViewAPS).size() == 2);
        assertEquals(Arrays.asList("Compendium of Soybean Diseases", "Soybean Disease Management"), rows(R.id.lViewAPS));
        tapRow(R.id.lViewAPS, "Soybean Disease Management");
        // No await here: the description already came with the list entry.
        assertEquals(1, page());
        assertEquals("A field guide to scouting and managing soybean diseases.", text(R.id.textInfo));
        assertEquals("Soybean Disease Management", title());
        back();
        assertEquals(0, page());
        assertEquals("APS Press", title());
    }

    private void assertArticle(String entry, String article, String before, String after, String listTitle,
            String plainArticle, String plainText) {
        launch();
        tapDrawer(entry);
        tapRow(R.id.lViewAPS, article);
        // An article's detail loads after the tap, so the page flip is awaited.
        await(() -> page() == 1);
        assertEquals(article, title());
        // The text is split around the inline image.
        LinearLayout container = main.findViewById(R.id.linearContainer);
        // textInfo is the first child, so the text before the image is read by id and the text
        // after it from child 2.
        assertEquals(3, container.getChildCount());
        assertEquals(before, text(R.id.textInfo));
        assertTrue(container.getChildAt(1) instanceof ImageView);
        assertEquals(after, ((TextView) container.getChildAt(2)).getText().toString().trim());
        back();
        assertEquals(0, page());
        assertEquals(listTitle, title());
        // An article without an image shows its own text alone.
        tapRow(R.id.lViewAPS, plainArticle);
        await(() -> page() == 1);
        // container is the same view as for the previous article, so this also checks that the
        // extra views were removed.
        assertEquals(1, container.getChildCount());
        assertEquals(plainText, text(R.id.textInfo));
    }

    @Test
    public void anUnderstandingArticleShowsItsTextAndImages() {
        // Arguments: drawer entry, an article with an image, its text before and after the image,
        // the list title, an article without an image, and that article's text.
        assertArticle("Understanding Corn Diseases and Disorders", "The Disease Triangle",
                "A disease needs a host, a pathogen and the right weather.",
                "Take one away and the disease stops.", "Understanding Diseases", "Abiotic Disorders",
                "Disorders come from the weather, the soil or chemicals, not from a pathogen.");
    }

    @Test
    public void aDiagnosticToolShowsItsTextAndImages() {
        assertArticle("Diagnostic Tools and Techniques", "Field Patterns",
                "Look at how the symptoms spread across the field.",
                "Straight lines point to equipment, patches to the soil.", "Diagnostic Tools", "Sending Samples",
                "Send whole plants, roots included, wrapped in dry paper.");
    }

    @Test
    public void thePrivacyPolicyLoadsInTheWebViewAndKeepsItsLinks() {
        launch();
        tapDrawer("Privacy Policy");
        assertEquals("Privacy Policy", title());
        WebView page = main.findViewById(R.id.wvPrivacyPolicy);
        assertEquals("http://www.cropguide.example/privacy-policy/", shadowOf(page).getLastLoadedUrl());
        String link = "http://www.cropguide.example/terms/";
        // shouldOverrideUrlLoading returns true and the link then loads in the same WebView, so
        // links open inside the app rather than in an outside browser.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void contentFromAServerThatIsDownGivesAToast() throws Exception {
        // The port is freed when the try block ends, so nothing is listening on it when launch
        // runs.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("soybean.endpoint", "http://127.0.0.1:" + socket.getLocalPort() + "/api/");
        }
        launch();
        main.findViewById(R.id.bottom_sponsor).performClick();
        // The toast must name the host, showing that the connection error reached the user.
        assertTrue(await(ShadowToast::getTextOfLatestToast).contains("127.0.0.1"));
    }
}
