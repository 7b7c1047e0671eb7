/*
 * Posts a config request keyed by the given ad id, with ConfigRequestListener handling the reply;
 * a null id sends no request.
 */
package com.dravorio.game.box.game.page.welcome

import com.hjq.http.EasyHttp
import com.dravorio.game.box.game.http.model.config.ConfigApi

class ConfigRequestHandler(private val mActivity: WelcomeActivity) : Function1<String?, Unit> {

    override fun invoke(adId: String?) {
        if (adId == null) return
        EasyHttp.post(mActivity).api(ConfigApi(deviceId = adId)).request(ConfigRequestListener(mActivity))
    }
}
