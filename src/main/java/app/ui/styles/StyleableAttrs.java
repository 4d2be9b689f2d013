/*
 * Holds six public static integer arrays, each grouped under a style name. Within each array the
 * values run in ascending order, and some values repeat across arrays, as 2130903184 does in
 * bottomSheetAttrs and splitAttrs.
 */
package app.ui.styles;

public abstract class StyleableAttrs {

    public static final int[] textAppearanceAttrs = {16843173, 16843551, 16844359, 2130903082, 2130903205};

    public static final int[] bottomSheetAttrs = {2130903178, 2130903179, 2130903180, 2130903181, 2130903182, 2130903183, 2130903184,
            2130903185};

    public static final int[] viewAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903176, 2130903186, 2130903187,
            2130903188, 2130903340};

    public static final int[] splitAttrs = {2130903184, 2130903185, 2130903187};

    public static final int[] textAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};

    public static final int[] pagerAttrs = {16843173, 16844052};
}
