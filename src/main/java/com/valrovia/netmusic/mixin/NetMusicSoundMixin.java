package com.valrovia.netmusic.mixin;

import com.valrovia.netmusic.client.LyricGate;
import com.valrovia.netmusic.net.Links;

import java.net.URL;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Pauses NetMusic's own ticker for the track we hand off, by declining its
 * {@code tick()} via a {@code cancellable = true} {@code @Inject} at {@code HEAD}.
 */
@Mixin(targets = "com.github.tartaricacid.netmusic.client.audio.NetMusicSound", remap = false)
public abstract class NetMusicSoundMixin {

    /**
     * Must match the field name in NetMusicSound exactly; remap is off, so names are used as
     * written.
     */
    @Shadow
    private URL songUrl;

    @Inject(method = "tick()V", at = @At("HEAD"), cancellable = true)
    private void valrovia$awaitAudio(CallbackInfo ci) {
        URL url = songUrl;
        // No URL yet, so the tick runs as normal.
        if (url == null) {
            return;
        }
        String session = Links.sessionOf(url.toString());
        // Only wrapped URLs yield a session, so other tracks always tick.
        if (session != null && LyricGate.isPending(session)) {
            ci.cancel();
        }
    }
}
