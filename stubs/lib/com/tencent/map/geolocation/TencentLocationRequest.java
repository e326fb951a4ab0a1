// Stand-in for com.tencent.map.geolocation.TencentLocationRequest (Tencent location SDK, served by no
// registry). The stand-in manager delivers the set fix whatever the request says, so nothing is kept.
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        return this;
    }

    public TencentLocationRequest setRequestLevel(int level) {
        return this;
    }

    public TencentLocationRequest setAllowCache(boolean allowCache) {
        return this;
    }
}
