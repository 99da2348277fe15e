/*
 * Works out which fonts a design needs and caches them as .ttf files in the app's private fonts
 * directory. getFontsToDownload takes the first font of each theme and layout, removes duplicates
 * by English name and keeps those that have a download URL and no cached file. downloadFonts then
 * fetches each one on an io thread, drops failed responses and passes each successful pair to
 * DesignFontSaver, which calls saveFont to write the bytes. Subscribers receive the same design
 * object once per successfully downloaded font.
 */
package com.garrorix.garrorix.data.manager.font;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.util.Pair;
import com.garrorix.garrorix.data.model.common.AssetDto;
import com.garrorix.garrorix.data.model.common.item.themes.DesignDto;
import com.garrorix.garrorix.data.model.common.item.themes.FontDto;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeDto;
import com.garrorix.garrorix.data.network.service.AssetsDownloadingService;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Response;

import rx.schedulers.Schedulers;

public class DesignFontLoader {

	private Context context;
	private AssetsDownloadingService downloadService;

	@Inject
	public DesignFontLoader (Context context, AssetsDownloadingService downloadService) {
		this.context = context;
		this.downloadService = downloadService;
	}

	/**
	 * Leaves downloadService null, so an instance built this way can only check for and locate
	 * cached fonts, not download them.
	 */
	public DesignFontLoader (Context context) {
		this.context = context;
	}

	private boolean fontExists(String name) {
		File file = fontFile(name);

		return file.exists();
	}

	public boolean isFontCached (@NonNull FontDto font) {
		return fontExists(getFontName(font));
	}

	public ArrayList<FontDto> getFontsToDownload(DesignDto design) {

		List<ThemeDto> themes = new ArrayList<>();

		// Themes come first, then layouts; either list may be null or empty.
		if (design.getThemes() != null && design.getThemes().size() > 0) {
			themes.addAll(design.getThemes());
		}

		if (design.getLayouts() != null && design.getLayouts().size() > 0) {
			themes.addAll(design.getLayouts());
		}

		// Keyed by English name, so a later theme using the same name replaces the stored font but
		// keeps the position of the first insertion.
		Map<String, FontDto> fontsMap = new LinkedHashMap<>();

		for (ThemeDto theme : themes) {
			if (theme.getFonts() != null && theme.getFonts().size() > 0) {
				FontDto firstFont = theme.getFirstFont();

				// Only the first font of each theme or layout is considered.
				fontsMap.put(firstFont.getName().getEn(), firstFont);
			}
		}

		ArrayList<FontDto> fontList = new ArrayList<>(fontsMap.values());

		ArrayList<FontDto> filteredList = new ArrayList<>();

		for (int i = 0; i < fontList.size(); i++) {
			AssetDto asset = fontList.get(i).getTff();

			// A font can be downloaded only if its tff asset has an image with a non-empty URL.
			boolean fontHasUrl = (asset != null && asset.getImage() != null && StringUtils.isNotEmpty(asset.getImage().getUrl()));

			boolean fontCached = fontExists(getFontName(fontList.get(i)));

 			if (fontHasUrl && !fontCached) {
				filteredList.add(fontList.get(i));
			}
		}

		return filteredList;
	}

	public Observable<DesignDto> downloadFonts (final DesignDto design, ArrayList<FontDto> fonts) {

		// Each font is fetched through its own inner Observable merged by flatMap, so saves can
		// finish in any order; responses that are null or outside the 2xx range are dropped
		// without logging.
		return Observable.just(fonts)
				.flatMap(Observable::from)
				.flatMap(font -> downloadFont(font))
				.filter(response -> (response.getSecond() != null && response.getSecond().isSuccessful()))
				.map(new DesignFontSaver(this, design))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	private Observable<Pair<FontDto, Response<ResponseBody>>> downloadFont (FontDto font) {

		Observable<FontDto> rxFont = Observable.just(font);

		// Zip pairs the single font with its single download response, so the saver knows which
		// name to write under; the font needs a non-null tff image URL, which getFontsToDownload
		// checks.
		return Observable.zip(rxFont, downloadService.downloadAsset(font.getTff().getImage().getUrl()), Pair::new);
	}

	public DesignDto saveFont (DesignDto design, Pair<FontDto, Response<ResponseBody>> response) {
		FontDto fontInfo = response.getFirst();

		String name = getFontName(fontInfo);

		ResponseBody body = response.getSecond().body();

		Timber.d("Font %s, response code: %d", name, response.getSecond().code());

		File file = fontFile(name);

		// The canonical path check stops a name such as "../x" from writing outside the fonts
		// directory; such a font is skipped and the design returned unchanged.
		if (!isInFontsDirectory(file)) {
			Timber.w("Font %s is outside of fonts directory, skipping", name);
			return design;
		}

		Timber.d("Write font %s to cache", name);

		writeFile(file, body);

		return design;
	}

	@Nullable
	public String getFontName (@NonNull FontDto font) {
		// Returns null when the font has no name; this English name is also used as the cache file
		// name.
		return (font.getName() != null) ? font.getName().getEn() : null;
	}

	@NonNull
	public File fontFile (String name) {
		final ContextWrapper cw = new ContextWrapper(context);
		// getDir creates the private directory if it does not exist yet.
		final File directory = cw.getDir("fonts", Context.MODE_PRIVATE);
		return new File(directory, name + ".ttf");
	}

	private boolean isInFontsDirectory(File file) {
		try {
			final File directory = new ContextWrapper(context).getDir("fonts", Context.MODE_PRIVATE);
			// Appending the separator makes a sibling directory such as "fonts2" fail the prefix
			// test.
			String base = directory.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			// A path that cannot be resolved is treated as outside the directory, so the font is
			// skipped.
			return false;
		}
	}

	/**
	 * Reads the whole body into memory. An IOException is printed and the partial file removed,
	 * and the caller still returns the design.
	 */
	private void writeFile(File dst, ResponseBody data) {
		try (FileOutputStream output = new FileOutputStream(dst)) {
			byte[] bytes = data.bytes();
			output.write(bytes);
		} catch (IOException e) {
			e.printStackTrace();
			dst.delete();
		}
	}
}
