package com.valrovia.netmusic.mixin;

/** Target method names used by the mixins. */
public final class MixinNames {
    private MixinNames() {
    }

    /**
     * Bare method name, with no descriptor such as ()V.
     */
    public static final String SOUND_TICK = "tick";
}
