package com.garrorix.garrorix.account.api;

import com.garrorix.garrorix.data.model.common.HeroBannerDto;

import i.e_2;

public interface HeroBannerRepository {
	void setHeroBanner(HeroBannerDto heroBanner);

	void setPreviewHeroBanner(HeroBannerDto heroBanner);

	/**
	 * The local implementation ignores start and limit.
	 */
	e_2<HeroBannerDto> getPreviewHeroes(int start, int limit);

	e_2<HeroBannerDto> getHeroes(int start, int limit);
}
