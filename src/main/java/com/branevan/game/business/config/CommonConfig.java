package com.branevan.game.business.config;

import com.obraren.game.base.consts.GlobalConfig;
import com.torrerix.bus.R;

/** Settings of this build, from res/values/settings.xml. */
public class CommonConfig {

    /** The city shown when none is located or picked. */
    public static String city = GlobalConfig.INSTANCE.getAPPLICATION().getString(R.string.default_city);

    public static String getCity() {
        return city;
    }

    public static String getActivityChannel() {
        return GlobalConfig.INSTANCE.getAPPLICATION().getString(R.string.activity_channel);
    }
}
