/*
 * Map function used by DesignFontLoader.downloadFonts: for each downloaded font pair it calls
 * saveFont on the bound loader and returns the design it was built with, ignoring saveFont's
 * result. Because Func1 is raw, the cast of the input to Pair is unchecked.
 */
package com.garrorix.garrorix.data.manager.font;

import com.garrorix.garrorix.util.Pair;
import com.garrorix.garrorix.data.model.common.item.themes.DesignDto;

import rx.functions.Func1;

public final class DesignFontSaver implements Func1 {
    public final DesignFontLoader loader;
    public final DesignDto design;

    public DesignFontSaver (DesignFontLoader designFontLoader, DesignDto design) {
        this.loader = designFontLoader;
        this.design = design;
    }

    @Override
    public final Object call (Object obj) {
        this.loader.saveFont(this.design, (Pair) obj);
        return this.design;
    }
}
