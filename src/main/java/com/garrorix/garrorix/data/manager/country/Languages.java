/*
 * Non-instantiable holder whose supported() returns a new fixed list of the languages offered for
 * selection, in the order written, leaving out JAPAN and TURKISH.
 */
package com.garrorix.garrorix.data.manager.country;

import java.util.Arrays;
import java.util.List;

public abstract class Languages {
    private Languages() {
    }

    public static List<Language> supported() {
        return Arrays.asList(Language.ENGLISH, Language.ARABIC, Language.UKRAINIAN, Language.RUSSIAN,
                Language.ITALIAN, Language.GERMAN, Language.SPANISH, Language.FRENCH);
    }
}
