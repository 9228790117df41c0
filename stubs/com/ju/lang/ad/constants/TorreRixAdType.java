// Stand-in for the ad helper's ad kinds: each kind with its number.
package com.ju.lang.ad.constants;

public enum TorreRixAdType {
    INTERACTION(2);

    private final int type;

    TorreRixAdType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
