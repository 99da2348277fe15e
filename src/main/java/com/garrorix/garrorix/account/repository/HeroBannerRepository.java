package com.garrorix.garrorix.account.repository;

import com.garrorix.garrorix.account.session.LocalHeroBannerRepository;
import com.garrorix.garrorix.data.model.common.HeroBannerDto;
import com.garrorix.garrorix.data.network.service.HeroBannerApiService;

import rx.Observable;

/**
 * The home screen's banners for a country, from HeroBannerApiService, kept in
 * LocalHeroBannerRepository: the top banners (the page's hero banners, asked in format 9) as its
 * hero banner, the bottom ones (the featured banners, asked in format 8) as its preview banner.
 * The load methods ask the server and keep the answer; the get methods read the kept answer and
 * ask the server only while none is kept.
 */
public class HeroBannerRepository {
    private static final int TOP_HEROES_VERSION = 9;
    private static final int BOTTOM_HEROES_VERSION = 8;

    private final LocalHeroBannerRepository localRepository;
    private final HeroBannerApiService apiService;

    public HeroBannerRepository(LocalHeroBannerRepository localRepository, HeroBannerApiService apiService) {
        this.localRepository = localRepository;
        this.apiService = apiService;
    }

    public Observable<HeroBannerDto> loadTopHeroes(int countryId) {
        return apiService.getHeroes(TOP_HEROES_VERSION, countryId).doOnNext(localRepository::setHeroBanner);
    }

    public Observable<HeroBannerDto> loadBottomHeroes(int countryId) {
        return apiService.getHeroes(BOTTOM_HEROES_VERSION, countryId).doOnNext(localRepository::setPreviewHeroBanner);
    }

    public Observable<HeroBannerDto> getHeroes(int countryId, int version) {
        return Observable.concat(localRepository.getHeroes(0, 0),
                apiService.getHeroes(version, countryId).doOnNext(localRepository::setHeroBanner)).first();
    }

    public Observable<HeroBannerDto> getFeaturedHeroes(int countryId, int version) {
        return Observable.concat(localRepository.getPreviewHeroes(0, 0),
                apiService.getHeroes(version, countryId).doOnNext(localRepository::setPreviewHeroBanner)).first();
    }
}
