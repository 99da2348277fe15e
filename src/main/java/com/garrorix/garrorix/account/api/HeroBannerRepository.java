/*
 * Declares storage for a hero banner and a preview banner, read back as Observables taking start
 * and limit.
 */
package com.garrorix.garrorix.account.api;

import com.garrorix.garrorix.data.model.common.HeroBannerDto;

import rx.Observable;

public interface HeroBannerRepository {
	void setHeroBanner(HeroBannerDto heroBanner);

	void setPreviewHeroBanner(HeroBannerDto heroBanner);

	Observable<HeroBannerDto> getPreviewHeroes(int start, int limit);

	Observable<HeroBannerDto> getHeroes(int start, int limit);
}
