/*
 * Builds a fixed set of photo-page layouts once, when the catalog is constructed, groups them into
 * fourteen lists and hands them out through getters. Each layout is a TemplateConfiguration
 * holding ItemConfiguration cells whose first four numbers are x, y, w and h as fractions of the
 * page, and grid cells tile it, e.g. 0.45 and 0.55 side by side. The injected constructor runs one
 * loader per list. Each loader creates a fresh ArrayList, fills it and stores it in one field, and
 * no loader reads another field, so the call order carries no dependency. Cover templates also get
 * fonts, colors, padding and overlapping framed cells, while the static createSinglePageTemplate
 * yields a new one-cell page on each call.
 */
package com.garrorix.garrorix.presentation.editor.template;

import android.view.Gravity;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration.PageType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * State lives only in the fourteen list fields. The constructor assigns every one of them, so no
 * getter returns null once the object exists.
 */
public class TemplateCatalog {
    /**
     * Filled by loadStandardLayouts with twelve SinglePage grids at bleed 0.4 plus a final
     * DoublePage entry, thirteen in all.
     */
    private List<TemplateConfiguration> standardLayouts;
    /**
     * Filled by loadHorizontalLayouts with five entries at bleed 0.2.
     */
    private List<TemplateConfiguration> horizontalLayouts;
    /**
     * Filled by loadStackedLayouts with six entries at bleed 0.2.
     */
    private List<TemplateConfiguration> stackedLayouts;
    /**
     * Filled by loadCoverTemplates with three Cover entries, in the order Cover 2, Cover 0, Cover
     * 1.
     */
    private List<TemplateConfiguration> coverTemplates;
    /**
     * Filled by loadBasicLayouts with twelve entries that have the same numbers, names and cells
     * as the first twelve standard layouts, held as separate objects.
     */
    private List<TemplateConfiguration> basicLayouts;
    /**
     * Assigned by loadAsymmetricLayouts, with six entries at bleed 0.2.
     */
    private List<TemplateConfiguration> sideLayouts;
    /**
     * Filled by loadMixedLayouts with six entries at bleed 0.2.
     */
    private List<TemplateConfiguration> mixedLayouts;
    /**
     * Assigned by loadPlainLayouts, with five entries at bleed 0.2.
     */
    private List<TemplateConfiguration> asymmetricLayouts;
    /**
     * Filled by loadColumnLayouts with six column-based entries at bleed 0.2.
     */
    private List<TemplateConfiguration> columnLayouts;
    /**
     * Filled by loadCompactLayouts with six entries; only the first of them skips setBleed.
     */
    private List<TemplateConfiguration> compactLayouts;
    /**
     * Assigned by loadSideLayouts, with three strip layouts at bleed 0.
     */
    private List<TemplateConfiguration> plainLayouts;
    /**
     * Filled by loadRowLayouts with five band-based entries at bleed 0.2.
     */
    private List<TemplateConfiguration> rowLayouts;
    /**
     * Holds exactly one entry, produced by createSinglePageTemplate.
     */
    private List<TemplateConfiguration> defaultLayouts;
    /**
     * Filled by loadTightLayouts with six entries, every one at bleed 0.2.
     */
    private List<TemplateConfiguration> tightLayouts;

    @Inject
    public TemplateCatalog() {
        loadBasicLayouts();
        loadStandardLayouts();
        loadCoverTemplates();
        loadCompactLayouts();
        loadTightLayouts();
        loadStackedLayouts();
        loadMixedLayouts();
        loadHorizontalLayouts();
        // The loader and field names do not pair up one to one: loadPlainLayouts assigns
        // asymmetricLayouts, loadSideLayouts assigns plainLayouts, and loadAsymmetricLayouts
        // assigns sideLayouts.
        loadPlainLayouts();
        loadColumnLayouts();
        loadSideLayouts();
        loadAsymmetricLayouts();
        loadDefaultLayouts();
        loadRowLayouts();
    }

    /**
     * Wraps four numbers in a four-argument ItemConfiguration and appends it to the given
     * template. It sets nothing else, so it fits only plain grid cells. Only the "Rightside
     * gallery" and "Eight photos" entries use it, and the result is the same as calling addItem on
     * the template directly.
     */
    private void addItem(TemplateConfiguration templateConfiguration, float x, float y, float w, float h) {
        ItemConfiguration itemConfiguration = new ItemConfiguration(x, y, w, h);
        templateConfiguration.addItem(itemConfiguration);
    }

    /**
     * Builds three Cover templates in the list order Cover 2, Cover 0, Cover 1. Their leading
     * constructor numbers are 3, 1 and 2, so for covers that number does not follow list position.
     * Unlike the grid loaders, each cover also sets a ratio, a Gravity order, a font file name, a
     * page-number color and three padding values, and passes drawable arguments to the
     * constructor.
     */
    private void loadCoverTemplates() {
        coverTemplates = new ArrayList<>();
        // Passes 0x00 for the two drawable arguments that Cover 0 and Cover 1 fill with background
        // drawables; only the thumbnail drawable and the label are given as resources here.
        TemplateConfiguration configuration = new TemplateConfiguration(3, TemplateConfiguration.PageType.Cover, 0x00, 0x00, R.drawable.cover_template_2_thumbnail, "Cover 2");
        // setVersion is called only on this cover. setEditable is not called for it, while the
        // other two covers call setEditable(true).
        configuration.setRatio(0.04f);
        configuration.setOrder(Gravity.CENTER);
        configuration.setVersion(R.color.white_semitransparent);
        configuration.setName("Futult.ttf");
        configuration.setPageNumber(R.color.black);
        configuration.setPadding(0, 0.75f, 1f);

        // A single cell at (0, 0) with size 1 by 1 covers the whole page, so this cover holds one
        // photo.
        configuration.addItem(new ItemConfiguration(0, 0, 1, 1));

        coverTemplates.add(configuration);

        // Cover 0 passes distinct drawables for the page and back-cover backgrounds, while Cover 1
        // below passes the same page background drawable twice.
        configuration = new TemplateConfiguration(1, TemplateConfiguration.PageType.Cover, R.drawable.cover_template_0_page_background, R.drawable.cover_template_0_back_cover_background, R.drawable.cover_template_0_thumbnail, "Cover 0");
        configuration.setEditable(true);
        configuration.setRatio(0.04f);
        configuration.setOrder(Gravity.CENTER);
        configuration.setName("Aucoin-Light.ttf");
        configuration.setPageNumber(R.color.black);
        configuration.setPadding(0, 0.7f, 1f);

        // Three equal squares of 0.28 sit at x = 0.08, 0.36 and 0.64, so the row spans 0.08 to
        // 0.92 with 0.08 left on each side. y = 0.36 puts the row's middle at 0.36 + 0.14 = 0.5,
        // centred vertically.
        configuration.addItem(new ItemConfiguration(0.08f, 0.36f, 0.28f, 0.28f));
        configuration.addItem(new ItemConfiguration(0.36f, 0.36f, 0.28f, 0.28f));
        configuration.addItem(new ItemConfiguration(0.64f, 0.36f, 0.28f, 0.28f));

        coverTemplates.add(configuration);

        // Cover 1 is the only entry in this file that calls setSelected(true), and its
        // Gravity.START order differs from the CENTER used by the other two covers.
        configuration = new TemplateConfiguration(2, TemplateConfiguration.PageType.Cover, R.drawable.cover_template_1_page_background, R.drawable.cover_template_1_page_background, R.drawable.cover_template_1_thumbnail, "Cover 1");
        configuration.setEditable(true);
        configuration.setSelected(true);
        configuration.setRatio(0.05f);
        configuration.setOrder(Gravity.START);
        configuration.setName("SketchRockwell-Bold.ttf");
        configuration.setPageNumber(R.color.white);
        configuration.setPadding(0.14f, 0.65f, 0.32f);

        // One variable is reused across the braced blocks below. Each block assigns a new
        // ItemConfiguration to it, so settings from one block never carry over to the next.
        ItemConfiguration itemConfig;

        {
            itemConfig = new ItemConfiguration(0.49f, 0.48f, 0.33f, 0.4f, 14f);
            itemConfig.setLayer(R.drawable.bg_frame_purple);
            itemConfig.setAngle(1);
        }

        {
            // Five-argument form: after x, y, w and h it takes one more float, here 9f, which only
            // these cover frames pass. setLayer receives a color resource here, and setCropRect
            // receives four values, three of 0.01 and a last one of 0.06.
            itemConfig = new ItemConfiguration(0.48f, 0.19f, 0.38f, 0.31f, 9f);
            itemConfig.setLayer(R.color.green_cover_frame);
            itemConfig.setAngle(0);
            itemConfig.setCropRect(0.01F, 0.01F, 0.01F, 0.06F);

            configuration.addItem(itemConfig);
        }

        {
            // This cell spans x 0.22 to 0.51 and y 0.22 to 0.60. It overlaps the previous one (x
            // 0.48 to 0.86, y 0.19 to 0.50) in the band x 0.48 to 0.51, y 0.22 to 0.50, so cover
            // frames are placed freely instead of tiling the page.
            itemConfig = new ItemConfiguration(0.22f, 0.22f, 0.29f, 0.38f, -8f);
            itemConfig.setLayer(R.color.yellow_cover_frame);
            itemConfig.setAngle(1);
            itemConfig.setCropRect(0.01F, 0.01F, 0.01F, 0.06F);

            configuration.addItem(itemConfig);
        }

        {
            itemConfig = new ItemConfiguration(0.22f, 0.22f, 0.29f, 0.38f, -8f);
            itemConfig.setLayer(R.drawable.bg_frame_yellow);
            itemConfig.setAngle(0);
        }

        {
            // The three frames that reach addItem each get a different setAngle value (0 for
            // green, 1 for yellow, 2 for purple) and a different color resource through setLayer.
            itemConfig = new ItemConfiguration(0.49f, 0.47f, 0.33f, 0.4f, 14f);
            itemConfig.setLayer(R.color.purple_cover_frame);
            itemConfig.setAngle(2);
            itemConfig.setCropRect(0.01F, 0.01F, 0.01F, 0.06F);

            configuration.addItem(itemConfig);
        }

        // The order of these add calls is the order getCoverTemplates exposes.
        coverTemplates.add(configuration);
    }

    /**
     * Builds twelve SinglePage layouts numbered 1 to 12 at bleed 0.4, then a DoublePage
     * "Centerfold" numbered 13. The single-page part repeats the code of loadBasicLayouts, so an
     * edit to one list does not reach the other.
     */
    private void loadStandardLayouts() {
        standardLayouts = new ArrayList<>();

        TemplateConfiguration templateConfig = new TemplateConfiguration(1, TemplateConfiguration.PageType.SinglePage, "One photo per page");
        templateConfig.setBleed(0.4f);
        templateConfig.addItem(new ItemConfiguration(0, 0, 1, 1));
        standardLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(2, TemplateConfiguration.PageType.SinglePage, "Two photos in a column");
        templateConfig.setBleed(0.4f);
        templateConfig.addItem(new ItemConfiguration(0, 0f, 1f, 0.5f));
        templateConfig.addItem(new ItemConfiguration(0, 0.5f, 1f, 0.5f));
        standardLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(3, TemplateConfiguration.PageType.SinglePage, "Three photos");
        templateConfig.setBleed(0.4f);
        // A full-width top half (0, 0, 1, 0.5) and two half-width cells that split the bottom half
        // at x = 0.5.
        templateConfig.addItem(new ItemConfiguration(0f, 0f, 1f, 0.5f));
        templateConfig.addItem(new ItemConfiguration(0f, 0.5f, 0.5f, 0.5f));
        templateConfig.addItem(new ItemConfiguration(0.5f, 0.5f, 0.5f, 0.5f));
        standardLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(4, TemplateConfiguration.PageType.SinglePage, "Four photos");
        templateConfig.setBleed(0.4f);
        templateConfig.addItem(new ItemConfiguration(0f, 0f, 0.5f, 0.5f));
        templateConfig.addItem(new ItemConfiguration(0.5f, 0f, 0.5f, 0.5f));
        templateConfig.addItem(new ItemConfiguration(0f, 0.5f, 0.5f, 0.5f));
        templateConfig.addItem(new ItemConfiguration(0.5f, 0.5f, 0.5f, 0.5f));
        standardLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(5, TemplateConfiguration.PageType.SinglePage, "Four photos shifted");
        templateConfig.setBleed(0.4f);
        // The top row divides 0.6 | 0.4 and the bottom row 0.4 | 0.6. The vertical seams therefore
        // sit at different x, while each row still sums to width 1.
        templateConfig.addItem(new ItemConfiguration(0f, 0f, 0.6f, 0.5f));
        templateConfig.addItem(new ItemConfiguration(0.6f, 0f, 0.4f, 0.5f));
        templateConfig.addItem(new ItemConfiguration(0f, 0.5f, 0.4f, 0.5f));
        templateConfig.addItem(new ItemConfiguration(0.4f, 0.5f, 0.6f, 0.5f));
        standardLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(6, TemplateConfiguration.PageType.SinglePage, "Four photos with hero image");
        templateConfig.setBleed(0.4f);
        // Pinwheel arrangement: the left column splits 0.4 over 0.6 and the right column 0.6 over
        // 0.4. The hero cell at (0.4, 0) is 0.6 by 0.6, and no single horizontal seam crosses the
        // whole page.
        templateConfig.addItem(new ItemConfiguration(0f, 0f, 0.4f, 0.4f));
        templateConfig.addItem(new ItemConfiguration(0.4f, 0f, 0.6f, 0.6f));
        templateConfig.addItem(new ItemConfiguration(0f, 0.4f, 0.4f, 0.6f));
        templateConfig.addItem(new ItemConfiguration(0.4f, 0.6f, 0.6f, 0.4f));
        standardLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(7, TemplateConfiguration.PageType.SinglePage, "Rightside gallery");
        templateConfig.setBleed(0.4f);
        // A left column of two halves and a right column of three cells of height 0.333 at y 0,
        // 0.333 and 0.666; with three decimals the last cell ends at 0.999.
        addItem(templateConfig, 0f, 0f, 0.5f, 0.5f);
        addItem(templateConfig, 0f, 0.5f, 0.5f, 0.5f);
        addItem(templateConfig, 0.5f, 0f, 0.5f, 0.333f);
        addItem(templateConfig, 0.5f, 0.333f, 0.5f, 0.333f);
        addItem(templateConfig, 0.5f, 0.666f, 0.5f, 0.333f);
        standardLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(8, TemplateConfiguration.PageType.SinglePage, "Six photos");
        templateConfig.setBleed(0.4f);
        // Five one-third cells run along the top and left edges. The sixth, at (0.3333, 0.3333)
        // with size 0.6666, fills the lower-right two-by-two block, so items go top row, then left
        // column, then the large cell.
        templateConfig.addItem(new ItemConfiguration(0f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.3333f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.6666f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0, 0.3333f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0, 0.6666f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.3333f, 0.3333f, 0.6666f, 0.6666f));
        standardLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(9, TemplateConfiguration.PageType.SinglePage, "Seven photos 1");
        templateConfig.setBleed(0.4f);
        // Top row of three thirds, a left cell of height 0.6666 from y 0.3333, two middle-row
        // thirds, and a bottom cell of width 0.6666 from x 0.3333, giving 3 + 1 + 2 + 1 = 7 cells.
        templateConfig.addItem(new ItemConfiguration(0f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.3333f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.6666f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0, 0.3333f, 0.3333f, 0.6666f));
        templateConfig.addItem(new ItemConfiguration(0.3333f, 0.3333f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.6666f, 0.3333f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.3333f, 0.6666f, 0.6666f, 0.3333f));
        standardLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(10, TemplateConfiguration.PageType.SinglePage, "Seven photos 2");
        templateConfig.setBleed(0.4f);
        // The tall cell moves to the middle column (x 0.3333, y 0, height 0.6666). The left column
        // keeps three thirds, the right column keeps two, and a width-0.6666 cell closes the
        // bottom right.
        templateConfig.addItem(new ItemConfiguration(0f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.3333f, 0f, 0.3333f, 0.6666f));
        templateConfig.addItem(new ItemConfiguration(0.6666f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0, 0.3333f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.6666f, 0.3333f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0, 0.6666f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.3333f, 0.6666f, 0.6666f, 0.3333f));
        standardLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(11, TemplateConfiguration.PageType.SinglePage, "Eight photos");
        templateConfig.setBleed(0.4f);
        // A top-left third and a left cell of height 0.666 below it, plus a three-by-three block
        // of thirds filling the middle and right columns, giving 2 + 6 = 8 cells.
        addItem(templateConfig, 0f, 0f, 0.333f, 0.333f);
        addItem(templateConfig, 0f, 0.333f, 0.333f, 0.666f);
        addItem(templateConfig, 0.333f, 0f, 0.333f, 0.333f);
        addItem(templateConfig, 0.666f, 0f, 0.333f, 0.333f);
        addItem(templateConfig, 0.333f, 0.333f, 0.333f, 0.333f);
        addItem(templateConfig, 0.666f, 0.333f, 0.333f, 0.333f);
        addItem(templateConfig, 0.333f, 0.666f, 0.333f, 0.333f);
        addItem(templateConfig, 0.666f, 0.666f, 0.333f, 0.333f);
        standardLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(12, TemplateConfiguration.PageType.SinglePage, "Nine photos");
        templateConfig.setBleed(0.4f);
        // A plain three-by-three grid, built row by row in steps of 0.3333.
        templateConfig.addItem(new ItemConfiguration(0f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.3333f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.6666f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0, 0.3333f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.3333f, 0.3333f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.6666f, 0.3333f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0, 0.6666f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.3333f, 0.6666f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.6666f, 0.6666f, 0.3333f, 0.3333f));
        standardLayouts.add(templateConfig);

        // Centerfold is the only DoublePage entry in this file. Unlike the twelve entries before
        // it, it never calls setBleed, so its bleed is whatever a new TemplateConfiguration starts
        // with.
        templateConfig = new TemplateConfiguration(13, TemplateConfiguration.PageType.DoublePage, "Centerfold");
        templateConfig.addItem(new ItemConfiguration(0, 0, 1f, 1f));
        standardLayouts.add(templateConfig);
    }

    /**
     * Assigns plainLayouts, which getPlainLayouts returns. Its three entries split the page into
     * one, two and three equal full-height strips, and this is the only loader that sets bleed to
     * 0.
     */
    private void loadSideLayouts() {
        plainLayouts = new ArrayList<>();

        TemplateConfiguration templateConfiguration = new TemplateConfiguration(1, PageType.SinglePage, "One photo");
        templateConfiguration.setBleed(0f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 1, 1));
        plainLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(2, PageType.SinglePage, "Two photos");
        templateConfiguration.setBleed(0f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.5f, 1));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0f, 0.5f, 1));
        plainLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(3, PageType.SinglePage, "Three photos");
        templateConfiguration.setBleed(0f);
        // Three strips at x 0, 0.3333 and 0.6666, each 0.3333 wide and full height.
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.3333f, 1));
        templateConfiguration.addItem(new ItemConfiguration(0.3333f, 0, 0.3333f, 1));
        templateConfiguration.addItem(new ItemConfiguration(0.6666f, 0, 0.3333f, 1));
        plainLayouts.add(templateConfiguration);
    }

    /**
     * Builds six layouts that match loadTightLayouts entry for entry, except that the first one
     * never calls setBleed. That entry keeps the TemplateConfiguration default, while the other
     * five use 0.2.
     */
    private void loadCompactLayouts() {
        compactLayouts = new ArrayList<>();

        TemplateConfiguration templateConfiguration = new TemplateConfiguration(1, PageType.SinglePage, "One photo");
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 1, 1));
        compactLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(2, PageType.SinglePage, "Two photos");
        templateConfiguration.setBleed(0.2f);
        // Two full-height cells split unevenly: 0.45 on the left, and 0.55 on the right starting
        // at x 0.45, so the widths add to 1.
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.45f, 1));
        templateConfiguration.addItem(new ItemConfiguration(0.45f, 0, 0.55f, 1));
        compactLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(3, PageType.SinglePage, "Three photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 1, 0.5f));

        templateConfiguration.addItem(new ItemConfiguration(0, 0.5f, 0.5f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0.5f, 0.5f, 0.5f));
        compactLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(4, PageType.SinglePage, "Four photos");
        templateConfiguration.setBleed(0.2f);
        // A 0.45 | 0.55 column split with each column halved at y 0.5; the left column's items are
        // listed first, then the right column's.
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.45f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.5f, 0.45f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.45f, 0, 0.55f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.45f, 0.5f, 0.55f, 0.5f));
        compactLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(5, PageType.SinglePage, "Five photos");
        templateConfiguration.setBleed(0.2f);
        // Three 0.3333-wide cells across the top half, then two 0.5-wide cells across the bottom
        // half.
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.3333f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.3333f, 0, 0.3333f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.6666f, 0, 0.3333f, 0.5f));

        templateConfiguration.addItem(new ItemConfiguration(0, 0.5f, 0.5f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0.5f, 0.5f, 0.5f));
        compactLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(6, PageType.SinglePage, "Six photos");
        templateConfiguration.setBleed(0.2f);
        // Offset seams. In the top row the widths 0.29, 0.3905 and 0.3195 sum to 1, and the left
        // cell is only 0.45 tall. In the bottom row the left cell starts at y 0.45 with height
        // 0.55, and the other two split 0.4528 and 0.2572 after x 0.29, so that row also sums to
        // 1.
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.29f, 0.45f));
        templateConfiguration.addItem(new ItemConfiguration(0.29f, 0, 0.3905f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.6805f, 0, 0.3195f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.45f, 0.29f, 0.55f));
        templateConfiguration.addItem(new ItemConfiguration(0.29f, 0.5f, 0.4528f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.7428f, 0.5f, 0.2572f, 0.5f));
        compactLayouts.add(templateConfiguration);
    }

    /**
     * Builds the same six layouts as loadCompactLayouts, but with setBleed(0.2f) on every entry
     * including the first. The two lists hold separate TemplateConfiguration instances.
     */
    private void loadTightLayouts() {
        tightLayouts = new ArrayList<>();

        TemplateConfiguration templateConfiguration = new TemplateConfiguration(1, PageType.SinglePage, "One photo");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 1, 1));
        tightLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(2, PageType.SinglePage, "Two photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.45f, 1));
        templateConfiguration.addItem(new ItemConfiguration(0.45f, 0, 0.55f, 1));
        tightLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(3, PageType.SinglePage, "Three photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 1, 0.5f));

        templateConfiguration.addItem(new ItemConfiguration(0, 0.5f, 0.5f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0.5f, 0.5f, 0.5f));
        tightLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(4, PageType.SinglePage, "Four photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.45f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.5f, 0.45f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.45f, 0, 0.55f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.45f, 0.5f, 0.55f, 0.5f));
        tightLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(5, PageType.SinglePage, "Five photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.3333f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.3333f, 0, 0.3333f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.6666f, 0, 0.3333f, 0.5f));

        templateConfiguration.addItem(new ItemConfiguration(0, 0.5f, 0.5f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0.5f, 0.5f, 0.5f));
        tightLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(6, PageType.SinglePage, "Six photos");
        templateConfiguration.setBleed(0.2f);
        // Bottom-row seams at x 0.29 and 0.7428 are offset from the top-row seams at 0.29 and
        // 0.6805, and the left column breaks at 0.45 instead of 0.5.
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.29f, 0.45f));
        templateConfiguration.addItem(new ItemConfiguration(0.29f, 0, 0.3905f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.6805f, 0, 0.3195f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.45f, 0.29f, 0.55f));
        templateConfiguration.addItem(new ItemConfiguration(0.29f, 0.5f, 0.4528f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.7428f, 0.5f, 0.2572f, 0.5f));
        tightLayouts.add(templateConfiguration);
    }

    /**
     * The default list holds one full-page entry numbered 1 from createSinglePageTemplate, which
     * never calls setBleed. This sets it apart from the full-page entries of the other lists,
     * which all call setBleed.
     */
    private void loadDefaultLayouts() {
        defaultLayouts = new ArrayList<>();

        defaultLayouts.add(createSinglePageTemplate());
    }

    /**
     * Builds six layouts from vertical columns, all at bleed 0.2. Entries 4 and 5 keep three equal
     * columns and split the middle column, and then also the right column, at y 0.5.
     */
    private void loadColumnLayouts() {
        columnLayouts = new ArrayList<>();

        TemplateConfiguration templateConfiguration = new TemplateConfiguration(1, PageType.SinglePage, "One photo");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 1, 1));
        columnLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(2, PageType.SinglePage, "Two photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.5f, 1));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0, 0.5f, 1));
        columnLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(3, PageType.SinglePage, "Three photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.3333f, 1));
        templateConfiguration.addItem(new ItemConfiguration(0.3333f, 0, 0.3333f, 1));
        templateConfiguration.addItem(new ItemConfiguration(0.6666f, 0, 0.3333f, 1));
        columnLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(4, PageType.SinglePage, "Four photos");
        templateConfiguration.setBleed(0.2f);
        // The outer columns stay full height while the middle column holds two half-height cells.
        // Items go left, middle top, middle bottom, right.
        templateConfiguration.addItem(new ItemConfiguration(0, 0f, 0.3333f, 1));

        templateConfiguration.addItem(new ItemConfiguration(0.3333f, 0, 0.3333f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.3333f, 0.5f, 0.3333f, 0.5f));

        templateConfiguration.addItem(new ItemConfiguration(0.6666f, 0, 0.3333f, 1));
        columnLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(5, PageType.SinglePage, "Five photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.3333f, 1));

        templateConfiguration.addItem(new ItemConfiguration(0.3333f, 0, 0.3333f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.3333f, 0.5f, 0.3333f, 0.5f));

        templateConfiguration.addItem(new ItemConfiguration(0.6666f, 0, 0.3333f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.6666f, 0.5f, 0.3333f, 0.5f));
        columnLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(6, PageType.SinglePage, "Six photos");
        templateConfiguration.setBleed(0.2f);
        // Four unequal columns start at x 0, 0.2267, 0.5360 and 0.7938: 0.2267 + 0.3093 = 0.536,
        // 0.536 + 0.2578 = 0.7938, and the last width 0.2062 brings the total to 1. The second and
        // fourth columns split at y 0.4651, and 0.4651 + 0.5349 = 1.
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.2267f, 1));

        templateConfiguration.addItem(new ItemConfiguration(0.2267f, 0, 0.3093f, 0.4651f));
        templateConfiguration.addItem(new ItemConfiguration(0.2267f, 0.4651f, 0.3093f, 0.5349f));

        templateConfiguration.addItem(new ItemConfiguration(0.5360f, 0f, 0.2578f, 1f));

        templateConfiguration.addItem(new ItemConfiguration(0.7938f, 0f, 0.2062f, 0.4651f));
        templateConfiguration.addItem(new ItemConfiguration(0.7938f, 0.4651f, 0.2062f, 0.5349f));
        columnLayouts.add(templateConfiguration);
    }

    /**
     * Runs first in the constructor and builds twelve SinglePage layouts at bleed 0.4. They match
     * the first twelve entries of loadStandardLayouts in numbering, names and cells, but are
     * separate objects and leave out the Centerfold page.
     */
    private void loadBasicLayouts() {
        basicLayouts = new ArrayList<>();

        TemplateConfiguration templateConfig = new TemplateConfiguration(1, TemplateConfiguration.PageType.SinglePage, "One photo per page");
        templateConfig.setBleed(0.4f);
        templateConfig.addItem(new ItemConfiguration(0, 0, 1, 1));
        basicLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(2, TemplateConfiguration.PageType.SinglePage, "Two photos in a column");
        templateConfig.setBleed(0.4f);
        templateConfig.addItem(new ItemConfiguration(0, 0f, 1f, 0.5f));
        templateConfig.addItem(new ItemConfiguration(0, 0.5f, 1f, 0.5f));
        basicLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(3, TemplateConfiguration.PageType.SinglePage, "Three photos");
        templateConfig.setBleed(0.4f);
        templateConfig.addItem(new ItemConfiguration(0f, 0f, 1f, 0.5f));
        templateConfig.addItem(new ItemConfiguration(0f, 0.5f, 0.5f, 0.5f));
        templateConfig.addItem(new ItemConfiguration(0.5f, 0.5f, 0.5f, 0.5f));
        basicLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(4, TemplateConfiguration.PageType.SinglePage, "Four photos");
        templateConfig.setBleed(0.4f);
        templateConfig.addItem(new ItemConfiguration(0f, 0f, 0.5f, 0.5f));
        templateConfig.addItem(new ItemConfiguration(0.5f, 0f, 0.5f, 0.5f));
        templateConfig.addItem(new ItemConfiguration(0f, 0.5f, 0.5f, 0.5f));
        templateConfig.addItem(new ItemConfiguration(0.5f, 0.5f, 0.5f, 0.5f));
        basicLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(5, TemplateConfiguration.PageType.SinglePage, "Four photos shifted");
        templateConfig.setBleed(0.4f);
        templateConfig.addItem(new ItemConfiguration(0f, 0f, 0.6f, 0.5f));
        templateConfig.addItem(new ItemConfiguration(0.6f, 0f, 0.4f, 0.5f));
        templateConfig.addItem(new ItemConfiguration(0f, 0.5f, 0.4f, 0.5f));
        templateConfig.addItem(new ItemConfiguration(0.4f, 0.5f, 0.6f, 0.5f));
        basicLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(6, TemplateConfiguration.PageType.SinglePage, "Four photos with hero image");
        templateConfig.setBleed(0.4f);
        templateConfig.addItem(new ItemConfiguration(0f, 0f, 0.4f, 0.4f));
        templateConfig.addItem(new ItemConfiguration(0.4f, 0f, 0.6f, 0.6f));
        templateConfig.addItem(new ItemConfiguration(0f, 0.4f, 0.4f, 0.6f));
        templateConfig.addItem(new ItemConfiguration(0.4f, 0.6f, 0.6f, 0.4f));
        basicLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(7, TemplateConfiguration.PageType.SinglePage, "Rightside gallery");
        templateConfig.setBleed(0.4f);
        addItem(templateConfig, 0f, 0f, 0.5f, 0.5f);
        addItem(templateConfig, 0f, 0.5f, 0.5f, 0.5f);
        addItem(templateConfig, 0.5f, 0f, 0.5f, 0.333f);
        addItem(templateConfig, 0.5f, 0.333f, 0.5f, 0.333f);
        addItem(templateConfig, 0.5f, 0.666f, 0.5f, 0.333f);
        basicLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(8, TemplateConfiguration.PageType.SinglePage, "Six photos");
        templateConfig.setBleed(0.4f);
        templateConfig.addItem(new ItemConfiguration(0f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.3333f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.6666f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0, 0.3333f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0, 0.6666f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.3333f, 0.3333f, 0.6666f, 0.6666f));
        basicLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(9, TemplateConfiguration.PageType.SinglePage, "Seven photos 1");
        templateConfig.setBleed(0.4f);
        templateConfig.addItem(new ItemConfiguration(0f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.3333f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.6666f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0, 0.3333f, 0.3333f, 0.6666f));
        templateConfig.addItem(new ItemConfiguration(0.3333f, 0.3333f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.6666f, 0.3333f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.3333f, 0.6666f, 0.6666f, 0.3333f));
        basicLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(10, TemplateConfiguration.PageType.SinglePage, "Seven photos 2");
        templateConfig.setBleed(0.4f);
        templateConfig.addItem(new ItemConfiguration(0f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.3333f, 0f, 0.3333f, 0.6666f));
        templateConfig.addItem(new ItemConfiguration(0.6666f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0, 0.3333f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.6666f, 0.3333f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0, 0.6666f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.3333f, 0.6666f, 0.6666f, 0.3333f));
        basicLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(11, TemplateConfiguration.PageType.SinglePage, "Eight photos");
        templateConfig.setBleed(0.4f);
        addItem(templateConfig, 0f, 0f, 0.333f, 0.333f);
        addItem(templateConfig, 0f, 0.333f, 0.333f, 0.666f);
        addItem(templateConfig, 0.333f, 0f, 0.333f, 0.333f);
        addItem(templateConfig, 0.666f, 0f, 0.333f, 0.333f);
        addItem(templateConfig, 0.333f, 0.333f, 0.333f, 0.333f);
        addItem(templateConfig, 0.666f, 0.333f, 0.333f, 0.333f);
        addItem(templateConfig, 0.333f, 0.666f, 0.333f, 0.333f);
        addItem(templateConfig, 0.666f, 0.666f, 0.333f, 0.333f);
        basicLayouts.add(templateConfig);

        templateConfig = new TemplateConfiguration(12, TemplateConfiguration.PageType.SinglePage, "Nine photos");
        templateConfig.setBleed(0.4f);
        templateConfig.addItem(new ItemConfiguration(0f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.3333f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.6666f, 0f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0, 0.3333f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.3333f, 0.3333f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.6666f, 0.3333f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0, 0.6666f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.3333f, 0.6666f, 0.3333f, 0.3333f));
        templateConfig.addItem(new ItemConfiguration(0.6666f, 0.6666f, 0.3333f, 0.3333f));
        basicLayouts.add(templateConfig);
    }

    /**
     * Assigns sideLayouts, which getSideLayouts returns. Its six entries use the 0.45 | 0.55 split
     * for two and four photos, add a "Three photos 2" made of three equal columns, and end with
     * the offset six-photo grid.
     */
    private void loadAsymmetricLayouts() {
        sideLayouts = new ArrayList<>();

        TemplateConfiguration templateConfiguration = new TemplateConfiguration(1, PageType.SinglePage, "One photo");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 1, 1));
        sideLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(2, PageType.SinglePage, "Two photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.45f, 1));
        templateConfiguration.addItem(new ItemConfiguration(0.45f, 0, 0.55f, 1));
        sideLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(3, PageType.SinglePage, "Three photos");
        templateConfiguration.setBleed(0.2f);
        // A full-width top half, then a bottom half divided 0.45 | 0.55.
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 1f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.5f, 0.45f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.45f, 0.5f, 0.55f, 0.5f));
        sideLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(4, PageType.SinglePage, "Three photos 2");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.3333f, 1f));
        templateConfiguration.addItem(new ItemConfiguration(0.3333f, 0, 0.3333f, 1f));
        templateConfiguration.addItem(new ItemConfiguration(0.6666f, 0, 0.3333f, 1f));
        sideLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(5, PageType.SinglePage, "Four photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.45f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.5f, 0.45f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.45f, 0, 0.55f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.45f, 0.5f, 0.55f, 0.5f));
        sideLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(6, PageType.SinglePage, "Six photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.29f, 0.45f));
        templateConfiguration.addItem(new ItemConfiguration(0.29f, 0, 0.3905f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.6805f, 0, 0.3195f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.45f, 0.29f, 0.55f));
        templateConfiguration.addItem(new ItemConfiguration(0.29f, 0.5f, 0.4528f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.7428f, 0.5f, 0.2572f, 0.5f));
        sideLayouts.add(templateConfiguration);
    }

    /**
     * Builds five layouts from horizontal bands at bleed 0.2. The two-, three- and four-photo
     * entries split the height 0.45 over 0.55, where other lists split the width 0.45 | 0.55.
     */
    private void loadRowLayouts() {
        rowLayouts = new ArrayList<>();

        TemplateConfiguration templateConfiguration = new TemplateConfiguration(1, PageType.SinglePage, "One photo");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 1, 1));
        rowLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(2, PageType.SinglePage, "Two photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 1f, 0.45f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.45f, 1f, 0.55f));
        rowLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(3, PageType.SinglePage, "Three photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 1f, 0.45f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.45f, 0.5f, 0.55f));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0.45f, 0.5f, 0.55f));
        rowLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(4, PageType.SinglePage, "Four photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.5f, 0.45f));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0, 0.5f, 0.45f));

        templateConfiguration.addItem(new ItemConfiguration(0, 0.45f, 0.5f, 0.55f));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0.45f, 0.5f, 0.55f));
        rowLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(5, PageType.SinglePage, "Five photos");
        templateConfiguration.setBleed(0.2f);
        // Two columns sit above a full-width bottom band. The left heights are 0.3664 then 0.3208
        // and the right heights 0.3208 then 0.3664, so both columns end at 0.6872. The band starts
        // at 0.6873 with height 0.3127 and ends at 1.0.
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.5f, 0.3664f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.3664f, 0.5f, 0.3208f));

        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0, 0.5f, 0.3208f));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0.3208f, 0.5f, 0.3664f));

        templateConfiguration.addItem(new ItemConfiguration(0, 0.6873f, 1f, 0.3127f));
        rowLayouts.add(templateConfiguration);
    }

    /**
     * Builds six layouts at bleed 0.2: a 0.45 | 0.55 pair, a left column of two halves beside a
     * full-height right cell, the 0.45 | 0.55 four-grid, a two-plus-three split, and the offset
     * six-photo grid.
     */
    private void loadMixedLayouts() {
        mixedLayouts = new ArrayList<>();

        TemplateConfiguration templateConfiguration = new TemplateConfiguration(1, PageType.SinglePage, "One photo");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 1, 1));
        mixedLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(2, PageType.SinglePage, "Two photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.45f, 1));
        templateConfiguration.addItem(new ItemConfiguration(0.45f, 0, 0.55f, 1));
        mixedLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(3, PageType.SinglePage, "Three photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.5f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.5f, 0.5f, 0.5f));

        // The right cell spans the full height at x 0.5, beside the two left halves added just
        // above.
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0, 0.5f, 1));
        mixedLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(4, PageType.SinglePage, "Four photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.45f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.5f, 0.45f, 0.5f));

        templateConfiguration.addItem(new ItemConfiguration(0.45f, 0, 0.55f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.45f, 0.5f, 0.55f, 0.5f));
        mixedLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(5, PageType.SinglePage, "Five photos");
        templateConfiguration.setBleed(0.2f);
        // A left column of two halves and a right column of three thirds at y 0, 0.3333 and
        // 0.6666.
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.5f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.5f, 0.5f, 0.5f));

        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0, 0.5f, 0.3333f));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0.3333f, 0.5f, 0.3333f));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0.6666f, 0.5f, 0.3333f));
        mixedLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(6, PageType.SinglePage, "Six photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.29f, 0.45f));
        templateConfiguration.addItem(new ItemConfiguration(0.29f, 0, 0.3905f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.6805f, 0, 0.3195f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.45f, 0.29f, 0.55f));
        templateConfiguration.addItem(new ItemConfiguration(0.29f, 0.5f, 0.4528f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.7428f, 0.5f, 0.2572f, 0.5f));
        mixedLayouts.add(templateConfiguration);
    }

    /**
     * Matches loadMixedLayouts in entries one to four and six; only entry five differs.
     */
    private void loadStackedLayouts() {
        stackedLayouts = new ArrayList<>();

        TemplateConfiguration templateConfiguration = new TemplateConfiguration(1, PageType.SinglePage, "One photo");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 1, 1));
        stackedLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(2, PageType.SinglePage, "Two photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.45f, 1));
        templateConfiguration.addItem(new ItemConfiguration(0.45f, 0, 0.55f, 1));
        stackedLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(3, PageType.SinglePage, "Three photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.5f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.5f, 0.5f, 0.5f));

        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0, 0.5f, 1));
        stackedLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(4, PageType.SinglePage, "Four photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.45f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.5f, 0.45f, 0.5f));

        templateConfiguration.addItem(new ItemConfiguration(0.45f, 0, 0.55f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.45f, 0.5f, 0.55f, 0.5f));
        stackedLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(5, PageType.SinglePage, "Five photos");
        templateConfiguration.setBleed(0.2f);
        // Reuses the six-photo top row and bottom-left cell, but merges the last two bottom cells
        // into one of width 0.71 (0.4528 + 0.2572) starting at x 0.29.
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.29f, 0.45f));
        templateConfiguration.addItem(new ItemConfiguration(0.29f, 0, 0.3905f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.6805f, 0, 0.3195f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.45f, 0.29f, 0.55f));
        templateConfiguration.addItem(new ItemConfiguration(0.29f, 0.5f, 0.71f, 0.5f));
        stackedLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(6, PageType.SinglePage, "Six photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.29f, 0.45f));
        templateConfiguration.addItem(new ItemConfiguration(0.29f, 0, 0.3905f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.6805f, 0, 0.3195f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.45f, 0.29f, 0.55f));
        templateConfiguration.addItem(new ItemConfiguration(0.29f, 0.5f, 0.4528f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.7428f, 0.5f, 0.2572f, 0.5f));
        stackedLayouts.add(templateConfiguration);
    }

    /**
     * Builds five layouts at bleed 0.2: two stacked halves, a top half over two bottom quarters,
     * the 0.6 | 0.4 over 0.4 | 0.6 four-grid, and two left halves beside three right thirds.
     */
    private void loadHorizontalLayouts() {
        horizontalLayouts = new ArrayList<>();

        TemplateConfiguration templateConfiguration = new TemplateConfiguration(1, PageType.SinglePage, "One photo");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 1, 1));
        horizontalLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(2, PageType.SinglePage, "Two photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 1f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.5f, 1f, 0.5f));
        horizontalLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(3, PageType.SinglePage, "Three photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 1f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.5f, 0.5f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0.5f, 0.5f, 0.5f));
        horizontalLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(4, PageType.SinglePage, "Four photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.6f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.6f, 0, 0.4f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.5f, 0.4f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.4f, 0.5f, 0.6f, 0.5f));
        horizontalLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(5, PageType.SinglePage, "Five photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.5f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.5f, 0.5f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0, 0.5f, 0.3333f));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0.3333f, 0.5f, 0.3333f));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0.6666f, 0.5f, 0.3333f));
        horizontalLayouts.add(templateConfiguration);
    }

    /**
     * Assigns asymmetricLayouts, which getAsymmetricLayouts returns. Its five entries split only
     * at 0.5 and 0.3333: a vertical pair, a top half over two quarters, a two-by-two grid, and
     * three top thirds over two bottom halves.
     */
    private void loadPlainLayouts() {
        asymmetricLayouts = new ArrayList<>();

        TemplateConfiguration templateConfiguration = new TemplateConfiguration(1, PageType.SinglePage, "One photo");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 1, 1));
        asymmetricLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(2, PageType.SinglePage, "Two photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.5f, 1));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0, 0.5f, 1));
        asymmetricLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(3, PageType.SinglePage, "Three photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 1, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.5f, 0.5f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0.5f, 0.5f, 0.5f));
        asymmetricLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(4, PageType.SinglePage, "Four photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.5f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0, 0.5f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0, 0.5f, 0.5f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0.5f, 0.5f, 0.5f));
        asymmetricLayouts.add(templateConfiguration);

        templateConfiguration = new TemplateConfiguration(5, PageType.SinglePage, "Five photos");
        templateConfiguration.setBleed(0.2f);
        templateConfiguration.addItem(new ItemConfiguration(0, 0, 0.3333f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.3333f, 0, 0.3333f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.6666f, 0, 0.3333f, 0.5f));

        templateConfiguration.addItem(new ItemConfiguration(0, 0.5f, 0.5f, 0.5f));
        templateConfiguration.addItem(new ItemConfiguration(0.5f, 0.5f, 0.5f, 0.5f));
        asymmetricLayouts.add(templateConfiguration);
    }

    /**
     * Static, so callers can get a one-cell page without a catalog instance. Each call builds a
     * new TemplateConfiguration and a new ItemConfiguration, so changes made to one result do not
     * reach the default list's entry or later calls.
     */
    public static TemplateConfiguration createSinglePageTemplate() {
        TemplateConfiguration templateConfig = new TemplateConfiguration(1, TemplateConfiguration.PageType.SinglePage, "One photo");
        templateConfig.addItem(new ItemConfiguration(0, 0, 1, 1));
        return templateConfig;
    }

    /**
     * Returns the list object the catalog holds, not a copy. Adding, removing or changing entries
     * through it changes what every later caller of this getter sees, and the other getters work
     * the same way.
     */
    public List<TemplateConfiguration> getStackedLayouts() {
        return stackedLayouts;
    }

    /**
     * Returns the five entries built by loadHorizontalLayouts.
     */
    public List<TemplateConfiguration> getHorizontalLayouts() {
        return horizontalLayouts;
    }

    /**
     * Returns the list built by loadPlainLayouts.
     */
    public List<TemplateConfiguration> getAsymmetricLayouts() {
        return asymmetricLayouts;
    }

    /**
     * Returns the three covers in the order Cover 2, Cover 0, Cover 1.
     */
    public List<TemplateConfiguration> getCoverTemplates() {
        return coverTemplates;
    }

    /**
     * Returns thirteen entries; the last one is the DoublePage Centerfold.
     */
    public List<TemplateConfiguration> getStandardLayouts() {
        return standardLayouts;
    }

    /**
     * Returns the three equal-strip layouts built by loadSideLayouts, all at bleed 0.
     */
    public List<TemplateConfiguration> getPlainLayouts() {
        return plainLayouts;
    }

    /**
     * Returns the compact list, whose first entry has no setBleed call.
     */
    public List<TemplateConfiguration> getCompactLayouts() {
        return compactLayouts;
    }

    /**
     * Returns the tight list, whose six entries all use bleed 0.2.
     */
    public List<TemplateConfiguration> getTightLayouts() {
        return tightLayouts;
    }

    /**
     * Returns the one-entry list, fixed at construction, whose entry comes from
     * createSinglePageTemplate.
     */
    public List<TemplateConfiguration> getDefaultLayouts() {
        return defaultLayouts;
    }

    /**
     * Returns the six column-based layouts.
     */
    public List<TemplateConfiguration> getColumnLayouts() {
        return columnLayouts;
    }

    /**
     * Returns the twelve basic layouts, which share cells with the first twelve standard layouts
     * but not objects.
     */
    public List<TemplateConfiguration> getBasicLayouts() {
        return basicLayouts;
    }

    /**
     * Returns the list built by loadAsymmetricLayouts.
     */
    public List<TemplateConfiguration> getSideLayouts() {
        return sideLayouts;
    }

    /**
     * Returns the five band-based layouts built by loadRowLayouts.
     */
    public List<TemplateConfiguration> getRowLayouts() {
        return rowLayouts;
    }

    /**
     * Returns the six layouts built by loadMixedLayouts.
     */
    public List<TemplateConfiguration> getMixedLayouts() {
        return mixedLayouts;
    }
}
