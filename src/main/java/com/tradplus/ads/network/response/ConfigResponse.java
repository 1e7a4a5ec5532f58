package com.tradplus.ads.network.response;

import com.app.resources.StringDecoder;

import org.json.JSONObject;

/** A placement's config from the com.tradplus config server; only its reload rules are read. */
public class ConfigResponse {

    private final ReloadBean reload_config;

    public ConfigResponse(JSONObject json) {
        JSONObject reload = json.optJSONObject(StringDecoder.resolve(""));
        reload_config = reload == null ? null : new ReloadBean(reload);
    }

    public ReloadBean getReload_config() {
        return reload_config;
    }

    /** When a placement reloads: the flags are 1 for on, the intervals are in seconds. */
    public static class ReloadBean {
        private final int auto_reload;
        private final int auto_check_interval;
        private final int last_reload_interval;
        private final int manual_reload;
        private final int adscene_reload;

        ReloadBean(JSONObject json) {
            auto_reload = json.optInt(StringDecoder.resolve(""));
            auto_check_interval = json.optInt(StringDecoder.resolve(""));
            last_reload_interval = json.optInt(StringDecoder.resolve(""));
            manual_reload = json.optInt(StringDecoder.resolve(""));
            adscene_reload = json.optInt(StringDecoder.resolve(""));
        }

        public int getAuto_reload() {
            return auto_reload;
        }

        public int getAuto_check_interval() {
            return auto_check_interval;
        }

        public int getLast_reload_interval() {
            return last_reload_interval;
        }

        public int getManual_reload() {
            return manual_reload;
        }

        public int getAdscene_reload() {
            return adscene_reload;
        }
    }
}
