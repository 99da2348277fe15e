/*
 * Keeps a hero banner and a preview banner in memory; each getter returns an Observable that, when
 * subscribed, emits the stored banner if one is set and then completes.
 */
package com.garrorix.garrorix.account.session;

import com.garrorix.garrorix.account.api.HeroBannerRepository;
import com.garrorix.garrorix.data.model.common.HeroBannerDto;

import rx.Observable;

public class LocalHeroBannerRepository implements HeroBannerRepository {
	private HeroBannerDto heroBanner;
	private HeroBannerDto previewHeroBanner;

	private void emitPreviewHeroBanner(rx.Subscriber subscriber){
		if (previewHeroBanner != null){
			subscriber.onNext(previewHeroBanner);
		}

		subscriber.onCompleted();
	}

	private void emitHeroBanner(rx.Subscriber subscriber){
		if (heroBanner != null){
			subscriber.onNext(heroBanner);
		}

		subscriber.onCompleted();
	}

	@Override
	public void setHeroBanner(HeroBannerDto heroBanner) {
		this.heroBanner = heroBanner;
	}

	@Override
	public void setPreviewHeroBanner(HeroBannerDto heroBanner) {
		this.previewHeroBanner = heroBanner;
	}

	@Override
	public Observable<HeroBannerDto> getPreviewHeroes(int start, int limit) {
		// start and limit are not used; the stream carries at most the one stored preview banner,
		// and an unset one completes empty.
		return Observable.create(subscriber -> emitPreviewHeroBanner(subscriber));
	}

	@Override
	public Observable<HeroBannerDto> getHeroes(int start, int limit) {
		return Observable.create(subscriber -> emitHeroBanner(subscriber));
	}
}
