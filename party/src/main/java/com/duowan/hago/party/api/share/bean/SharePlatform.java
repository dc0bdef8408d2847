package com.duowan.hago.party.api.share.bean;

/**
 * A share platform the partner app supports, by the host's platform id.
 */
public final class SharePlatform {
    /**
     * Fixed once built; toString shows only this id, for example SharePlatform(3).
     */
    private final int value;

    public SharePlatform(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "SharePlatform(" + value + ")";
    }
}
